/*
 * Holds typed references to the views of the layout_meme_holdings layout so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and hands it to bind,
 * which finds eight required descendants by id in a fixed order. It builds the binding only when
 * all eight are present. The root view, a SmartRefreshLayout, is stored twice: as the private root
 * that getRoot returns and as the public refreshLayout field. A missing view ends binding with a
 * NullPointerException naming that view's resource id, so a partly bound instance is never
 * returned.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.widget.SelnenorRecyclerView;
import com.selnenor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutMemeHoldingsBinding implements ViewBinding {
  /**
   * Same object as refreshLayout; both come from the single cast of the root in bind.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TextView assetTv;

  @NonNull
  public final TextView balanceTitleTv;

  @NonNull
  public final TextView changePercentTv;

  @NonNull
  public final ImageView directionIv;

  @NonNull
  public final TextView pnlTv;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final RecyclerView recyclerMemeHoldingNetwork;

  @NonNull
  public final SelnenorRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private LayoutMemeHoldingsBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull TextView assetTv, @NonNull TextView balanceTitleTv,
      @NonNull TextView changePercentTv, @NonNull ImageView directionIv, @NonNull TextView pnlTv,
      @NonNull LinearLayout rateLayout, @NonNull RecyclerView recyclerMemeHoldingNetwork,
      @NonNull SelnenorRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.assetTv = assetTv;
    this.balanceTitleTv = balanceTitleTv;
    this.changePercentTv = changePercentTv;
    this.directionIv = directionIv;
    this.pnlTv = pnlTv;
    this.rateLayout = rateLayout;
    this.recyclerMemeHoldingNetwork = recyclerMemeHoldingNetwork;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemeHoldingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to produce
    // layout params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemeHoldingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind receives that root. Attaching is a separate step below, and a true
    // attachToParent needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.layout_meme_holdings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemeHoldingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // id is declared outside the block so that after a break it still holds the id that failed;
    // the first missing view in this order is the one reported.
    missingId: {
      id = R.id.assetTv;
      TextView assetTv = ViewBindings.findChildViewById(rootView, id);
      if (assetTv == null) {
        break missingId;
      }

      id = R.id.balanceTitleTv;
      TextView balanceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitleTv == null) {
        break missingId;
      }

      id = R.id.changePercentTv;
      TextView changePercentTv = ViewBindings.findChildViewById(rootView, id);
      if (changePercentTv == null) {
        break missingId;
      }

      id = R.id.directionIv;
      ImageView directionIv = ViewBindings.findChildViewById(rootView, id);
      if (directionIv == null) {
        break missingId;
      }

      id = R.id.pnlTv;
      TextView pnlTv = ViewBindings.findChildViewById(rootView, id);
      if (pnlTv == null) {
        break missingId;
      }

      id = R.id.rateLayout;
      LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.recyclerMemeHoldingNetwork;
      RecyclerView recyclerMemeHoldingNetwork = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMemeHoldingNetwork == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and their subtrees, so the root's own
      // id is never looked up here and refreshLayout is taken from the root below.
      id = R.id.recyclerView;
      SelnenorRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view is the refresh layout itself.
      return new LayoutMemeHoldingsBinding((SmartRefreshLayout) rootView, assetTv, balanceTitleTv,
          changePercentTv, directionIv, pnlTv, rateLayout, recyclerMemeHoldingNetwork, recyclerView,
          (SmartRefreshLayout) rootView);
    }
    // Converts the failing numeric id into its full package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
