/*
 * Runs one X sign-in with PKCE. startAuth() saves the callback, makes a fresh 64-character code
 * verifier and its SHA-256 challenge, builds the authorize URL, hands this dispatcher to
 * TwitterWebAuth and opens the page in TwitterAuthActivity. onVerifyCode() takes the returned
 * code, and deliver() clears the callback, closes the loading dialog and reports either a
 * TwitterAuthResult or onFail. callback, codeVerifier and redirectUri are shared between these
 * steps, so a second startAuth() before delivery replaces all three.
 */
package com.selnenor.app.third.twitter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.selnenor.app.ui.view.TwitterAuthActivity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import app.url.ApiUrls;
import ui.callback.LoadingDialogController;

/**
 * X (Twitter) sign-in through the web: opens the OAuth 2 authorize page (PKCE, S256) in
 * TwitterAuthActivity and turns the code it redirects with into a TwitterAuthResult; the server
 * exchanges the code. A redirect without a code reports onFail.
 */
public class TwitterAuthDispatcher {

    private static final String CLIENT_ID = "YOUR_TWITTER_CLIENT_ID";
    private static final String AUTHORIZE_URL = "https://x.com/i/oauth2/authorize";
    private static final String SCOPE = "tweet.read users.read";

    private final Activity activity;
    private final LoadingDialogController loadingController;
    private final SecureRandom random = new SecureRandom();
    private TwitterAuthCallback callback;
    private String codeVerifier;
    private String redirectUri;

    public TwitterAuthDispatcher(Activity activity, LoadingDialogController loadingController) {
        this.activity = activity;
        this.loadingController = loadingController;
    }

    public void startAuth(TwitterAuthCallback callback) {
        this.callback = callback;
        // 48 random bytes in unpadded base64url give 64 characters, drawn only from the URL-safe
        // alphabet.
        codeVerifier = randomToken(48);
        redirectUri = ApiUrls.getReferenceH5DomainUrl("oauth/twitter/app/auth");
        String challenge;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(codeVerifier.getBytes(StandardCharsets.US_ASCII));
            // The 32 digest bytes encode to a 43-character challenge.
            challenge = base64Url(digest);
        } catch (NoSuchAlgorithmException e) {
            deliver(null);
            return;
        }
        // Uri.Builder percent-encodes each value, so the space in SCOPE and the redirect URL are
        // sent escaped.
        String url = Uri.parse(AUTHORIZE_URL).buildUpon()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("client_id", CLIENT_ID)
                .appendQueryParameter("redirect_uri", redirectUri)
                .appendQueryParameter("scope", SCOPE)
                .appendQueryParameter("state", randomToken(16))
                .appendQueryParameter("code_challenge", challenge)
                .appendQueryParameter("code_challenge_method", "S256")
                .build().toString();
        TwitterWebAuth.await(this);
        TwitterAuthActivity.start(activity, url, redirectUri);
    }

    void onVerifyCode(String code) {
        // A null or empty code becomes null, which deliver() reports as onFail.
        deliver(TextUtils.isEmpty(code) ? null : code);
    }

    private void deliver(String code) {
        TwitterAuthCallback target = callback;
        // Cleared before any callback runs, so each sign-in is told at most once. A late or
        // repeated delivery only closes the loading dialog.
        callback = null;
        loadingController.cancelLoadingDialog();
        if (target == null) {
            return;
        }
        if (code == null) {
            target.onFail();
            return;
        }
        TwitterAuthResult result = new TwitterAuthResult();
        result.authType = 2;
        result.oauth2_code = code;
        // The server needs the same verifier whose hash went into the challenge in order to redeem
        // the code.
        result.oauth2_code_verifier = codeVerifier;
        result.oauth2_redirect_uri = redirectUri;
        target.onSuccess(result);
    }

    private String randomToken(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        return base64Url(data);
    }

    private static String base64Url(byte[] data) {
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
