/*
 * Wraps the layout_svprogresshud layout, whose root FrameLayout is itself the svOutmostContainer
 * view. bind does no id lookups; it only checks the root for null and casts it.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;

public final class LayoutSvprogresshudBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout svOutmostContainer;

  private LayoutSvprogresshudBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout svOutmostContainer) {
    this.rootView = rootView;
    this.svOutmostContainer = svOutmostContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSvprogresshudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSvprogresshudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_svprogresshud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSvprogresshudBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null argument at run time, and casting null does not
    // throw. Without this check, a null root would be stored with no error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // svOutmostContainer and the root are the same object, so both fields refer to one
    // FrameLayout.
    FrameLayout svOutmostContainer = (FrameLayout) rootView;

    return new LayoutSvprogresshudBinding((FrameLayout) rootView, svOutmostContainer);
  }
}
