package com.selnenor.app.message.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.selnenor.app.manager.user.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Deep links as a push hands them over: the page type and value become an app:// link that the
 * router turns into its screen, and the sub-account rule sends strategy pages to the main tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkRouterTest {

    @After
    public void tearDown() {
        UserManager.getInstance().getUserInfo().parentId = 0;
    }

    @Test
    public void pushPageOpensContractChartForItsSymbol() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        LinkRouter.jumpPushPage(activity, "contract.chart", "BTCUSD");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.selnenor.app.ui.main.kline.ContractKLineActivity", started.getComponent().getClassName());
        assertEquals("BTCUSD", started.getStringExtra("symbol"));
    }

    @Test
    public void subAccountIsSentToMainTabsInsteadOfStrategyPage() {
        UserManager.getInstance().getUserInfo().parentId = 42;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        DeepLinkRouter.dispatchLink(activity, "app://strategy.main");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.selnenor.app.ui.main.MainTabActivity", started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("pageIndex", -1));
    }
}
