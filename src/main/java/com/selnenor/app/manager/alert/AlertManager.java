/*
 * Manages price-alert subscriptions by sending create, delete and list requests to the server
 * through HttpUtils. It caches the full alert list and the alert settings in static fields and
 * uses them to decide whether a floating alert window may appear. Every add or delete that
 * succeeds calls getAllAlertList(null), so allAlertDataList is reloaded after each change.
 * getPriceAlertSettings fills alertSettingList and starts or stops PriceAlertManager's alert loop,
 * and the pop-up checks read that list. init() issues the list fetch and the settings fetch
 * together.
 */
package com.selnenor.app.manager.alert;

import app.util.JsonUtil;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.common.bean.AlertResponseEntity;
import com.selnenor.app.common.bean.AlertSelectEntity;
import com.selnenor.app.common.bean.PriceAlertSettingEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.alert.PriceAlertFloatView;
import com.selnenor.ui.widget.floatwindow.FloatWindowHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.context.AppGlobals;

import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.url.ApiUrls;
import app.event.PriceAlert;
import app.zalmeno.MarketZalmeNo;

public class AlertManager {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a half-built object.
     */
    public static volatile AlertManager instance;
    /**
     * Maps a symbol to the time in epoch milliseconds of its last alert; isCanShowPriceAlertDialog
     * reads it to limit each symbol to one pop-up per 60 seconds.
     */
    public static Map<String, Long> alertTimeMap = new HashMap<>();
    /**
     * Null until getPriceAlertSettings first succeeds, and replaced whole on each success.
     */
    public static List<PriceAlertSettingEntity> alertSettingList;
    /**
     * Replaced by the numValue of the ALERT_TYPE setting when getPriceAlertSettings runs.
     */
    public static int alertMode = 3;

    /**
     * Replaced with the response rows on each successful getAllAlertList; popAlertDelete also
     * removes single entries from it.
     */
    public static List<AlertResponseEntity.AlertEntity> allAlertDataList;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating an instance.
     */
    public static AlertManager getInstance() {
        if (instance == null) {
            synchronized (AlertManager.class) {
                if (instance == null) {
                    instance = new AlertManager();
                }
            }
        }
        return instance;
    }


    /**
     * 是否能弹出提醒框，只有在弹窗弹提醒gear开启的时候才可以
     */
    public final boolean isAlertPopEnabled() {
        // Without the floating-window permission no pop-up can be drawn, so the settings are not
        // consulted.
        if (!FloatWindowHelper.hasPermission(AppGlobals.getAppContext())) {
            return false;
        }
        if (alertSettingList == null || alertSettingList.size() <= 0) {
            return false;
        }
        boolean enablePop = false;
        // The loop does not break, so the result is true if any WARN_SEND setting has a pop type,
        // whatever the other entries hold.
        for (PriceAlertSettingEntity alertSetting : alertSettingList) {
            if (alertSetting.attributes == PriceAlertManager.EnumAttribute.WARN_SEND.ordinal()
                    && PriceAlertManager.getInstance().isAlertPopType(alertSetting.numValue)) {
                enablePop = true;
            }
        }
        return enablePop;
    }

    /**
     * Same test as isAlertPopEnabled, plus a refusal while MarketZalmeNo's market float is
     * showing. It has no null check on alertSettingList, and its only caller in this class assigns
     * that list just before calling it.
     */
    public boolean canShowPriceAlertFloatWindow() {
        if (!FloatWindowHelper.hasPermission(AppGlobals.getAppContext())) {
            return false;
        }
        // The market floating view takes precedence, so the price-alert float stays hidden while
        // it is up.
        if (MarketZalmeNo.isMarketFloatShow) {
            return false;
        }
        boolean enablePop = false;
        for (PriceAlertSettingEntity alertSetting : alertSettingList) {
            if (alertSetting.attributes == PriceAlertManager.EnumAttribute.WARN_SEND.ordinal()
                    && PriceAlertManager.getInstance().isAlertPopType(alertSetting.numValue)) {
                enablePop = true;
            }
        }
        return enablePop;
    }

    /**
     * Builds the JSON body for a new price alert. isRp decides which price field is sent: only
     * priceRp or only priceEp, never both. The callback must not be null because it is called
     * without a check.
     */
    public void addAlert(PriceAlert priceAlert, boolean isRp, ResultCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("symbol", priceAlert.symbol);
        if (isRp) map.put("priceRp", priceAlert.priceRp);
        else map.put("priceEp", priceAlert.priceEp);
        map.put("transactionType", priceAlert.transactionType);
        map.put("priceType", priceAlert.priceType);
        map.put("repeatAlert", priceAlert.repeatAlert);
        map.put("aboveCurrentPrice", priceAlert.aboveCurrentPrice);
        String url = ApiUrls.getRealUrl("selnenor-activity/push-subscribe/create");
        HttpUtils.postJson(url, map, new CommonResponseCallback<String>() {
            @Override
            public void onError(SelnenorException exception) {
                callback.onError(exception);
            }

            @Override
            public void onSuccess(String s, int internalCode) {
                // The raw response string goes to the caller first, and only then is the cached
                // list reloaded.
                callback.onSuccess(s);
                //添加之后刷新一下列表
                getAllAlertList(null);
            }

            @Override
            public String parseResponse(String response) {
                return response;
            }
        });
    }

