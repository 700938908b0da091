/*
 * Phantom reference that pairs a referent with a cleanup action and a shared set of registered
 * references. Once it is taken from its queue, clean runs the action.
 */
package com.google.mlkit.common.sdkinternal;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupReference extends PhantomReference implements ReferenceCleaner.Cleaner {
    public final Set references;
    public final Runnable cleanupAction;

    public CleanupReference(final Object object, final ReferenceQueue referenceQueue, final Set references, final Runnable cleanupAction, final ReferenceOwner owner) {
        super(object, referenceQueue);
        this.references = references;
        this.cleanupAction = cleanupAction;
    }

    @Override
    public final void clean() {
        // Only the first call can remove this reference from the set, so the action runs at most
        // once even if clean is called again.
        if (this.references.remove(this)) {
            this.clear();
            this.cleanupAction.run();
        }
    }
}
