/*
 * Holds one user's contract-trading display preferences in a shared instance that is cached as
 * JSON in a per-user preference entry and synced with a server config endpoint under the
 * "positionSetting" key. get() returns the instance for the logged-in user id and rebuilds it from
 * the cache whenever that id changes. Each update method takes a snapshot of the current fields,
 * changes one field, takes a second snapshot and sends it with an incremented version. A true
 * reply saves the fields locally, while an error or a false reply restores the first snapshot
 * without saving. requestPositionSettings pulls server values, overwrites the fields and saves
 * them. Trade-unit changes go to TradeConfig and preferences rather than to this object.
 */
package com.selnenor.app.ui.trade.contract.setting;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.trade.contract.setting.bean.CustomSettingBean;
import com.selnenor.app.ui.trade.contract.setting.bean.PosBizValBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.config.TradeConfig;
import app.errorcode.ErrorCodeMapping;
import event.TradeUnitChangeEvent;
import org.greenrobot.eventbus.EventBus;
import app.log.Toast2;
import app.url.ApiUrls;
import app.util.JsonUtil;
import app.util.PreferencesHelper;

/**
 * 客户端定制功能汇总
 */

@Keep
public class ContractCustomSettings {
    /**
     * The cache key is this prefix, then "_", then the uid, so uid 42 gives "custom_settings__42";
     * the fallback key in readLocal adds the biz key: "custom_settings_positionSetting_42".
     */
    public static final String PREFIX_LOCAL_SAVE = "custom_settings_";
    /**
     * Sent as bizKey on query and update, and required on server entries before
     * dealPositionSettings applies them.
     */
    private static final String BIZ_KEY_POSITION = "positionSetting";
    /**
     * Boolean settings travel as these integers inside PosBizValBean.
     */
    private static final int VALUE_TRUE = 1;
    private static final int VALUE_FALSE = 0;
    private static final String PRICE_SELECT_BASIS_MARK = "Mark";
    private static final String PRICE_SELECT_BASIS_LAST = "Last";
    private static final String LEVERAGE_DISPLAY_MODE_POS = "Position";
    private static final String LEVERAGE_DISPLAY_MODE_ACTUAL = "Actual";
    private static final String LEFT_TRADE_LAYOUT = "left";
    private static final String RIGHT_TRADE_LAYOUT = "right";
    /**
     * Codes held in mPnlPriceType; getPriceSelectBasis sends 0 as "Last" and any other value as
     * "Mark".
     */
    public static final int PNL_PRICE_LAST = 0;
    public static final int PNL_PRICE_MARK = 1;

    /**
     * Codes held in mCrossLeverageType; getLeverageDisplay sends 1 as "Actual" and any other value
     * as "Position".
     */
    public static final int CROSS_LEVERAGE_POSITION = 0;
    public static final int CROSS_LEVERAGE_ACTUAL = 1;

    private static final String TAG = "ContractCustomSettings";
    private static final boolean DEBUG = false;

    /**
     * Replaced by get() whenever the current user id differs from its mUid.
     */
    private static ContractCustomSettings sInstance;
    /**
     * Gson skips transient fields by default, so mUid and mVersion never reach the cached JSON;
     * buildInstance sets mUid after parsing.
     */
    private transient int mUid;
    /**
     * Stays -1 until a server query sets it; each update increments it first, so an update with no
     * prior query sends version 0.
     */
    private transient long mVersion = -1;

    //pnl显示价格
    @SerializedName("pnl_price_type")
    private int mPnlPriceType = PNL_PRICE_LAST;
    //Cross 杠杆显示来源
    @SerializedName("cross_leverage_type")
    private int mCrossLeverageType = CROSS_LEVERAGE_POSITION;
    //点击盘口填写价格
    @SerializedName("tap_fill_price")
    private boolean mTapFillPrice = true;
    //是否显示一键清仓按钮
    @SerializedName("show_close_all_btn")
    private boolean mShowCloseAllBtn = true;
    //是否提示一键平仓按钮
    @SerializedName("show_close_confirm")
    private boolean mShowCloseConfirm = true;
    //左右手
    @SerializedName("right_trade_mode")
    private boolean mIsRightTradeMode;
    //一键平仓是否取消挂单
    @SerializedName("close_all_with_pending")
    private boolean mCloseAllWithPending;
    //顶部菜单项
    @SerializedName("top_menu_item")
    private String mTopMenuItem;

    /**
     * Instances come only from buildInstance, either through Gson parsing or through this
     * constructor, with the field defaults above.
     */
    private ContractCustomSettings() {
    }

    private void initUid(int uid) {
        mUid = uid;
    }

    public String getTopMenuItem() {
        return mTopMenuItem;
    }

