/*
 * Actions the price alert screen calls on its presenter: setup from the launching Intent, loading
 * and deleting alerts, choosing the symbol and price type, adding price or percentage alerts, and
 * toggling indicator alerts.
 */
package com.selnenor.app.ui.alert.presenter;

import android.content.Intent;

public interface PriceAlertPresenterApi {

    /**
     * 初始化
     */
    void init(Intent intent);

    /**
     * 刷新数据
     */
    void updateData();

    /**
     * 更新价格提醒数据
     */
    void getAlertData();

    /**
     * 删除价格提醒
     */
    void deleteAlert(long id);

    /**
     * 选择品种
     */
    void onSymbolChoose(String symbol);

    /**
     * 选择价格类型
     */
    void onPriceTypeChoose(int priceType);

    /**
     * 新增价格提醒
     */
    void addAlert(double alertPrice, boolean isUp, double currentBidPrice, double currentPrice);

    /**
     * 新增涨跌幅提醒
     */
    void addAmplitude(double percentage, boolean isUp);

    /**
     * 删除所有报警
     */
    void deleteAllAlert();

    /**
     * 获取当前显示合约
     */
    String getSymbol();

    /**
     * value is the new enabled state for that indicator type and kline interval.
     */
    void modifyIndicator(int klineInterval, int indicatorType, boolean value);
}
