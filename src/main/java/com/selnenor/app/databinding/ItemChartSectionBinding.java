/*
 * Gives typed access to the chart section layout: a ConstraintLayout root with a
 * StrategyProfitChartView, a CustomEmptyView and a title text view. Both inflate overloads end in
 * bind, which needs all three children and throws with the resource name of the first one missing.
 * The binding only holds references; which of the chart and empty view is shown is left to the
 * caller.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.detail.StrategyProfitChartView;
import com.selnenor.app.ui.view.CustomEmptyView;

public final class ItemChartSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StrategyProfitChartView chartView;

  @NonNull
  public final CustomEmptyView emptyView;

  @NonNull
  public final TextView tvChartTitle;

  private ItemChartSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull StrategyProfitChartView chartView, @NonNull CustomEmptyView emptyView,
      @NonNull TextView tvChartTitle) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.emptyView = emptyView;
    this.tvChartTitle = tvChartTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params of the parent's type
    // while still returning the section root; attaching, when asked, is done by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chart_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Looked up as chartView, emptyView, tvChartTitle; the first null breaks to the throw, so with
    // the chart missing the error names chartView and the other two are not searched.
    missingId: {
      id = R.id.chartView;
      StrategyProfitChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      CustomEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.tvChartTitle;
      TextView tvChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTitle == null) {
        break missingId;
      }

      return new ItemChartSectionBinding((ConstraintLayout) rootView, chartView, emptyView,
          tvChartTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
