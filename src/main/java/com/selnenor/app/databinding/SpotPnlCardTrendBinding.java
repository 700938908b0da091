/*
 * Holds the trend card, which is inflated into a required parent and wraps two nested section
 * bindings: trend content and a loading skeleton. inflate adds the layout's views to the parent
 * and binds the parent itself, so getRoot returns the caller's container. bind resolves
 * content_view first and skeleton_view second, and builds each nested binding as soon as its view
 * is found.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class SpotPnlCardTrendBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SpotPnlCardTrendContentBinding contentView;

  @NonNull
  public final SpotPnlCardTrendSkeletonBinding skeletonView;

  private SpotPnlCardTrendBinding(@NonNull View rootView,
      @NonNull SpotPnlCardTrendContentBinding contentView,
      @NonNull SpotPnlCardTrendSkeletonBinding skeletonView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.skeletonView = skeletonView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotPnlCardTrendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because it receives the inflated views and becomes the root passed
    // to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the views to the parent. The return value is not
    // needed, since the parent itself is what bind searches.
    inflater.inflate(R.layout.spot_pnl_card_trend, parent);
    return bind(parent);
  }

  @NonNull
  public static SpotPnlCardTrendBinding bind(@NonNull View rootView) {
    int id;
    // A missing content_view or skeleton_view breaks out of the block with id still set to it, so
    // the thrown message names that view.
    missingId: {
      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      SpotPnlCardTrendContentBinding binding_contentView = SpotPnlCardTrendContentBinding.bind(contentView);

      id = R.id.skeleton_view;
      View skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }
      SpotPnlCardTrendSkeletonBinding binding_skeletonView = SpotPnlCardTrendSkeletonBinding.bind(skeletonView);

      return new SpotPnlCardTrendBinding(rootView, binding_contentView, binding_skeletonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
