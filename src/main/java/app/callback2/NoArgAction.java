/*
 * Callback contract for an action taking no arguments and returning nothing.
 */
package app.callback2;

public interface NoArgAction {
    void invoke();
}
