/*
 * Declares two no-argument callbacks, one for fast scrolling and one for slow scrolling.
 */
package app.callback;

public interface ScrollSpeedListener {
    /**
     * 快速滑动
     */
    void onScrollFast();

    /**
     * 慢速滑动
     */
    void onScrollSlow();
}
