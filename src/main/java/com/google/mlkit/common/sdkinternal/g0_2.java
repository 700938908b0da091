/*
 * Failure listener that receives the exception and does nothing with it.
 */
package com.google.mlkit.common.sdkinternal;

import com.google.android.gms.tasks.OnFailureListener;

public final class g0_2 implements OnFailureListener {
    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
    }
}
