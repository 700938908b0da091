/*
 * Binds the layout_martingale_pnl layout, whose root is a NestedScrollView holding a
 * StrategyProfitChartView, a DashTextView and twelve plain text views. inflate builds the tree and
 * delegates to bind. bind finds each of the fourteen ids under the root in field order and throws
 * a NullPointerException naming the first absent id. It casts each view to its field type and
 * passes them to the private constructor. Callers then reach the chart and texts through public
 * final fields.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.detail.StrategyProfitChartView;
import com.selnenor.app.ui.widget.DashTextView;

/**
 * 与 layout_martingale_pnl.xml 的 id 一一对应。
 */
public final class LayoutMartingalePnlBinding implements ViewBinding {
    /**
     * The root is typed as a NestedScrollView, and getRoot returns it with that type so callers
     * can use it without casting.
     */
    @NonNull private final NestedScrollView rootView;
    @NonNull public final TextView aprPercentTv;
    @NonNull public final TextView availableMarginTv;
    /**
     * bind casts the found view to StrategyProfitChartView, so this id on any other class fails
     * with ClassCastException.
     */
    @NonNull public final StrategyProfitChartView chartView;
    @NonNull public final TextView investmentTv;
    @NonNull public final TextView pnlPercentTv;
    @NonNull public final TextView pnlValueTv;
    @NonNull public final TextView posBalanceTv;
    @NonNull public final TextView totalAPRTitleTv;
    @NonNull public final TextView totalPNLTitleTv;
    @NonNull public final TextView tvPendingOrderMargin;
    /**
     * Typed as DashTextView, not TextView; the lookup casts to that class, so the layout must
     * declare this type or a subclass of it.
     */
    @NonNull public final DashTextView tvProfitTitle;
    @NonNull public final TextView tvProfitWithdrawn;
    @NonNull public final TextView unrealPNLTitleTv;
    /**
     * Shares the unrealizedPnlTv id with the positions layout, but each lookup is scoped to its
     * own root, so the two never collide.
     */
    @NonNull public final TextView unrealizedPnlTv;

    /**
     * Private; only bind creates instances, after confirming that all fourteen children exist.
     */
    private LayoutMartingalePnlBinding(@NonNull NestedScrollView rootView,
        @NonNull TextView aprPercentTv,
        @NonNull TextView availableMarginTv,
        @NonNull StrategyProfitChartView chartView,
        @NonNull TextView investmentTv,
        @NonNull TextView pnlPercentTv,
        @NonNull TextView pnlValueTv,
        @NonNull TextView posBalanceTv,
        @NonNull TextView totalAPRTitleTv,
        @NonNull TextView totalPNLTitleTv,
        @NonNull TextView tvPendingOrderMargin,
        @NonNull DashTextView tvProfitTitle,
        @NonNull TextView tvProfitWithdrawn,
        @NonNull TextView unrealPNLTitleTv,
        @NonNull TextView unrealizedPnlTv) {
        this.rootView = rootView;
        this.aprPercentTv = aprPercentTv;
        this.availableMarginTv = availableMarginTv;
        this.chartView = chartView;
        this.investmentTv = investmentTv;
        this.pnlPercentTv = pnlPercentTv;
        this.pnlValueTv = pnlValueTv;
        this.posBalanceTv = posBalanceTv;
        this.totalAPRTitleTv = totalAPRTitleTv;
        this.totalPNLTitleTv = totalPNLTitleTv;
        this.tvPendingOrderMargin = tvPendingOrderMargin;
        this.tvProfitTitle = tvProfitTitle;
        this.tvProfitWithdrawn = tvProfitWithdrawn;
        this.unrealPNLTitleTv = unrealPNLTitleTv;
        this.unrealizedPnlTv = unrealizedPnlTv;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the same root instance on every call.
        return rootView;
    }

    @NonNull
    public static LayoutMartingalePnlBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: the root gets no layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMartingalePnlBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot false keeps the returned view as this layout's root; a given parent only
        // supplies layout params at this step.
        View root = inflater.inflate(R.layout.layout_martingale_pnl, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or addView throws
            // NullPointerException; the root is attached before bind runs, so a failed lookup
            // still leaves it in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMartingalePnlBinding bind(@NonNull View rootView) {
        // Lookups run in field order; a null result from ViewBindings.findChildViewById throws at
        // once, with the id's full resource name from getResourceName.
        TextView aprPercentTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.aprPercentTv);
        if (aprPercentTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.aprPercentTv)));
        }
        TextView availableMarginTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.availableMarginTv);
        if (availableMarginTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.availableMarginTv)));
        }
        // Casting null is legal in Java, so the cast before the null check does not fail for a
        // missing view; it throws only when the view found is of the wrong class.
        StrategyProfitChartView chartView = (StrategyProfitChartView) ViewBindings.findChildViewById(rootView, R.id.chartView);
        if (chartView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.chartView)));
        }
        TextView investmentTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.investmentTv);
        if (investmentTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.investmentTv)));
        }
        TextView pnlPercentTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.pnlPercentTv);
        if (pnlPercentTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pnlPercentTv)));
        }
        TextView pnlValueTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.pnlValueTv);
        if (pnlValueTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pnlValueTv)));
        }
        TextView posBalanceTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.posBalanceTv);
        if (posBalanceTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.posBalanceTv)));
        }
        TextView totalAPRTitleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.totalAPRTitleTv);
        if (totalAPRTitleTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.totalAPRTitleTv)));
        }
        TextView totalPNLTitleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.totalPNLTitleTv);
        if (totalPNLTitleTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.totalPNLTitleTv)));
        }
        // From here the snake_case ids map to camelCase fields, for example
        // tv_pending_order_margin to tvPendingOrderMargin; renaming an id in the layout means
        // changing the R.id constant used here.
        TextView tvPendingOrderMargin = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_pending_order_margin);
        if (tvPendingOrderMargin == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_pending_order_margin)));
        }
        DashTextView tvProfitTitle = (DashTextView) ViewBindings.findChildViewById(rootView, R.id.tv_profit_title);
        if (tvProfitTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_profit_title)));
        }
        TextView tvProfitWithdrawn = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_profit_withdrawn);
        if (tvProfitWithdrawn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_profit_withdrawn)));
        }
        TextView unrealPNLTitleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.unrealPNLTitleTv);
        if (unrealPNLTitleTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.unrealPNLTitleTv)));
        }
        TextView unrealizedPnlTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.unrealizedPnlTv);
        if (unrealizedPnlTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.unrealizedPnlTv)));
        }

        // The root cast comes last: a root that is not a NestedScrollView throws
        // ClassCastException after all fourteen children have been found.
        return new LayoutMartingalePnlBinding((NestedScrollView) rootView,
            aprPercentTv,
            availableMarginTv,
            chartView,
            investmentTv,
            pnlPercentTv,
            pnlValueTv,
            posBalanceTv,
            totalAPRTitleTv,
            totalPNLTitleTv,
            tvPendingOrderMargin,
            tvProfitTitle,
            tvProfitWithdrawn,
            unrealPNLTitleTv,
            unrealizedPnlTv);
    }
}
