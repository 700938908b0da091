/*
 * Plays one of four trade-event sounds (submit, trigger, filled, cancel) through the shared
 * SoundPlayer. Each method returns without playing anything when TradeConfig.IS_SOUND_ENABLE is
 * false.
 */
package com.selnenor.app.manager.trade;

import com.selnenor.app.R;

import app.config.TradeConfig;
import app.util.SoundPlayer;

/**
 * 交易相关声音
 */
public class TradeSoundPlayer {

    public static volatile TradeSoundPlayer instance;

    /**
     * Creates the instance lazily. The volatile field is checked once outside and once inside the
     * class lock, so only one instance is stored.
     */
    public static TradeSoundPlayer getInstance() {
        if (instance == null) {
            synchronized (TradeSoundPlayer.class) {
                if (instance == null) {
                    instance = new TradeSoundPlayer();
                }
            }
        }
        return instance;
    }

    public void onSubmit() {
        if (!TradeConfig.IS_SOUND_ENABLE) {
            return;
        }
        SoundPlayer.getInstance().play(R.raw.submit);
    }

    public void onTrigger() {
        if (!TradeConfig.IS_SOUND_ENABLE) {
            return;
        }
        SoundPlayer.getInstance().play(R.raw.trigger);
    }

    public void onFilled() {
        if (!TradeConfig.IS_SOUND_ENABLE) {
            return;
        }
        SoundPlayer.getInstance().play(R.raw.filled);
    }

    public void onCancel() {
        if (!TradeConfig.IS_SOUND_ENABLE) {
            return;
        }
        SoundPlayer.getInstance().play(R.raw.cancel);
    }


}
