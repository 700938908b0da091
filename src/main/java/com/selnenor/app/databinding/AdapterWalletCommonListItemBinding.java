/*
 * Binds the wallet list row layout to typed references for a coin image, four text views and a
 * RoundTextView from the runtime roundRect package. Each inflate call builds the tree and then
 * delegates to bind. bind resolves the six children in a fixed order and throws on the first
 * missing id, so a binding it returns never holds a null view. The one-argument inflate passes no
 * parent, so layout params declared on the root in XML are not applied.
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
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterWalletCommonListItemBinding implements ViewBinding {
  /**
   * Outermost view of the row. Adapters return it from getRoot when they need the item view
   * itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final TextView tvAssetValue;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvCoinDesc;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final RoundTextView tvYieldTips;

  /**
   * Only bind calls this constructor, and only after all six lookups came back non-null.
   */
  private AdapterWalletCommonListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCoin, @NonNull TextView tvAssetValue, @NonNull TextView tvCoinCount,
      @NonNull TextView tvCoinDesc, @NonNull TextView tvCoinName, @NonNull RoundTextView tvYieldTips) {
    this.rootView = rootView;
    this.imgCoin = imgCoin;
    this.tvAssetValue = tvAssetValue;
    this.tvCoinCount = tvCoinCount;
    this.tvCoinDesc = tvCoinDesc;
    this.tvCoinName = tvCoinName;
    this.tvYieldTips = tvYieldTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWalletCommonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWalletCommonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps control of attachment here. With attachToParent
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_wallet_common_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWalletCommonListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_coin;
      ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.tv_asset_value;
      TextView tvAssetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetValue == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_coin_desc;
      TextView tvCoinDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinDesc == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      // tvYieldTips must be a RoundTextView in the layout. The generic lookup is cast on
      // assignment, so a plain TextView with this id would raise ClassCastException instead of the
      // missing-view error.
      id = R.id.tvYieldTips;
      RoundTextView tvYieldTips = ViewBindings.findChildViewById(rootView, id);
      if (tvYieldTips == null) {
        break missingId;
      }

      // All six children were found, so the row is complete. The root must itself be a
      // LinearLayout for the cast to succeed.
      return new AdapterWalletCommonListItemBinding((LinearLayout) rootView, imgCoin, tvAssetValue,
          tvCoinCount, tvCoinDesc, tvCoinName, tvYieldTips);
    }
    // id holds the last id tried, which is the first one not found. For example, a layout lacking
    // only tv_coin_desc reports that entry, even though tv_coin_name comes after it and is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
