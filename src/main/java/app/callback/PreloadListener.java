/*
 * Declares a single no-argument callback for requesting more list content ahead of need.
 */
package app.callback;

/**
 * 预加载监听
 */
public interface PreloadListener {
    void onRecyclerViewPreloadMore();
}
