/*
 * Holds typed references to the views of the activity_register layout, so callers can reach them
 * without repeated lookups. A binding comes from inflate, which builds the layout and then calls
 * bind, or from bind on an existing root. bind resolves 18 required ids in a fixed order and hands
 * them to the private constructor, so each public field is set once and is non-null afterward. The
 * root must be a ConstraintLayout. The first id not found under it ends binding with a
 * NullPointerException that names that id.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The root of the inflated layout; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout LLProtocol;

  @NonNull
  public final CheckBox ckProtocol;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references in
   * the layout.
   */
  @NonNull
  public final Group codeGroup;

  @NonNull
  public final ImageView codeLabel;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView passwordConfirmLabel;

  /**
   * Also a ConstraintLayout Group, so its visibility likewise carries over to the views it
   * references.
   */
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
  public final TextView tvProess;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded; it just stores the arguments, so each
   * must already be non-null and of its declared class.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LLProtocol, @NonNull CheckBox ckProtocol, @NonNull Group codeGroup,
      @NonNull ImageView codeLabel, @NonNull EditText edtCode, @NonNull EditText edtConfirmPassword,
      @NonNull EditText edtPassword, @NonNull EditText edtPhone, @NonNull ImageView ivBack,
      @NonNull ImageView passwordConfirmLabel, @NonNull Group passwordGroup,
      @NonNull ImageView passwordLabel, @NonNull ImageView phoneLabel, @NonNull TextView tvAgress,
      @NonNull TextView tvCode, @NonNull TextView tvProess, @NonNull TextView tvRegister,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.LLProtocol = LLProtocol;
    this.ckProtocol = ckProtocol;
    this.codeGroup = codeGroup;
    this.codeLabel = codeLabel;
    this.edtCode = edtCode;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.ivBack = ivBack;
    this.passwordConfirmLabel = passwordConfirmLabel;
    this.passwordGroup = passwordGroup;
    this.passwordLabel = passwordLabel;
    this.phoneLabel = phoneLabel;
    this.tvAgress = tvAgress;
    this.tvCode = tvCode;
    this.tvProess = tvProess;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on each call, typed as ConstraintLayout rather than plain View.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; this suits callers that
    // install the root themselves, such as setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout's own root even when parent is
    // given, and bind needs that root; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and leaves id holding the id that failed,
    // so the code after the block runs only on a missing view.
    missingId: {
      id = R.id.LLProtocol;
      // findViewById is generic, so a view found under this id but of another class throws
      // ClassCastException at this assignment instead of reaching the null check.
      LinearLayout LLProtocol = rootView.findViewById(id);
      if (LLProtocol == null) {
        break missingId;
      }

      id = R.id.ckProtocol;
      CheckBox ckProtocol = rootView.findViewById(id);
      if (ckProtocol == null) {
        break missingId;
      }

      // Ids are checked strictly in this order: if both code_group and edt_code are absent, the
      // error names code_group because it is looked up first.
      id = R.id.code_group;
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

      id = R.id.edt_confirm_password;
      EditText edtConfirmPassword = rootView.findViewById(id);
      if (edtConfirmPassword == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; same-typed neighbours such as
      // edtCode, edtConfirmPassword, edtPassword and edtPhone would still compile if swapped, but
      // would land in the wrong fields.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, LLProtocol, ckProtocol,
          codeGroup, codeLabel, edtCode, edtConfirmPassword, edtPassword, edtPhone, ivBack,
          passwordConfirmLabel, passwordGroup, passwordLabel, phoneLabel, tvAgress, tvCode, tvProess,
          tvRegister, tvTitle);
    }
    // getResourceName gives the full name in package:type/entry form; for example, if only
    // edt_phone is absent, the name ends in id/edt_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
