/*
 * Binds the spot PnL asset page: an empty-state view, an included filter header and a RecyclerView
 * for the list. bind looks up the empty view, then binds the header through
 * LayoutSpotpnlAssetHeaderBinding, then finds the list. It throws naming the first missing id,
 * which may be one inside the header. The inflate overloads create the page from resources and
 * pass the root to bind.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonEmptyStateView;

import androidx.viewbinding.ViewBindings;

public final class LayoutSpotpnlAssetPageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CommonEmptyStateView emptyView;

  /**
   * The header is held as its own binding, so its checkbox and sort controls are reached as
   * headerFilter.cbHideOthers and similar rather than through this class.
   */
  public final LayoutSpotpnlAssetHeaderBinding headerFilter;

  public final RecyclerView recyclerView;

  private LayoutSpotpnlAssetPageBinding(LinearLayout rootView,
      CommonEmptyStateView emptyView,
      LayoutSpotpnlAssetHeaderBinding headerFilter,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.headerFilter = headerFilter;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSpotpnlAssetPageBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_view;
      CommonEmptyStateView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.headerFilter;
      // The included header is looked up as a plain View. A null means the include element with id
      // headerFilter is missing from the page.
      View headerFilter = ViewBindings.findChildViewById(rootView, id);
      if (headerFilter == null) {
        break missingId;
      }
      // The nested bind checks the header's three views. If one of them is missing, its exception
      // propagates from here, and recyclerView is never looked up.
      LayoutSpotpnlAssetHeaderBinding binding_headerFilter = LayoutSpotpnlAssetHeaderBinding.bind(headerFilter);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This runs only after all three lookups and the nested header binding succeed. The cast
      // requires the page root to be a LinearLayout.
      return new LayoutSpotpnlAssetPageBinding((LinearLayout) rootView, emptyView,
          binding_headerFilter, recyclerView);
    }
    // id still holds the last id that was tried, which is the one that failed, and getResourceName
    // supplies its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutSpotpnlAssetPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSpotpnlAssetPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because the inflated root is added to
    // it before bind runs.
    View root = inflater.inflate(R.layout.layout_spotpnl_asset_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
