/*
 * Inflates or wraps the activity_shop layout and exposes its views as typed fields. Both inflate
 * overloads build the tree and hand it to bind. bind finds each required view by ID, wraps the
 * header in its own binding and fails on the first view that is absent. The constructor only
 * stores what bind found, so bind is the single way to create an instance.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;

/**
 * Binds activity_shop: a LinearLayout root with the included header, the two shop entries and
 * the image shown in each; all are required.
 */
public final class ActivityShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ImageView ivEnvironmentmonitor;

  @NonNull
  public final ImageView ivWater;

  @NonNull
  public final LinearLayout shop1;

  @NonNull
  public final LinearLayout shop2;

  private ActivityShopBinding(@NonNull LinearLayout rootView, @NonNull HeaderLayoutBinding header,
      @NonNull ImageView ivEnvironmentmonitor, @NonNull ImageView ivWater,
      @NonNull LinearLayout shop1, @NonNull LinearLayout shop2) {
    this.rootView = rootView;
    this.header = header;
    this.ivEnvironmentmonitor = ivEnvironmentmonitor;
    this.ivWater = ivWater;
    this.shop1 = shop1;
    this.shop2 = shop2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent rather than the inflated view when it attaches, so it is
    // told not to attach and the root is added by hand below. The parent still supplies layout
    // params. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.header;
      // findViewById searches the whole subtree of rootView, so the header may be nested at any
      // depth; the view found is handed to HeaderLayoutBinding.bind.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.iv_environmentmonitor;
      ImageView ivEnvironmentmonitor = rootView.findViewById(id);
      if (ivEnvironmentmonitor == null) {
        break missingId;
      }

      id = R.id.iv_water;
      ImageView ivWater = rootView.findViewById(id);
      if (ivWater == null) {
        break missingId;
      }

      id = R.id.shop1;
      LinearLayout shop1 = rootView.findViewById(id);
      if (shop1 == null) {
        break missingId;
      }

      id = R.id.shop2;
      LinearLayout shop2 = rootView.findViewById(id);
      if (shop2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityShopBinding((LinearLayout) rootView, binding_header, ivEnvironmentmonitor,
          ivWater, shop1, shop2);
    }
    // id still holds the last ID tried. If only shop2 is absent, it is R.id.shop2, so the message
    // names the view that stopped the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
