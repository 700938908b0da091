/*
 * Wraps the adapter_spot_strategy_bot_item layout. bind looks up five TextViews and one
 * ProfitChartView under the root, in field order. Only if all six are found does it pass them,
 * with the LinearLayout root, to the private constructor. inflate builds the tree from the layout
 * and always finishes with bind, so callers reach the public fields only through an instance whose
 * children are all resolved.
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

public final class AdapterSpotStrategyBotItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aprValueTv;

  @NonNull
  public final TextView gridsTv;

  @NonNull
  public final TextView priceRangeTv;

  /**
   * This is the one field of a custom view type. Its lookup in bind follows the same
   * found-or-missing rule as the TextViews.
   */
  @NonNull
  public final ProfitChartView profitChartView;

  @NonNull
  public final TextView runtimeTv;

  @NonNull
  public final TextView totalRoiTv;

  private AdapterSpotStrategyBotItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aprValueTv, @NonNull TextView gridsTv, @NonNull TextView priceRangeTv,
      @NonNull ProfitChartView profitChartView, @NonNull TextView runtimeTv,
      @NonNull TextView totalRoiTv) {
    this.rootView = rootView;
    this.aprValueTv = aprValueTv;
    this.gridsTv = gridsTv;
    this.priceRangeTv = priceRangeTv;
    this.profitChartView = profitChartView;
    this.runtimeTv = runtimeTv;
    this.totalRoiTv = totalRoiTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpotStrategyBotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpotStrategyBotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that bind gets the layout root. When
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_spot_strategy_bot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpotStrategyBotItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.aprValueTv;
      TextView aprValueTv = ViewBindings.findChildViewById(rootView, id);
      if (aprValueTv == null) {
        break missingId;
      }

      id = R.id.gridsTv;
      TextView gridsTv = ViewBindings.findChildViewById(rootView, id);
      if (gridsTv == null) {
        break missingId;
      }

      id = R.id.priceRangeTv;
      TextView priceRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeTv == null) {
        break missingId;
      }

      id = R.id.profitChartView;
      // findChildViewById is generic, so the type is checked at this assignment. A view that has
      // this id but is not a ProfitChartView throws ClassCastException instead of the missing-view
      // NullPointerException.
      ProfitChartView profitChartView = ViewBindings.findChildViewById(rootView, id);
      if (profitChartView == null) {
        break missingId;
      }

      id = R.id.runtimeTv;
      TextView runtimeTv = ViewBindings.findChildViewById(rootView, id);
      if (runtimeTv == null) {
        break missingId;
      }

      id = R.id.totalRoiTv;
      TextView totalRoiTv = ViewBindings.findChildViewById(rootView, id);
      if (totalRoiTv == null) {
        break missingId;
      }

      // This is the only way out of the labeled block with a result. The cast requires the
      // inflated root to be a LinearLayout.
      return new AdapterSpotStrategyBotItemBinding((LinearLayout) rootView, aprValueTv, gridsTv,
          priceRangeTv, profitChartView, runtimeTv, totalRoiTv);
    }
    // id is the last id tried, so the message names the first absent view. For example, if
    // priceRangeTv is missing, the lookups for profitChartView, runtimeTv and totalRoiTv never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
