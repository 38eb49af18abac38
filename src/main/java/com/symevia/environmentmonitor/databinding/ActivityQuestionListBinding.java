/*
 * Wraps the activity_question_list layout, rooted in a LinearLayout, with typed references to its
 * header binding, a RecyclerView, a CommonTabLayout and a TextView. bind resolves the four entries
 * in order and throws on the first one missing. inflate builds the tree first and may attach it to
 * a parent. The binding only holds references; nothing here sets adapters, tabs or visibility.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;
import com.flyco.tablayout.CommonTabLayout;

public final class ActivityQuestionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CommonTabLayout tab;

  @NonNull
  public final TextView tvNoData;

  private ActivityQuestionListBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderLayoutBinding header, @NonNull RecyclerView rvList,
      @NonNull CommonTabLayout tab, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.header = header;
    this.rvList = rvList;
    this.tab = tab;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_question_list, parent, false);
    // Precondition: parent is non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is created only after the header view is confirmed present.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tab;
      CommonTabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only after header, rvList, tab and tvNoData were all found. The cast requires a
      // LinearLayout root.
      return new ActivityQuestionListBinding((LinearLayout) rootView, binding_header, rvList, tab,
          tvNoData);
    }
    // Example: if only tvNoData is missing, the first three lookups pass, id stays R.id.tvNoData,
    // and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
