package com.selnenor.app.ui.main.tabspot.trade;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ProductConfigManager;
import com.selnenor.app.ui.alert.AlertActivity;
import com.selnenor.app.ui.funds.spot.SpotPnlActivity;
import com.selnenor.app.ui.web.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import app.analytics.Analytics2;
import app.bonus.voucher.BonusVoucherManager;
import app.bottommenu.BottomMenuDialog;
import app.bottommenu.MenuData;
import app.event.SpotPageFlag;
import app.kline.VideoGuideDialog;
import app.product.ProductConfig;
import app.url.ApiUrls;

import org.greenrobot.eventbus.EventBus;

/**
 * Spot "more" menu with a fixed set of items and no edit mode. The rewards badge is refreshed
 * after opening.
 */
public class SpotMoreMenu extends BottomMenuDialog {
    public final String symbol;
    public SpotMoreMenu(Context context, String symbol) {
        super(context);
        this.symbol = symbol;
        initMenuItems();
        // Uses the same key, 4, as the initial getBadgeSum in initMenuItems, so the refreshed
        // count replaces the initial one.
        BonusVoucherManager.refreshBonusVoucher(4, this::onRewardsBonusUpdated);
    }

    private void initMenuItems(){
        MenuData menuData = new MenuData();
        // Item type strings must match the cases in onMenuItemClick exactly, including the
        // capitalized "Tutor" and "RewardsBonus".
        menuData.addData(new MenuData.MenuEntry("earn_crypto", R.string.investmentBannerEarnCrypto, R.drawable.ic_menu_earn, false));
        menuData.addData(new MenuData.MenuEntry("pnl", R.string.pnlTitle, R.drawable.ic_menu_pnl, false));
        menuData.addData(new MenuData.MenuEntry("price_alert", R.string.alert_price_alert_title, R.drawable.ic_menu_price_alert, false));
        menuData.addData(new MenuData.MenuEntry("details", R.string.accountDetails, R.drawable.ic_menu_details, false));
        menuData.addData(new MenuData.MenuEntry("Tutor", R.string.copy_tutorials, R.drawable.ic_menu_guide_video, false));
        menuData.addData(new MenuData.MenuEntry("RewardsBonus", R.string.rewards, R.drawable.svg_bonus_20, false)
                .setBadgeSum(BonusVoucherManager.getBadgeSum(4)));
        updateData(menuData);
    }

    @Override
    public boolean isEditModeEnable() {
        return false;
    }

    /**
     * Fills one limit row with its name and value. The value is colored text_h1.
     */
    public final void bindLimitItem(View view, String itemName, String limitValue, boolean showUnit){
        TextView title = view.findViewById(R.id.txt_line_item_name);
        title.setText(itemName);
        TextView content = view.findViewById(R.id.txt_line_item_hint);
        content.setText(limitValue);
        content.setTextColor(mContext.getResources().getColor(R.color.text_h1));
    }

    public final Unit onRewardsBonusUpdated(Integer badgeCount){
        updateItem("RewardsBonus", badgeCount);
        return null;
    }

    public final void onRewardsBonusClick(){
        BonusVoucherManager.reportTradingRewards("spotFeatures");
        BonusVoucherManager.jumpToLandPage(mContext, 4);
        dismiss();
    }

    @Override
    public void onMenuItemClick(MenuData.MenuEntry item) {
        // Unknown item types are ignored.
        switch (item.getItemType()) {
            case "earn_crypto":
                onEarnCryptoClick();
                break;
            case "pnl":
                onPnlClick();
                break;
            case "price_alert":
                onPriceAlertClick();
                break;
            case "details":
                onDetailsClick();
                break;
            case "Tutor":
                onTutorClick();
                break;
            case "RewardsBonus":
                onRewardsBonusClick();
                break;
        }
    }

    public final void onDetailsClick() {
        trackClick("details");
        EventBus.getDefault().post(new SpotPageFlag(true));
        showTradeLimitDialog();
        dismiss();
    }

    public final void onEarnCryptoClick(){
        trackClick("earn_crypto");
        WebViewActivity.start(mContext,"",ApiUrls.getReferenceH5DomainUrl("earn-crypto"));
        dismiss();
    }

    public final void onPnlClick() {
        trackClick("pnl");
        SpotPnlActivity.start(mContext, "");
        dismiss();
    }

    public final void onPriceAlertClick(){
        trackClick("price_alert");
        AlertActivity.startActivity(mContext, symbol);
        dismiss();
    }

    public final void onTutorClick() {
        // mContext must be an Activity here, otherwise the cast throws ClassCastException.
        VideoGuideDialog dialog = new VideoGuideDialog((Activity) mContext, true);
        dialog.show();
        dismiss();
    }

    public final void trackClick(String option){
        Map<String, String> map = new HashMap<>();
        map.put("option", option);
        Analytics2.click("spot", "more", map);
    }

    public final void showTradeLimitDialog(){
        // Skips the dialog when there is no context or the Activity is finishing, since a dialog
        // cannot be shown on a finishing Activity.
        if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            return;
        }

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext,R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.layout_bottom_spot_tradelimit_dialog);
        TextView title = bottomSheetDialog.findViewById(R.id.txt_bottom_dialog_title);
        if(title != null){
            title.setText(StringUtil.getString(R.string.transactionTreatyTradeLimits));
        }

        //获取当前交易对的数据
        ProductConfig tradingSymbol = ProductConfigManager.getInstance().getSpotProductsBySymbol(symbol);
        // Each row is filled only if its view is found in the layout.
        View type = bottomSheetDialog.findViewById(R.id.layout_bottom_trade_limit_type);
        if(type != null){
            bindLimitItem(type, StringUtil.getString(R.string.transactionTreatyTransactionType), tradingSymbol.displaySymbol, false);
        }
        View minPrice = bottomSheetDialog.findViewById(R.id.layout_bottom_trade_limit_minprice);
        if(minPrice != null){
            bindLimitItem(minPrice, StringUtil.getString(R.string.contractMinimumPriceIncrement), tradingSymbol.quoteTickSize, true);
        }
        View minOrder = bottomSheetDialog.findViewById(R.id.layout_bottom_trade_limit_minorder);
        if(minOrder != null){
            bindLimitItem(minOrder, StringUtil.getString(R.string.transactionTreatyMinimumOrderV), tradingSymbol.minOrderValue, true);
        }
        String maxBaseOrderSize = tradingSymbol.maxBaseOrderSize;
        // maxBaseOrderSize must be non-null. A value like "1000 XYZ" becomes "1000 " plus the
        // display name of XYZ. A value with no space is kept as is.
        if(!maxBaseOrderSize.isEmpty()){
            //最大订单值特殊处理
            String[] orderSplit = maxBaseOrderSize.split(" ");
            if(orderSplit.length > 1){
                maxBaseOrderSize = orderSplit[0] + " " + ProductConfigManager.getInstance().getSpotDisplayCurrencyName(orderSplit[1]);
            }
        }
        View maxOrder = bottomSheetDialog.findViewById(R.id.layout_bottom_trade_limit_maxorder);
        if(maxOrder != null){
            bindLimitItem(maxOrder, StringUtil.getString(R.string.transactionTreatyMaxOrderA), maxBaseOrderSize, true);
        }

        bottomSheetDialog.show();
    }
}
