/*
 * Gives typed access to the views of the layout_martingale_bot_detail layout, so callers can reach
 * them without repeated findViewById calls. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up each of the thirteen required child ids and throws a NullPointerException
 * naming the first id it cannot find. It then hands the found views to the private constructor.
 * The root must be a LinearLayout, and the binding holds these references for as long as it lives.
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
 * 与 layout_martingale_bot_detail.xml 的 id 一一对应。
 */
public final class LayoutMartingaleBotDetailBinding implements ViewBinding {
    /**
     * Root of the inflated tree; it is private and reached only through getRoot, which returns it
     * as a LinearLayout.
     */
    @NonNull private final LinearLayout rootView;
    /**
     * The one child held as a LinearLayout rather than a TextView; bind casts the found view to
     * this type, so a different view class under this id throws ClassCastException.
     */
    @NonNull public final LinearLayout actionLayout;
    /**
     * This and the following text views are public and final and assigned once in the constructor,
     * so callers can update them but never replace them.
     */
    @NonNull public final TextView startingConditionTv;
    @NonNull public final TextView stopConditionTv;
    @NonNull public final TextView tpslActionTv;
    @NonNull public final TextView tpslTv;
    @NonNull public final TextView triggerPriceTv;
    @NonNull public final TextView tvAmountMulti;
    @NonNull public final TextView tvBtnInvestment;
    @NonNull public final TextView tvInvestment;
    @NonNull public final TextView tvMaxAdditions;
    @NonNull public final TextView tvPriceSteps;
    @NonNull public final TextView tvPriceStepsMulti;
    @NonNull public final TextView tvTpTarget;

    /**
     * Private, so instances come only from bind after all thirteen lookups have succeeded; the
     * arguments are stored without being checked again.
     */
    private LayoutMartingaleBotDetailBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout actionLayout,
        @NonNull TextView startingConditionTv,
        @NonNull TextView stopConditionTv,
        @NonNull TextView tpslActionTv,
        @NonNull TextView tpslTv,
        @NonNull TextView triggerPriceTv,
        @NonNull TextView tvAmountMulti,
        @NonNull TextView tvBtnInvestment,
        @NonNull TextView tvInvestment,
        @NonNull TextView tvMaxAdditions,
        @NonNull TextView tvPriceSteps,
        @NonNull TextView tvPriceStepsMulti,
        @NonNull TextView tvTpTarget) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.startingConditionTv = startingConditionTv;
        this.stopConditionTv = stopConditionTv;
        this.tpslActionTv = tpslActionTv;
        this.tpslTv = tpslTv;
        this.triggerPriceTv = triggerPriceTv;
        this.tvAmountMulti = tvAmountMulti;
        this.tvBtnInvestment = tvBtnInvestment;
        this.tvInvestment = tvInvestment;
        this.tvMaxAdditions = tvMaxAdditions;
        this.tvPriceSteps = tvPriceSteps;
        this.tvPriceStepsMulti = tvPriceStepsMulti;
        this.tvTpTarget = tvTpTarget;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root instance on every call; this is the view that inflate attaches to
        // a parent or that a caller adds to its own hierarchy.
        return rootView;
    }

    @NonNull
    public static LayoutMartingaleBotDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes are not resolved against any
        // container; use the three-argument overload when those params matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMartingaleBotDetailBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is fixed to false even when attaching, so the inflater returns this
        // layout's root rather than the parent; parent is still passed so it can supply layout
        // params for the root.
        View root = inflater.inflate(R.layout.layout_martingale_bot_detail, parent, false);
        if (attachToParent) {
            // Attaches by hand after inflation; parent must be non-null whenever attachToParent is
            // true, or addView throws NullPointerException.
            parent.addView(root);
        }
        // bind runs after any attach, so if a lookup fails the new root has already been added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static LayoutMartingaleBotDetailBinding bind(@NonNull View rootView) {
        // Lookups run in field order and ViewBindings.findChildViewById returns null for an absent
        // id; the first miss throws, so the message names only one id even when several are
        // missing.
        LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.actionLayout);
        if (actionLayout == null) {
            // getResourceName turns the integer id into its full package:type/name form so the
            // exception message is readable.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.actionLayout)));
        }
        TextView startingConditionTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.startingConditionTv);
        if (startingConditionTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.startingConditionTv)));
        }
        TextView stopConditionTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.stopConditionTv);
        if (stopConditionTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.stopConditionTv)));
        }
        TextView tpslActionTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.tpslActionTv);
        if (tpslActionTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tpslActionTv)));
        }
        TextView tpslTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.tpslTv);
        if (tpslTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tpslTv)));
        }
        TextView triggerPriceTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.triggerPriceTv);
        if (triggerPriceTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.triggerPriceTv)));
        }
        // From here the ids are snake_case while the fields are camelCase, for example
        // tv_amount_multi maps to tvAmountMulti; each lookup must use the R.id constant, not the
        // field name.
        TextView tvAmountMulti = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_amount_multi);
        if (tvAmountMulti == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_amount_multi)));
        }
        TextView tvBtnInvestment = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_btn_investment);
        if (tvBtnInvestment == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_btn_investment)));
        }
        TextView tvInvestment = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_investment);
        if (tvInvestment == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_investment)));
        }
        TextView tvMaxAdditions = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_max_additions);
        if (tvMaxAdditions == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_max_additions)));
        }
        TextView tvPriceSteps = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_price_steps);
        if (tvPriceSteps == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_price_steps)));
        }
        TextView tvPriceStepsMulti = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_price_steps_multi);
        if (tvPriceStepsMulti == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_price_steps_multi)));
        }
        TextView tvTpTarget = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tp_target);
        if (tvTpTarget == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_tp_target)));
        }

        // The root cast comes last; a root that is not a LinearLayout throws ClassCastException,
        // but only after every child lookup has passed.
        return new LayoutMartingaleBotDetailBinding((LinearLayout) rootView,
            actionLayout,
            startingConditionTv,
            stopConditionTv,
            tpslActionTv,
            tpslTv,
            triggerPriceTv,
            tvAmountMulti,
            tvBtnInvestment,
            tvInvestment,
            tvMaxAdditions,
            tvPriceSteps,
            tvPriceStepsMulti,
            tvTpTarget);
    }
}
