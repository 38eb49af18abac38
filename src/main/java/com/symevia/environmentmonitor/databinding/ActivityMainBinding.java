/*
 * Wraps the activity_main layout, rooted in a ConstraintLayout, with typed references to a
 * FrameLayout and a CommonTabLayout from com.flyco.tablayout. inflate builds the tree and hands it
 * to bind, which checks that both views exist before constructing the binding.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;
import com.flyco.tablayout.CommonTabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flChange;

  @NonNull
  public final CommonTabLayout tab;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flChange,
      @NonNull CommonTabLayout tab) {
    this.rootView = rootView;
    this.flChange = flChange;
    this.tab = tab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root comes back for bind. Any attaching
    // is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // fl_change is checked before tab, so if both are missing the error names fl_change.
      id = R.id.fl_change;
      FrameLayout flChange = rootView.findViewById(id);
      if (flChange == null) {
        break missingId;
      }

      id = R.id.tab;
      CommonTabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      // The cast succeeds only when the view given to bind is a ConstraintLayout; otherwise it
      // throws ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, flChange, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
