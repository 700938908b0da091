/*
 * Gives callers typed references to the fiat wallet page's views from a single bind pass. Both
 * inflate overloads build the tree and always route through bind. bind resolves seven descendants
 * in a fixed order and takes the root itself as the refresh layout. It builds the immutable holder
 * only when every lookup has succeeded, and otherwise constructs nothing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabwallet.tab.AccountHeadCardView;
import com.selnenor.app.ui.main.tabwallet.widget.WalletListView;
import com.selnenor.app.ui.main.tabwallet.widget.WalletQuickActionView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for layout_wallet_page_fiat. It has the same shape as the contract page but with
 * itemBuySell and itemWithdraw actions, and no imgPtIcon or layoutRenraVia. The root doubles as
 * refreshLayout.
 */
public final class LayoutWalletPageFiatBinding implements ViewBinding {
    /**
     * Declared with the root's concrete type so getRoot can narrow the View return type of
     * ViewBinding to SmartRefreshLayout.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AccountHeadCardView headCardView;

    @NonNull
    public final WalletQuickActionView itemBuySell;

    @NonNull
    public final WalletQuickActionView itemDeposit;

    @NonNull
    public final WalletQuickActionView itemFunds;

    @NonNull
    public final WalletQuickActionView itemWithdraw;

    /**
     * Refers to the same object as rootView, since bind sets both from casts of the root.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final WalletListView walletListView;

    private LayoutWalletPageFiatBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull AccountHeadCardView headCardView,
            @NonNull WalletQuickActionView itemBuySell, @NonNull WalletQuickActionView itemDeposit,
            @NonNull WalletQuickActionView itemFunds, @NonNull WalletQuickActionView itemWithdraw,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull WalletListView walletListView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.headCardView = headCardView;
        this.itemBuySell = itemBuySell;
        this.itemDeposit = itemDeposit;
        this.itemFunds = itemFunds;
        this.itemWithdraw = itemWithdraw;
        this.refreshLayout = refreshLayout;
        this.walletListView = walletListView;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWalletPageFiatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWalletPageFiatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Even when attachToParent is true, the inflater is told not to attach, and the root is
        // added by addView instead. When a parent is given, its layout parameters apply either
        // way, but a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.layout_wallet_page_fiat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWalletPageFiatBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Example: a layout missing only item_withdraw passes the first four lookups, then breaks
        // with id equal to R.id.item_withdraw. The message ends in a name of the form
        // package:id/item_withdraw, and the views already found are discarded.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.head_card_view;
            AccountHeadCardView headCardView = ViewBindings.findChildViewById(rootView, id);
            if (headCardView == null) {
                break missingId;
            }

            id = R.id.item_buy_sell;
            WalletQuickActionView itemBuySell = ViewBindings.findChildViewById(rootView, id);
            if (itemBuySell == null) {
                break missingId;
            }

            // The ids item_deposit and item_funds also appear in the contract page binding. Each
            // bind searches only below the root it is given, so the shared names do not interfere.
            id = R.id.item_deposit;
            WalletQuickActionView itemDeposit = ViewBindings.findChildViewById(rootView, id);
            if (itemDeposit == null) {
                break missingId;
            }

            id = R.id.item_funds;
            WalletQuickActionView itemFunds = ViewBindings.findChildViewById(rootView, id);
            if (itemFunds == null) {
                break missingId;
            }

            id = R.id.item_withdraw;
            WalletQuickActionView itemWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (itemWithdraw == null) {
                break missingId;
            }

            // The root itself is the refresh layout.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            // The root cast just above runs before this lookup, so a root of the wrong type throws
            // ClassCastException even when wallet_list_view is missing too.
            id = R.id.wallet_list_view;
            WalletListView walletListView = ViewBindings.findChildViewById(rootView, id);
            if (walletListView == null) {
                break missingId;
            }

            // The root is passed both as rootView and, through refreshLayout, as the refresh
            // layout, which keeps the two fields identical.
            return new LayoutWalletPageFiatBinding((SmartRefreshLayout) rootView, appBarLayout,
                    headCardView, itemBuySell, itemDeposit, itemFunds, itemWithdraw, refreshLayout,
                    walletListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
