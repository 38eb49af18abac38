/*
 * Gives access to the root and the one required child, rl_nearby_equipment_back, of the
 * items_nearby_noequipment layout. inflate creates the view tree and passes it to bind, which
 * either finds that child or throws naming its id.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;

public final class ItemsNearbyNoequipmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlNearbyEquipmentBack;

  private ItemsNearbyNoequipmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlNearbyEquipmentBack) {
    this.rootView = rootView;
    this.rlNearbyEquipmentBack = rlNearbyEquipmentBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsNearbyNoequipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsNearbyNoequipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned root as this layout's RelativeLayout rather than the
    // parent. addView below attaches it only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.items_nearby_noequipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsNearbyNoequipmentBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.rl_nearby_equipment_back;
      // findViewById also checks the view it is called on, so the root itself would match if it
      // carried this id.
      RelativeLayout rlNearbyEquipmentBack = rootView.findViewById(id);
      if (rlNearbyEquipmentBack == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a RelativeLayout.
      return new ItemsNearbyNoequipmentBinding((RelativeLayout) rootView, rlNearbyEquipmentBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
