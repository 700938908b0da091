/*
 * Holds typed references to the views of the cumulative profit-and-loss card content: a share
 * button, a CumulativePnlChartView and four text views. inflate builds the layout and passes its
 * root to bind. bind finds each id beneath the root in a fixed order and throws on the first
 * missing one, naming it by resource name. The root must be a LinearLayout, because bind casts it
 * for the root field.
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

import com.selnenor.app.R;

import com.selnenor.app.ui.funds.spot.pnl.CumulativePnlChartView;
import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

public final class SpotpnlCardCumulativeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final CumulativePnlChartView cumulativeChartView;

  @NonNull
  public final TextView tvBtcTrendRate;

  @NonNull
  public final DashTextView tvCardTitle;

  @NonNull
  public final TextView tvCumulativePnlRate;

  @NonNull
  public final TextView tvDate;

  /**
   * Private; only bind creates instances, after all six lookups succeed.
   */
  private SpotpnlCardCumulativeContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnShare, @NonNull CumulativePnlChartView cumulativeChartView,
      @NonNull TextView tvBtcTrendRate, @NonNull DashTextView tvCardTitle,
      @NonNull TextView tvCumulativePnlRate, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.cumulativeChartView = cumulativeChartView;
    this.tvBtcTrendRate = tvBtcTrendRate;
    this.tvCardTitle = tvCardTitle;
    this.tvCumulativePnlRate = tvCumulativePnlRate;
    this.tvDate = tvDate;
  }

  /**
   * Returns the root's LinearLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent layout params and stays unattached.
   */
  @NonNull
  public static SpotpnlCardCumulativeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent set to true, parent must be non-null, because parent.addView is called on
   * it.
   */
  @NonNull
  public static SpotpnlCardCumulativeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag lets parent supply layout params without attaching the root; attaching is
    // done explicitly afterwards.
    View root = inflater.inflate(R.layout.spotpnl_card_cumulative_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotpnlCardCumulativeContentBinding bind(@NonNull View rootView) {
    // After a break, id holds the id whose lookup failed, for the message built below.
    int id;
    missingId: {
      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cumulative_chart_view;
      CumulativePnlChartView cumulativeChartView = ViewBindings.findChildViewById(rootView, id);
      if (cumulativeChartView == null) {
        break missingId;
      }

      id = R.id.tv_btc_trend_rate;
      TextView tvBtcTrendRate = ViewBindings.findChildViewById(rootView, id);
      if (tvBtcTrendRate == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      // Typed as DashTextView; a view with this id of any other class makes this assignment throw
      // ClassCastException.
      DashTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_pnl_rate;
      TextView tvCumulativePnlRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativePnlRate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after every id was found.
      return new SpotpnlCardCumulativeContentBinding((LinearLayout) rootView, btnShare,
          cumulativeChartView, tvBtcTrendRate, tvCardTitle, tvCumulativePnlRate, tvDate);
    }
    // For example, with no tv_date view, id is still R.id.tv_date, so the message carries that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
