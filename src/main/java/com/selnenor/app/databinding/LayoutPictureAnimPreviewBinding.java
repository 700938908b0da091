/*
 * Wraps layout_picture_anim_preview. inflate creates the tree, and bind fetches the single
 * required child, a SmoothImageView, then builds the binding with the LinearLayout root. The same
 * root object is stored twice, as rootView and as previewView.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.settings.widget.SmoothImageView;

public final class LayoutPictureAnimPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmoothImageView img;

  @NonNull
  public final LinearLayout previewView;

  private LayoutPictureAnimPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull SmoothImageView img, @NonNull LinearLayout previewView) {
    this.rootView = rootView;
    this.img = img;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPictureAnimPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPictureAnimPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params based on parent and
    // returns that root, not parent. When attachToParent is true the root is added by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_picture_anim_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPictureAnimPreviewBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.img;
      SmoothImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // previewView is the root itself, so it needs no lookup and can never be the missing view.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout previewView = (LinearLayout) rootView;

      return new LayoutPictureAnimPreviewBinding((LinearLayout) rootView, img, previewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
