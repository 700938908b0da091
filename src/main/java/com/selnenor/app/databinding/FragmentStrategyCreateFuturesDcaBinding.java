/*
 * Holds typed references to the views of the fragment_strategy_create_futures_dca layout, so
 * callers reach them without repeated id lookups. An instance comes from inflate, which inflates
 * the layout and hands its root to bind, or from bind called directly on a root that is already
 * inflated. bind resolves all twenty-nine looked-up children by id before it calls the private
 * constructor, so an instance exists only when every one was found. The fields are final and are
 * set once in the constructor. getRoot returns the outermost LinearLayout, the same object that
 * layoutRoot refers to.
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

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.tab.ColorfulTabLayout;
import com.selnenor.app.ui.trade.strategy.view.HintsInputView;
import com.selnenor.app.ui.widget.DashTextView;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding implementation for R.layout.fragment_strategy_create_futures_dca
 */
public final class FragmentStrategyCreateFuturesDcaBinding implements ViewBinding {

    /**
     * Exposed only through getRoot, which is what the ViewBinding interface requires; it is the
     * same object as layoutRoot.
     */
    private final LinearLayout rootView;

    /**
     * Each public field below, except layoutRoot, holds a descendant that bind found under a
     * matching id. Some ids use underscores where the field uses camel case (layoutStopLoss comes
     * from R.id.layout_stop_loss), so renaming an id in the layout means changing its lookup in
     * bind.
     */
    public final LinearLayout advanceContentLayout;

    public final TextView availableTitleTv;

    public final TextView availableValueTv;

    public final ImageView convertIv;

    public final LinearLayout estLiqPriceLayout;

    public final HintsInputView inputInvestment;

    public final HintsInputView inputMaxAdditions;

    public final HintsInputView inputPriceDecrease;

    public final HintsInputView inputTpTarget;

    /**
     * Not looked up by id: bind casts the root view itself into this field, so it always refers to
     * the same view as rootView.
     */
    public final LinearLayout layoutRoot;

    public final LinearLayout layoutSafetyOrderDetails;

    public final LinearLayout layoutShareProfit;

    public final LinearLayout layoutStopLoss;

    public final LinearLayout layoutStopPrice;

    public final LinearLayout layoutTriggerPrice;

    public final TextView liqPriceTv;

    public final TextView liqPriceTvTitle;

    public final SelnenorSeekbar seekbar;

    public final ColorfulTabLayout tabLayout;

    public final TextView tvAdvancedSetting;

    public final DashTextView tvInvestmentTitle;

    public final RoundTextView tvLeverage;

    public final DashTextView tvMaxAdditionsTitle;

    public final DashTextView tvPriceTitle;

    public final TextView tvSafetyOrderDetails;

    public final TextView tvShareProfit;

    public final TextView tvStartDesc;

    public final TextView tvStopDesc;

    public final TextView tvStopLoss;

    public final DashTextView tvTpTargetTitle;

