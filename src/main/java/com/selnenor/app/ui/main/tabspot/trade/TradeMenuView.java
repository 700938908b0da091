/*
 * Bottom menu for the trade page that builds one of two menus, depending on
 * TradeConfig.isInMockTrading. In mock trading it shows a short margin-features list and edit mode
 * is off. Otherwise it shows a sectioned contract menu with an editable pinned row, and it
 * refreshes the rewards badge. ContractMenuActions builds each item from a key and the symbol,
 * handles clicks and saves the edited pinned row. Changes to the pinned row are passed to an
 * optional listener.
 */
package com.selnenor.app.ui.main.tabspot.trade;

import android.content.Context;

import com.selnenor.app.R;
import com.selnenor.app.manager.funds.ras.RasManager;
import com.selnenor.app.manager.user.UserManager;

import kotlin.Unit;

import app.bottommenu.BottomMenuDialog;
import app.bottommenu.MenuData;
import app.bonus.voucher.BonusVoucherManager;
import contract.menu.ContractMenuActions;
import app.config.TradeConfig;

public class TradeMenuView extends BottomMenuDialog {
    public final String symbol;


    public TradeMenuView(Context context, String symbol) {
        super(context);
        this.symbol = symbol;
        initMenu();
    }

    private void initMenu(){
        // The mode is read when the menu is built and again when a failed edit rebuilds it, while
        // isEditModeEnable reads it on every call.
        if(TradeConfig.isInMockTrading()){
            buildMarginMenu();
        }else{
            buildContractMenu();
            // The badge refresh runs only for the contract menu, the only one of the two that has
            // a RewardsBonus entry.
            BonusVoucherManager.refreshBonusVoucher(2, this::onRewardsBonusUpdated);
        }
    }

    @Override
    public boolean isEditModeEnable() {
        return !TradeConfig.isInMockTrading();
    }

    public final void buildContractMenu(){
        MenuData menuData = new MenuData();
        // 置顶
        menuData.addData(new MenuData.SectionItem(R.string.trade_pinned, R.string.trade_menu_edit_tips));
        menuData.addData(ContractMenuActions.getContractTopMenu());
        // 设置
        menuData.addData(new MenuData.SectionItem(R.string.settings));
        menuData.addData(ContractMenuActions.getMenuItemData("PairsSetting", symbol));
        menuData.addData(ContractMenuActions.getMenuItemData("Preference", symbol));
        menuData.addData(ContractMenuActions.getMenuItemData("TradeFees", symbol));
        // 工具
        menuData.addData(new MenuData.SectionItem(R.string.trade_menu_tools));
        menuData.addData(ContractMenuActions.getMenuItemData("PNL", symbol));
        menuData.addData(ContractMenuActions.getMenuItemData("ZalmeVik", symbol));
        // TradingBots is added only when the user's parentId is 0 and mock trading is off.
        if(UserManager.getInstance().getUserInfo().parentId == 0 && !TradeConfig.isInMockTrading()){
            menuData.addData(ContractMenuActions.getMenuItemData("TradingBots", symbol));
        }
        menuData.addData(ContractMenuActions.getMenuItemData("LeaderBoard", symbol));
        menuData.addData(ContractMenuActions.getMenuItemData("Calculator", symbol));
        menuData.addData(ContractMenuActions.getMenuItemData("PriceAlert", symbol));
        menuData.addData(ContractMenuActions.getMenuItemData("MockTrade", symbol));
        menuData.addData(ContractMenuActions.getMenuItemData("RewardsBonus", symbol));
        // 其他
        menuData.addData(new MenuData.SectionItem(R.string.c2c_othera));
        menuData.addData(ContractMenuActions.getMenuItemData("Details", symbol));
        menuData.addData(ContractMenuActions.getMenuItemData("Tutor", symbol));
        // Multi-Assets appears only when RasManager reports the account in its gray group.
        if(RasManager.getInstance().isInMaAccountGray()){
            menuData.addData(ContractMenuActions.getMenuItemData("Multi-Assets", symbol));
        }
        menuData.addData(ContractMenuActions.getMenuItemData("Favorite", symbol));
        updateData(menuData);
    }

    public final void buildMarginMenu(){
        MenuData menuData = new MenuData();
        menuData.addData(new MenuData.SectionItem(R.string.margin_features));
        menuData.addData(ContractMenuActions.getMenuItemData("PairsSetting", symbol));
        menuData.addData(ContractMenuActions.getMenuItemData("Preference", symbol));
        menuData.addData(ContractMenuActions.getMenuItemData("Details", symbol));
        menuData.addData(ContractMenuActions.getMenuItemData("Tutor", symbol));
        updateData(menuData);
    }

    @Override
    public void onConfirmClick(MenuData.TopItem value) {
        // A null or invalid edit result rebuilds the menu from stored data, which drops the edit;
        // a valid one is saved and then reported to the listener.
        if(value == null || !value.isValid()) {
            initMenu();
            return;
        }
        ContractMenuActions.saveContractTopMenu(value);
        if(topMenuChangeListener != null){
            topMenuChangeListener.onTopMenuChanged();
        }
    }

    @Override
    public void onMenuItemClick(MenuData.MenuEntry item) {
        // Passes the menu itself and notifyTopMenuChanged so the shared click handling can act on
        // this menu and report pinned-row changes.
        ContractMenuActions.onMenuItemClick(mContext, item, symbol, this, this::notifyTopMenuChanged);
    }

    public final Unit onRewardsBonusUpdated(Integer badgeCount){
        updateItem("RewardsBonus", badgeCount);
        return null;
    }

    public final void notifyTopMenuChanged(){
        if(topMenuChangeListener != null){
            topMenuChangeListener.onTopMenuChanged();
        }
    }

    /**
     * Optional; when unset, pinned-row changes are saved but nobody is notified.
     */
    public OnTopMenuChangeListener topMenuChangeListener;

    public void setOnTopMenuChangeCallback(OnTopMenuChangeListener callback){
        topMenuChangeListener = callback;
    }

    public interface OnTopMenuChangeListener{
        void onTopMenuChanged();
    }
}
