/*
 * Gives typed access to the four required children of item_label_value under a ConstraintLayout
 * root. inflate creates the layout and delegates to bind. bind looks up ivEdit, switchRight,
 * tvLeftTop and tvRightTop in that order and builds the binding only when all four are found;
 * otherwise it throws with the name of the first missing id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Binds item_label_value, which mixes platform and app widgets: an edit ImageView, a SelnenorSwitch,
 * a DashTextView and a RoundTextView.
 */
public final class ItemLabelValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  /**
   * These field types require the views with these ids to be SelnenorSwitch, DashTextView and
   * RoundTextView instances or their subclasses; a plain platform view under the same id fails the
   * typed assignment in bind.
   */
  @NonNull
  public final SelnenorSwitch switchRight;

  @NonNull
  public final DashTextView tvLeftTop;

  @NonNull
  public final RoundTextView tvRightTop;

  private ItemLabelValueBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEdit,
      @NonNull SelnenorSwitch switchRight, @NonNull DashTextView tvLeftTop,
      @NonNull RoundTextView tvRightTop) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.switchRight = switchRight;
    this.tvLeftTop = tvLeftTop;
    this.tvRightTop = tvRightTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and its layout attributes have no parent
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_label_value, parent, false);
    // Manual attachment keeps the View passed to bind as the layout root; when attachToParent is
    // true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelValueBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.switchRight;
      SelnenorSwitch switchRight = ViewBindings.findChildViewById(rootView, id);
      if (switchRight == null) {
        break missingId;
      }

      id = R.id.tvLeftTop;
      DashTextView tvLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTop == null) {
        break missingId;
      }

      id = R.id.tvRightTop;
      RoundTextView tvRightTop = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTop == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast fails unless the layout root is
      // a ConstraintLayout.
      return new ItemLabelValueBinding((ConstraintLayout) rootView, ivEdit, switchRight, tvLeftTop,
          tvRightTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
