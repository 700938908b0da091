/*
 * Binds the kingzone entry layout to a FrameLayout root holding a corner image, an icon image and
 * a title text. inflate builds the view tree from the layout resource and passes it to bind. bind
 * finds the three children by ID in order and fails on the first one absent, so a returned binding
 * never has an unset field.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterHomeKingzoneNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cornerIv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView titleTv;

  private AdapterHomeKingzoneNewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cornerIv, @NonNull ImageView iconIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cornerIv = cornerIv;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeKingzoneNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params until someone attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeKingzoneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below, and a true attachToParent with a null parent cannot
    // be honoured.
    View root = inflater.inflate(R.layout.adapter_home_kingzone_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeKingzoneNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so when cornerIv is found but iconIv is not, the error
    // names iconIv.
    missingId: {
      id = R.id.cornerIv;
      ImageView cornerIv = ViewBindings.findChildViewById(rootView, id);
      if (cornerIv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root class throws
      // ClassCastException here even after all children were found.
      return new AdapterHomeKingzoneNewBinding((FrameLayout) rootView, cornerIv, iconIv, titleTv);
    }
    // getResourceName turns the failing ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
