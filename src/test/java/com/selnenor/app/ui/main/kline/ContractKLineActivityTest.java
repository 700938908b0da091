package com.selnenor.app.ui.main.kline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The contract K-line screen as ContractKLineActivity.startActivity opens it for a symbol: the
 * chart is shown for that symbol, and an Intent with no symbol falls back to BTCUSDT.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractKLineActivityTest {

    @Test
    public void opensTheChartForTheGivenSymbol() {
        Activity caller = Robolectric.buildActivity(Activity.class).get();
        ContractKLineActivity.startActivity(caller, "ETHUSDT");
        Intent intent = shadowOf(caller).getNextStartedActivity();

        ContractKLineActivity activity =
                Robolectric.buildActivity(ContractKLineActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("ETHUSDT", activity.mSymbol);
        assertTrue(activity.chartView.isShown());
        assertSame(activity.drawerLayout, activity.chartView.getParent());
    }

    @Test
    public void noSymbolFallsBackToBtcUsdt() {
        Intent bare = new Intent(Intent.ACTION_VIEW);
        ContractKLineActivity activity =
                Robolectric.buildActivity(ContractKLineActivity.class, bare).setup().get();

        assertEquals("BTCUSDT", activity.mSymbol);
    }
}
