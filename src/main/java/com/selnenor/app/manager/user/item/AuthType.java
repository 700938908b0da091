/*
 * Lists login methods, each with a source parameter string; only Google, Twitter and Telegram
 * carry a non-empty one.
 */
package com.selnenor.app.manager.user.item;

public enum AuthType {
    Google("google"),
    Twitter("twitter"),
    Telegram("telegram"),
    WalletConnect(""),
    Biometric(""),
    Email(""),
    PASSKEY("");

    private String sourceParam;

    AuthType(String source) {
        sourceParam = source;
    }

    public String getParamSource() {
        return sourceParam;
    }
}
