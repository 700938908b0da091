// Stand-in for the identity verification SDK (not served by any registry): only the members this app calls.
package com.ixrerex.sdk.document;

import androidx.annotation.NonNull;

/**
 * A physical document that a country issues, of one type.
 */
public final class IxrerexPhysicalDocument {
    private final IxrerexDocumentType type;

    public IxrerexPhysicalDocument(@NonNull IxrerexDocumentType type) {
        this.type = type;
    }

    @NonNull
    public IxrerexDocumentType getType() {
        return type;
    }
}
