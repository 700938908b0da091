package app.net.callback;

/**
 * Generic hook taking an untyped object, which the receiver must cast.
 */
public interface CallbackListener {
    void onCallback(Object callback);
}
