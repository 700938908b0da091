/*
 * Resolves eight child views of the trade overview layout into typed fields, so callers can fill
 * the rows and respond to the pairs row without repeated lookups. Both inflate overloads inflate
 * the layout, optionally attach it, and hand the root to bind. bind checks the children in a fixed
 * order. It either constructs the binding with all of them or throws, naming the first one that is
 * absent.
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

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.item.TitleDescItemView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds references to the views of the zalmevik_kol_home_trade_overview layout: five
 * TitleDescItemView rows plus the trading pairs row with its count and arrow. No field is null,
 * since bind throws before construction if any view is absent.
 */
public final class ZalmevikKolHomeTradeOverviewBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot and never exposed as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The pairs row container. tvPairsCount and ivPairsArrow are looked up from the root like every
   * other field, not from this row, so they resolve wherever they sit in the tree.
   */
  @NonNull
  public final LinearLayout itemTradingPairs;

  @NonNull
  public final ImageView ivPairsArrow;

  @NonNull
  public final TitleDescItemView tvAum;

  @NonNull
  public final TitleDescItemView tvFollower;

  @NonNull
  public final TitleDescItemView tvMinInvestAmount;

  @NonNull
  public final TextView tvPairsCount;

  @NonNull
  public final TitleDescItemView tvProfitSharingRatio;

  @NonNull
  public final TitleDescItemView tvTotalBalance;

  private ZalmevikKolHomeTradeOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemTradingPairs, @NonNull ImageView ivPairsArrow,
      @NonNull TitleDescItemView tvAum, @NonNull TitleDescItemView tvFollower,
      @NonNull TitleDescItemView tvMinInvestAmount, @NonNull TextView tvPairsCount,
      @NonNull TitleDescItemView tvProfitSharingRatio, @NonNull TitleDescItemView tvTotalBalance) {
    this.rootView = rootView;
    this.itemTradingPairs = itemTradingPairs;
    this.ivPairsArrow = ivPairsArrow;
    this.tvAum = tvAum;
    this.tvFollower = tvFollower;
    this.tvMinInvestAmount = tvMinInvestAmount;
    this.tvPairsCount = tvPairsCount;
    this.tvProfitSharingRatio = tvProfitSharingRatio;
    this.tvTotalBalance = tvTotalBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalmevikKolHomeTradeOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root keeps the layout params declared in its
    // file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalmevikKolHomeTradeOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params that fit it. Attachment is left to the next step, so
    // bind always gets this layout's own root.
    View root = inflater.inflate(R.layout.zalmevik_kol_home_trade_overview, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalmevikKolHomeTradeOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves this block with id still set to the id it tried. If
    // itemTradingPairs and ivPairsArrow are found but tv_aum is not, id is R.id.tv_aum when the
    // throw runs, and the message names tv_aum.
    missingId: {
      id = R.id.itemTradingPairs;
      LinearLayout itemTradingPairs = ViewBindings.findChildViewById(rootView, id);
      if (itemTradingPairs == null) {
        break missingId;
      }

      id = R.id.ivPairsArrow;
      ImageView ivPairsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPairsArrow == null) {
        break missingId;
      }

      id = R.id.tv_aum;
      TitleDescItemView tvAum = ViewBindings.findChildViewById(rootView, id);
      if (tvAum == null) {
        break missingId;
      }

      id = R.id.tv_follower;
      TitleDescItemView tvFollower = ViewBindings.findChildViewById(rootView, id);
      if (tvFollower == null) {
        break missingId;
      }

      id = R.id.tv_min_invest_amount;
      TitleDescItemView tvMinInvestAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMinInvestAmount == null) {
        break missingId;
      }

      id = R.id.tvPairsCount;
      TextView tvPairsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPairsCount == null) {
        break missingId;
      }

      id = R.id.tv_profit_sharing_ratio;
      TitleDescItemView tvProfitSharingRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitSharingRatio == null) {
        break missingId;
      }

      id = R.id.tv_total_balance;
      TitleDescItemView tvTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalance == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Five of the arguments are
      // TitleDescItemView, so a swap between them would compile but bind the wrong rows.
      return new ZalmevikKolHomeTradeOverviewBinding((LinearLayout) rootView, itemTradingPairs,
          ivPairsArrow, tvAum, tvFollower, tvMinInvestAmount, tvPairsCount, tvProfitSharingRatio,
          tvTotalBalance);
    }
    // Reached only through a break. The message carries the resource name of the single view that
    // stopped the checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
