// Stand-in for Firebase Cloud Messaging (its AAR pulls play-services-base, whose resources clash with this app's
// res today, and it keeps the notification builder classes this app calls package-private): only the members
// this app calls.
package com.google.firebase.messaging;

import android.os.Bundle;

/** Reads the "gcm.n.*" notification keys of a message bundle (also accepted without the "gcm.n." prefix as "gcm.notification."). */
public class NotificationParams {

    private final Bundle bundle;

    public NotificationParams(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public String getString(String key) {
        String value = bundle.getString(key);
        if (value == null && key.startsWith("gcm.n.")) {
            value = bundle.getString("gcm.notification." + key.substring("gcm.n.".length()));
        }
        return value;
    }

    public boolean isNotification() {
        return "1".equals(getString("gcm.n.e")) || getString("gcm.n.title") != null
                || getString("gcm.n.body") != null;
    }

    public String getNotificationChannelId() {
        return getString("gcm.n.android_channel_id");
    }

    public Bundle paramsWithReservedKeysRemoved() {
        Bundle copy = new Bundle(bundle);
        for (String key : bundle.keySet()) {
            // as in FCM, the notification keys go and the message id ("google.message_id") stays
            if (key.startsWith("gcm.")) {
                copy.remove(key);
            }
        }
        return copy;
    }
}
