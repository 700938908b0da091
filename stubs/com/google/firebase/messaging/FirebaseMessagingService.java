// Stand-in for Firebase Cloud Messaging (its AAR pulls play-services-base, whose resources clash with this app's
// res today, and it keeps the notification builder classes this app calls package-private): only the members
// this app calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Base of the app's push service: no push server is reached, so messages come only from callers. */
public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, Exception exception) {
    }

    /** Delivers a push intent: its extras become the message passed to onMessageReceived. */
    public void handleIntent(Intent intent) {
        if (intent != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
    }
}
