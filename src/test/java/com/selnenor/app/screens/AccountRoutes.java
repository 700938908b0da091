/*
 * Fills the shared route map with one entry per screen, keyed by the screen's fully qualified
 * class name, whose lambda opens that screen from a given caller activity. Most entries call the
 * screen's own start method with objects built by the private factories below. The photo viewer
 * and the two share screens are instead opened with an Intent that carries its extras by name.
 * Each factory call builds a new object, so no two routes share one. The order, maker and
 * advertise use the same ad id 51234 and maker user number 17, so the data seen on one screen
 * agree with another.
 */
package com.selnenor.app.screens;

import android.content.Intent;

import com.selnenor.app.manager.c2c.item.AdvertiseDetail;
import com.selnenor.app.manager.c2c.item.MakerFeature;
import com.selnenor.app.manager.c2c.item.OrderInfo;
import com.selnenor.app.ui.c2c.OrderBuyCreateActivity;
import com.selnenor.app.ui.c2c.OrderDetailActivity;
import com.selnenor.app.ui.c2c.OrderSellCreateActivity;
import com.selnenor.app.ui.c2c.appeal.AppealBattleActivity;
import com.selnenor.app.ui.c2c.p2p.MakerCommentActivity;
import com.selnenor.app.ui.c2c.p2p.P2PBuySellActivity;
import com.selnenor.app.ui.c2c.p2p.P2PMakerActivity;
import com.selnenor.app.ui.leaderboard.ShowPhotoActivity;
import com.selnenor.app.ui.settings.share.SharePNLActivity;
import com.selnenor.app.ui.settings.share.SharePNLModel;
import com.selnenor.app.ui.settings.share.SharePositionActivity;
import com.selnenor.app.ui.settings.share.SharePositionModel;

import java.util.Collections;
import java.util.Map;

/** The routes of the screens of account and social (ui/login, auth, security, settings, kyc, c2c, leaderboard) that need data from their caller. */
final class AccountRoutes {

    private AccountRoutes() {
    }

    /**
     * Uses Map.put, so an entry already present for one of these class names is replaced by the
     * lambda set here.
     */
    static void add(Map<String, ScreensOpenTest.Route> routes) {
        routes.put(OrderBuyCreateActivity.class.getName(), caller -> OrderBuyCreateActivity.start(caller, order("Buy", "Pending_payment")));
        routes.put(OrderSellCreateActivity.class.getName(), caller -> OrderSellCreateActivity.start(caller, order("Sell", "Pending_payment")));
        routes.put(OrderDetailActivity.class.getName(), caller -> OrderDetailActivity.start(caller, order("Buy", "Transferring"), null));
        // appealing marks the same transferring buy order as under appeal and hands it on, so the
        // appeal screen gets an order in that state.
        routes.put(AppealBattleActivity.class.getName(), caller -> AppealBattleActivity.start(caller, appealing(order("Buy", "Transferring"))));
        routes.put(MakerCommentActivity.class.getName(), caller -> MakerCommentActivity.start(caller, maker()));
        routes.put(P2PMakerActivity.class.getName(), caller -> P2PMakerActivity.start(caller, maker()));
        // 2: opened from the advertise list (P2PAdvertiseCardView)
        routes.put(P2PBuySellActivity.class.getName(), caller -> P2PBuySellActivity.start(caller, advertise(), 2));
        // as PictureAdapter opens a tapped image
        routes.put(ShowPhotoActivity.class.getName(), caller -> caller.startActivity(new Intent(caller, ShowPhotoActivity.class)
                .putExtra("images", new String[] {"https://static.example.com/post/1.png", "https://static.example.com/post/2.png"})
                .putExtra("index", 1)));
        // Both share screens read their model from the same extra key, "key_position_data", each
        // with its own model type. Both name the contract position page as the page they came
        // from.
        routes.put(SharePNLActivity.class.getName(), caller -> caller.startActivity(new Intent(caller, SharePNLActivity.class)
                .putExtra("key_position_data", pnl()).putExtra("from_page", "contract_position")));
        routes.put(SharePositionActivity.class.getName(), caller -> caller.startActivity(new Intent(caller, SharePositionActivity.class)
                .putExtra("key_position_data", position()).putExtra("from_page", "contract_position")));
    }

