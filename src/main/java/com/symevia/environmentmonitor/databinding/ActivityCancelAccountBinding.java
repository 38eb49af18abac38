/*
 * Wraps the activity_cancel_account layout, holding its back icon, phone and code rows, code
 * input, confirm text, title and a ConstraintLayout Group as final fields. inflate builds the tree
 * and bind finds each required view in order. bind throws with the first missing view's resource
 * name and builds the binding only when all of them are present. No header binding is involved
 * here, unlike the other screens.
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

public final class ActivityCancelAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a view in the hierarchy, so findViewById finds it like any other
   * child; changing its visibility applies to the views it references.
   */
  @NonNull
  public final Group codeGroup;

  @NonNull
  public final ImageView codeLabel;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView phoneLabel;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind; the four TextView and three ImageView parameters must keep
   * the same order as bind's call, since swaps among them still compile.
   */
  private ActivityCancelAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group codeGroup, @NonNull ImageView codeLabel, @NonNull EditText edtCode,
      @NonNull ImageView ivBack, @NonNull ImageView phoneLabel, @NonNull TextView tvCode,
      @NonNull TextView tvConfirm, @NonNull TextView tvPhone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.codeGroup = codeGroup;
    this.codeLabel = codeLabel;
    this.edtCode = edtCode;
    this.ivBack = ivBack;
    this.phoneLabel = phoneLabel;
    this.tvCode = tvCode;
    this.tvConfirm = tvConfirm;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root, not parent; attaching, if requested, needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id on the failing view. Example: if edt_code is
    // absent, code_group and code_label are found, id equals R.id.edt_code, iv_back onward are
    // skipped, and the message names edt_code.
    missingId: {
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

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.phone_label;
      ImageView phoneLabel = rootView.findViewById(id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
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

      // The root must be a ConstraintLayout; this cast runs only after all lookups succeed.
      return new ActivityCancelAccountBinding((ConstraintLayout) rootView, codeGroup, codeLabel,
          edtCode, ivBack, phoneLabel, tvCode, tvConfirm, tvPhone, tvTitle);
    }
    // Reached only by a break; the resource name identifies which required view the inflated
    // layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
