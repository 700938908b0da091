/*
 * Holds a card whose layout is inflated straight into a caller-supplied parent, plus typed
 * bindings for the card's two nested sections, a content section and a skeleton section. inflate
 * adds the layout's views to the parent and then passes the parent to bind, so getRoot returns
 * that parent rather than a newly created view. bind looks up content_view and then skeleton_view
 * under the root, and hands each one to its own binding's bind.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class SpotPnlCardDailyPnlBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SpotPnlCardDailyContentBinding contentView;

  @NonNull
  public final SpotPnlCardTrendSkeletonBinding skeletonView;

  private SpotPnlCardDailyPnlBinding(@NonNull View rootView,
      @NonNull SpotPnlCardDailyContentBinding contentView,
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
  public static SpotPnlCardDailyPnlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are added to it and it then serves as the
    // root; a null parent fails here before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.spot_pnl_card_daily_pnl, parent);
    return bind(parent);
  }

  @NonNull
  public static SpotPnlCardDailyPnlBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to the missing resource and breaks out of the block, so the
    // exception below names exactly that view; a failure inside a nested bind call propagates from
    // that call instead.
    missingId: {
      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      SpotPnlCardDailyContentBinding binding_contentView = SpotPnlCardDailyContentBinding.bind(contentView);

      id = R.id.skeleton_view;
      View skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }
      SpotPnlCardTrendSkeletonBinding binding_skeletonView = SpotPnlCardTrendSkeletonBinding.bind(skeletonView);

      return new SpotPnlCardDailyPnlBinding(rootView, binding_contentView, binding_skeletonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