    /**
     * Creates an amplitude alert, which has an amplitude value in place of a price. Apart from
     * that it follows addAlert: it posts, forwards the raw string and refreshes the cache, and the
     * callback must not be null.
     */
    public void addAmplitude(String symbol, String transactionType, double amplitude, int repeatAlert, String priceType, ResultCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("symbol", symbol);
        map.put("transactionType", transactionType);
        map.put("repeatAlert", repeatAlert);
        map.put("amplitude", amplitude);
        map.put("priceType", priceType);
        String url = ApiUrls.getRealUrl("selnenor-activity/push-subscribe/createAmplitude");
        HttpUtils.postJson(url, map, new CommonResponseCallback<String>() {
            @Override
            public void onError(SelnenorException exception) {
                callback.onError(exception);
            }

            @Override
            public void onSuccess(String s, int internalCode) {
                callback.onSuccess(s);
                //添加之后刷新一下列表
                getAllAlertList(null);
            }

            @Override
            public String parseResponse(String response) {
                return response;
            }
        });
    }

    /**
     * 修改类型
     */
    public void changeType(ResultCallback callback, boolean isRepeat) {
        HashMap<String, Object> map = new HashMap<>();
        // The server receives the flag as the string "1" or "0", not as a boolean. The alert list
        // is not refreshed because this changes a setting, not a subscription.
        map.put("subscribeRepeatAlert", isRepeat ? "1" : "0");
        String url = ApiUrls.getRealUrl("selnenor-activity/push-setting/update");
        HttpUtils.postJson(url, map, new CommonResponseCallback<String>() {
            @Override
            public void onError(SelnenorException exception) {
                callback.onError(exception);
            }

            @Override
            public void onSuccess(String s, int internalCode) {
                callback.onSuccess(s);
            }

            @Override
            public String parseResponse(String response) {
                return response;
            }
        });
    }

    /**
     * The id is appended as a query parameter and the DELETE carries a null body. The callback is
     * optional here.
     */
    public void deleteAlert(long id, ResultCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        String url = ApiUrls.getRealUrl("selnenor-activity/push-subscribe/delete");
        // addUrlParam returns the new URL, so the result must be assigned back or the id is lost.
        url = HttpUtils.addUrlParam(url, map);
        HttpUtils.delete(url, null, new CommonResponseCallback<Object>() {
            @Override
            public void onError(SelnenorException exception) {
                if (callback != null) {
                    callback.onError(exception);
                }
            }

            @Override
            public void onSuccess(Object s, int internalCode) {
                if (callback != null) {
                    callback.onSuccess(s);
                }
                //删除之后刷新一下列表
                getAllAlertList(null);
            }

            @Override
            public Object parseResponse(String response) {
                return response;
            }
        });
    }


    /**
     * Deletes every subscription with no parameters. Unlike deleteAlert, the callback here is
     * called without a null check.
     */
    public void deleteAllAlert(ResultCallback callback) {
        String url = ApiUrls.getRealUrl("selnenor-activity/push-subscribe/all/delete");
        HttpUtils.delete(url, null, new CommonResponseCallback<Object>() {
            @Override
            public void onError(SelnenorException exception) {
                callback.onError(exception);
            }

            @Override
            public void onSuccess(Object s, int internalCode) {
                callback.onSuccess(s);
                //删除之后刷新一下列表
                getAllAlertList(null);
            }

            @Override
            public Object parseResponse(String response) {
                return response;
            }
        });
    }


    /**
     * Removes all alerts for one symbol, passed as a query parameter. The callback may be null.
     */
    public void deleteSymbolAlert(String symbol, final ResultCallback callback) {
        Map<String, String> map = new HashMap();
        map.put("symbol", symbol);
        String url = ApiUrls.getRealUrl("selnenor-activity/push-subscribe/symbol/delete");
        url = HttpUtils.addUrlParam(url, map);
        HttpUtils.delete(url, null, new CommonResponseCallback<String>() {
            @Override
            public void onError(SelnenorException exception) {
                if (null != callback) {
                    callback.onError(exception);
                }
            }

            @Override
            public void onSuccess(String s, int internalCode) {
                if (null != callback) {
                    callback.onSuccess(s);
                }
                //删除之后刷新一下列表
                getAllAlertList(null);
            }

            @Override
            public String parseResponse(String response) {
                return response;
            }
        });
    }

