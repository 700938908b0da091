// Stand-in for the identity verification SDK (not served by any registry): only the members this app calls.
package com.ixrerex.sdk.scanpart;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.ixrerex.sdk.enums.IxrerexCredentialPart;
import com.ixrerex.sdk.enums.IxrerexScanMode;
import com.ixrerex.sdk.enums.IxrerexScanStep;
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface;
import com.ixrerex.sdk.retry.IxrerexRetryReason;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans the parts of a credential in order. There is no recognition engine on this device, so
 * every part is taken by hand with the scan view's shutter.
 */
public final class IxrerexScanPart {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<IxrerexCredentialPart> parts;
    private final IxrerexScanPartInterface callback;
    private int index;
    private boolean active;

    public IxrerexScanPart(@NonNull List<IxrerexCredentialPart> parts, @NonNull IxrerexScanPartInterface callback) {
        this.parts = new ArrayList<>(parts);
        this.callback = callback;
    }

    @NonNull
    public IxrerexScanMode getScanMode() {
        return IxrerexScanMode.MANUAL;
    }

    /** Manual capture is already the fallback, so there is none left to switch to. */
    public boolean getHasFallback() {
        return false;
    }

    /** The part being scanned now. */
    @NonNull
    public IxrerexCredentialPart getCurrentPart() {
        return parts.get(Math.min(index, parts.size() - 1));
    }

    @NonNull
    public List<IxrerexCredentialPart> getParts() {
        return parts;
    }

    public void start() {
        active = true;
        step(IxrerexScanStep.STARTED);
        step(IxrerexScanStep.SCAN_VIEW);
    }

    /** Does nothing: there is no automatic mode to fall back from. */
    public void fallback() {
    }

    /** Scans the current part again. */
    public void retry(@NonNull IxrerexRetryReason reason) {
        if (!active) return;
        step(IxrerexScanStep.SCAN_VIEW);
    }

    /** Called by the scan view when the shutter takes an image of the current part. */
    public void onImageTaken() {
        if (!active) return;
        step(IxrerexScanStep.IMAGE_TAKEN);
        step(IxrerexScanStep.PROCESSING);
        index++;
        if (index < parts.size()) {
            step(IxrerexScanStep.NEXT_PART);
            step(IxrerexScanStep.SCAN_VIEW);
        } else {
            step(IxrerexScanStep.CAN_FINISH);
        }
    }

    public void finish() {
        active = false;
    }

    public void cancel() {
        active = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void step(IxrerexScanStep step) {
        IxrerexCredentialPart part = getCurrentPart();
        mainHandler.post(() -> callback.onScanStep(step, step == IxrerexScanStep.NEXT_PART ? part : null));
    }
}
