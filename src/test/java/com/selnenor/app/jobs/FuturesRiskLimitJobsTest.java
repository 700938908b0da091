package com.selnenor.app.jobs;

import static com.selnenor.app.jobs.FuturesJobsTest.futures;
import static com.selnenor.app.jobs.FuturesJobsTest.leverage;
import static com.selnenor.app.jobs.FuturesJobsTest.market;
import static com.selnenor.app.jobs.FuturesJobsTest.marketLong;
import static com.selnenor.app.jobs.FuturesJobsTest.menu;
import static com.selnenor.app.jobs.FuturesJobsTest.page;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.MainTabActivity;
import com.selnenor.app.ui.trade.contract.ContractRiskLimitActivity;
import com.selnenor.app.ui.trade.contract.setting.ContractPairSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Contract #7's risk limit, in a process of its own as a new install (FuturesJobsTest's helpers). */
@RunWith(RobolectricTestRunner.class)
public class FuturesRiskLimitJobsTest {

    @Test
    public void riskLimitChosenOnThePairSettingsIsKeptAndLetsTheNextOrderGrow() {
        AppRun run = futures();
        leverage(run, "20");
        market(run, "10,000.0000 USDT");
        // 2 x 62,510 is past the first tier's 100,000 USDT
        marketLong(run, "2");
        run.awaitToast("11005");

        menu(run, R.string.trade_pair_settings);
        run.await(ContractPairSettingActivity.class);
        run.click(R.id.pref_risk_limit);
        run.await(ContractRiskLimitActivity.class);
        ListView tiers = run.view(R.id.list_risk_limit);
        run.waitFor("the tiers", () -> tiers.getChildCount() == 2);
        assertTrue(AppRun.textOf(tiers.getChildAt(0)).contains("100K USDT") && tiers.getChildAt(0).findViewById(R.id.select_line_item).isShown());
        tiers.performItemClick(tiers.getChildAt(1), 1, 1);
        run.await(ContractPairSettingActivity.class);
        run.back();
        run.await(MainTabActivity.class);
        marketLong(run, "2");
        run.awaitRow(page(run, 0), "6,251.0000");
    }
}
