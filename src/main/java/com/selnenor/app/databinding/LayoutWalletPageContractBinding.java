/*
 * Binds the contract wallet page, whose root is a SmartRefreshLayout holding an app bar, a header
 * card, five quick-action views, an icon, a rounded container and a wallet list. inflate builds
 * the tree and delegates to bind. bind resolves ten descendants by id, reuses the root as the
 * refresh layout, and constructs the holder only after every lookup succeeds. Callers then reach
 * each view through its public field.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabwallet.tab.AccountHeadCardView;
import com.selnenor.app.ui.main.tabwallet.widget.WalletListView;
import com.selnenor.app.ui.main.tabwallet.widget.WalletQuickActionView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutWalletPageContractBinding implements ViewBinding {
    /**
     * Returned by getRoot with its concrete type, so callers get the refresh layout's methods
     * without a cast.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AccountHeadCardView headCardView;

    @NonNull
    public final ImageView imgPtIcon;

    @NonNull
    public final WalletQuickActionView itemBorrows;

    @NonNull
    public final WalletQuickActionView itemConvert;

    @NonNull
    public final WalletQuickActionView itemDeposit;

    @NonNull
    public final WalletQuickActionView itemFunds;

    @NonNull
    public final WalletQuickActionView itemTransfer;

    /**
     * This field is bound from R.id.layout_pt_discount, so searching the layout for the field's
     * name finds nothing; the id on its lookup line is the link.
     */
    @NonNull
    public final RoundLinearLayout layoutRenraVia;

    /**
     * Holds the same object as rootView. bind casts the root instead of searching for it, because
     * findChildViewById looks only among the root's descendants and would not return the root
     * itself.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final WalletListView walletListView;

    private LayoutWalletPageContractBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull AccountHeadCardView headCardView,
            @NonNull ImageView imgPtIcon, @NonNull WalletQuickActionView itemBorrows,
            @NonNull WalletQuickActionView itemConvert, @NonNull WalletQuickActionView itemDeposit,
            @NonNull WalletQuickActionView itemFunds, @NonNull WalletQuickActionView itemTransfer,
            @NonNull RoundLinearLayout layoutRenraVia,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull WalletListView walletListView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.headCardView = headCardView;
        this.imgPtIcon = imgPtIcon;
        this.itemBorrows = itemBorrows;
        this.itemConvert = itemConvert;
        this.itemDeposit = itemDeposit;
        this.itemFunds = itemFunds;
        this.itemTransfer = itemTransfer;
        this.layoutRenraVia = layoutRenraVia;
        this.refreshLayout = refreshLayout;
        this.walletListView = walletListView;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWalletPageContractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWalletPageContractBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets attach set to false, so parent only contributes layout parameters.
        // Attaching is done afterwards with addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_wallet_page_contract, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWalletPageContractBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // With ten lookups, the order decides what is reported. For example, if item_convert and
        // wallet_list_view are both missing, id holds R.id.item_convert at the first break, and
        // only that name appears in the message.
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

            id = R.id.img_pt_icon;
            ImageView imgPtIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgPtIcon == null) {
                break missingId;
            }

            id = R.id.item_borrows;
            // All five quick-action lookups produce the same type, so an id bound to the wrong
            // field would still pass every check. Only the id on each lookup line decides which
            // view a field holds.
            WalletQuickActionView itemBorrows = ViewBindings.findChildViewById(rootView, id);
            if (itemBorrows == null) {
                break missingId;
            }

            id = R.id.item_convert;
            WalletQuickActionView itemConvert = ViewBindings.findChildViewById(rootView, id);
            if (itemConvert == null) {
                break missingId;
            }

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

            id = R.id.item_transfer;
            WalletQuickActionView itemTransfer = ViewBindings.findChildViewById(rootView, id);
            if (itemTransfer == null) {
                break missingId;
            }

            id = R.id.layout_pt_discount;
            RoundLinearLayout layoutRenraVia = ViewBindings.findChildViewById(rootView, id);
            if (layoutRenraVia == null) {
                break missingId;
            }

            // The root itself is the refresh layout.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            // The root is cast before this lookup. A root of the wrong type therefore throws
            // ClassCastException even when wallet_list_view is also missing.
            id = R.id.wallet_list_view;
            WalletListView walletListView = ViewBindings.findChildViewById(rootView, id);
            if (walletListView == null) {
                break missingId;
            }

            // The root is cast a second time here, and both casts yield the same object, so
            // rootView and refreshLayout are identical.
            return new LayoutWalletPageContractBinding((SmartRefreshLayout) rootView, appBarLayout,
                    headCardView, imgPtIcon, itemBorrows, itemConvert, itemDeposit, itemFunds,
                    itemTransfer, layoutRenraVia, refreshLayout, walletListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
