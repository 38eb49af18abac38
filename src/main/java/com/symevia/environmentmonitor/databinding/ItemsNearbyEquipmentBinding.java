/*
 * Binds a nearby-equipment row from items_nearby_equipment, exposing its flag image and the
 * equipment name text. inflate builds the tree and optionally attaches it. bind then resolves
 * img_flag and tv_nearby_equipment_name under the root; a missing one stops binding with an
 * exception naming its resource id.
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

public final class ItemsNearbyEquipmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final TextView tvNearbyEquipmentName;

  private ItemsNearbyEquipmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgFlag,
      @NonNull TextView tvNearbyEquipmentName) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.tvNearbyEquipmentName = tvNearbyEquipmentName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsNearbyEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached, so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsNearbyEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and attached afterwards, so the binding's root is the
    // row itself rather than the parent, which inflate with attach set to true would return.
    View root = inflater.inflate(R.layout.items_nearby_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsNearbyEquipmentBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // img_flag is checked first, so it is the id reported when both views are absent.
      id = R.id.img_flag;
      ImageView imgFlag = rootView.findViewById(id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.tv_nearby_equipment_name;
      TextView tvNearbyEquipmentName = rootView.findViewById(id);
      if (tvNearbyEquipmentName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for the cast to hold.
      return new ItemsNearbyEquipmentBinding((RelativeLayout) rootView, imgFlag,
          tvNearbyEquipmentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
