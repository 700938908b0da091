/*
 * Holds typed references to the views of a trade-detail card. The card has four rows (closing PnL,
 * trading holding, trading sell and unrealized PnL), and each row has a DashTextView label, a
 * TextView unit and a TextView value. The inflate overloads create the layout, optionally add it
 * to a parent, and pass the new root to bind. bind resolves all twelve views under that root and
 * builds the holder. Callers then write text through the public final fields; the holder keeps no
 * other state.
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

public final class SpotPnlCardTradeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields come in label, unit and value triples per row. The same id names are also used by the
   * trade-overview layout; this does not clash, because every lookup is limited to this binding's
   * own root.
   */
  @NonNull
  public final DashTextView tvClosingPnlLabel;

  @NonNull
  public final TextView tvClosingPnlUnit;

  @NonNull
  public final TextView tvClosingPnlValue;

  @NonNull
  public final DashTextView tvTradingHoldingLabel;

  @NonNull
  public final TextView tvTradingHoldingUnit;

  @NonNull
  public final TextView tvTradingHoldingValue;

  @NonNull
  public final DashTextView tvTradingSellLabel;

  @NonNull
  public final TextView tvTradingSellUnit;

  @NonNull
  public final TextView tvTradingSellValue;

  @NonNull
  public final DashTextView tvUnrealizedPnlLabel;

  @NonNull
  public final TextView tvUnrealizedPnlUnit;

  @NonNull
  public final TextView tvUnrealizedPnlValue;

  private SpotPnlCardTradeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull DashTextView tvClosingPnlLabel, @NonNull TextView tvClosingPnlUnit,
      @NonNull TextView tvClosingPnlValue, @NonNull DashTextView tvTradingHoldingLabel,
      @NonNull TextView tvTradingHoldingUnit, @NonNull TextView tvTradingHoldingValue,
      @NonNull DashTextView tvTradingSellLabel, @NonNull TextView tvTradingSellUnit,
      @NonNull TextView tvTradingSellValue, @NonNull DashTextView tvUnrealizedPnlLabel,
      @NonNull TextView tvUnrealizedPnlUnit, @NonNull TextView tvUnrealizedPnlValue) {
    this.rootView = rootView;
    this.tvClosingPnlLabel = tvClosingPnlLabel;
    this.tvClosingPnlUnit = tvClosingPnlUnit;
    this.tvClosingPnlValue = tvClosingPnlValue;
    this.tvTradingHoldingLabel = tvTradingHoldingLabel;
    this.tvTradingHoldingUnit = tvTradingHoldingUnit;
    this.tvTradingHoldingValue = tvTradingHoldingValue;
    this.tvTradingSellLabel = tvTradingSellLabel;
    this.tvTradingSellUnit = tvTradingSellUnit;
    this.tvTradingSellValue = tvTradingSellValue;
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
  public static SpotPnlCardTradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left unattached and gets no layout params from a
    // container, so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotPnlCardTradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the returned view is the layout's
    // own root rather than the parent, and bind receives the right view. A non-null parent still
    // supplies layout params for that root.
    View root = inflater.inflate(R.layout.spot_pnl_card_trade_detail, parent, false);
    if (attachToParent) {
      // This line is reached only when attachToParent is true, and in that case the parent must be
      // non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotPnlCardTradeDetailBinding bind(@NonNull View rootView) {
    // id always holds the resource currently being looked up. When a lookup fails, control breaks
    // out of the labeled block and the code after it reports that id. Lookups run in field order,
    // so only the first missing view is named. For example, if both tv_trading_sell_unit and
    // tv_unrealized_pnl_value are absent, the message names tv_trading_sell_unit.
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

      id = R.id.tv_trading_holding_label;
      DashTextView tvTradingHoldingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingHoldingLabel == null) {
        break missingId;
      }

      id = R.id.tv_trading_holding_unit;
      TextView tvTradingHoldingUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingHoldingUnit == null) {
        break missingId;
      }

      id = R.id.tv_trading_holding_value;
      TextView tvTradingHoldingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingHoldingValue == null) {
        break missingId;
      }

      id = R.id.tv_trading_sell_label;
      DashTextView tvTradingSellLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingSellLabel == null) {
        break missingId;
      }

      id = R.id.tv_trading_sell_unit;
      TextView tvTradingSellUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingSellUnit == null) {
        break missingId;
      }

      id = R.id.tv_trading_sell_value;
      TextView tvTradingSellValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingSellValue == null) {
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

      // The cast requires the root to be a LinearLayout. Binding any other view that happens to
      // contain these ids throws ClassCastException here, after every lookup has succeeded.
      return new SpotPnlCardTradeDetailBinding((LinearLayout) rootView, tvClosingPnlLabel,
          tvClosingPnlUnit, tvClosingPnlValue, tvTradingHoldingLabel, tvTradingHoldingUnit,
          tvTradingHoldingValue, tvTradingSellLabel, tvTradingSellUnit, tvTradingSellValue,
          tvUnrealizedPnlLabel, tvUnrealizedPnlUnit, tvUnrealizedPnlValue
      );
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // The exception raised is a NullPointerException even though the cause is a view missing from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
