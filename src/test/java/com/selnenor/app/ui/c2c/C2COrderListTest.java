package com.selnenor.app.ui.c2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.selnenor.app.R;
import com.selnenor.app.message.router.DeepLinkRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * C2C orders: the C2C screen opens on the tab its link names, its history entry opens the order
 * list, and the order list marks exactly the selected status page as the visible one.
 */
@RunWith(RobolectricTestRunner.class)
public class C2COrderListTest {

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void p2pLinkOpensTheC2cScreenOnItsP2pTab() {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DeepLinkRouter.dispatchLink(host, "selnenor://p2p_history");
        C2CActivity c2c = open(shadowOf(host).getNextStartedActivity(), C2CActivity.class);

        assertEquals(1, c2c.viewPager.getCurrentItem());
        assertTrue(c2c.findViewById(R.id.c2cTabLayout).isShown());
        assertTrue(c2c.historyEntry.isShown());
    }

    @Test
    public void historyEntryOpensTheOrderListOnItsFirstStatusPage() {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        C2CActivity.start(host);
        C2CActivity c2c = open(shadowOf(host).getNextStartedActivity(), C2CActivity.class);

        c2c.historyEntry.performClick();
        ExpressHistoryActivity orders = open(shadowOf(c2c).getNextStartedActivity(), ExpressHistoryActivity.class);

        ViewPager pager = orders.findViewById(R.id.viewpager);
        assertEquals(3, orders.pages.size());
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(orders.findViewById(R.id.express_history_tabLayout).isShown());
        assertSame(orders.pages.get(0), orders.expressPage);

        pager.setCurrentItem(2);

        assertSame(orders.pages.get(2), orders.expressPage);
    }
}
