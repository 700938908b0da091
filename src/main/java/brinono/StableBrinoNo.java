/*
 * Declares one public constant, $stable, set to zero, and nothing more.
 */
package brinono;

public final class StableBrinoNo {
    public static final int $stable = 0;
}
