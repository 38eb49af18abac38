/*
 * Binds the seven views of the dialog_wifimodify layout to typed public fields. inflate builds
 * R.layout.dialog_wifimodify and hands the root to bind. bind looks up each id under that root in
 * the order listed; if one is missing, it throws with that id's resource name instead of returning
 * a partly filled binding. The instance keeps no state beyond these final references.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;

public final class DialogWifimodifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etWifiPass;

  @NonNull
  public final ImageView ivWifiPassIsvisible;

  @NonNull
  public final LinearLayout llEditWifipass;

  @NonNull
  public final RelativeLayout rlWifiPassvisible;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvWifiTitle;

  private DialogWifimodifyBinding(@NonNull LinearLayout rootView, @NonNull EditText etWifiPass,
      @NonNull ImageView ivWifiPassIsvisible, @NonNull LinearLayout llEditWifipass,
      @NonNull RelativeLayout rlWifiPassvisible, @NonNull TextView tvCancle,
      @NonNull TextView tvSure, @NonNull TextView tvWifiTitle) {
    this.rootView = rootView;
    this.etWifiPass = etWifiPass;
    this.ivWifiPassIsvisible = ivWifiPassIsvisible;
    this.llEditWifipass = llEditWifipass;
    this.rlWifiPassvisible = rlWifiPassvisible;
    this.tvCancle = tvCancle;
    this.tvSure = tvSure;
    this.tvWifiTitle = tvWifiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifimodifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the inflater has no container to resolve the root's
    // layout_ attributes against, so the caller that later adds the root decides its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifimodifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wifimodify, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after a detached inflate, so a null parent combined with
      // attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifimodifyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.et_wifi_pass;
      EditText etWifiPass = rootView.findViewById(id);
      if (etWifiPass == null) {
        break missingId;
      }

      // Lookups stop at the first absent view: if iv_wifi_pass_isvisible and tv_sure were both
      // missing, id would still hold the first when the break leaves the block, and only that name
      // reaches the exception message.
      id = R.id.iv_wifi_pass_isvisible;
      ImageView ivWifiPassIsvisible = rootView.findViewById(id);
      if (ivWifiPassIsvisible == null) {
        break missingId;
      }

      id = R.id.ll_edit_wifipass;
      LinearLayout llEditWifipass = rootView.findViewById(id);
      if (llEditWifipass == null) {
        break missingId;
      }

      id = R.id.rl_wifi_passvisible;
      RelativeLayout rlWifiPassvisible = rootView.findViewById(id);
      if (rlWifiPassvisible == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_wifi_title;
      TextView tvWifiTitle = rootView.findViewById(id);
      if (tvWifiTitle == null) {
        break missingId;
      }

      return new DialogWifimodifyBinding((LinearLayout) rootView, etWifiPass, ivWifiPassIsvisible,
          llEditWifipass, rlWifiPassvisible, tvCancle, tvSure, tvWifiTitle);
    }
    // Reached only through a break, since the complete path returns inside the block;
    // getResourceName turns the numeric id into its package:type/entry name so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
