/*
 * Binds the children of adapter_martingale_strategy_bot_item, a layout with a LinearLayout root
 * holding seven text views and a ProfitChartView, to final fields. Callers either use an inflate
 * overload, which delegates to bind, or call bind on a view already inflated from that layout.
 * bind resolves eight ids in a fixed order and constructs the binding only if all are present.
 * Otherwise it throws a NullPointerException naming the first absent id.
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

import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.chart.ProfitChartView;

import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once, so an instance always refers to the views found by the bind
 * call that created it.
 */
public final class AdapterMartingaleStrategyBotItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leverageTv;

  /**
   * Cast to ProfitChartView during bind, so a view of another class under this id throws
   * ClassCastException.
   */
  @NonNull
  public final ProfitChartView profitChartView;

  @NonNull
  public final TextView roiTitleTv;

  @NonNull
  public final TextView roiValueTv;

  @NonNull
  public final TextView runtimeTv;

  @NonNull
  public final TextView tvPriceStepsAndOrders;

  @NonNull
  public final TextView tvPriceStepsAndOrdersTitle;

  @NonNull
  public final TextView tvTotalRoi;

  private AdapterMartingaleStrategyBotItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leverageTv, @NonNull ProfitChartView profitChartView,
      @NonNull TextView roiTitleTv, @NonNull TextView roiValueTv, @NonNull TextView runtimeTv,
      @NonNull TextView tvPriceStepsAndOrders, @NonNull TextView tvPriceStepsAndOrdersTitle,
      @NonNull TextView tvTotalRoi) {
    this.rootView = rootView;
    this.leverageTv = leverageTv;
    this.profitChartView = profitChartView;
    this.roiTitleTv = roiTitleTv;
    this.roiValueTv = roiValueTv;
    this.runtimeTv = runtimeTv;
    this.tvPriceStepsAndOrders = tvPriceStepsAndOrders;
    this.tvPriceStepsAndOrdersTitle = tvPriceStepsAndOrdersTitle;
    this.tvTotalRoi = tvTotalRoi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so no container supplies
   * layout parameters for the root.
   */
  @NonNull
  public static AdapterMartingaleStrategyBotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMartingaleStrategyBotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, is done separately by addView
    // below.
    View root = inflater.inflate(R.layout.adapter_martingale_strategy_bot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMartingaleStrategyBotItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each id is assigned before its lookup, so after a break, id names the view that was not
    // found. For example, a missing roiValueTv leaves id equal to R.id.roiValueTv, which the code
    // after the block turns into a name.
    missingId: {
      id = R.id.leverageTv;
      TextView leverageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leverageTv == null) {
        break missingId;
      }

      id = R.id.profitChartView;
      ProfitChartView profitChartView = (ProfitChartView) ViewBindings.findChildViewById(rootView, id);
      if (profitChartView == null) {
        break missingId;
      }

      id = R.id.roiTitleTv;
      TextView roiTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roiTitleTv == null) {
        break missingId;
      }

      id = R.id.roiValueTv;
      TextView roiValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roiValueTv == null) {
        break missingId;
      }

      id = R.id.runtimeTv;
      TextView runtimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (runtimeTv == null) {
        break missingId;
      }

      id = R.id.tv_price_steps_and_orders;
      TextView tvPriceStepsAndOrders = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStepsAndOrders == null) {
        break missingId;
      }

      id = R.id.tv_price_steps_and_orders_title;
      TextView tvPriceStepsAndOrdersTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStepsAndOrdersTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_roi;
      TextView tvTotalRoi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRoi == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast of the root to LinearLayout can
      // still throw if the layout root is another class.
      return new AdapterMartingaleStrategyBotItemBinding((LinearLayout) rootView, leverageTv,
          profitChartView, roiTitleTv, roiValueTv, runtimeTv, tvPriceStepsAndOrders,
          tvPriceStepsAndOrdersTitle, tvTotalRoi);
    }
    // The lookup that broke out of the block left id pointing at the absent view, so this name
    // identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
