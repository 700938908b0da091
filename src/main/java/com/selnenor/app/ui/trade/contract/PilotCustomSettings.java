/*
 * Keeps one user's pilot perpetual setting, a single status flag, in memory, in local preferences
 * and on the server. get() returns a shared instance for the logged-in user id and rebuilds it
 * from the local JSON cache whenever that id changes. requestPilotSettings pulls server values
 * into the instance and saves them locally. updateStatus changes the flag at once, posts it with
 * the next version number, then saves locally if the server accepts or restores the previous value
 * if it does not.
 */
package com.selnenor.app.ui.trade.contract;

import android.text.TextUtils;

import androidx.annotation.Keep;

import app.url.ApiUrls;

import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.trade.contract.setting.bean.CustomSettingBean;

import app.errorcode.ErrorCodeMapping;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.JsonUtil;

import app.log.Toast2;

@Keep
public class PilotCustomSettings {

    /**
     * Business key used in the query, in the update call and to pick matching entries from the
     * server list.
     */
    private static final String BIZ_KEY_PILOT = "pilotPerpSetting";

    private static PilotCustomSettings sInstance = null;
    public final static String PREFIX_LOCAL_SAVE = "custom_settings_pilot_";


    /**
     * Only serialized member: mVersion and mUid are transient, so the cached JSON holds just the
     * status.
     */
    @SerializedName("status")
    private boolean mStatus;

    /**
     * Server version of the setting; -1 until a query result sets it, so an update sent before any
     * query carries version 0.
     */
    private transient long mVersion = -1;
    private transient int mUid;

    private PilotCustomSettings() {
    }

    private static PilotCustomSettings buildInstance(int uid) {

        // Parse failures leave settings null, so a corrupt or empty cache yields a default
        // instance with status false.
        String jsonPos = readLocal(uid);
        PilotCustomSettings settings = null;

        if (!TextUtils.isEmpty(jsonPos)) {
            try {
                settings = JsonUtil.fromJson(jsonPos, PilotCustomSettings.class);
            } catch (Exception e) {
                // unreadable cache, fall back to defaults
            }
        }

        if (null == settings) {
            settings = new PilotCustomSettings();
        }

        // The uid is set after parsing because it is transient and never comes from the JSON.
        settings.initUid(uid);
        return settings;
    }

    private PilotBizValBean buildPosBizBeanByData() {

        PilotBizValBean bean = new PilotBizValBean();
        bean.status = mStatus;

        return bean;
    }

    public static void updateLocal(PilotCustomSettings that, PilotBizValBean bean, boolean shouldSave)
    {
        that.updateLocalData(bean, shouldSave);
    }

    private void dealSettings(List<CustomSettingBean> beans) {

        if (null != beans) {
            for (CustomSettingBean bean : beans) {

                // Entries for other keys or other users are skipped; if several match, the last
                // one in the list wins and is saved locally.
                if (BIZ_KEY_PILOT.equals(bean.getBizKey())) {
                    if (bean.getUserId() == mUid) {

                        mVersion = bean.getVersion();
                        updateLocalData(JsonUtil.fromJson(bean.getBizValue(), PilotBizValBean.class), true);
                    }
                }
            }
        }
    }

    public static void applySettings(PilotCustomSettings that, List<CustomSettingBean> beans) {
        that.dealSettings(beans);
    }

    public static void saveSettings(PilotCustomSettings that)
    {
        that.saveLocal();
    }

    public static PilotCustomSettings get() {

        int uid = UserManager.getInstance().getUserInfo().userId;

        // The check is repeated inside the lock so two threads seeing a user change build only one
        // instance.
        if (null == sInstance || sInstance.mUid != uid) {

            synchronized (PilotCustomSettings.class) {
                if (null == sInstance || sInstance.mUid != uid) {
                    sInstance = buildInstance(uid);
                }
            }
        }

        return (sInstance);
    }

    private void initUid(int uid) {
        mUid = uid;
    }

