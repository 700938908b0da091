/*
 * Binds a card whose layout is inflated straight into a parent supplied by the caller; the card
 * carries two nested bindings, one for the content_view child and one for the skeleton_view child.
 * Here the parent itself is the root, so bind searches that parent for both children and getRoot
 * returns it.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class SpotpnlCardCumulativeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SpotpnlCardCumulativeContentBinding contentView;

  @NonNull
  public final SpotpnlCardCumulativeSkeletonBinding skeletonView;

  private SpotpnlCardCumulativeBinding(@NonNull View rootView,
      @NonNull SpotpnlCardCumulativeContentBinding contentView,
      @NonNull SpotpnlCardCumulativeSkeletonBinding skeletonView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.skeletonView = skeletonView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Needs a parent: there is no overload without one, and a null parent fails at once with a
   * NullPointerException whose message is just "parent".
   */
  @NonNull
  public static SpotpnlCardCumulativeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why the binding is
    // built from parent rather than from a separate inflated root.
    inflater.inflate(R.layout.spotpnl_card_cumulative, parent);
    return bind(parent);
  }

  @NonNull
  public static SpotpnlCardCumulativeBinding bind(@NonNull View rootView) {
    int id;
    // On the first missing child the block is left and the throw below names that id; the content
    // binding is built before the skeleton lookup runs.
    missingId: {
      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      SpotpnlCardCumulativeContentBinding binding_contentView = SpotpnlCardCumulativeContentBinding.bind(contentView);

      id = R.id.skeleton_view;
      View skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }
      SpotpnlCardCumulativeSkeletonBinding binding_skeletonView = SpotpnlCardCumulativeSkeletonBinding.bind(skeletonView);

      return new SpotpnlCardCumulativeBinding(rootView, binding_contentView, binding_skeletonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
