/*
 * Gives typed access to the ten views of the activity_device_one layout. inflate creates the
 * layout and hands its root to bind; bind can also be used on an existing tree. The view with id
 * header is wrapped in its own HeaderLayoutBinding, and that binding is stored in place of the raw
 * view. bind checks ids in a fixed order and throws at the first one that is missing.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;

public final class ActivityDeviceOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final Button goFind;

  /**
   * The header is held as a nested binding, and its child views are reached through this object.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final LinearLayout llStep2;

  @NonNull
  public final Button startSearch;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView textFlag;

  @NonNull
  public final TextView tt;

  @NonNull
  public final TextView tvWifiName;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private ActivityDeviceOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtPassword, @NonNull Button goFind, @NonNull HeaderLayoutBinding header,
      @NonNull LinearLayout llStep1, @NonNull LinearLayout llStep2, @NonNull Button startSearch,
      @NonNull TextView t3, @NonNull TextView textFlag, @NonNull TextView tt,
      @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
    this.goFind = goFind;
    this.header = header;
    this.llStep1 = llStep1;
    this.llStep2 = llStep2;
    this.startSearch = startSearch;
    this.t3 = t3;
    this.textFlag = textFlag;
    this.tt = tt;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching happens below so that bind receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_device_one, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceOneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The first missing id in lookup order is the one reported. If both go_find and tv_wifi_name
    // are absent, only go_find is named.
    missingId: {
      id = R.id.edt_password;
      EditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.go_find;
      Button goFind = rootView.findViewById(id);
      if (goFind == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because only the nested binding is kept. The null check runs
      // first, so HeaderLayoutBinding.bind never receives null.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so an exception from the nested bind escapes before the
      // later ids are checked.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.ll_step_1;
      LinearLayout llStep1 = rootView.findViewById(id);
      if (llStep1 == null) {
        break missingId;
      }

      id = R.id.ll_step_2;
      LinearLayout llStep2 = rootView.findViewById(id);
      if (llStep2 == null) {
        break missingId;
      }

      id = R.id.start_search;
      Button startSearch = rootView.findViewById(id);
      if (startSearch == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = rootView.findViewById(id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.text_flag;
      TextView textFlag = rootView.findViewById(id);
      if (textFlag == null) {
        break missingId;
      }

      id = R.id.tt;
      TextView tt = rootView.findViewById(id);
      if (tt == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityDeviceOneBinding((ConstraintLayout) rootView, edtPassword, goFind,
          binding_header, llStep1, llStep2, startSearch, t3, textFlag, tt, tvWifiName);
    }
    // id still holds the id from the failed lookup, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
