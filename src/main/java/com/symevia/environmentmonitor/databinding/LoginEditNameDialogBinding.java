/*
 * Binds the login_edit_name_dialog layout: a title, a name entry field, a divider view and a row
 * holding two buttons. inflate creates the tree, and bind resolves all six child ids in sequence,
 * throwing on the first that is absent. Every public field of a returned binding is therefore
 * non-null.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;

public final class LoginEditNameDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancleBut;

  @NonNull
  public final Button determineBut;

  @NonNull
  public final EditText edtName;

  /**
   * Typed as a plain View, so a view of any class in the layout can carry the line id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout twoButLayout;

  private LoginEditNameDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button cancleBut,
      @NonNull Button determineBut, @NonNull EditText edtName, @NonNull View line,
      @NonNull TextView title, @NonNull LinearLayout twoButLayout) {
    this.rootView = rootView;
    this.cancleBut = cancleBut;
    this.determineBut = determineBut;
    this.edtName = edtName;
    this.line = line;
    this.title = title;
    this.twoButLayout = twoButLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginEditNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller must add it to a container
    // or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginEditNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and attaching separately keeps the binding's root the
    // dialog layout rather than the parent, which inflate with attach set to true would return.
    View root = inflater.inflate(R.layout.login_edit_name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginEditNameDialogBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // Lookup order is cancleBut, determineBut, edt_name, line, title, twoButLayout. A layout
      // missing both edt_name and title reports edt_name.
      id = R.id.cancleBut;
      Button cancleBut = rootView.findViewById(id);
      if (cancleBut == null) {
        break missingId;
      }

      id = R.id.determineBut;
      Button determineBut = rootView.findViewById(id);
      if (determineBut == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.twoButLayout;
      LinearLayout twoButLayout = rootView.findViewById(id);
      if (twoButLayout == null) {
        break missingId;
      }

      // Requires a RelativeLayout root. The two buttons are found by id anywhere under it, not
      // only as children of twoButLayout.
      return new LoginEditNameDialogBinding((RelativeLayout) rootView, cancleBut, determineBut,
          edtName, line, title, twoButLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
