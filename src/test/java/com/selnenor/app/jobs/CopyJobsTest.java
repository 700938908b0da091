package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selnenor.android.runtime.widget.pager.Page;
import com.selnenor.android.runtime.widget.pager.SimplePageAdapter;
import com.selnenor.app.R;
import com.selnenor.app.ui.leaderboard.AddCommentaryActivity;
import com.selnenor.app.ui.leaderboard.ApplyTraderActivity;
import com.selnenor.app.ui.leaderboard.BecomeTraderActivity;
import com.selnenor.app.ui.leaderboard.KolDiscoveryActivity;
import com.selnenor.app.ui.leaderboard.KolHomeActivity;
import com.selnenor.app.ui.leaderboard.KolSearchActivity;
import com.selnenor.app.ui.leaderboard.MyCopyActivity;
import com.selnenor.app.ui.leaderboard.MyCopyUpgradeCopyTradingActivity;
import com.selnenor.app.ui.leaderboard.PositionDetailActivity;
import com.selnenor.app.ui.leaderboard.RankingListActivity;
import com.selnenor.app.ui.leaderboard.ShowPhotoActivity;
import com.selnenor.app.ui.leaderboard.SmartCopySettingActivity;
import com.selnenor.app.ui.leaderboard.TraderSettingsActivity;
import com.selnenor.app.ui.leaderboard.kollist.KolUserInfoCardView;
import com.selnenor.app.ui.leaderboard.widget.InviteTraderShareDialog;
import com.selnenor.app.ui.leaderboard.widget.ZalmeVikQuickCopyDialog;
import com.selnenor.app.ui.leaderboard.widget.ZalmeVikUpgradeDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The copy-trading jobs from the program's start against the exchange stand-in: discover and
 * search traders, the leaderboard, a trader's profile, copy a trader, my copies, become a lead
 * trader, lead-trader settings, posts, news and position detail.
 */
@RunWith(RobolectricTestRunner.class)
public class CopyJobsTest {

    @Test
    public void discoverAndSearchTraders() {
        AppRun run = AppRun.registered("copier@example.com", "Abcdefg1!");
        run.link("app://leader_board");
        run.await(KolDiscoveryActivity.class);
        run.awaitText("SteadyHands");
        assertTrue(run.screenText().contains("MoonTrader"));

        run.click(R.id.btn_search);
        run.await(KolSearchActivity.class);
        // the field takes its row (it was 20 px wide)
        assertEquals(run.view(R.id.edt_search).getRootView().getWidth(), run.view(R.id.edt_search).getWidth());
        run.type(R.id.edt_search, "whale");
        run.awaitText("AlphaWhale");
        assertFalse(run.screenText().contains("SteadyHands"));
        // no match: the empty result offers no button
        run.type(R.id.edt_search, "Zorro9");
        run.waitFor("the empty result", () -> !run.screenText().contains("AlphaWhale"));
        assertFalse(run.screenText().contains(run.app.getString(R.string.assetsDeposit)));
    }