    /**
     * Fetches one symbol's alerts and parses them with JsonUtil. The result goes to the callback
     * only and does not touch allAlertDataList.
     */
    public void getAlertList(String symbol, ResultCallback callback) {
        Map<String, String> param = new HashMap<>(1);
        param.put("symbol", symbol);
        String url = ApiUrls.getRealUrl("selnenor-activity/push-subscribe/symbol/list");
        HttpUtils.get(url, param, new CommonResponseCallback<AlertResponseEntity>() {
            @Override
            public void onError(SelnenorException exception) {
                callback.onError(exception);
            }

            @Override
            public void onSuccess(AlertResponseEntity alertResponse, int internalCode) {
                callback.onSuccess(alertResponse);
            }

            @Override
            public AlertResponseEntity parseResponse(String response) {
                return JsonUtil.fromJson(response, AlertResponseEntity.class);
            }
        });
    }

    /**
     * 获取所有交易对的提醒
     */
    public void getAllAlertList(ResultCallback callback) {
        String url = ApiUrls.getRealUrl("selnenor-activity/push-subscribe/list");
        HttpUtils.get(url, new CommonResponseCallback<AlertResponseEntity>() {
            @Override
            public void onError(SelnenorException exception) {
                if (callback != null) {
                    callback.onError(exception);
                }
            }

            @Override
            public void onSuccess(AlertResponseEntity alertResponse, int internalCode) {
                // The cache is replaced before the callback runs, so a caller that reads
                // allAlertDataList inside onSuccess sees the new rows.
                allAlertDataList = alertResponse.rows;
                if (callback != null) {
                    callback.onSuccess(alertResponse);
                }
            }

            @Override
            public AlertResponseEntity parseResponse(String response) {
                return JsonUtil.fromJson(response, AlertResponseEntity.class);
            }
        });
    }


