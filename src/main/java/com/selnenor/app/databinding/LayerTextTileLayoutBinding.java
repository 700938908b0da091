/*
 * Binds the views of the layer_text_tile_layout resource into typed fields: a close image, a
 * ButtonView container, and title and content text views under a FrameLayout root. Both inflate
 * overloads end in bind, which resolves every child by id before building the object, so a
 * constructed binding never holds a null field.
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
import com.selnenor.app.manager.operation.layer.ui.view.ButtonView;

import androidx.viewbinding.ViewBindings;

public final class LayerTextTileLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnLayerClose;

  @NonNull
  public final ButtonView llBtnContainer;

  @NonNull
  public final TextView tvLayerContent;

  @NonNull
  public final TextView tvLayerTitle;

  private LayerTextTileLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnLayerClose, @NonNull ButtonView llBtnContainer,
      @NonNull TextView tvLayerContent, @NonNull TextView tvLayerTitle) {
    this.rootView = rootView;
    this.btnLayerClose = btnLayerClose;
    this.llBtnContainer = llBtnContainer;
    this.tvLayerContent = tvLayerContent;
    this.tvLayerTitle = tvLayerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerTextTileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerTextTileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below, and when attachToParent is true a null parent fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.layer_text_tile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerTextTileLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the missing view.
    int id;
    // Lookups run in field order, so if several views are absent only the first one is named in
    // the error: btn_layer_close is reported before tv_layer_title.
    missingId: {
      id = R.id.btn_layer_close;
      ImageView btnLayerClose = ViewBindings.findChildViewById(rootView, id);
      if (btnLayerClose == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      ButtonView llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.tv_layer_content;
      TextView tvLayerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLayerContent == null) {
        break missingId;
      }

      id = R.id.tv_layer_title;
      TextView tvLayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLayerTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new LayerTextTileLayoutBinding((FrameLayout) rootView, btnLayerClose, llBtnContainer,
          tvLayerContent, tvLayerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
