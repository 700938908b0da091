// Stand-in for the uCrop library (com.yalantis:ucrop is built on the old support library, which can't be had here): only the members this app calls.
package com.yalantis.ucrop.callback;

import android.graphics.RectF;

/**
 * Told each time the overlay lays out its crop rectangle; the listener may change the rectangle.
 */
public interface OverlayViewChangeListener {

    void onCropRectUpdated(RectF cropRect);
}
