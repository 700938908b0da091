// Stand-in for the identity verification SDK (not served by any registry): only the members this app calls.
package com.ixrerex.sdk.credentials;

import androidx.annotation.NonNull;

import com.ixrerex.sdk.enums.IxrerexCredentialPart;
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface;
import com.ixrerex.sdk.scanpart.IxrerexScanPart;

import java.util.Collections;
import java.util.List;

/**
 * A started credential: its parts are scanned one by one, then it is finished or cancelled.
 */
public class IxrerexCredential {
    private final IxrerexCredentialInfo info;
    private boolean complete;
    private boolean cancelled;

    public IxrerexCredential(@NonNull IxrerexCredentialInfo info) {
        this.info = info;
    }

    @NonNull
    public IxrerexCredentialInfo getInfo() {
        return info;
    }

    /** The parts to scan, in order. */
    @NonNull
    public List<IxrerexCredentialPart> getCredentialParts() {
        return Collections.singletonList(IxrerexCredentialPart.FACE);
    }

    public boolean isConfigured() {
        return true;
    }

    /** Opens a scan part for one of this credential's parts. */
    @NonNull
    public IxrerexScanPart initScanPart(@NonNull IxrerexCredentialPart part, @NonNull IxrerexScanPartInterface callback) {
        if (!isConfigured()) throw new IllegalStateException("Credential is not configured");
        if (!getCredentialParts().contains(part)) throw new IllegalArgumentException("Not a part of this credential: " + part);
        List<IxrerexCredentialPart> parts = getCredentialParts();
        return new IxrerexScanPart(parts.subList(parts.indexOf(part), parts.size()), callback);
    }

    public void finish() {
        complete = !cancelled;
    }

    public void cancel() {
        cancelled = true;
        complete = false;
    }

    public boolean isComplete() {
        return complete;
    }
}
