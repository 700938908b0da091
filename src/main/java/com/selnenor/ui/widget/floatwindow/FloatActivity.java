package com.selnenor.ui.widget.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

/**
 * A screen with no content that opens the system page for the draw-over-other-apps permission and
 * reports the outcome to the waiting callback when the user comes back.
 */
public class FloatActivity extends Activity {

    private static final int REQUEST_OVERLAY = 0x464C;
    private static FloatPermissionCallback pendingCallback;

    public static boolean hasPermission(Context context) {
        return FloatWindowHelper.hasPermission(context);
    }

    /**
     * Calls back at once when the permission is held; otherwise asks for it first. Only the latest
     * request's callback is answered.
     */
    public static void request(Context context, FloatPermissionCallback callback) {
        if (hasPermission(context)) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        pendingCallback = callback;
        Intent intent = new Intent(context, FloatActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getPackageName()));
        try {
            startActivityForResult(intent, REQUEST_OVERLAY);
        } catch (RuntimeException e) {
            // No settings page to open: the permission cannot be granted here.
            deliver();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OVERLAY) {
            deliver();
        }
    }

    private void deliver() {
        FloatPermissionCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            if (hasPermission(this)) {
                callback.onSuccess();
            } else {
                callback.onFail();
            }
        }
        finish();
    }
}
