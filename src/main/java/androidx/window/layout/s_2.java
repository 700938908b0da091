/*
 * Defines registering a layout-change callback for an activity, run on a given executor, and
 * removing that same callback instance later.
 */
package androidx.window.layout;

import android.app.Activity;

import java.util.concurrent.Executor;

import callback.WindowLayoutChangeCallback;

import org.jetbrains.annotations.NotNull;

public interface s_2 {
    void registerLayoutChangeCallback(@NotNull Activity activity, @NotNull Executor executor, @NotNull WindowLayoutChangeCallback callback);

    void unregisterLayoutChangeCallback(@NotNull WindowLayoutChangeCallback callback);
}
