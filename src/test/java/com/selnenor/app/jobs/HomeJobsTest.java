package com.selnenor.app.jobs;

import static com.selnenor.app.jobs.MarketJobsTest.above;
import static com.selnenor.app.jobs.MarketJobsTest.shownView;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.alert.AlertActivity;
import com.selnenor.app.ui.main.tabhome.HotTradeCardView;
import com.selnenor.app.ui.main.tabhome.KingZoneCardView;
import com.selnenor.app.ui.main.tabhome.KingZoneMoreActivity;
import com.selnenor.app.ui.main.tabhome.ProductMarketCardView;
import com.selnenor.app.ui.main.userjourney.UserJourneyManager;
import com.selnenor.app.ui.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

/**
 * The home tab's jobs from the program's start against the exchange stand-in: the feed, the
 * shortcuts, the market card, the new user's tasks and the vouchers they give.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** The feed shows the notice and the banner the staff published and the account's total; the banner opens its page. */
    @Test
    public void feedShowsTheNoticesAndTheAccountsTotal() {
        AppRun run = AppRun.registered("feed.trader@example.com", "Abcdefg1!");
        run.exchange.deposit("feed.trader@example.com", "USDT", "1500");
        run.exchange.announce("announcement", "normal", "Wallet upkeep at noon");
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, picture);
        run.exchange.publishBanner(20, "home", "Set a price alert", "", "app", "app://alert", picture.toByteArray());
        run.tab(0);
        SmartRefreshLayout feed = run.view(R.id.refreshLayout);
        feed.autoRefresh();
        run.awaitText("Wallet upkeep at noon");
        run.waitFor("the total", () -> run.text(R.id.tv_total_asset).startsWith("1,500.00"));
        run.clickText("Set a price alert");
        run.await(AlertActivity.class);
    }

    /** The shortcuts lead to their screens, "more" lists them all; the market card ranks the tickers; the hot trades show. */
    @Test
    public void shortcutsOpenTheirScreensAndTheMarketCardRanksTickers() {
        AppRun run = AppRun.registered("home.trader@example.com", "Abcdefg1!");
        run.tab(0);
        KingZoneCardView shortcuts = shownView(run, KingZoneCardView.class);
        RecyclerView grid = shortcuts.findViewById(R.id.recycle_view);
        run.waitFor("eight shortcuts and more", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 9);
        run.clickText("Price alerts");
        run.await(AlertActivity.class);
        run.back();
        run.pass(500);
        // the row scrolls sideways: "more" shows once the user swipes the row to its end
        grid.smoothScrollToPosition(8);
        run.waitFor("the more entry", () -> grid.findViewHolderForAdapterPosition(8) != null);
        run.click(grid.findViewHolderForAdapterPosition(8).itemView);
        run.await(KingZoneMoreActivity.class);
        run.awaitText("Invite friends");
        run.awaitText("Rewards");
        run.back();

        run.exchange.movePrice("sETHUSDT", "3120");
        run.pass(2000);
        run.awaitText(run.app.getString(R.string.home_tab_gainers));
        run.clickText(run.app.getString(R.string.home_tab_gainers));
        run.awaitText("+2.39%");
        run.awaitText("+2.22%");
        // the card's Futures / Spot segments head its rows: Futures shows the futures gainers
        View gainers = shownView(run, ProductMarketCardView.class).topGainerPage;
        run.click(gainers.findViewById(R.id.contractSegmentTv));
        run.awaitText("+2.45%");
        assertTrue("the segments under the rows", above(gainers.findViewById(R.id.ll_type_switch), gainers.findViewById(R.id.recyclerView)));

        // the hot trades: the best on-chain yield, PT staking and the best trader's 30 days
        RecyclerView hot = shownView(run, HotTradeCardView.class).recyclerView;
        run.awaitRow(hot, "5.20%");
        run.awaitRow(hot, "+12.50%");
        run.awaitRow(hot, "MoonTrader");
        run.awaitRow(hot, "+90.33%");
    }

    /** The new user's journey card shows the tasks of the account's stage: verify, deposit (of the task's amount), then it goes. */
    @Test
    public void journeyCardFollowsTheAccountsKycAndDeposits() {
        AppRun run = AppRun.registered("new.user@example.com", "Abcdefg1!");
        run.tab(0);
        View card = run.view(R.id.homeUserJourneyCard);
        TextView title = card.findViewById(R.id.tvNewUserTitle);
        run.waitFor("the verify stage", () -> card.isShown()
                && title.getText().toString().equals(run.app.getString(R.string.user_journey_verification)));
        run.awaitText("Verify now to claim 20 USDT");
        run.awaitText("Verify your identity");

        run.exchange.identityVerified("new.user@example.com");
        SmartRefreshLayout feed = run.view(R.id.refreshLayout);
        feed.autoRefresh();
        run.waitFor("the deposit stage", () -> title.getText().toString().equals(run.app.getString(R.string.user_journey_deposit)));
        run.awaitText("Deposit 500 USDT");
        // the welcome bonus counts the verification done
        run.waitFor("the reward tip", () -> card.findViewById(R.id.tvRewardTip).isShown());

        // a deposit short of the task's 500 USDT leaves the deposit stage
        run.exchange.deposit("new.user@example.com", "USDT", "320");
        run.pass(1500);
        Object shown = UserJourneyManager.INSTANCE.getUserJourneyData().getValue();
        feed.autoRefresh();
        run.waitFor("the journey again", () -> UserJourneyManager.INSTANCE.getUserJourneyData().getValue() != shown);
        assertTrue(card.isShown());
        run.awaitText("Deposit 500 USDT");

        run.exchange.deposit("new.user@example.com", "USDT", "600");
        run.pass(1500);
        feed.autoRefresh();
        run.waitFor("the card gone", () -> !card.isShown());
    }

    /** The tasks done give vouchers: the drawer counts them, the futures tab shows the cashback voucher that pays fees. */
    @Test
    public void tasksDoneGiveVouchersAndTheCashbackOnePaysFuturesFees() {
        AppRun run = AppRun.registered("voucher.user@example.com", "Abcdefg1!");
        run.exchange.identityVerified("voucher.user@example.com");
        run.exchange.deposit("voucher.user@example.com", "USDT", "600");
        run.tab(0);
        run.click(R.id.head_personal);
        run.waitFor("three vouchers", () -> run.text(R.id.tvMyRewardsBonusSum).equals("3"));
        run.click(R.id.prefMyRewardsBonus);
        assertTrue(run.await(WebViewActivity.class).getIntent().getStringExtra("url_address").endsWith("rewards-hub/my-rewards"));
        run.back();
        run.click(R.id.img_back);

        run.exchange.credit("voucher.user@example.com", "contract", "USDT", "10000");
        run.tab(2);
        awaitBannerCard(run, run.app.getString(R.string.privilege_futures_cashback_voucher_format, "20"));
        swipeUpTo(run, run.view(R.id.longView));
        // a long of 0.1 at 62,510 pays a fee of 3.75 from the voucher
        FuturesJobsTest.marketLong(run, "0.1");
        run.awaitRow(FuturesJobsTest.page(run, 0), "62,510.0");
        run.tab(0);
        run.tab(2);
        awaitBannerCard(run, run.app.getString(R.string.privilege_futures_cashback_voucher_format, "16"));
    }

    /** The user drags the futures page up until the view shows (the page doesn't scroll to a child that asks). */
    private static void swipeUpTo(AppRun run, View view) {
        NestedScrollView page = run.view(R.id.scrollView);
        int[] at = new int[2];
        int[] box = new int[2];
        view.getLocationInWindow(at);
        page.getLocationInWindow(box);
        page.smoothScrollBy(0, at[1] + view.getHeight() - box[1] - page.getHeight());
        run.pass(500);
    }

    /** The futures banner turns to its next card every ten seconds: the voucher's may come third. */
    private static void awaitBannerCard(AppRun run, String card) {
        for (int i = 0; i < 60 && !run.screenText().contains(card); i++) {
            run.pass(1000);
        }
        run.awaitText(card);
    }
}
