/*
 * Checks that MockTradingActivity, opened from the Intent that ActivityLauncher records on a host,
 * does not enter mock mode when changeThemeTime is the current time. The TradeConfig fields it
 * sets are static, so tearDown puts them back after each test.
 */
package com.selnenor.app.ui.mocktrading;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.config.TradeConfig;
import app.navigation.ActivityLauncher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Mock trading: a start right after a theme change (the activity being recreated) finishes at once
 * without entering mock mode.
 */
@RunWith(RobolectricTestRunner.class)
public class MockTradingActivityTest {

    /**
     * TradeConfig's fields outlive a single test, so without this reset a later test in the same
     * process could inherit this test's mock flag or theme-change time.
     */
    @After
    public void tearDown() {
        TradeConfig.setIsInMockTrading(false);
        TradeConfig.ENTERED_MOCK_TRADING = false;
        TradeConfig.changeThemeTime = 0;
    }

    /**
     * Robolectric only records the start that ActivityLauncher makes from the set-up host, so the
     * test builds the activity itself from the returned Intent.
     */
    private Intent route() {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityLauncher.startMockTradingActivity(host);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void startRightAfterAThemeChangeFinishesWithoutMockMode() {
        Intent intent = route();
        // Set after route() and before create(), so the activity is created seeing a theme change
        // from just now.
        TradeConfig.changeThemeTime = System.currentTimeMillis();
        MockTradingActivity activity = Robolectric.buildActivity(MockTradingActivity.class, intent).create().get();

        assertTrue(activity.isFinishing());
        assertFalse(TradeConfig.isInMockTrading());
    }
}
