/*
 * Gives typed access to the eleven views of the activity_device_two layout. These include three
 * LinearLayouts with step ids, a refresh container, a list and a password field. inflate creates
 * the layout and passes the root to bind. bind resolves each id in a fixed order. The header is
 * wrapped in a nested HeaderLayoutBinding, and bind throws at the first missing view, so a
 * returned instance has every field set.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;

public final class ActivityDeviceTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final Button goNext;

  /**
   * Holds the nested header binding instead of the raw header view.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final LinearLayout llStep2;

  @NonNull
  public final LinearLayout llStep3;

  /**
   * A SwipeRefreshLayout, stored as found by bind.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSwitchWifi;

  /**
   * Private; bind is the only caller, and it passes only values it has checked for null.
   */
  private ActivityDeviceTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtPassword, @NonNull Button goNext, @NonNull HeaderLayoutBinding header,
      @NonNull LinearLayout llStep1, @NonNull LinearLayout llStep2, @NonNull LinearLayout llStep3,
      @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView rvDevice,
      @NonNull TextView tvLabel, @NonNull TextView tvName, @NonNull TextView tvSwitchWifi) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
    this.goNext = goNext;
    this.header = header;
    this.llStep1 = llStep1;
    this.llStep2 = llStep2;
    this.llStep3 = llStep3;
    this.refresh = refresh;
    this.rvDevice = rvDevice;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvSwitchWifi = tvSwitchWifi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root; attaching, if
    // requested, happens next.
    View root = inflater.inflate(R.layout.activity_device_two, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so it identifies the first missing view when a break exits the
    // block. Example: with ll_step_3 absent, the break carries R.id.ll_step_3, and refresh and the
    // later ids are never searched for.
    missingId: {
      id = R.id.edt_password;
      EditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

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
      // Wraps the header only after the null check, so the nested bind never sees null; its
      // exceptions are not caught here.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.ll_step_1;
      LinearLayout llStep1 = rootView.findViewById(id);
      if (llStep1 == null) {
        break missingId;
      }

      id = R.id.ll_step_2;
      LinearLayout llStep2 = rootView.findViewById(id);
      if (llStep2 == null) {
        break missingId;
      }

      id = R.id.ll_step_3;
      LinearLayout llStep3 = rootView.findViewById(id);
      if (llStep3 == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = rootView.findViewById(id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_switch_wifi;
      TextView tvSwitchWifi = rootView.findViewById(id);
      if (tvSwitchWifi == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root cast throws ClassCastException for
      // a non-ConstraintLayout root.
      return new ActivityDeviceTwoBinding((ConstraintLayout) rootView, edtPassword, goNext,
          binding_header, llStep1, llStep2, llStep3, refresh, rvDevice, tvLabel, tvName,
          tvSwitchWifi);
    }
    // Converts the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
