/*
 * Holds typed references to the five child views of the item_wifi row: the modify icon and its
 * container, a linear wrapper, and the name and state texts. Both inflate paths end in bind, which
 * checks the ids one by one in a fixed order and throws on the first absent one. A returned
 * binding therefore always has all five fields non-null.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;

public final class ItemWifiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWifiModify;

  @NonNull
  public final LinearLayout llWifi;

  @NonNull
  public final RelativeLayout rlWifiModify;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiState;

  private ItemWifiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivWifiModify,
      @NonNull LinearLayout llWifi, @NonNull RelativeLayout rlWifiModify,
      @NonNull TextView tvWifiName, @NonNull TextView tvWifiState) {
    this.rootView = rootView;
    this.ivWifiModify = ivWifiModify;
    this.llWifi = llWifi;
    this.rlWifiModify = rlWifiModify;
    this.tvWifiName = tvWifiName;
    this.tvWifiState = tvWifiState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root gets no layout params from a container; the caller must add
    // it to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wifi, parent, false);
    // addView needs a non-null parent, so passing true with a null parent fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Checks run iv_wifi_modify, ll_wifi, rl_wifi_modify, tv_wifi_name, tv_wifi_state. If both
    // ll_wifi and tv_wifi_state are absent, the message names ll_wifi.
    missingId: {
      id = R.id.iv_wifi_modify;
      ImageView ivWifiModify = rootView.findViewById(id);
      if (ivWifiModify == null) {
        break missingId;
      }

      id = R.id.ll_wifi;
      LinearLayout llWifi = rootView.findViewById(id);
      if (llWifi == null) {
        break missingId;
      }

      id = R.id.rl_wifi_modify;
      RelativeLayout rlWifiModify = rootView.findViewById(id);
      if (rlWifiModify == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_state;
      TextView tvWifiState = rootView.findViewById(id);
      if (tvWifiState == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout. rlWifiModify is a separate child found by id,
      // not the root.
      return new ItemWifiBinding((RelativeLayout) rootView, ivWifiModify, llWifi, rlWifiModify,
          tvWifiName, tvWifiState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
