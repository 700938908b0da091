/*
 * Plain holder for trade-page position preferences, with a getter and a setter for each field.
 * showCloseAllBtn, showCloseConfirm and tapFillPrice start at 1 when nothing sets them.
 * closePendingOrder starts at 0, and the string fields start at null. Nothing here validates the
 * values.
 */
package com.selnenor.app.ui.trade.contract.setting.bean;

import androidx.annotation.Keep;

@Keep
public class PosBizValBean {

    /**
     * 在平仓或者撤单弹窗， 是否支持同时撤所有单。
     */
    private int closePendingOrder;

    /**
     * 杠杆显示最大倍数模式
     */
    private String leverageDisplayMode;

    /**
     * Free-form string. No allowed values are checked or defined in this class.
     */
    private String priceSelectionBasis;

    /**
     * 是否显示市价全平
     */
    private int showCloseAllBtn = 1;
    /**
     * 是否显示 平仓确认框
     */
    private int showCloseConfirm = 1;
    /**
     * 点击后是否填写价格
     */
    private int tapFillPrice = 1;

    /**
     * Trade 页面顶部 tab
     */
    private String topMenuItem;

    /**
     * Trade 页面上部交易信息的显示布局
     */
    private String tradeLayout;


    /**
     * Raw int flag. This class gives no meaning to values other than its 0 default.
     */
    public int getClosePendingOrder() {
        return closePendingOrder;
    }

    public String getLeverageDisplayMode() {
        return leverageDisplayMode;
    }

    public String getPriceSelectionBasis() {
        return priceSelectionBasis;
    }

    /**
     * Returns 1 unless a setter or a populated instance changed it.
     */
    public int getShowCloseAllBtn() {
        return showCloseAllBtn;
    }

    /**
     * Defaults to 1, like the other two display flags.
     */
    public int getShowCloseConfirm() {
        return showCloseConfirm;
    }

    /**
     * Defaults to 1.
     */
    public int getTapFillPrice() {
        return tapFillPrice;
    }

    /**
     * May be null when never set, as may the other string getters.
     */
    public String getTopMenuItem() {
        return topMenuItem;
    }

    public String getTradeLayout() {
        return tradeLayout;
    }

    /**
     * Setters store values as given, with no range checks.
     */
    public void setClosePendingOrder(int closePendingOrder) {
        this.closePendingOrder = closePendingOrder;
    }

    public void setLeverageDisplayMode(String leverageDisplayMode) {
        this.leverageDisplayMode = leverageDisplayMode;
    }

    public void setPriceSelectionBasis(String priceSelectionBasis) {
        this.priceSelectionBasis = priceSelectionBasis;
    }

    public void setShowCloseAllBtn(int showCloseAllBtn) {
        this.showCloseAllBtn = showCloseAllBtn;
    }

    public void setShowCloseConfirm(int showCloseConfirm) {
        this.showCloseConfirm = showCloseConfirm;
    }

    public void setTapFillPrice(int tapFillPrice) {
        this.tapFillPrice = tapFillPrice;
    }

    public void setTopMenuItem(String topMenuItem) {
        this.topMenuItem = topMenuItem;
    }

    public void setTradeLayout(String tradeLayout) {
        this.tradeLayout = tradeLayout;
    }

}
