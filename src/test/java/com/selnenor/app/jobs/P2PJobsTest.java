package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.c2c.C2CActivity;
import com.selnenor.app.ui.c2c.ExpressHistoryActivity;
import com.selnenor.app.ui.c2c.OrderBuyCreateActivity;
import com.selnenor.app.ui.c2c.OrderBuyPayActivity;
import com.selnenor.app.ui.c2c.OrderBuyResultActivity;
import com.selnenor.app.ui.c2c.OrderDetailActivity;
import com.selnenor.app.ui.c2c.OrderSellCreateActivity;
import com.selnenor.app.ui.c2c.OrderSellResultActivity;
import com.selnenor.app.ui.c2c.PayAddActivity;
import com.selnenor.app.ui.c2c.PaySelectActivity;
import com.selnenor.app.ui.c2c.SelectPayPriceDialog;
import com.selnenor.app.ui.c2c.UserPayMethodListActivity;
import com.selnenor.app.ui.c2c.appeal.AppealAttachCellView;
import com.selnenor.app.ui.c2c.appeal.AppealBattleActivity;
import com.selnenor.app.ui.c2c.appeal.AppealCommitActivity;
import com.selnenor.app.ui.c2c.im.C2CIMChannelActivity;
import com.selnenor.app.ui.c2c.p2p.HomeHeaderView;
import com.selnenor.app.ui.c2c.p2p.MakerCommentActivity;
import com.selnenor.app.ui.c2c.p2p.P2PAdvertiseCardView;
import com.selnenor.app.ui.c2c.p2p.P2PBuySellActivity;
import com.selnenor.app.ui.c2c.p2p.P2PMakerActivity;
import com.selnenor.app.ui.c2c.p2p.P2PUserCenterActivity;
import com.selnenor.app.ui.settings.widget.TitleHintPreference;
import com.selnenor.app.ui.widget.CommonTopBar;

