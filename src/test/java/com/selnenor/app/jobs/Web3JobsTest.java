package com.selnenor.app.jobs;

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
 * The web3 jobs from the program's start against the exchange stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class Web3JobsTest {

    private static final String PASSWORD = "Abcdefg1!";

    @Test
    public void hub() {
        AppRun run = AppRun.registered("web3@example.com", PASSWORD);
        run.link("app://web3.main");
        run.await(Web3MainActivity.class);
        run.awaitText("12.50%");
        EarnJobsTest.dump(run, "W1");
        run.clickText("Web3 soul pass");
        run.clickText("Web3 on going");
        run.pass(500);
        EarnJobsTest.dump(run, "W1-SBT");
        run.click(R.id.confirmBtn);
        run.await(WebViewActivity.class);
        System.out.println("W1 URL " + EarnJobsTest.loadedUrl(run));
        run.back();
        run.clickText("Web3 protocols");
        run.pass(500);
        EarnJobsTest.dump(run, "W1-PROTOCOLS");
        run.clickText("Wallet Wallet");
        run.pass(500);
        EarnJobsTest.dump(run, "W1-WALLET");
        run.click(R.id.historyLayout);
        run.await(StakeHistoryActivity.class);
        run.pass(500);
        EarnJobsTest.dump(run, "W1-HISTORY");
    }

    @Test
    public void soulPassAndStaking() {
        AppRun run = AppRun.registered("soul@example.com", PASSWORD);
        run.exchange.identityVerified("soul@example.com");
        run.exchange.deposit("soul@example.com", "PT", "500");
        run.link("app://soul_pass");
        run.await(Web3MainActivity.class);
        run.pass(1000);
        run.click(R.id.mintBtn);
        run.await(WebViewActivity.class);
        System.out.println("W3 URL " + EarnJobsTest.loadedUrl(run));
        run.exchange.soulPassMinted("soul@example.com", "0x3f5CE5FBFe3E9af3971dD833D26bA9b5C936f0bE");
        run.back();
        run.await(Web3MainActivity.class);
        run.awaitText("0x3f****f0bE");
        run.clickText("Web3 pt staking");
        run.pass(500);
        EarnJobsTest.dump(run, "W4-DASH");
        run.click(R.id.stakeBtn);
        run.pass(500);
        EarnJobsTest.dump(run, "W4-STAKE");
        run.type(R.id.stakeAmountEt, "100");
        run.click(R.id.oneYearTv);
        EarnJobsTest.dump(run, "W4-TYPED");
        run.click(R.id.stakeBtn);
        run.pass(500);
        EarnJobsTest.dump(run, "W4-CONFIRM");
        run.click(R.id.stakeBtn);
        run.pass(1000);
        EarnJobsTest.dump(run, "W4-STAKED");
        run.click(R.id.historyLayout);
        run.await(StakeHistoryActivity.class);
        run.pass(500);
        EarnJobsTest.dump(run, "W4-HISTORY");
        LendingJobsTest.tree(run.current().getWindow().getDecorView(), "");
        run.back();
        run.clickText("Web3 soul pass");
        run.click(R.id.metaDataLayout);
        run.await(Web3DetailActivity.class);
        run.awaitText("Selnenor Soul Pass");
        run.clickText("Revoke");
        run.click(R.id.confirmBtn);
        run.pass(1000);
        EarnJobsTest.dump(run, "W3-REVOKED");
    }
}
