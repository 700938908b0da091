/*
 * Gives typed access to the eight text views of the layout_martingale_detail_positions layout.
 * inflate creates the tree and delegates to bind. bind finds each id below the root and throws a
 * NullPointerException naming the first id that is absent. It then builds the binding through the
 * private constructor. The root must be a LinearLayout, and every bound child is cast to TextView.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

/**
 * 与 layout_martingale_detail_positions.xml 的 id 一一对应。
 */
public final class LayoutMartingaleDetailPositionsBinding implements ViewBinding {
    /**
     * Private root, reachable through getRoot with its LinearLayout type kept.
     */
    @NonNull private final LinearLayout rootView;
    /**
     * Public final handles; once bind returns, none of them is null, so callers can set text
     * without null checks.
     */
    @NonNull public final TextView actualLeverageTv;
    @NonNull public final TextView liqPriceTv;
    @NonNull public final TextView markPriceTv;
    @NonNull public final TextView positionBalanceTv;
    @NonNull public final TextView positionSizeTv;
    @NonNull public final TextView tvAvgCost;
    @NonNull public final TextView tvFundingFeePaid;
    @NonNull public final TextView unrealizedPnlTv;

    private LayoutMartingaleDetailPositionsBinding(@NonNull LinearLayout rootView,
        @NonNull TextView actualLeverageTv,
        @NonNull TextView liqPriceTv,
        @NonNull TextView markPriceTv,
        @NonNull TextView positionBalanceTv,
        @NonNull TextView positionSizeTv,
        @NonNull TextView tvAvgCost,
        @NonNull TextView tvFundingFeePaid,
        @NonNull TextView unrealizedPnlTv) {
        this.rootView = rootView;
        this.actualLeverageTv = actualLeverageTv;
        this.liqPriceTv = liqPriceTv;
        this.markPriceTv = markPriceTv;
        this.positionBalanceTv = positionBalanceTv;
        this.positionSizeTv = positionSizeTv;
        this.tvAvgCost = tvAvgCost;
        this.tvFundingFeePaid = tvFundingFeePaid;
        this.unrealizedPnlTv = unrealizedPnlTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMartingaleDetailPositionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params derived from a container;
        // this matters only if it is later added to one that needs them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMartingaleDetailPositionsBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is this layout's root; any
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.layout_martingale_detail_positions, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMartingaleDetailPositionsBinding bind(@NonNull View rootView) {
        // The order of the lookups decides which missing id is reported; each result is cast to
        // TextView, so an id placed on another view class throws ClassCastException.
        TextView actualLeverageTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.actualLeverageTv);
        if (actualLeverageTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.actualLeverageTv)));
        }
        TextView liqPriceTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.liqPriceTv);
        if (liqPriceTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.liqPriceTv)));
        }
        TextView markPriceTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.markPriceTv);
        if (markPriceTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.markPriceTv)));
        }
        TextView positionBalanceTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.positionBalanceTv);
        if (positionBalanceTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.positionBalanceTv)));
        }
        TextView positionSizeTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.positionSizeTv);
        if (positionSizeTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.positionSizeTv)));
        }
        // tv_avg_cost is searched only inside this root, so the same id used in other layouts does
        // not clash.
        TextView tvAvgCost = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_avg_cost);
        if (tvAvgCost == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_avg_cost)));
        }
        TextView tvFundingFeePaid = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_funding_fee_paid);
        if (tvFundingFeePaid == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_funding_fee_paid)));
        }
        // Last child check; once it passes, all eight children exist.
        TextView unrealizedPnlTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.unrealizedPnlTv);
        if (unrealizedPnlTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.unrealizedPnlTv)));
        }

        // The root cast is the final requirement: a root of any other type fails here with
        // ClassCastException.
        return new LayoutMartingaleDetailPositionsBinding((LinearLayout) rootView,
            actualLeverageTv,
            liqPriceTv,
            markPriceTv,
            positionBalanceTv,
            positionSizeTv,
            tvAvgCost,
            tvFundingFeePaid,
            unrealizedPnlTv);
    }
}
