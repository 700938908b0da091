package app.trade.calc;

/**
 * Callback handed to the trade side buttons (long or short) when their state is set.
 */
public interface SideCallback {
}
