/*
 * Callback with separate hooks for a successful and a failed outcome.
 */
package app.callback2;

public interface ResultCallback {
    void onSuccess();
    void onFail();
}
