// Stand-in for the identity verification SDK (not served by any registry): only the members this app calls.
package com.ixrerex.sdk.interfaces;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.sdk.enums.IxrerexScanStep;
import com.ixrerex.sdk.enums.IxrerexScanUpdate;

/**
 * Events of one scan part, delivered on the main thread.
 */
public interface IxrerexScanPartInterface {
    void onScanStep(@NonNull IxrerexScanStep scanStep, @Nullable Object data);

    void onUpdate(@NonNull IxrerexScanUpdate update, @Nullable Object data);
}
