package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabwallet.web3.Web3DetailActivity;
import com.selnenor.app.ui.main.tabwallet.web3.Web3MainActivity;
import com.selnenor.app.ui.main.tabwallet.web3.Web3NftInfoActivity;
import com.selnenor.app.ui.main.tabwallet.web3.history.StakeHistoryActivity;
import com.selnenor.app.ui.main.tabwallet.web3.history.StakeHistoryView;
import com.selnenor.app.ui.main.tabwallet.web3.history.VestingHistoryView;
import com.selnenor.app.ui.main.tabwallet.web3.history.VestingPlanActivity;
import com.selnenor.app.ui.main.tabwallet.web3.history.WithdrawHistoryView;
import com.selnenor.app.ui.main.tabwallet.web3.history.XPTHistoryView;
import com.selnenor.app.ui.main.tabwallet.web3.history.YieldHistoryView;
import com.selnenor.app.ui.main.tabwallet.web3.page.WalletView;
import com.selnenor.app.ui.web.WebViewActivity;

import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneOffset;

import walletapp.WalletApp;

/**
 * The web3 jobs from the program's start against the exchange stand-in: the web3 hub, the soul
 * pass and its badges, an outside wallet on the pass page, and PT staking.
 */
@RunWith(RobolectricTestRunner.class)
// a phone loads the wallet SDK's native database library (the app checks it before starting the SDK): Robolectric
// lets native loads pass in the classes it instruments
@Config(qualifiers = "w360dp-h1600dp", instrumentedPackages = "app.lanvero")
public class Web3JobsTest {

    private static final String PASSWORD = "Abcdefg1!";
    private static final String WALLET = "0x3f5CE5FBFe3E9af3971dD833D26bA9b5C936f0bE";

    @Test
    public void hubShowsStakingBadgesProtocolsWalletAndHistory() {
        AppRun run = AppRun.registered("web3@example.com", PASSWORD);
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, picture);
        String airdrop = run.exchange.url("/h5/campaign/pt-airdrop");
        run.exchange.publishBanner(11, "web3", "PT Airdrop", "Stake PT, win a pass", "web", airdrop, picture.toByteArray());
        run.exchange.publishBanner(11, "web3", "Soul Pass Drop", "Mint before Friday", "", "", picture.toByteArray());
        run.exchange.publishBanner(9, "web3", "Genesis Badge", "Hold PT a week", "", "", picture.toByteArray());
        run.exchange.publishBanner(9, "web3", "Trader Badge", "Trade ten times", "", "", picture.toByteArray());
        run.link("app://web3.main");
        run.await(Web3MainActivity.class);
        run.awaitText("12.50%");
        assertTrue(run.screenText().contains("Mint Soul Pass"));

        run.clickText("Web3 soul pass");
        run.click(R.id.mintBtn);
        // without an identity check the pass can't be minted yet: the check list says so
        run.waitFor("the mint check", () -> run.find(R.id.goKycTv) != null);
        assertTrue(run.view(R.id.goKycTv).isEnabled());
        run.click(R.id.closeIv);

        // The SBT tab's cards (the badge, then the two published) stand side by side, each whole: its picture
        // framed with its cover and its status over it, then its title
        ViewGroup sbts = run.view(R.id.sbtParentLayout);
        run.waitFor("the SBT banners", () -> AppRun.textOf(sbts).contains("Trader Badge"));
        for (int i = 1; i < 3; i++) {
            View card = sbts.getChildAt(i), image = card.findViewById(R.id.sbt_iv), status = card.findViewById(R.id.mintStatusTv);
            View mask = card.findViewById(R.id.sbt_mask_view), title = card.findViewById(R.id.sbt_title_tv);
            assertTrue("the cards side by side, each whole", sbts.getChildAt(i - 1).getRight() <= card.getLeft() && image.getHeight() > 0
                    && image.getParent() == status.getParent() && status.getBottom() <= image.getBottom() && mask.isShown()
                    && mask.getWidth() == image.getWidth() && mask.getHeight() == image.getHeight() && title.getHeight() > 0
                    && ((View) image.getParent()).getBottom() <= title.getTop());
        }
        run.clickText("Web3 on going");
        run.awaitText("Earn Week");
        assertTrue(run.screenText().contains("Subscribe to any savings product during Earn Week"));
        run.click(R.id.confirmBtn);
        run.await(WebViewActivity.class);
        assertEquals(run.exchange.url("/h5/campaign/earn-week"), EarnJobsTest.loadedUrl(run));
        run.back();

