/*
 * Runs Google sign-in through the activity-result API and reports the ID token from the result.
 * startAuth wraps the caller's two functions in an AuthCallback held in a field. It then revokes
 * any earlier Google access and, once that completes, starts the sign-in screen with request code
 * 4097. The host activity must forward its results to onActivityResult, which reads the account
 * from the intent. That method then calls notifySuccess with a non-empty token or notifyFail
 * otherwise.
 */
package com.selnenor.app.third.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

public class GoogleAuthClient implements AuthClient {
    public final Activity activity;
    public GoogleSignInClient signInClient;
    /**
     * Only the most recent accepted startAuth sets this, so a late result from an earlier flow is
     * reported to the newest callbacks.
     */
    public AuthCallback callback;
    /**
     * The elapsedRealtime value of the last accepted startAuth call, used to drop repeated taps.
     */
    public long lastAuthTime;

    public GoogleAuthClient(Activity activity) {
        this.activity = activity;
        // Asking for an ID token is what makes account.getIdToken() return a value in
        // onActivityResult.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail().build();
        this.signInClient = GoogleSignIn.getClient(activity, options);
    }

    public final Logger2 logger() {
        return SelnenorLog.forTag("GoogleAuthClient");
    }

    public final void notifySuccess(String idToken) {
        AuthCallback authCallback = this.callback;
        if (authCallback != null) {
            authCallback.onSuccess(idToken);
        }
    }

    public final void notifyFail() {
        AuthCallback authCallback = this.callback;
        if (authCallback != null) {
            authCallback.onFail();
        }
    }

    // Launches the Google sign-in screen once the previous access has been revoked
    public final void launchSignIn(Task task) {
        // The task argument is not read, so the sign-in screen opens whenever revocation finishes,
        // whatever its outcome.
        Intent signInIntent = this.signInClient.getSignInIntent();
        // This request code must match the check in onActivityResult or the result is ignored.
        this.activity.startActivityForResult(signInIntent, 4097);
    }

    @Override
    public void clearCredentialState() {
    }

    public void startAuth(AuthCallback callback) {
    }

    @Override
    public void startAuth(final Function1<? super String, Unit> successCallback, final Function0<Unit> failCallback) {
        // For example, with lastAuthTime at 5000 ms a call at 5600 ms gives 600 < 1000 and returns
        // without replacing the callback or starting sign-in.
        if (SystemClock.elapsedRealtime() - this.lastAuthTime < 1000) {
            return;
        }
        this.lastAuthTime = SystemClock.elapsedRealtime();
        this.callback = new AuthCallback() {
            @Override
            public void onSuccess(String token) {
                successCallback.invoke(token);
            }

            @Override
            public void onFail() {
                failCallback.invoke();
            }
        };
        try {
            // Revoking first clears the cached account, so the user is shown the account picker
            // again instead of being signed in silently.
            this.signInClient.revokeAccess().addOnCompleteListener(task -> launchSignIn(task));
        } catch (Exception e) {
            logger().logThrowableWithMessage(e, "startAuth error");
            // Only exceptions thrown while starting revocation land here; a failure inside the
            // async task does not.
            notifyFail();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes belong to other flows. A null intent reports onFail.
        if (requestCode != 4097) {
            return;
        }
        if (data == null) {
            notifyFail();
            return;
        }
        String idToken = null;
        try {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // getResult throws ApiException when sign-in failed or was cancelled; the catch leaves
            // idToken null so the flow reports failure.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            idToken = account.getIdToken();
        } catch (Exception e) {
            logger().logThrowable(e);
        }
        // Both a null and an empty token count as failure.
        if (TextUtils.isEmpty(idToken)) {
            notifyFail();
        } else {
            notifySuccess(idToken);
        }
    }

    public interface AuthCallback {
        void onFail();

        void onSuccess(String idToken);
    }
}
