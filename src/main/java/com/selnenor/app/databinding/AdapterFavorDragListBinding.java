/*
 * Binds a draggable favorites row with delete, drag and top icons plus symbol, type and margin
 * text. The LinearLayout root is exposed both through getRoot and through the itemView field. bind
 * fills six children by lookup and itemView by a cast of the root before building the object.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

/**
 * Binding for {@code adapter_favor_drag_list.xml}; keys view fields by R.ViewIds ids.
 */
public final class AdapterFavorDragListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView deleteIv;

  public final ImageView dragIv;

  /**
   * Refers to the root view, the same object that getRoot returns.
   */
  public final LinearLayout itemView;

  public final TextView marginTv;

  public final TextView symbolTv;

  public final ImageView topIv;

  public final TextView typeTv;

  private AdapterFavorDragListBinding(LinearLayout rootView, ImageView deleteIv, ImageView dragIv,
      LinearLayout itemView, TextView marginTv, TextView symbolTv, ImageView topIv, TextView typeTv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.dragIv = dragIv;
    this.itemView = itemView;
    this.marginTv = marginTv;
    this.symbolTv = symbolTv;
    this.topIv = topIv;
    this.typeTv = typeTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterFavorDragListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, addView fails after inflation has already run.
   */
  public static AdapterFavorDragListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_favor_drag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterFavorDragListBinding bind(View rootView) {
    int id;
    // Order matters only for the error: if both dragIv and typeTv are missing, dragIv is reported
    // because it is searched first.
    missingId: {
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.dragIv;
      ImageView dragIv = ViewBindings.findChildViewById(rootView, id);
      if (dragIv == null) {
        break missingId;
      }

      // The cast does not change id, so a wrong root type is reported as ClassCastException, not
      // through the missing-id path.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.marginTv;
      TextView marginTv = ViewBindings.findChildViewById(rootView, id);
      if (marginTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.topIv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // rootView is cast again here; both casts see the same object, so itemView and the root
      // field end up identical.
      return new AdapterFavorDragListBinding((LinearLayout) rootView, deleteIv, dragIv, itemView,
          marginTv, symbolTv, topIv, typeTv);
    }
    // Missing identifier
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
