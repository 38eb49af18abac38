/*
 * Binds the views of the fragment_my layout to final public fields: a ConstraintLayout, an
 * ImageView, five LinearLayouts and three TextViews under a ConstraintLayout root. inflate builds
 * R.layout.fragment_my and forwards its root to bind. bind resolves ten ids in order and either
 * constructs the binding with all of them or throws for the first one not found. Callers read the
 * fields directly; the object does nothing beyond holding them.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llCheckVersion;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llShop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so each instance comes from bind after all ten views were found; the fields are final
   * and keep these references for the binding's lifetime.
   */
  private FragmentMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llAbout, @NonNull LinearLayout llCheckVersion,
      @NonNull LinearLayout llQuestion, @NonNull LinearLayout llRecommend,
      @NonNull LinearLayout llShop, @NonNull TextView tvName, @NonNull TextView tvNewVersion,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.ivAvatar = ivAvatar;
    this.llAbout = llAbout;
    this.llCheckVersion = llCheckVersion;
    this.llQuestion = llQuestion;
    this.llRecommend = llRecommend;
    this.llShop = llShop;
    this.tvName = tvName;
    this.tvNewVersion = tvNewVersion;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until some
    // container adds it with its own layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays detached here even when a parent is given, so the returned view is the layout
    // root that bind expects; addView below attaches it only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = rootView.findViewById(id);
      if (llAbout == null) {
        break missingId;
      }

      // Each step first stores the id and then looks it up, so a break at any point leaves id
      // naming the view that was not found, for example R.id.ll_check_version if that view is
      // absent.
      id = R.id.ll_check_version;
      LinearLayout llCheckVersion = rootView.findViewById(id);
      if (llCheckVersion == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout llQuestion = rootView.findViewById(id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = rootView.findViewById(id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_shop;
      LinearLayout llShop = rootView.findViewById(id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = rootView.findViewById(id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new FragmentMyBinding((ConstraintLayout) rootView, clHeader, ivAvatar, llAbout,
          llCheckVersion, llQuestion, llRecommend, llShop, tvName, tvNewVersion, tvPhone);
    }
    // Only reached through a break; the message gains the resource name of the missing view, such
    // as one ending in id/tv_phone when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
