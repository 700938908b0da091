package app.pool;

import java.util.LinkedList;

public class LinkedObjectPool implements ObjectPool {

    public final LinkedList items = new LinkedList();

    public final boolean contains(Object item) {
        return items.contains(item);
    }

    /**
     * Returns null when the pool is empty, because poll never throws.
     */
    public Object acquire() {
        return items.poll();
    }

    public void destroy() {
        items.clear();
    }

    public boolean release(Object item) {
        // An item already in the pool is refused, so the list never holds duplicates.
        if (contains(item)) {
            return false;
        }
        return items.add(item);
    }

}
