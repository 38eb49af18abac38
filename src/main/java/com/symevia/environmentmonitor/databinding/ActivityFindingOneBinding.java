/*
 * Gives typed access to the five views of the activity_finding_one layout, among them a
 * RippleBackground and the header. The header is wrapped in a nested HeaderLayoutBinding. inflate
 * creates the layout and passes the root to bind. bind checks each id in order and throws at the
 * first one it cannot find.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.widget.RippleBackground;

public final class ActivityFindingOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the header, stored in place of the raw view.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final RippleBackground ripple;

  @NonNull
  public final Button stopFind;

  @NonNull
  public final TextView textFlag;

  @NonNull
  public final TextView tvTime;

  private ActivityFindingOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBinding header, @NonNull RippleBackground ripple,
      @NonNull Button stopFind, @NonNull TextView textFlag, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.header = header;
    this.ripple = ripple;
    this.stopFind = stopFind;
    this.textFlag = textFlag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindingOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindingOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is explicit below, so bind receives
    // the layout root.
    View root = inflater.inflate(R.layout.activity_finding_one, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindingOneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The header is checked first, so if it is missing, the ripple and text views are never looked
    // up.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.ripple;
      // The assignment casts to RippleBackground, so a view with this id but another class throws
      // ClassCastException.
      RippleBackground ripple = rootView.findViewById(id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.stop_find;
      Button stopFind = rootView.findViewById(id);
      if (stopFind == null) {
        break missingId;
      }

      id = R.id.text_flag;
      TextView textFlag = rootView.findViewById(id);
      if (textFlag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout.
      return new ActivityFindingOneBinding((ConstraintLayout) rootView, binding_header, ripple,
          stopFind, textFlag, tvTime);
    }
    // id still holds the id from the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
