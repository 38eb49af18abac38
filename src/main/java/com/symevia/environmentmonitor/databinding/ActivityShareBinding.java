/*
 * Binds the activity_share layout, whose root is a LinearLayout rather than a ConstraintLayout. It
 * exposes the header as a nested HeaderLayoutBinding, text views for mac_id and mac_name, an image
 * view for qrcode_image, and the text views share and text. inflate builds the tree and hands its
 * root to bind, which resolves the six ids in order and throws a NullPointerException naming the
 * first one absent.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;

public final class ActivityShareBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so getRoot returns a LinearLayout and bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final TextView macId;

  @NonNull
  public final TextView macName;

  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView text;

  private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull HeaderLayoutBinding header,
      @NonNull TextView macId, @NonNull TextView macName, @NonNull ImageView qrcodeImage,
      @NonNull TextView share, @NonNull TextView text) {
    this.rootView = rootView;
    this.header = header;
    this.macId = macId;
    this.macName = macName;
    this.qrcodeImage = qrcodeImage;
    this.share = share;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the result, while a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Reached only after the header null check, so the nested bind never gets null; only the
      // nested binding is kept.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.mac_id;
      // mac_id and mac_name are both TextViews, so swapping their ids or arguments would compile
      // but cross the two fields.
      TextView macId = rootView.findViewById(id);
      if (macId == null) {
        break missingId;
      }

      id = R.id.mac_name;
      TextView macName = rootView.findViewById(id);
      if (macName == null) {
        break missingId;
      }

      id = R.id.qrcode_image;
      ImageView qrcodeImage = rootView.findViewById(id);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root of another class, such as a
      // ConstraintLayout.
      return new ActivityShareBinding((LinearLayout) rootView, binding_header, macId, macName,
          qrcodeImage, share, text);
    }
    // For example, if only qrcode_image is absent, the message ends in id/qrcode_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
