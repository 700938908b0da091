/*
 * Gives typed references to the views of one layout_martingale_order_item root. These are a
 * LinearLayout container, seven text views and two plain separator views. inflate builds the tree
 * and calls bind, which locates each id under the root and throws a NullPointerException naming
 * the first missing id. bind then passes the views to the private constructor. The root must be a
 * LinearLayout.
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
 * 与 layout_martingale_order_item.xml 的 id 一一对应。
 */
public final class LayoutMartingaleOrderItemBinding implements ViewBinding {
    /**
     * Root returned by getRoot; each inflate or bind call creates a new binding around the given
     * root.
     */
    @NonNull private final LinearLayout rootView;
    /**
     * Held as a LinearLayout so callers get its container type without casting; bind casts the
     * found view and throws ClassCastException on a mismatch.
     */
    @NonNull public final LinearLayout llFirstLayout;
    @NonNull public final TextView tvAvgCost;
    @NonNull public final TextView tvCurrentCycle;
    @NonNull public final TextView tvCyclePnl;
    @NonNull public final TextView tvDetail;
    @NonNull public final TextView tvHistoryTitle;
    @NonNull public final TextView tvInvestment;
    @NonNull public final TextView tvTp;
    /**
     * This and the next separator are typed as View, so bind accepts any view class under their
     * ids and performs no cast.
     */
    @NonNull public final View viewCurrentSeparator;
    @NonNull public final View viewOtherSeparator;

    /**
     * Private; bind is the only caller, so each field holds a view found under rootView.
     */
    private LayoutMartingaleOrderItemBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout llFirstLayout,
        @NonNull TextView tvAvgCost,
        @NonNull TextView tvCurrentCycle,
        @NonNull TextView tvCyclePnl,
        @NonNull TextView tvDetail,
        @NonNull TextView tvHistoryTitle,
        @NonNull TextView tvInvestment,
        @NonNull TextView tvTp,
        @NonNull View viewCurrentSeparator,
        @NonNull View viewOtherSeparator) {
        this.rootView = rootView;
        this.llFirstLayout = llFirstLayout;
        this.tvAvgCost = tvAvgCost;
        this.tvCurrentCycle = tvCurrentCycle;
        this.tvCyclePnl = tvCyclePnl;
        this.tvDetail = tvDetail;
        this.tvHistoryTitle = tvHistoryTitle;
        this.tvInvestment = tvInvestment;
        this.tvTp = tvTp;
        this.viewCurrentSeparator = viewCurrentSeparator;
        this.viewOtherSeparator = viewOtherSeparator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMartingaleOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params generated from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMartingaleOrderItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while attachToRoot
        // false keeps the return value as this layout's root.
        View root = inflater.inflate(R.layout.layout_martingale_order_item, parent, false);
        if (attachToParent) {
            // Attaches by hand; parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMartingaleOrderItemBinding bind(@NonNull View rootView) {
        // Checks follow field order, starting with ll_first_layout, so when several ids are absent
        // the message names only the earliest.
        LinearLayout llFirstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_first_layout);
        if (llFirstLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_first_layout)));
        }
        TextView tvAvgCost = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_avg_cost);
        if (tvAvgCost == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_avg_cost)));
        }
        TextView tvCurrentCycle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_current_cycle);
        if (tvCurrentCycle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_current_cycle)));
        }
        TextView tvCyclePnl = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cycle_pnl);
        if (tvCyclePnl == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_cycle_pnl)));
        }
        TextView tvDetail = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_detail);
        if (tvDetail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_detail)));
        }
        TextView tvHistoryTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_history_title);
        if (tvHistoryTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_history_title)));
        }
        TextView tvInvestment = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_investment);
        if (tvInvestment == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_investment)));
        }
        TextView tvTp = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tp);
        if (tvTp == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_tp)));
        }
        // No cast here: unlike the TextView lookups above, the only failure for these two views is
        // absence.
        View viewCurrentSeparator = ViewBindings.findChildViewById(rootView, R.id.view_current_separator);
        if (viewCurrentSeparator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_current_separator)));
        }
        View viewOtherSeparator = ViewBindings.findChildViewById(rootView, R.id.view_other_separator);
        if (viewOtherSeparator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_other_separator)));
        }

        // The root cast comes after all ten child lookups; a root that is not a LinearLayout
        // throws ClassCastException here.
        return new LayoutMartingaleOrderItemBinding((LinearLayout) rootView,
            llFirstLayout,
            tvAvgCost,
            tvCurrentCycle,
            tvCyclePnl,
            tvDetail,
            tvHistoryTitle,
            tvInvestment,
            tvTp,
            viewCurrentSeparator,
            viewOtherSeparator);
    }
}
