/*
 * Drives the alert settings screen: initView renders settings cached in AlertManager, initData
 * refreshes them from the server, and each switch or picker event becomes a preference save
 * through PriceAlertManager. Delivery channels share one bit mask, warnSendFlags (1 popup, 2 push,
 * 8 Telegram). It changes only when settings load or a save succeeds, and each change is computed
 * from a copy of it, so a cancelled or failed change re-renders the old mask. Telegram binding may
 * send the user to a browser and sets pendingTelegram, so the next initData checks the binding
 * again.
 */
package com.selnenor.app.ui.alert.presenter;

import android.app.Activity;
import android.text.TextUtils;

import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.common.bean.PriceAlertSettingEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.alert.PriceAlertManager;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.ui.alert.bean.TelegramStatus;
import com.selnenor.app.ui.alert.bean.ValBean;
import com.selnenor.ui.widget.floatwindow.FloatActivity;
import com.selnenor.ui.widget.floatwindow.FloatPermissionCallback;
import app.permission.NotificationPermissionManager;
import app.log.Toast2;
import app.url.ApiUrls;
import app.util.JsonUtil;

import java.util.List;
import java.util.Map;

public class AlertSettingsPresenterImpl implements AlertSettingsPresenter {
    public final AlertSettingsView view;
    public final Activity activity;
    /**
     * Current alert mode, kept equal to AlertManager.alertMode by updateAlertMode; saveAlertMode
     * restores the view from it when a save fails.
     */
    public int alertMode;
    /**
     * Symbols returned by loadSymbolMap; null until that request succeeds.
     */
    public Map symbolMap;
    public int warnSendFlags;
    /**
     * Bot link filled by loadValConfig, which initView starts; handleTelegramLink opens it in the
     * browser.
     */
    public String telegramLink;
    /**
     * Set just before the browser opens for binding, so the next initData call rechecks the
     * binding once and then clears it.
     */
    public boolean pendingTelegram;

    public AlertSettingsPresenterImpl(Activity activity, AlertSettingsView view) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public Map<String, Integer> getSymbolMap() {
        return symbolMap;
    }

    @Override
    public void initData() {
        // Both requests are asynchronous; their callbacks update the view in whatever order they
        // arrive.
        loadPriceAlertSettings();
        loadSymbolMap();
        // The recheck passes false, so a still unbound account only turns the switch off instead
        // of opening the browser again.
        if (pendingTelegram) {
            pendingTelegram = false;
            bindTelegram(false);
        }
    }

    @Override
    public void initView() {
        // Shows settings already cached in AlertManager so the switches have a state before
        // initData's requests return; a null or empty cache is skipped.
        if (com.selnenor.app.manager.alert.AlertManager.alertSettingList != null && com.selnenor.app.manager.alert.AlertManager.alertSettingList.size() > 0) {
            applyAlertSettings(com.selnenor.app.manager.alert.AlertManager.alertSettingList);
        }
        alertMode = com.selnenor.app.manager.alert.AlertManager.alertMode;
        updateAlertMode(alertMode);
        // Fetches the Telegram bot link that binding needs later.
        loadValConfig();
    }

