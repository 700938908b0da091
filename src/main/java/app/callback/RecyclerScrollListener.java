/*
 * Declares callbacks for scroll deltas and for changes of scroll state.
 */
package app.callback;

public interface RecyclerScrollListener {
    /**
     * 滚动回调
     */
    void onScrolled(int dx, int dy);

    /**
     * 滚动状态回调
     */
    void onScrollStateChanged(int newState);
}
