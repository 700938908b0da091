package com.selnenor.ui.widget.floatwindow;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Checks for the permission that floating windows need.
 */
public class FloatWindowHelper {

    /**
     * Whether the app may draw over other apps; always true before Android 6, where the manifest
     * permission is enough.
     */
    public static boolean hasPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return context != null && Settings.canDrawOverlays(context);
    }
}
