/*
 * Gives typed access to two RoundTextView buttons, an empty state view, a PnlRoiChartView, a
 * period selector and a value TextView under one LinearLayout root. The inflate overloads build
 * the tree and pass its root to bind. bind checks the six children in a fixed order before calling
 * the private constructor, and any absent child ends in an exception instead of an instance.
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

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.leaderboard.kolhome.PnlRoiChartView;
import com.selnenor.app.ui.leaderboard.kolhome.TimePeriodSelectView;
import com.selnenor.app.ui.widget.CommonEmptyStateView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds references to the views of the zalmevik_kol_home_pnl layout. Since bind checks every
 * lookup before construction, all fields are non-null for the life of the instance.
 */
public final class ZalmevikKolHomePnlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnPeriod;

  @NonNull
  public final RoundTextView btnPnl;

  @NonNull
  public final CommonEmptyStateView emptyView;

  @NonNull
  public final PnlRoiChartView pnlRoiChartView;

  @NonNull
  public final TimePeriodSelectView timePeriodView;

  @NonNull
  public final TextView tvPnlValue;

  /**
   * Private, so every instance has passed bind's checks before it is created.
   */
  private ZalmevikKolHomePnlBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnPeriod, @NonNull RoundTextView btnPnl,
      @NonNull CommonEmptyStateView emptyView, @NonNull PnlRoiChartView pnlRoiChartView,
      @NonNull TimePeriodSelectView timePeriodView, @NonNull TextView tvPnlValue) {
    this.rootView = rootView;
    this.btnPeriod = btnPeriod;
    this.btnPnl = btnPnl;
    this.emptyView = emptyView;
    this.pnlRoiChartView = pnlRoiChartView;
    this.timePeriodView = timePeriodView;
    this.tvPnlValue = tvPnlValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalmevikKolHomePnlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalmevikKolHomePnlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A parent, when given, only decides which layout params
    // the root receives.
    View root = inflater.inflate(R.layout.zalmevik_kol_home_pnl, parent, false);
    // This requires a non-null parent whenever attachToParent is true, since addView is called on
    // it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalmevikKolHomePnlBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here and leaves id at the id it tried. If btnPeriod and btnPnl
    // exist but empty_view does not, id is R.id.empty_view and the message names empty_view.
    missingId: {
      id = R.id.btnPeriod;
      RoundTextView btnPeriod = ViewBindings.findChildViewById(rootView, id);
      if (btnPeriod == null) {
        break missingId;
      }

      id = R.id.btnPnl;
      RoundTextView btnPnl = ViewBindings.findChildViewById(rootView, id);
      if (btnPnl == null) {
        break missingId;
      }

      id = R.id.empty_view;
      CommonEmptyStateView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.pnlRoiChartView;
      PnlRoiChartView pnlRoiChartView = ViewBindings.findChildViewById(rootView, id);
      if (pnlRoiChartView == null) {
        break missingId;
      }

      // timePeriodView is the same id used by the allocation and performance layouts. The search
      // is limited to this rootView, so the match comes from this card.
      id = R.id.timePeriodView;
      TimePeriodSelectView timePeriodView = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodView == null) {
        break missingId;
      }

      id = R.id.tvPnlValue;
      TextView tvPnlValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPnlValue == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the layout's top element to
      // be a LinearLayout and fails on any other root type.
      return new ZalmevikKolHomePnlBinding((LinearLayout) rootView, btnPeriod, btnPnl, emptyView,
          pnlRoiChartView, timePeriodView, tvPnlValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first missing view by its resource name, so a broken layout fails at bind rather
    // than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
