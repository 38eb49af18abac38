/*
 * Wraps the activity_privacy layout, rooted in a LinearLayout, with its header binding and its
 * WebView. bind checks the header first, then the WebView, and builds the object only when both
 * exist.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderLayoutBinding header;

  /**
   * The WebView is only found and stored here; nothing in this class loads content into it or
   * configures it.
   */
  @NonNull
  public final WebView web;

  private ActivityPrivacyBinding(@NonNull LinearLayout rootView, @NonNull HeaderLayoutBinding header,
      @NonNull WebView web) {
    this.rootView = rootView;
    this.header = header;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.header;
      // The header must be found before HeaderLayoutBinding.bind can wrap it. If web is missing
      // instead, id has already moved on to R.id.web, so that ID is the one reported.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.web;
      WebView web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ActivityPrivacyBinding((LinearLayout) rootView, binding_header, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
