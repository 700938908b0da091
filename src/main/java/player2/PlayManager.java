/*
 * Keeps one shared ExoPlayer and hands it between two PlayerHost views, a card and a full-screen
 * one, while they stay attached. The constructor builds a 100 MB least-recently-used disk cache
 * once, and every player built later loads media through it. The calls are meant to run in order:
 * preparePlayerOnCard builds a fresh player for a URL and gives it to the card,
 * preparePlayerOnFullScreen moves it to full screen and starts it, resumePlayerOnCard moves it
 * back paused, and releasePlayer detaches one host and frees the player only when neither host
 * remains. On mobile data, loading waits until the mobileNetRemind flag is set, and no method of
 * the class sets it back to false.
 */
package player2;

import android.content.Context;
import android.net.Uri;

import app.context.AppGlobals;
import network.NetworkUtil;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;

import java.io.File;

public class PlayManager {

    /**
     * Set lazily by getInstance. A second construction would open another SimpleCache on the same
     * folder, which SimpleCache rejects, so instances should come only from getInstance.
     */
    public static PlayManager instance;
    public final Context context;
    public final MediaSource.Factory mediaSourceFactory;
    public final SimpleCache cache;
    /**
     * Null until preparePlayerOnCard runs, and null again after releasePlayer frees it;
     * getDuration must only be called while it is set.
     */
    public ExoPlayer player;
    /**
     * Hosts currently holding the player. They are compared by identity in releasePlayer and
     * resumePlayerOnCard to decide which side is detaching.
     */
    public PlayerHost fullScreenListener;
    public PlayerHost cardListener;
    public boolean mobileNetRemind;

    public static PlayManager getInstance() {
        if (instance == null) {
            synchronized (PlayManager.class) {
                if (instance == null) {
                    instance = new PlayManager();
                }
            }
        }
        return instance;
    }

    public PlayManager() {
        this.context = AppGlobals.getAppContext();
        File directory = new File(context.getFilesDir(), "video_player_cache");

        // 100 * 1024 * 1024 = 104,857,600 bytes, which still fits in int arithmetic before
        // widening to long; the evictor drops the least recently used data once the cache grows
        // past this.
        long maxCacheSize = 100 * 1024 * 1024; // 100 MB
        LeastRecentlyUsedCacheEvictor leastRecentlyUsedCacheEvictor = new LeastRecentlyUsedCacheEvictor(maxCacheSize);
        // The nulls and flags give a cache with no database provider and no index key, preferring
        // the file-based index.
        cache = new SimpleCache(directory, leastRecentlyUsedCacheEvictor, null, null, false, true);

        // Initialize the ExoPlayer media source factory
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context, new DefaultHttpDataSource.Factory());

