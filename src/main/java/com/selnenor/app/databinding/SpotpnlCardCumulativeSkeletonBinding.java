/*
 * Holds the single required child of the cumulative card's skeleton layout, a FrameLayout, under a
 * LinearLayout root. inflate builds the layout and hands the root to bind, which checks that one
 * id and throws with its resource name if the id is absent.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class SpotpnlCardCumulativeSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout trendChartView;

  private SpotpnlCardCumulativeSkeletonBinding(@NonNull LinearLayout rootView,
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
  public static SpotpnlCardCumulativeSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent set to true, parent must be non-null, because parent.addView is called on
   * it; otherwise parent only supplies layout params.
   */
  @NonNull
  public static SpotpnlCardCumulativeSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spotpnl_card_cumulative_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because there is just one lookup, any missing-view message names the trend_chart_view id. The
   * LinearLayout cast at the return throws ClassCastException for any other root type.
   */
  @NonNull
  public static SpotpnlCardCumulativeSkeletonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.trend_chart_view;
      FrameLayout trendChartView = ViewBindings.findChildViewById(rootView, id);
      if (trendChartView == null) {
        break missingId;
      }

      return new SpotpnlCardCumulativeSkeletonBinding((LinearLayout) rootView, trendChartView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
