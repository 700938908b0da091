/*
 * Contains only the public constant $stable, fixed at zero.
 */
package velnevex;

public final class StableVelneVex {
    public static final int $stable = 0;
}
