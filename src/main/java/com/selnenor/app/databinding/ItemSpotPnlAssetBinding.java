/*
 * Binds the item_spot_pnl_asset layout, a LinearLayout root with twelve required views inside it:
 * two ImageViews, a nested LinearLayout, two RoundTextViews and seven TextViews. Callers either
 * inflate, which creates the tree and delegates, or call bind on an existing view. bind performs
 * every lookup, and the private constructor only stores the results. Because bind stops at the
 * first missing id, a successful instance has all twelve fields set, and none can be reassigned.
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

// layout/item_spot_pnl_asset.xml
public final class ItemSpotPnlAssetBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot hands callers the concrete type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final ImageView innovationIv;

  @NonNull
  public final LinearLayout llExtraInfo;

  /**
   * Uses the same id, R.id.tvFenleNia, as the same-named field of the search item binding; the
   * lookup in bind searches only within this root's tree, so the two layouts do not collide.
   */
  @NonNull
  public final RoundTextView tvFenleNia;

  @NonNull
  public final TextView tvCoinDesc;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvCostLabel;

  @NonNull
  public final TextView tvCostValue;

  @NonNull
  public final RoundTextView tvSimpleEarn;

  @NonNull
  public final TextView tvTodaysPnl;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalValue;

  /**
   * Private, with bind as its only caller, which passes the views in the same order it looks them
   * up; keep that order, the parameters and the fields in step when adding a view.
   */
  private ItemSpotPnlAssetBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCoin,
      @NonNull ImageView innovationIv, @NonNull LinearLayout llExtraInfo,
      @NonNull RoundTextView tvFenleNia, @NonNull TextView tvCoinDesc, @NonNull TextView tvCoinName,
      @NonNull TextView tvCostLabel, @NonNull TextView tvCostValue,
      @NonNull RoundTextView tvSimpleEarn, @NonNull TextView tvTodaysPnl,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalValue) {
    this.rootView = rootView;
    this.imgCoin = imgCoin;
    this.innovationIv = innovationIv;
    this.llExtraInfo = llExtraInfo;
    this.tvFenleNia = tvFenleNia;
    this.tvCoinDesc = tvCoinDesc;
    this.tvCoinName = tvCoinName;
    this.tvCostLabel = tvCostLabel;
    this.tvCostValue = tvCostValue;
    this.tvSimpleEarn = tvSimpleEarn;
    this.tvTodaysPnl = tvTodaysPnl;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalValue = tvTotalValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotPnlAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotPnlAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens below so root stays the item's top
    // view, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_spot_pnl_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpotPnlAssetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Twelve lookups run from img_coin to tv_total_value, and each failure leaves id at the
    // failing view. Example: a layout lacking both tv_cost_label and tv_total_amount fails at
    // tv_cost_label, the seventh lookup, and the last five are never tried.
    missingId: {
      id = R.id.img_coin;
      ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.innovationIv;
      ImageView innovationIv = ViewBindings.findChildViewById(rootView, id);
      if (innovationIv == null) {
        break missingId;
      }

      id = R.id.ll_extra_info;
      LinearLayout llExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (llExtraInfo == null) {
        break missingId;
      }

      id = R.id.tvFenleNia;
      RoundTextView tvFenleNia = ViewBindings.findChildViewById(rootView, id);
      if (tvFenleNia == null) {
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

      id = R.id.tv_cost_label;
      TextView tvCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCostLabel == null) {
        break missingId;
      }

      id = R.id.tv_cost_value;
      TextView tvCostValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCostValue == null) {
        break missingId;
      }

      // Declared as RoundTextView, so the view under this id must be that class or a subclass; a
      // plain TextView makes this assignment throw ClassCastException rather than break to the
      // missing-id path.
      id = R.id.tv_simple_earn;
      RoundTextView tvSimpleEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleEarn == null) {
        break missingId;
      }

      id = R.id.tv_todays_pnl;
      TextView tvTodaysPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvTodaysPnl == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      return new ItemSpotPnlAssetBinding((LinearLayout) rootView, imgCoin, innovationIv,
          llExtraInfo, tvFenleNia, tvCoinDesc, tvCoinName, tvCostLabel, tvCostValue, tvSimpleEarn,
          tvTodaysPnl, tvTotalAmount, tvTotalValue);
    }
    // Only the first missing id is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
