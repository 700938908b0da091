/*
 * Declares an empty final class holding one public constant, $stable, set to zero.
 */
package app.compose.stability;

public final class LendingRepayEvent {
    public static final int $stable = 0;
}