    /**
     * Builds a new order on each call for the given side and status, seen from the taker: taker is
     * true, the role is "Taker" and the taker user id is 42.
     */
    private static OrderInfo order(String side, String status) {
        OrderInfo order = new OrderInfo();
        order.id = 880012L;
        order.advertiseId = 51234L;
        order.side = side;
        order.status = status;
        order.taker = true;
        order.makerNickName = "alice";
        order.takerNickName = "bob";
        order.modMakerUserId = 17;
        order.modTakerUserId = 42;
        order.digitalCurrency = "USDT";
        order.fiatCurrency = "USD";
        order.digitalAmountEv = 10000000000L;
        order.fiatAmountEv = 10000L;
        // Both times are taken from the clock when the route runs, one minute and half a minute
        // back, so they stay recent whenever the test runs.
        order.createTime = System.currentTimeMillis() - 60_000L;
        order.fiatPayTime = System.currentTimeMillis() - 30_000L;
        order.tradeTimeLimit = 15;
        order.currentUserRole = "Taker";
        return order;
    }

    /**
     * Changes the order passed in and returns that same object, so it can wrap the factory call in
     * place.
     */
    private static OrderInfo appealing(OrderInfo order) {
        order.appealStatus = "Appealing";
        return order;
    }

    /**
     * The successful buy and sell counts, 700 and 500, add up to the total of 1200.
     */
    private static MakerFeature maker() {
        MakerFeature maker = new MakerFeature();
        maker.makerNickName = "alice";
        maker.paramAdId = 51234L;
        maker.lastUserIdNum = 17;
        maker.level = "verified";
        maker.positiveFeedbackRate = 9850;
        maker.positiveFeedbackCount = 197;
        maker.negativeFeedbackCount = 3;
        maker.succeedOrderRete30 = 9900;
        maker.succeedOrderCount30 = 100;
        maker.succeedOrderCount = 1200;
        maker.succeedBuyOrderCount = 700;
        maker.succeedSellOrderCount = 500;
        maker.averagePaymentTime = 120_000L;
        maker.averageReleaseTime = 180_000L;
        maker.userOnlineStatus = true;
        return maker;
    }

    /**
     * The ad id and the maker user number match the order and maker above. The remaining amount
     * equals the full amount, so none of the ad has been taken yet.
     */
    private static AdvertiseDetail advertise() {
        AdvertiseDetail ad = new AdvertiseDetail();
        ad.adId = 51234L;
        ad.side = "Sell";
        ad.status = "Listed";
        ad.digitalCurrency = "USDT";
        ad.fiatCurrency = "USD";
        ad.makerNickName = "alice";
        ad.makerFeature = maker();
        ad.lastUserIdNum = 17;
        ad.price = 100L;
        ad.minFiatAmountEv = 1000L;
        ad.maxFiatAmountEv = 100000L;
        ad.remainDigitalAmountEv = 500000000000L;
        ad.digitalAmountEv = 500000000000L;
        ad.tradeTimeLimit = 15;
        ad.note = "Pay within the time limit.";
        // An immutable one-entry map naming a single payment method group that holds the id 3; a
        // screen that tried to change it would get UnsupportedOperationException.
        ad.paymentMethodGroup = Collections.singletonMap("Bank Transfer", Collections.singletonList(3));
        return ad;
    }

    /**
     * The ROI of 4.99 agrees with a long position from 60000.5 to 63000: 2999.5 over 60000.5 is
     * about 0.04999, cut to two places.
     */
    private static SharePNLModel pnl() {
        SharePNLModel model = new SharePNLModel();
        model.symbol = "BTCUSD";
        model.openPrice = "60000.5";
        model.closePrice = "63000";
        model.roi = 4.99;
        model.longSide = true;
        return model;
    }

    /**
     * The ROE of 24.95 is the ROI of 4.99 times the leverage of 5, and roiStr spells out that same
     * ROI.
     */
    private static SharePositionModel position() {
        SharePositionModel model = new SharePositionModel();
        model.symbol = "BTCUSD";
        model.roeValue = 24.95;
        model.roiValue = 4.99;
        model.roiStr = "+4.99%";
        model.pnlStr = "+150.25";
        model.leverage = "5x";
        model.currentPrice = "63000";
        model.openPrice = "60000.5";
        model.currency = "USD";
        model.longSide = true;
        return model;
    }
}
