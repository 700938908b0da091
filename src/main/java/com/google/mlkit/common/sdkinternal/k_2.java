/*
 * Immutable description of a model: a name used for persistence, a URI, a hash and a ModelType.
 * All four are set once in the constructor and returned by the getters.
 */
package com.google.mlkit.common.sdkinternal;

import android.net.Uri;

public class k_2 {
    public final String c;
    public final String a;
    public final ModelType d;
    public final Uri b;

    /**
     * None of the arguments is checked, so any of them may be null.
     */
    public k_2(String modelName, Uri modelUri, String modelHash, ModelType modelType) {
        this.a = modelName;
        this.b = modelUri;
        this.c = modelHash;
        this.d = modelType;
    }

    public String getModelHash() {
        return this.c;
    }

    public String getModelNameForPersist() {
        return this.a;
    }

    public ModelType getModelType() {
        return this.d;
    }

    public Uri getModelUri() {
        return this.b;
    }
}
