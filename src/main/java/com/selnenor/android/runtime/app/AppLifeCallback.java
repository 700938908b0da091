/*
 * Hooks AppState calls on app foreground, background and process-restore transitions.
 */
package com.selnenor.android.runtime.app;

import android.app.Activity;

public interface AppLifeCallback {
    // 前台
    void onAppForeground();

    // 到后台
    void onAppBackground();

    // 进程恢复
    void onProcessRestore(Activity activity);
}