    public int getCrossLeverageType() {
        return mCrossLeverageType;
    }

    public boolean isRightTradeMode() {
        return mIsRightTradeMode;
    }

    public boolean isShowCloseAllBtn() {
        return mShowCloseAllBtn;
    }

    public boolean isCloseAllWithPending() {
        return mCloseAllWithPending;
    }

    public boolean isShowCloseConfirm() {
        return mShowCloseConfirm;
    }

    public int getPnlPriceType() {
        return mPnlPriceType;
    }

    public boolean isTapFillPrice() {
        return mTapFillPrice;
    }

    /**
     * Reads the uid-specific key first and tries the second key only when the first is missing or
     * empty; returns "" when neither holds data.
     */
    private static String readLocal(int uid) {
        String data = PreferenceCache.get("selnenor_trade_settings").getString(PREFIX_LOCAL_SAVE + "_" + uid, "");
        if (TextUtils.isEmpty(data)) {
            data = PreferenceCache.get("selnenor_trade_settings").getString(PREFIX_LOCAL_SAVE + BIZ_KEY_POSITION + "_" + uid, "");
        }
        return data;
    }

    /**
     * Writes only to the first key that readLocal checks, so once saved, the fallback key is no
     * longer read for this uid.
     */
    private void saveLocal() {
        String data = JsonUtil.toJson(this);
        PreferenceCache.get("selnenor_trade_settings").saveString(PREFIX_LOCAL_SAVE + "_" + mUid, data);
    }

