/*
 * Holds typed references to the trend content section: a share ImageView, a PnlTrendChartView, a
 * DashTextView title, and TextViews for the trend date and value. inflate builds the section and
 * passes its root to bind, which finds the five views under that root and wraps them in an
 * immutable holder. SpotPnlCardTrendBinding builds this holder through bind when it resolves its
 * content_view.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

import com.selnenor.app.ui.funds.spot.pnl.PnlTrendChartView;
import com.selnenor.app.ui.widget.DashTextView;

public final class SpotPnlCardTrendContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnShare;

  /**
   * The skeleton section also has a child with the trend_chart_view id, but there it is a
   * FrameLayout. Each binding searches only its own root, so each one gets the type it declares.
   */
  @NonNull
  public final PnlTrendChartView trendChartView;

  @NonNull
  public final DashTextView tvCardTitle;

  @NonNull
  public final TextView tvTrendDate;

  @NonNull
  public final TextView tvTrendValue;

  private SpotPnlCardTrendContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnShare, @NonNull PnlTrendChartView trendChartView,
      @NonNull DashTextView tvCardTitle, @NonNull TextView tvTrendDate,
      @NonNull TextView tvTrendValue) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.trendChartView = trendChartView;
    this.tvCardTitle = tvCardTitle;
    this.tvTrendDate = tvTrendDate;
    this.tvTrendValue = tvTrendValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotPnlCardTrendContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotPnlCardTrendContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the returned view is this section's root, and bind
    // sees the right view. The optional attach step follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.spot_pnl_card_trend_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotPnlCardTrendContentBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order btn_share, trend_chart_view, tv_card_title, tv_trend_date,
    // tv_trend_value. The first one absent is left in id and reported after the block.
    missingId: {
      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.trend_chart_view;
      PnlTrendChartView trendChartView = ViewBindings.findChildViewById(rootView, id);
      if (trendChartView == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      DashTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_trend_date;
      TextView tvTrendDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendDate == null) {
        break missingId;
      }

      id = R.id.tv_trend_value;
      TextView tvTrendValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once all five
      // lookups have passed.
      return new SpotPnlCardTrendContentBinding((LinearLayout) rootView, btnShare,
          trendChartView, tvCardTitle, tvTrendDate, tvTrendValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
