package app.callback2;

/**
 * Single-argument callback; the argument is an untyped Object, so implementations must cast it.
 */
public interface OneArgAction {
    void invoke(Object arg);
}
