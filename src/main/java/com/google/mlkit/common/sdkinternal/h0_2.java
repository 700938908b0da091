/*
 * Factory that builds a new n_2 from the Context held in the given container on each create call.
 */
package com.google.mlkit.common.sdkinternal;

import android.content.Context;

import components.InstanceContainer;
import org.koin.core.instance.InstanceFactory;

public final class h0_2 implements InstanceFactory {
    @Override // components.InstanceFactory
    public final Object create(InstanceContainer container) {
        return new n_2(container.get(Context.class));
    }
}
