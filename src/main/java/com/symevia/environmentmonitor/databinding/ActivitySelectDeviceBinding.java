/*
 * Binds the activity_select_device layout: a header wrapped as a nested HeaderLayoutBinding, plus
 * five LinearLayout rows, four numbered and one named up. inflate creates the tree and calls bind.
 * bind checks header, ll_device_1 through ll_device_4 and ll_device_up in that order, then passes
 * all six to the private constructor. The first absent id raises a NullPointerException naming it,
 * and the root must be a ConstraintLayout.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;

public final class ActivitySelectDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutBinding header;

  /**
   * llDevice1 to llDevice4 map to ids ll_device_1 to ll_device_4, with the field number matching
   * the id suffix.
   */
  @NonNull
  public final LinearLayout llDevice1;

  @NonNull
  public final LinearLayout llDevice2;

  @NonNull
  public final LinearLayout llDevice3;

  @NonNull
  public final LinearLayout llDevice4;

  @NonNull
  public final LinearLayout llDeviceUp;

  private ActivitySelectDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBinding header, @NonNull LinearLayout llDevice1,
      @NonNull LinearLayout llDevice2, @NonNull LinearLayout llDevice3,
      @NonNull LinearLayout llDevice4, @NonNull LinearLayout llDeviceUp) {
    this.rootView = rootView;
    this.header = header;
    this.llDevice1 = llDevice1;
    this.llDevice2 = llDevice2;
    this.llDevice3 = llDevice3;
    this.llDevice4 = llDevice4;
    this.llDeviceUp = llDeviceUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; a non-null parent only supplies its
    // layout params here.
    View root = inflater.inflate(R.layout.activity_select_device, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // header is checked first, so a layout missing both header and the device rows reports
      // header.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only once header is known to be non-null; the raw View is not stored.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.ll_device_1;
      LinearLayout llDevice1 = rootView.findViewById(id);
      if (llDevice1 == null) {
        break missingId;
      }

      id = R.id.ll_device_2;
      LinearLayout llDevice2 = rootView.findViewById(id);
      if (llDevice2 == null) {
        break missingId;
      }

      id = R.id.ll_device_3;
      LinearLayout llDevice3 = rootView.findViewById(id);
      if (llDevice3 == null) {
        break missingId;
      }

      id = R.id.ll_device_4;
      LinearLayout llDevice4 = rootView.findViewById(id);
      if (llDevice4 == null) {
        break missingId;
      }

      id = R.id.ll_device_up;
      LinearLayout llDeviceUp = rootView.findViewById(id);
      if (llDeviceUp == null) {
        break missingId;
      }

      // The five LinearLayouts share a type, so reordering them here would still compile but cross
      // the fields, for example leaving llDevice2 holding the view from ll_device_3.
      return new ActivitySelectDeviceBinding((ConstraintLayout) rootView, binding_header,
          llDevice1, llDevice2, llDevice3, llDevice4, llDeviceUp);
    }
    // For example, if ll_device_4 is the first missing id, the message ends in id/ll_device_4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
