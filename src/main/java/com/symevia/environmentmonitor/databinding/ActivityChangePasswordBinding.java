/*
 * Gives typed access to the views of the change-password layout. inflate creates the layout and
 * passes its root to bind; bind can also be used on a view tree that already exists. bind looks up
 * thirteen child views by id in a fixed order. It either returns an instance with every field
 * filled or throws at the first id it cannot find, so no field is ever null.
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

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, so callers get the root typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility shows or hides every view it references
   * together.
   */
  @NonNull
  public final Group codeGroup;

  @NonNull
  public final ImageView codeLabel;

  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final EditText edtNewPassword;

  @NonNull
  public final EditText edtOldPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView passwordConfirmLabel;

  @NonNull
  public final Group passwordGroup;

  @NonNull
  public final ImageView passwordLabel;

  @NonNull
  public final ImageView phoneLabel;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group codeGroup, @NonNull ImageView codeLabel, @NonNull EditText edtConfirmPassword,
      @NonNull EditText edtNewPassword, @NonNull EditText edtOldPassword, @NonNull ImageView ivBack,
      @NonNull ImageView passwordConfirmLabel, @NonNull Group passwordGroup,
      @NonNull ImageView passwordLabel, @NonNull ImageView phoneLabel, @NonNull TextView tvChange,
      @NonNull TextView tvPhone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.codeGroup = codeGroup;
    this.codeLabel = codeLabel;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtNewPassword = edtNewPassword;
    this.edtOldPassword = edtOldPassword;
    this.ivBack = ivBack;
    this.passwordConfirmLabel = passwordConfirmLabel;
    this.passwordGroup = passwordGroup;
    this.passwordLabel = passwordLabel;
    this.phoneLabel = phoneLabel;
    this.tvChange = tvChange;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no parent layout parameters are applied and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested. The parent only supplies layout
    // parameters, so inflate returns the layout's own root rather than the parent, and that root
    // is what bind needs.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the missing view, and
    // later lookups are skipped. Example: if code_group is found but code_label is not, the break
    // happens with id equal to R.id.code_label.
    missingId: {
      id = R.id.code_group;
      // findViewById searches rootView and its descendants. The assignment casts the result, so a
      // view with this id but a different class throws ClassCastException instead of taking the
      // break.
      Group codeGroup = rootView.findViewById(id);
      if (codeGroup == null) {
        break missingId;
      }

      id = R.id.code_label;
      ImageView codeLabel = rootView.findViewById(id);
      if (codeLabel == null) {
        break missingId;
      }

      id = R.id.edt_confirm_password;
      EditText edtConfirmPassword = rootView.findViewById(id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edt_new_password;
      EditText edtNewPassword = rootView.findViewById(id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.edt_old_password;
      EditText edtOldPassword = rootView.findViewById(id);
      if (edtOldPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.password_confirm_label;
      ImageView passwordConfirmLabel = rootView.findViewById(id);
      if (passwordConfirmLabel == null) {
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

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast throws ClassCastException if the
      // layout's top-level view is not a ConstraintLayout.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, codeGroup, codeLabel,
          edtConfirmPassword, edtNewPassword, edtOldPassword, ivBack, passwordConfirmLabel,
          passwordGroup, passwordLabel, phoneLabel, tvChange, tvPhone, tvTitle);
    }
    // getResourceName returns the id's full package:type/entry name, so the message identifies the
    // view; for a missing tv_title the name ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
