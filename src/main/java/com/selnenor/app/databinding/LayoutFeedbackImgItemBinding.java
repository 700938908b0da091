/*
 * Binds one feedback image item: a FrameLayout holding the image, an add icon and a remove area.
 * inflate builds the tree, optionally attaches it to a parent, and passes the root to bind. bind
 * resolves img, img_add and layout_remove in that order and throws naming the first one missing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutFeedbackImgItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final FrameLayout layoutRemove;

  private LayoutFeedbackImgItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgAdd, @NonNull FrameLayout layoutRemove) {
    this.rootView = rootView;
    this.img = img;
    this.imgAdd = imgAdd;
    this.layoutRemove = layoutRemove;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching waits for addView, so the returned and
    // bound view is the item root.
    View root = inflater.inflate(R.layout.layout_feedback_img_item, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackImgItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.layout_remove;
      FrameLayout layoutRemove = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemove == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; the three children are passed in lookup
      // order.
      return new LayoutFeedbackImgItemBinding((FrameLayout) rootView, img, imgAdd, layoutRemove);
    }
    // Example: a missing img_add leaves id at R.id.img_add, so the message names img_add even
    // though img was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
