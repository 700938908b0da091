/*
 * Binds the item_mechanism_dot_step layout: a FrameLayout root holding a connecting line, a
 * LinearLayout for sub-items and a step title. Both inflate methods end in bind, which resolves
 * every view once, throws if one is absent, and stores the views in final fields that callers then
 * read directly.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemMechanismDotStepBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View connectLine;

  /**
   * Not looked up by id: bind sets this to the root view itself, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llSubItemsContainer;

  @NonNull
  public final TextView tvStepTitle;

  private ItemMechanismDotStepBinding(@NonNull FrameLayout rootView, @NonNull View connectLine,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout llSubItemsContainer,
      @NonNull TextView tvStepTitle) {
    this.rootView = rootView;
    this.connectLine = connectLine;
    this.flContainer = flContainer;
    this.llSubItemsContainer = llSubItemsContainer;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMechanismDotStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMechanismDotStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters because attachToRoot is false. Attaching happens by
    // hand below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_mechanism_dot_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMechanismDotStepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in this order and the first miss ends the block. With
      // ll_sub_items_container and tv_step_title both absent, the error names
      // ll_sub_items_container.
      id = R.id.connect_line;
      View connectLine = ViewBindings.findChildViewById(rootView, id);
      if (connectLine == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException rather than the
      // missing-view error.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.ll_sub_items_container;
      LinearLayout llSubItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSubItemsContainer == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      return new ItemMechanismDotStepBinding((FrameLayout) rootView, connectLine, flContainer,
          llSubItemsContainer, tvStepTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
