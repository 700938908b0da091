/*
 * Plays haptic feedback through one VibrationPlayer, created on first use and held in a static
 * field. Static entry points map named feedback kinds to effect type codes. tick and heavyClick go
 * through vibrate, which does nothing unless setVibrateEnable(true) was called, while vibrateLong,
 * waveVibrate and cancelVib skip that switch. The player throttles single effects and waveforms
 * with one shared timestamp, picks the platform call by API level and catches any exception from
 * the vibrator.
 */
package app.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;

import app.context.AppGlobals;

/**
 * 触感反馈 API
 */
public class ArbitrageApi {

    /** 长震动 */
    public static final int EFFECT_TYPE_LONG_VIB = 4;
    /** 点击反馈 */
    public static final int EFFECT_TYPE_CLICK = 1;
    /** Tick 反馈 */
    public static final int EFFECT_TYPE_TICK = 2;
    /** 重点击反馈 */
    public static final int EFFECT_TYPE_HEAVY_CLICK = 3;

    /**
     * False by default, so gated feedback stays off until setVibrateEnable(true) is called.
     */
    public static boolean vibrateEnable;

    public static VibrationPlayer player;

    public static class VibrationPlayer {
        public final Vibrator vibrator;
        /**
         * Shared by playEffect and playWave, so a waveform started within 50 ms of a click is
         * dropped, and the reverse.
         */
        public long lastVibrateTime;

        public VibrationPlayer() {
            vibrator = (Vibrator) AppGlobals.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
        }

        public void playEffect(int effectType) {
            // 50ms 内的重复触发直接忽略
            if (SystemClock.elapsedRealtime() - lastVibrateTime < 50L) return;
            // The timestamp is stored before the attempt, so a call that throws still blocks
            // further calls for the next 50 ms.
            lastVibrateTime = SystemClock.elapsedRealtime();
            try {
                if (BuildInfo.AT_LEAST_26) {
                    playPredefined(effectType);
                } else {
                    vibrateLegacy(effectType);
                }
            } catch (Exception e) {
                // ignore vibration failure
            }
        }

        public final void vibrateLegacy(int effectType) {
            // Only the long type gets 10000 ms. Click, tick, heavy click and unknown codes all get
            // 50 ms.
            if (effectType == EFFECT_TYPE_LONG_VIB) {
                vibrator.vibrate(10000L);
            } else {
                vibrator.vibrate(50L);
            }
        }

        public final void playPredefined(int effectType) {
            VibrationEffect effect;
            // Predefined effects need API 29. Below that, the long type plays a 10 s one-shot and
            // every other type plays a 50 ms one-shot.
            if (BuildInfo.AT_LEAST_29) {
                if (effectType == EFFECT_TYPE_TICK) {
                    effect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK);
                } else if (effectType == EFFECT_TYPE_HEAVY_CLICK) {
                    effect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK);
                } else if (effectType == EFFECT_TYPE_LONG_VIB) {
                    effect = VibrationEffect.createOneShot(10000L, VibrationEffect.DEFAULT_AMPLITUDE);
                } else {
                    // EFFECT_TYPE_CLICK and any unrecognized code end up here.
                    effect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);
                }
            } else {
                if (effectType == EFFECT_TYPE_LONG_VIB) {
                    effect = VibrationEffect.createOneShot(10000L, VibrationEffect.DEFAULT_AMPLITUDE);
                } else {
                    effect = VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE);
                }
            }
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build();
            vibrator.vibrate(effect, attributes);
        }

        public void playWave(long[] pattern) {
            if (SystemClock.elapsedRealtime() - lastVibrateTime < 50L) return;
            lastVibrateTime = SystemClock.elapsedRealtime();
            try {
                if (BuildInfo.AT_LEAST_26) {
                    playWaveform(pattern);
                } else {
                    vibratePatternLegacy(pattern);
                }
            } catch (Exception e) {
                // ignore
            }
        }

        public final void vibratePatternLegacy(long[] pattern) {
            // A repeat index of -1 plays the pattern once. In the platform's format, the array
            // alternates off and on durations in ms, starting with an initial delay.
            vibrator.vibrate(pattern, -1);
        }

        public final void playWaveform(long[] pattern) {
            VibrationEffect effect = VibrationEffect.createWaveform(pattern, -1);
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build();
            vibrator.vibrate(effect, attributes);
        }

        public void cancel() {
            // Guards against getSystemService having returned null for the vibrator.
            if (vibrator == null) return;
            vibrator.cancel();
        }
    }

    public static void vibrate(int effectType) {
        if (!vibrateEnable) return;
        // The player is built on the first call and reused afterwards, so its vibrator and
        // throttle timestamp persist across calls.
        if (player == null) player = new VibrationPlayer();
        player.playEffect(effectType);
    }

    /**
     * Unlike vibrate, this does not check vibrateEnable, so longVib plays even when feedback is
     * turned off.
     */
    public static void vibrateLong() {
        if (player == null) player = new VibrationPlayer();
        player.playEffect(EFFECT_TYPE_LONG_VIB);
    }

    public static void setVibrateEnable(boolean enable) {
        vibrateEnable = enable;
    }

    /** Tick 触感 */
    public static void tick() {
        vibrate(EFFECT_TYPE_TICK);
    }

    /** 重点击触感 */
    public static void heavyClick() {
        vibrate(EFFECT_TYPE_HEAVY_CLICK);
    }

    /** 单次强震动 */
    public static void longVib() {
        vibrateLong();
    }

    /** 自定义波形：pattern 为 ms 时间数组 */
    public static void waveVibrate(long[] pattern) {
        if (player == null) player = new VibrationPlayer();
        player.playWave(pattern);
    }

    public static void cancelVib() {
        // Even cancel creates the player if none exists, then stops any ongoing vibration.
        if (player == null) player = new VibrationPlayer();
        player.cancel();
    }
}