    /**
     * 获取所有的币对的提醒设置,主要为了拿到count
     */
    public void getAllSymbolList(ResultCallback callback) {
        // Returns a map from each symbol to its alert count, built in parseResponse.
        String url = ApiUrls.getRealUrl("selnenor-activity/push-subscribe/grouplist");
        HttpUtils.get(url, new CommonResponseCallback<Map<String, Integer>>() {
            @Override
            public void onError(SelnenorException exception) {
                if (callback != null) {
                    callback.onError(exception);
                }
            }

            @Override
            public void onSuccess(Map<String, Integer> map, int internalCode) {
                if (callback != null) {
                    callback.onSuccess(map);
                }
            }

            @Override
            public Map<String, Integer> parseResponse(String response) {
                Map<String, Integer> map = new HashMap<>();
                try {
                    // Expects a JSON array of objects such as [{"symbol":"A","total":2}], which
                    // becomes {A=2}. A missing symbol becomes "" and a missing total becomes 0,
                    // and a repeated symbol keeps its last total. Bad JSON, or a non-object entry
                    // that makes tempObject null, ends parsing in the catch block, and whatever
                    // was already added is returned.
                    JSONArray array = new JSONArray(response);
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject tempObject = array.optJSONObject(i);
                            map.put(tempObject.optString("symbol", ""), tempObject.optInt("total", 0));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return map;
            }
        });
    }

    public void getPriceAlertSettings(ResultCallback callback) {
        // Loads the PRICEALERT settings through PriceAlertManager. It then applies them: it shows
        // the float, starts or stops the loop, and turns the pop bit off when permission is
        // missing.
        PriceAlertManager.getInstance().getSetting(PriceAlertManager.BizType.PRICEALERT, new ResultCallback<List<PriceAlertSettingEntity>>() {
            @Override
            public void onSuccess(List<PriceAlertSettingEntity> data) {
                boolean isAlertLoop = false;
                for (PriceAlertSettingEntity alertSetting : data) {
                    //首先针对弹窗弹提醒gear，如果开启就得有悬浮权限
                    if (alertSetting.attributes == PriceAlertManager.EnumAttribute.WARN_SEND.ordinal()) {
                        // Only a WARN_SEND setting whose value counts as a pop type needs the
                        // floating-window permission.
                        if (PriceAlertManager.getInstance().isAlertPopType(alertSetting.numValue)) {
                            boolean isShow = FloatWindowHelper.hasPermission(AppGlobals.getAppContext());
                            if (isShow) {
                                // Assigned here, before canShowPriceAlertFloatWindow, because that
                                // method loops over alertSettingList and needs the new data.
                                alertSettingList = data;
                                if (canShowPriceAlertFloatWindow()) {
                                    PriceAlertFloatView.show();
                                }
                                isAlertLoop = true;
                            } else {
                                //如果开启了提醒窗口，但是没有悬浮权限，就主动设置flag
                                alertSetting.numValue = alertSetting.numValue &= ~1;
                                //服务器也需要设置
                                PriceAlertManager.getInstance().modifyPreference(PriceAlertManager.BizType.PRICEALERT,
                                        PriceAlertManager.EnumAttribute.WARN_SEND, alertSetting.numValue, null);
                            }
                        }
                    } else if (alertSetting.attributes == PriceAlertManager.EnumAttribute.ALERT_TYPE.ordinal()) {
                        // Any setting other than WARN_SEND whose attribute is ALERT_TYPE sets the
                        // global alertMode.
                        alertMode = alertSetting.numValue;
                    }
                }
                // The loop runs only when some pop-type WARN_SEND setting had permission; in every
                // other case, including an empty list, it is stopped.
                if (isAlertLoop) {
                    PriceAlertManager.getInstance().startLoopAlertList();
                } else {
                    PriceAlertManager.getInstance().stopLoopAlertList();
                }

                if (callback != null) {
                    // When no pop setting was enabled, alertSettingList still holds its previous
                    // value during this callback, because the assignment below comes after it.
                    callback.onSuccess(data);
                }
                alertSettingList = data;
            }

            @Override
            public void onError(SelnenorException error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * Reads the push-setting selection and parses it with JsonUtil. The callback must not be null.
     */
    public void getSelect(ResultCallback callback) {
        String url = ApiUrls.getRealUrl("selnenor-activity/push-setting/select");
        HttpUtils.get(url, new CommonResponseCallback<AlertSelectEntity>() {
            @Override
            public void onError(SelnenorException exception) {
                callback.onError(exception);
            }

            @Override
            public void onSuccess(AlertSelectEntity alertSelectResponse, int internalCode) {
                callback.onSuccess(alertSelectResponse);
            }

            @Override
            public AlertSelectEntity parseResponse(String response) {
                return JsonUtil.fromJson(response, AlertSelectEntity.class);
            }
        });
    }

    public void init() {
        // Both requests are sent one after the other, and neither waits for the other, so they may
        // finish in any order.
        getInstance().getAllAlertList(null);
        getInstance().getPriceAlertSettings(null);
    }


    /**
     * Returns true only if floating permission exists, the symbol has not popped within the last
     * 60 seconds and isAlertPopEnabled agrees.
     */
    public boolean isCanShowPriceAlertDialog(String symbol) {
        if (!FloatWindowHelper.hasPermission(AppGlobals.getAppContext())) {
            return false;
        }

        if (alertTimeMap.containsKey(symbol)) {
            long lastAlertTime = alertTimeMap.get(symbol);
            long currentTime = System.currentTimeMillis();
            // Example: the last alert was at 1,000,000 ms. At 1,030,000 the gap is 30,000, which
            // is below 60,000, so the method returns false. At 1,060,000 the gap is exactly
            // 60,000, which is not below the limit, so the check passes.
            if ((currentTime - lastAlertTime) < 60 * 1000) {
                //同一个币对频率不能太高，60s 弹一次
                return false;
            }
        }
        boolean result = false;
        if (isAlertPopEnabled()) {
            result = true;
        }
        return result;
    }

    /**
     * Deletes the alert shown on screen through the screen/delete endpoint. Errors are only
     * printed, and no callback is involved.
     */
    public void popAlertDelete(long id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        String url = ApiUrls.getRealUrl("selnenor-activity/push-subscribe/screen/delete");
        url = HttpUtils.addUrlParam(url, map);
        HttpUtils.delete(url, null, new CommonResponseCallback<String>() {
            @Override
            public void onError(SelnenorException exception) {
                exception.printStackTrace();
            }

            @Override
            public void onSuccess(String s, int internalCode) {
                //删除之后刷新一下列表
                getAllAlertList(null);
                // A full reload has just been requested. When the server answers "true", the
                // matching entry is also removed from the current cache, so it disappears at once,
                // before the reload's response replaces the whole list.
                if ("true".equals(s)) {
                    //直接删除关闭的那个
                    AlertResponseEntity.AlertEntity entity = null;
                    if (allAlertDataList != null && allAlertDataList.size() > 0) {
                        for (AlertResponseEntity.AlertEntity e : allAlertDataList) {
                            // Ids are unique per alert, so the loop stops at the first match.
                            // Removing after the loop, not inside it, avoids changing the list
                            // while iterating over it.
                            if (e.id == id) {
                                entity = e;
                                break;
                            }
                        }
                    }
                    if (entity != null) {
                        allAlertDataList.remove(entity);
                    }
                }
            }

            @Override
            public String parseResponse(String response) {
                return response;
            }
        });
    }
}
