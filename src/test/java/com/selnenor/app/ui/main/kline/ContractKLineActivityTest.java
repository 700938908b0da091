package com.selnenor.app.ui.main.kline;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The contract K-line screen opened by an Intent with no symbol falls back to BTCUSDT.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractKLineActivityTest {

    @Test
    public void noSymbolFallsBackToBtcUsdt() {
        Intent bare = new Intent(Intent.ACTION_VIEW);
        ContractKLineActivity activity =
                Robolectric.buildActivity(ContractKLineActivity.class, bare).setup().get();

        assertEquals("BTCUSDT", activity.mSymbol);
    }
}
