/*
 * Binds the spot wallet header layout: the asset and change values with their titles, the deposit
 * area and its button. bind looks up each of the six children by id and either returns a complete
 * binding or throws naming the first one missing. The inflate overloads create the layout from
 * resources and then call bind, while getRoot hands back the root LinearLayout for callers to
 * display.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and filled only by the private constructor after every lookup in bind succeeds,
 * so none of them is null.
 */
public final class LayoutSpotWalletHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView changeValueTv;

  public final LinearLayout depositLayout;

  public final MaterialButton depositNowBtn;

  public final TextView tvAssetTitle;

  public final DashTextView tvChangeTitle;

  public final TextView walletAssetTv;

  private LayoutSpotWalletHeaderBinding(LinearLayout rootView,
      TextView changeValueTv, LinearLayout depositLayout,
      MaterialButton depositNowBtn, TextView tvAssetTitle,
      DashTextView tvChangeTitle, TextView walletAssetTv) {
    this.rootView = rootView;
    this.changeValueTv = changeValueTv;
    this.depositLayout = depositLayout;
    this.depositNowBtn = depositNowBtn;
    this.tvAssetTitle = tvAssetTitle;
    this.tvChangeTitle = tvChangeTitle;
    this.walletAssetTv = walletAssetTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Views are checked in field order, and a missing one stops the search at once. If depositNowBtn
   * and walletAssetTv are both absent, only depositNowBtn is named.
   */
  public static LayoutSpotWalletHeaderBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.changeValueTv;
      TextView changeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (changeValueTv == null) {
        break missingId;
      }

      id = R.id.depositLayout;
      LinearLayout depositLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositLayout == null) {
        break missingId;
      }

      id = R.id.depositNowBtn;
      MaterialButton depositNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (depositNowBtn == null) {
        break missingId;
      }

      // Layout ids with underscores, such as tv_asset_title, map to camel-case fields such as
      // tvAssetTitle. Renaming an id in the layout means changing both the R.id reference here and
      // the field.
      id = R.id.tv_asset_title;
      TextView tvAssetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTitle == null) {
        break missingId;
      }

      id = R.id.tv_change_title;
      DashTextView tvChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTitle == null) {
        break missingId;
      }

      id = R.id.walletAssetTv;
      TextView walletAssetTv = ViewBindings.findChildViewById(rootView, id);
      if (walletAssetTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, otherwise this throws
      // ClassCastException instead of the missing-view error.
      return new LayoutSpotWalletHeaderBinding((LinearLayout) rootView, changeValueTv, depositLayout,
          depositNowBtn, tvAssetTitle, tvChangeTitle, walletAssetTv);
    }
    // This is reached only through a break, so id is the resource id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutSpotWalletHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSpotWalletHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned view is the header itself. It is added
    // to parent only when the caller asks, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_spot_wallet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
