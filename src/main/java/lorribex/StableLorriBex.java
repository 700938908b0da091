/*
 * Holds a single public int constant, $stable, always zero.
 */
package lorribex;

public final class StableLorriBex {
    public static final int $stable = 0;
}
