/*
 * Binds the market discover page, a LinearLayout root, to its category view, content layout,
 * loading view, refresh layout and an embedded no-network section. Both inflate overloads end in
 * bind, which can also wrap an already inflated view. bind walks the children in a fixed order and
 * throws NullPointerException naming the first absent id. For the no-network section it stores a
 * nested binding built by LayoutNoNetworkBinding.bind rather than the raw view.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.SelnenorLoadingView;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabmarket.category.DiscoverCategoryView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutMarketDiscoverPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DiscoverCategoryView discoverCategoryView;

  @NonNull
  public final LinearLayout discoverLayout;

  /**
   * Holds a nested binding object, not a view, so that section's children are reached through its
   * fields.
   */
  @NonNull
  public final LayoutNoNetworkBinding layoutNoNetwork;

  @NonNull
  public final SelnenorLoadingView loadingView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so only bind builds an instance, after every lookup succeeded and the nested binding
   * was created.
   */
  private LayoutMarketDiscoverPageBinding(@NonNull LinearLayout rootView,
      @NonNull DiscoverCategoryView discoverCategoryView, @NonNull LinearLayout discoverLayout,
      @NonNull LayoutNoNetworkBinding layoutNoNetwork, @NonNull SelnenorLoadingView loadingView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.discoverCategoryView = discoverCategoryView;
    this.discoverLayout = discoverLayout;
    this.layoutNoNetwork = layoutNoNetwork;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketDiscoverPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds getRoot to a hierarchy and the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketDiscoverPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so a given parent only shapes layout params. Attaching goes through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_market_discover_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketDiscoverPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every null lookup breaks out of this labeled block, skipping both the nested bind and the
    // constructor as needed. For example, if loading_view is missing, the category view, the
    // content layout and the no-network section were already bound, and the error names
    // loading_view.
    missingId: {
      id = R.id.discover_category_view;
      DiscoverCategoryView discoverCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (discoverCategoryView == null) {
        break missingId;
      }

      id = R.id.discover_layout;
      LinearLayout discoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (discoverLayout == null) {
        break missingId;
      }

      id = R.id.layout_no_network;
      // Looked up as a plain View, because the nested binding, not this class, decides what the
      // section must contain.
      View layoutNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNetwork == null) {
        break missingId;
      }
      // Runs only once the section's view was found, and before the later lookups. The nested bind
      // is not guarded by this block, so its failure is not reported through the message below.
      LayoutNoNetworkBinding binding_layoutNoNetwork = LayoutNoNetworkBinding.bind(layoutNoNetwork);

      id = R.id.loading_view;
      SelnenorLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so any other root type throws ClassCastException.
      return new LayoutMarketDiscoverPageBinding((LinearLayout) rootView, discoverCategoryView,
          discoverLayout, binding_layoutNoNetwork, loadingView, refreshLayout);
    }
    // Reached only through a break. id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
