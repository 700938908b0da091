/*
 * Exposes the allocation card's title, chart, list, empty state view and period selector as typed
 * fields over one LinearLayout root. Both inflate overloads hand their result to bind. bind looks
 * up five child views in a fixed order, stops at the first one that is missing, and otherwise
 * passes all five to the private constructor.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.leaderboard.kolhome.AssetAllocationCharView;
import com.selnenor.app.ui.leaderboard.kolhome.TimePeriodSelectView;
import com.selnenor.app.ui.widget.CommonEmptyStateView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds references to the views of the zalmevik_kol_home_allocation layout. Instances come only
 * from bind, which checks every view, so no field is ever null.
 */
public final class ZalmevikKolHomeAllocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AssetAllocationCharView chartView;

  @NonNull
  public final CommonEmptyStateView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TimePeriodSelectView timePeriodView;

  @NonNull
  public final TextView tvCardTitle;

  private ZalmevikKolHomeAllocationBinding(@NonNull LinearLayout rootView,
      @NonNull AssetAllocationCharView chartView, @NonNull CommonEmptyStateView emptyView,
      @NonNull RecyclerView recyclerView, @NonNull TimePeriodSelectView timePeriodView,
      @NonNull TextView tvCardTitle) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.timePeriodView = timePeriodView;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, so the caller attaches or reuses exactly that
    // view.
    return rootView;
  }

  @NonNull
  public static ZalmevikKolHomeAllocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout params come only from the layout
    // file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalmevikKolHomeAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. A non-null parent only shapes the root's layout
    // params, and the addView below decides whether the view is attached, so the value returned is
    // always the inflated root.
    View root = inflater.inflate(R.layout.zalmevik_kol_home_allocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalmevikKolHomeAllocationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. If
    // chart_view and empty_view are found but recycler_view is absent, the error names
    // recycler_view.
    missingId: {
      id = R.id.chart_view;
      AssetAllocationCharView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      CommonEmptyStateView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // recycler_view is also used as an id by the list page layout. Because the lookup only
      // searches below this rootView, the match always comes from this tree.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.timePeriodView;
      TimePeriodSelectView timePeriodView = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodView == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      return new ZalmevikKolHomeAllocationBinding((LinearLayout) rootView, chartView, emptyView,
          recyclerView, timePeriodView, tvCardTitle);
    }
    // Reached only through a break. The resource name in the message points to the exact entry
    // that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
