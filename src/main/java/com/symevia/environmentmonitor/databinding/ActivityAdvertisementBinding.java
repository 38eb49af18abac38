/*
 * Wraps the activity_advertisement layout, holding its image and time text views once found under
 * the root. inflate delegates to bind, which throws with the resource name of the first required
 * view it cannot find.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;

public final class ActivityAdvertisementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAdvertisement;

  @NonNull
  public final TextView tvTime;

  private ActivityAdvertisementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAdvertisement, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgAdvertisement = imgAdvertisement;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.activity_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvertisementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // img_advertisement is checked before tv_time; if both are absent only img_advertisement is
    // named, because the first break ends the search.
    missingId: {
      id = R.id.img_advertisement;
      ImageView imgAdvertisement = rootView.findViewById(id);
      if (imgAdvertisement == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when both views were found, so the instance never holds a null view.
      return new ActivityAdvertisementBinding((ConstraintLayout) rootView, imgAdvertisement, tvTime);
    }
    // id still holds the ID of the lookup that failed, and this turns it into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
