package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.selnenor.android.runtime.sp.PreferenceCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Settings written through PreferencesHelper land in the app settings file and are read back by a
 * fresh store, as after a restart; a key never written gives the caller's default.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesHelperTest {

    @Test
    public void settingsPersistInTheAppSettingsFile() {
        PreferencesHelper.saveLong("update_dialog_show_time", 1700000000000L);
        PreferencesHelper.putBoolean("is_first_entry", true);
        PreferencesHelper.saveString("impactClickId", "abc");

        PreferenceCache.clearAllCache();

        assertEquals(1700000000000L, PreferencesHelper.getLong("update_dialog_show_time", 0L));
        assertTrue(PreferencesHelper.getBoolean("is_first_entry", false));
        assertEquals("abc", RuntimeEnvironment.getApplication()
                .getSharedPreferences(PreferenceCache.APP_SETTINGS, Context.MODE_PRIVATE)
                .getString("impactClickId", null));
        assertFalse(PreferencesHelper.getBoolean("never_written", false));
        assertEquals(7, PreferencesHelper.getInt("never_written", 7));
    }
}
