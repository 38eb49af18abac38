/*
 * Wraps the activity_question_detail layout, rooted in a LinearLayout, with typed references to
 * its header binding, a title TextView, a JzvdStd video view from cn.jzvd and a WebView. The
 * static inflate and bind methods are the only way to get an instance. bind searches the tree in
 * the order header, tvTitle, video, web and stops at the first absent view.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.symevia.environmentmonitor.R;

public final class ActivityQuestionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final TextView tvTitle;

  /**
   * Because findViewById is generic, a view under R.id.video of another class fails with
   * ClassCastException during bind rather than later.
   */
  @NonNull
  public final JzvdStd video;

  @NonNull
  public final WebView web;

  private ActivityQuestionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderLayoutBinding header, @NonNull TextView tvTitle, @NonNull JzvdStd video,
      @NonNull WebView web) {
    this.rootView = rootView;
    this.header = header;
    this.tvTitle = tvTitle;
    this.video = video;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root itself because attachToRoot is false. parent, when non-null, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_question_detail, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video;
      JzvdStd video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      return new ActivityQuestionDetailBinding((LinearLayout) rootView, binding_header, tvTitle,
          video, web);
    }
    // Example: a layout lacking video gets past header and tvTitle, leaves id as R.id.video, and
    // throws with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
