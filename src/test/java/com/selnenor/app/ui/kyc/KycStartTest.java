/*
 * Each test writes a KYC status into the shared user's summary, opens the screen through
 * KycHelper.gotoKyc or AdvanceKycInfoActivity's own start, and checks the verify button and status
 * layout of the screen built from the recorded intent. The summary lives on the UserManager
 * singleton, so it is replaced before and after every test. This keeps one test's status out of
 * another. The last test also sends the screen it already built a second intent, to check what a
 * reset start changes.
 */
package com.selnenor.app.ui.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selnenor.app.R;
import com.selnenor.app.manager.setting.item.KycSummaryInfo;
import com.selnenor.app.manager.user.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * KYC start: KycHelper.gotoKyc picks the screen from the user's KYC summary, and the advanced
 * verification screen shows the step that the user's KYC state calls for.
 */
@RunWith(RobolectricTestRunner.class)
public class KycStartTest {

    /**
     * The tests assume a fresh KycSummaryInfo already has a non-null advanceKycInfoBo, since they
     * set kycStatus on it without creating it.
     */
    @Before
    @After
    public void freshSummary() {
        UserManager.getInstance().getUserInfo().kycSummaryInfo = new KycSummaryInfo();
    }

    /**
     * Reads through the singleton each time, so it returns whichever object freshSummary last put
     * there.
     */
    private static KycSummaryInfo summary() {
        return UserManager.getInstance().getUserInfo().kycSummaryInfo;
    }

    /**
     * gotoKyc picks the target from the summary; this helper returns whatever intent the host
     * recorded without checking its class.
     */
    private static Intent gotoKyc() {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        KycHelper.INSTANCE.gotoKyc(host);
        return shadowOf(host).getNextStartedActivity();
    }

    private static AdvanceKycInfoActivity openAdvanceKyc() {
        Intent intent = gotoKyc();
        // Tests that use this helper expect their status to send gotoKyc to the advanced screen.
        assertEquals(AdvanceKycInfoActivity.class.getName(), intent.getComponent().getClassName());
        AdvanceKycInfoActivity activity = Robolectric.buildActivity(AdvanceKycInfoActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void kycUnderReviewHidesTheVerifyButton() {
        // A processing status must hide the button and show the status layout.
        summary().advanceKycInfoBo.kycStatus = KycSummaryInfo.STATUS_PROCESSING;
        AdvanceKycInfoActivity activity = openAdvanceKyc();

        assertEquals(View.GONE, activity.findViewById(R.id.btnVerify).getVisibility());
        assertTrue(activity.findViewById(R.id.layoutKycStatus).isShown());
    }

    @Test
    public void failedKycIsOfferedAnotherTry() {
        // An unverified status must show the button, labelled as verify again.
        summary().advanceKycInfoBo.kycStatus = KycSummaryInfo.STATUS_UNVERIFIED;
        AdvanceKycInfoActivity activity = openAdvanceKyc();

        TextView verify = activity.findViewById(R.id.btnVerify);
        assertTrue(verify.isShown());
        assertEquals(activity.getString(R.string.kyc_verify_again), verify.getText().toString());
    }

    @Test
    public void verifiedScreenOpenedAgainToResetOffersVerification() {
        summary().advanceKycInfoBo.kycStatus = KycSummaryInfo.STATUS_VERIFIED;
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Started directly rather than through gotoKyc, and built through a controller so the same
        // instance can take a later intent.
        AdvanceKycInfoActivity.Companion.start(host);
        ActivityController<AdvanceKycInfoActivity> page = Robolectric.buildActivity(AdvanceKycInfoActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        // With a verified status and no reset flag, the button is hidden.
        assertEquals(View.GONE, page.get().findViewById(R.id.btnVerify).getVisibility());

        // the documents are asked for again: the screen on the stack comes back with the reset flag
        AdvanceKycInfoActivity.Companion.start(page.get(), true);
        // Pause, newIntent, resume is how a running activity receives a new intent. The intent is
        // the one the screen recorded when it started itself with true. Idling afterwards lets
        // posted view updates run before the check.
        page.pause().newIntent(shadowOf(page.get()).getNextStartedActivity()).resume();
        ShadowLooper.idleMainLooper();
        assertTrue(page.get().findViewById(R.id.btnVerify).isShown());
    }
}