    /**
     * Private, so bind is the only way to build an instance. The arguments arrive in field order,
     * and bind passes only views whose lookups returned non-null, which keeps the NonNull
     * annotations true.
     */
    private FragmentStrategyCreateFuturesDcaBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout advanceContentLayout, @NonNull TextView availableTitleTv,
            @NonNull TextView availableValueTv, @NonNull ImageView convertIv,
            @NonNull LinearLayout estLiqPriceLayout, @NonNull HintsInputView inputInvestment,
            @NonNull HintsInputView inputMaxAdditions, @NonNull HintsInputView inputPriceDecrease,
            @NonNull HintsInputView inputTpTarget, @NonNull LinearLayout layoutRoot,
            @NonNull LinearLayout layoutSafetyOrderDetails, @NonNull LinearLayout layoutShareProfit,
            @NonNull LinearLayout layoutStopLoss, @NonNull LinearLayout layoutStopPrice,
            @NonNull LinearLayout layoutTriggerPrice, @NonNull TextView liqPriceTv,
            @NonNull TextView liqPriceTvTitle, @NonNull SelnenorSeekbar seekbar,
            @NonNull ColorfulTabLayout tabLayout, @NonNull TextView tvAdvancedSetting,
            @NonNull DashTextView tvInvestmentTitle, @NonNull RoundTextView tvLeverage,
            @NonNull DashTextView tvMaxAdditionsTitle, @NonNull DashTextView tvPriceTitle,
            @NonNull TextView tvSafetyOrderDetails, @NonNull TextView tvShareProfit,
            @NonNull TextView tvStartDesc, @NonNull TextView tvStopDesc, @NonNull TextView tvStopLoss,
            @NonNull DashTextView tvTpTargetTitle) {
        this.rootView = rootView;
        this.advanceContentLayout = advanceContentLayout;
        this.availableTitleTv = availableTitleTv;
        this.availableValueTv = availableValueTv;
        this.convertIv = convertIv;
        this.estLiqPriceLayout = estLiqPriceLayout;
        this.inputInvestment = inputInvestment;
        this.inputMaxAdditions = inputMaxAdditions;
        this.inputPriceDecrease = inputPriceDecrease;
        this.inputTpTarget = inputTpTarget;
        this.layoutRoot = layoutRoot;
        this.layoutSafetyOrderDetails = layoutSafetyOrderDetails;
        this.layoutShareProfit = layoutShareProfit;
        this.layoutStopLoss = layoutStopLoss;
        this.layoutStopPrice = layoutStopPrice;
        this.layoutTriggerPrice = layoutTriggerPrice;
        this.liqPriceTv = liqPriceTv;
        this.liqPriceTvTitle = liqPriceTvTitle;
        this.seekbar = seekbar;
        this.tabLayout = tabLayout;
        this.tvAdvancedSetting = tvAdvancedSetting;
        this.tvInvestmentTitle = tvInvestmentTitle;
        this.tvLeverage = tvLeverage;
        this.tvMaxAdditionsTitle = tvMaxAdditionsTitle;
        this.tvPriceTitle = tvPriceTitle;
        this.tvSafetyOrderDetails = tvSafetyOrderDetails;
        this.tvShareProfit = tvShareProfit;
        this.tvStartDesc = tvStartDesc;
        this.tvStopDesc = tvStopDesc;
        this.tvStopLoss = tvStopLoss;
        this.tvTpTargetTitle = tvTpTargetTitle;
    }

    /**
     * Returns the exact view that was passed to bind; for the inflate overloads this is the
     * layout's own root, not the parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's layout attributes in the XML are not resolved against any
     * container and the root is not attached; the caller adds it wherever it belongs.
     */
    @NonNull
    public static FragmentStrategyCreateFuturesDcaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, is used only to build the root's layout params and, if
     * attachToParent is set, as the container it is added to.
     */
    @NonNull
    public static FragmentStrategyCreateFuturesDcaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching, so inflate returns the layout's own root
        // rather than the parent. That keeps the view handed to bind the root that the lookups and
        // casts expect.
        View root = inflater.inflate(R.layout.fragment_strategy_create_futures_dca, parent, false);
        // The caller must supply a non-null parent when attachToParent is true, because parent is
        // dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups only search beneath root, so attaching it to a parent first does not change
        // what bind finds.
        return bind(root);
    }

    /**
     * Resolves the required children of an already inflated root and wraps them in a binding, or
     * throws if any is absent.
     */
    @NonNull
    public static FragmentStrategyCreateFuturesDcaBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing ends the lookup
        // and its id is reported in the exception below.
        int id;
        // The labelled block ends in a return, so control reaches the throw after it only through
        // a break from one of the null checks.
        missingId: {
            // id is updated before every lookup so that, at a break, it still holds the id of the
            // child that was not found.
            id = R.id.advanceContentLayout;
            // findChildViewById is generic, and its result takes the declared type here. A view
            // that carries this id but has a different class fails with a ClassCastException, not
            // with the missing-view exception.
            LinearLayout advanceContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (advanceContentLayout == null) {
                break missingId;
            }

            id = R.id.availableTitleTv;
            TextView availableTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (availableTitleTv == null) {
                break missingId;
            }

            id = R.id.availableValueTv;
            TextView availableValueTv = ViewBindings.findChildViewById(rootView, id);
            if (availableValueTv == null) {
                break missingId;
            }

            id = R.id.convertIv;
            ImageView convertIv = ViewBindings.findChildViewById(rootView, id);
            if (convertIv == null) {
                break missingId;
            }

            id = R.id.estLiqPriceLayout;
            LinearLayout estLiqPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (estLiqPriceLayout == null) {
                break missingId;
            }

            id = R.id.inputInvestment;
            HintsInputView inputInvestment = ViewBindings.findChildViewById(rootView, id);
            if (inputInvestment == null) {
                break missingId;
            }

            id = R.id.inputMaxAdditions;
            HintsInputView inputMaxAdditions = ViewBindings.findChildViewById(rootView, id);
            if (inputMaxAdditions == null) {
                break missingId;
            }

            id = R.id.inputPriceDecrease;
            HintsInputView inputPriceDecrease = ViewBindings.findChildViewById(rootView, id);
            if (inputPriceDecrease == null) {
                break missingId;
            }

            id = R.id.inputTpTarget;
            HintsInputView inputTpTarget = ViewBindings.findChildViewById(rootView, id);
            if (inputTpTarget == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout or this cast throws. It runs after the first
            // nine lookups, so a child missing among those is reported before a wrong root type is
            // detected.
            LinearLayout layoutRoot = (LinearLayout) rootView;

            // The id spelling differs from the field name here, and at layout_stop_loss,
            // layout_stop_price, layout_trigger_price and the tv_*_title ids below.
            id = R.id.layout_safety_order_details;
            LinearLayout layoutSafetyOrderDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutSafetyOrderDetails == null) {
                break missingId;
            }

            id = R.id.layoutShareProfit;
            LinearLayout layoutShareProfit = ViewBindings.findChildViewById(rootView, id);
            if (layoutShareProfit == null) {
                break missingId;
            }

            id = R.id.layout_stop_loss;
            LinearLayout layoutStopLoss = ViewBindings.findChildViewById(rootView, id);
            if (layoutStopLoss == null) {
                break missingId;
            }

            id = R.id.layout_stop_price;
            LinearLayout layoutStopPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutStopPrice == null) {
                break missingId;
            }

            id = R.id.layout_trigger_price;
            LinearLayout layoutTriggerPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutTriggerPrice == null) {
                break missingId;
            }

            id = R.id.liqPriceTv;
            TextView liqPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (liqPriceTv == null) {
                break missingId;
            }

            id = R.id.liqPriceTvTitle;
            TextView liqPriceTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (liqPriceTvTitle == null) {
                break missingId;
            }

            // The seekbar and tabLayout lookups come after the liquidation price views, so if
            // several children are missing, one of the earlier ones is the one reported.
            id = R.id.seekbar;
            SelnenorSeekbar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            ColorfulTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvAdvancedSetting;
            TextView tvAdvancedSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvAdvancedSetting == null) {
                break missingId;
            }

            id = R.id.tv_investment_title;
            DashTextView tvInvestmentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInvestmentTitle == null) {
                break missingId;
            }

            id = R.id.tvLeverage;
            RoundTextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
            if (tvLeverage == null) {
                break missingId;
            }

            id = R.id.tv_max_additions_title;
            DashTextView tvMaxAdditionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxAdditionsTitle == null) {
                break missingId;
            }

            id = R.id.tv_price_title;
            DashTextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTitle == null) {
                break missingId;
            }

            id = R.id.tvSafetyOrderDetails;
            TextView tvSafetyOrderDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvSafetyOrderDetails == null) {
                break missingId;
            }

            id = R.id.tvShareProfit;
            TextView tvShareProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvShareProfit == null) {
                break missingId;
            }

            id = R.id.tvStartDesc;
            TextView tvStartDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDesc == null) {
                break missingId;
            }

            id = R.id.tvStopDesc;
            TextView tvStopDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvStopDesc == null) {
                break missingId;
            }

            id = R.id.tvStopLoss;
            TextView tvStopLoss = ViewBindings.findChildViewById(rootView, id);
            if (tvStopLoss == null) {
                break missingId;
            }

            // This is the last required lookup; passing it means all twenty-nine children were
            // found.
            id = R.id.tv_tp_target_title;
            DashTextView tvTpTargetTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTpTargetTitle == null) {
                break missingId;
            }

            // rootView is cast again and passed as the first argument, while layoutRoot carries
            // the same object in the field-order position, so both fields hold one view.
            return new FragmentStrategyCreateFuturesDcaBinding((LinearLayout) rootView,
                    advanceContentLayout, availableTitleTv, availableValueTv, convertIv,
                    estLiqPriceLayout, inputInvestment, inputMaxAdditions, inputPriceDecrease,
                    inputTpTarget, layoutRoot, layoutSafetyOrderDetails, layoutShareProfit,
                    layoutStopLoss, layoutStopPrice, layoutTriggerPrice, liqPriceTv,
                    liqPriceTvTitle, seekbar, tabLayout, tvAdvancedSetting, tvInvestmentTitle,
                    tvLeverage, tvMaxAdditionsTitle, tvPriceTitle, tvSafetyOrderDetails, tvShareProfit,
                    tvStartDesc, tvStopDesc, tvStopLoss, tvTpTargetTitle);
        }
        // getResourceName gives the full package:type/entry name. For example, if both convertIv
        // and seekbar are absent, convertIv is checked first, and the message ends in
        // id/convertIv.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that bind a layout which may lack these views get a NullPointerException with
        // that name, rather than a null binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
