/*
 * Holds the placeholder section for a trend card: a LinearLayout root and one FrameLayout under
 * the trend_chart_view id. inflate creates the layout and hands its root to bind, which checks for
 * that single view and builds the holder. SpotPnlCardDailyPnlBinding and SpotPnlCardTrendBinding
 * both build this holder through bind from their skeleton_view.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class SpotPnlCardTrendSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout trendChartView;

  private SpotPnlCardTrendSkeletonBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout trendChartView) {
    this.rootView = rootView;
    this.trendChartView = trendChartView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotPnlCardTrendSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload yields a detached root that the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotPnlCardTrendSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spot_pnl_card_trend_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotPnlCardTrendSkeletonBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain check replaces the labeled-block pattern. A missing view
    // throws at once with its resource name.
    int id = R.id.trend_chart_view;
    FrameLayout trendChartView = ViewBindings.findChildViewById(rootView, id);
    if (trendChartView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new SpotPnlCardTrendSkeletonBinding((LinearLayout) rootView, trendChartView);
  }
}
