// Stand-in for Firebase Cloud Messaging (its AAR pulls play-services-base, whose resources clash with this app's
// res today, and it keeps the notification builder classes this app calls package-private): only the members
// this app calls.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

/** Token source: with no push server on this machine no token can be had, so the task fails. */
public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
