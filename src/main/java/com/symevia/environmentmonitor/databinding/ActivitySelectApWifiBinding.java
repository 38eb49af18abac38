/*
 * Binds the activity_select_ap_wifi layout. inflate builds the view tree and hands its root to
 * bind, which looks up nine ids in order and wraps the header view in a nested HeaderLayoutBinding
 * before building the instance. Every field is final and set only by the private constructor,
 * which runs only after all lookups succeed, so a returned binding has every view present. The
 * root must be a ConstraintLayout, and binding stops at the first absent id with a
 * NullPointerException naming it.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;

public final class ActivitySelectApWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button goNext;

  /**
   * Holds the nested binding made by HeaderLayoutBinding.bind from the view with id header, not
   * that view itself.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ImageView ivWifiModify;

  @NonNull
  public final RelativeLayout rlSettingWifi;

  /**
   * Typed LinearLayout, unlike the RelativeLayout fields around it, so the view under rl_wifi must
   * be that class or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rlWifi;

  @NonNull
  public final RelativeLayout rlWifiInfo;

  @NonNull
  public final RelativeLayout rlWifiModify;

  @NonNull
  public final TextView tvKeepPass;

  @NonNull
  public final TextView tvWifiName;

  private ActivitySelectApWifiBinding(@NonNull ConstraintLayout rootView, @NonNull Button goNext,
      @NonNull HeaderLayoutBinding header, @NonNull ImageView ivWifiModify,
      @NonNull RelativeLayout rlSettingWifi, @NonNull LinearLayout rlWifi,
      @NonNull RelativeLayout rlWifiInfo, @NonNull RelativeLayout rlWifiModify,
      @NonNull TextView tvKeepPass, @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.goNext = goNext;
    this.header = header;
    this.ivWifiModify = ivWifiModify;
    this.rlSettingWifi = rlSettingWifi;
    this.rlWifi = rlWifi;
    this.rlWifiInfo = rlWifiInfo;
    this.rlWifiModify = rlWifiModify;
    this.tvKeepPass = tvKeepPass;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectApWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectApWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root even when a parent is given;
    // the parent still supplies layout params, and the attach happens in the next step.
    View root = inflater.inflate(R.layout.activity_select_ap_wifi, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectApWifiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.go_next;
      Button goNext = rootView.findViewById(id);
      if (goNext == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View because this step only checks that it is present; typed access comes
      // from the nested binding built next.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the null check, so HeaderLayoutBinding.bind is never handed null; it
      // receives the header subtree rather than the whole root.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.iv_wifi_modify;
      ImageView ivWifiModify = rootView.findViewById(id);
      if (ivWifiModify == null) {
        break missingId;
      }

      id = R.id.rl_setting_wifi;
      RelativeLayout rlSettingWifi = rootView.findViewById(id);
      if (rlSettingWifi == null) {
        break missingId;
      }

      id = R.id.rl_wifi;
      LinearLayout rlWifi = rootView.findViewById(id);
      if (rlWifi == null) {
        break missingId;
      }

      id = R.id.rl_wifi_info;
      RelativeLayout rlWifiInfo = rootView.findViewById(id);
      if (rlWifiInfo == null) {
        break missingId;
      }

      id = R.id.rl_wifi_modify;
      RelativeLayout rlWifiModify = rootView.findViewById(id);
      if (rlWifiModify == null) {
        break missingId;
      }

      id = R.id.tv_keep_pass;
      TextView tvKeepPass = rootView.findViewById(id);
      if (tvKeepPass == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      // Passes binding_header, not the raw header View, into the header field; the cast requires a
      // ConstraintLayout root.
      return new ActivitySelectApWifiBinding((ConstraintLayout) rootView, goNext, binding_header,
          ivWifiModify, rlSettingWifi, rlWifi, rlWifiInfo, rlWifiModify, tvKeepPass, tvWifiName);
    }
    // Reached only through a break; for example, if rl_wifi_info is the first absent id, the
    // message ends in id/rl_wifi_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
