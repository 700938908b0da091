// Stand-in for the identity verification SDK (not served by any registry): only the members this app calls.
package com.ixrerex.sdk.error;

import androidx.annotation.NonNull;

/**
 * An error of the verification flow, with a code to quote to support.
 */
public final class IxrerexError {
    private final String code;
    private final String message;
    private final boolean retryable;

    public IxrerexError(@NonNull String code, @NonNull String message, boolean retryable) {
        this.code = code;
        this.message = message;
        this.retryable = retryable;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    public boolean isRetryable() {
        return retryable;
    }
}
