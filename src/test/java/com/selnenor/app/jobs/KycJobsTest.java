package com.selnenor.app.jobs;

import com.selnenor.app.R;
import com.selnenor.app.ui.kyc.AdvanceKycInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The identity check (KYC) jobs from the program's start against the exchange stand-in. */
@RunWith(RobolectricTestRunner.class)
public class KycJobsTest {

    @Test
    public void kycPageShowsTheLevelTheExchangeHolds() {
        AppRun run = AppRun.registered("kyc@example.com", "Abcdefg1!");
        run.link("app://kyc_page");
        run.await(AdvanceKycInfoActivity.class);
        run.shown(R.id.btnVerify);

        run.exchange.identityVerified("kyc@example.com");
        run.back();
        run.link("app://kyc_page");
        run.awaitText(run.app.getString(R.string.InformationVerified));
    }
}
