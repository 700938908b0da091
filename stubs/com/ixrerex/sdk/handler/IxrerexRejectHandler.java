// Stand-in for the identity verification SDK (not served by any registry): only the members this app calls.
package com.ixrerex.sdk.handler;

import androidx.annotation.NonNull;

import com.ixrerex.sdk.enums.IxrerexCredentialPart;
import com.ixrerex.sdk.retry.IxrerexRetryReason;
import com.ixrerex.sdk.scanpart.IxrerexScanPart;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the rejected parts of a scan part and sends the user back to take them again.
 */
public final class IxrerexRejectHandler {
    private IxrerexScanPart scanPart;
    private final List<IxrerexCredentialPart> parts = new ArrayList<>();

    public void attach(@NonNull IxrerexScanPart scanPart) {
        this.scanPart = scanPart;
        parts.clear();
        parts.addAll(scanPart.getParts());
    }

    /** The parts that were rejected. */
    @NonNull
    public List<IxrerexCredentialPart> getParts() {
        return parts;
    }

    /** Takes the rejected parts again. */
    public void retake() {
        if (scanPart != null) {
            scanPart.retry(new IxrerexRetryReason(0, "Retake"));
        }
    }
}
