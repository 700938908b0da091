/*
 * Binds the views of the market favourites page layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate methods end in bind, and bind can also be handed a root
 * that is already inflated. bind looks up each required child by id in a fixed order and wraps the
 * no-network child in its own binding. It builds the instance only when every lookup succeeds;
 * otherwise it throws, naming the first id it could not find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.widget.SelnenorLoadingView;
import com.selnenor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so every instance comes from bind and has all ten references set.
 */
public final class LayoutMarketFavorPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addToFavoriteBtn;

  @NonNull
  public final LinearLayout favorLayout;

  @NonNull
  public final RecyclerView favoriteRecyclerView;

  /**
   * Holds a nested binding rather than a view, so the views inside the no-network child are
   * reached through it.
   */
  @NonNull
  public final LayoutNoNetworkBinding layoutNoNetwork;

  @NonNull
  public final SelnenorLoadingView loadingView;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  @NonNull
  public final TextView recommendTitleTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private LayoutMarketFavorPageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addToFavoriteBtn, @NonNull LinearLayout favorLayout,
      @NonNull RecyclerView favoriteRecyclerView, @NonNull LayoutNoNetworkBinding layoutNoNetwork,
      @NonNull SelnenorLoadingView loadingView, @NonNull LinearLayout recommendLayout,
      @NonNull RecyclerView recommendRecyclerView, @NonNull TextView recommendTitleTv,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.addToFavoriteBtn = addToFavoriteBtn;
    this.favorLayout = favorLayout;
    this.favoriteRecyclerView = favoriteRecyclerView;
    this.layoutNoNetwork = layoutNoNetwork;
    this.loadingView = loadingView;
    this.recommendLayout = recommendLayout;
    this.recommendRecyclerView = recommendRecyclerView;
    this.recommendTitleTv = recommendTitleTv;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Returns the same LinearLayout that was passed to bind as its root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static LayoutMarketFavorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach forced to false, so a parent can supply layout params
   * without the view being attached. It is added through addView only when attachToParent is true.
   * A null parent together with attachToParent true fails at that addView call with a
   * NullPointerException.
   */
  @NonNull
  public static LayoutMarketFavorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_market_favor_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at construction throws ClassCastException after
   * all lookups have passed.
   */
  @NonNull
  public static LayoutMarketFavorPageBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so after a break it names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; success leaves
    // only through the return at its end.
    missingId: {
      id = R.id.addToFavoriteBtn;
      MaterialButton addToFavoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToFavoriteBtn == null) {
        break missingId;
      }

      id = R.id.favor_layout;
      LinearLayout favorLayout = ViewBindings.findChildViewById(rootView, id);
      if (favorLayout == null) {
        break missingId;
      }

      id = R.id.favoriteRecyclerView;
      RecyclerView favoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_no_network;
      View layoutNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNetwork == null) {
        break missingId;
      }
      // LayoutNoNetworkBinding.bind runs on the found child and can throw on its own if that child
      // lacks its required views.
      LayoutNoNetworkBinding binding_layoutNoNetwork = LayoutNoNetworkBinding.bind(layoutNoNetwork);

      id = R.id.loading_view;
      SelnenorLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recommendLayout;
      LinearLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.recommendRecyclerView;
      RecyclerView recommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecyclerView == null) {
        break missingId;
      }

      id = R.id.recommendTitleTv;
      TextView recommendTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleTv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new LayoutMarketFavorPageBinding((LinearLayout) rootView, addToFavoriteBtn,
          favorLayout, favoriteRecyclerView, binding_layoutNoNetwork, loadingView, recommendLayout,
          recommendRecyclerView, recommendTitleTv, refreshLayout);
    }
    // The message carries the full resource name. For example, if only the favourite list were
    // missing, id would still be R.id.favoriteRecyclerView when the block breaks, and the text
    // would end in that id's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
