package com.selnenor.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.ContractTradeFragment;
import com.selnenor.app.ui.main.tabhome.HomeTabFragment;
import com.selnenor.app.ui.main.tabmarket.MarketFragment;
import com.selnenor.app.ui.main.widget.MainTabFragment;
import com.selnenor.app.ui.main.widget.TabButtonContainer;
import com.selnenor.app.ui.settings.SettingsFragment;

import app.spot.ui.SpotTradeFragment;
import app.wallet.ui.WalletFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The main screen as MainTabActivity.start opens it: five bottom tabs, each button bringing up its
 * own page, and the home page's personal button opening the settings drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    /** The Intent that MainTabActivity.start builds when called from a screen. */
    private static Intent startIntent() {
        Activity caller = Robolectric.buildActivity(Activity.class).get();
        MainTabActivity.start(caller);
        return shadowOf(caller).getNextStartedActivity();
    }

    @Test
    public void fiveTabsAndEachButtonShowsItsPage() {
        MainTabActivity activity =
                Robolectric.buildActivity(MainTabActivity.class, startIntent()).setup().get();
        ShadowLooper.idleMainLooper();
        TabButtonContainer bar = activity.findViewById(R.id.tab_bottom_container);
        assertEquals(5, bar.buttons.size());
        assertTrue(activity.tabPager.getCurrentTabFragment() instanceof HomeTabFragment);

        Class<?>[] pages = {HomeTabFragment.class, MarketFragment.class, ContractTradeFragment.class,
                SpotTradeFragment.class, WalletFragment.class};
        // From the last tab back to the first, so every click changes the tab.
        for (int i = pages.length - 1; i >= 0; i--) {
            bar.buttons.get(i).performClick();
            ShadowLooper.idleMainLooper();
            MainTabFragment page = activity.tabPager.getCurrentTabFragment();
            assertTrue(pages[i].getSimpleName(), pages[i].isInstance(page));
            assertTrue(pages[i].getSimpleName(), page.isVisible());
        }
    }

    @Test
    public void personalButtonOpensTheSettingsDrawer() {
        // Created and resumed but not yet laid out, so the drawer opens without its slide.
        ActivityController<MainTabActivity> controller =
                Robolectric.buildActivity(MainTabActivity.class, startIntent())
                        .create().start().postCreate(null).resume();
        ShadowLooper.idleMainLooper();
        MainTabActivity activity = controller.get();

        View home = activity.tabPager.getCurrentTabFragment().getView();
        home.findViewById(R.id.head_personal).performClick();
        ShadowLooper.idleMainLooper();

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        View settings = activity.findViewById(R.id.id_settings);
        assertTrue(drawer.isDrawerOpen(settings));
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.id_settings);
        assertTrue(shown instanceof SettingsFragment);
        assertTrue(shown.isAdded());
    }
}
