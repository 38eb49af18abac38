/*
 * Wraps the activity_my_idea layout, rooted in a LinearLayout, with typed references to two
 * TextViews, two EditTexts and the binding of an embedded header. bind resolves each view once, in
 * a fixed order, and throws if any is absent. inflate is a convenience that first builds the tree
 * from the layout resource.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;

public final class ActivityMyIdeaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView contact;

  /**
   * Built by HeaderLayoutBinding.bind from the view under R.id.header, so anything inside the
   * header is reached through this nested object.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final EditText idea;

  @NonNull
  public final EditText phone;

  private ActivityMyIdeaBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull TextView contact, @NonNull HeaderLayoutBinding header, @NonNull EditText idea,
      @NonNull EditText phone) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.contact = contact;
    this.header = header;
    this.idea = idea;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the inflated root, which bind needs.
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_my_idea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIdeaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = rootView.findViewById(id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View and checked for null before HeaderLayoutBinding.bind runs, so a
      // missing header is reported here by its own ID. An exception from the nested bind
      // propagates unchanged.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.idea;
      EditText idea = rootView.findViewById(id);
      if (idea == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      return new ActivityMyIdeaBinding((LinearLayout) rootView, confirm, contact, binding_header,
          idea, phone);
    }
    // Example: with confirm and contact present but no header, id is R.id.header at the break, and
    // the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