    //加载预警设置
    public final void loadPriceAlertSettings() {
        com.selnenor.app.manager.alert.AlertManager.getInstance().getPriceAlertSettings(new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                List<PriceAlertSettingEntity> alertSettings = (List<PriceAlertSettingEntity>) data;
                applyAlertSettings(alertSettings);

            }

            @Override
            public void onError(SelnenorException e) {
                Toast2.error(e.errorMsg);
            }
        });
    }

    //加载预警合约
    public final void loadSymbolMap() {
        com.selnenor.app.manager.alert.AlertManager.getInstance().getAllSymbolList(new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                symbolMap = (Map) data;
                view.updateAlertList(symbolMap);
            }

            @Override
            public void onError(SelnenorException e) {
                Toast2.error(e.errorMsg);
            }
        });
    }

    @Override
    public void onNotificationSwitch(boolean check) {
        if (check) {
            //开启通知权限请求
            NotificationPermissionManager.getInstance(activity).requestNotificationPerm(new NotificationPermissionManager.PermissionCallback() {
                @Override
                public void onCancel() {
                    updateWarnSend(warnSendFlags);
                }

                @Override
                public void onGrant() {
                    int newWarnSend = warnSendFlags;
                    // bit 2: push notification
                    newWarnSend |= 2;
                    saveWarnSendFlags(newWarnSend);
                }
            });
        } else {
            // Clears only the push bit, e.g. mask 3 (popup and push) becomes 3 & ~2 = 1.
            int newWarnSend = warnSendFlags;
            newWarnSend &= ~2;
            saveWarnSendFlags(newWarnSend);
        }
    }

    @Override
    public void onPopupSwitch(boolean check) {
        if (check) {
            //开启弹窗权限请求
            FloatActivity.request(activity, new FloatPermissionCallback() {
                @Override
                public void onFail() {
                    updateWarnSend(warnSendFlags);
                }

                @Override
                public void onSuccess() {
                    int newWarnSend = warnSendFlags;
                    // bit 1: popup window
                    newWarnSend |= 1;
                    saveWarnSendFlags(newWarnSend);
                }
            });
        } else {
            // Clears only the popup bit, e.g. mask 3 becomes 3 & ~1 = 2.
            int newWarnSend = warnSendFlags;
            newWarnSend &= ~1;
            saveWarnSendFlags(newWarnSend);
        }
    }


    @Override
    public void onPopupModeClick() {
        view.showPriceSelectDialog(alertMode);
    }

    @Override
    public void onPopupModeSelected(int mode) {
        saveAlertMode(mode);
    }

    @Override
    public void onVolWarnSwitch(boolean check) {
        saveVolWarn(check);
    }

    @Override
    public void onTelegramSwitch(boolean check) {
        // Puts the switch back to its old position first; it moves only when updateWarnSend
        // renders the mask saved after a successful bind or unbind.
        view.updateTelegram(!check);
        if (check) {
            bindTelegram(true);
        } else {
            unbindTelegram();
        }
    }

    /**
     * Each setting row is matched by its attributes code against the PriceAlertManager enum, and
     * rows with other codes are ignored; a later row of the same kind overrides an earlier one,
     * and an empty list changes nothing.
     */
    public final void applyAlertSettings(List<PriceAlertSettingEntity> alertSettings) {
        for (int i = 0; i < alertSettings.size(); i++) {
            PriceAlertSettingEntity alertSetting = alertSettings.get(i);
            if (PriceAlertManager.EnumAttribute.WARN_SEND.ordinal() == alertSetting.attributes) {
                updateWarnSend(alertSetting.numValue);
            } else if (PriceAlertManager.EnumAttribute.ALERT_TYPE.ordinal() == alertSetting.attributes) {
                updateAlertMode(alertSetting.numValue);
            } else if (PriceAlertManager.EnumAttribute.VOL_WARN.getValue() == alertSetting.attributes) {
                // Volume warning counts as on only for numValue 1; any other value shows it off.
                boolean check = alertSetting.numValue == 1;
                updateVolWarnView(check);
            }
        }
    }


    public final void updateVolWarnView(boolean volWarn) {
        view.updateVolWarnView(volWarn);
    }

    /**
     * Also writes the static AlertManager.alertMode, which initView reads to show the mode before
     * loading.
     */
    public final void updateAlertMode(int alertMode) {
        view.updateAlertModeView(alertMode);
        this.alertMode = alertMode;
        com.selnenor.app.manager.alert.AlertManager.alertMode = alertMode;
    }


    /**
     * Stores the mask first, then derives each of the three switches from it through
     * PriceAlertManager's type checks.
     */
    public final void updateWarnSend(int warnSend) {
        warnSendFlags = warnSend;
        boolean pushCheck = PriceAlertManager.getInstance().isAlertPushType(warnSend);
        view.updateNotificationView(pushCheck);
        boolean popupCheck = PriceAlertManager.getInstance().isAlertPopType(warnSend);
        view.updatePopupView(popupCheck);
        boolean telegramCheck = PriceAlertManager.getInstance().isAlertTelegramType(warnSend);
        view.updateTelegram(telegramCheck);
    }

    public final void loadValConfig() {
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-activity/public/data/general/val"), new CommonResponseCallback<ValBean>() {
            @Override
            public ValBean parseResponse(String body) {
                return JsonUtil.fromJson(body, ValBean.class);
            }

            @Override
            public void onError(SelnenorException error) {
                Toast2.error(error.errorMsg);
            }

            @Override
            public void onSuccess(ValBean data, int id) {
                // The link is only replaced here; until this succeeds it keeps its previous value.
                telegramLink = data.getTelegramBotLink();
            }
        });
    }

    /**
     * Errors are toasted here before being passed on, so callers need not show them again; a body
     * that did not parse to TelegramStatus reaches the callback as null.
     */
    public final void requestTelegramStatus(ResultCallback<TelegramStatus> callback) {
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-activity/telegram/link"), new CommonResponseCallback<Object>() {
            @Override
            public Object parseResponse(String body) {
                return JsonUtil.fromJson(body, TelegramStatus.class);
            }

            @Override
            public void onError(SelnenorException error) {
                Toast2.error(error.errorMsg);
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public void onSuccess(Object data, int id) {
                TelegramStatus status = data instanceof TelegramStatus ? (TelegramStatus) data : null;
                if (callback != null) {
                    callback.onSuccess(status);
                }
            }
        });
    }

    /**
     * this.alertMode changes only in onSuccess, so on failure updateAlertMode(alertMode) restores
     * the mode in place before the pick.
     */
    public final void saveAlertMode(int alertType) {
        view.showLoadingDialog();
        PriceAlertManager.getInstance().modifyPreference(PriceAlertManager.BizType.PRICEALERT, PriceAlertManager.EnumAttribute.ALERT_TYPE, alertType, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                view.cancelLoadingDialog();
                updateAlertMode(alertType);
                // Reloads all settings from the server after the save.
                initData();
            }

            @Override
            public void onError(SelnenorException e) {
                view.cancelLoadingDialog();
                Toast2.error(e.errorMsg);//error
                updateAlertMode(alertMode);
            }
        });
    }

    /**
     * The mask is stored only in onSuccess, so on failure updateWarnSend(warnSendFlags) re-renders
     * the mask from before the change.
     */
    public final void saveWarnSendFlags(int warnSend) {
        view.showLoadingDialog();
        PriceAlertManager.getInstance().modifyPreference(PriceAlertManager.BizType.PRICEALERT, PriceAlertManager.EnumAttribute.WARN_SEND, warnSend, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                view.cancelLoadingDialog();
                updateWarnSend(warnSend);
                loadPriceAlertSettings();
            }

            @Override
            public void onError(SelnenorException e) {
                view.cancelLoadingDialog();
                Toast2.error(e.errorMsg);//error
                updateWarnSend(warnSendFlags);
            }
        });
    }

    /**
     * An account counts as bound when the server returns a non-empty chatId.
     */
    public final void bindTelegram(boolean openBrowser) {
        requestTelegramStatus(new ResultCallback<TelegramStatus>() {
            @Override
            public void onSuccess(TelegramStatus data) {
                boolean isBindTelegram = data != null && !TextUtils.isEmpty(data.chatId);
                handleTelegramLink(isBindTelegram, openBrowser);
            }

            // requestTelegramStatus has already shown the error, and the switch keeps the position
            // onTelegramSwitch gave it.
            @Override
            public void onError(SelnenorException e) {

            }
        });
    }

    /**
     * Sends 1 for on and 0 for off; on failure the view gets the opposite of the requested value,
     * which is the state before the toggle.
     */
    public final void saveVolWarn(boolean volWarn) {
        view.showLoadingDialog();
        PriceAlertManager.getInstance().modifyPreference(PriceAlertManager.BizType.PRICEALERT, PriceAlertManager.EnumAttribute.VOL_WARN, volWarn ? 1 : 0, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                view.cancelLoadingDialog();
                updateVolWarnView(volWarn);
                initData();
            }

            @Override
            public void onError(SelnenorException e) {
                view.cancelLoadingDialog();
                Toast2.error(e.errorMsg);//error
                updateVolWarnView(!volWarn);
            }
        });
    }

    /**
     * Clears only the Telegram bit, e.g. mask 11 (popup, push, Telegram) becomes 11 & ~8 = 3.
     */
    public final void unbindTelegram() {
        int newWarnSend = warnSendFlags;
        // bit 8: Telegram
        newWarnSend &= ~8;
        saveWarnSendFlags(newWarnSend);
    }

    /**
     * Bound: saves the mask with bit 8 set, e.g. 3 | 8 = 11. Unbound with openBrowser: marks the
     * bind pending and opens the bot link. Unbound on a recheck: turns the switch off.
     */
    public final void handleTelegramLink(boolean isBindTelegram, boolean openBrowser) {
        if (isBindTelegram) {
            saveWarnSendFlags(warnSendFlags | 8);
        } else if (openBrowser) {
            pendingTelegram = true;
            LinkRouter.openOuterBrowser(activity, telegramLink);
        } else {
            view.updateTelegram(false);
        }
    }
}
