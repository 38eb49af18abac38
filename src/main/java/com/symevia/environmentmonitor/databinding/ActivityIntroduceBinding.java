/*
 * Wraps the activity_introduce layout, rooted in a LinearLayout, in an object holding typed
 * references to sixteen TextViews and a nested header binding. inflate builds the view tree and
 * hands it to bind. bind can also be called on a tree inflated elsewhere. It resolves every view
 * once, so later code reads fields instead of searching the tree again. Instances come only from
 * these static methods because the constructor is private.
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

public final class ActivityIntroduceBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to LinearLayout, so a tree with any
   * other root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView f2;

  @NonNull
  public final TextView f22;

  @NonNull
  public final TextView f3;

  @NonNull
  public final TextView f5;

  /**
   * Holds the subtree found under R.id.header, wrapped by HeaderLayoutBinding.bind rather than
   * stored as a bare View.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t11;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t22;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t33;

  @NonNull
  public final TextView t4;

  @NonNull
  public final TextView t44;

  @NonNull
  public final TextView t5;

  @NonNull
  public final TextView t53;

  @NonNull
  public final TextView t9;

  @NonNull
  public final TextView t93;

  /**
   * Receives only views that bind has already checked for null, and stores them as given without
   * doing any lookups of its own.
   */
  private ActivityIntroduceBinding(@NonNull LinearLayout rootView, @NonNull TextView f2,
      @NonNull TextView f22, @NonNull TextView f3, @NonNull TextView f5,
      @NonNull HeaderLayoutBinding header, @NonNull TextView t1, @NonNull TextView t11,
      @NonNull TextView t2, @NonNull TextView t22, @NonNull TextView t3, @NonNull TextView t33,
      @NonNull TextView t4, @NonNull TextView t44, @NonNull TextView t5, @NonNull TextView t53,
      @NonNull TextView t9, @NonNull TextView t93) {
    this.rootView = rootView;
    this.f2 = f2;
    this.f22 = f22;
    this.f3 = f3;
    this.f5 = f5;
    this.header = header;
    this.t1 = t1;
    this.t11 = t11;
    this.t2 = t2;
    this.t22 = t22;
    this.t3 = t3;
    this.t33 = t33;
    this.t4 = t4;
    this.t44 = t44;
    this.t5 = t5;
    this.t53 = t53;
    this.t9 = t9;
    this.t93 = t93;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and parent, when given, still supplies layout params. Attaching is done on the next
    // lines instead, so passing true for attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroduceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is overwritten before each lookup so that after a break it still holds the ID that
      // failed. Fields map to IDs as each step shows, e.g. f22 from R.id.f2_2 and t53 from
      // R.id.t_5_3.
      id = R.id.f2;
      TextView f2 = rootView.findViewById(id);
      if (f2 == null) {
        break missingId;
      }

      id = R.id.f2_2;
      TextView f22 = rootView.findViewById(id);
      if (f22 == null) {
        break missingId;
      }

      id = R.id.f3;
      TextView f3 = rootView.findViewById(id);
      if (f3 == null) {
        break missingId;
      }

      id = R.id.f5;
      TextView f5 = rootView.findViewById(id);
      if (f5 == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View and null-checked before HeaderLayoutBinding.bind wraps it, so a
      // missing header is reported by its own ID. Any exception from the nested bind passes
      // straight out of this method.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.t_1;
      TextView t1 = rootView.findViewById(id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t_1_1;
      TextView t11 = rootView.findViewById(id);
      if (t11 == null) {
        break missingId;
      }

      id = R.id.t_2;
      TextView t2 = rootView.findViewById(id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t_2_2;
      TextView t22 = rootView.findViewById(id);
      if (t22 == null) {
        break missingId;
      }

      id = R.id.t_3;
      TextView t3 = rootView.findViewById(id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.t_3_3;
      TextView t33 = rootView.findViewById(id);
      if (t33 == null) {
        break missingId;
      }

      id = R.id.t_4;
      TextView t4 = rootView.findViewById(id);
      if (t4 == null) {
        break missingId;
      }

      id = R.id.t_4_4;
      TextView t44 = rootView.findViewById(id);
      if (t44 == null) {
        break missingId;
      }

      id = R.id.t_5;
      TextView t5 = rootView.findViewById(id);
      if (t5 == null) {
        break missingId;
      }

      id = R.id.t_5_3;
      TextView t53 = rootView.findViewById(id);
      if (t53 == null) {
        break missingId;
      }

      id = R.id.t_9;
      TextView t9 = rootView.findViewById(id);
      if (t9 == null) {
        break missingId;
      }

      id = R.id.t_9_3;
      TextView t93 = rootView.findViewById(id);
      if (t93 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded.
      return new ActivityIntroduceBinding((LinearLayout) rootView, f2, f22, f3, f5, binding_header,
          t1, t11, t2, t22, t3, t33, t4, t44, t5, t53, t9, t93);
    }
    // Example: if the layout lacks t_3, the nine earlier lookups pass, id is left as R.id.t_3, and
    // the message ends in that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
