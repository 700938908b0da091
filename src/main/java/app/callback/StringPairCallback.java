/*
 * Declares a callback that receives one string key and one string value.
 */
package app.callback;

/**
 * 返回一组字符串键值对
 */
public interface StringPairCallback {
    void onCallback(String key, String value);
}
