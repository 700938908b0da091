/*
 * Chooses the layer type from the bean's template config: no config gives null, an empty picture
 * path a text layer, and any other path an image layer.
 */
package com.selnenor.app.manager.operation.layer.ui;

import android.app.Activity;
import android.text.TextUtils;

import com.selnenor.app.manager.operation.layer.bean.LayerBean;
import com.selnenor.app.manager.operation.layer.bean.TemplateConfigBean;

public class LayerFactory {
    /**
     * 浮层创建工厂
     *
     * @param layerBean 浮层数据
     */
    public static Layer createLayer(Activity activity, LayerBean layerBean) {
        TemplateConfigBean config = layerBean.getConfig();
        if (config == null) {
            return null;
        }

        // TextUtils.isEmpty treats null and an empty path alike, so a missing picture field also
        // selects the text template.
        if (TextUtils.isEmpty(config.getAppPic())) {
            // 文字模板
            return new TextLayer(activity, layerBean);
        }

        // 图片模板
        return new ImageLayer(activity, layerBean);
    }
}
