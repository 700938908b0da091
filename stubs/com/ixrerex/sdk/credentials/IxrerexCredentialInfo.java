// Stand-in for the identity verification SDK (not served by any registry): only the members this app calls.
package com.ixrerex.sdk.credentials;

import androidx.annotation.NonNull;

/**
 * A credential the flow asks for, before it is started.
 */
public final class IxrerexCredentialInfo {
    private final String id;
    private final IxrerexCredentialCategory category;

    public IxrerexCredentialInfo(@NonNull String id, @NonNull IxrerexCredentialCategory category) {
        this.id = id;
        this.category = category;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public IxrerexCredentialCategory getCategory() {
        return category;
    }
}
