/*
 * A contract for a pluggable video player. The implementer builds the player view, and playback,
 * lifecycle and window-attach calls receive the player as an untyped Object. Playback listeners
 * are registered and removed separately.
 */
package player;

import android.content.Context;
import android.view.View;

import app.callback.PlayerListener;

import com.luck.picture.lib.entity.LocalMedia;

public interface VideoPlayer {
    View onCreateVideoPlayer(Context context);

    void onStarPlayer(Object player, LocalMedia response);

    void destroy(Object player);

    void onPause(Object player);

    void onResume(Object player);

    boolean isPlaying(Object player);

    void onPlayerAttachedToWindow(Object player);

    void onPlayerDetachedFromWindow(Object player);

    void addPlayListener(PlayerListener listener);

    void removePlayListener(PlayerListener listener);
}
