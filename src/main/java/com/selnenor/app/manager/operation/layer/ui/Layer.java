/*
 * Defines an overlay layer: show, dismiss with a flag for whether the next layer should follow, a
 * showing query, and callbacks for dismiss, shown and button clicks.
 */
package com.selnenor.app.manager.operation.layer.ui;

import com.selnenor.app.manager.operation.layer.bean.TemplateConfigBean;

public interface Layer {

    int INDEX_BUTTON_FIRST = 0; // 第一个按钮 index 0
    int INDEX_BUTTON_TWO = 1; // 第二个按钮 index 1

    void dismiss(boolean isShowNext);

    boolean isShowing();

    void setCallback(LayerCallback callback);

    void show();

    interface LayerCallback {
        void onDismiss(boolean isShowNext); // 隐藏事件

        void onShow(); // 浮层 view 已经显示

        void onButtonClick(int buttonIndex, TemplateConfigBean.ButtonBean action); // button点击事件
    }
}