    @Test
    public void leaderboardRanksByPnlOrRoi() {
        AppRun run = AppRun.registered("ranker@example.com", "Abcdefg1!");
        run.link("app://zalmevik.leaderboard");
        RankingListActivity ranking = run.await(RankingListActivity.class);
        run.waitFor("the podium", () -> run.text(R.id.userName).equals("SteadyHands"));
        assertEquals("$48900.00", run.text(R.id.tv_winProfit));
        assertEquals("AlphaWhale", run.text(R.id.userName2));

        run.click(R.id.ll_sort);
        run.clickText(run.app.getString(R.string.copy_ROI));
        run.waitFor("the podium by ROI", () -> run.text(R.id.userName).equals("MoonTrader"));
        assertEquals("+90.33%", run.text(R.id.tv_winRate));

        // scrolled, the fixed title bar shows the page's title and a back that a finger taps
        NestedScrollView page = run.view(R.id.ns_ranking);
        page.scrollTo(0, page.getChildAt(0).getHeight());
        run.awaitText(run.app.getString(R.string.copy_leaderboard));
        run.click(R.id.img_back1);
        run.waitFor("the ranking closed", () -> ranking.isFinishing());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void traderProfileShowsOverviewPositionsAndPosts() {
        AppRun run = AppRun.registered("viewer@example.com", "Abcdefg1!");
        run.link("app://leader_board");
        run.await(KolDiscoveryActivity.class);
        run.waitFor("the card of AlphaWhale", () -> card(run, "AlphaWhale") != null);
        // the trader buys 0.1 ETH at 3121, which its positions show beside the seeded ones
        run.exchange.credit("alpha.whale@traders.example", "contract", "USDT", "5000");
        run.exchange.leadTraderTrades("alpha.whale@traders.example", "ETHUSDT", "Buy", "0.1");
        run.click(card(run, "AlphaWhale"));
        run.await(KolHomeActivity.class);
        run.awaitText("+42.15");
        run.clickText(run.app.getString(R.string.copy_Positions));
        run.awaitRow(run.view(R.id.currentList), "55400.0");
        run.awaitRow(run.view(R.id.currentList), "3121");
        // and sells it at 3221: opened again, its history shows the closed position with its realised PnL (100 x 0.1
        // less fees of 0.3805), its value and its time
        run.exchange.movePrice("ETHUSDT", "3221");
        run.exchange.leadTraderTrades("alpha.whale@traders.example", "ETHUSDT", "Sell", "0.1");
        // pulled down once its page has slid in, the Current list drops the closed position
        ViewPager pager = run.view(R.id.viewPager);
        run.waitFor("the Positions page in place", () -> pager.getScrollX() == pager.getWidth());
        pull(run, run.view(R.id.currentList));
        run.waitFor("the closed row gone", () -> !run.rows(run.view(R.id.currentList)).contains("3121"));
        openPosts(run);
        run.clickInRow(run.view(R.id.rl_commentary), "BTC holds above 60k", R.id.iv_right);
        run.back();
        run.click(card(run, "AlphaWhale"));
        run.await(KolHomeActivity.class);
        openPosts(run);
        run.waitFor("the post liked", () -> R.drawable.ic_copy_trade_heart_red == drawnFrom(run, R.id.iv_right));
        run.clickText(run.app.getString(R.string.copy_Positions));
        run.click(R.id.tv_history);
        run.awaitRow(run.view(R.id.historyList), "+9.6194");
        String closed = run.rows(run.view(R.id.historyList));
        assertTrue(closed, closed.contains("312.1") && !closed.contains("1970"));
        assertFalse(run.rows(run.view(R.id.currentList)).contains("3121"));
    }

    @Test
    public void aLeadTraderWritesAPostWithAPictureThatItsPostsShow() throws IOException {
        AppRun run = AppRun.registered("writer@example.com", "Abcdefg1!");
        leadTrader(run, "writer@example.com", "PostLead");
        run.clickText(run.app.getString(R.string.copy_commentary));
        run.click(R.id.iv_add_commentary);
        run.await(AddCommentaryActivity.class);
        run.click(R.id.btn_send_commentary);
        run.type(R.id.et_commentary_body, "ETH looks strong into the weekend.");
        run.click(R.id.iv_app_picture);
        File chart = new File(run.app.getCacheDir(), "chart.png");
        Files.write(chart.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(run.current()).receiveResult(run.outside.get(run.outside.size() - 1), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(chart)));
        AddCommentaryActivity writing = run.await(AddCommentaryActivity.class);
        run.waitFor("the picture uploaded", () -> writing.selectedPictures.size() == 1);
        run.click(R.id.btn_send_commentary);
        run.await(KolHomeActivity.class);
        run.awaitRow(run.view(R.id.rl_commentary), "ETH looks strong into the weekend.");
        run.clickInRow(run.view(R.id.rl_commentary), "ETH looks strong into the weekend.", R.id.img);
        ShowPhotoActivity photo = run.await(ShowPhotoActivity.class);
        run.awaitText("1/1");
        assertTrue(photo.images[0].startsWith(run.exchange.url("selnenor-lb-community/file/post/img/")));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void quickCopyTakesTheInvestmentFromTheBalanceAndStoppingGivesItBack() {
        AppRun run = AppRun.registered("follower@example.com", "Abcdefg1!");
        run.exchange.deposit("follower@example.com", "USDT", "1000");
        run.link("app://leader_board");
        openQuickCopy(run, "AlphaWhale");
        run.awaitText("1,000.00 USDT");
        run.type(R.id.edt_usdt, "2000");
        assertEquals(run.app.getString(R.string.zalmevik_insufficient_funds), run.text(R.id.tv_usdt_tip));
        run.type(R.id.edt_usdt, "200");
        run.click(R.id.btn_copy);

        run.click(R.id.btn_detail);
        run.await(MyCopyActivity.class);
        run.awaitText("AlphaWhale");
        // a smart copy's edit posts the copy again, which saves it to the copy
        run.clickInRow(run.view(R.id.my_traders), "AlphaWhale", R.id.btn_edit);
        run.await(SmartCopySettingActivity.class);
        run.waitFor("the smart copy's settings", () -> run.find(R.id.btnCopy).isEnabled());
        run.click(R.id.btnCopy);
        run.awaitToast(run.app.getString(R.string.depositSuccess));
        run.click(R.id.btn_got);
        run.await(MyCopyActivity.class);
        // the row's icon lowers the copy's funds into the futures wallet, then raises them from it by less than the
        // trader's least (50 USDT), which the copy's total after it keeps
        run.clickInRow(run.view(R.id.my_traders), "AlphaWhale", R.id.iv_edit);
        run.click(R.id.tv_decrease);
        run.type(R.id.edt_usdt_decrease, "40");
        run.click(R.id.btn_increase);
        run.awaitToast(run.app.getString(R.string.depositSuccess));
        run.waitFor("the funds lowered", () -> run.rows(run.view(R.id.my_traders)).contains("$160.00")
                && run.text(R.id.tv_total_investment).equals("$160.00"));
        run.clickInRow(run.view(R.id.my_traders), "AlphaWhale", R.id.iv_edit);
        run.awaitText("40.00 USDT");
        run.type(R.id.edt_usdt_increase, "40");
        // a tap on the selected tab (increase) keeps it and the typed amount
        run.click(R.id.tv_increase);
        assertTrue("the increase tab and its amount stay", run.view(R.id.ll_increase).isShown() && run.text(R.id.edt_usdt_increase).equals("40"));
        assertEquals(run.app.getString(R.string.zalmevik_increase), run.text(R.id.btn_increase));
        run.click(R.id.btn_increase);
        run.awaitToast(run.app.getString(R.string.depositSuccess));
        run.waitFor("the funds raised", () -> run.rows(run.view(R.id.my_traders)).contains("$200.00")
                && run.text(R.id.tv_total_investment).equals("$200.00"));
        run.back();
        openQuickCopy(run, "SteadyHands");
        run.awaitText("800.00 USDT");
        run.dialog().onBackPressed();
        run.back();
        run.link("app://zalmevik.copierhome.mytraders");
        run.await(MyCopyActivity.class);
        run.exchange.credit("alpha.whale@traders.example", "contract", "USDT", "50000");
        run.exchange.leadTraderTrades("alpha.whale@traders.example", "BTCUSDT", "Buy", "0.5");
        assertTrue("the tabs under their pages", MarketJobsTest.above(run.view(R.id.myCopyTabLayout), run.view(R.id.copy_viewpager)));
        run.clickText(run.app.getString(R.string.copy_Positions));
        run.waitFor("the copy's margin", () -> run.text(R.id.tv_margin_in_use).equals("$12.50"));
        assertTrue("the asset summary under the pages", MarketJobsTest.above(run.view(R.id.tv_total_pnl), run.view(R.id.myCopyTabLayout)));
        ((SmartRefreshLayout) run.view(R.id.myCopyCurrentRefreshLayout)).autoRefresh();
        run.awaitText("0.002");
        assertEquals("12.5020", run.text(R.id.item_margin_value));
        run.exchange.movePrice("BTCUSDT", "64010");
        // its detail shows its size and lists the copy's fill, and closing it there sells at the market
        run.clickText("0.002");
        run.await(PositionDetailActivity.class);
        run.awaitRow(run.view(R.id.rl_record), "0.002");
        assertEquals("0.002", run.text(R.id.item_value_value));
        run.click(R.id.bt_left);
        run.click(R.id.btn_right);
        run.await(MyCopyActivity.class);
        run.click(R.id.tv_history);
        ((SmartRefreshLayout) run.view(R.id.sr_my_copy_history)).autoRefresh();
        run.awaitText("+2.8481 USDT");
        run.clickText(run.app.getString(R.string.copy_myTraders));
        run.click(R.id.btn_stop);
        run.click(R.id.btn_confirm);
        run.waitFor("the copy stopped", () -> !run.rows(run.view(R.id.my_traders)).contains("AlphaWhale"));
        run.back();
        openQuickCopy(run, "SteadyHands");
        run.awaitText("1,002.56 USDT");
        // the spot wallet's records of the copy's funds: 200 out (800) and back at the stop with the position's 3.00 less its
        // fees (0.075012 + 0.076812) and the trader's 10 % of the rest (0.2848176): 202.5633584 (1002.5633584)
        run.dialog().onBackPressed();
        run.link("app://asset_funds");
        run.click(R.id.item3);
        FundsJobsTest.pick(run, run.app.getString(R.string.copy_transfer) + "(" + run.app.getString(R.string.copy_ZalmeVik) + ")");
        run.waitFor("the copy's transfers", () -> run.screenText().contains("-200.00000000\nAccount Balance 800.00000000")
                && run.screenText().contains("+202.56335840\nAccount Balance 1002.56335840") && !run.screenText().contains("+1000"));
    }

    @Test
    public void closingOneOfTwoCopiesPositionsKeepsTheOtherInTheList() {
        AppRun run = AppRun.registered("pair@example.com", "Abcdefg1!");
        run.exchange.deposit("pair@example.com", "USDT", "900");
        run.link("app://leader_board");
        for (String[] copy : new String[][] {{"AlphaWhale", "420", "900.00 USDT"}, {"MoonTrader", "260", "480.00 USDT"}}) {
            openQuickCopy(run, copy[0]);
            run.awaitText(copy[2]);
            run.waitFor("the agreement", () -> R.drawable.ic_basic_check_square_checked_fill
                    == drawnFrom(run, R.id.iv_check));
            run.type(R.id.edt_usdt, copy[1]);
            run.click(R.id.btn_copy);
            run.shown(R.id.btn_detail);
            run.dialog().onBackPressed();
        }
        run.exchange.credit("alpha.whale@traders.example", "contract", "USDT", "8400");
        run.exchange.credit("moon.trader@traders.example", "contract", "USDT", "5000");
        run.back();
        run.link("app://zalmevik.copierhome.mytraders");
        run.await(MyCopyActivity.class);
        run.exchange.leadTraderTrades("alpha.whale@traders.example", "ETHUSDT", "Buy", "2");
        run.exchange.leadTraderTrades("moon.trader@traders.example", "ETHUSDT", "Buy", "1.5");
        run.clickText(run.app.getString(R.string.copy_Positions));
        RecyclerView list = run.view(R.id.myCopyCurrentRecyclerView);
        pullUntilRow(run, "0.07");
        // both copies' ETH rows follow the market: a move within the list's redraw interval shows on the ticker's next push
        run.exchange.movePrice("ETHUSDT", "3100");
        run.pass(100);
        run.exchange.movePrice("ETHUSDT", "3080");
        run.waitFor("both rows at 3080", () -> run.rows(list).split("3080.00", -1).length == 3
                && run.rows(list).contains("-4.1000") && run.rows(list).contains("-2.8700"));
        // the first copy's position closes from its detail; back on the list, the other copy's stays
        run.list(list);
        run.clickText("0.1");
        run.await(PositionDetailActivity.class);
        run.awaitRow(run.view(R.id.rl_record), "0.1");
        run.click(R.id.bt_left);
        run.click(R.id.btn_right);
        run.await(MyCopyActivity.class);
        run.pass(3000);
        assertTrue(list.isShown() && run.rows(list).contains("0.07") && !run.rows(list).contains("AlphaWhale"));
        // with both copies holding ETH again, the Close on the second copy's row closes that copy's, not the first's
        run.exchange.leadTraderTrades("alpha.whale@traders.example", "ETHUSDT", "Buy", "2");
        pullUntilRow(run, "AlphaWhale");
        run.clickInRow(list, "MoonTrader", R.id.cp_close_tv);
        run.click(R.id.btn_right);
        run.pass(3000);
        assertTrue("the first copy's position stays, the second's closed", run.rows(list).contains("AlphaWhale") && !run.rows(list).contains("MoonTrader"));
    }

    @Test
    public void aCopierFromBeforeCopyingSeveralTradersUpgradesFromMyCopies() {
        AppRun run = AppRun.registered("veteran@example.com", "Abcdefg1!");
        run.exchange.deposit("veteran@example.com", "USDT", "1000");
        run.exchange.copiedBeforeTheChange("veteran@example.com", "alpha.whale@traders.example", "200");
        run.relaunch();
        run.link("app://zalmevik.copierhome.mytraders");
        run.await(MyCopyActivity.class);
        run.waitFor("the upgrade offer", () -> run.dialog() instanceof ZalmeVikUpgradeDialog);
        run.click(R.id.btn_later);
        // the older copy account holds the copy's 200 USDT, and 45 more that the Transfer row moves from spot
        run.waitFor("the copy account", () -> run.text(R.id.tv_total_investment).equals("$200.00"));
        run.click(R.id.rl_transfer);
        run.type(R.id.edtInputAmount, "45");
        run.click(R.id.btnBottomConfirm);
        run.click(R.id.btn_done);
        run.waitFor("the transfer", () -> run.text(R.id.tv_total_investment).equals("$245.00"));
        // the tip's offer: Withdraw sends them to spot first, then Upgrade is enabled; the copy starts again with 300 USDT from spot
        run.click(R.id.top_tip_view);
        assertFalse(run.shown(R.id.btn_upgrade).isEnabled());
        run.click(R.id.tv_withdraw);
        run.awaitText("245.00000000 USDT");
        run.click(R.id.btn_confirm);
        run.awaitToast(run.app.getString(R.string.depositSuccess));
        run.click(R.id.btn_later);
        run.waitFor("the funds withdrawn", () -> run.text(R.id.tv_total_investment).equals("$0.00"));
        run.click(R.id.top_tip_view);
        run.waitFor("the upgrade enabled", () -> run.find(R.id.btn_upgrade).isEnabled());
        run.click(R.id.btn_upgrade);
        run.await(MyCopyUpgradeCopyTradingActivity.class);
        run.awaitText("AlphaWhale");
        run.click(R.id.ll_switch_source);
        run.click(R.id.ll_spot);
        run.click(R.id.btn_confirm);
        run.type(R.id.edt_usdt, "300");
        run.click(R.id.btn_confirm);
        run.click(R.id.btn_confirm);
        run.click(R.id.btn_got_it);
        run.await(KolDiscoveryActivity.class);
        run.back();
        run.link("app://zalmevik.copierhome.mytraders");
        run.await(MyCopyActivity.class);
        run.awaitText("$300.00");
        // the tip goes once the account's upgrade state has come, which may be after the amount
        run.waitFor("the tip gone", () -> !run.find(R.id.top_tip_view).isShown());
    }

    @Test
    public void aCustomisedCopyEditedFromAFixedAmountToAMultiplierMirrorsTheTradersNextOrder() {
        AppRun run = AppRun.registered("custom@example.com", "Abcdefg1!");
        run.exchange.credit("custom@example.com", "contract", "USDT", "500");
        run.link("app://leader_board");
        run.await(KolDiscoveryActivity.class);
        run.waitFor("the card of AlphaWhale", () -> card(run, "AlphaWhale") != null);
        run.click(card(run, "AlphaWhale").findViewById(R.id.btn_copy));
        run.waitFor("the quick copy", () -> run.dialog() instanceof ZalmeVikQuickCopyDialog);
        tapLink(run, run.shown(R.id.tv_tip), run.app.getString(R.string.zalmevik_strat_copy_tip_sync));
        run.await(SmartCopySettingActivity.class);
        run.click(R.id.tv_customize);
        run.waitFor("the trader's limits", () -> run.<EditText>view(R.id.edit_single).getHint().toString().equals("50.0 - 100000.0"));
        run.type(R.id.edt_usdt, "300");
        run.type(R.id.edit_specific_leverage, "5");
        run.type(R.id.edit_single, "40");
        assertTrue(run.find(R.id.tvFixedAmountErr).isShown());
        assertFalse(run.find(R.id.btnCopy).isEnabled());
        run.type(R.id.edit_single, "60");
        run.click(R.id.btnCopy);
        run.click(R.id.btn_detail);
        run.await(MyCopyActivity.class);
        run.clickText(run.app.getString(R.string.copy_myTraders));
        run.awaitRow(run.view(R.id.my_traders), "AlphaWhale");
        run.clickInRow(run.view(R.id.my_traders), "AlphaWhale", R.id.btn_edit);
        run.await(SmartCopySettingActivity.class);
        run.waitFor("the copy's amount", () -> run.text(R.id.edit_single).equals("60.0"));
        run.click(R.id.ll_copy_mode);
        run.click(R.id.option_multiplier);
        run.click(R.id.btn_confirm);
        assertEquals("0.1 - 10.0", run.<EditText>view(R.id.edit_ratio).getHint().toString());
        run.type(R.id.edit_ratio, "12");
        assertFalse(run.find(R.id.btnCopy).isEnabled());
        run.type(R.id.edit_ratio, "2");
        run.click(R.id.btnCopy);
        run.await(MyCopyActivity.class);
        // the trader's next order: 0.1 ETH, twice that for the copy
        run.exchange.credit("alpha.whale@traders.example", "contract", "USDT", "5000");
        run.exchange.leadTraderTrades("alpha.whale@traders.example", "ETHUSDT", "Buy", "0.1");
        run.clickText(run.app.getString(R.string.copy_Positions));
        pullUntilRow(run, "0.2");
        // a while later the trader closes 100 higher: the copy sells its 0.2 ETH for 19.2389 after fees, 17.315 after
        // the trader's 10 %, which the head and the trader's row show, and its history once pulled
        run.exchange.movePrice("ETHUSDT", "3221");
        run.pass(2000);
        run.exchange.leadTraderTrades("alpha.whale@traders.example", "ETHUSDT", "Sell", "0.1");
        run.waitFor("the realised PnL", () -> run.text(R.id.tv_total_pnl).equals("+$17.31")
                && run.rows(run.view(R.id.my_traders)).contains("+$17.31"));
        run.click(R.id.tv_history);
        pull(run, run.view(R.id.sr_my_copy_history));
        run.awaitRow(run.view(R.id.historyList), "+19.2389 USDT");
    }

    @Test
    public void becomeALeadTraderWhoseProfileThenShows() {
        AppRun run = AppRun.registered("lead@example.com", "Abcdefg1!");
        // the apply page's share icon shows the invitation to become a lead trader
        run.link("app://zalmevik.applytrader");
        run.await(ApplyTraderActivity.class);
        run.click(R.id.img_right);
        run.waitFor("the invitation", () -> run.dialog() instanceof InviteTraderShareDialog);
        run.dialog().dismiss();
        run.back();
        leadTrader(run, "lead@example.com", "NewLead");
    }

    @Test
    public void leadTraderSettingsChangeTheProfitShareAndTheNickname() {
        AppRun run = AppRun.registered("sharer@example.com", "Abcdefg1!");
        leadTrader(run, "sharer@example.com", "ShareLead");
        run.click(R.id.btnHeadSettings);
        run.await(TraderSettingsActivity.class);
        run.waitFor("the settings", () -> run.text(R.id.tv_ratio).equals("8%"));
        run.click(R.id.ll_profit_ratio);
        run.type(R.id.edt_ratio, "10");
        run.click(R.id.btn_confirm);
        // saved (leaving before the answer would cancel the request with the screen's view model)
        run.awaitToast(run.app.getString(R.string.depositSuccess));
        // renamed by the nickname's edit icon
        run.click(R.id.iv_edit);
        run.type(R.id.edt_nickname, "RenamedLead");
        ShadowToast.reset();
        run.click(R.id.btn_confirm);
        run.awaitToast(run.app.getString(R.string.depositSuccess));
        // a preset avatar picked in the avatar's chooser shows on the settings and the home
        run.click(R.id.iv_avatar);
        RecyclerView heads = run.shown(R.id.rv_head_list);
        run.waitFor("the preset avatars", () -> heads.getAdapter() != null && heads.getAdapter().getItemCount() == 3 && heads.getChildCount() > 0);
        // the three side by side within the sheet, left to right; the second is picked
        int[] at = new int[2];
        int right = 0;
        for (int i = 0; i < 3; i++) {
            View head = heads.getLayoutManager().findViewByPosition(i);
            assertTrue("preset " + i + " not beside the others", head != null && head.isShown());
            head.getLocationOnScreen(at);
            assertTrue("preset " + i + " at " + at[0], at[0] >= right && at[0] + head.getWidth() <= heads.getRootView().getWidth());
            right = at[0] + head.getWidth();
        }
        run.click(heads.getLayoutManager().findViewByPosition(1));
        run.waitFor("the teal avatar", () -> middle(run.view(R.id.iv_avatar)) == 0xFF0ECB81);
        run.back();
        run.await(KolHomeActivity.class);
        run.awaitText("RenamedLead");
        run.waitFor("the teal avatar on the home", () -> middle(run.view(R.id.ivAvatar)) == 0xFF0ECB81);
        run.click(R.id.btnHeadSettings);
        run.await(TraderSettingsActivity.class);
        run.waitFor("the new share and name", () -> run.text(R.id.tv_ratio).equals("10%")
                && run.text(R.id.tv_nickname).equals("RenamedLead"));
    }

    @Test
    public void aLeadTraderSeesItsCopierAndItsProfitShareAndRemovingItEndsTheCopy() {
        AppRun run = AppRun.registered("master@example.com", "Abcdefg1!");
        leadTrader(run, "master@example.com", "MasterLead");
        run.exchange.startsCopying("fan@example.com", "FanOfMaster", "master@example.com", "300");
        run.exchange.leadTraderTrades("master@example.com", "ETHUSDT", "Buy", "0.1");
        run.exchange.movePrice("ETHUSDT", "3221");
        run.exchange.leadTraderTrades("master@example.com", "ETHUSDT", "Sell", "0.1");
        run.back();
        run.link("app://zalmevik.traderhome");
        run.await(KolHomeActivity.class);
        // the copy followed with 0.20 ETH: 19.24 USDT profit after fees, of which the trader's 8 %
        run.awaitText("+$19.23");
        run.clickText(run.app.getString(R.string.copy_profitSharing));
        run.awaitText("1.5391168 USDT");
        run.clickText(run.app.getString(R.string.copy_copiers));
        run.awaitRow(run.view(R.id.rc_copy_list), "FanOfMaster");
        assertTrue(run.rows(run.view(R.id.rc_copy_list)).contains("$1.53"));
        run.clickInRow(run.view(R.id.rc_copy_list), "FanOfMaster", R.id.tv_remove);
        run.click(R.id.btn_confirm);
        run.shown(R.id.no_data);
        // its own positions tab shows the position it closed
        run.clickText(run.app.getString(R.string.copy_Positions));
        run.click(R.id.tv_history);
        run.awaitRow(run.view(R.id.historyList), "+10.0000");
    }

    /** The colour at the middle of a view as it draws. */
    static int middle(View view) {
        Bitmap drawn = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        return drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
    }

    /**
     * Applies as lead trader with an 8 % profit share (KYC passed, 150 USDT in the futures wallet)
     * and opens the new trader's own profile.
     */
    static void leadTrader(AppRun run, String email, String nickName) {
        run.exchange.identityVerified(email);
        run.exchange.credit(email, "contract", "USDT", "150");
        run.link("app://zalmevik.applytrader");
        run.await(ApplyTraderActivity.class);
        run.waitFor("the requirements met", () -> !run.view(R.id.kyc).findViewById(R.id.tv_action).isShown()
                && !run.view(R.id.deposit).findViewById(R.id.tv_action).isShown());
        run.click(R.id.tv_apply);
        run.await(BecomeTraderActivity.class);
        run.type(R.id.edt_nickname, nickName);
        run.type(R.id.edt_email_address, email);
        run.click(R.id.iv_check);
        run.type(R.id.edt_ratio, "13");
        assertTrue(run.find(R.id.tv_ratio_tip).isShown());
        assertFalse(run.find(R.id.btn_confirm).isEnabled());
        run.type(R.id.edt_ratio, "8");
        run.click(R.id.btn_confirm);
        run.click(R.id.btn_view_profile);
        run.await(KolHomeActivity.class);
        run.awaitText(nickName);
    }

    /** Opens the profile of a trader from the discovery list. */
    static void openTrader(AppRun run, String nickName) {
        run.link("app://leader_board");
        run.await(KolDiscoveryActivity.class);
        run.waitFor("the card of " + nickName, () -> card(run, nickName) != null);
        run.click(card(run, nickName));
        run.await(KolHomeActivity.class);
    }

    /** The posts tab of a trader's profile, with the first post shown. */
    static void openPosts(AppRun run) {
        run.clickText(run.app.getString(R.string.copy_commentary));
        run.awaitText("BTC holds above 60k; I keep the long and add on dips.");
    }

    /** Opens the quick copy of a trader in the discovery list, paying from the spot wallet. */
    static void openQuickCopy(AppRun run, String nickName) {
        run.await(KolDiscoveryActivity.class);
        run.waitFor("the card of " + nickName, () -> card(run, nickName) != null);
        run.click(card(run, nickName).findViewById(R.id.btn_copy));
        run.waitFor("the quick copy", () -> run.dialog() instanceof ZalmeVikQuickCopyDialog);
        run.click(R.id.ll_switch_source);
        run.click(R.id.ll_spot);
        run.click(R.id.btn_confirm);
        // the trader's limits, which the amount is checked against as it is typed, have come when the empty field hints the least
        run.waitFor("the limits", () -> {
            run.type(R.id.edt_usdt, "");
            return String.valueOf(run.<EditText>view(R.id.edt_usdt).getHint()).startsWith("\u2265");
        });
    }

    /** Pulls a page down from its top by a finger, as a user reloads it. */
    static void pull(AppRun run, View page) {
        int[] at = new int[2];
        page.getLocationInWindow(at);
        float x = at[0] + page.getWidth() / 2f;
        View window = page.getRootView();
        long now = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 21; i++) {
            float y = Math.min(at[1] + 5 + 30 * i, window.getHeight() - 1);
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 16 * i, i == 0 ? MotionEvent.ACTION_DOWN
                    : i == 21 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        run.settle();
    }

    /** Taps a link in a text view as a finger does: at the first letter of its words. */
    static void tapLink(AppRun run, TextView view, String words) {
        Layout layout = view.getLayout();
        int at = view.getText().toString().indexOf(words);
        int line = layout.getLineForOffset(at);
        float x = view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at) + 2;
        float y = view.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        run.settle();
    }

    /** The trader card that shows the nickname in the list of the page in front (all traders, at first). */
    static View card(AppRun run, String nickName) {
        ViewPager pager = run.view(R.id.viewPager);
        Page page = (Page) ((SimplePageAdapter) pager.getAdapter()).pages.get(pager.getCurrentItem());
        RecyclerView list = run.list(page.getView().findViewById(R.id.recycler_view));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof KolUserInfoCardView && AppRun.textOf(list.getChildAt(i)).contains(nickName)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no card of " + nickName + " in " + run.rows(list));
    }

    /** The drawable resource an image view shows, 0 while it shows none yet. */
    private static int drawnFrom(AppRun run, int id) {
        Drawable drawable = ((ImageView) run.view(id)).getDrawable();
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Pulls My copies' Current list until a row shows the text: the list is fetched again at most once a second on the
     * copies' socket news, so a position that comes within that second shows on the next pull.
     */
    private static void pullUntilRow(AppRun run, String text) {
        RecyclerView list = run.view(R.id.myCopyCurrentRecyclerView);
        SmartRefreshLayout refresh = run.view(R.id.myCopyCurrentRefreshLayout);
        run.waitFor("a row \"" + text + "\"", () -> {
            if (run.rows(list).contains(text)) {
                return true;
            }
            refresh.autoRefresh();
            return false;
        });
    }
}
