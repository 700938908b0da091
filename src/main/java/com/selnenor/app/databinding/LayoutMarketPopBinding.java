/*
 * Binds the market popup layout, whose root is a BubbleLinearLayout holding four image views:
 * alert, edit, favourite and top. Both inflate methods lead to bind, which finds each image by id
 * in that order and throws on the first one missing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.view.bubbleview.BubbleLinearLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutMarketPopBinding implements ViewBinding {
  @NonNull
  private final BubbleLinearLayout rootView;

  @NonNull
  public final ImageView alertIv;

  @NonNull
  public final ImageView editIv;

  @NonNull
  public final ImageView favorIv;

  @NonNull
  public final ImageView topIv;

  private LayoutMarketPopBinding(@NonNull BubbleLinearLayout rootView, @NonNull ImageView alertIv,
      @NonNull ImageView editIv, @NonNull ImageView favorIv, @NonNull ImageView topIv) {
    this.rootView = rootView;
    this.alertIv = alertIv;
    this.editIv = editIv;
    this.favorIv = favorIv;
    this.topIv = topIv;
  }

  /**
   * Typed as BubbleLinearLayout, so callers can use that class's own methods on the root without a
   * cast.
   */
  @Override
  @NonNull
  public BubbleLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is not attached during inflation. It is added to parent only when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static LayoutMarketPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_market_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a BubbleLinearLayout; any other type throws ClassCastException at
   * construction, after all four lookups pass.
   */
  @NonNull
  public static LayoutMarketPopBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the image that was missing.
    int id;
    missingId: {
      id = R.id.alertIv;
      ImageView alertIv = ViewBindings.findChildViewById(rootView, id);
      if (alertIv == null) {
        break missingId;
      }

      id = R.id.editIv;
      ImageView editIv = ViewBindings.findChildViewById(rootView, id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.favorIv;
      ImageView favorIv = ViewBindings.findChildViewById(rootView, id);
      if (favorIv == null) {
        break missingId;
      }

      id = R.id.topIv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      return new LayoutMarketPopBinding((BubbleLinearLayout) rootView, alertIv, editIv, favorIv,
          topIv);
    }
    // For example, if only topIv is absent, the first three lookups pass and the message names
    // R.id.topIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
