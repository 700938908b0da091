/*
 * Declares a callback that receives one untyped value together with an integer index.
 */
package app.callback;

/**
 * 结果回调，附带数据和下标
 */
public interface IndexedCallback {
    void onCall(Object data, int index);
}