    /**
     * The reply body is parsed as a boolean; errors show a toast and are then forwarded to the
     * callback.
     */
    private void requestUpdatePositionSettings(String bizVal, long version, ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("bizVal", bizVal);
        params.put("bizKey", BIZ_KEY_POSITION);
        params.put("version", version);
        HttpUtils.postJson(ApiUrls.getRealUrl("contract-biz/cfg/customize/update"), params, new CommonResponseCallback<Boolean>() {
            @Override
            public void onError(SelnenorException e) {
                Toast2.error(e.errorMsg);
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public Boolean parseResponse(String bodyStr) {
                // Gives true only for the text "true", ignoring case; any other body, including
                // null, gives false.
                return Boolean.parseBoolean(bodyStr);
            }

            @Override
            public void onSuccess(Boolean data, int lMessageId) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
        });
    }

    /**
     * Fetches the server entries, applies them to this instance and hands the instance itself to
     * the callback's onSuccess.
     */
    public void requestPositionSettings(ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("bizKey", BIZ_KEY_POSITION);
        HttpUtils.get(ApiUrls.getRealUrl("contract-biz/cfg/customize/query"), params, new CommonResponseCallback<List<CustomSettingBean>>() {
            @Override
            public void onError(SelnenorException e) {
                Toast2.error(e.errorMsg);
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public List<CustomSettingBean> parseResponse(String bodyStr) {
                return JsonUtil.fromJson(bodyStr, new TypeToken<List<CustomSettingBean>>() {
                }.getType());
            }

            @Override
            public void onSuccess(List<CustomSettingBean> data, int lMessageId) {
                // Applied before the callback so the caller reads the updated fields.
                dealPositionSettings(data);
                if (callback != null) {
                    callback.onSuccess(ContractCustomSettings.this);
                }
            }
        });
    }

    /**
     * Only entries with the positionSetting key and this instance's uid are applied. Each match
     * overwrites mVersion and every field and saves the cache, so when several match, the last one
     * wins. A null list changes nothing.
     */
    private void dealPositionSettings(List<CustomSettingBean> data) {
        if (data != null) {
            for (CustomSettingBean cs : data) {
                if (BIZ_KEY_POSITION.equals(cs.getBizKey()) && cs.getUserId() == mUid) {
                    mVersion = cs.getVersion();
                    PosBizValBean cacheData = JsonUtil.fromJson(cs.getBizValue(), PosBizValBean.class);
                    updateLocalData(cacheData, true);
                }
            }
        }
    }

    /**
     * When this is called the fields already hold the new value. A success therefore only needs to
     * save them, and a failure restores old with save=false so the cached JSON keeps the previous
     * values.
     */
    private void updatePositionSettingsReally(PosBizValBean data, PosBizValBean old, ResultCallback callback) {
        String bizVal = JsonUtil.toJson(data);
        // The version is incremented locally before it is sent.
        mVersion++;
        requestUpdatePositionSettings(bizVal, mVersion, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (data) {
                    saveLocalSettings(ContractCustomSettings.this);
                    if (callback != null) {
                        callback.onSuccess(ContractCustomSettings.this);
                    }
                } else {
                    // A false reply goes through onError so it gets the same rollback and error
                    // callback as a failed request.
                    onError(SelnenorException.create(-1, ErrorCodeMapping.getErrorMsg("39999")));
                }
            }

            @Override
            public void onError(SelnenorException e) {
                updateLocalSettings(ContractCustomSettings.this, old, false);
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * Converts the fields to the server format; for example mPnlPriceType 1 becomes "Mark",
     * mIsRightTradeMode true becomes "right" and each boolean becomes 1 or 0.
     */
    private PosBizValBean buildPosBizBeanByData() {
        PosBizValBean beanL = new PosBizValBean();
        beanL.setLeverageDisplayMode(getLeverageDisplay(mCrossLeverageType));
        beanL.setPriceSelectionBasis(getPriceSelectBasis(mPnlPriceType));
        beanL.setTradeLayout(mIsRightTradeMode ? RIGHT_TRADE_LAYOUT : LEFT_TRADE_LAYOUT);
        beanL.setShowCloseAllBtn(mShowCloseAllBtn ? VALUE_TRUE : VALUE_FALSE);
        beanL.setClosePendingOrder(mCloseAllWithPending ? VALUE_TRUE : VALUE_FALSE);
        beanL.setShowCloseConfirm(mShowCloseConfirm ? VALUE_TRUE : VALUE_FALSE);
        beanL.setTapFillPrice(mTapFillPrice ? VALUE_TRUE : VALUE_FALSE);
        beanL.setTopMenuItem(mTopMenuItem);
        return beanL;
    }

    /**
     * Reverse of buildPosBizBeanByData. Unknown price bases map to Last and unknown leverage modes
     * to Position. Show-button, confirm and tap-fill are true unless the value is exactly 0 (2
     * gives true), while close-pending is true only for exactly 1 (2 gives false).
     */
    private void updateLocalData(PosBizValBean beanL, boolean save) {
        this.mPnlPriceType = PRICE_SELECT_BASIS_MARK.equals(beanL.getPriceSelectionBasis()) ? PNL_PRICE_MARK : PNL_PRICE_LAST;
        this.mCrossLeverageType = LEVERAGE_DISPLAY_MODE_ACTUAL.equals(beanL.getLeverageDisplayMode()) ? CROSS_LEVERAGE_ACTUAL : CROSS_LEVERAGE_POSITION;
        this.mIsRightTradeMode = RIGHT_TRADE_LAYOUT.equals(beanL.getTradeLayout());
        this.mShowCloseAllBtn = beanL.getShowCloseAllBtn() != VALUE_FALSE;
        this.mShowCloseConfirm = beanL.getShowCloseConfirm() != VALUE_FALSE;
        this.mCloseAllWithPending = beanL.getClosePendingOrder() == VALUE_TRUE;
        this.mTapFillPrice = beanL.getTapFillPrice() != VALUE_FALSE;
        this.mTopMenuItem = beanL.getTopMenuItem();
        if (save) {
            saveLocal();
        }
    }

    public static void saveLocalSettings(ContractCustomSettings settings) {
        settings.saveLocal();
    }

    public static void updateLocalSettings(ContractCustomSettings settings, PosBizValBean beanL, boolean save) {
        settings.updateLocalData(beanL, save);
    }

    public static void applyPositionSettings(ContractCustomSettings settings, List<CustomSettingBean> data) {
        settings.dealPositionSettings(data);
    }

    private String getLeverageDisplay(int type) {
        return type == CROSS_LEVERAGE_ACTUAL ? LEVERAGE_DISPLAY_MODE_ACTUAL : LEVERAGE_DISPLAY_MODE_POS;
    }

    private String getPriceSelectBasis(int type) {
        return type == PNL_PRICE_LAST ? PRICE_SELECT_BASIS_LAST : PRICE_SELECT_BASIS_MARK;
    }

    private Logger2 log() {
        return SelnenorLog.t(TAG);
    }

    /**
     * The user id is read on every call, so switching accounts triggers a rebuild; the second
     * check inside the lock stops two threads from both rebuilding for the same uid.
     */
    public static ContractCustomSettings get() {
        int uid = UserManager.getInstance().getUserInfo().userId;
        if (sInstance == null || sInstance.mUid != uid) {
            synchronized (ContractCustomSettings.class) {
                if (sInstance == null || sInstance.mUid != uid) {
                    sInstance = buildInstance(uid);
                }
            }
        }
        return sInstance;
    }

    /**
     * Parse errors are swallowed and the field defaults are used instead; initUid runs in both
     * cases because mUid is never part of the cached JSON.
     */
    private static ContractCustomSettings buildInstance(int uid) {
        String localCache = readLocal(uid);
        ContractCustomSettings settings = null;
        if (!TextUtils.isEmpty(localCache)) {
            try {
                settings = JsonUtil.fromJson(localCache, ContractCustomSettings.class);
            } catch (Exception e) {
            }
        }
        if (settings == null) {
            settings = new ContractCustomSettings();
        }
        settings.initUid(uid);
        return settings;
    }

    /**
     * Returns without calling the callback when the value is unchanged. The field changes before
     * the request, so readers see the new value while it is in flight, until a rollback.
     */
    public void updatePnlPrice(int type, ResultCallback callback) {
        if (type == mPnlPriceType) {
            return;
        }
        PosBizValBean old = buildPosBizBeanByData();
        this.mPnlPriceType = type;
        PosBizValBean newer = buildPosBizBeanByData();
        updatePositionSettingsReally(newer, old, callback);
    }

    public void updateCrossLeverage(int type, ResultCallback callback) {
        if (type == mCrossLeverageType) {
            return;
        }
        PosBizValBean old = buildPosBizBeanByData();
        this.mCrossLeverageType = type;
        PosBizValBean newer = buildPosBizBeanByData();
        updatePositionSettingsReally(newer, old, callback);
    }

    public void updateTapFillPrice(boolean open, ResultCallback callback) {
        if (mTapFillPrice == open) {
            return;
        }
        PosBizValBean old = buildPosBizBeanByData();
        this.mTapFillPrice = open;
        PosBizValBean newer = buildPosBizBeanByData();
        updatePositionSettingsReally(newer, old, callback);
    }

    public void updateShowCloseAllBtn(boolean open, ResultCallback callback) {
        if (mShowCloseAllBtn == open) {
            return;
        }
        PosBizValBean old = buildPosBizBeanByData();
        this.mShowCloseAllBtn = open;
        PosBizValBean newer = buildPosBizBeanByData();
        updatePositionSettingsReally(newer, old, callback);
    }

    public void updateRightMode(boolean is, ResultCallback callback) {
        if (mIsRightTradeMode == is) {
            return;
        }
        PosBizValBean old = buildPosBizBeanByData();
        this.mIsRightTradeMode = is;
        PosBizValBean newer = buildPosBizBeanByData();
        updatePositionSettingsReally(newer, old, callback);
    }

    public void updateShowCloseConfirm(boolean show, ResultCallback callback) {
        if (show == mShowCloseConfirm) {
            return;
        }
        PosBizValBean old = buildPosBizBeanByData();
        this.mShowCloseConfirm = show;
        PosBizValBean newer = buildPosBizBeanByData();
        updatePositionSettingsReally(newer, old, callback);
    }

    public void updateCloseAllWithPending(boolean all, ResultCallback callback) {
        if (mCloseAllWithPending == all) {
            return;
        }
        PosBizValBean old = buildPosBizBeanByData();
        this.mCloseAllWithPending = all;
        PosBizValBean newer = buildPosBizBeanByData();
        updatePositionSettingsReally(newer, old, callback);
    }

    /**
     * The early return needs a non-null itemId, so passing null always sends a request, even when
     * mTopMenuItem is already null.
     */
    public void updateTopMenuItem(String itemId, ResultCallback callback) {
        if (itemId != null && itemId.equals(mTopMenuItem)) {
            return;
        }
        PosBizValBean old = buildPosBizBeanByData();
        this.mTopMenuItem = itemId;
        PosBizValBean newer = buildPosBizBeanByData();
        updatePositionSettingsReally(newer, old, callback);
    }

    /**
     * Units of 0 or below are ignored. For two-way positions 3 becomes 1, so 3 compares equal when
     * the unit is already 1. An unchanged unit returns without an event; otherwise the static
     * config is set, persisted and announced with TradeUnitChangeEvent.
     */
    private void changeTradeUnit(int unit, boolean isTwoWay) {
        if (unit > 0) {
            if (isTwoWay) {
                // 双向仓不使用单位 3，改为单位 1
                unit = unit == 3 ? 1 : unit;
                if (TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT == unit) {
                    return;
                }
                TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT = unit;
                PreferencesHelper.saveInt("contract_trade_two_way_unit", unit);
            } else {
                if (TradeConfig.CONTRACT_TRADE_UNIT == unit) {
                    return;
                }
                TradeConfig.CONTRACT_TRADE_UNIT = unit;
                PreferencesHelper.saveInt("contract_trade_unit", unit);
            }
            EventBus.getDefault().post(new TradeUnitChangeEvent());
        }
    }

    /**
     * The callback gets onSuccess with this instance even when the unit was ignored or unchanged;
     * no field of this object changes.
     */
    public void updateTradeUnit(int unit, boolean isTwoWay, ResultCallback callback) {
        changeTradeUnit(unit, isTwoWay);
        if (callback != null) {
            callback.onSuccess(this);
        }
    }

}
