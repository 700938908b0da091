/*
 * Opens FloatWindowSettingActivity from a plain explicit intent and then works on its fields
 * directly: the switch preference, the function container and the pairs adapter. The tests call
 * updateFunctionContainer and addPair themselves, so they check what those methods do without
 * going through click handling.
 */
package com.selnenor.app.ui.floatwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.selnenor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Market float window settings: the screen as the price-alert settings open it (a plain intent).
 * While the float window is off its options are dimmed and locked; a pair added twice is listed
 * once.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowSettingActivityTest {

    private FloatWindowSettingActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FloatWindowSettingActivity.class);
        return Robolectric.buildActivity(FloatWindowSettingActivity.class, intent).setup().get();
    }

    @Test
    public void optionsAreLockedWhileTheFloatWindowIsOff() {
        FloatWindowSettingActivity activity = open();

        assertTrue(activity.findViewById(R.id.pref_float_window_display).isShown());
        assertTrue(activity.findViewById(R.id.dragListView).isShown());
        // The switch is turned off directly, and updateFunctionContainer is then called by hand to
        // apply that state.
        activity.floatSwitchPref.getSwitch().setChecked(false);
        activity.updateFunctionContainer();
        // The off state means an alpha of 0.6, within 0.001, and the intercepting flag set, which
        // is what locks the options.
        assertEquals(0.6f, activity.functionContainer.getAlpha(), 0.001f);
        assertTrue(activity.functionContainer.intercepting);
    }

    @Test
    public void aPairAddedTwiceIsListedOnce() {
        FloatWindowSettingActivity activity = open();

        // The same symbol twice: the second add must not make a second row. Because the list then
        // holds one row, the empty view must be gone.
        activity.addPair("BTCUSDT");
        activity.addPair("BTCUSDT");

        assertEquals(1, activity.pairsAdapter.getItemList().size());
        assertEquals("BTCUSDT", activity.pairsAdapter.getItemList().get(0).symbol);
        assertEquals(View.GONE, activity.emptyView.getVisibility());
    }
}
