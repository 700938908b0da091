/*
 * Binds the spot_pnl_card_daily_content layout, a LinearLayout carrying a share button, a chart
 * view, a card title and two text views for a trend's date and value. Both inflate overloads
 * create the tree detached, optionally attach it, and call bind, which resolves the five children
 * by ID and returns a binding only when all of them are present. The exception raised for a
 * missing child names only the first absent resource, not all of them.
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
import com.selnenor.app.ui.funds.spot.pnl.DailyPnlChartView;
import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

public final class SpotPnlCardDailyContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnShare;

    @NonNull
    public final DailyPnlChartView trendChartView;

    @NonNull
    public final DashTextView tvCardTitle;

    @NonNull
    public final TextView tvTrendDate;

    @NonNull
    public final TextView tvTrendValue;

    private SpotPnlCardDailyContentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnShare, @NonNull DailyPnlChartView trendChartView,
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
    public static SpotPnlCardDailyContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpotPnlCardDailyContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.spot_pnl_card_daily_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpotPnlCardDailyContentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and share one exit: with btn_share present and
        // trend_chart_view missing, id is left at R.id.trend_chart_view, the three later views are
        // skipped, and that name goes into the message.
        missingId: {
            id = R.id.btn_share;
            ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.trend_chart_view;
            // The generic lookup casts implicitly to DailyPnlChartView, so a view of another class
            // under this ID throws ClassCastException rather than breaking out.
            DailyPnlChartView trendChartView = ViewBindings.findChildViewById(rootView, id);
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

            return new SpotPnlCardDailyContentBinding((LinearLayout) rootView, btnShare,
                    trendChartView, tvCardTitle, tvTrendDate, tvTrendValue);
        }
        // Only a break reaches this point; getResourceName converts id into its readable resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
