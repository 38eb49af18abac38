/*
 * Binds the views of the dialog_update layout to typed fields, so callers need no lookups of their
 * own. Either inflate overload builds the layout and passes its root to bind. bind finds four
 * TextViews by id in a fixed order and throws on the first one that is absent. An instance only
 * holds these references, and getRoot returns the same view that bind received.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goDown;

  @NonNull
  public final TextView newup;

  @NonNull
  public final TextView noDown;

  @NonNull
  public final TextView vers;

  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView goDown,
      @NonNull TextView newup, @NonNull TextView noDown, @NonNull TextView vers) {
    this.rootView = rootView;
    this.goDown = goDown;
    this.newup = newup;
    this.noDown = noDown;
    this.vers = vers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters for the root from it, while false
    // keeps the root detached so that the add below runs only when asked; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.go_down;
      TextView goDown = rootView.findViewById(id);
      if (goDown == null) {
        break missingId;
      }

      id = R.id.newup;
      TextView newup = rootView.findViewById(id);
      if (newup == null) {
        break missingId;
      }

      id = R.id.no_down;
      TextView noDown = rootView.findViewById(id);
      if (noDown == null) {
        break missingId;
      }

      id = R.id.vers;
      TextView vers = rootView.findViewById(id);
      if (vers == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout; another root type fails here with a
      // ClassCastException even after all four views are found.
      return new DialogUpdateBinding((LinearLayout) rootView, goDown, newup, noDown, vers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
