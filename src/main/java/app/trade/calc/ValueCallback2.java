/*
 * Callback interface that delivers a double value together with an int scale.
 */
package app.trade.calc;

public interface ValueCallback2 {

    void onValue(double value, int scale);
}
