/*
 * Rendering callbacks the alert settings presenter drives: a switch for each delivery channel and
 * the volume warning, the alert mode label and picker, the symbol list, and a loading dialog shown
 * around each preference save.
 */
package com.selnenor.app.ui.alert.presenter;

import java.util.Map;

public interface AlertSettingsView {

    /**
     * 更新通知开关
     */
    void updateNotificationView(boolean check);

    /**
     * 更新弹窗开关
     */
    void updatePopupView(boolean check);


    /**
     * The presenter shows it as checked only when the stored value is 1.
     */
    void updateVolWarnView(boolean check);

    /**
     * 提醒方式选择
     */
    void updateAlertModeView(int alertMode);

    /**
     * 选择提醒方式
     */
    void showPriceSelectDialog(int mode);

    /**
     * 更新Telegram开关
     */
    void updateTelegram(boolean check);

    /**
     * 是否Open Telegram
     */
    boolean isOpenTelegram();


    /**
     * 加载列表
     */
    void updateAlertList(Map<String, Integer> symbolMap);

    /**
     * 加载中
     */
    void showLoadingDialog();

    /**
     * 取消加载
     */
    void cancelLoadingDialog();
}
