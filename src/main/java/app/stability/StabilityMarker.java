/*
 * Declares only a public constant, $stable, fixed at 0.
 */
package app.stability;

public final class StabilityMarker {

    public static final int $stable = 0;
}
