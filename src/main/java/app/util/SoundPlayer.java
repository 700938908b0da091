/*
 * Plays a raw sound resource one or more times through one shared MediaPlayer slot. getInstance
 * creates the single instance lazily, with double-checked locking on the volatile field. play
 * first stops and releases the player already in the slot, then creates a new one. The new player
 * counts its repeats in its completion listener and releases itself after the last one.
 */
package app.util;

import android.content.Context;
import android.media.MediaPlayer;

import app.context.AppGlobals;

/**
 * Plays one short raw sound at a time; a new sound stops the one playing.
 */
public class SoundPlayer {
    private static volatile SoundPlayer instance;
    private MediaPlayer player;

    public static SoundPlayer getInstance() {
        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) {
                    instance = new SoundPlayer();
                }
            }
        }
        return instance;
    }

    public void play(int rawResId) {
        play(rawResId, 1);
    }

    /**
     * Plays the sound [times] times in a row.
     */
    public synchronized void play(int rawResId, int times) {
        stop();
        Context context = AppGlobals.getAppContext();
        if (context == null || times <= 0) {
            return;
        }
        MediaPlayer mediaPlayer;
        try {
            mediaPlayer = MediaPlayer.create(context, rawResId);
        } catch (RuntimeException e) {
            return;
        }
        if (mediaPlayer == null) {
            return;
        }
        // Counts the repeats still owed after this first start; it is an array so that the lambda
        // can change it. E.g. times 3 leaves 2, so the sound plays three times before it is
        // released.
        final int[] left = {times - 1};
        mediaPlayer.setOnCompletionListener(mp -> {
            if (left[0] > 0) {
                left[0]--;
                mp.seekTo(0);
                mp.start();
            } else {
                release(mp);
            }
        });
        player = mediaPlayer;
        mediaPlayer.start();
    }

    public synchronized void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // already stopped or never prepared
            }
            player.release();
            player = null;
        }
    }

    private synchronized void release(MediaPlayer mp) {
        mp.release();
        // Clears the slot only when no later play has already put a new player there.
        if (player == mp) {
            player = null;
        }
    }
}
