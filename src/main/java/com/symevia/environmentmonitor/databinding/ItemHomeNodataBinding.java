/*
 * Binds the views of the item_home_nodata layout to typed fields, so callers reach the add-device
 * button and the flag image without their own lookups. Both inflate overloads end in bind. bind
 * looks up each required id under the root and builds the object only when every view is found;
 * otherwise it throws, naming the first missing id.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;

public final class ItemHomeNodataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addDeviceButton;

  @NonNull
  public final ImageView ivFlag;

  private ItemHomeNodataBinding(@NonNull LinearLayout rootView, @NonNull Button addDeviceButton,
      @NonNull ImageView ivFlag) {
    this.rootView = rootView;
    this.addDeviceButton = addDeviceButton;
    this.ivFlag = ivFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while leaving the
    // attach to the explicit addView below. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_home_nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNodataBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Views are looked up in declaration order, so if both ids are absent the error reports
    // add_device_button, not iv_flag.
    missingId: {
      id = R.id.add_device_button;
      Button addDeviceButton = rootView.findViewById(id);
      if (addDeviceButton == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemHomeNodataBinding((LinearLayout) rootView, addDeviceButton, ivFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
