/*
 * Holds typed references to six child views of R.layout.layout_bottom_menu_item under a
 * ConstraintLayout root: two image views, three RoundTextView widgets and a text view. inflate
 * loads the layout and calls bind, which finds each child by id in field order and passes them
 * with the root to the private constructor. If any id is not found, bind throws
 * NullPointerException naming it.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutBottomMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEditIcon;

  @NonNull
  public final ImageView ivMenuItemIcon;

  /**
   * Typed as RoundTextView, the same class as tvBadgeSum and tvBadgeSum1, so the three are told
   * apart only by the id each was found under.
   */
  @NonNull
  public final RoundTextView ivMenuItemNew;

  @NonNull
  public final RoundTextView tvBadgeSum;

  @NonNull
  public final RoundTextView tvBadgeSum1;

  @NonNull
  public final TextView tvMenuItemTitle;

  private LayoutBottomMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEditIcon, @NonNull ImageView ivMenuItemIcon,
      @NonNull RoundTextView ivMenuItemNew, @NonNull RoundTextView tvBadgeSum,
      @NonNull RoundTextView tvBadgeSum1, @NonNull TextView tvMenuItemTitle) {
    this.rootView = rootView;
    this.ivEditIcon = ivEditIcon;
    this.ivMenuItemIcon = ivMenuItemIcon;
    this.ivMenuItemNew = ivMenuItemNew;
    this.tvBadgeSum = tvBadgeSum;
    this.tvBadgeSum1 = tvBadgeSum1;
    this.tvMenuItemTitle = tvMenuItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attaching happens below, so true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_bottom_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to the id it searched for; with tvBadgeSum absent,
    // the message names that id, and tvBadgeSum1 and tv_menu_item_title are never searched.
    missingId: {
      id = R.id.iv_edit_icon;
      ImageView ivEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEditIcon == null) {
        break missingId;
      }

      id = R.id.iv_menu_item_icon;
      ImageView ivMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuItemIcon == null) {
        break missingId;
      }

      id = R.id.iv_menu_item_new;
      RoundTextView ivMenuItemNew = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuItemNew == null) {
        break missingId;
      }

      id = R.id.tvBadgeSum;
      RoundTextView tvBadgeSum = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeSum == null) {
        break missingId;
      }

      id = R.id.tvBadgeSum1;
      RoundTextView tvBadgeSum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeSum1 == null) {
        break missingId;
      }

      id = R.id.tv_menu_item_title;
      TextView tvMenuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItemTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six lookups; a root of another class then
      // throws ClassCastException.
      return new LayoutBottomMenuItemBinding((ConstraintLayout) rootView, ivEditIcon,
          ivMenuItemIcon, ivMenuItemNew, tvBadgeSum, tvBadgeSum1, tvMenuItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
