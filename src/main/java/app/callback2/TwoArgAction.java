package app.callback2;

/**
 * Two-argument callback; both arguments are untyped Object values that implementations must cast.
 */
public interface TwoArgAction {
    void invoke(Object arg1, Object arg2);
}
