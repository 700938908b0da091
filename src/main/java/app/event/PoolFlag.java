/*
 * Wraps one boolean, isPool, set through the constructor and publicly mutable.
 */
package app.event;

public class PoolFlag {
    public boolean isPool;

    public PoolFlag(boolean isPool) {
        this.isPool = isPool;
    }
}
