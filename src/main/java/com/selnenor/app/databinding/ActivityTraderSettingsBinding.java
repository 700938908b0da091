/*
 * Maps the activity_trader_settings layout onto typed final fields for a settings screen:
 * switches, row containers, value texts, a nickname, avatar and edit icons, and a confirm button.
 * Both inflate overloads end in bind, which can also wrap a tree inflated elsewhere. bind looks up
 * seventeen ids and throws on the first that is missing, so an instance exists only when every
 * listed view was found with the expected type. Nothing here reads or changes view state; callers
 * do that through the public fields.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.app.R;

import com.selnenor.app.ui.brilatia.view.AutoSizeTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityTraderSettingsBinding implements ViewBinding {
    /**
     * Private and read through getRoot, which returns it typed as LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Uses the id name btn_confirm, the same one the trading-pair binding uses; each bind searches
     * only its own root, so the two do not clash.
     */
    public final MaterialButton btnConfirm;

    public final SelnenorSwitch hideBalanceSwitch;

    public final SelnenorSwitch hidePositionSwitch;

    public final ImageView ivAvatar;

    public final ImageView ivEdit;

    public final SelnenorSwitch leadTradingSwitch;

    /**
     * ll_min_investment, ll_profit_ratio, ll_stop and ll_trading_pairs are bound as LinearLayout
     * containers, distinct from the root, which is also a LinearLayout.
     */
    public final LinearLayout llMinInvestment;

    public final LinearLayout llProfitRatio;

    public final LinearLayout llStop;

    public final LinearLayout llTradingPairs;

    public final SelnenorSwitch restrictSwitch;

    public final SelnenorSwitch syncMasterSwitch;

    /**
     * Typed as AutoSizeTextView. findChildViewById is generic, so if tv_nickname is declared as
     * another class, the assignment in bind throws ClassCastException rather than returning null.
     */
    public final AutoSizeTextView tvNickname;

    public final TextView tvPairSelectedTips;

    public final TextView tvRatio;

    public final TextView tvUsdcMin;

    public final TextView tvUsdtMin;

    /**
     * Argument order must match the call in bind exactly. Several parameters share a type (six
     * SelnenorSwitch, four LinearLayout, four TextView), so a swap would still compile but wire the
     * wrong view.
     */
    private ActivityTraderSettingsBinding(LinearLayout rootView, MaterialButton btnConfirm,
            SelnenorSwitch hideBalanceSwitch, SelnenorSwitch hidePositionSwitch, ImageView ivAvatar, ImageView ivEdit,
            SelnenorSwitch leadTradingSwitch, LinearLayout llMinInvestment, LinearLayout llProfitRatio,
            LinearLayout llStop, LinearLayout llTradingPairs, SelnenorSwitch restrictSwitch,
            SelnenorSwitch syncMasterSwitch, AutoSizeTextView tvNickname, TextView tvPairSelectedTips, TextView tvRatio,
            TextView tvUsdcMin, TextView tvUsdtMin) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.hideBalanceSwitch = hideBalanceSwitch;
        this.hidePositionSwitch = hidePositionSwitch;
        this.ivAvatar = ivAvatar;
        this.ivEdit = ivEdit;
        this.leadTradingSwitch = leadTradingSwitch;
        this.llMinInvestment = llMinInvestment;
        this.llProfitRatio = llProfitRatio;
        this.llStop = llStop;
        this.llTradingPairs = llTradingPairs;
        this.restrictSwitch = restrictSwitch;
        this.syncMasterSwitch = syncMasterSwitch;
        this.tvNickname = tvNickname;
        this.tvPairSelectedTips = tvPairSelectedTips;
        this.tvRatio = tvRatio;
        this.tvUsdcMin = tvUsdcMin;
        this.tvUsdtMin = tvUsdtMin;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTraderSettingsBinding inflate(LayoutInflater inflater) {
        // A null parent gives the root no parent layout params and never attaches it.
        return inflate(inflater, null, false);
    }

    public static ActivityTraderSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only lends layout params here. Attaching is left to the next step so that
        // bind always receives the inflated root, not the parent.
        View root = inflater.inflate(R.layout.activity_trader_settings, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTraderSettingsBinding bind(View rootView) {
        // id holds the last looked-up view id; it is reported if that view is missing.
        int id;
        // Lookups follow the alphabetical order of the field names. This order only decides which
        // id is reported when several views are missing, because the first miss breaks out of this
        // block.
        missingId: {
            id = R.id.btn_confirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // Each switch is checked like any other view; a found view of the wrong class fails
            // with ClassCastException at its assignment instead of reaching the null check.
            id = R.id.hide_balance_switch;
            SelnenorSwitch hideBalanceSwitch = ViewBindings.findChildViewById(rootView, id);
            if (hideBalanceSwitch == null) {
                break missingId;
            }

            id = R.id.hide_position_switch;
            SelnenorSwitch hidePositionSwitch = ViewBindings.findChildViewById(rootView, id);
            if (hidePositionSwitch == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.lead_trading_switch;
            SelnenorSwitch leadTradingSwitch = ViewBindings.findChildViewById(rootView, id);
            if (leadTradingSwitch == null) {
                break missingId;
            }

            id = R.id.ll_min_investment;
            LinearLayout llMinInvestment = ViewBindings.findChildViewById(rootView, id);
            if (llMinInvestment == null) {
                break missingId;
            }

            id = R.id.ll_profit_ratio;
            LinearLayout llProfitRatio = ViewBindings.findChildViewById(rootView, id);
            if (llProfitRatio == null) {
                break missingId;
            }

            id = R.id.ll_stop;
            LinearLayout llStop = ViewBindings.findChildViewById(rootView, id);
            if (llStop == null) {
                break missingId;
            }

            id = R.id.ll_trading_pairs;
            LinearLayout llTradingPairs = ViewBindings.findChildViewById(rootView, id);
            if (llTradingPairs == null) {
                break missingId;
            }

            id = R.id.restrict_switch;
            SelnenorSwitch restrictSwitch = ViewBindings.findChildViewById(rootView, id);
            if (restrictSwitch == null) {
                break missingId;
            }

            id = R.id.sync_master_switch;
            SelnenorSwitch syncMasterSwitch = ViewBindings.findChildViewById(rootView, id);
            if (syncMasterSwitch == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            AutoSizeTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_pair_selected_tips;
            TextView tvPairSelectedTips = ViewBindings.findChildViewById(rootView, id);
            if (tvPairSelectedTips == null) {
                break missingId;
            }

            id = R.id.tv_ratio;
            TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
            if (tvRatio == null) {
                break missingId;
            }

            id = R.id.tv_usdc_min;
            TextView tvUsdcMin = ViewBindings.findChildViewById(rootView, id);
            if (tvUsdcMin == null) {
                break missingId;
            }

            id = R.id.tv_usdt_min;
            TextView tvUsdtMin = ViewBindings.findChildViewById(rootView, id);
            if (tvUsdtMin == null) {
                break missingId;
            }

            // Arguments are passed in constructor order; the cast throws ClassCastException if the
            // layout root is not a LinearLayout.
            return new ActivityTraderSettingsBinding((LinearLayout) rootView, btnConfirm, hideBalanceSwitch,
                    hidePositionSwitch, ivAvatar, ivEdit, leadTradingSwitch, llMinInvestment, llProfitRatio, llStop,
                    llTradingPairs, restrictSwitch, syncMasterSwitch, tvNickname, tvPairSelectedTips, tvRatio,
                    tvUsdcMin, tvUsdtMin);
        }
        // Example: if every view through tv_ratio is found but tv_usdc_min is absent, id is
        // R.id.tv_usdc_min and the message ends in id/tv_usdc_min; tv_usdt_min is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
