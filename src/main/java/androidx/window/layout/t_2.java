/*
 * Single hook that maps a WindowInfoTracker to the tracker callers should use.
 */
package androidx.window.layout;

import org.jetbrains.annotations.NotNull;

public interface t_2 {
    @NotNull
    WindowInfoTracker decorate(@NotNull WindowInfoTracker windowInfoTracker);
}
