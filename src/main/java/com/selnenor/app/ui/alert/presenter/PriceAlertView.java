/*
 * Rendering callbacks the price alert presenter drives: the symbol header, the alert list or empty
 * state, the price type label, indicator toggles and the loading dialog.
 */
package com.selnenor.app.ui.alert.presenter;

import com.selnenor.app.common.bean.AlertResponseEntity;

import java.util.List;

public interface PriceAlertView {

    /**
     * 更新页面
     */
    void updateView(String symbol);


    /**
     * 显示提醒列表
     */
    void showAlertListView(List<AlertResponseEntity.AlertEntity> rows);

    /**
     * 显示无提醒列表
     */
    void showAlertEmptyView();

    /**
     * 修改合约
     */
    void onSymbolChanged(String symbol);

    /**
     * 更新价格类型标签
     */
    void updatePriceTypeView(int resId);

    void showLoadingDialog();

    void cancelLoadingDialog();

    /**
     * value true shows that interval of the indicator as enabled.
     */
    void updateIndicateView(int indicatorType, int klineInterval, boolean value);
}
