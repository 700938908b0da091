/*
 * Binds the small header row of the spot PnL asset list: a hide-others checkbox and a sort-by
 * control with its label. bind checks those three ids in order and throws on the first missing
 * one. The inflate overloads build the layout and delegate to bind, and
 * LayoutSpotpnlAssetPageBinding reuses this class for its included header.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.SelnenorCheckBox;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSpotpnlAssetHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * This checkbox type lives in the runtime widget package, not the app's ui.widget package.
   * Changing the widget used in the layout means changing this field's type as well.
   */
  public final SelnenorCheckBox cbHideOthers;

  public final LinearLayout layoutSortBy;

  public final TextView tvSortBy;

  private LayoutSpotpnlAssetHeaderBinding(LinearLayout rootView,
      SelnenorCheckBox cbHideOthers, LinearLayout layoutSortBy,
      TextView tvSortBy) {
    this.rootView = rootView;
    this.cbHideOthers = cbHideOthers;
    this.layoutSortBy = layoutSortBy;
    this.tvSortBy = tvSortBy;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When another binding calls this on an included view, a NullPointerException thrown here
   * reaches that outer caller before it checks its own later views.
   */
  public static LayoutSpotpnlAssetHeaderBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_hide_others;
      SelnenorCheckBox cbHideOthers = ViewBindings.findChildViewById(rootView, id);
      if (cbHideOthers == null) {
        break missingId;
      }

      id = R.id.layout_sort_by;
      LinearLayout layoutSortBy = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortBy == null) {
        break missingId;
      }

      id = R.id.tv_sort_by;
      TextView tvSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBy == null) {
        break missingId;
      }

      // The cast needs the header layout's root to be a LinearLayout, and getRoot returns it under
      // that type.
      return new LayoutSpotpnlAssetHeaderBinding((LinearLayout) rootView, cbHideOthers, layoutSortBy,
          tvSortBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutSpotpnlAssetHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSpotpnlAssetHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false and attached by hand when requested. This lets
    // the method return the header root rather than the parent while still taking layout params
    // from parent.
    View root = inflater.inflate(R.layout.layout_spotpnl_asset_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
