/*
 * Binds the views of the content_strategy_detail_pnl layout to typed fields. Either inflate
 * overload produces a root view and passes it to bind. bind looks up a StrategyProfitChartView, a
 * CustomEmptyView, three LabelValueItemLayout rows and six TextViews by id, then hands them to the
 * private constructor with the root cast to NestedScrollView. An instance exists only when all
 * eleven ids were found, so every public field is non-null from construction on.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.detail.StrategyProfitChartView;
import com.selnenor.app.ui.view.CustomEmptyView;
import com.selnenor.app.ui.widget.view.LabelValueItemLayout;

import androidx.viewbinding.ViewBindings;

public final class ContentStrategyDetailPnlBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with its NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * chartView and emtpyNoData are both required, so the layout must contain the chart and the
   * empty view at the same time; this class sets the visibility of neither.
   */
  @NonNull
  public final StrategyProfitChartView chartView;

  @NonNull
  public final CustomEmptyView emtpyNoData;

  @NonNull
  public final LabelValueItemLayout labelValueAvailable;

  @NonNull
  public final LabelValueItemLayout labelValueFundsPendingOrders;

  @NonNull
  public final LabelValueItemLayout labelValueInvestment;

  /**
   * Each label view and its value view, such as tvTotalPnlLabel and tvTotalPnl, is a separate id,
   * and bind requires both.
   */
  @NonNull
  public final TextView tvProfitLossCurve;

  @NonNull
  public final TextView tvTotalApr;

  @NonNull
  public final TextView tvTotalAprLabel;

  @NonNull
  public final TextView tvTotalPnl;

  @NonNull
  public final TextView tvTotalPnlLabel;

  @NonNull
  public final TextView tvTotalRoi;

  /**
   * Private and called only from bind after every lookup succeeded; it stores the references
   * without checking them again.
   */
  private ContentStrategyDetailPnlBinding(@NonNull NestedScrollView rootView,
      @NonNull StrategyProfitChartView chartView, @NonNull CustomEmptyView emtpyNoData,
      @NonNull LabelValueItemLayout labelValueAvailable,
      @NonNull LabelValueItemLayout labelValueFundsPendingOrders,
      @NonNull LabelValueItemLayout labelValueInvestment, @NonNull TextView tvProfitLossCurve,
      @NonNull TextView tvTotalApr, @NonNull TextView tvTotalAprLabel, @NonNull TextView tvTotalPnl,
      @NonNull TextView tvTotalPnlLabel, @NonNull TextView tvTotalRoi) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.emtpyNoData = emtpyNoData;
    this.labelValueAvailable = labelValueAvailable;
    this.labelValueFundsPendingOrders = labelValueFundsPendingOrders;
    this.labelValueInvestment = labelValueInvestment;
    this.tvProfitLossCurve = tvProfitLossCurve;
    this.tvTotalApr = tvTotalApr;
    this.tvTotalAprLabel = tvTotalAprLabel;
    this.tvTotalPnl = tvTotalPnl;
    this.tvTotalPnlLabel = tvTotalPnlLabel;
    this.tvTotalRoi = tvTotalRoi;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and gets no container LayoutParams.
   */
  @NonNull
  public static ContentStrategyDetailPnlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it;
   * otherwise it may be null.
   */
  @NonNull
  public static ContentStrategyDetailPnlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching and makes it return the layout root itself, which bind
    // needs; attaching happens afterward if requested.
    View root = inflater.inflate(R.layout.content_strategy_detail_pnl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eleven ids in declaration order, chartView first and tvTotalRoi last, and jumps
   * to the throw at the first absent one, so the error names only that first missing id even if
   * several are absent.
   */
  @NonNull
  public static ContentStrategyDetailPnlBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.chartView;
      StrategyProfitChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.emtpyNoData;
      CustomEmptyView emtpyNoData = ViewBindings.findChildViewById(rootView, id);
      if (emtpyNoData == null) {
        break missingId;
      }

      id = R.id.labelValueAvailable;
      LabelValueItemLayout labelValueAvailable = ViewBindings.findChildViewById(rootView, id);
      if (labelValueAvailable == null) {
        break missingId;
      }

      id = R.id.labelValueFundsPendingOrders;
      LabelValueItemLayout labelValueFundsPendingOrders = ViewBindings.findChildViewById(rootView, id);
      if (labelValueFundsPendingOrders == null) {
        break missingId;
      }

      id = R.id.labelValueInvestment;
      LabelValueItemLayout labelValueInvestment = ViewBindings.findChildViewById(rootView, id);
      if (labelValueInvestment == null) {
        break missingId;
      }

      id = R.id.tvProfitLossCurve;
      TextView tvProfitLossCurve = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLossCurve == null) {
        break missingId;
      }

      id = R.id.tvTotalApr;
      TextView tvTotalApr = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalApr == null) {
        break missingId;
      }

      id = R.id.tvTotalAprLabel;
      TextView tvTotalAprLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAprLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalPnl;
      TextView tvTotalPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPnl == null) {
        break missingId;
      }

      id = R.id.tvTotalPnlLabel;
      TextView tvTotalPnlLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPnlLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalRoi;
      TextView tvTotalRoi = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRoi == null) {
        break missingId;
      }

      // The NestedScrollView cast is the last check: a tree holding all eleven ids under a root of
      // another class fails here with ClassCastException.
      return new ContentStrategyDetailPnlBinding((NestedScrollView) rootView, chartView,
          emtpyNoData, labelValueAvailable, labelValueFundsPendingOrders, labelValueInvestment,
          tvProfitLossCurve, tvTotalApr, tvTotalAprLabel, tvTotalPnl, tvTotalPnlLabel, tvTotalRoi);
    }
    // Example: with only tvTotalRoi missing, the ten earlier lookups pass, id ends as
    // R.id.tvTotalRoi, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
