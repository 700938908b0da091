package com.selnenor.ui.widget.floatwindow;

/**
 * Result of asking for the permission to draw over other apps.
 */
public interface FloatPermissionCallback {
    void onSuccess();

    void onFail();
}
