/*
 * Gives typed access to the six views of the activity_finding_three layout. A RippleBackground is
 * stored under the name content, and the header is wrapped in a nested HeaderLayoutBinding.
 * inflate creates the layout and then calls bind. bind resolves the ids in order and either
 * returns a fully set instance or throws at the first missing one.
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
import com.symevia.environmentmonitor.widget.RippleBackground;

public final class ActivityFindingThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id content and typed as RippleBackground.
   */
  @NonNull
  public final RippleBackground content;

  /**
   * Nested header binding rather than a raw view.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final Button stopFind;

  @NonNull
  public final TextView textFlag;

  @NonNull
  public final TextView timeText;

  private ActivityFindingThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RippleBackground content, @NonNull HeaderLayoutBinding header,
      @NonNull RelativeLayout rlProgress, @NonNull Button stopFind, @NonNull TextView textFlag,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.content = content;
    this.header = header;
    this.rlProgress = rlProgress;
    this.stopFind = stopFind;
    this.textFlag = textFlag;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindingThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindingThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root. The parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_finding_three, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindingThreeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // content is checked first, so when both it and header are absent, content is the one
    // reported.
    missingId: {
      id = R.id.content;
      // A view with id content of another class throws ClassCastException at this assignment
      // instead of taking the break.
      RippleBackground content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header null check. Exceptions from the nested bind pass straight
      // through.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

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

      id = R.id.time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ActivityFindingThreeBinding((ConstraintLayout) rootView, content, binding_header,
          rlProgress, stopFind, textFlag, timeText);
    }
    // Resolves the failed id to its full resource name, for example one ending in id/time_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
