/*
 * Holds typed references to the views of a trade-overview card. The card has four rows (closing
 * PnL, total buy, total sell and unrealized PnL), and each row is a DashTextView label followed by
 * TextView unit and value views. Either inflate overload builds the layout and hands its root to
 * bind. bind resolves the twelve views in field order and returns an immutable holder whose public
 * fields callers use to set text.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

import com.selnenor.app.ui.widget.DashTextView;

public final class SpotPnlCardTradeOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The closing PnL and unrealized PnL rows use the same ids as the trade-detail card, while the
   * buy and sell rows use total_buy and total_sell ids of their own. Because lookups are scoped to
   * this root, both cards can be on screen together.
   */
  @NonNull
  public final DashTextView tvClosingPnlLabel;

  @NonNull
  public final TextView tvClosingPnlUnit;

  @NonNull
  public final TextView tvClosingPnlValue;

  @NonNull
  public final DashTextView tvTotalBuyLabel;

  @NonNull
  public final TextView tvTotalBuyUnit;

  @NonNull
  public final TextView tvTotalBuyValue;

  @NonNull
  public final DashTextView tvTotalSellLabel;

  @NonNull
  public final TextView tvTotalSellUnit;

  @NonNull
  public final TextView tvTotalSellValue;

  @NonNull
  public final DashTextView tvUnrealizedPnlLabel;

  @NonNull
  public final TextView tvUnrealizedPnlUnit;

  @NonNull
  public final TextView tvUnrealizedPnlValue;

  private SpotPnlCardTradeOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull DashTextView tvClosingPnlLabel, @NonNull TextView tvClosingPnlUnit,
      @NonNull TextView tvClosingPnlValue, @NonNull DashTextView tvTotalBuyLabel,
      @NonNull TextView tvTotalBuyUnit, @NonNull TextView tvTotalBuyValue,
      @NonNull DashTextView tvTotalSellLabel, @NonNull TextView tvTotalSellUnit,
      @NonNull TextView tvTotalSellValue, @NonNull DashTextView tvUnrealizedPnlLabel,
      @NonNull TextView tvUnrealizedPnlUnit, @NonNull TextView tvUnrealizedPnlValue) {
    this.rootView = rootView;
    this.tvClosingPnlLabel = tvClosingPnlLabel;
    this.tvClosingPnlUnit = tvClosingPnlUnit;
    this.tvClosingPnlValue = tvClosingPnlValue;
    this.tvTotalBuyLabel = tvTotalBuyLabel;
    this.tvTotalBuyUnit = tvTotalBuyUnit;
    this.tvTotalBuyValue = tvTotalBuyValue;
    this.tvTotalSellLabel = tvTotalSellLabel;
    this.tvTotalSellUnit = tvTotalSellUnit;
    this.tvTotalSellValue = tvTotalSellValue;
    this.tvUnrealizedPnlLabel = tvUnrealizedPnlLabel;
    this.tvUnrealizedPnlUnit = tvUnrealizedPnlUnit;
    this.tvUnrealizedPnlValue = tvUnrealizedPnlValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotPnlCardTradeOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as passing a null parent with no attachment; the result is a
    // detached root whose layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotPnlCardTradeOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from returning the parent, so bind below always gets
    // the card's own root. When requested, attaching happens on the next lines.
    View root = inflater.inflate(R.layout.spot_pnl_card_trade_overview, parent, false);
    if (attachToParent) {
      // addView runs only when asked, and then the parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotPnlCardTradeOverviewBinding bind(@NonNull View rootView) {
    // On any failed lookup, id is left holding the resource that was not found, and the break
    // skips straight to the error code after the block. Since checks go from tv_closing_pnl_label
    // through tv_unrealized_pnl_value, a layout missing several views reports the earliest one in
    // that order.
    int id;
    missingId: {
      id = R.id.tv_closing_pnl_label;
      DashTextView tvClosingPnlLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClosingPnlLabel == null) {
        break missingId;
      }

      id = R.id.tv_closing_pnl_unit;
      TextView tvClosingPnlUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvClosingPnlUnit == null) {
        break missingId;
      }

      id = R.id.tv_closing_pnl_value;
      TextView tvClosingPnlValue = ViewBindings.findChildViewById(rootView, id);
      if (tvClosingPnlValue == null) {
        break missingId;
      }

      id = R.id.tv_total_buy_label;
      DashTextView tvTotalBuyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBuyLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_buy_unit;
      TextView tvTotalBuyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBuyUnit == null) {
        break missingId;
      }

      id = R.id.tv_total_buy_value;
      TextView tvTotalBuyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBuyValue == null) {
        break missingId;
      }

      id = R.id.tv_total_sell_label;
      DashTextView tvTotalSellLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSellLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_sell_unit;
      TextView tvTotalSellUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSellUnit == null) {
        break missingId;
      }

      id = R.id.tv_total_sell_value;
      TextView tvTotalSellValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSellValue == null) {
        break missingId;
      }

      id = R.id.tv_unrealized_pnl_label;
      DashTextView tvUnrealizedPnlLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnrealizedPnlLabel == null) {
        break missingId;
      }

      id = R.id.tv_unrealized_pnl_unit;
      TextView tvUnrealizedPnlUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnrealizedPnlUnit == null) {
        break missingId;
      }

      id = R.id.tv_unrealized_pnl_value;
      TextView tvUnrealizedPnlValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUnrealizedPnlValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twelve views have been found. A root of
      // any other type therefore fails with ClassCastException rather than with the missing-view
      // message.
      return new SpotPnlCardTradeOverviewBinding((LinearLayout) rootView, tvClosingPnlLabel,
          tvClosingPnlUnit, tvClosingPnlValue, tvTotalBuyLabel, tvTotalBuyUnit, tvTotalBuyValue,
          tvTotalSellLabel, tvTotalSellUnit, tvTotalSellValue, tvUnrealizedPnlLabel,
          tvUnrealizedPnlUnit, tvUnrealizedPnlValue);
    }
    // The id is resolved to its resource name so the failure names the view, for example a name
    // ending in id/tv_total_sell_value, instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
