/*
 * Binds activity_wifi_list: the header binding, the pull-to-refresh container, the list inside it
 * and the empty-list label. inflate creates the tree and passes it to bind. bind checks the four
 * IDs in order and throws with the name of the first one absent. The private constructor only
 * stores the views bind found.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;

/**
 * Binding for activity_wifi_list, holding the header binding, the refresh container with its
 * list, and the empty-list label; all are required.
 */
public final class ActivityWifiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvWifi;

  @NonNull
  public final TextView tvNoData;

  private ActivityWifiListBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderLayoutBinding header, @NonNull SwipeRefreshLayout refresh,
      @NonNull RecyclerView rvWifi, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.header = header;
    this.refresh = refresh;
    this.rvWifi = rvWifi;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.refresh;
      // rv_wifi is looked up from rootView, not from refresh, so it only has to be somewhere in
      // the tree.
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_wifi;
      RecyclerView rvWifi = rootView.findViewById(id);
      if (rvWifi == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException at this cast.
      return new ActivityWifiListBinding((LinearLayout) rootView, binding_header, refresh, rvWifi,
          tvNoData);
    }
    // id ends as the ID that failed. For example, if only tv_no_data is absent, the message names
    // R.id.tv_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
