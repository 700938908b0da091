/*
 * Holds one public constant, $stable, fixed at zero.
 */
package stability2;

public final class StabilityMarker {
  public static final int $stable = 0;
}
