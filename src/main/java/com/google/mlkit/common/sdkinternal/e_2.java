/*
 * Lazily filled per-key cache: get returns the stored value, or, for a new key, calls create once
 * and stores its result.
 */
package com.google.mlkit.common.sdkinternal;

import java.util.HashMap;
import java.util.Map;

public abstract class e_2 {
    public final Map a = new HashMap();

    public abstract Object create(Object key);

    public Object get(Object key) {
        // Lookup and create run under the map's lock, so concurrent requests for one key cause a
        // single create. A null result is cached too, because containsKey is checked rather than
        // the value.
        synchronized (this.a) {
            if (!this.a.containsKey(key)) {
                Object value = create(key);
                this.a.put(key, value);
                return value;
            }
            return this.a.get(key);
        }
    }
}
