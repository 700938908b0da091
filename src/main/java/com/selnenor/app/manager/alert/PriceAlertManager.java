/*
 * Polls the server for price alerts to show on screen, queues them and shows them one dialog at a
 * time, and wraps the user preference requests. startLoopAlertList sets loopRunning and posts
 * loopRunnable. fetchAlertList then replaces the pending queue and reschedules itself after each
 * response while loopRunning holds. showNextAlert shows the first alert that AlertManager allows,
 * and the dialog's dismiss listener calls it again, so the queue drains one dialog after another.
 * generalEntity, loaded by getGeneralConfig, holds the float window flag that isFloatWindowEnable
 * reads and changeFloatWindowEnable updates, and logout stops polling so the next login reloads
 * that config.
 */
package com.selnenor.app.manager.alert;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import app.alert.PriceAlertDialog;

import app.util.JsonUtil;

import com.google.gson.reflect.TypeToken;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.common.bean.AlertPairsEntity;
import com.selnenor.app.common.bean.PriceAlertGeneralEntity;
import com.selnenor.app.common.bean.PriceAlertSettingEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.alert.PriceAlertFloatView;
import com.selnenor.app.ui.alert.bean.PriceAlertBean;
import com.selnenor.ui.widget.floatwindow.FloatActivity;
import com.selnenor.ui.widget.floatwindow.FloatPermissionCallback;

import app.log.Toast2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;

import app.zalmeno.MarketZalmeNo;

import app.url.ApiUrls;

import app.context.AppGlobals;

public class PriceAlertManager {

    /**
     * Bit flags that combine in one int. For example, 9 is pop plus telegram, so isAlertPopType(9)
     * is true and isAlertPushType(9) is false because 9 & 2 is 0.
     */
    public static final int ALERT_TYPE_POP = 1;
    public static final int ALERT_TYPE_PUSH = 1 << 1;
    public static final int ALERT_TYPE_TELEGRAM = 1 << 3;

    /**
     * Ring and vibrate are 1 and 2, and the combined mode is their bitwise OR, 3.
     */
    public static final int ALERT_MODE_RING = 1;
    public static final int ALERT_MODE_VIBRATE = 2;
    public static final int ALERT_MODE_RING_AND_VIBRATE = 3;

    /**
     * Milliseconds for postDelayed, so 30 seconds between polls, counted from each response rather
     * than from each request.
     */
    public static final int LOOPER_ALERT_LIST_INTERVAL = 30 * 1000;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public volatile static PriceAlertManager instance;
    /**
     * Starts false, so onUserLogin does nothing until onUserLogout has run at least once.
     */
    public boolean loggedOut = false;

    /**
     * Bound to the looper of the thread that constructs the manager, normally the first caller of
     * getInstance; every posted poll runs there.
     */
    public final Handler handler = new Handler(Looper.myLooper());

    public final Runnable loopRunnable = () -> fetchAlertList();

    /**
     * Gate for the polling chain: scheduleLoop re-posts only while it is true, and showNextAlert
     * drops the queue once it is false.
     */
    public volatile boolean loopRunning;

    /**
     * Alerts from the latest poll that are not yet shown; showNextAlert removes each one as its
     * dialog opens.
     */
    public final List<PriceAlertBean> pendingAlerts = new ArrayList<>();
    public PriceAlertDialog alertDialog;

    /**
     * Null until getGeneralConfig succeeds, and it keeps its previous value when a later request
     * fails.
     */
    public PriceAlertGeneralEntity generalEntity;

    public PriceAlertManager() {
    }

    public static PriceAlertManager getInstance() {
        if (instance == null) {
            synchronized (PriceAlertManager.class) {
                if (instance == null) {
                    instance = new PriceAlertManager();
                }
            }
        }
        return instance;
    }

    /**
     * Clears before the null check, so a null or empty poll result also empties the queue. Alerts
     * left over from an earlier poll are discarded, not merged.
     */
    public final void replacePendingAlerts(List<PriceAlertBean> alerts) {
        pendingAlerts.clear();
        if (alerts == null || alerts.isEmpty()) {
            return;
        }
        pendingAlerts.addAll(alerts);
        showNextAlert();
    }

    /**
     * Chains the dialogs: closing one shows the next allowed alert, if there is one.
     */
    public final void onDialogDismissed(DialogInterface dialogInterface) {
        showNextAlert();
    }

    /**
     * Removing the callback first keeps at most one poll pending. After stopLoopAlertList, a
     * response still in flight lands here and does not restart the chain.
     */
    public final void scheduleLoop() {
        if (loopRunning) {
            handler.removeCallbacks(loopRunnable);
            handler.postDelayed(loopRunnable, LOOPER_ALERT_LIST_INTERVAL);
        }
    }

