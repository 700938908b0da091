package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabwallet.web3.Web3DetailActivity;
import com.selnenor.app.ui.main.tabwallet.web3.Web3MainActivity;
import com.selnenor.app.ui.main.tabwallet.web3.history.StakeHistoryActivity;
import com.selnenor.app.ui.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The web3 jobs from the program's start against the exchange stand-in: the web3 hub, the soul
 * pass and its badges, and PT staking.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class Web3JobsTest {

    private static final String PASSWORD = "Abcdefg1!";
    private static final String WALLET = "0x3f5CE5FBFe3E9af3971dD833D26bA9b5C936f0bE";

    @Test
    public void hubShowsStakingBadgesProtocolsWalletAndHistory() {
        AppRun run = AppRun.registered("web3@example.com", PASSWORD);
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

        run.clickText("Web3 on going");
        run.awaitText("Earn Week");
        assertTrue(run.screenText().contains("Subscribe to any savings product during Earn Week"));
        run.click(R.id.confirmBtn);
        run.await(WebViewActivity.class);
        assertEquals(run.exchange.url("/h5/campaign/earn-week"), EarnJobsTest.loadedUrl(run));
        run.back();

        run.clickText("Web3 protocols");
        run.awaitText("Connect wallet");
        run.click(R.id.historyLayout);
        run.await(StakeHistoryActivity.class);
        run.awaitText("Web3 vesting");
    }

    @Test
    public void soulPassMintDetailAndRevoke() {
        AppRun run = AppRun.registered("soul@example.com", PASSWORD);
        run.exchange.identityVerified("soul@example.com");
        run.exchange.deposit("soul@example.com", "PT", "500");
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

}
