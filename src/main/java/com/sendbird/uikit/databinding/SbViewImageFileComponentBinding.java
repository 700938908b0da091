/*
 * Binds the image file component layout, giving direct access to the rounded thumbnail and its
 * icon and overlay images. inflate creates the layout and forwards its root to bind, which checks
 * the three image children in order and then builds the binding. The root is stored twice, once
 * privately for getRoot and once as the public root field; both refer to the same ConstraintLayout
 * instance.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerView;

import androidx.viewbinding.ViewBindings;

public final class SbViewImageFileComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerView ivThumbnail;

  @NonNull
  public final AppCompatImageView ivThumbnailIcon;

  @NonNull
  public final AppCompatImageView ivThumbnailOverlay;

  /**
   * Same object as rootView; it needs no lookup because it is the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout root;

  private SbViewImageFileComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerView ivThumbnail, @NonNull AppCompatImageView ivThumbnailIcon,
      @NonNull AppCompatImageView ivThumbnailOverlay, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.ivThumbnailIcon = ivThumbnailIcon;
    this.ivThumbnailOverlay = ivThumbnailOverlay;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbViewImageFileComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbViewImageFileComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the returned view is the layout root; the parent, when
    // present, supplies layout params.
    View root = inflater.inflate(R.layout.sb_view_image_file_component, parent, false);
    // parent must not be null here, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbViewImageFileComponentBinding bind(@NonNull View rootView) {
    // Remembers the id under lookup so a failure reports the right view.
    int id;
    missingId: {
      id = R.id.ivThumbnail;
      RoundCornerView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ivThumbnailIcon;
      AppCompatImageView ivThumbnailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailIcon == null) {
        break missingId;
      }

      id = R.id.ivThumbnailOverlay;
      AppCompatImageView ivThumbnailOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailOverlay == null) {
        break missingId;
      }

      // A cast, not a search, so it cannot fail the missing-id check; a non-ConstraintLayout root
      // throws ClassCastException instead.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new SbViewImageFileComponentBinding((ConstraintLayout) rootView, ivThumbnail,
          ivThumbnailIcon, ivThumbnailOverlay, root);
    }
    // Reached only after a failed lookup; the resource name of the last attempted id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
