/*
 * Prepares the PlayManager singleton's player on a card view, opens SelnenorPlayerActivity from
 * the Intent its start helper records, and follows which view holds that player. Identity is
 * checked with assertSame, because the full screen takes over the same ExoPlayer rather than
 * making a new one.
 */
package com.selnenor.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.exoplayer2.ExoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import player2.PlayManager;

/**
 * The full-screen player: it takes over the player that a card prepared, and leaving it pauses
 * playback and gives the player up while the card still holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class SelnenorPlayerActivityTest {

    @Test
    public void fullScreenTakesOverCardPlayerAndBackGivesItUp() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SelnenorPlayerView card = new SelnenorPlayerView(caller);
        // A loopback address, so nothing real is fetched; only the handover of the player is
        // checked.
        PlayManager.getInstance().preparePlayerOnCard(card, "http://127.0.0.1/video.mp4");
        ExoPlayer player = PlayManager.getInstance().player;
        assertSame(player, card.playerView.getPlayer());

        SelnenorPlayerActivity.start(caller);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertNotNull(started);
        SelnenorPlayerActivity screen = Robolectric.buildActivity(SelnenorPlayerActivity.class, started).setup().get();

        assertSame(player, screen.playerView.playerView.getPlayer());
        // The takeover clears the card's view, so only one view holds the player at a time.
        assertNull(card.playerView.getPlayer());
        assertTrue(player.getPlayWhenReady());

        screen.backButton.performClick();

        assertFalse(player.getPlayWhenReady());
        assertNull(screen.playerView.playerView.getPlayer());
        // After the back button the manager still holds the same player, because the card that
        // made it can still take it back.
        assertSame(player, PlayManager.getInstance().player);
        assertTrue(screen.isFinishing());
    }
}
