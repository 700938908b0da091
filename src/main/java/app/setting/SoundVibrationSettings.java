/*
 * Persists the vibration and sound switches and pushes each new value to its runtime holder:
 * VibrationUtil for vibration and TradeConfig.IS_SOUND_ENABLE for sound. Vibration defaults to on
 * and sound to off.
 */
package app.setting;

import app.config.TradeConfig;
import app.util.VibrationUtil;
import com.selnenor.android.runtime.sp.PreferenceCache;

/**
 * 声音和震动设置
 */
public class SoundVibrationSettings {
    public static boolean isVibrateEnable() {
        return PreferenceCache.get("selnenor_app_settings").getBoolean("vibrate_enable", true);
    }

    public static void setVibrateEnable(boolean isVibrate) {
        PreferenceCache.get("selnenor_app_settings").saveBoolean("vibrate_enable", isVibrate);
        // Keeps the live vibration state in step with the saved value.
        VibrationUtil.setVibrateEnable(isVibrate);
    }

    public static boolean isSoundEnable() {
        return PreferenceCache.get("selnenor_app_settings").getBoolean("vibrate_sound", false);
    }

    public static void setSoundEnable(boolean isSound) {
        // The static flag is updated before saving, so current code sees the change without
        // reading preferences.
        TradeConfig.IS_SOUND_ENABLE = isSound;
        PreferenceCache.get("selnenor_app_settings").saveBoolean("vibrate_sound", isSound);
    }

}
