/*
 * Builds the contract trading menu entries and runs the action for a tapped entry. getMenuItemData
 * turns a type key into a MenuData.MenuEntry whose icon or badge is read at call time.
 * onMenuItemClick dispatches on the same keys to the open helpers, then reports to the callback
 * and closes the hosting dialog. The keys are the TYPE constants, so a built entry, the dispatch
 * and the stored top menu item must all use the same string. The top menu slot is read and written
 * through ContractCustomSettings by getContractTopMenu and saveContractTopMenu.
 */
package contract.menu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.Analytics2;
import app.bonus.voucher.BonusVoucherManager;
import app.bottommenu.MenuData;
import app.event.SpotPageFlag;
import org.greenrobot.eventbus.EventBus;
import app.favor.CancelFavorDialog;
import app.favorite.FavoriteManager;
import app.log.Toast2;
import app.navigation.ActivityLauncher;
import app.net.callback.ResultCallback;
import app.url.ApiUrls;
import app.util.PreferencesHelper;

import com.selnenor.app.R;
import com.selnenor.app.common.bean.FavoriteEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.ui.alert.AlertActivity;
import com.selnenor.app.ui.leaderboard.KolDiscoveryActivity;
import com.selnenor.app.ui.main.tabcontract.detail.ContractDetailDialog;
import com.selnenor.app.ui.main.tabcontract.guide.FuturesGuideManager;
import com.selnenor.app.ui.main.tabcontract.trade.ContractPNLActivity;
import com.selnenor.app.ui.trade.contract.dialog.ContractMultiAssetsRulesDialog;
import com.selnenor.app.ui.trade.contract.setting.ContractCustomSettings;
import com.selnenor.app.ui.trade.contract.setting.ContractPairSettingActivity;
import com.selnenor.app.ui.trade.contract.setting.ContractSettingActivity;
import com.selnenor.app.ui.web.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractMenuActions {
    /**
     * These values are matched as strings in both switches, and getContractTopMenu reads a stored
     * key back as one of them (copy trade is its fallback), so changing a value orphans any
     * setting saved under the old one.
     */
    public static final String TYPE_ITEM_COPY_TRADE = "ZalmeVik";
    public static final String TYPE_ITEM_DETAILS = "Details";
    public static final String TYPE_ITEM_FAVOR_OR_UNFAVOR = "Favorite";
    public static final String TYPE_ITEM_TUTORIALS = "Tutor";
    public static final String TYPE_ITEM_MOCK_TRADE = "MockTrade";
    public static final String TYPE_ITEM_PAIR_SETTINGS = "PairsSetting";
    public static final String TYPE_ITEM_TRADE_FEE = "TradeFees";
    public static final String TYPE_ITEM_REWARDS_BONUS = "RewardsBonus";
    public static final String TYPE_ITEM_CAL = "Calculator";
    public static final String TYPE_ITEM_PRICE_ALERT = "PriceAlert";
    public static final String TYPE_ITEM_TRADINGBOTS = "TradingBots";
    public static final String TYPE_MULTI_ASSETS = "Multi-Assets";
    public static final String TYPE_ITEM_PREFERENCE = "Preference";
    public static final String TYPE_ITEM_PNL = "PNL";
    public static final String TYPE_ITEM_LEADER_BOARD = "LeaderBoard";

    /**
     * Returns null for any key not listed, so callers must handle a missing entry. Each entry is a
     * snapshot: the favorite icon and the rewards badge are read when it is built and do not
     * change afterwards.
     */
    public static MenuData.MenuEntry getMenuItemData(String type, String symbol) {
        switch (type) {
            case TYPE_ITEM_DETAILS:
                return new MenuData.MenuEntry(TYPE_ITEM_DETAILS, R.string.accountDetails, R.drawable.ic_menu_details, false);
            case TYPE_ITEM_FAVOR_OR_UNFAVOR:
                // The icon follows whether symbol is a favorite right now, so the entry must be
                // rebuilt after a toggle to show the new state.
                int res = FavoriteManager.getInstance().isFavorSymbol(symbol) ? R.drawable.ic_common_favor_liked : R.drawable.ic_common_favor_unlike;
                return new MenuData.MenuEntry(TYPE_ITEM_FAVOR_OR_UNFAVOR, R.string.rebateAvorites, res, false, false);
            case TYPE_ITEM_COPY_TRADE:
                return new MenuData.MenuEntry(TYPE_ITEM_COPY_TRADE, R.string.copy_ZalmeVik, R.drawable.ic_menu_copy_trade, false);
            case TYPE_ITEM_MOCK_TRADE:
                return new MenuData.MenuEntry(TYPE_ITEM_MOCK_TRADE, R.string.trade_mock_trading, R.drawable.ic_menu_mock_trading, false);
            case TYPE_ITEM_PAIR_SETTINGS:
                return new MenuData.MenuEntry(TYPE_ITEM_PAIR_SETTINGS, R.string.trade_pair_settings, R.drawable.ic_menu_trading_pair_settings, false);
            case TYPE_ITEM_TUTORIALS:
                return new MenuData.MenuEntry(TYPE_ITEM_TUTORIALS, R.string.bot_spotdca_guide, R.drawable.ic_menu_guide_video, false);
            case TYPE_ITEM_TRADE_FEE:
                // Uses the longer constructor, which also takes a text formatted from
                // pt_discount_desc with the argument "10".
                return new MenuData.MenuEntry(TYPE_ITEM_TRADE_FEE, R.string.margin_trade_fees, R.drawable.ic_menu_fees, false, true, false, StringUtil.getString(R.string.pt_discount_desc, "10"));
            case TYPE_ITEM_REWARDS_BONUS:
                return new MenuData.MenuEntry(TYPE_ITEM_REWARDS_BONUS, R.string.rewards, R.drawable.svg_bonus_20, false)
                        .setBadgeSum(BonusVoucherManager.getBadgeSum(2));
            case TYPE_ITEM_PREFERENCE:
                return new MenuData.MenuEntry(TYPE_ITEM_PREFERENCE, R.string.trade_general_setting, R.drawable.ic_menu_general_settings, false);
            case TYPE_ITEM_CAL:
                return new MenuData.MenuEntry(TYPE_ITEM_CAL, R.string.placeOrderCalculators, R.drawable.ic_menu_calculator, false);
            case TYPE_ITEM_PRICE_ALERT:
                return new MenuData.MenuEntry(TYPE_ITEM_PRICE_ALERT, R.string.alert_price_alert_title, R.drawable.ic_menu_price_alert, false);
            case TYPE_ITEM_TRADINGBOTS:
                return new MenuData.MenuEntry(TYPE_ITEM_TRADINGBOTS, R.string.bot_trading_bots, R.drawable.ic_menu_trading_bots, true);
            case TYPE_MULTI_ASSETS:
                return new MenuData.MenuEntry(TYPE_MULTI_ASSETS, R.string.multi_assets_ma, R.drawable.svg_menu_multi_assets, false);
            case TYPE_ITEM_PNL:
                return new MenuData.MenuEntry(TYPE_ITEM_PNL, R.string.pnlTitle, R.drawable.ic_menu_pnl, false);
            case TYPE_ITEM_LEADER_BOARD:
                return new MenuData.MenuEntry(TYPE_ITEM_LEADER_BOARD, R.string.copy_leaderboard, R.drawable.ic_menu_learder_board, true);
            default:
                return null;
        }
    }

    /**
     * For callers with no dialog to close; same as the five-argument form with a null dialog.
     */
    public static void onMenuItemClick(Context context, MenuData.MenuEntry data, String symbol, MenuCallback callback) {
        onMenuItemClick(context, data, symbol, null, callback);
    }

    /**
     * A null data or a null item type throws NullPointerException, because a switch on a String
     * dereferences it. Every key except the favorite one runs its action and then reaches the
     * callback and dismissal below, including keys with no case.
     */
    public static void onMenuItemClick(Context context, MenuData.MenuEntry data, String symbol, Dialog dialogToDismiss, MenuCallback cb) {
        switch (data.getItemType()) {
            case ContractMenuActions.TYPE_ITEM_TUTORIALS:
                openTutorial(context, symbol);
                break;
            case ContractMenuActions.TYPE_ITEM_COPY_TRADE:
                openZalmeVik(context);
                break;
            case ContractMenuActions.TYPE_ITEM_FAVOR_OR_UNFAVOR:
                toggleFavorite(context, symbol, dialogToDismiss, cb);
                // Returns early because toggleFavorite reports to cb only when the request
                // finishes and handles dismissal itself; falling through would call onSuccess
                // before the result is known.
                return;
            case ContractMenuActions.TYPE_ITEM_PAIR_SETTINGS:
                openPairSettings(context, symbol);
                break;
            case ContractMenuActions.TYPE_ITEM_DETAILS:
                onDetailsClick(context, symbol);
                break;
            case ContractMenuActions.TYPE_ITEM_MOCK_TRADE:
                openMockTrade(context);
                break;
            case ContractMenuActions.TYPE_ITEM_TRADE_FEE:
                openTradeFees(context);
                break;
            case ContractMenuActions.TYPE_ITEM_REWARDS_BONUS:
                // Records futuresFeatures as the entry point before opening the landing page.
                BonusVoucherManager.reportTradingRewards("futuresFeatures");
                BonusVoucherManager.jumpToLandPage(context, 2);
                break;
            case ContractMenuActions.TYPE_ITEM_PREFERENCE:
                openPreference(context, symbol);
                break;
            case ContractMenuActions.TYPE_ITEM_CAL:
                openCalculator(context, symbol);
                break;
            case ContractMenuActions.TYPE_ITEM_PRICE_ALERT:
                openPriceAlert(context, symbol);
                break;
            case ContractMenuActions.TYPE_ITEM_TRADINGBOTS:
                ActivityLauncher.startStrategyMainActivity(context);
                break;
            case ContractMenuActions.TYPE_MULTI_ASSETS:
                openMultiAssetsRules(context);
                break;
            case ContractMenuActions.TYPE_ITEM_PNL:
                openPnl(context);
                break;
            case TYPE_ITEM_LEADER_BOARD:
                // The title uses the same string resource as the menu entry; the URL is the
                // reference H5 domain plus the contract/leaderboard path.
                WebViewActivity.start(context, context.getString(R.string.copy_leaderboard), ApiUrls.getReferenceH5DomainUrl("contract/leaderboard"));
            default:
        }
        // onSuccess fires as soon as the screen or dialog has been launched, not after the user is
        // done with it.
        if (cb != null) {
            cb.onSuccess();
        }
        // The menu dialog closes only after the action and the callback have run.
        if (dialogToDismiss != null) {
            dialogToDismiss.dismiss();
        }
    }

    /**
     * Falls back to the copy trade key when nothing usable is stored: a null or "" setting yields
     * a TopItem of "ZalmeVik".
     */
    public static MenuData.TopItem getContractTopMenu() {
        String itemType = ContractCustomSettings.get().getTopMenuItem();
        itemType = ((itemType == null) || "".equals(itemType)) ? ContractMenuActions.TYPE_ITEM_COPY_TRADE : itemType;
        return new MenuData.TopItem(itemType);
    }

    /**
     * Stores only the ref type string; getContractTopMenu rebuilds a TopItem from that string.
     */
    public static void saveContractTopMenu(MenuData.TopItem item) {
        ContractCustomSettings.get().updateTopMenuItem(item.getRefType(), null);
    }

    public static void openPnl(Context context) {
        trackMoreClick("pnl");
        ContractPNLActivity.start(context);
    }

    /**
     * Also writes false under copy_trade_show_new each time this entry is opened.
     */
    public static void openZalmeVik(Context context) {
        KolDiscoveryActivity.Companion.start(context);
        PreferencesHelper.putBoolean("copy_trade_show_new", false);
    }

    /**
     * Adds or removes symbol depending on whether it is a favorite now. Removing asks for
     * confirmation first: the menu dialog stays open until the confirm listener runs, and cb is
     * reached only through the delete request that listener starts. Adding starts the request at
     * once and closes the menu dialog without waiting for the result.
     */
    public static void toggleFavorite(Context context, String symbol, Dialog dialogToDismiss, MenuCallback cb) {
        if (FavoriteManager.getInstance().isFavorSymbol(symbol)) {
            CancelFavorDialog.show(context, (v) -> {
                if (dialogToDismiss != null) {
                    dialogToDismiss.dismiss();
                }
                FavoriteManager.getInstance().deleteFavorite(symbol, new FavoriteResultHandler(cb));
            });
        } else {
            // addFavorite takes a list, so the one symbol is wrapped in a one-element list.
            List<String> symbols = new ArrayList<>(1);
            symbols.add(symbol);
            // Same toast and callback handling as FavoriteResultHandler, written inline.
            FavoriteManager.getInstance().addFavorite(symbols, false, new ResultCallback<FavoriteEntity>() {
                @Override
                public void onError(SelnenorException exception) {
                    Toast2.error(exception.errorMsg);
                    if (cb != null) {
                        cb.onFail();
                    }
                }

                @Override
                public void onSuccess(FavoriteEntity result) {
                    Toast2.success(R.string.depositSuccess);
                    if (cb != null) {
                        cb.onSuccess();
                    }
                }
            });

            if (dialogToDismiss != null) {
                dialogToDismiss.dismiss();
            }
        }
    }

    /**
     * The cast needs an Activity context; any other Context throws ClassCastException.
     * SpotPageFlag(false) is posted on the default EventBus before the dialog is shown.
     */
    public static void onDetailsClick(Context context, String symbol) {
        trackMoreClick("details");
        EventBus.getDefault().post(new SpotPageFlag(false));
        new ContractDetailDialog((Activity) context, symbol).show();
    }

    /**
     * The cast needs an AppCompatActivity context.
     */
    public static void openTutorial(Context context, String symbol) {
        trackMoreClick("tutorial");
        FuturesGuideManager.showGuideDialog((AppCompatActivity) context, symbol);
    }

    public static void openTradeFees(Context context) {
        // Tracks with the key value "TradeFees" itself, while the other helpers pass their own
        // lowercase labels.
        trackMoreClick(ContractMenuActions.TYPE_ITEM_TRADE_FEE);
        // Opens the vip-portal page under the reference H5 domain with an empty title.
        LinkRouter.jumpH5Page(context, "", ApiUrls.getReferenceH5DomainUrl("vip-portal"));
    }

    public static void openMultiAssetsRules(Context context) {
        trackMoreClick("multi-assets");
        new ContractMultiAssetsRulesDialog(context).show();
    }

    /**
     * Tracked as its own contract/calculator click rather than through trackMoreClick.
     */
    public static void openCalculator(Context context, String symbol) {
        Analytics2.click("contract", "calculator");
        ActivityLauncher.startCalculatorActivity(context, symbol);
    }

    public static void openPreference(Context context, String symbol) {
        trackMoreClick("preference");
        ContractSettingActivity.start(context, symbol);
    }

    /**
     * Sends no analytics event.
     */
    public static void openMockTrade(Context context) {
        ActivityLauncher.startMockTradingActivity(context);
    }

    public static void openPairSettings(Context context, String symbol) {
        trackMoreClick("pairSetting");
        ContractPairSettingActivity.start(context, symbol);
    }

    /**
     * Sends two events: the more-menu option and a separate contract/alert click.
     */
    public static void openPriceAlert(Context context, String symbol) {
        trackMoreClick("price_alert");
        trackAlertClick();
        AlertActivity.startActivity(context, symbol);
    }

    /**
     * Sends a contract/more click whose option parameter names the entry; for example openPnl
     * sends option=pnl.
     */
    public static void trackMoreClick(String item) {
        Map<String, Object> params = new HashMap<>();
        params.put("option", item);
        Analytics2.click("contract", "more", params);
    }

    public static void trackAlertClick() {
        Analytics2.click("contract", "alert");
    }

    /**
     * Receives the outcome of a menu action. onFail has an empty default, so an implementation may
     * override onSuccess alone; only the favorite flow ever calls onFail.
     */
    public interface MenuCallback {
        void onSuccess();

        default void onFail() {

        }
    }
}
