// Stand-in for the identity verification SDK (not served by any registry): only the members this app calls.
package com.ixrerex.sdk.controller;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.sdk.consent.IxrerexConsentItem;
import com.ixrerex.sdk.credentials.IxrerexCredential;
import com.ixrerex.sdk.credentials.IxrerexCredentialCategory;
import com.ixrerex.sdk.credentials.IxrerexCredentialInfo;
import com.ixrerex.sdk.credentials.IxrerexIDCredential;
import com.ixrerex.sdk.error.IxrerexError;
import com.ixrerex.sdk.interfaces.IxrerexControllerInterface;
import com.ixrerex.sdk.result.IxrerexResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Runs one verification flow: offers the credentials, starts them, and reports the result.
 */
public final class IxrerexController {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String token;
    private final IxrerexControllerInterface callback;
    private final String workflowExecutionId = UUID.randomUUID().toString();
    private final List<IxrerexCredential> started = new ArrayList<>();
    private final Map<String, Boolean> consents = new HashMap<>();
    private boolean running;

    public IxrerexController(@Nullable String token, @NonNull IxrerexControllerInterface callback) {
        this.token = token;
        this.callback = callback;
    }

    /** Reports the credentials of the flow, or an error when no token was given. */
    public void initialize() {
        if (TextUtils.isEmpty(token)) {
            mainHandler.post(() -> callback.onError(new IxrerexError("A00000", "Missing token", false)));
            return;
        }
        running = true;
        List<IxrerexCredentialInfo> credentials = new ArrayList<>();
        credentials.add(new IxrerexCredentialInfo("ID", IxrerexCredentialCategory.ID));
        credentials.add(new IxrerexCredentialInfo("FACE", IxrerexCredentialCategory.FACE));
        List<IxrerexConsentItem> consentItems = new ArrayList<>();
        mainHandler.post(() -> {
            if (running) callback.onInitialized(Collections.unmodifiableList(credentials), consentItems);
        });
    }

    /** Starts the credential that the info names. */
    @NonNull
    public IxrerexCredential start(@NonNull IxrerexCredentialInfo info) {
        if (!running) throw new IllegalStateException("Controller is not running");
        IxrerexCredential credential = info.getCategory() == IxrerexCredentialCategory.ID
                ? new IxrerexIDCredential(info) : new IxrerexCredential(info);
        started.add(credential);
        return credential;
    }

    /** Records the user's answer to a consent item. */
    public void userConsented(@NonNull IxrerexConsentItem item, boolean consented) {
        consents.put(item.getId(), consented);
    }

    /** Ends the flow; it succeeds when every started credential was completed. */
    public void finish() {
        if (!running) return;
        running = false;
        boolean success = !started.isEmpty();
        for (IxrerexCredential credential : started) {
            success &= credential.isComplete();
        }
        IxrerexResult result = new IxrerexResult(workflowExecutionId, success,
                success ? null : new IxrerexError("E00000", "Incomplete credentials", true));
        mainHandler.post(() -> callback.onFinished(result));
    }

    /** Ends the flow as cancelled by the user. */
    public void cancel() {
        if (!running) return;
        running = false;
        IxrerexResult result = new IxrerexResult(workflowExecutionId, false,
                new IxrerexError("G00000", "Cancelled by user", true));
        mainHandler.post(() -> callback.onFinished(result));
    }

    /** Ends the flow without reporting. */
    public void stop() {
        running = false;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
