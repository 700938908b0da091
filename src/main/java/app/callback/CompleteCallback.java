/*
 * Declares a single callback that receives one untyped result object on completion.
 */
package app.callback;

/**
 * 完成
 */
public interface CompleteCallback {
    void onComplete(Object data);
}
