/*
 * Binds the view_svprogressdefault layout, exposing a circular progress bar, large and small
 * loading images and a message text. inflate builds the tree under an optional parent. bind
 * resolves each child by id in order and throws on the first absent one with its resource name.
 * The progress bar field is typed SVCircleProgressBar, so the view with that id must be of that
 * class.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.widget.svprogresshud.view.SVCircleProgressBar;

public final class ViewSvprogressdefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A custom view from the svprogresshud widget package. The lookup result is cast to this type on
   * assignment, so a view of another class under this id throws a ClassCastException.
   */
  @NonNull
  public final SVCircleProgressBar circleProgressBar;

  @NonNull
  public final ImageView ivBigLoading;

  @NonNull
  public final ImageView ivSmallLoading;

  @NonNull
  public final TextView tvMsg;

  private ViewSvprogressdefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull SVCircleProgressBar circleProgressBar, @NonNull ImageView ivBigLoading,
      @NonNull ImageView ivSmallLoading, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.circleProgressBar = circleProgressBar;
    this.ivBigLoading = ivBigLoading;
    this.ivSmallLoading = ivSmallLoading;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSvprogressdefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSvprogressdefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means the returned root is this RelativeLayout even when a parent is
    // given, while its layout params still come from that parent.
    View root = inflater.inflate(R.layout.view_svprogressdefault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSvprogressdefaultBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // Checks run circleProgressBar, ivBigLoading, ivSmallLoading, tvMsg. If only tvMsg is
      // missing, the three earlier lookups succeed and the error names tvMsg.
      id = R.id.circleProgressBar;
      SVCircleProgressBar circleProgressBar = rootView.findViewById(id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.ivBigLoading;
      ImageView ivBigLoading = rootView.findViewById(id);
      if (ivBigLoading == null) {
        break missingId;
      }

      id = R.id.ivSmallLoading;
      ImageView ivSmallLoading = rootView.findViewById(id);
      if (ivSmallLoading == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ViewSvprogressdefaultBinding((RelativeLayout) rootView, circleProgressBar,
          ivBigLoading, ivSmallLoading, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
