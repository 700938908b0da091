package com.google.mlkit.common.sdkinternal;

import java.util.HashMap;
import java.util.Map;

public abstract class e_2 {
    public final Map a = new HashMap();

    public abstract Object create(Object obj);

    /**
     * Calls create at most once per key, under the map lock. A stored null counts as present and
     * is returned.
     */
    public Object get(Object obj) {
        synchronized (this.a) {
            if (!this.a.containsKey(obj)) {
                Object create = create(obj);
                this.a.put(obj, create);
                return create;
            }
            return this.a.get(obj);
        }
    }
}
