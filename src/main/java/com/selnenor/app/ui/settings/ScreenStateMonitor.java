/*
 * Forwards the system's screen-on, screen-off and unlock broadcasts to one listener that can be
 * swapped. The first begin since the last stop builds and registers an anonymous receiver. That
 * receiver looks up the listener field on each broadcast, so a later begin redirects events
 * without registering again. stop unregisters the receiver and clears both fields, after which
 * begin registers afresh.
 */
package com.selnenor.app.ui.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reports screen on, screen off and user-present (unlocked) broadcasts to one listener between
 * begin and stop. The receiver is registered on the application context.
 */
public class ScreenStateMonitor {

    public interface ScreenStateListener {
        void onScreenOn();

        void onUserPresent();

        void onScreenOff();
    }

    private final Context context;
    private ScreenStateListener listener;
    private BroadcastReceiver receiver;

    public ScreenStateMonitor(Context context) {
        // Keeping the application context ties the registration to no activity. The same context
        // is used for both register and unregister.
        this.context = context.getApplicationContext();
    }

    /**
     * A second begin replaces the listener and keeps one registered receiver.
     */
    public void begin(ScreenStateListener listener) {
        this.listener = listener;
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Read at delivery time, so a listener set by a later begin, or cleared by stop,
                // takes effect at once.
                ScreenStateListener l = ScreenStateMonitor.this.listener;
                if (l == null || intent == null) {
                    return;
                }
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    l.onScreenOn();
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    l.onScreenOff();
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    l.onUserPresent();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(receiver, filter);
    }

    public void stop() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            // Clearing this lets the next begin register again. It also makes a second stop skip
            // unregistering.
            receiver = null;
        }
        listener = null;
    }
}
