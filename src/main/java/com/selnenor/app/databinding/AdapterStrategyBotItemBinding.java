/*
 * Wraps the adapter_strategy_bot_item layout. bind resolves six TextViews and one ProfitChartView
 * under the LinearLayout root, stopping at the first one that is absent. The private constructor
 * stores all seven in public final fields. Both inflate overloads inflate the layout and then call
 * bind, so instances obtained here never carry a null child reference. The lookup order in bind
 * follows field order, which decides which id a failure reports.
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

public final class AdapterStrategyBotItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gridNumTv;

  @NonNull
  public final TextView leverageTv;

  @NonNull
  public final TextView priceRangeTv;

  @NonNull
  public final ProfitChartView profitChartView;

  @NonNull
  public final TextView roiTitleTv;

  @NonNull
  public final TextView roiValueTv;

  @NonNull
  public final TextView runtimeTv;

  /**
   * The constructor takes seven children plus the root. It is private, so the non-null guarantee
   * rests on bind being its only caller.
   */
  private AdapterStrategyBotItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gridNumTv, @NonNull TextView leverageTv, @NonNull TextView priceRangeTv,
      @NonNull ProfitChartView profitChartView, @NonNull TextView roiTitleTv,
      @NonNull TextView roiValueTv, @NonNull TextView runtimeTv) {
    this.rootView = rootView;
    this.gridNumTv = gridNumTv;
    this.leverageTv = leverageTv;
    this.priceRangeTv = priceRangeTv;
    this.profitChartView = profitChartView;
    this.roiTitleTv = roiTitleTv;
    this.roiValueTv = roiValueTv;
    this.runtimeTv = runtimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStrategyBotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStrategyBotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that bind gets the layout root and not the parent. Manual attaching needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_strategy_bot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStrategyBotItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.gridNumTv;
      TextView gridNumTv = ViewBindings.findChildViewById(rootView, id);
      if (gridNumTv == null) {
        break missingId;
      }

      id = R.id.leverageTv;
      TextView leverageTv = ViewBindings.findChildViewById(rootView, id);
      if (leverageTv == null) {
        break missingId;
      }

      id = R.id.priceRangeTv;
      TextView priceRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeTv == null) {
        break missingId;
      }

      id = R.id.profitChartView;
      // The generic lookup checks the type at this assignment. A view with this id that is not a
      // ProfitChartView throws ClassCastException, not the missing-view error.
      ProfitChartView profitChartView = ViewBindings.findChildViewById(rootView, id);
      if (profitChartView == null) {
        break missingId;
      }

      id = R.id.roiTitleTv;
      TextView roiTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (roiTitleTv == null) {
        break missingId;
      }

      id = R.id.roiValueTv;
      TextView roiValueTv = ViewBindings.findChildViewById(rootView, id);
      if (roiValueTv == null) {
        break missingId;
      }

      id = R.id.runtimeTv;
      TextView runtimeTv = ViewBindings.findChildViewById(rootView, id);
      if (runtimeTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new AdapterStrategyBotItemBinding((LinearLayout) rootView, gridNumTv, leverageTv,
          priceRangeTv, profitChartView, roiTitleTv, roiValueTv, runtimeTv);
    }
    // If both roiTitleTv and runtimeTv are missing, id holds R.id.roiTitleTv, since the lookup for
    // runtimeTv never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
