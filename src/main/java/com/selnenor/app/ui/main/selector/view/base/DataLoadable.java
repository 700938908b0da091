/*
 * Runs loadDataAsync at most once per reset: the implementer stores the loaded flag, the helper
 * checks it when the view becomes visible, and resetLoadState clears it so the next visibility
 * loads again.
 */
package com.selnenor.app.ui.main.selector.view.base;

import org.jetbrains.annotations.NotNull;

/**
 * 数据懒加载接口
 */
public interface DataLoadable {
    /**
     * Tab 变为可见时触发数据加载
     */
    default void onBecomeVisible() { DataLoadableHelper.onBecomeVisible(this); }

    /**
     * 异步加载数据（子类实现具体逻辑）
     */
    void loadDataAsync();

    /**
     * 重置加载状态，下次 onBecomeVisible 会重新加载
     */
    default void resetLoadState() { DataLoadableHelper.resetLoadState(this); }

    boolean isDataLoaded();

    void setDataLoaded(boolean loaded);

    abstract class DataLoadableHelper {
        public static void onBecomeVisible(@NotNull DataLoadable loadable) {
            if (!loadable.isDataLoaded()) {
                // The flag is set before the load starts, so a repeat visibility during an
                // unfinished load does not start a second one.
                loadable.setDataLoaded(true);
                loadable.loadDataAsync();
            }
        }

        public static void resetLoadState(@NotNull DataLoadable loadable) {
            loadable.setDataLoaded(false);
        }
    }
}
