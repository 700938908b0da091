package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabwallet.web3.Web3MainActivity;
import com.selnenor.app.ui.settings.share.ShareWeb3Activity;
import com.selnenor.app.ui.trade.strategy.create.FuturesGridCreateFragment;
import com.selnenor.app.ui.trade.strategy.create.StrategyCreateCommonActivity;
import com.selnenor.app.ui.trade.strategy.list.StrategyActiveFragment;
import com.selnenor.app.ui.trade.strategy.list.StrategyListActivityNew;
import com.selnenor.app.ui.trade.strategy.main.StrategyTradingMainActivity;

import java.io.File;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The share cards (futures, bot, trader, web3), from the program's start against the exchange stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareCardsJobsTest {

    /**
     * Each test has its own data directory, but FileProvider keeps the share folder it first read in a
     * static (a device's never moves): it forgets it, or a later test's image is refused.
     */
    @Before
    public void forgetShareFolder() {
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** The open position's card and, once closed, its closed PnL card go to the share sheet. */
    @Test
    public void positionAndClosedPnlCardsGoToTheShareSheet() {
        AppRun run = FuturesJobsTest.futures();
        RecyclerView positions = FuturesJobsTest.longAtMarket(run);
        FuturesJobsTest.rowTap(run, positions, R.id.btn_pos_share);
        run.shown(R.id.layoutAvatarName);
        run.click(run.dialog().findViewById(R.id.ll_username));
        run.waitFor("the card without the name", () -> run.find(R.id.layoutAvatarName).getVisibility() == View.GONE);
        shareCard(run, "62510.0");

        run.exchange.movePrice("BTCUSDT", "63510");
        FuturesJobsTest.rowTap(run, positions, R.id.btnPosClose);
        run.type(R.id.edit_contract_close_qty, "0.1");
        run.click(R.id.btn_contrat_close_confirm);
        run.waitFor("the position closed", () -> run.rows(positions).isEmpty());
        run.click(R.id.img_history);
        FuturesJobsTest.openTab(run, "Pnl Close Pos");
        RecyclerView closed = FuturesJobsTest.page(run, 3);
        run.awaitRow(closed, "+92.4388");
        FuturesJobsTest.rowTap(run, closed, R.id.shareIv);
        shareCard(run, "63510.0");
    }

    /** A short's card read after two market moves shows the row's ROI, price and loss; without the name, the logo. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void positionCardShowsTheRowAfterTwoMoves() {
        AppRun run = FuturesJobsTest.futures();
        run.type(R.id.quantityInputView, "0.3");
        FuturesJobsTest.tap(run, R.id.shortView);
        RecyclerView positions = FuturesJobsTest.page(run, 0);
        run.awaitRow(positions, "62,510.0");
        // 0.3 short from 62,510 at 10x holds 1,875.3: at 61,240 it earns 381 (+20.31%), at 63,100 it loses 177 (-9.43%)
        run.exchange.movePrice("BTCUSDT", "61240");
        run.awaitRow(positions, "(+20.31%)");
        run.pass(200);
        run.exchange.movePrice("BTCUSDT", "63100");
        run.awaitRow(positions, "(-9.43%)");
        FuturesJobsTest.rowTap(run, positions, R.id.btn_pos_share);
        View card = run.shown(R.id.layoutAvatarName).getRootView();
        assertEquals("-9.43%", cardText(card, R.id.tv_pnl_number));
        assertEquals("63100.0", cardText(card, R.id.tv_price_value_1));
        assertEquals(run.app.getColor(R.color.downColor), ((TextView) card.findViewById(R.id.tv_pnl_number)).getCurrentTextColor());
        run.click(run.dialog().findViewById(R.id.ll_username));
        View logo = run.shown(R.id.ivTopLogo);
        assertTrue(logo.getWidth() > 0 && logo.getHeight() > 0);
    }

    /** The card in front shows the text; its share button hands it to the share sheet. */
    private static void shareCard(AppRun run, String text) {
        run.waitFor("the card with " + text, () -> run.dialog() != null
                && AppRun.textOf(run.dialog().getWindow().getDecorView()).contains(text));
        run.outside.clear();
        run.click(R.id.btn_bottom_share);
        run.waitFor("the share sheet", () -> !run.outside.isEmpty());
        Intent send = run.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        assertTrue(new File(run.app.getCacheDir(), "share.jpg").length() > 0);
        run.dialog().dismiss();
        run.settle();
    }

    /** The minted soul pass's card, with its pass ID and the user's referral code, goes to the share sheet. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void soulPassCardGoesToTheShareSheet() {
        AppRun run = AppRun.registered("passcard@example.com", "Abcdefg1!");
        run.exchange.soulPassMinted("passcard@example.com", "0x3f5CE5FBFe3E9af3971dD833D26bA9b5C936f0bE");
        exchange.Account account = run.exchange.state().accountByEmail("passcard@example.com");
        run.link("app://soul_pass");
        run.await(Web3MainActivity.class);
        run.awaitText("0x3f****f0bE");
        run.click(R.id.shareLayout);
        run.await(ShareWeb3Activity.class);
        run.awaitText("Soul Pass ID: " + account.uid);
        assertTrue(run.screenText().contains(account.referralCode));
        File image = new File(run.app.getCacheDir(), "share.jpg");
        image.delete();
        run.outside.clear();
        run.click(R.id.shareNowBtn);
        run.waitFor("the share sheet", () -> !run.outside.isEmpty());
        Intent send = run.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        assertTrue(image.length() > 0);
    }

    /** A running futures grid bot's card shows its range and return and goes to the share sheet. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void runningBotCardShowsItsRangeAndReturnAndGoesToTheShareSheet() {
        AppRun run = AppRun.registered("botcard@example.com", "Abcdefg1!");
        RecyclerView bots = gridBot(run, "botcard@example.com");
        run.awaitRow(bots, "60,000.0 - 65,000.0");
        // 10x long from 62,510: 2 % up earns 20 % of the 500 invested
        run.exchange.movePrice("BTCUSDT", "63760.2");
        run.awaitRow(bots, "100.0000(20.00%)");
        run.clickInRow(bots, "BTCUSDT", R.id.ivShare);
        run.waitFor("the bot's card", () -> run.dialog() != null && run.dialog().findViewById(R.id.shareContentLayout) != null);
        String card = AppRun.textOf(run.dialog().findViewById(R.id.shareContentLayout));
        assertTrue(card, card.contains("BTCUSDT") && card.contains("+20.00%") && card.contains("60,000-65,000 USDT"));
        // the user lets the app save pictures: Save puts the card in the gallery
        shadowOf(run.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        run.click(run.dialog().findViewById(R.id.btnSave));
        run.awaitToast(run.app.getString(R.string.shareSavedsuccessfully));
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(run.app.getContentResolver()).getInsertStatements().get(0).getUri());
        run.outside.clear();
        run.click(run.dialog().findViewById(R.id.btnShareNow));
        run.waitFor("the share sheet", () -> !run.outside.isEmpty());
        Intent send = run.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        assertTrue(new File(run.app.getCacheDir(), "share.jpg").length() > 0);
    }

    /** A 10x long BTCUSDT futures grid bot of 500 USDT (60,000 to 65,000, 10 grids) made on its create screen. */
    private static RecyclerView gridBot(AppRun run, String email) {
        run.exchange.credit(email, "contract", "USDT", "1000");
        run.link("app://strategy.main");
        run.await(StrategyTradingMainActivity.class);
        run.clickRow(run.view(R.id.recyclerStrategyCreateEntrance), run.app.getString(R.string.bot_futures_grid));
        run.await(StrategyCreateCommonActivity.class);
        run.click(R.id.tvManual);
        View page = run.fragment(FuturesGridCreateFragment.class).getView();
        run.awaitText("1000.0 USDT");
        RecyclerView tabs = page.findViewById(R.id.tabLayout);
        tabs.scrollToPosition(1);
        run.clickRow(tabs, run.app.getString(R.string.placeOrderLong));
        int[] ids = {R.id.inputLowestPrice, R.id.inputHighestPrice, R.id.inputGrids, R.id.inputInvestment};
        String[] values = {"60000", "65000", "10", "500"};
        for (int i = 0; i < ids.length; i++) {
            run.type(page.findViewById(ids[i]).findViewById(R.id.editText), values[i]);
        }
        run.click(R.id.btnCreate);
        run.click(run.dialog().findViewById(R.id.btnConfirm));
        run.await(StrategyListActivityNew.class);
        return run.fragment(StrategyActiveFragment.class).getView().findViewById(R.id.recycleView);
    }

    /** A trader's card, with the follow just made and the sharer's referral code, goes to the share sheet. */
    @Test
    public void traderCardGoesToTheShareSheet() {
        AppRun run = AppRun.registered("traderfan@example.com", "Abcdefg1!");
        CopyJobsTest.openTrader(run, "AlphaWhale");
        run.click(R.id.btnFollow);
        run.awaitText("1 " + run.app.getString(R.string.copy_followers));
        run.click(R.id.btnHeadShare);
        run.waitFor("the trader's card", () -> run.dialog() != null);
        View card = run.dialog().findViewById(R.id.layout_share_content);
        assertEquals("AlphaWhale", cardText(card, R.id.tv_user_name));
        assertEquals("+42.15%", cardText(card, R.id.tv_pnl_roi_value));
        assertEquals("+$15,230.50", cardText(card, R.id.tv_pnl_amount_value));
        assertEquals("1", cardText(card, R.id.tv_followers));
        assertTrue(cardText(card, R.id.tv_referral_code)
                .endsWith(run.exchange.state().accountByEmail("traderfan@example.com").referralCode));
        shareCard(run, "AlphaWhale");
    }

    private static String cardText(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
