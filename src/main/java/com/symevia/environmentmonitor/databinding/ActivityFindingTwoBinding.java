/*
 * Binds the activity_finding_two layout to typed fields: inflate builds the view tree, and bind
 * walks it by id to collect six required views plus the ConstraintLayout root into one holder with
 * final fields. The header child is wrapped in its own HeaderLayoutBinding, so callers reach its
 * inner views through that object. A missing id stops binding with a NullPointerException that
 * names the first absent id.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.widget.CircleProgress;
import com.symevia.environmentmonitor.widget.RippleBackground;

public final class ActivityFindingTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgress circleProgressBar;

  @NonNull
  public final RippleBackground content;

  /**
   * Typed as a nested binding, not a View; the header's own views are reached through its fields.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final Button stopFind;

  @NonNull
  public final TextView textFlag;

  private ActivityFindingTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgress circleProgressBar, @NonNull RippleBackground content,
      @NonNull HeaderLayoutBinding header, @NonNull RelativeLayout rlProgress,
      @NonNull Button stopFind, @NonNull TextView textFlag) {
    this.rootView = rootView;
    this.circleProgressBar = circleProgressBar;
    this.content = content;
    this.header = header;
    this.rlProgress = rlProgress;
    this.stopFind = stopFind;
    this.textFlag = textFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindingTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because parent.addView is then called on
   * it unguarded.
   */
  @NonNull
  public static ActivityFindingTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching waits for
    // the explicit addView below, so the root is added once, and only when asked.
    View root = inflater.inflate(R.layout.activity_finding_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindingTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first null, so only that id is reported even if
    // later ones are missing too.
    missingId: {
      id = R.id.circle_progress_bar;
      CircleProgress circleProgressBar = rootView.findViewById(id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.content;
      RippleBackground content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Reached only after the header view is found, so the nested bind always gets a real view.
      HeaderLayoutBinding headerBinding = HeaderLayoutBinding.bind(header);

      id = R.id.rl_progress;
      RelativeLayout rlProgress = rootView.findViewById(id);
      if (rlProgress == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityFindingTwoBinding((ConstraintLayout) rootView, circleProgressBar, content,
          headerBinding, rlProgress, stopFind, textFlag);
    }
    // id still holds the last id tried. If content is absent, for example, the message ends with a
    // resource name of the form package:id/content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
