package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.currency.CurrencyUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.selnenor.app.R;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.ui.asset.FundsHistoryActivity;
import com.selnenor.app.ui.brilatia.SelnenorBrilaTiaActivity;
import com.selnenor.app.ui.brilatia.SelnenorBrilaTiaRedeemActivity;
import com.selnenor.app.ui.brilatia.SelnenorBrilaTiaResultActivity;
import com.selnenor.app.ui.brilatia.SelnenorBrilaTiaStakeActivity;
import com.selnenor.app.ui.brilatia.SelnenorEarnActivity;
import com.selnenor.app.ui.brilatia.SelnenorSavingActivity;
import com.selnenor.app.ui.finance.EarnTransferInActivity;
import com.selnenor.app.ui.finance.FinFixedActivity;
import com.selnenor.app.ui.finance.FinFlexibleActivity;
import com.selnenor.app.ui.finance.FinResultActivity;
import com.selnenor.app.ui.finance.FinanceResultActivity;
import com.selnenor.app.ui.finance.FintransferOutActivity;
import com.selnenor.app.ui.main.MainTabActivity;
import com.selnenor.app.ui.main.tabwallet.widget.EarnAssetsView;
import com.selnenor.app.ui.web.WebViewActivity;
import com.selnenor.app.ui.widget.CommonTopBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The earn jobs from the program's start against the exchange stand-in: the earn hub, the savings
 * list, subscribing, savings positions with their redemptions, on-chain earn, and the web pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class EarnJobsTest {

    private static final String PASSWORD = "Abcdefg1!";

    @Test
    public void earnHubListsProductsOfEachKindAndSearches() {
        AppRun run = AppRun.registered("hub@example.com", PASSWORD);
        run.link("app://selnenor.earn");
        SelnenorEarnActivity hub = run.await(SelnenorEarnActivity.class);
        run.awaitText("5.00%~10.00%");
        // the top bar heads the page, the tab strip stands above its pager, each title whole on one line
        assertAtTop(hub.findViewById(R.id.topbar));
        com.google.android.material.tabs.TabLayout tabs = hub.findViewById(R.id.tabLayout);
        assertTrue(bottomOf(tabs) <= topOf(hub.findViewById(R.id.viewpager)));
        for (int i = 0; i < tabs.getTabCount(); i++) {
            assertWhole(tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_title), true);
        }
        // the banner's card shows what Subscribe buys: the coin and its APY within the banner, the button after them
        assertWithinBanner(run, run.view(R.id.bannerView).findViewById(R.id.banner), R.id.title, R.id.tvApyValue, R.id.btnSubscribe);
        // the bar on screen redraws when its progress moves
        View bar = run.view(R.id.bannerView).findViewById(R.id.progressBar);
        org.robolectric.Shadows.shadowOf(bar).clearWasInvalidated();
        ((com.selnenor.app.ui.view.HorizontalProgressBar) bar).setProgress(50);
        assertTrue(org.robolectric.Shadows.shadowOf(bar).wasInvalidated());
        String all = AppRun.textOf(run.view(R.id.rv_all));
        assertTrue(all, all.contains("USDT") && all.contains("1.00%~3.00%"));

        run.clickText("Onchain e onchain earn");
        run.awaitText("Lido");
        run.type(R.id.edtSearch, "USDT");
        // the field spans its row, the clear icon at its end (it stood above the field)
        assertEquals(run.view(R.id.edtSearch).getRootView().getWidth(), run.view(R.id.edtSearch).getWidth() + run.view(R.id.btnSearchClear).getWidth());
        String onchain = AppRun.textOf(run.view(R.id.rv_on_chain_earn));
        assertTrue(onchain, onchain.contains("Aave") && onchain.contains("5.20%"));
        assertFalse(onchain, onchain.contains("Lido"));
        // the keyword follows to the savings page
        run.clickText("Onchain e saving");
        run.waitFor("the USDT savings", () -> AppRun.textOf(run.view(R.id.rv_saving)).contains("5.00%~10.00%"));
        assertFalse(AppRun.textOf(run.view(R.id.rv_saving)).contains("BTC"));
    }

    @Test
    public void savingsListShowsProductsFromTheExchange() {
        AppRun run = AppRun.registered("list@example.com", PASSWORD);
        run.link("app://on.saving.earn");
        run.await(SelnenorSavingActivity.class);
        run.awaitText("30/90 Investment Days");
        assertWhole(run.withText("30/90 Investment Days"), false);
        String list = run.screenText();
        assertTrue(list, list.contains("Tether USD") && list.contains("Bitcoin") && list.contains("5.00%~10.00%"));
        View banner = run.view(R.id.activityProductCardView).findViewById(R.id.banner);
        assertWithinBanner(run, banner, R.id.tvCurrency, R.id.tvApyValue, R.id.btnSubscribe);
        assertEquals(1, ((TextView) banner.findViewById(R.id.btnSubscribe)).getLineCount());
        // the fixed list: USDT's 90-day term picked, its Subscribe opens that term (10%), not the 30-day one (8%)
        run.clickText("Investment Fixed");
        run.awaitText("90D");
        run.clickText("90D");
        run.click(MarketJobsTest.row(run.withText("90D")).findViewById(R.id.btnSubscribe));
        run.await(EarnTransferInActivity.class);
        run.awaitText("90 Investment Days");
        assertEquals("10.00%", run.text(R.id.tvEstApy));
        assertEquals("Est.Earnings (USDT/90Days)", run.text(R.id.tvEarnTitle));
    }

    @Test
    public void subscribePageOpenedAgainShowsTheNewTerm() {
        AppRun run = AppRun.registered("again@example.com", PASSWORD);
        openProduct(run, "30Investment Days");
        run.waitFor("the 30-day term", () -> run.text(R.id.tvEarnTitle).equals("Est.Earnings (USDT/30Days)"));
        // the savings list over it, and the 90-day term's Subscribe: the page below comes back with that term
        run.link("app://on.saving.earn");
        run.await(SelnenorSavingActivity.class);
        run.clickText("Investment Fixed");
        run.awaitText("90D");
        run.clickText("90D");
        run.click(MarketJobsTest.row(run.withText("90D")).findViewById(R.id.btnSubscribe));
        run.await(EarnTransferInActivity.class);
        run.waitFor("the 90-day term", () -> run.text(R.id.tvEarnTitle).equals("Est.Earnings (USDT/90Days)"));
        assertEquals("10.00%", run.text(R.id.tvEstApy));
    }

    @Test
    public void subscribingMovesTheBalanceIntoAFixedPosition() {
        AppRun run = AppRun.registered("saver@example.com", PASSWORD);
        run.exchange.deposit("saver@example.com", "USDT", "1000");
        openProduct(run, "30Investment Days");
        run.awaitText("1,000");

        run.type(R.id.edtAmount, "2000");
        assertEquals("Earn tips insufficient balance", run.text(R.id.tvInputWarn));
        assertFalse(run.view(R.id.btnConfirm).isEnabled());

        run.type(R.id.edtAmount, "100");
        // 100 USDT for 30 days at 8%, cut to the coin's display precision
        assertEquals(usdt("0.657534246"), run.text(R.id.tvEstEarnValue));
        assertTrue(run.screenText().contains("Investment Boost Days: 2.00%, 30"));
        // no coupon, picked in the dialog, stays so when the amount changes
        run.click(R.id.tv_coupons_value);
        RecyclerView coupons = run.list((RecyclerView) run.dialog().findViewById(R.id.recycler_view));
        run.click(coupons.getChildAt(coupons.getChildCount() - 1));
        run.click(run.dialog().findViewById(R.id.btn_confirm));
        run.type(R.id.edtAmount, "120");
        assertEquals("Investment Dt Use Coupon", run.text(R.id.tv_coupons_value));
        run.type(R.id.edtAmount, "100");
        run.click(R.id.switchAutoRenewal);
        run.click(R.id.btnConfirm);
        run.await(FinanceResultActivity.class);
        declineRating(run);
        String result = run.screenText();
        assertTrue(result, result.contains(usdt("100") + " USDT") && result.contains("8.00%"));

        openProduct(run, "30Investment Days");
        run.awaitText("900");
        assertEquals("100", run.text(R.id.tvSubscribeAmount));
    }

    @Test
    public void savingsPositionsRedeemBackToTheSpotWallet() {
        AppRun run = AppRun.registered("redeemer@example.com", PASSWORD);
        run.exchange.deposit("redeemer@example.com", "USDT", "1000");
        subscribe(run, "Interest Flexible", "300");
        // paying from Investment, then picking the flexible term: the pay account goes back to Spot and so does the balance shown
        openProduct(run, "30Investment Days");
        run.awaitText("700");
        run.click(R.id.layoutPayAccount);
        run.click(R.id.layout_inves_account);
        run.waitFor("the Investment balance", () -> run.text(R.id.tvBalance).equals("300"));
        run.clickText(run.view(R.id.listDays), run.app.getString(R.string.Interest_Flexible));
        assertEquals(AccountType.getDisplayName(run.app, AccountType.Spot), run.text(R.id.tvPayAccount));
        assertEquals("700", run.text(R.id.tvBalance));
        run.back();
        subscribe(run, "30Investment Days", "100");
        // and 0.006 BTC into BTC's flexible savings
        run.exchange.deposit("redeemer@example.com", "BTC", "0.006");
        run.link("app://selnenor.earn");
        run.await(SelnenorEarnActivity.class);
        run.clickText(allProducts(run), "1.00%~3.00%");
        run.awaitText("Interest Flexible\n1.00%");
        RecyclerView hub = run.list(run.view(R.id.rv_all));
        for (int i = 0; i < hub.getChildCount(); i++) {
            if (AppRun.textOf(hub.getChildAt(i)).contains("Interest Flexible\n1.00%")) {
                run.clickText(hub.getChildAt(i), "Interest Flexible");
                break;
            }
        }
        run.await(EarnTransferInActivity.class);
        run.pass(500);
        run.type(R.id.edtAmount, "0.006");
        run.click(R.id.btnConfirm);
        run.await(FinanceResultActivity.class);
        declineRating(run);
        // the wallet's Investment page: USDT with its flexible 300 and its 30-day fixed 100; its products a flexible category
        run.link("app://account");
        run.await(MainTabActivity.class);
        run.clickText(run.app.getString(R.string.investmentEarn));
        run.clickText("USDT");
        run.clickText("BTC");
        run.awaitText("300 USDT\n5.00%\n0 USDT\nInvestment Flexible");
        assertTrue(run.screenText().contains("100 USDT\n8.00%\n0.8219178 USDT\n30D\nInvestment Fixed"));
        run.clickText(run.app.getString(R.string.on_chain_product));
        run.awaitText("$674.88\nOn chain holding: 2\nEarn flexible saving");
        // the list's foot leads to the earn hub by its word
        run.clickText(run.app.getString(R.string.investmentBannerEarnCrypto));
        run.await(SelnenorEarnActivity.class);

        run.link("app://on.saving.earn");
        run.await(SelnenorSavingActivity.class);
        run.clickText("Investment Flexible");
        run.awaitText("300.00000000");
        run.clickText("300.00000000");
        run.await(FinFlexibleActivity.class);
        run.awaitText("300.00000000");
        run.click(R.id.btnTransferOut);
        run.await(FintransferOutActivity.class);
        run.type(R.id.edit_number, "120");
        run.click(R.id.btn_ok);
        run.await(FinResultActivity.class);
        run.awaitText(usdt("120") + " USDT");
        // the Investment page again, rebuilt with BTC ($374.88) above USDT ($280): each row with its own days, none on a flexible one
        run.link("app://account");
        run.await(MainTabActivity.class);
        run.clickText(run.app.getString(R.string.investmentEarn));
        run.awaitText("0.006 BTC\n1.00%\n0 BTC\nInvestment Flexible\n280\nUSDT");
        assertTrue(run.screenText().contains("180 USDT\n5.00%\n0 USDT\nInvestment Flexible\nView Details\n100 USDT\n8.00%\n0.8219178 USDT\n30D\nInvestment Fixed"));

        run.link("app://on.saving.earn");
        run.await(SelnenorSavingActivity.class);
        run.awaitText("180.00000000");
        run.clickText("Investment Fixed");
        run.clickText("100.00000000");
        run.await(FinFixedActivity.class);
        // 100 USDT for 30 days at 8%, with the coupon's 2% on top: 0.657534 + 0.164383
        run.awaitText("0.82191780");
        run.clickText(run.view(R.id.recyclerView), "Earn early redeem");
        run.click(R.id.btn_confirm);
        run.waitFor("the order redeemed", () -> !run.view(R.id.btn_early_redeem).isEnabled());
        // the Investment account's records, newest first: 300 in (300), 100 fixed (400), 120 out (280),
        // the early redemption before the interest's first day (+0, the 100 back in the spot wallet: 180)
        run.click(((CommonTopBar) run.view(R.id.topBar)).getRightImageView());
        run.await(FundsHistoryActivity.class);
        run.awaitText("-120.00000000");
        String records = run.screenText();
        assertTrue(records, records.contains("-120.00000000\nAccount Balance 280.00000000") && records.contains("+0.00000000\nAccount Balance 180.00000000"));
        run.click(R.id.item3);
        FundsJobsTest.pick(run, "Investment Transferto Fixed");
        run.waitFor("the subscription to fixed alone", () -> run.screenText().contains("+100.00000000\nAccount Balance 400.00000000")
                && !run.screenText().contains("-120"));

        // back in the spot wallet: 1000 - 300 - 100 + 120 + 100
        openProduct(run, "30Investment Days");
        run.awaitText("820");
    }

    /**
     * On a small phone the wallet's Investment page keeps room for its lists: a pull at its top reloads it, and a
     * finger's swipe up scrolls its head away, to the empty page's explore button, then to a coin's row, which opens
     * on its positions, and to the products' foot.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void investmentPageScrollsItsHeadAwayOnASmallPhone() {
        AppRun run = AppRun.registered("small@example.com", PASSWORD);
        run.exchange.deposit("small@example.com", "USDT", "1000");
        String explore = run.app.getString(R.string.investmentBannerEarnCrypto);
        View page = investmentPage(run);
        SmartRefreshLayout refresh = (SmartRefreshLayout) page;
        CopyJobsTest.pull(run, page);
        run.waitFor("the page reloading", () -> refresh.getState() == RefreshState.Refreshing || refresh.getState().isFinishing);
        run.awaitText(explore);
        swipeUp(run, page);
        fingerTap(run, page, run.withText(explore));
        run.await(SelnenorEarnActivity.class);

        subscribe(run, "30Investment Days", "100");
        subscribe(run, "Interest Flexible", "300");
        page = investmentPage(run);
        RecyclerView rows = MarketJobsTest.find(page, EarnAssetsView.class).findViewById(R.id.recyclerView);
        run.waitFor("the USDT row", () -> AppRun.textOf(rows).contains("USDT"));
        swipeUp(run, page);
        fingerTap(run, page, rows.getChildAt(0));
        run.awaitText("300 USDT\n5.00%\n0 USDT\nInvestment Flexible");
        fingerTap(run, page, run.withText(run.app.getString(R.string.on_chain_product)));
        run.pass(1000);
        swipeUp(run, page);
        fingerTap(run, page, run.withText(explore));
        run.await(SelnenorEarnActivity.class);
    }

    @Test
    public void onChainStakeAndRedeem() {
        AppRun run = AppRun.registered("staker@example.com", PASSWORD);
        run.exchange.deposit("staker@example.com", "ETH", "2");
        run.link("app://on.chain.earn");
        run.await(SelnenorBrilaTiaActivity.class);
        run.awaitText("Lido");
        // the earnings icon opens the account's on-chain earnings
        run.click(((CommonTopBar) run.view(R.id.topbar)).getRightImageView2());
        run.await(WebViewActivity.class);
        assertEquals(run.exchange.url("/h5/earn-crypto/my-earnings?tab=earnings&type=brilaTia"), loadedUrl(run));
        run.back();
        run.await(SelnenorBrilaTiaActivity.class);
        // the page's summary (its currency, amounts and disclaimer) heads the products' list
        assertTrue(MarketJobsTest.above(run.view(R.id.rl_switch_currency), run.view(R.id.rv)));
        // the search spans the page (it was 20 px wide)
        assertEquals(run.view(R.id.edtSearch).getRootView().getWidth(), run.view(R.id.edtSearch).getWidth());
        run.click(R.id.btn_stake);
        run.await(SelnenorBrilaTiaStakeActivity.class);
        run.awaitText("2.00000000");
        // the product's limits come with its detail
        run.waitFor("the product", () -> run.text(R.id.tv_protocol).startsWith("Lido"));
        run.type(R.id.edtFromAmount, "1.02");
        run.click(R.id.btn_convert_bottom);
        run.awaitText("1.02  ETH");
        assertTrue(run.screenText(), run.screenText().contains("0.99999999 stETH"));
        run.clickText("Onchain e risk ack");
        run.clickText("Transfero Confirm");
        run.await(SelnenorBrilaTiaResultActivity.class);
        run.awaitText("Onchain e submit success");

        run.link("app://on.chain.earn");
        run.await(SelnenorBrilaTiaActivity.class);
        run.awaitText("Lido");
        run.click(R.id.btn_redeem);
        run.await(SelnenorBrilaTiaRedeemActivity.class);
        run.awaitText("1 stETH  ≈1.02 ETH");
        assertTrue(run.screenText().contains("1.00000000"));
        // nothing to redeem until an amount is typed
        assertFalse(run.view(R.id.btn_convert_bottom).isEnabled());
        run.type(R.id.edtFromAmount, "0.5");
        run.click(R.id.btn_convert_bottom);
        run.awaitText("0.51000000 ETH");
        run.clickText("Transfero Confirm");
        run.await(SelnenorBrilaTiaResultActivity.class);
        run.awaitText("Onchain e redeem again");
        // the on-chain account's records: 1 stETH staked (1), 0.5 redeemed (0.5); the launchpool's none
        run.link("app://on.chain.earn");
        run.await(SelnenorBrilaTiaActivity.class);
        run.click(((CommonTopBar) run.view(R.id.topbar)).getRightImageView());
        run.await(FundsHistoryActivity.class);
        run.awaitText("-0.50000000");
        assertTrue(run.screenText(), run.screenText().contains("-0.50000000\nAccount Balance 0.50000000\nstETH"));
        run.click(R.id.item3);
        FundsJobsTest.pick(run, "On chain earn fund staking");
        run.waitFor("the stake alone", () -> run.screenText().contains("+1.00000000\nAccount Balance 1.00000000") && !run.screenText().contains("-0.5"));
        run.click(R.id.item2);
        FundsJobsTest.pick(run, "Launchpool text");
        run.waitFor("the launchpool's empty list", () -> run.view(R.id.layout_funds_history_no_data).isShown());
        assertEquals(null, run.toast());
    }

    @Test
    public void btcVaultLaunchpoolAndPredictionOpenTheirPages() {
        AppRun run = AppRun.registered("vault@example.com", PASSWORD);
        // the vault's status, asked as the main tabs start after the login reset it, comes first: a vault page loaded
        // before it only asks it again and is not redrawn, its card left at "--"
        run.awaitAnswers("the main tabs' start");
        run.exchange.deposit("vault@example.com", "BTC", "0.5");
        run.exchange.state().accountByEmail("vault@example.com").settings.put("vipLevel", 1);
        run.link("app://selnenor.earn");
        run.await(SelnenorEarnActivity.class);
        run.clickText("Yield btc vault");
        run.awaitText("+3.5% Yield est potential");
        // 0.5 BTC held at 3.5% a year earns 0.5 x 3.5% x 7 / 365 a week
        run.awaitText("0.5 BTC");
        assertTrue(run.screenText().contains("0.00033561 BTC"));
        // the card's VIP row, from the account's level
        run.awaitText("VIP1");
        run.clickText("0.5 BTC");
        run.await(WebViewActivity.class);
        assertEquals(run.exchange.url("/h5/earn-crypto/btc-vault"), loadedUrl(run));
        run.back();
        run.await(SelnenorEarnActivity.class);
        run.click(R.id.layoutLaunchPool);
        run.await(WebViewActivity.class);
        assertEquals(run.exchange.url("/h5/earn-crypto/launchpool?poolId=0"), loadedUrl(run));
        run.back();
        run.link("app://predict");
        run.await(WebViewActivity.class);
        assertEquals(run.exchange.url("/h5/crypto-prediction-market"), loadedUrl(run));
    }

    /** The address the web view in front loaded. */
    static String loadedUrl(AppRun run) {
        android.webkit.WebView web = webView(run.current().getWindow().getDecorView());
        return web == null ? null : org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
    }

    static android.webkit.WebView webView(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = webView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The wallet's Investment page (its refresh layout), from the wallet's link and its tab. */
    private static View investmentPage(AppRun run) {
        run.link("app://account");
        run.await(MainTabActivity.class);
        run.clickText(run.app.getString(R.string.investmentEarn));
        View view = MarketJobsTest.shownView(run, EarnAssetsView.class);
        // the wallet's pages slide to it
        run.pass(1000);
        while (view.getId() != R.id.refreshLayout) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A finger swipes the page up by half its height, from low on the page. */
    static void swipeUp(AppRun run, View page) {
        swipe(run, page, 0.9f, 0.4f);
    }

    /** A finger swipes down or up the middle of the page, from one share of its height to another. */
    static void swipe(AppRun run, View page, float from, float to) {
        int[] at = new int[2];
        page.getLocationInWindow(at);
        float x = at[0] + page.getWidth() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 20; i++) {
            page.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 16 * i, i == 0 ? MotionEvent.ACTION_DOWN
                    : i == 20 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x, at[1] + page.getHeight() * (from + (to - from) * i / 20), 0));
        }
        run.pass(1000);
    }

    /** A finger taps the view where it stands, which must be within the page as it shows. */
    static void fingerTap(AppRun run, View page, View view) {
        int[] box = new int[2];
        int[] at = new int[2];
        page.getLocationInWindow(box);
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        assertTrue(AppRun.textOf(view) + " at y " + y + ", the page from " + box[1] + " to " + (box[1] + page.getHeight()),
                view.getHeight() > 0 && y > box[1] && y < box[1] + page.getHeight());
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            page.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, action, x, y, 0));
        }
        run.settle();
    }

    /** Subscribes the amount to the USDT savings product with the given row text, from the earn hub. */
    private static void subscribe(AppRun run, String product, String amount) {
        openProduct(run, product);
        run.type(R.id.edtAmount, amount);
        run.click(R.id.btnConfirm);
        run.await(FinanceResultActivity.class);
        declineRating(run);
    }

    /** After a purchase the app asks for a rating; the user answers "not now". */
    static void declineRating(AppRun run) {
        run.pass(500);
        if (run.dialog() != null && run.find(R.id.btn_reject) != null) {
            run.click(R.id.btn_reject);
        }
    }

    /** Once the banner shows a product, the card's views lie within the banner's height, each with a size. */
    private static void assertWithinBanner(AppRun run, View banner, int... ids) {
        run.waitFor("the banner's product", () -> banner.findViewById(ids[0]) != null);
        int[] top = new int[2];
        banner.getLocationInWindow(top);
        for (int id : ids) {
            View part = banner.findViewById(id);
            int[] at = new int[2];
            part.getLocationInWindow(at);
            String where = AppRun.textOf(part).trim() + " at y " + at[1] + ", " + part.getWidth() + "x" + part.getHeight() + " in the banner at y " + top[1] + ", " + banner.getHeight() + " high";
            assertTrue(where, part.getWidth() > 0 && part.getHeight() > 0 && at[1] >= top[1] && at[1] + part.getHeight() <= top[1] + banner.getHeight());
        }
    }

    /** A page's top bar stands first, at the top of the page's content. */
    static void assertAtTop(View bar) {
        assertEquals(topOf(bar.getRootView().findViewById(android.R.id.content)), topOf(bar));
    }

    /** The text's lines fit its view's height (on one line where asked). */
    private static void assertWhole(View view, boolean oneLine) {
        TextView text = (TextView) view;
        String what = text.getText() + ": " + text.getLineCount() + " lines, " + text.getLayout().getHeight() + " px high in " + text.getWidth() + "x" + text.getHeight();
        assertTrue(what, text.getLayout().getHeight() <= text.getHeight() && (!oneLine || text.getLineCount() == 1));
    }

    private static int topOf(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static int bottomOf(View view) {
        return topOf(view) + view.getHeight();
    }

    /** A USDT amount as the app shows it: cut to the precision of the exchange's coin config. */
    static String usdt(String amount) {
        return new BigDecimal(amount).setScale(CurrencyUtils.getAssetDisplayPrecision("USDT"), RoundingMode.DOWN).toPlainString();
    }

    private static View allProducts(AppRun run) {
        return run.view(R.id.rv_all);
    }

    /** The earn hub, its product of the USDT savings with the given row text, and its subscription page. */
    static void openProduct(AppRun run, String row) {
        run.link("app://selnenor.earn");
        run.await(SelnenorEarnActivity.class);
        RecyclerView all = run.view(R.id.rv_all);
        run.awaitRow(all, "5.00%~10.00%");
        // the hub comes back as it was left: the USDT group may be open already (its rows below the screen's foot)
        if (!run.rows(all).contains(row)) {
            run.clickRow(all, "5.00%~10.00%");
        }
        run.awaitRow(all, row);
        run.clickRow(all, row);
        run.await(EarnTransferInActivity.class);
        run.pass(500);
    }
}
