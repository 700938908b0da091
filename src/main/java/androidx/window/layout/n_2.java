/*
 * Defines a window layout backend: callers report when an activity gains or loses a layout-change
 * listener and set a callback that receives each activity's layout info.
 */
package androidx.window.layout;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

public interface n_2 {
    void onWindowLayoutChangeListenerAdded(@NotNull Activity activity);

    void onWindowLayoutChangeListenerRemoved(@NotNull Activity activity);

    boolean validateExtensionInterface();

    void setExtensionCallback(@NotNull a_2 callback);

    public interface a_2 {
        void onWindowLayoutChanged(@NotNull Activity activity, @NotNull v_2 info);
    }
}
