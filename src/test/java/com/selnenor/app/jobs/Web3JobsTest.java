package com.selnenor.app.jobs;

import com.selnenor.app.ui.main.tabwallet.web3.Web3MainActivity;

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

    @Test
    public void hub() {
        AppRun run = AppRun.registered("web3@example.com", "Abcdefg1!");
        run.link("app://web3.main");
        run.await(Web3MainActivity.class);
        run.pass(2000);
        EarnJobsTest.dump(run, "W3");
        run.link("app://soul_pass");
        run.pass(2000);
        EarnJobsTest.dump(run, "W3-SOUL");
        LendingJobsTest.tree(run.current().getWindow().getDecorView(), "");
    }
}
