/*
 * Rounds value toward zero to a multiple of tick, e.g. tick 5, value 23 gives 20.
 */
package app.trade.calc;

public class TickUtils {

    public static int getTickEnd(int tick, int value) {
        return tick == 1 ? value : value / tick * tick;
    }
}
