/*
 * Binds an image layer layout: a FrameLayout root holding a MaterialCardView container, the image
 * content, a close ImageView and a ButtonView. Callers either use inflate, which loads the layout
 * detached, optionally adds it to a parent and calls bind, or call bind directly on an existing
 * root. bind resolves the four children in a fixed order. It either builds the holder of final
 * references or throws a NullPointerException naming the first missing id.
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

import com.google.android.material.card.MaterialCardView;
import com.selnenor.app.R;
import com.selnenor.app.manager.operation.layer.ui.view.ButtonView;

import androidx.viewbinding.ViewBindings;

public final class LayerImageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnLayerClose;

  @NonNull
  public final ImageView ivImageContent;

  @NonNull
  public final MaterialCardView layerContainer;

  @NonNull
  public final ButtonView llBtnContainer;

  private LayerImageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnLayerClose, @NonNull ImageView ivImageContent,
      @NonNull MaterialCardView layerContainer, @NonNull ButtonView llBtnContainer) {
    this.rootView = rootView;
    this.btnLayerClose = btnLayerClose;
    this.ivImageContent = ivImageContent;
    this.layerContainer = layerContainer;
    this.llBtnContainer = llBtnContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and parent only lets the inflater compute layout params. The
    // attach below is separate so that bind gets the layout's own root.
    View root = inflater.inflate(R.layout.layer_image_layout, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerImageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_layer_close;
      ImageView btnLayerClose = ViewBindings.findChildViewById(rootView, id);
      if (btnLayerClose == null) {
        break missingId;
      }

      id = R.id.iv_image_content;
      ImageView ivImageContent = ViewBindings.findChildViewById(rootView, id);
      if (ivImageContent == null) {
        break missingId;
      }

      id = R.id.layer_container;
      MaterialCardView layerContainer = ViewBindings.findChildViewById(rootView, id);
      if (layerContainer == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      // The result is cast to ButtonView on assignment, so the view under ll_btn_container must be
      // that class, not just any layout, or a ClassCastException is thrown.
      ButtonView llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      // A root other than a FrameLayout throws a ClassCastException here, after all four lookups
      // have passed.
      return new LayerImageLayoutBinding((FrameLayout) rootView, btnLayerClose, ivImageContent,
          layerContainer, llBtnContainer);
    }
    // id still holds the last value assigned before the break, so a missing layer_container is
    // reported by name even when both ImageViews were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
