/*
 * Wraps the activity_add_device layout, finding its required children once and holding them, plus
 * a nested header binding, in final fields. The inflate overloads feed bind, which stops at the
 * first missing ID and throws with that view's resource name.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;

public final class ActivityAddDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmBind;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final TextView tvMac;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityAddDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmBind, @NonNull EditText edtName, @NonNull HeaderLayoutBinding header,
      @NonNull TextView tvMac) {
    this.rootView = rootView;
    this.confirmBind = confirmBind;
    this.edtName = edtName;
    this.header = header;
    this.tvMac = tvMac;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself rather than parent; attaching is done
    // afterwards only when asked.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order confirm_bind, edt_name, header, tv_mac. Example: if edt_name is absent,
    // id is left at R.id.edt_name, header and tv_mac are never searched, and the message names
    // edt_name.
    missingId: {
      id = R.id.confirm_bind;
      Button confirmBind = rootView.findViewById(id);
      if (confirmBind == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header view becomes its own binding before tv_mac is looked up.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.tv_mac;
      TextView tvMac = rootView.findViewById(id);
      if (tvMac == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityAddDeviceBinding((ConstraintLayout) rootView, confirmBind, edtName,
          binding_header, tvMac);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
