/*
 * Contract between the alert settings screen and its presenter: the screen calls the two init
 * methods and forwards each switch or picker event, and the presenter answers through view
 * updates.
 */
package com.selnenor.app.ui.alert.presenter;

import java.util.Map;

public interface AlertSettingsPresenter {

    /**
     * 初始化View
     */
    void initView();

    /**
     * 初始化数据
     */
    void initData();


    /**
     * Returns the symbol map from the last successful load, or null before one arrives.
     */
    Map<String, Integer> getSymbolMap();


    /**
     * 点击通知开关
     */
    void onNotificationSwitch(boolean check);

    /**
     * 点击弹窗开关
     */
    void onPopupSwitch(boolean check);

    /**
     * 点击提醒方式选择器
     */
    void onPopupModeClick();

    /**
     * 点击提醒方式
     */
    void onPopupModeSelected(int mode);

    /**
     * 点击加密提醒开关
     */
    void onVolWarnSwitch(boolean check);


    /**
     * 点击Telegram开关
     */
    void onTelegramSwitch(boolean check);


}
