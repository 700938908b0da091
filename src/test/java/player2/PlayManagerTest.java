package player2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.context.AppGlobals;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The video player manager as the player view drives it: one ExoPlayer shared between the card in
 * a list and the full-screen page, and held back on mobile data until the user agrees.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayManagerTest {

    /** An app asset (missing here), so nothing is fetched from a network. */
    private static final String VIDEO = "asset:///intro.mp4";

    private PlayManager manager;

    /** A player view: keeps the player that the manager hands it. */
    private static final class Host implements PlayerHost {
        ExoPlayer player;
        final Player.Listener listener = new Player.Listener() { };

        @Override
        public Player.Listener getPlayerListener() {
            return listener;
        }

        @Override
        public void setPlayer(ExoPlayer player) {
            this.player = player;
        }
    }

    @Before
    public void setUp() {
        // What the app's start does: the application context that AppGlobals hands out.
        AppGlobals.application = RuntimeEnvironment.getApplication();
        PlayManager.instance = null;
        manager = PlayManager.getInstance();
    }

    @After
    public void tearDown() {
        if (manager.player != null) {
            manager.player.release();
        }
        manager.cache.release();
        PlayManager.instance = null;
    }

    private void activeNetwork(int transport) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        assertNotNull(network);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(network, caps);
    }

    @Test
    public void cardHandsThePlayerToFullScreenAndReleasesItWhenBothLetGo() {
        activeNetwork(NetworkCapabilities.TRANSPORT_WIFI);
        Host card = new Host();
        Host fullScreen = new Host();

        manager.preparePlayerOnCard(card, VIDEO);
        ExoPlayer player = manager.player;
        assertSame(player, card.player);
        // On wifi the card prepares at once but waits for startPlay.
        assertEquals(Player.STATE_BUFFERING, player.getPlaybackState());
        assertFalse(manager.isPlaying());

        manager.preparePlayerOnFullScreen(fullScreen);
        assertNull(card.player);
        assertSame(player, fullScreen.player);
        assertTrue(manager.isPlaying());

        // Leaving full screen pauses; the card still holds the player, so it stays alive.
        manager.releasePlayer(fullScreen);
        assertNull(fullScreen.player);
        assertFalse(player.getPlayWhenReady());
        assertSame(player, manager.player);

        manager.resumePlayerOnCard(card);
        assertSame(player, card.player);

        manager.releasePlayer(card);
        assertNull(card.player);
        assertNull(manager.player);
    }

    @Test
    public void onMobileDataTheCardWaitsUntilTheUserAgrees() {
        activeNetwork(NetworkCapabilities.TRANSPORT_CELLULAR);
        Host card = new Host();

        manager.preparePlayerOnCard(card, VIDEO);
        assertEquals(Player.STATE_IDLE, manager.player.getPlaybackState());
        assertTrue(manager.needRemindMobileNet());

        manager.confirmPlayOnMobile(card);
        assertEquals(Player.STATE_BUFFERING, manager.player.getPlaybackState());
        assertTrue(manager.isPlaying());
        assertFalse(manager.needRemindMobileNet());

        // Once agreed, the next card prepares on mobile data without asking again.
        Host next = new Host();
        ExoPlayer first = manager.player;
        manager.preparePlayerOnCard(next, VIDEO);
        assertNotSame(first, manager.player);
        assertEquals(Player.STATE_BUFFERING, manager.player.getPlaybackState());
    }

    @Test
    public void onlyTheCardThatMadeThePlayerCanTakeItBack() {
        activeNetwork(NetworkCapabilities.TRANSPORT_WIFI);
        Host card = new Host();
        Host fullScreen = new Host();
        Host otherCard = new Host();
        manager.preparePlayerOnCard(card, VIDEO);
        manager.preparePlayerOnFullScreen(fullScreen);

        manager.resumePlayerOnCard(otherCard);
        assertNull(otherCard.player);
        assertSame(manager.player, fullScreen.player);
        assertTrue(manager.isPlaying());
    }
}
