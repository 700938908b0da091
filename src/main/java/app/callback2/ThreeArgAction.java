/*
 * Three-argument callback taking untyped Object values that implementations must cast.
 */
package app.callback2;

public interface ThreeArgAction {
    void invoke(Object arg1, Object arg2, Object arg3);
}
