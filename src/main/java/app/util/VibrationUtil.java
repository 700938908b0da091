package app.util;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import app.context.AppGlobals;
import app.setting.SoundVibrationSettings;

/**
 * Short haptic ticks and alert patterns, off while the user's vibration setting is off.
 */
public class VibrationUtil {
    private static volatile Boolean vibrateEnable;

    private static Vibrator vibrator() {
        Context context = AppGlobals.getAppContext();
        return context == null ? null : (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    private static boolean isEnabled() {
        if (vibrateEnable == null) {
            vibrateEnable = SoundVibrationSettings.isVibrateEnable();
        }
        return vibrateEnable;
    }

    public static void setVibrateEnable(boolean enable) {
        vibrateEnable = enable;
        if (!enable) {
            cancelVib();
        }
    }

    /** A short tick, e.g. when a value steps up or down. */
    public static void tick() {
        Vibrator vibrator = vibrator();
        if (!isEnabled() || vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
        } else {
            vibrator.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    /**
     * Plays the pattern once: off and on durations in milliseconds, starting with a delay.
     */
    public static void waveVibrate(long[] pattern) {
        Vibrator vibrator = vibrator();
        if (!isEnabled() || vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
    }

    public static void cancelVib() {
        Vibrator vibrator = vibrator();
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
