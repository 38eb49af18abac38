/*
 * Binds the login_out_dialog layout, giving typed access to its title, message text, divider, and
 * the two buttons with their row. Both inflate overloads end in bind. bind walks the six ids in a
 * fixed order and stops at the first missing one, throwing with that id's resource name; on
 * success it wraps the RelativeLayout root.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;

public final class LoginOutDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancleBut;

  @NonNull
  public final Button determineBut;

  /**
   * Held as a plain View because only its presence under the id is checked, not its class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout twoButLayout;

  private LoginOutDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button cancleBut,
      @NonNull Button determineBut, @NonNull View line, @NonNull TextView msg,
      @NonNull TextView title, @NonNull LinearLayout twoButLayout) {
    this.rootView = rootView;
    this.cancleBut = cancleBut;
    this.determineBut = determineBut;
    this.line = line;
    this.msg = msg;
    this.title = title;
    this.twoButLayout = twoButLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginOutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated without attaching, so the returned view is this layout's own
    // root. Attachment is left to the addView call below.
    View root = inflater.inflate(R.layout.login_out_dialog, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOutDialogBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // The order of checks fixes which id an error reports: with cancleBut and msg both missing,
      // the message names cancleBut.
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

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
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

      // The cast to RelativeLayout fails at run time if the layout root is another type.
      return new LoginOutDialogBinding((RelativeLayout) rootView, cancleBut, determineBut, line,
          msg, title, twoButLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
