/*
 * Binds the activity_select_apwork_wifi layout and exposes a next button, the header as a nested
 * HeaderLayoutBinding, and a text view for the Wi-Fi name. inflate builds the tree and calls bind.
 * bind checks go_next, header and tv_wifi_name in that order and throws a NullPointerException
 * naming the first one absent.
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

public final class ActivitySelectApworkWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button goNext;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final TextView tvWifiName;

  private ActivitySelectApworkWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button goNext, @NonNull HeaderLayoutBinding header,
      @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.goNext = goNext;
    this.header = header;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectApworkWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectApworkWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout's own root as the result while a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.activity_select_apwork_wifi, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectApworkWifiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.go_next;
      Button goNext = rootView.findViewById(id);
      if (goNext == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Built only after the header null check passes; only the nested binding is kept, not the
      // raw header View.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.tv_wifi_name;
      TextView tvWifiName = rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ActivitySelectApworkWifiBinding((ConstraintLayout) rootView, goNext,
          binding_header, tvWifiName);
    }
    // If go_next and tv_wifi_name are both missing, id still holds go_next here, because the first
    // break ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
