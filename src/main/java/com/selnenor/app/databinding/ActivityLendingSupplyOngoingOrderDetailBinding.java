/*
 * Holds typed references to the thirteen required child views of the ongoing supply order detail
 * layout, plus its LinearLayout root. inflate creates the view tree from that layout and hands it
 * to bind. bind looks up each child by id in the same order as the fields and casts each one to
 * its declared widget type. The first lookup that returns null stops the search, and bind throws
 * with that view's resource name instead of returning a partly filled holder. Callers then read
 * the public fields directly; once construction succeeds, none of them is null.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityLendingSupplyOngoingOrderDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as DashTextView, a project widget; the lookup in bind casts to it, so the layout
     * element must be that class or a subclass.
     */
    @NonNull
    public final DashTextView autoSubscribeTv;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final ImageView ivCoinSupply;

    @NonNull
    public final ImageView ivCopy;

    @NonNull
    public final LinearLayout layoutAutoSubscribe;

    @NonNull
    public final SelnenorSwitch switchAutoSubscribe;

    @NonNull
    public final TextView tvInterestEarn;

    /**
     * Declared as MaterialButton despite the tv prefix; the bind cast requires the layout element
     * to be a MaterialButton, not a plain TextView.
     */
    @NonNull
    public final MaterialButton tvRedeem;

    @NonNull
    public final MaterialButton tvSupply;

    @NonNull
    public final TextView tvSupplyApy;

    @NonNull
    public final TextView tvSupplyDate;

    @NonNull
    public final TextView tvSupplyId;

    @NonNull
    public final TextView tvTotalSupply;

    /**
     * Private: instances come only from bind, which checks every child argument for null before
     * calling this.
     */
    private ActivityLendingSupplyOngoingOrderDetailBinding(@NonNull LinearLayout rootView,
            @NonNull DashTextView autoSubscribeTv, @NonNull ImageView backIv, @NonNull ImageView ivCoinSupply,
            @NonNull ImageView ivCopy, @NonNull LinearLayout layoutAutoSubscribe,
            @NonNull SelnenorSwitch switchAutoSubscribe, @NonNull TextView tvInterestEarn,
            @NonNull MaterialButton tvRedeem, @NonNull MaterialButton tvSupply, @NonNull TextView tvSupplyApy,
            @NonNull TextView tvSupplyDate, @NonNull TextView tvSupplyId, @NonNull TextView tvTotalSupply) {
        this.rootView = rootView;
        this.autoSubscribeTv = autoSubscribeTv;
        this.backIv = backIv;
        this.ivCoinSupply = ivCoinSupply;
        this.ivCopy = ivCopy;
        this.layoutAutoSubscribe = layoutAutoSubscribe;
        this.switchAutoSubscribe = switchAutoSubscribe;
        this.tvInterestEarn = tvInterestEarn;
        this.tvRedeem = tvRedeem;
        this.tvSupply = tvSupply;
        this.tvSupplyApy = tvSupplyApy;
        this.tvSupplyDate = tvSupplyDate;
        this.tvSupplyId = tvSupplyId;
        this.tvTotalSupply = tvTotalSupply;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLendingSupplyOngoingOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLendingSupplyOngoingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded; the inflater gets parent only to build layout params.
        // The root is attached by addView so that the value returned is the inflated root. A true
        // flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_lending_supply_ongoing_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLendingSupplyOngoingOrderDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId:
        {
            // Lookups run in field order; when several views are missing, only the earliest one in
            // this sequence is reported.
            id = R.id.autoSubscribeTv;
            DashTextView autoSubscribeTv = (DashTextView) ViewBindings.findChildViewById(rootView, id);
            if (autoSubscribeTv == null) {
                break missingId;
            }

            id = R.id.backIv;
            ImageView backIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            // id is reassigned before every lookup so that, when a break fires, it still names the
            // view that was not found.
            id = R.id.iv_coin_supply;
            ImageView ivCoinSupply = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCoinSupply == null) {
                break missingId;
            }

            id = R.id.iv_copy;
            ImageView ivCopy = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id.layout_auto_subscribe;
            LinearLayout layoutAutoSubscribe = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutAutoSubscribe == null) {
                break missingId;
            }

            id = R.id.switch_auto_subscribe;
            // The view found here must be a SelnenorSwitch. Changing its type in the layout without
            // changing this field fails the cast at bind time.
            SelnenorSwitch switchAutoSubscribe = (SelnenorSwitch) ViewBindings.findChildViewById(rootView, id);
            if (switchAutoSubscribe == null) {
                break missingId;
            }

            id = R.id.tv_interest_earn;
            TextView tvInterestEarn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInterestEarn == null) {
                break missingId;
            }

            id = R.id.tv_redeem;
            // A view with this id that is a TextView but not a MaterialButton makes this cast
            // throw ClassCastException, which bind does not catch.
            MaterialButton tvRedeem = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (tvRedeem == null) {
                break missingId;
            }

            id = R.id.tv_supply;
            MaterialButton tvSupply = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (tvSupply == null) {
                break missingId;
            }

            id = R.id.tv_supply_apy;
            TextView tvSupplyApy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSupplyApy == null) {
                break missingId;
            }

            id = R.id.tv_supply_date;
            TextView tvSupplyDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSupplyDate == null) {
                break missingId;
            }

            id = R.id.tv_supply_id;
            TextView tvSupplyId = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSupplyId == null) {
                break missingId;
            }

            id = R.id.tv_total_supply;
            TextView tvTotalSupply = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalSupply == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups have succeeded; the root cast throws
            // ClassCastException if the layout's top element is not a LinearLayout.
            return new ActivityLendingSupplyOngoingOrderDetailBinding((LinearLayout) rootView, autoSubscribeTv,
                    backIv, ivCoinSupply, ivCopy, layoutAutoSubscribe, switchAutoSubscribe, tvInterestEarn, tvRedeem,
                    tvSupply, tvSupplyApy, tvSupplyDate, tvSupplyId, tvTotalSupply);
        }
        // If tv_supply_date is absent, for example, id holds R.id.tv_supply_date and the message
        // ends with its full resource name, such as com.selnenor.app:id/tv_supply_date.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown rather than returning null, so callers never need a null
        // check on the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
