/*
 * Lets a view expose the window insets it fitted and report each fit to the listener set through
 * setOnWindowFitListener.
 */
package com.selnenor.android.runtime.fitwindow;

import android.graphics.Rect;

import androidx.annotation.NonNull;

public interface WindowFitTarget {
    interface WindowFitListener {
        void onWindowFitInsets(@NonNull Rect insets);
    }

    @NonNull
    Rect getWindowInsetRect();

    void setOnWindowFitListener(WindowFitListener listener);
}
