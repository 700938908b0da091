/*
 * Holds one page of overlay entries as a list of LayerBean plus the reported total. Only rows has
 * a setter.
 */
package com.selnenor.app.manager.operation.layer.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class LayerResponseBean {

    /**
     * 浮层数据列表
     */
    private List<LayerBean> rows;
    /**
     * 列表总数
     */
    private int total;

    public List<LayerBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<LayerBean> rows) {
        this.rows = rows;
    }
}