        // The two campaigns published stand side by side on their tab, each its picture over its title, whole
        run.clickText(run.app.getString(R.string.web3_campaigns));
        RecyclerView campaigns = run.view(R.id.campaignRecyclerView);
        run.waitFor("the campaigns", () -> AppRun.textOf(campaigns).contains("Soul Pass Drop"));
        View first = campaigns.getChildAt(0), second = campaigns.getChildAt(1);
        assertTrue("the campaigns side by side", second != null && first.getRight() <= second.getLeft() && second.getRight() <= campaigns.getWidth());
        for (View card : new View[] {first, second}) {
            View image = card.findViewById(R.id.sbt_iv), title = card.findViewById(R.id.sbt_title_tv), content = card.findViewById(R.id.sbt_content_tv);
            assertTrue("a picture over a title", image.getWidth() > 0 && image.getHeight() > 0 && image.getBottom() <= title.getTop()
                    && title.getHeight() > 0 && title.getBottom() <= card.getHeight() && card.getBottom() <= campaigns.getHeight()
                    && content.getHeight() > 0 && !AppRun.textOf(content).trim().isEmpty());
        }
        run.clickText(campaigns, "PT Airdrop");
        run.await(WebViewActivity.class);
        assertEquals(airdrop, EarnJobsTest.loadedUrl(run));
        run.back();

        run.clickText("Web3 protocols");
        run.awaitText("Connect wallet");
        run.exchange.deposit("web3@example.com", "PT", "500");
        run.exchange.xptConverted("web3@example.com", "120", 4);
        run.click(R.id.historyLayout);
        run.await(StakeHistoryActivity.class);
        run.awaitText("Web3 vesting");
        // the xPT history lists the kinds it names: the conversion's first part, not the deposit
        run.clickText("xPT");
        XPTHistoryView history = MarketJobsTest.all(run.current().getWindow().getDecorView(), XPTHistoryView.class).get(0);
        RecyclerView xpt = history.historyRecyclerView;
        run.awaitRow(xpt, "+30");
        assertTrue(run.rows(xpt).contains(run.app.getString(R.string.web3_xpt_convert)));
        assertFalse(run.rows(xpt).contains("+500"));
        // the type filter: its list opens over the history, and a kind keeps just its rows (no airdrops yet), once
        // the first load's refresh has closed (a refresh asked for while it closes is dropped)
        run.waitFor("the refresh closed", () -> history.refreshLayout.getState() == RefreshState.None);
        assertTrue("the type filter under the rows", MarketJobsTest.above(history.typeTv, xpt));
        run.clickText("Pnl All");
        run.clickText(history.typeRecyclerView, run.app.getString(R.string.web3_airdrop));
        run.waitFor("the airdrops only", () -> !run.rows(xpt).contains("+30"));

