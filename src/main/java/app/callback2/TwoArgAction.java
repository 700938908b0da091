package app.callback2;

/**
 * Two-argument callback; raw uses take untyped Object values that implementations must cast.
 */
public interface TwoArgAction<A, B> {
    void invoke(A arg1, B arg2);
}
