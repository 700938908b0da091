/*
 * Lets a view receive the shared player, or null when detached, and supply its event listener.
 */
package player2;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlayerHost {
    /**
     * PlayManager adds and later removes this listener, so it must return the same instance on
     * every call.
     */
    @NotNull Player.Listener getPlayerListener();

    void setPlayer(@Nullable ExoPlayer player);
}
