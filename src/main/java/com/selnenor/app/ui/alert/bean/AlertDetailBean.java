/*
 * Wraps one alert entity as a detail row; its parent category is set by
 * AlertCategoryBean.updateChild and stays null until then.
 */
package com.selnenor.app.ui.alert.bean;

import com.selnenor.app.common.bean.AlertResponseEntity;

public class AlertDetailBean extends AlertListItemBean {

    public AlertCategoryBean parent;

    public AlertDetailBean(AlertResponseEntity.AlertEntity value) {
        super(AlertListItemBean.ITEM_TYPE_DETAIL, value);
    }

    public AlertCategoryBean getParent() {
        return parent;
    }

    public void setParent(AlertCategoryBean parent) {
        this.parent = parent;
    }
}
