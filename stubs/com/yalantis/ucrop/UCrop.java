// Stand-in for the uCrop library (com.yalantis:ucrop is built on the old support library, which can't be had here): only the members this app calls.
package com.yalantis.ucrop;

import android.content.Intent;
import android.net.Uri;

/**
 * Names of the result extras a crop screen returns, and the reader of the output uri.
 */
public class UCrop {

    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";

    private UCrop() {
    }

    /**
     * The cropped image's uri from a crop screen's result, or null.
     */
    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }
}
