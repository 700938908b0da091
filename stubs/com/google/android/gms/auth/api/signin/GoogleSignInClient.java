// Stand-in for Google Sign-In of play-services-auth (not served by any registry this build reaches): only the
// members this app calls. No sign-in service is on hand, so revoking access never completes and the sign-in
// screen is never asked for.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class GoogleSignInClient {

    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage("com.google.android.gms");
    }

    public Task<Void> revokeAccess() {
        return new TaskCompletionSource<Void>().getTask();
    }
}
