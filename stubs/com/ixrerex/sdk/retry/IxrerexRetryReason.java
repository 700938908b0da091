// Stand-in for the identity verification SDK (not served by any registry): only the members this app calls.
package com.ixrerex.sdk.retry;

import androidx.annotation.NonNull;

/**
 * Why a scan part asks the user to scan again.
 */
public final class IxrerexRetryReason {
    private final int code;
    private final String message;

    public IxrerexRetryReason(int code, @NonNull String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @NonNull
    public String getMessage() {
        return message;
    }
}