        // Reads are served from the cache first and fetched upstream on a miss.
        // FLAG_IGNORE_CACHE_ON_ERROR makes a cache read error bypass the cache for that request
        // instead of failing playback.
        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                .setUpstreamDataSourceFactory(dataSourceFactory)
                .setCache(cache)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);

        // Progressive sources read single media files rather than adaptive manifests; passing this
        // factory to each ExoPlayer.Builder makes every player share the one cache.
        mediaSourceFactory = new ProgressiveMediaSource.Factory(cacheDataSourceFactory);
    }

    public final Logger2 getLogger() {
        return SelnenorLog.t("PlayManager");
    }

    /**
     * Sets the flag before the null check, so a later preparePlayerOnCard on mobile data prepares
     * at once even when no player exists now; with a player, it loads the media that
     * preparePlayerOnCard left idle and starts it.
     */
    public void confirmPlayOnMobile(PlayerHost playerHost) {
        getLogger().d("confirmPlayOnMobile");
        mobileNetRemind = true;
        if (player == null) return;
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public long getDuration() {
        return player.getDuration();
    }

    public boolean hasMobileNetRemind() {
        return mobileNetRemind;
    }

    /**
     * Reports the play-when-ready request, not the playback state, so it is also true while
     * buffering after a start.
     */
    public boolean isPlaying() {
        return player != null && player.getPlayWhenReady();
    }

    /**
     * Example: nothing requested, flag unset, on mobile data gives true; after setMobileNetRemind
     * or confirmPlayOnMobile it stays false from then on.
     */
    public boolean needRemindMobileNet() {
        return !isPlaying() && !hasMobileNetRemind() && NetworkUtil.isMobileConnected();
    }

    public void pausePlay() {
        getLogger().d("pausePlay");
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Each call throws away any earlier player: the old card host is detached and the player
     * released before a new one is built for sourceUrl.
     */
    public void preparePlayerOnCard(PlayerHost playerHost, String sourceUrl) {
        getLogger().d("preparePlayerOnCard");
        if (player != null) {
            if (cardListener != null) {
                cardListener.setPlayer(null);
            }
            player.release();
        }
        cardListener = playerHost;
        player = new ExoPlayer.Builder(context, mediaSourceFactory).build();
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(sourceUrl));
        player.setMediaItem(mediaItem);
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        // The host's listener is added before the host gets the player, so it sees every event
        // from the first prepare onward.
        player.addListener(playerHost.getPlayerListener());
        playerHost.setPlayer(player);

        // Loading starts only on Wi-Fi or once the mobile flag is set. With playWhenReady false it
        // buffers but stays paused until startPlay; otherwise the player stays idle until
        // confirmPlayOnMobile.
        if (NetworkUtil.isWifiConnected() || hasMobileNetRemind()) {
            player.prepare();
            player.setPlayWhenReady(false);
        }
    }

    public void preparePlayerOnFullScreen(PlayerHost playerHost) {
        getLogger().d("preparePlayerOnFullScreen");
        if (player == null) return;
        // The card stops receiving events while full screen owns the player, but cardListener is
        // kept so resumePlayerOnCard can still match the returning card.
        if (cardListener != null) {
            player.removeListener(cardListener.getPlayerListener());
            cardListener.setPlayer(null);
        }
        fullScreenListener = playerHost;
        player.addListener(playerHost.getPlayerListener());
        // This only starts playback if the player was prepared; an unprepared player stays idle.
        player.setPlayWhenReady(true);
        playerHost.setPlayer(player);
    }

    public void releasePlayer(PlayerHost playerHost) {
        getLogger().d("releasePlayer");
        // Removing the card keeps the current play state, while removing full screen pauses first.
        // Example: full screen over a card, releasing full screen pauses and detaches it but the
        // card keeps the player alive; releasing the card next frees it.
        if (cardListener == playerHost) {
            cardListener.setPlayer(null);
            player.removeListener(cardListener.getPlayerListener());
            cardListener = null;
        } else if (fullScreenListener == playerHost) {
            player.setPlayWhenReady(false);
            fullScreenListener.setPlayer(null);
            player.removeListener(fullScreenListener.getPlayerListener());
            fullScreenListener = null;
        }
        // The player is freed only when no host is left, which also happens when the given host
        // matches neither field but both are already null.
        if (cardListener == null && fullScreenListener == null) {
            if (player != null) {
                getLogger().d("releasePlayer done");
                player.release();
                player = null;
            }
        }

    }

    public void resumePlayerOnCard(PlayerHost playerHost) {
        getLogger().d("resumePlayerOnCard");
        if (player == null) return;
        // Only the host set by the latest preparePlayerOnCard may take the player back; any other
        // card is ignored.
        if (cardListener != playerHost) {
            return;
        }
        if (fullScreenListener != null) {
            player.removeListener(fullScreenListener.getPlayerListener());
            fullScreenListener.setPlayer(null);
        }
        player.setPlayWhenReady(false);
        // Adds back the listener that preparePlayerOnFullScreen removed, and the player comes back
        // paused.
        player.addListener(playerHost.getPlayerListener());
        cardListener.setPlayer(player);
    }

    /**
     * Always returns true; unlike confirmPlayOnMobile it does not prepare the player, so loading
     * waits for the next preparePlayerOnCard.
     */
    public boolean setMobileNetRemind() {
        mobileNetRemind = true;
        return true;
    }

    /**
     * Sets play-when-ready; playback only follows if the player was prepared earlier.
     */
    public void startPlay() {
        getLogger().d("startPlay");
        if (player != null) {
            player.play();
        }
    }

}
