/*
 * Maps the views of the item_home_data_square layout onto a final binding object that implements
 * ViewBinding. The two inflate overloads create the tree from R.layout.item_home_data_square and
 * finish by calling bind. bind is also usable on its own for a tree inflated elsewhere. It runs
 * one findViewById per field in a fixed order, aborts with a NullPointerException naming the first
 * ID it cannot find, and otherwise passes every found view to the private constructor. Because
 * construction happens only after all lookups pass, code holding an instance can use any field
 * without a null check.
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

public final class ItemHomeDataSquareBinding implements ViewBinding {
  /**
   * The object handed to bind, kept as the binding's root; bind casts it to LinearLayout, so the
   * layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are final and filled once by the constructor; bind guarantees none of them is
   * null.
   */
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
  public final TextView humName;

  @NonNull
  public final TextView humValue;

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
  public final TextView pm25Name;

  @NonNull
  public final TextView pm25Value;

  @NonNull
  public final View round;

  @NonNull
  public final TextView tempName;

  @NonNull
  public final TextView tempValue;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final LinearLayout title2;

  @NonNull
  public final TextView tvDevstate;

  @NonNull
  public final TextView tvElectric;

  @NonNull
  public final View viewDevstate;

  /**
   * Kept private so instances come only from bind, which checks each argument before this call.
   */
  private ItemHomeDataSquareBinding(@NonNull LinearLayout rootView, @NonNull View bB,
      @NonNull RelativeLayout boLayout, @NonNull RelativeLayout delete,
      @NonNull EditText equipmentName, @NonNull TextView hchoName, @NonNull TextView hchoValue,
      @NonNull TextView humName, @NonNull TextView humValue, @NonNull ImageView i1,
      @NonNull LinearLayout llDevstate, @NonNull CardView main, @NonNull RelativeLayout modifyName,
      @NonNull LinearLayout oneLine, @NonNull TextView p1, @NonNull TextView p2, @NonNull TextView p3,
      @NonNull TextView p4, @NonNull TextView pm25Name, @NonNull TextView pm25Value,
      @NonNull View round, @NonNull TextView tempName, @NonNull TextView tempValue,
      @NonNull RelativeLayout title, @NonNull LinearLayout title2, @NonNull TextView tvDevstate,
      @NonNull TextView tvElectric, @NonNull View viewDevstate) {
    this.rootView = rootView;
    this.bB = bB;
    this.boLayout = boLayout;
    this.delete = delete;
    this.equipmentName = equipmentName;
    this.hchoName = hchoName;
    this.hchoValue = hchoValue;
    this.humName = humName;
    this.humValue = humValue;
    this.i1 = i1;
    this.llDevstate = llDevstate;
    this.main = main;
    this.modifyName = modifyName;
    this.oneLine = oneLine;
    this.p1 = p1;
    this.p2 = p2;
    this.p3 = p3;
    this.p4 = p4;
    this.pm25Name = pm25Name;
    this.pm25Value = pm25Value;
    this.round = round;
    this.tempName = tempName;
    this.tempValue = tempValue;
    this.title = title;
    this.title2 = title2;
    this.tvDevstate = tvDevstate;
    this.tvElectric = tvElectric;
    this.viewDevstate = viewDevstate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the bound tree's top view itself; no new view is made.
    return rootView;
  }

  @NonNull
  public static ItemHomeDataSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDataSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so LayoutInflater returns the item root itself; a non-null parent is
    // used only to create its layout params.
    View root = inflater.inflate(R.layout.item_home_data_square, parent, false);
    // If attachToParent is true with a null parent, addView throws NullPointerException; callers
    // that attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the exception comes with root
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static ItemHomeDataSquareBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Break target for all the null checks: leaving the block early skips the return and falls
    // through to the error code, with id naming the failed lookup.
    missingId: {
      id = R.id.b_b;
      // No cast on this lookup, since the field is a plain View; the casts on the typed lookups
      // below throw ClassCastException if the view under that ID has another class.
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

      id = R.id.hum_name;
      TextView humName = (TextView) rootView.findViewById(id);
      if (humName == null) {
        break missingId;
      }

      id = R.id.hum_value;
      TextView humValue = (TextView) rootView.findViewById(id);
      if (humValue == null) {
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

      id = R.id.temp_name;
      TextView tempName = (TextView) rootView.findViewById(id);
      if (tempName == null) {
        break missingId;
      }

      // Example: in a layout lacking temp_value, the 21 lookups before this one pass and this one
      // breaks out with id equal to R.id.temp_value; if hum_value were also missing, only
      // hum_value would be reported because it is looked up first.
      id = R.id.temp_value;
      TextView tempValue = (TextView) rootView.findViewById(id);
      if (tempValue == null) {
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

      id = R.id.tv_electric;
      TextView tvElectric = (TextView) rootView.findViewById(id);
      if (tvElectric == null) {
        break missingId;
      }

      id = R.id.view_devstate;
      View viewDevstate = rootView.findViewById(id);
      if (viewDevstate == null) {
        break missingId;
      }

      // Reached only when all lookups found a view; the cast of rootView can still throw if the
      // top element is not a LinearLayout.
      return new ItemHomeDataSquareBinding((LinearLayout) rootView, bB, boLayout, delete,
          equipmentName, hchoName, hchoValue, humName, humValue, i1, llDevstate, main, modifyName,
          oneLine, p1, p2, p3, p4, pm25Name, pm25Value, round, tempName, tempValue, title, title2,
          tvDevstate, tvElectric, viewDevstate);
    }
    // getResourceName turns the failed id into a name of the form package:id/entry, e.g. ending in
    // id/temp_value for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
