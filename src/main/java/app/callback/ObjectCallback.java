/*
 * Declares a callback that receives a single untyped value.
 */
package app.callback;

/**
 * 结果回调，附带一个数据
 */
public interface ObjectCallback {
    void onCall(Object t);
}
