// Stand-in for the identity verification SDK (not served by any registry): only the members this app calls.
package com.ixrerex.sdk.interfaces;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.sdk.consent.IxrerexConsentItem;
import com.ixrerex.sdk.credentials.IxrerexCredentialInfo;
import com.ixrerex.sdk.error.IxrerexError;
import com.ixrerex.sdk.result.IxrerexResult;

import java.util.List;

/**
 * Events of a verification flow, delivered on the main thread.
 */
public interface IxrerexControllerInterface {
    void onInitialized(@NonNull List<IxrerexCredentialInfo> credentials, @Nullable List<IxrerexConsentItem> consentItems);

    void onError(@NonNull IxrerexError error);

    void onFinished(@NonNull IxrerexResult result);
}
