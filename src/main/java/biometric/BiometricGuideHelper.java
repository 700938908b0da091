package biometric;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.selnenor.android.runtime.sp.PreferenceCache;

/**
 * Offers the biometric-login guide screen once per login: the first call after login opens it and
 * marks it shown; logout clears the mark so the next login may offer it again.
 */
public class BiometricGuideHelper {
    public static final String KEY_GUIDE_SHOWN = "key_biometric_guide_shown";

    public static void showBiometricsGuider(AppCompatActivity activity) {
        PreferenceCache prefs = PreferenceCache.get(PreferenceCache.APP_SETTINGS);
        if (activity == null || activity.isFinishing() || prefs.getBoolean(KEY_GUIDE_SHOWN, false)) {
            return;
        }
        prefs.saveBoolean(KEY_GUIDE_SHOWN, true);
        activity.startActivity(new Intent(activity, BiometricGuideActivity.class));
    }

    public static void removeGuideShown() {
        PreferenceCache.get(PreferenceCache.APP_SETTINGS).saveBoolean(KEY_GUIDE_SHOWN, false);
    }
}
