package com.selnenor.app.ui.trade.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.selnenor.app.ui.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Deposit, opened with the Intent that DepositActivity.start builds: the TRY branch that hands over
 * to a web page.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositActivityTest {

    private Intent startIntent(String currency) {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DepositActivity.start(host, currency);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(DepositActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void tryDepositsGoToTheirWebPage() {
        DepositActivity activity = Robolectric.buildActivity(DepositActivity.class, startIntent("TRY")).create().get();

        assertTrue(activity.isFinishing());
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
    }
}