    private static String readLocal(int uid) {
        // Saving uses the key prefix plus "_" plus uid, e.g. uid 42 gives
        // "custom_settings_pilot__42"; if that is empty, the older form
        // "custom_settings_pilot_pilotPerpSetting_42" is read instead.
        String text = PreferenceCache.get("selnenor_trade_settings").getString(PREFIX_LOCAL_SAVE + "_" + uid, "");

        if (TextUtils.isEmpty(text)) {
            text = PreferenceCache.get("selnenor_trade_settings").getString(PREFIX_LOCAL_SAVE + BIZ_KEY_PILOT + "_" + uid, "");
        }

        return text;
    }


    private void requestUpdatePositionSettings(String bizVal, long version, ResultCallback callback) {

        Map<String, Object> params = new HashMap<>();

        params.put("bizVal", bizVal);
        params.put("bizKey", BIZ_KEY_PILOT);
        params.put("version", version);

        HttpUtils.postJson(ApiUrls.getRealUrl("contract-biz/cfg/customize/update"), params, new CommonResponseCallback() {

            @Override
            public Boolean parseResponse(String data) {
                return Boolean.parseBoolean(data);
            }

            @Override
            public void onSuccess(Object data, int code) {

                if (null != callback)
                    callback.onSuccess((Boolean) data);
            }

            @Override
            public void onError(SelnenorException e) {
                // The error toast is shown here for every failed update, before the caller's own
                // error handling runs.
                Toast2.error(e.errorMsg);

                if (null != callback)
                    callback.onError(e);
            }
        });
    }

    private void saveLocal() {
        PreferenceCache.get("selnenor_trade_settings").saveString(PREFIX_LOCAL_SAVE + "_" + mUid, JsonUtil.toJson(this));
    }


    private void updateLocalData(PilotBizValBean bean, boolean shouldSave)
    {
        mStatus = bean.status;

        if (shouldSave)
            saveLocal();
    }

    private void updatePositionSettingsReally(PilotBizValBean dataNew, PilotBizValBean dataBackup, ResultCallback callback) {
        String bizValNew = JsonUtil.toJson(dataNew);

        // The version is raised before sending, so a setting read at version 5 is posted as 6.
        ++mVersion;
        requestUpdatePositionSettings(bizValNew, mVersion, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {

                // A server reply of false is handled like an error, so the local value is rolled
                // back through the same path.
                if (!(Boolean) data) {
                    onError(SelnenorException.create(-1, ErrorCodeMapping.getErrorMsg("39999")));
                    return;
                }

                saveSettings(PilotCustomSettings.this);

                if (null != callback)
                    callback.onSuccess(PilotCustomSettings.this);
            }

            @Override
            public void onError(SelnenorException e) {

                // Rollback restores memory without saving, because the rejected value was never
                // written to the cache.
                updateLocal(PilotCustomSettings.this, dataBackup, false);

                if (null != callback)
                    callback.onError(e);
            }
        });
    }

    public boolean getStatus() {
        return mStatus;
    }

    public void requestPilotSettings(ResultCallback callback) {

        Map<String, String> params = new HashMap<>();
        params.put("bizKey", BIZ_KEY_PILOT);

        HttpUtils.get(ApiUrls.getRealUrl("contract-biz/cfg/customize/query"), params, new CommonResponseCallback() {
            @Override
            public List<CustomSettingBean> parseResponse(String data) {
                return JsonUtil.fromJson(data, new TypeToken<List<CustomSettingBean>>() {
                }.getType());
            }

            @Override
            public void onSuccess(Object data, int code) {

                // The caller is told true even when no entry matched, since matching happens
                // inside dealSettings.
                applySettings(PilotCustomSettings.this, (List<CustomSettingBean>) data);

                if (null != callback)
                    callback.onSuccess(true);
            }

            @Override
            public void onError(SelnenorException e) {

                if (null != callback)
                    callback.onError(e);
            }
        });
    }

    public void updateStatus(boolean status, ResultCallback callback) {

        // The snapshot is taken before mStatus changes, so it holds the value to restore if the
        // update fails.
        PilotBizValBean dataBackup = buildPosBizBeanByData();

        // The flag changes before the request returns, so getStatus shows the new value while the
        // call is still running.
        mStatus = status;

        PilotBizValBean dataNew = buildPosBizBeanByData();

        updatePositionSettingsReally(dataNew, dataBackup, callback);
    }

}
