// Stand-in for the identity verification SDK (not served by any registry): only the members this app calls.
package com.ixrerex.sdk.consent;

import androidx.annotation.NonNull;

/**
 * One consent the user is asked to give before the flow goes on.
 */
public final class IxrerexConsentItem {
    private final String id;
    private final String text;

    public IxrerexConsentItem(@NonNull String id, @NonNull String text) {
        this.id = id;
        this.text = text;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getText() {
        return text;
    }
}
