/*
 * Wraps the activity_login layout, rooted in a ConstraintLayout, in an object holding typed
 * references to two Group widgets, three EditTexts, four ImageViews and seven TextViews. inflate
 * builds the tree from the layout resource and passes it to bind, and bind can also take a tree
 * inflated elsewhere. Either way the sixteen lookups happen once. An incomplete layout is rejected
 * with an exception instead of yielding a binding with null fields.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group acts on the views whose IDs it references, e.g. applying its
   * visibility to all of them. Which views codeGroup and passwordGroup reference is set in the
   * layout, not here.
   */
  @NonNull
  public final Group codeGroup;

  @NonNull
  public final ImageView codeLabel;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final Group passwordGroup;

  @NonNull
  public final ImageView passwordLabel;

  @NonNull
  public final ImageView phoneLabel;

  @NonNull
  public final TextView tvAgress;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvProess;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Only bind calls this, passing views already checked for null. The fields are assigned exactly
   * as given.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Group codeGroup,
      @NonNull ImageView codeLabel, @NonNull EditText edtCode, @NonNull EditText edtPassword,
      @NonNull EditText edtPhone, @NonNull ImageView ivLogo, @NonNull Group passwordGroup,
      @NonNull ImageView passwordLabel, @NonNull ImageView phoneLabel, @NonNull TextView tvAgress,
      @NonNull TextView tvCode, @NonNull TextView tvForgotPassword, @NonNull TextView tvLogin,
      @NonNull TextView tvProess, @NonNull TextView tvRegister, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.codeGroup = codeGroup;
    this.codeLabel = codeLabel;
    this.edtCode = edtCode;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.ivLogo = ivLogo;
    this.passwordGroup = passwordGroup;
    this.passwordLabel = passwordLabel;
    this.phoneLabel = phoneLabel;
    this.tvAgress = tvAgress;
    this.tvCode = tvCode;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLogin = tvLogin;
    this.tvProess = tvProess;
    this.tvRegister = tvRegister;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and no attaching, so the returned root is detached and carries
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root itself, which bind needs, while a non-null
    // parent still contributes layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break leaves the failing ID behind for the
      // error message. The lookup order decides which ID is reported when several views are
      // missing.
      id = R.id.code_group;
      // findViewById is generic, so the result is typed as Group without an explicit cast. A view
      // with this ID but a different class throws ClassCastException at this assignment.
      Group codeGroup = rootView.findViewById(id);
      if (codeGroup == null) {
        break missingId;
      }

      id = R.id.code_label;
      ImageView codeLabel = rootView.findViewById(id);
      if (codeLabel == null) {
        break missingId;
      }

      id = R.id.edt_code;
      EditText edtCode = rootView.findViewById(id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.password_group;
      Group passwordGroup = rootView.findViewById(id);
      if (passwordGroup == null) {
        break missingId;
      }

      id = R.id.password_label;
      ImageView passwordLabel = rootView.findViewById(id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.phone_label;
      ImageView phoneLabel = rootView.findViewById(id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.tvAgress;
      TextView tvAgress = rootView.findViewById(id);
      if (tvAgress == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvProess;
      TextView tvProess = rootView.findViewById(id);
      if (tvProess == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      // All sixteen views were found. The cast additionally requires the root to be a
      // ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, codeGroup, codeLabel, edtCode,
          edtPassword, edtPhone, ivLogo, passwordGroup, passwordLabel, phoneLabel, tvAgress, tvCode,
          tvForgotPassword, tvLogin, tvProess, tvRegister, tvSwitch);
    }
    // Example: if tv_forgot_password is missing, the eleven earlier lookups succeed, id holds
    // R.id.tv_forgot_password, and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
