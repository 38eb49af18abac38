/*
 * Binds the seven views of the dialog_wifimodifys layout to final public fields: two EditTexts,
 * two LinearLayouts and three TextViews. The path runs from inflate, which builds
 * R.layout.dialog_wifimodifys, to bind, which resolves every id under the root before calling the
 * private constructor. A single absent id aborts the whole binding with a NullPointerException
 * that names it.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;

public final class DialogWifimodifysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etWifiName;

  @NonNull
  public final EditText etWifiPass;

  @NonNull
  public final LinearLayout llEditWifiname;

  @NonNull
  public final LinearLayout llEditWifipass;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvWifiTitle;

  /**
   * Private, so the only way to obtain an instance from this class is bind, reached directly or
   * through either inflate overload; every argument has already been checked non-null there.
   */
  private DialogWifimodifysBinding(@NonNull LinearLayout rootView, @NonNull EditText etWifiName,
      @NonNull EditText etWifiPass, @NonNull LinearLayout llEditWifiname,
      @NonNull LinearLayout llEditWifipass, @NonNull TextView tvCancle, @NonNull TextView tvSure,
      @NonNull TextView tvWifiTitle) {
    this.rootView = rootView;
    this.etWifiName = etWifiName;
    this.etWifiPass = etWifiPass;
    this.llEditWifiname = llEditWifiname;
    this.llEditWifipass = llEditWifipass;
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
  public static DialogWifimodifysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifimodifysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; attaching, when requested, is the separate addView
    // call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wifimodifys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifimodifysBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.et_wifi_name;
      EditText etWifiName = rootView.findViewById(id);
      if (etWifiName == null) {
        break missingId;
      }

      id = R.id.et_wifi_pass;
      EditText etWifiPass = rootView.findViewById(id);
      if (etWifiPass == null) {
        break missingId;
      }

      id = R.id.ll_edit_wifiname;
      LinearLayout llEditWifiname = rootView.findViewById(id);
      if (llEditWifiname == null) {
        break missingId;
      }

      id = R.id.ll_edit_wifipass;
      LinearLayout llEditWifipass = rootView.findViewById(id);
      if (llEditWifipass == null) {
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

      // Only reached when all seven lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout, otherwise a ClassCastException is thrown rather than the missing-view error.
      return new DialogWifimodifysBinding((LinearLayout) rootView, etWifiName, etWifiPass,
          llEditWifiname, llEditWifipass, tvCancle, tvSure, tvWifiTitle);
    }
    // For a missing et_wifi_pass, id still holds R.id.et_wifi_pass at this point, and the message
    // ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
