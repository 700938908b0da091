package app.pool;

/**
 * Every override takes the same lock, so acquire, release and destroy never interleave.
 */
public class SynchronizedObjectPool extends LinkedObjectPool {

    public final Object lock = new Object();

    @Override
    public Object acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }

    @Override
    public void destroy() {
        synchronized (lock) {
            super.destroy();
        }
    }

    @Override
    public boolean release(Object item) {
        synchronized (lock) {
            return super.release(item);
        }
    }

}
