/*
 * Final class whose only member is the constant $stable, fixed at 0.
 */
package app.event;

public final class KlineCrossEvent {
    public static final int $stable  =0;
}
