/*
 * Holds typed references to the views of the fragment_copy_sharing layout, whose root is a
 * NestedScrollView. Both inflate methods end in bind. bind resolves each required child by id,
 * wraps the included no_data view in its own LayoutCommonNoDataKolBinding, and passes everything
 * to the private constructor. A missing child makes bind throw before any instance exists, so
 * every field of a built binding is set.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import com.selnenor.app.ui.widget.DashTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentCopySharingBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Holds the nested binding for the included no_data view rather than the view itself; that
     * layout's children are reached through this object.
     */
    @NonNull
    public final LayoutCommonNoDataKolBinding noData;

    @NonNull
    public final RecyclerView rcProfit;

    @NonNull
    public final RelativeLayout rlDistribution;

    @NonNull
    public final LinearLayout sharHead;

    @NonNull
    public final SmartRefreshLayout srProfit;

    @NonNull
    public final TextView tvPending;

    @NonNull
    public final TextView tvRealized;

    @NonNull
    public final DashTextView tvRule;

    @NonNull
    public final TextView tvUnrealized;

    /**
     * Receives the root and nine children in the order bind passes them, with noData already
     * converted to its binding.
     */
    private FragmentCopySharingBinding(@NonNull NestedScrollView rootView,
            @NonNull LayoutCommonNoDataKolBinding noData, @NonNull RecyclerView rcProfit,
            @NonNull RelativeLayout rlDistribution, @NonNull LinearLayout sharHead,
            @NonNull SmartRefreshLayout srProfit, @NonNull TextView tvPending,
            @NonNull TextView tvRealized, @NonNull DashTextView tvRule,
            @NonNull TextView tvUnrealized) {
        this.rootView = rootView;
        this.noData = noData;
        this.rcProfit = rcProfit;
        this.rlDistribution = rlDistribution;
        this.sharHead = sharHead;
        this.srProfit = srProfit;
        this.tvPending = tvPending;
        this.tvRealized = tvRealized;
        this.tvRule = tvRule;
        this.tvUnrealized = tvUnrealized;
    }

    /**
     * Typed as NestedScrollView, so callers get the root without casting.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCopySharingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must not be null, since addView is called on it.
     */
    @NonNull
    public static FragmentCopySharingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root pointing at the NestedScrollView that bind
        // expects, not at the parent.
        View root = inflater.inflate(R.layout.fragment_copy_sharing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated root of this layout. The lookups run in field order, which
     * decides which id is reported when several are absent.
     */
    @NonNull
    public static FragmentCopySharingBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.no_data;
            // Fetched as a plain View, because the included layout is handed to its own binding
            // instead of being cast to a widget type.
            View noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }
            // The included view is bound right away, before the remaining lookups. Any failure
            // from that call therefore comes before rc_profit and the later ids are checked.
            LayoutCommonNoDataKolBinding binding_noData = LayoutCommonNoDataKolBinding.bind(noData);

            id = R.id.rc_profit;
            RecyclerView rcProfit = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcProfit == null) {
                break missingId;
            }

            id = R.id.rl_distribution;
            RelativeLayout rlDistribution = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlDistribution == null) {
                break missingId;
            }

            id = R.id.sharHead;
            LinearLayout sharHead = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sharHead == null) {
                break missingId;
            }

            id = R.id.sr_profit;
            SmartRefreshLayout srProfit = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (srProfit == null) {
                break missingId;
            }

            id = R.id.tv_pending;
            TextView tvPending = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPending == null) {
                break missingId;
            }

            id = R.id.tv_realized;
            TextView tvRealized = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRealized == null) {
                break missingId;
            }

            id = R.id.tv_rule;
            // tv_rule must be a DashTextView, not a plain TextView, or this cast throws
            // ClassCastException.
            DashTextView tvRule = (DashTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRule == null) {
                break missingId;
            }

            id = R.id.tv_unrealized;
            TextView tvUnrealized = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnrealized == null) {
                break missingId;
            }

            // Casting the root requires the layout's top view to be a NestedScrollView.
            return new FragmentCopySharingBinding((NestedScrollView) rootView, binding_noData,
                    rcProfit, rlDistribution, sharHead, srProfit, tvPending, tvRealized, tvRule,
                    tvUnrealized);
        }
        // Only a break reaches here. The resource name, not the raw integer, goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
