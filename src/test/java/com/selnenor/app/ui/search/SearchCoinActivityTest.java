/*
 * Gets the launch Intent by letting SearchCoinActivity.start run from a set-up host, checks that
 * the deposit action travels under "key_search_action", then sets up the screen from that Intent.
 * The selected tab is read from its two divider views: the divider of the selected tab is visible
 * and the other is gone.
 */
package com.selnenor.app.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.selnenor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Coin search for a deposit: the screen as the wallet's deposit button opens it
 * (SearchCoinActivity.start with ACTION_DEPOSIT) starts on the crypto tab with the search box;
 * switching to the fiat tab clears the search text.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchCoinActivityTest {

    @Test
    public void depositSearchStartsOnCryptoAndATabSwitchClearsTheQuery() {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SearchCoinActivity.start(host, SearchCoinActivity.ACTION_DEPOSIT);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Reading with a default of -1 makes a missing extra show up as -1 instead of the action.
        assertEquals(SearchCoinActivity.ACTION_DEPOSIT, intent.getIntExtra("key_search_action", -1));
        SearchCoinActivity activity = Robolectric.buildActivity(SearchCoinActivity.class, intent).setup().get();

        EditText search = activity.findViewById(R.id.edt_search);
        assertTrue(search.isShown());
        assertTrue(activity.findViewById(R.id.recycler_view).isShown());
        // Digital divider visible and fiat divider gone is the state that means the crypto tab is
        // selected.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivDigitalDivider).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ivFiatDivider).getVisibility());

        // Text goes in before the tab switch, so the empty text afterwards shows the switch
        // cleared it rather than it never being set.
        search.setText("BTC");
        activity.findViewById(R.id.layoutFiatTitle).performClick();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivFiatDivider).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ivDigitalDivider).getVisibility());
        assertEquals("", search.getText().toString());
    }
}
