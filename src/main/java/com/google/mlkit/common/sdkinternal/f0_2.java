/*
 * Supplies a fixed feature list to the optional module API; getOptionalFeatures hands back the
 * constructor's array itself on every call.
 */
package com.google.mlkit.common.sdkinternal;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.OptionalModuleApi;

public final class f0_2 implements OptionalModuleApi {
    public final Feature[] zza;

    public f0_2(Feature[] optionalFeatures) {
        // No copy is made, so the caller's array and this field are one object.
        this.zza = optionalFeatures;
    }

    @Override // com.google.android.gms.common.api.OptionalModuleApi
    public final Feature[] getOptionalFeatures() {
        Feature[] emptyFeatures;
        emptyFeatures = m_2.EMPTY_FEATURES;
        return this.zza;
    }
}