import exchange.Totp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The P2P (C2C) jobs from the program's start against the exchange stand-in: the C2C home,
 * Express and P2P trades, the buy and sell flows, orders, appeals, payment methods and the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class P2PJobsTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void c2cHomeShowsTheExpressPriceAndTheMerchantsAds() {
        AppRun run = AppRun.registered("p2p@example.com", "Abcdefg1!");
        run.link("app://p2p_express");
        run.await(C2CActivity.class);
        run.awaitText("1.00 USD");
        // express buy takes BTC by its chip; the app started again opens P2P on BTC, outlined, its chips apart
        run.click(((C2CActivity) run.current()).expressView.coinSelectView.coinRecyclerView.getChildAt(1));
        run.relaunch();
        run.link("app://p2p_express");
        run.clickText(run.app.getString(R.string.c2c_p2p));
        RecyclerView chips = run.await(C2CActivity.class).p2pView.coinSelectView.coinRecyclerView;
        RoundLinearLayout btc = chips.getChildAt(1).findViewById(R.id.containerView);
        assertTrue(btc.getHeight() > 0 && btc.getDelegate().getStrokeWidth() > 0
                && btc.getDelegate().getStrokeColor() == run.current().getColor(R.color.text_h1));
        assertTrue("the chips apart, each with its logo's place", chips.getChildAt(0).getRight() <= chips.getChildAt(1).getLeft()
                && btc.findViewById(R.id.coinIv).getWidth() > 0);
        run.click(chips.getChildAt(0));
        run.awaitText("FastFiat");
        run.awaitText("$10 ~ $2,000");
    }

    @Test
    public void expressBuyTakesTheBestMatchedPriceAndTheBuyerCancelsIt() {
        AppRun run = verified("express@example.com");
        expressBuy(run, "202");
        run.awaitText("200.00000000 USDT");
        run.awaitText("$1.01");
        run.click(R.id.btn_cancel);
        run.click(R.id.btn_confirm);
        run.await(OrderDetailActivity.class);
        run.awaitText(cancelled(run, R.string.c2c_manuaCancel));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void p2pBuyFromAMerchantsAdWithItsProfileAndReviews() {
        AppRun run = verified("buyer@example.com");
        run.link("app://p2p_express?tab=1");
        run.awaitText("FastFiat");
        run.click(card(run, "FastFiat").findViewById(R.id.layout_maker_info));
        run.await(P2PMakerActivity.class);
        run.awaitText("75.00%");
        run.click(R.id.item3);
        run.await(MakerCommentActivity.class);
        run.awaitText(run.app.getString(R.string.c2c_feedbackg) + "(3)");
        run.back();
        // the maker page's back, on its dark head card
        run.click(((CommonTopBar) run.view(R.id.topbar)).getLeftImageView());

        run.click(card(run, "FastFiat").findViewById(R.id.btn_create_order));
        run.await(P2PBuySellActivity.class);
        run.type(R.id.input_amount_edt, "74.74");
        run.click(R.id.layout_payment_method);
        run.clickText("Bank Transfer");
        run.click(R.id.btn_bottom);
        run.await(OrderBuyCreateActivity.class);
        // the order is for the amount typed, to the cent, and its coins at the ad's 1.01
        run.awaitText("$74.74");
        run.awaitText("74.00000000 USDT");
        // the payment method reads on the order page: scrolled to, it has its height in the window
        run.awaitText("Bank Transfer");
        View method = run.withText("Bank Transfer");
        method.requestRectangleOnScreen(new Rect(0, 0, method.getWidth(), method.getHeight()), true);
        Rect seen = new Rect();
        assertTrue(method.getHeight() > 0 && method.getGlobalVisibleRect(seen) && seen.height() == method.getHeight());
    }

    @Test
    public void buyFlowPaysTheSellerWhoReleasesTheCryptoAndTheOrderIsInTheHistoryWithOneLeftUnpaid() {
        AppRun run = verified("payer@example.com");
        boughtAndReleased(run, "payer@example.com");
        run.click(R.id.evaluation_positive);
        run.waitFor("the rating given", () -> !run.view(R.id.evaluation_negative).isShown());

        history(run, R.string.c2c_completed);
        // the paid order's payment details open on a background of their own, not over the order's words
        run.clickText("FastFiat");
        run.await(OrderDetailActivity.class);
        // the order loads after the page opens: its payment method's icon shows once it has come
        run.waitFor("the payment method's icon", () -> run.view(R.id.item_pay_method).findViewById(R.id.id_pref_hint_img).isShown());
        run.click(run.view(R.id.item_pay_method).findViewById(R.id.id_pref_hint_img));
        View details = run.dialog().getWindow().getDecorView();
        Bitmap drawn = Bitmap.createBitmap(details.getWidth(), details.getHeight(), Bitmap.Config.ARGB_8888);
        details.draw(new Canvas(drawn));
        assertEquals(255, Color.alpha(drawn.getPixel(details.getWidth() - 1, details.getHeight() - 1)));
        run.click(R.id.btn_close);
        // the spot wallet's funding records list the coins bought under P2P buy
        records(run, R.string.c2c_p2pbuy, "+100.00000000\nAccount Balance 100.00000000");

        expressBuy(run, "101");
        run.exchange.minutesPass(15);
        history(run, R.string.c2c_cancelled);
        run.clickText("FastFiat");
        run.await(OrderDetailActivity.class);
        run.awaitText(cancelled(run, R.string.c2c_systemCancel));
    }

    @Test
    public void appealAnOrderAndSupportAnswersIt() throws IOException {
        AppRun run = verified("appealer@example.com");
        boughtAndReleased(run, "appealer@example.com");
        run.click(R.id.tv_appeal);
        run.click(R.id.btn_appeal);
        AppealCommitActivity appeal = run.await(AppealCommitActivity.class);
        run.click(R.id.reason_layout);
        run.clickRow(run.view(R.id.recycler_view), run.app.getString(R.string.c2c_popreatwo));
        run.type(R.id.edt_content, "I sent 101 USD twice");
        // the proof: a green screenshot of the second transfer, picked from the phone's gallery
        AppealAttachCellView proof = run.view(R.id.img_layout_1);
        run.click(proof.findViewById(R.id.img_add));
        File screenshot = new File(run.app.getCacheDir(), "transfer.png");
        Bitmap green = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (OutputStream out = new FileOutputStream(screenshot)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(appeal).receiveResult(run.outside.get(run.outside.size() - 1), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(screenshot)));
        run.waitFor("the proof uploaded", () -> proof.getUploadPictureUrl() != null);
        run.click(R.id.btn_confirm);
        run.await(AppealBattleActivity.class);
        run.awaitRow(run.view(R.id.recycler_view), "I sent 101 USD twice");
        run.awaitRow(run.view(R.id.recycler_view), run.app.getString(R.string.c2c_popreatwo));
        // the appeal's record shows the proof, loaded from its address at the exchange
        run.waitFor("the green proof on the appeal", () -> {
            ImageView shown = run.list(run.view(R.id.recycler_view)).findViewById(R.id.img_1).findViewById(R.id.img_content);
            Bitmap picture = shown.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) shown.getDrawable()).getBitmap() : null;
            return picture != null && picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2) == Color.GREEN;
        });
        // the page's top bar heads its records, and its back leaves by a finger
        CommonTopBar bar = run.view(R.id.topbar);
        assertTrue("the top bar under the records", MarketJobsTest.above(bar, run.view(R.id.refreshLayout)));
        assertTrue("the add and cancel buttons over the records", MarketJobsTest.above(run.view(R.id.refreshLayout), run.view(R.id.bottom_layout)));
        run.click(bar.getLeftImageView());

        run.link(run.exchange.p2pSupportAnswers("appealer@example.com", "The seller refunds the second 101 USD"));
        run.await(OrderDetailActivity.class);
        run.awaitText(run.app.getString(R.string.c2c_thisorderiscurr));
        run.click(R.id.layout_warn);
        run.await(AppealBattleActivity.class);
        run.awaitRow(run.view(R.id.recycler_view), "The seller refunds the second 101 USD");
        // more proof from the page's foot becomes a record; the applicant then cancels the appeal
        run.click(R.id.btn_add);
        run.await(AppealCommitActivity.class);
        run.type(R.id.edt_content, "My bank's statement of both");
        run.click(R.id.btn_confirm);
        run.await(AppealBattleActivity.class);
        // (a device makes the page anew for its CLEAR_TOP; AppRun brings the old one back: pulled, it loads)
        ((SmartRefreshLayout) run.view(R.id.refreshLayout)).autoRefresh();
        run.awaitRow(run.view(R.id.recycler_view), "My bank's statement of both");
        run.click(R.id.btn_cancel);
        run.click(R.id.btn_confirm);
        run.awaitRow(run.view(R.id.recycler_view), run.app.getString(R.string.c2c_appealcancel));
        run.awaitText(run.app.getString(R.string.c2c_appealclosed));
        assertFalse(run.view(R.id.bottom_layout).isShown());
    }

    @Test
    public void addAPaymentMethodFromTheUserCenterAndTheListShowsIt() {
        AppRun run = AppRun.registered("payee@example.com", "Abcdefg1!");
        addWise(run, "payee@wise.example");
        assertFalse(run.find(R.id.imv_empty).isShown());
        addWiseFromList(run, "old@wise.example");
        // one is edited by its row's edit icon, the other deleted from its page's top bar
        run.clickInRow(run.view(R.id.recyclerView), "payee@wise.example", R.id.m_edit);
        run.type(run.await(PayAddActivity.class).contentLayout.getChildAt(0).findViewById(R.id.edit_txt), "paid@wise.example");
        run.click(R.id.btn_confirm);
        run.await(UserPayMethodListActivity.class);
        run.awaitRow(run.view(R.id.recyclerView), "paid@wise.example");
        assertFalse(run.rows(run.view(R.id.recyclerView)).contains("payee@wise.example"));
        run.clickInRow(run.view(R.id.recyclerView), "old@wise.example", R.id.m_edit);
        run.click(run.await(PayAddActivity.class).findViewById(R.id.img_right));
        run.click(run.dialog().findViewById(R.id.btn_confirm));
        run.await(UserPayMethodListActivity.class);
        run.waitFor("the deleted one gone", () -> !run.rows(run.view(R.id.recyclerView)).contains("old@wise.example"));
        assertTrue(run.rows(run.view(R.id.recyclerView)).contains("paid@wise.example"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void sellFlowTheBuyerPaysAndTheReleaseTakesTheAuthenticatorCode() {
        AppRun run = AppRun.registered("seller@example.com", "Abcdefg1!");
        String secret = run.exchange.authenticatorSetUp("seller@example.com");
        verify(run, "seller@example.com");
        run.waitFor("the authenticator known", () -> UserManager.getInstance().getUserInfo().totp == 1);
        run.exchange.deposit("seller@example.com", "USDT", "100");
        addWise(run, "seller@wise.example");
        run.link("app://p2p_express?tab=0");
        run.await(C2CActivity.class);
        run.click(R.id.sellLayout);
        run.awaitText("100 USDT");
        View sell = run.view(R.id.section_sell);
        run.type(sell.findViewById(R.id.input_quantity_edt), "150");
        assertTrue(sell.findViewById(R.id.tv_quantity_warn).isShown());
        run.type(sell.findViewById(R.id.input_quantity_edt), "65.4");
        run.click(R.id.btn_bottom_confirm);
        run.waitFor("the matched prices", () -> run.dialog() instanceof SelectPayPriceDialog);
        run.waitFor("the own Wise account chosen", () -> run.view(R.id.btn_confirm).isEnabled());
        assertEquals("$64.74", run.text(R.id.tv_fiat_receive));
        run.click(R.id.btn_confirm);
        run.await(OrderSellCreateActivity.class);
        // the order sells the coins typed, for what the sheet said
        run.awaitText("65.40000000 USDT");
        run.awaitText("$64.74");
        // and the buying merchant's name, as its KYC gives it
        run.awaitText("Cora Hubbard");
        assertFalse(run.view(R.id.btn_bottom).isEnabled());

        run.link(run.exchange.p2pBuyerPays("seller@example.com"));
        run.await(OrderSellCreateActivity.class);
        run.waitFor("the payment arrived", () -> run.view(R.id.btn_bottom).isEnabled());
        run.click(R.id.btn_bottom);
        run.click(R.id.btn_confirm);
        SecurityJobsTest.code(run, Totp.now(secret));
        run.await(OrderSellResultActivity.class);
        run.click(R.id.evaluation_positive);
        run.waitFor("the rating given", () -> !run.view(R.id.evaluation_negative).isShown());
        run.link("app://p2p_express?tab=0");
        run.await(C2CActivity.class);
        run.click(R.id.sellLayout);
        run.awaitText("34.6 USDT");

        // on a merchant's buy ad the seller picks its own account of a kind the ad pays by
        run.clickText(run.app.getString(R.string.c2c_p2p));
        run.click(((C2CActivity) run.current()).p2pView.headerView.findViewById(R.id.sellLayout));
        run.awaitText("0.99");
        run.click(card(run, "CoinHub").findViewById(R.id.btn_create_order));
        run.await(P2PBuySellActivity.class);
        run.type(R.id.input_quantity_edt, "30");
        run.click(R.id.layout_payment_method);
        run.awaitText("seller@wise.example");
        assertFalse(run.screenText().contains("pay@coinhub.example"));
        run.clickText("Wise");
        run.click(R.id.btn_bottom);
        run.await(OrderSellCreateActivity.class);
        run.awaitText("seller@wise.example");
        // each sale's coins left the spot wallet as its order opened, under P2P sell: 100 - 65.4, then 30 into escrow
        records(run, R.string.c2c_p2psell, "-30.00000000\nAccount Balance 4.60000000");
        assertTrue(run.screenText().contains("-65.40000000\nAccount Balance 34.60000000"));
    }

    @Test
    public void chatAboutAnOrderWithTheCounterparty() {
        AppRun run = verified("chatter@example.com");
        expressBuy(run, "101");
        View chat = run.shown(R.id.iv_imview);
        run.waitFor("the order's chat", () -> {
            run.click(chat);
            return run.current() instanceof C2CIMChannelActivity;
        });
        run.type((View) run.shown(R.id.ibtnSend).getParent(), "Paying by bank transfer now");
        run.click(R.id.ibtnSend);
        run.awaitText("Paying by bank transfer now");
        run.exchange.p2pCounterpartyWrites("chatter@example.com", "Received, releasing");
        run.awaitText("Received, releasing");
    }

    /** Adds a Wise account from the P2P user center; the user's list of methods then shows it. */
    static void addWise(AppRun run, String address) {
        run.link("app://p2p_express");
        run.await(C2CActivity.class);
        run.click(R.id.moreIv);
        run.click(((HomeHeaderView) run.view(R.id.header_view)).morePopup.getContentView().findViewById(R.id.layout_user_center));
        run.await(P2PUserCenterActivity.class);
        run.waitFor("the user's figures", () -> !run.text(R.id.tv_full_name).isEmpty());
        run.click(R.id.id_user_pay_method);
        run.await(UserPayMethodListActivity.class);
        run.shown(R.id.imv_empty);
        addWiseFromList(run, address);
    }

    /** Adds a Wise account from the user's list of methods, which then shows it. */
    static void addWiseFromList(AppRun run, String address) {
        run.click(R.id.btn_confirm);
        run.await(PaySelectActivity.class);
        run.click(R.id.layout_paymethod);
        run.clickRow(run.view(R.id.recycler_view), "Wise");
        assertEquals("Wise", run.text(R.id.tv_pay));
        run.click(R.id.btn_bottom);
        run.await(PayAddActivity.class);
        run.type(((ViewGroup) run.view(R.id.layout)).getChildAt(0).findViewById(R.id.edit_txt), address);
        run.click(R.id.btn_confirm);
        run.await(UserPayMethodListActivity.class);
        run.awaitText(address);
    }

    /** The spot wallet's funding records under one type, once they list the record (and no deposit). */
    static void records(AppRun run, int type, String record) {
        run.link("app://asset_funds");
        run.click(R.id.item3);
        FundsJobsTest.pick(run, run.app.getString(type));
        run.waitFor(record, () -> run.screenText().contains(record) && !run.screenText().contains(run.app.getString(R.string.accountDeposit)));
    }

    /** A registered account whose identity the identity service has verified. */
    static AppRun verified(String email) {
        return verify(AppRun.registered(email, "Abcdefg1!"), email);
    }

    /** The identity service verifies the account's owner; the app learns it on the profile. */
    static AppRun verify(AppRun run, String email) {
        run.exchange.identityVerified(email);
        run.click(R.id.head_personal);
        run.waitFor("the verified identity", () -> UserManager.getInstance().getUserInfo().kycSummaryInfo.advanceKycInfoBo.isKycComplete());
        return run;
    }

    /** Buys USDT for a fiat amount through Express; the created order shows. */
    static void expressBuy(AppRun run, String amount) {
        run.link("app://p2p_express?tab=0");
        run.await(C2CActivity.class);
        run.awaitText("1.00 USD");
        run.type(R.id.input_amount_edt, amount);
        run.click(R.id.btn_bottom_confirm);
        run.click(R.id.btn_bottom);
        run.await(OrderBuyCreateActivity.class);
    }

    /** Buys 100 USDT through Express, pays the seller, who releases the crypto; the order's result shows. */
    static void boughtAndReleased(AppRun run, String email) {
        expressBuy(run, "101");
        run.awaitText("Bank Transfer");
        run.click(R.id.btn_make_payment);
        run.await(OrderBuyPayActivity.class);
        run.awaitText("US00123456789");
        // the account number copies at a finger's tap on its copy icon
        View account = run.withText("US00123456789");
        while (!(account instanceof TitleHintPreference)) {
            account = (View) account.getParent();
        }
        run.click(account.findViewById(R.id.id_pref_copy));
        run.awaitToast(run.app.getString(R.string.Copied));
        run.click(R.id.btn_bottom);
        run.click(R.id.btn_confirm);
        run.await(OrderDetailActivity.class);
        // the seller has 15 minutes to release
        run.waitFor("the release countdown", () -> run.text(R.id.count_down_2).matches(".*\\b1[0-4]:\\d\\d"));
        // the page asks for the order as it opens (its answer shows nothing new): the seller releases after it has come
        run.awaitAnswers("the order page's answers");
        run.link(run.exchange.p2pSellerReleases(email));
        run.await(OrderBuyResultActivity.class);
    }

    /** The order history, opened from the C2C home, on one of its tabs, where an order with FastFiat shows. */
    static void history(AppRun run, int tab) {
        run.link("app://p2p_history");
        run.await(C2CActivity.class);
        run.click(R.id.historyLayout);
        run.await(ExpressHistoryActivity.class);
        run.clickText(run.app.getString(tab));
        run.awaitText("FastFiat");
    }

    /** The text a cancelled order's card shows for its cause, up to its placeholders. */
    static String cancelled(AppRun run, int cause) {
        String text = run.app.getString(cause);
        return text.contains("%") ? text.substring(0, text.indexOf('%')) : text;
    }

    /** The ad card in the P2P list that shows the merchant's name. */
    static View card(AppRun run, String merchant) {
        View view = run.withText(merchant);
        while (!(view instanceof P2PAdvertiseCardView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
