package app.net.callback;

/**
 * Generic hook handing one value to the receiver; raw uses take an untyped object.
 */
public interface CallbackListener<T> {
    void onCallback(T callback);
}
