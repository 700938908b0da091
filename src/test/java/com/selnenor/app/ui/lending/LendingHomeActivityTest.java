/*
 * Opens LendingHomeActivity from a throwaway host through its companion start methods, startSupply
 * for the supply route and start for the default, and reads the pager index and the history intent
 * each gives. The supply page is pager index 1 and the borrow page is index 0, and the history
 * button passes that same index as key_index. One test keeps an already-built home in its
 * controller to show that a supply start delivered as a new intent moves the page.
 */
package com.selnenor.app.ui.lending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.selnenor.app.R;
import com.selnenor.app.ui.lending.history.LendingHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Crypto lending home: opened on its supply page as LendingHomeActivity.startSupply routes there
 * (after a supply or redeem), and the order history button, which opens the history of the page
 * that is showing.
 */
@RunWith(RobolectricTestRunner.class)
public class LendingHomeActivityTest {

    /**
     * The flag picks the route. Both routes then build the activity from the recorded intent, so
     * its extras reach setup.
     */
    private LendingHomeActivity open(boolean supply) {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        if (supply) {
            LendingHomeActivity.Companion.startSupply(host);
        } else {
            LendingHomeActivity.Companion.start(host);
        }
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(LendingHomeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LendingHomeActivity.class, intent).setup().get();
    }

    @Test
    public void supplyRouteOpensOnTheSupplyPage() {
        LendingHomeActivity activity = open(true);

        assertTrue(activity.findViewById(R.id.lendingTabLayout).isShown());
        assertTrue(activity.findViewById(R.id.ongoingTv).isShown());
        // Index 1 is the supply page, and isBorrowTabSelected agrees by returning false.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertFalse(activity.isBorrowTabSelected());
    }

    @Test
    public void supplyRouteTurnsAnOpenHomeToTheSupplyPage() {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LendingHomeActivity.Companion.start(host);
        ActivityController<LendingHomeActivity> home =
                Robolectric.buildActivity(LendingHomeActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // its CLEAR_TOP | SINGLE_TOP start reaches the home already in the task as a new intent
        LendingHomeActivity.Companion.startSupply(host);
        // The second intent goes to the existing instance instead of a newly built activity, which
        // is how those flags deliver it.
        home.newIntent(shadowOf(host).getNextStartedActivity());

        assertEquals(1, ((ViewPager) home.get().findViewById(R.id.viewPager)).getCurrentItem());
        assertFalse(home.get().isBorrowTabSelected());
    }

    @Test
    public void orderHistoryOpensTheHistoryOfTheShownPage() {
        LendingHomeActivity supply = open(true);
        supply.findViewById(R.id.orderHistoryIv).performClick();
        Intent supplyHistory = shadowOf(supply).getNextStartedActivity();
        assertEquals(LendingHistoryActivity.class.getName(), supplyHistory.getComponent().getClassName());
        // A value of -1 would mean the extra was missing; 1 matches the supply page.
        assertEquals(1, supplyHistory.getIntExtra("key_index", -1));

        // A home opened with the plain start shows the borrow page, index 0, and its history gets
        // that index.
        LendingHomeActivity borrow = open(false);
        borrow.findViewById(R.id.orderHistoryIv).performClick();
        Intent borrowHistory = shadowOf(borrow).getNextStartedActivity();
        assertEquals(LendingHistoryActivity.class.getName(), borrowHistory.getComponent().getClassName());
        assertEquals(0, borrowHistory.getIntExtra("key_index", -1));
    }
}
