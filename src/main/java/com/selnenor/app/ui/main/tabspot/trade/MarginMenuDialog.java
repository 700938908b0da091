/*
 * Builds a bottom menu of seven margin-trading actions for one trading symbol and routes each tap
 * to a screen, a web page or the account-opening sheet. Each entry carries a string key, and
 * onMenuItemClick switches on that key, so a key added in initMenuItems needs a matching case or
 * tapping it does nothing. Borrow, repay and transfer first check that the user supports spot
 * margin trading and otherwise open OpenMarginAccountDialog instead. They pass the symbol's base
 * currency to the target screen. Every handler dismisses the menu after acting.
 */
package com.selnenor.app.ui.main.tabspot.trade;

import android.content.Context;

import androidx.annotation.NonNull;

import com.selnenor.app.R;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.ui.main.tabspot.margin.BorrowRepayActivity;
import com.selnenor.app.ui.trade.transfer.TransferActivity;

import app.bottommenu.BottomMenuDialog;
import app.bottommenu.MenuData;
import app.url.ApiUrls;

public class MarginMenuDialog extends BottomMenuDialog {

    public final String symbol;

    public MarginMenuDialog(@NonNull Context context, @NonNull String symbol) {
        super(context);
        this.symbol = symbol;
        initMenuItems();
    }

    /**
     * Entries are added in display order, and their key strings are the same ones matched in
     * onMenuItemClick.
     */
    private void initMenuItems() {
        MenuData menuData = new MenuData();

        MenuData.MenuEntry menuEntry1 = new MenuData.MenuEntry("borrow", R.string.margin_borrow, R.drawable.ic_menu_borrow, false);
        menuData.addData(menuEntry1);

        MenuData.MenuEntry menuEntry2 = new MenuData.MenuEntry("repay", R.string.margin_repay, R.drawable.ic_menu_repay, false);
        menuData.addData(menuEntry2);

        MenuData.MenuEntry menuEntry3 = new MenuData.MenuEntry("transfer", R.string.accountTransfer, R.drawable.ic_menu_transfer, false);
        menuData.addData(menuEntry3);

        MenuData.MenuEntry menuEntry4 = new MenuData.MenuEntry("rule", R.string.margin_trade_rules, R.drawable.ic_menu_details, false);
        menuData.addData(menuEntry4);

        MenuData.MenuEntry menuEntry5 = new MenuData.MenuEntry("margin_data", R.string.margin_margin_data, R.drawable.ic_menu_margin_data, false);
        menuData.addData(menuEntry5);

        MenuData.MenuEntry menuEntry6 = new MenuData.MenuEntry("trade_fee", R.string.margin_trade_fees, R.drawable.ic_menu_fees, false);
        menuData.addData(menuEntry6);

        MenuData.MenuEntry menuEntry7 = new MenuData.MenuEntry("support", R.string.InformationSupport, R.drawable.ic_menu_support, false);
        menuData.addData(menuEntry7);

        updateData(menuData);
    }

    @Override
    public void onMenuItemClick(@NonNull MenuData.MenuEntry menuEntry) {
        String type = menuEntry.getItemType();
        // There is no default branch, so an unrecognised key is ignored and the menu stays open.
        switch (type) {
            case "borrow":
                onBorrowClick();
                break;
            case "repay":
                onRepayClick();
                break;
            case "transfer":
                onTransferClick();
                break;
            case "rule":
                onRuleClick();
                break;
            case "margin_data":
                onMarginDataClick();
                break;
            case "trade_fee":
                onTradeFeeClick();
                break;
            case "support":
                onSupportClick();
                break;
        }
    }

    /**
     * Without margin support, the opening sheet is shown and the menu dismissed, and the return
     * skips the borrow screen entirely.
     */
    public final void onBorrowClick() {
        if (!UserManager.getInstance().isSupportSpotMarginTrading()) {
            new OpenMarginAccountDialog(mContext).show();
            dismiss();
            return;
        }
        // The borrow screen gets the base currency of the symbol, not the symbol itself.
        String baseCurrency = ConfigManager.getInstance().baseCurrency(symbol);
        BorrowRepayActivity.startBorrow(mContext, baseCurrency);
        dismiss();
    }

    private void onRepayClick() {
        if (!UserManager.getInstance().isSupportSpotMarginTrading()) {
            new OpenMarginAccountDialog(mContext).show();
            dismiss();
            return;
        }
        String baseCurrency = ConfigManager.getInstance().baseCurrency(symbol);
        BorrowRepayActivity.startRepay(mContext, baseCurrency);
        dismiss();
    }

    /**
     * Opens a transfer from the spot account to the spot-margin account in the symbol's base
     * currency. It sits behind the same margin-support check as borrow and repay.
     */
    public final void onTransferClick() {
        if (!UserManager.getInstance().isSupportSpotMarginTrading()) {
            new OpenMarginAccountDialog(mContext).show();
            dismiss();
            return;
        }
        String baseCurrency = ConfigManager.getInstance().baseCurrency(symbol);
        TransferActivity.Companion.startTransfer(mContext, baseCurrency, AccountType.Spot, AccountType.SpotMargin);
        dismiss();
    }

    /**
     * Opens a web page built from the reference domain plus a fixed path, passing an empty string
     * as the second argument. The margin-data and fee handlers below follow the same pattern with
     * other paths.
     */
    public final void onRuleClick() {
        LinkRouter.jumpH5Page(mContext, "", ApiUrls.getReferenceH5DomainUrl("user-guides/how-do-i-margin-trade-on-sample-exchange"));
        dismiss();
    }

    public final void onMarginDataClick() {
        LinkRouter.jumpH5Page(mContext, "", ApiUrls.getReferenceH5DomainUrl("spot/margin-data"));
        dismiss();
    }

    public final void onTradeFeeClick() {
        LinkRouter.jumpH5Page(mContext, "", ApiUrls.getReferenceH5DomainUrl("fees-conditions"));
        dismiss();
    }

    /**
     * Support goes through its own router call rather than a built URL.
     */
    public final void onSupportClick() {
        LinkRouter.jumpToSupport(mContext);
        dismiss();
    }

    @Override
    public boolean isEditModeEnable() {
        return false;
    }
}
