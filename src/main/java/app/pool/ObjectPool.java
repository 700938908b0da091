package app.pool;

/**
 * Pool of reusable objects handed out by acquire and taken back by release.
 */
public interface ObjectPool {

    Object acquire();

    void destroy();

    /**
     * Returns whether the item was accepted back into the pool.
     */
    boolean release(Object item);

}
