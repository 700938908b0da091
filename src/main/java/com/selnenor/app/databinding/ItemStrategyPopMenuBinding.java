/*
 * Binds the item_strategy_pop_menu layout, rooted in a RoundConstraintLayout, to two image views,
 * a RoundTextView and two text views. Callers inflate it, optionally attaching it to a parent, or
 * pass an existing root to bind. Either way, bind finds all five children before the private
 * constructor stores them. The first child that is absent ends in a NullPointerException naming
 * its id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

public final class ItemStrategyPopMenuBinding implements ViewBinding {
  /**
   * Typed as RoundConstraintLayout so getRoot returns it without a cast; bind casts the incoming
   * root to this class.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelectedMark;

  @NonNull
  public final RoundTextView tvNew;

  @NonNull
  public final TextView tvStrategyDesc;

  @NonNull
  public final TextView tvStrategyName;

  private ItemStrategyPopMenuBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSelectedMark, @NonNull RoundTextView tvNew,
      @NonNull TextView tvStrategyDesc, @NonNull TextView tvStrategyName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSelectedMark = ivSelectedMark;
    this.tvNew = tvNew;
    this.tvStrategyDesc = tvStrategyDesc;
    this.tvStrategyName = tvStrategyName;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStrategyPopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStrategyPopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_strategy_pop_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStrategyPopMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The five lookups run in field order. An absent ivSelectedMark, for instance, is the one
    // reported even if tvNew and later views are also absent.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSelectedMark;
      ImageView ivSelectedMark = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedMark == null) {
        break missingId;
      }

      id = R.id.tvNew;
      RoundTextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvStrategyDesc;
      TextView tvStrategyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyDesc == null) {
        break missingId;
      }

      id = R.id.tvStrategyName;
      TextView tvStrategyName = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyName == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a RoundConstraintLayout throws
      // ClassCastException only when every child was found.
      return new ItemStrategyPopMenuBinding((RoundConstraintLayout) rootView, ivIcon, ivSelectedMark,
          tvNew, tvStrategyDesc, tvStrategyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
