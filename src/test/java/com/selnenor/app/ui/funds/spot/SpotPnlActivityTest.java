/*
 * Starts SpotPnlActivity through its own start method, builds the recorded intent into an activity
 * held by its controller, and checks the tabs, the unit label, and the two pager pages and their
 * titles. The controller is kept so the test can destroy the screen and then confirm the pager
 * still holds the same adapter object.
 */
package com.selnenor.app.ui.funds.spot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selnenor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Spot PnL analysis: the screen as the wallet's PnL entry opens it (SpotPnlActivity.start with no
 * currency), with its asset-analysis and trading-analysis pages under the tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class SpotPnlActivityTest {

    @Test
    public void walletEntryOpensTheAssetAndTradingPages() {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SpotPnlActivity.start(host, "");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(SpotPnlActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept, not just the activity, because destroy is driven through it
        // later.
        ActivityController<SpotPnlActivity> screen = Robolectric.buildActivity(SpotPnlActivity.class, intent).setup();
        SpotPnlActivity activity = screen.get();

        assertTrue(activity.findViewById(R.id.tabLayout).isShown());
        assertTrue(activity.findViewById(R.id.tv_asset_unit).isShown());
        PagerAdapter pages = ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter();
        // Exactly two pages, titled in this order: asset analysis at index 0 and trading analysis
        // at index 1.
        assertEquals(2, pages.getCount());
        assertEquals(activity.getString(R.string.spot_pnl_asset_analysis), pages.getPageTitle(0).toString());
        assertEquals(activity.getString(R.string.spot_pnl_trading_analysis), pages.getPageTitle(1).toString());

        // After destroy the adapter is compared by identity, so teardown must not have given the
        // pager a new or null adapter.
        screen.destroy();
        assertSame(pages, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter());
    }
}