    /**
     * Stores the result before calling back, then initializes MarketZalmeNo and AlertManager; on
     * error neither is initialized. The callback may be null.
     */
    public void getGeneralConfig(ResultCallback callback) {
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-user/biz-preference/general"), new CommonResponseCallback<PriceAlertGeneralEntity>() {
            @Override
            public PriceAlertGeneralEntity parseResponse(String json) {
                return JsonUtil.fromJson(json, PriceAlertGeneralEntity.class);
            }

            @Override
            public void onSuccess(PriceAlertGeneralEntity priceAlertGeneralEntity, int code) {
                PriceAlertManager.this.generalEntity = priceAlertGeneralEntity;
                if (callback != null) {
                    callback.onSuccess(priceAlertGeneralEntity);
                }
                MarketZalmeNo.getInstance().initData();
                AlertManager.getInstance().init();
            }

            @Override
            public void onError(SelnenorException exception) {
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        });
    }

    /**
     * resultCallback is called without a null check, so it must not be null; getSetting and
     * updatePairs follow the same rule.
     */
    public void getPairs(BizType bizType, ResultCallback resultCallback) {
        Map<String, String> params = new HashMap<>(1);
        // bizType is sent as the enum's int value in string form, so PRICEALERT sends "3".
        params.put("bizType", String.valueOf(bizType.value));
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-user/biz-preference/pairs/get"), params, new CommonResponseCallback<List<AlertPairsEntity>>() {

            @Override
            public List<AlertPairsEntity> parseResponse(String json) {
                return JsonUtil.fromJson(json, new TypeToken<List<AlertPairsEntity>>() {
                }.getType());
            }

            @Override
            public void onSuccess(List<AlertPairsEntity> priceAlertPairsEntities, int code) {
                resultCallback.onSuccess(priceAlertPairsEntities);
            }

            @Override
            public void onError(SelnenorException exception) {
                resultCallback.onError(exception);
            }
        });
    }

    public void getSetting(BizType bizType, ResultCallback resultCallback) {
        Map<String, String> params = new HashMap<>(1);
        params.put("bizType", String.valueOf(bizType.value));
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-user/biz-preference/getSetting"), params, new CommonResponseCallback<List<PriceAlertSettingEntity>>() {
            @Override
            public List<PriceAlertSettingEntity> parseResponse(String json) {
                return JsonUtil.fromJson(json, new TypeToken<List<PriceAlertSettingEntity>>() {
                }.getType());
            }

            @Override
            public void onSuccess(List<PriceAlertSettingEntity> priceAlertSettingEntities, int code) {
                resultCallback.onSuccess(priceAlertSettingEntities);
            }

            @Override
            public void onError(SelnenorException exception) {
                resultCallback.onError(exception);
            }
        });
    }

    /**
     * 屏幕上的价格预警
     */
    public final void fetchAlertList() {
        // Both outcomes reschedule, so a failed poll retries after the same interval instead of
        // ending the chain.
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-activity/push-subscribe/screen"), new CommonResponseCallback<List<PriceAlertBean>>() {
            @Override
            public List<PriceAlertBean> parseResponse(String json) {
                return JsonUtil.fromJson(json, new TypeToken<List<PriceAlertBean>>() {
                }.getType());
            }

            @Override
            public void onSuccess(List<PriceAlertBean> priceAlertBeans, int code) {
                replacePendingAlerts(priceAlertBeans);
                scheduleLoop();
            }

            @Override
            public void onError(SelnenorException exception) {
                scheduleLoop();
            }

        });

    }

    /**
     * Uses the application context rather than an Activity. It also overwrites alertDialog, which
     * showNextAlert checks to keep one dialog on screen.
     */
    public final void showAlertDialog(PriceAlertBean entity) {
        alertDialog = new PriceAlertDialog(AppGlobals.getAppContext(), entity);
        alertDialog.setOnDismissListener((dialog) -> onDialogDismissed(dialog));
        alertDialog.show();
    }

    public boolean isAlertPopType(int alertType) {
        return (alertType & ALERT_TYPE_POP) == ALERT_TYPE_POP;
    }

    public boolean isAlertPushType(int alertType) {
        return (alertType & ALERT_TYPE_PUSH) == ALERT_TYPE_PUSH;
    }

    public boolean isAlertTelegramType(int alertType) {
        return (alertType & ALERT_TYPE_TELEGRAM) == ALERT_TYPE_TELEGRAM;
    }

    public boolean isFloatWindowEnable() {
        // False until the general config has loaded.
        return generalEntity != null && generalEntity.floatWin == 1;
    }


    /**
     * Returns without doing anything for a non-Activity context, since the callbacks check the
     * Activity's state before touching local state or UI.
     */
    public void changeFloatWindowEnable(final Context context, final boolean enable) {
        if (!(context instanceof Activity)) {
            return;
        }
        final Activity activity = (Activity) context;
        getInstance().modifyPreference(BizType.FLOATWIN, EnumAttribute.SWITCH, enable ? 1 : 0, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // Skips all local and UI updates once the Activity is finishing or destroyed.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (getInstance().generalEntity != null) {
                    // The server is updated first, then local state. If permission is refused,
                    // onFail resets the local flag and sends 0 to the server.
                    getInstance().generalEntity.floatWin = enable ? 1 : 0;
                }

                if (enable) {
                    FloatActivity.request(activity, new FloatPermissionCallback() {
                        @Override
                        public void onFail() {
                            if (getInstance().generalEntity != null) {
                                getInstance().generalEntity.floatWin = 0;
                            }
                            // With a null callback, the reset is sent without waiting for or
                            // reporting its result.
                            getInstance().modifyPreference(BizType.FLOATWIN, EnumAttribute.SWITCH, 0, null);
                        }

                        @Override
                        public void onSuccess() {
                            MarketZalmeNo.getInstance().show();
                        }
                    });
                } else {
                    MarketZalmeNo.getInstance().dismiss();
                }
            }

            @Override
            public void onError(SelnenorException exception) {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                Toast2.error(exception.errorMsg);
            }
        });
    }

    public final void showNextAlert() {
        // Once polling has stopped, leftover alerts are dropped instead of shown.
        if (!loopRunning) {
            pendingAlerts.clear();
            return;
        }
        // Only one dialog is shown at a time; the rest wait for its dismiss listener.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        if (!pendingAlerts.isEmpty()) {
            // Takes the first alert that AlertManager allows for its symbol. With [A, B, C] and A
            // refused, B is shown and the queue becomes [A, C]. Refused alerts stay until the next
            // dismiss, or until a poll replaces the queue.
            for (final Iterator<PriceAlertBean> it = pendingAlerts.iterator(); it.hasNext(); ) {
                final PriceAlertBean priceAlert = it.next();
                if (AlertManager.getInstance().isCanShowPriceAlertDialog(priceAlert.getSymbol())) {
                    it.remove();
                    showAlertDialog(priceAlert);
                    break;
                }
            }
        }
    }

    /**
     * Sends one attribute of one business type as a form post and hands back the raw response
     * body; the callback may be null.
     */
    public void modifyPreference(BizType bizType, EnumAttribute attribute, int numValue, final ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<String, Object>(3);
        params.put("bizType", bizType.value);
        params.put("attributes", attribute.value);
        params.put("numValue", numValue);
        HttpUtils.postForm(ApiUrls.getRealUrl("selnenor-user/biz-preference/modifyAttributes"),
                params,
                new CommonResponseCallback<String>() {

                    @Override
                    public String parseResponse(String json) {
                        return json;
                    }

                    @Override
                    public void onSuccess(String s, int code) {
                        if (callback != null) {
                            callback.onSuccess(s);
                        }
                    }

                    @Override
                    public void onError(SelnenorException exception) {
                        if (callback != null) {
                            callback.onError(exception);
                        }
                    }
                });
    }

    /**
     * Reloads the config only after a logout has set loggedOut.
     */
    public void onUserLogin() {
        if (!loggedOut) {
            return;
        }
        loggedOut = false;
        getGeneralConfig(null);
    }

    /**
     * Stops polling so no more alert dialogs open, and sets loggedOut so that the next onUserLogin
     * refetches the config.
     */
    public void onUserLogout() {
        MarketZalmeNo.getInstance().onUserLogout();
        PriceAlertFloatView.dismiss();
        stopLoopAlertList();
        loggedOut = true;
    }

    /**
     * Does nothing if polling is already running. post runs the first fetch at once on the
     * handler's thread instead of waiting one interval.
     */
    public void startLoopAlertList() {
        if (loopRunning) {
            return;
        }
        loopRunning = true;
        handler.post(loopRunnable);
    }

    /**
     * Cancels the pending poll. A response already in flight still refills the queue, but
     * showNextAlert then clears it.
     */
    public void stopLoopAlertList() {
        loopRunning = false;
        handler.removeCallbacks(loopRunnable);
    }

    /**
     * Serializes the pairs to a JSON array and posts them in a JSON body together with the bizType
     * value; the raw response is passed on.
     */
    public void updatePairs(BizType bizType, List<AlertPairsEntity> alertPairsEntities, ResultCallback<String> resultCallback) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("bizType", bizType.value);
        params.put("pairs", JsonUtil.toJSONArray(alertPairsEntities));
        HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-user/biz-preference/pairs/update"),
                params,
                new CommonResponseCallback<String>() {
                    @Override
                    public String parseResponse(String json) {
                        return json;
                    }

                    @Override
                    public void onSuccess(String s, int code) {

                        resultCallback.onSuccess(s);
                    }

                    @Override
                    public void onError(SelnenorException exception) {
                        resultCallback.onError(exception);
                    }
                });
    }

    /**
     * value is what goes into the bizType request parameter.
     */
    public enum BizType {
        FLOATWIN(1),
        WIDGET(2),
        PRICEALERT(3),
        ;
        int value;

        BizType(int value) {
            this.value = value;
        }

    }

    /**
     * Codes sent as the attributes parameter by modifyPreference. They are not contiguous:
     * VOL_WARN is 15.
     */
    public enum EnumAttribute {
        SWITCH(0),
        DISPLAY_NUMBER(1),
        FONT(2),
        TRANSPARENCY(3),
        POSITION(4),
        REFRESH_TIME(5),
        WARN_SEND(6),
        ALERT_TYPE(7),
        HOT_NEWS(8),
        VOL_WARN(15),;

        final int value;

        EnumAttribute(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


}
