/*
 * Wraps one boolean, isSnapshot, set through the constructor and publicly mutable.
 */
package app.event;

public class SnapshotFlag {
    public boolean isSnapshot;

    public SnapshotFlag(boolean isSnapshot) {
        this.isSnapshot = isSnapshot;
    }
}
