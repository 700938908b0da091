package com.selnenor.ui.widget.floatwindow;

import android.os.Build;

/**
 * Device checks of the floating windows.
 */
public class CommonUtils {

    /**
     * Whether the device runs a vendor ROM (Xiaomi's) that refuses toast-type windows, so floating
     * windows need the overlay window type even on old Android versions.
     */
    public static boolean rom() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
