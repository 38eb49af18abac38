/*
 * Binds the item_home_data_rectangle_other layout to a final object with one typed, non-null field
 * per child view that carries an ID. inflate builds the view tree and hands it to bind. bind,
 * which can also be called on an existing tree, resolves the IDs one after another. On the first
 * missing ID it throws, naming that resource; otherwise it builds the object through the private
 * constructor. getRoot then gives back the LinearLayout at the top of the tree.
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

public final class ItemHomeDataRectangleOtherBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts its argument to that type when building the object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View, so bind applies no cast to this lookup and accepts any view class under this ID.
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
  public final ImageView i1;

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
  public final TextView promptText;

  @NonNull
  public final View round;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final LinearLayout title2;

  /**
   * Reachable only from bind, so every argument has already been checked against null.
   */
  private ItemHomeDataRectangleOtherBinding(@NonNull LinearLayout rootView, @NonNull View bB,
      @NonNull RelativeLayout boLayout, @NonNull RelativeLayout delete,
      @NonNull EditText equipmentName, @NonNull TextView hchoName, @NonNull TextView hchoValue,
      @NonNull ImageView i1, @NonNull CardView main, @NonNull RelativeLayout modifyName,
      @NonNull LinearLayout oneLine, @NonNull TextView p1, @NonNull TextView p2,
      @NonNull TextView p3, @NonNull TextView p4, @NonNull TextView pm25Name,
      @NonNull TextView pm25Value, @NonNull TextView promptText, @NonNull View round,
      @NonNull RelativeLayout title, @NonNull LinearLayout title2) {
    this.rootView = rootView;
    this.bB = bB;
    this.boLayout = boLayout;
    this.delete = delete;
    this.equipmentName = equipmentName;
    this.hchoName = hchoName;
    this.hchoValue = hchoValue;
    this.i1 = i1;
    this.main = main;
    this.modifyName = modifyName;
    this.oneLine = oneLine;
    this.p1 = p1;
    this.p2 = p2;
    this.p3 = p3;
    this.p4 = p4;
    this.pm25Name = pm25Name;
    this.pm25Value = pm25Value;
    this.promptText = promptText;
    this.round = round;
    this.title = title;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same reference that bind received, so changes made through it show in the live tree.
    return rootView;
  }

  @NonNull
  public static ItemHomeDataRectangleOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDataRectangleOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching and makes it return the inflated root,
    // while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_home_data_rectangle_other, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attached root is bound afterwards, so a failed bind leaves it added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemHomeDataRectangleOtherBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every null check below jumps past the return to the code after this block, which reports
    // whichever ID was assigned last.
    missingId: {
      id = R.id.b_b;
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

      id = R.id.i1;
      // Each cast like this one fails with ClassCastException if the view found under the ID is
      // not of the expected class, before the null check runs.
      ImageView i1 = (ImageView) rootView.findViewById(id);
      if (i1 == null) {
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

      // Lookups go in ID name order, so when several views are missing, only the first in that
      // order is named, e.g. prompt_text is reported before title2.
      id = R.id.prompt_text;
      TextView promptText = (TextView) rootView.findViewById(id);
      if (promptText == null) {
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

      // Runs only after all lookups succeed; the cast of rootView is the last thing that can fail.
      return new ItemHomeDataRectangleOtherBinding((LinearLayout) rootView, bB, boLayout, delete,
          equipmentName, hchoName, hchoValue, i1, main, modifyName, oneLine, p1, p2, p3, p4,
          pm25Name, pm25Value, promptText, round, title, title2);
    }
    // getResourceName converts the numeric id into a readable package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding; no object is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
