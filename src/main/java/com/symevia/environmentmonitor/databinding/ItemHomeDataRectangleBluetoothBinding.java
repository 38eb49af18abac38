/*
 * Gives typed access to the views of the item_home_data_rectangle_bluetooth layout through the
 * AndroidX ViewBinding contract. Callers either inflate the layout through one of the two inflate
 * methods, which pass the new root on to bind, or call bind directly on a tree already inflated
 * from that layout. bind looks up each child by its R.id and stops at the first one that is
 * absent. It calls the private constructor only after every lookup succeeds, so an instance always
 * holds a reference for every field. The object keeps no other state.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;

public final class ItemHomeDataRectangleBluetoothBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind casts the view it is given to LinearLayout,
   * so a tree whose top element is another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bB;

  @NonNull
  public final RelativeLayout boLayout;

  @NonNull
  public final RelativeLayout delete;

  @NonNull
  public final EditText equipmentName;

  @NonNull
  public final TextView hchoName;

  @NonNull
  public final TextView hchoValue;

  @NonNull
  public final TextView hourName;

  @NonNull
  public final TextView hourValue;

  @NonNull
  public final ImageView i1;

  @NonNull
  public final LinearLayout llDevstate;

  @NonNull
  public final CardView main;

  @NonNull
  public final RelativeLayout modifyName;

  @NonNull
  public final LinearLayout oneLine;

  @NonNull
  public final TextView p1;

  @NonNull
  public final TextView p2;

  @NonNull
  public final TextView p3;

  @NonNull
  public final TextView p4;

  @NonNull
  public final TextView p5;

  @NonNull
  public final TextView pm25Name;

  @NonNull
  public final TextView pm25Value;

  @NonNull
  public final View round;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final LinearLayout title2;

  @NonNull
  public final TextView tvDevstate;

  @NonNull
  public final View viewDevstate;

  /**
   * Private, so bind is the only way to create an instance and no field can be stored without
   * first passing its null check.
   */
  private ItemHomeDataRectangleBluetoothBinding(@NonNull LinearLayout rootView, @NonNull View bB,
      @NonNull RelativeLayout boLayout, @NonNull RelativeLayout delete,
      @NonNull EditText equipmentName, @NonNull TextView hchoName, @NonNull TextView hchoValue,
      @NonNull TextView hourName, @NonNull TextView hourValue, @NonNull ImageView i1,
      @NonNull LinearLayout llDevstate, @NonNull CardView main, @NonNull RelativeLayout modifyName,
      @NonNull LinearLayout oneLine, @NonNull TextView p1, @NonNull TextView p2, @NonNull TextView p3,
      @NonNull TextView p4, @NonNull TextView p5, @NonNull TextView pm25Name,
      @NonNull TextView pm25Value, @NonNull View round, @NonNull RelativeLayout title,
      @NonNull LinearLayout title2, @NonNull TextView tvDevstate, @NonNull View viewDevstate) {
    this.rootView = rootView;
    this.bB = bB;
    this.boLayout = boLayout;
    this.delete = delete;
    this.equipmentName = equipmentName;
    this.hchoName = hchoName;
    this.hchoValue = hchoValue;
    this.hourName = hourName;
    this.hourValue = hourValue;
    this.i1 = i1;
    this.llDevstate = llDevstate;
    this.main = main;
    this.modifyName = modifyName;
    this.oneLine = oneLine;
    this.p1 = p1;
    this.p2 = p2;
    this.p3 = p3;
    this.p4 = p4;
    this.p5 = p5;
    this.pm25Name = pm25Name;
    this.pm25Value = pm25Value;
    this.round = round;
    this.title = title;
    this.title2 = title2;
    this.tvDevstate = tvDevstate;
    this.viewDevstate = viewDevstate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view that was given to bind, not a new one.
    return rootView;
  }

  @NonNull
  public static ItemHomeDataRectangleBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDataRectangleBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build the root's layout params from it;
    // attachment is false here and done by hand below, so root is the item view itself and not the
    // parent.
    View root = inflater.inflate(R.layout.item_home_data_rectangle_bluetooth, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // with false, a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view still throws even though root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemHomeDataRectangleBluetoothBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A labelled block used as a jump target: each failed lookup breaks out to the error code
    // after it, and a full pass returns from inside, so the throw is reached only on failure.
    missingId: {
      id = R.id.b_b;
      // findViewById searches rootView and its descendants; the typed lookups below also throw
      // ClassCastException if a view with that ID is of another class.
      View bB = rootView.findViewById(id);
      if (bB == null) {
        break missingId;
      }

      id = R.id.bo_layout;
      RelativeLayout boLayout = (RelativeLayout) rootView.findViewById(id);
      if (boLayout == null) {
        break missingId;
      }

      id = R.id.delete;
      RelativeLayout delete = (RelativeLayout) rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.equipment_name;
      EditText equipmentName = (EditText) rootView.findViewById(id);
      if (equipmentName == null) {
        break missingId;
      }

      id = R.id.hcho_name;
      TextView hchoName = (TextView) rootView.findViewById(id);
      if (hchoName == null) {
        break missingId;
      }

      id = R.id.hcho_value;
      TextView hchoValue = (TextView) rootView.findViewById(id);
      if (hchoValue == null) {
        break missingId;
      }

      id = R.id.hour_name;
      TextView hourName = (TextView) rootView.findViewById(id);
      if (hourName == null) {
        break missingId;
      }

      id = R.id.hour_value;
      TextView hourValue = (TextView) rootView.findViewById(id);
      if (hourValue == null) {
        break missingId;
      }

      id = R.id.i1;
      ImageView i1 = (ImageView) rootView.findViewById(id);
      if (i1 == null) {
        break missingId;
      }

      id = R.id.ll_devstate;
      LinearLayout llDevstate = (LinearLayout) rootView.findViewById(id);
      if (llDevstate == null) {
        break missingId;
      }

      id = R.id.main;
      CardView main = (CardView) rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.modify_name;
      RelativeLayout modifyName = (RelativeLayout) rootView.findViewById(id);
      if (modifyName == null) {
        break missingId;
      }

      id = R.id.one_line;
      LinearLayout oneLine = (LinearLayout) rootView.findViewById(id);
      if (oneLine == null) {
        break missingId;
      }

      id = R.id.p1;
      TextView p1 = (TextView) rootView.findViewById(id);
      if (p1 == null) {
        break missingId;
      }

      id = R.id.p2;
      TextView p2 = (TextView) rootView.findViewById(id);
      if (p2 == null) {
        break missingId;
      }

      id = R.id.p3;
      TextView p3 = (TextView) rootView.findViewById(id);
      if (p3 == null) {
        break missingId;
      }

      id = R.id.p4;
      TextView p4 = (TextView) rootView.findViewById(id);
      if (p4 == null) {
        break missingId;
      }

      id = R.id.p5;
      TextView p5 = (TextView) rootView.findViewById(id);
      if (p5 == null) {
        break missingId;
      }

      id = R.id.pm25_name;
      TextView pm25Name = (TextView) rootView.findViewById(id);
      if (pm25Name == null) {
        break missingId;
      }

      id = R.id.pm25_value;
      TextView pm25Value = (TextView) rootView.findViewById(id);
      if (pm25Value == null) {
        break missingId;
      }

      id = R.id.round;
      View round = rootView.findViewById(id);
      if (round == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = (RelativeLayout) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      LinearLayout title2 = (LinearLayout) rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tv_devstate;
      TextView tvDevstate = (TextView) rootView.findViewById(id);
      if (tvDevstate == null) {
        break missingId;
      }

      id = R.id.view_devstate;
      View viewDevstate = rootView.findViewById(id);
      if (viewDevstate == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so the constructor never sees a null
      // argument.
      return new ItemHomeDataRectangleBluetoothBinding((LinearLayout) rootView, bB, boLayout,
          delete, equipmentName, hchoName, hchoValue, hourName, hourValue, i1, llDevstate, main,
          modifyName, oneLine, p1, p2, p3, p4, p5, pm25Name, pm25Value, round, title, title2,
          tvDevstate, viewDevstate);
    }
    // Example: if the layout lacked hcho_value, the first five lookups pass and the sixth breaks
    // out with id equal to R.id.hcho_value, which getResourceName turns into a name of the form
    // package:id/hcho_value.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