        // a link to the soul pass goes back to the hub, on the soul pass tab
        run.link("app://soul_pass");
        assertEquals(1, run.await(Web3MainActivity.class).viewPager.getCurrentItem());
    }

    @Test
    public void soulPassMintDetailAndRevoke() {
        AppRun run = AppRun.registered("soul@example.com", PASSWORD);
        run.exchange.identityVerified("soul@example.com");
        run.exchange.deposit("soul@example.com", "PT", "500");
        run.exchange.walletHolds(WALLET, "ETH", "ETH", "0.5");
        run.exchange.walletHolds(WALLET, "ETH", "USDT", "120");
        run.exchange.walletHoldsNft(WALLET, "ETH", "0xBC4CA0EdA7647A8aB7C2061c2E118A18a936f13D", "Bored Apes", "4521");
        run.exchange.walletHolds(WALLET, "POLYGON", "USDC", "75");
        run.exchange.walletHoldsNft(WALLET, "POLYGON", "0xDB46d1Dc155634FbC732f92E853b10B288AD5a1d", "Lens Handles", "77");
        run.link("app://soul_pass");
        run.await(Web3MainActivity.class);
        run.click(R.id.mintBtn);
        // qualified (identity verified, PT held): the mint page opens on the exchange's web host
        run.await(WebViewActivity.class);
        assertEquals(run.exchange.url("/h5/web3/dallarix"), EarnJobsTest.loadedUrl(run));
        run.exchange.soulPassMinted("soul@example.com", WALLET);
        run.back();
        run.await(Web3MainActivity.class);
        run.awaitText("0x3f****f0bE");
        assertTrue(run.screenText().contains("Polygon"));
        // minted, the pass offers no mint
        assertFalse(run.view(R.id.mintBtn).isShown());

        // The wallet the pass went to lists its coins on the chain picked, the search narrows them, and an NFT's id is copied
        run.clickText(run.app.getString(R.string.walletWallet));
        run.awaitText("Tether USD");
        WalletView wallet = MarketJobsTest.all(run.current().getWindow().getDecorView(), WalletView.class).get(0);
        RecyclerView coins = run.view(R.id.rv_coin_list);
        pickPolygon(run, wallet.cryptoView, coins, "USD Coin");
        run.clickText(wallet.cryptoView, "Ethereum");
        run.awaitText("Tether USD");
        // the clear icon shows only while the search holds text
        View close = wallet.cryptoView.findViewById(R.id.btn_close);
        assertFalse(close.isShown());
        run.click(R.id.imv_search);
        run.type(R.id.et_search, "usdt");
        run.waitFor("the coins narrowed", () -> close.isShown() && !run.rows(coins).contains("Ethereum") && run.rows(coins).contains("Tether USD"));
        run.clickText(run.app.getString(R.string.nfts));
        run.clickText("Bored Apes #4521");
        run.click(run.await(Web3NftInfoActivity.class).findViewById(R.id.item_details_token_id).findViewById(R.id.iv_copy));
        run.awaitToast("Copied");
        assertEquals("#4521", run.app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        run.back();
        pickPolygon(run, wallet.nftView, wallet.nftView.findViewById(R.id.rv_nfts_list), "Lens Handles #77");
        run.clickText("Web3 soul pass");

        run.click(R.id.metaDataLayout);
        run.await(Web3DetailActivity.class);
        run.awaitText("Selnenor Soul Pass");
        assertTrue(run.screenText().contains("The soul-bound pass of a Selnenor account"));
        run.awaitText("Revoke");
        run.clickText("Revoke");
        run.click(R.id.confirmBtn);
        run.waitFor("the pass revoked", () -> !run.view(R.id.revokeTv).isShown());
        run.back();
        run.await(Web3MainActivity.class);
        run.awaitText("Mint Soul Pass");
    }

    @Test
    public void passPageConnectsSignsWithAndDisconnectsAWallet() throws Exception {
        AppRun run = AppRun.registered("wallet@example.com", PASSWORD);
        run.link("app://soul_pass");
        run.await(Web3MainActivity.class);
        run.click(R.id.learnMoreTv);
        run.await(WebViewActivity.class);
        // the page asks for a wallet: the user picks MetaMask, which opens with the app's pairing and approves
        page(run, "{\"type\":\"walletConnect\",\"callback\":\"connected\"}");
        run.awaitText("MetaMask");
        run.clickText("MetaMask");
        String opened = run.outside.get(run.outside.size() - 1).getDataString();
        assertTrue(opened, opened.startsWith("metamask://wc?uri=wc%3A"));
        WalletApp.INSTANCE.approveConnection(WALLET);
        answer(run, "connected", WALLET);

        page(run, "{\"type\":\"walletSign\",\"callback\":\"signed\",\"message\":\"Mint my Soul Pass\"}");
        WalletApp.INSTANCE.approveSignature();
        String signed = answer(run, "signed", WALLET);
        assertTrue(signed, signed.matches("(?s).*signedMessage\\\\\":\\\\\"0x[0-9a-f]{130}\\\\\".*"));

        page(run, "{\"type\":\"walletDisconnect\",\"callback\":\"disconnected\"}");
        answer(run, "disconnected", "result\\\":1");
    }

    @Test
    public void stakingPtGivesVePtForTheTimeLeft() {
        AppRun run = AppRun.registered("staker3@example.com", PASSWORD);
        run.exchange.deposit("staker3@example.com", "PT", "500");
        run.exchange.soulPassMinted("staker3@example.com", WALLET);
        run.link("app://web3.main");
        run.await(Web3MainActivity.class);
        run.awaitText("12.50%");
        run.click(R.id.stakeBtn);
        run.awaitText(run.app.getString(R.string.web3_pt_balance) + ": 500.00PT");
        run.type(R.id.stakeAmountEt, "100");
        run.click(R.id.oneYearTv);
        // 365 or 366 days of the 730 that give one vePT per PT, less the part of today gone (the lock ends at midnight)
        run.waitFor("the vePT", () -> run.screenText().matches("(?s).*\\b(49\\.(8[6-9]|9\\d)|50\\.(0\\d|1[0-4])) vePT.*"));
        run.click(R.id.stakeBtn);
        run.awaitText("100.00000000 PT");
        run.click(R.id.stakeBtn);
        run.waitFor("the stake", () -> run.dialog() == null);
        run.awaitText("400.00");
        // right away more is added to it, until its expiry
        run.waitFor("the staked PT", () -> "100.00".equals(run.text(R.id.stakedValueTv)));
        run.click(R.id.addBtn);
        run.type(R.id.stakeAmountEt, "50");
        run.click(R.id.stakeBtn);
        run.awaitText("50.00000000 PT");
        run.click(R.id.stakeBtn);
        run.waitFor("the stake added", () -> run.dialog() == null && "150.00".equals(run.text(R.id.stakedValueTv)));

        run.click(R.id.historyLayout);
        StakeHistoryView stakes = MarketJobsTest.all(run.await(StakeHistoryActivity.class).getWindow().getDecorView(), StakeHistoryView.class).get(0);
        run.awaitRow(stakes.recyclerView, "+100");
        // the user's stakes are manual ones; the type filter keeps just the kind chosen (none auto-staked)
        assertTrue(run.rows(stakes.recyclerView).contains(run.app.getString(R.string.web3_manual_stake)));
        run.click(stakes.menuView.getTv());
        ((ListView) stakes.popView.findViewById(R.id.list_view)).performItemClick(null, 2, 2);
        run.waitFor("no auto stakes", () -> stakes.emptyView.getVisibility() == View.VISIBLE);

        // a year on the lock has run out: the rewards earned are claimed and the PT withdrawn from the dashboard
        // (once the dashboard's own checks after the stake have their answers, none from before the year stands over it)
        run.awaitAnswers("the dashboard's checks");
        run.exchange.stakingDaysPass(367);
        run.back();
        run.waitFor("the stake unlocked", () -> run.view(R.id.withdrawBtn).isShown() && run.view(R.id.claimBtn).isEnabled());
        run.click(R.id.claimBtn);
        String reward = new BigDecimal(run.text(R.id.tv_msg).replaceAll(".* ", "")).stripTrailingZeros().toPlainString();
        run.click(R.id.btn_right);
        run.waitFor("the rewards claimed", () -> "0.00".equals(run.text(R.id.unclaimedYieldTv)));
        run.click(R.id.withdrawBtn);
        run.click(R.id.btn_right);
        run.waitFor("the PT withdrawn", () -> "0.00".equals(run.text(R.id.stakedValueTv)));
        run.click(R.id.historyLayout);
        run.await(StakeHistoryActivity.class);
        run.clickText(run.app.getString(R.string.web3_yield));
        run.awaitRow(MarketJobsTest.all(run.current().getWindow().getDecorView(), YieldHistoryView.class).get(0).recyclerView, "+" + reward);
        run.clickText(run.app.getString(R.string.withdrawTitle));
        run.awaitRow(MarketJobsTest.all(run.current().getWindow().getDecorView(), WithdrawHistoryView.class).get(0).recyclerView, "+150");
    }

    /** Trading rewards the exchange grants vest monthly; the plan lists each part by its date. */
    @Test
    public void grantedRewardsVestByThePlansDates() {
        AppRun run = AppRun.registered("vester@example.com", PASSWORD);
        LocalDate granted = LocalDate.now(ZoneOffset.UTC);
        run.exchange.tradingRewardVests("vester@example.com", "PT", "120", 4);
        run.link("app://web3.main");
        run.await(Web3MainActivity.class);
        run.waitFor("the PT still vesting", () -> "90.00".equals(run.text(R.id.vestingPtValueTv)));
        run.click(R.id.historyLayout);
        run.await(StakeHistoryActivity.class);
        run.clickText(run.app.getString(R.string.web3_vesting));
        VestingHistoryView plans = MarketJobsTest.all(run.current().getWindow().getDecorView(), VestingHistoryView.class).get(0);
        run.awaitRow(plans.recyclerView, "120 PT");
        assertTrue(run.rows(plans.recyclerView).contains("90 PT"));
        run.clickInRow(plans.recyclerView, "120 PT", R.id.totalAmountLayout);
        run.await(VestingPlanActivity.class);
        // the second part is due 30 days after the grant (UTC): the grant's day, or the next if a midnight passed since
        run.waitFor("the second part's date", () -> run.rows(run.view(R.id.recyclerView)).contains(granted.plusDays(30).toString())
                || run.rows(run.view(R.id.recyclerView)).contains(LocalDate.now(ZoneOffset.UTC).plusDays(30).toString()));
        String rows = run.rows(run.view(R.id.recyclerView));
        assertEquals(1, rows.split(run.app.getString(R.string.web3_vested) + "\\b", -1).length - 1);
        assertEquals(3, rows.split(run.app.getString(R.string.web3_to_be_distributed), -1).length - 1);
        assertEquals(4, rows.split("30 PT", -1).length - 1);
    }

    /** The wallet's chains stand side by side above the tab's list, and Polygon is picked by finger. */
    private static void pickPolygon(AppRun run, View tab, RecyclerView list, String holding) {
        RecyclerView chains = tab.findViewById(R.id.chain_recycler_view);
        View ethereum = chains.getChildAt(0), polygon = chains.getChildAt(1);
        assertTrue("Polygon beside Ethereum", polygon != null && ethereum.getRight() <= polygon.getLeft() && polygon.getRight() <= chains.getWidth());
        assertTrue("the chains head the list", MarketJobsTest.above(chains, list));
        run.clickText(chains, "Polygon");
        run.waitFor("Polygon's " + holding, () -> AppRun.textOf(list).contains(holding));
    }

    /** The page's script posts a message to the app's bridge, as it does when its user taps. */
    private static void page(AppRun run, String message) throws Exception {
        WebView web = EarnJobsTest.webView(run.current().getWindow().getDecorView());
        Object bridge = shadowOf(web).getJavascriptInterface("Bridge");
        Method post = bridge.getClass().getDeclaredMethod("postMessage", String.class);
        post.setAccessible(true);
        post.invoke(bridge, "JSON:" + message);
        run.settle();
    }

    /** Waits for the app's answer to the page (a call of the page's callback) that holds the given text. */
    private static String answer(AppRun run, String callback, String text) {
        WebView web = EarnJobsTest.webView(run.current().getWindow().getDecorView());
        run.waitFor("the page's " + callback, () -> {
            String js = shadowOf(web).getLastEvaluatedJavascript();
            return js != null && js.startsWith(callback + "(") && js.contains(text);
        });
        return shadowOf(web).getLastEvaluatedJavascript();
    }
}
