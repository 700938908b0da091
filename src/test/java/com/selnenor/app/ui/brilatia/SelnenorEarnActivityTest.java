package com.selnenor.app.ui.brilatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selnenor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Earn: the earn home as the wallet's earn entry opens it (a plain intent), with its four product
 * tabs (all products, savings, on-chain earn, BTC vault); picking a tab shows its page.
 */
@RunWith(RobolectricTestRunner.class)
public class SelnenorEarnActivityTest {

    @Test
    public void earnHomeShowsItsProductTabsAndATapSwitchesThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelnenorEarnActivity.class);
        SelnenorEarnActivity activity = Robolectric.buildActivity(SelnenorEarnActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager2 pager = activity.findViewById(R.id.viewpager);
        assertTrue(tabs.isShown());
        assertTrue(activity.findViewById(R.id.edtSearch).isShown());
        assertEquals(4, tabs.getTabCount());
        assertEquals(0, pager.getCurrentItem());

        tabs.getTabAt(3).select();
        ShadowLooper.idleMainLooper();
        assertEquals(3, pager.getCurrentItem());
    }
}
