/*
 * Callback that hands a clicked item's model to the receiver as an untyped Object.
 */
package app.net.callback;

public interface ClickListener {
    void onClick(Object model);
}
