// Stand-in for the identity verification SDK (not served by any registry): only the members this app calls.
package com.ixrerex.sdk.result;

import androidx.annotation.Nullable;

import com.ixrerex.sdk.error.IxrerexError;

/**
 * The outcome of a verification flow.
 */
public final class IxrerexResult {
    private final String workflowExecutionId;
    private final boolean success;
    private final IxrerexError error;

    public IxrerexResult(@Nullable String workflowExecutionId, boolean success, @Nullable IxrerexError error) {
        this.workflowExecutionId = workflowExecutionId;
        this.success = success;
        this.error = error;
    }

    @Nullable
    public String getWorkflowExecutionId() {
        return workflowExecutionId;
    }

    public boolean isSuccess() {
        return success;
    }

    @Nullable
    public IxrerexError getError() {
        return error;
    }
}
