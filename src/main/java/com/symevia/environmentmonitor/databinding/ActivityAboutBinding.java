/*
 * Wraps the activity_about layout so callers get its child views as typed fields instead of
 * repeating lookups. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor. bind throws as soon as one required ID has no view, so any instance it
 * returns has every view field filled. One of those fields is a nested HeaderLayoutBinding for the
 * included header.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ff;

  /**
   * Holds a binding built by HeaderLayoutBinding.bind from the view with ID header, not the raw
   * view itself.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llIdea;

  @NonNull
  public final LinearLayout llIntroduce;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView vv;

  @NonNull
  public final RelativeLayout xxx;

  /**
   * Parameter order must match the positional call in bind; several parameters share a type, so
   * swapped arguments would still compile.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView ff,
      @NonNull HeaderLayoutBinding header, @NonNull LinearLayout llAgreement,
      @NonNull LinearLayout llIdea, @NonNull LinearLayout llIntroduce,
      @NonNull LinearLayout llPrivacy, @NonNull ImageView logo, @NonNull ImageView logoImg,
      @NonNull TextView textName, @NonNull TextView vv, @NonNull RelativeLayout xxx) {
    this.rootView = rootView;
    this.ff = ff;
    this.header = header;
    this.llAgreement = llAgreement;
    this.llIdea = llIdea;
    this.llIntroduce = llIntroduce;
    this.llPrivacy = llPrivacy;
    this.logo = logo;
    this.logoImg = logoImg;
    this.textName = textName;
    this.vv = vv;
    this.xxx = xxx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // while parent still supplies layout parameters; attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // attachToParent true needs a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before searching. The first null breaks out with id naming
    // that view, and later lookups are skipped. Example: with ll_idea absent, ff, header and
    // ll_agreement are found, id equals R.id.ll_idea, and the exception names it.
    missingId: {
      id = R.id.ff;
      TextView ff = rootView.findViewById(id);
      if (ff == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.ll_agreement;
      LinearLayout llAgreement = rootView.findViewById(id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_idea;
      LinearLayout llIdea = rootView.findViewById(id);
      if (llIdea == null) {
        break missingId;
      }

      id = R.id.ll_introduce;
      LinearLayout llIntroduce = rootView.findViewById(id);
      if (llIntroduce == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = rootView.findViewById(id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = rootView.findViewById(id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.vv;
      TextView vv = rootView.findViewById(id);
      if (vv == null) {
        break missingId;
      }

      id = R.id.xxx;
      RelativeLayout xxx = rootView.findViewById(id);
      if (xxx == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a missing view is reported before a wrong
      // root type raises ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, ff, binding_header, llAgreement,
          llIdea, llIntroduce, llPrivacy, logo, logoImg, textName, vv, xxx);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
