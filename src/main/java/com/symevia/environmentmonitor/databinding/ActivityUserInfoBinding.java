/*
 * Gives typed access to the activity_user_info views: the header binding, the password row, the
 * two action labels and the name and phone labels. Every path to an instance goes through bind.
 * bind looks the views up in a fixed order and stops at the first gap. inflate only produces the
 * tree bind needs.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;

/**
 * Binds activity_user_info: a LinearLayout root with the included header, the name and phone
 * labels, the change-password row and the cancel-account and logout buttons; all are required.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TextView tvCancelAccount;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ActivityUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderLayoutBinding header, @NonNull LinearLayout llPassword,
      @NonNull TextView tvCancelAccount, @NonNull TextView tvLoginOut, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.header = header;
    this.llPassword = llPassword;
    this.tvCancelAccount = tvCancelAccount;
    this.tvLoginOut = tvLoginOut;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the layout root rather than the parent;
    // the manual addView then does the attaching. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The included header is bound as soon as it is found, before the remaining views are
      // checked.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.ll_password;
      LinearLayout llPassword = rootView.findViewById(id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.tv_cancel_account;
      TextView tvCancelAccount = rootView.findViewById(id);
      if (tvCancelAccount == null) {
        break missingId;
      }

      id = R.id.tv_loginOut;
      TextView tvLoginOut = rootView.findViewById(id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ActivityUserInfoBinding((LinearLayout) rootView, binding_header, llPassword,
          tvCancelAccount, tvLoginOut, tvName, tvPhone);
    }
    // Worked case: if tv_name is absent, the header, ll_password, tv_cancel_account and
    // tv_loginOut were found first, so id is R.id.tv_name and the exception text ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
