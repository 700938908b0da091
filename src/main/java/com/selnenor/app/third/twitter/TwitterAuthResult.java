package com.selnenor.app.third.twitter;

import androidx.annotation.Keep;

/**
 * What an X (Twitter) sign-in gives back, sent to the server with the login request. authType 2
 * is the OAuth 2 authorization code with its PKCE verifier and redirect uri; authType 1 the OAuth 1
 * token and secret.
 */
@Keep
public class TwitterAuthResult {
    public int authType;
    public String oauth2_code;
    public String oauth2_code_verifier;
    public String oauth2_redirect_uri;
    public String oauth1_token;
    public String oauth1_secret;
}
