/*
 * Abstract l_2 subtype whose run turns an h_2 into an OutputT and may throw MlKitException; either
 * l_2 constructor can be used.
 */
package com.google.mlkit.common.sdkinternal;

import com.google.mlkit.common.MlKitException;

public abstract class f_2<InputT, OutputT> extends l_2 {
    public f_2() {
    }

    public f_2(o_2 sequentialExecutor) {
        super(sequentialExecutor);
    }

    public abstract OutputT run(h_2 configManager) throws MlKitException;
}
