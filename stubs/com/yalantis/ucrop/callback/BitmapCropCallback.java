// Stand-in for the uCrop library (com.yalantis:ucrop is built on the old support library, which can't be had here): only the members this app calls.
package com.yalantis.ucrop.callback;

import android.net.Uri;

/**
 * Told when a crop has been written to its output uri, or why it could not be.
 */
public interface BitmapCropCallback {

    void onBitmapCropped(Uri resultUri, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
