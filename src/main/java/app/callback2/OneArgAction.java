package app.callback2;

/**
 * Single-argument callback; raw uses take an untyped Object, so implementations must cast it.
 */
public interface OneArgAction<T> {
    void invoke(T arg);
}
