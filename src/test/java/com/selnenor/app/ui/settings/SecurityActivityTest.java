package com.selnenor.app.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selnenor.app.R;
import com.selnenor.app.manager.user.UserManager;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Security centre: the sub-account switch that hides the anti-phishing code and the withdraw
 * settings.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityActivityTest {

    @After
    public void tearDown() {
        UserManager.getInstance().getUserInfo().parentId = 0;
        UserManager.getInstance().getUserInfo().email = "";
    }

    private SecurityActivity open() {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SecurityActivity.start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(SecurityActivity.class.getName(), intent.getComponent().getClassName());
        SecurityActivity activity = Robolectric.buildActivity(SecurityActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void subAccountHidesAntiPhishingCodeAndWithdrawSettings() {
        UserManager.getInstance().getUserInfo().parentId = 42;
        // A sub-account without an email of its own (none, or its parent's) has the email entry
        // hidden; this one has its own.
        UserManager.getInstance().getUserInfo().email = "user@example.com";
        SecurityActivity activity = open();

        assertEquals(View.GONE, activity.findViewById(R.id.pref_anti_phishing_code).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_withdraw_category).getVisibility());
        assertTrue(activity.findViewById(R.id.pref_email).isShown());
    }
}
