/*
 * Singleton for fiat balance work. It builds query parameters, calls selnenor-uni-trade fiat
 * endpoints through HttpUtils or the HttpClientRequest builder, turns the rows array of paged
 * replies into item lists, and passes results to a ResultCallback. Fetched deposit and withdraw
 * configs are saved in HttpCache, and the getCache methods read them back by the same keys.
 * Logging of parameters, raw replies and errors runs only when the debug flag was true at class
 * load.
 */
package com.selnenor.app.manager.trade.fiat;

import app.util.JsonUtil;

import com.google.gson.reflect.TypeToken;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.HttpClientRequest;
import com.selnenor.app.manager.c2c.C2CManager;
import com.selnenor.app.manager.funds.fiat.FiatWalletManager;
import com.selnenor.app.manager.trade.fiat.item.EvneLorAccount;
import com.selnenor.app.manager.trade.fiat.item.EvneLorConfig;
import com.selnenor.app.manager.trade.fiat.item.EvneLorOrder;
import com.selnenor.app.manager.trade.fiat.item.FiatFundHistory;
import com.selnenor.app.manager.trade.fiat.item.FiatWithdrawConfig;
import com.selnenor.app.manager.trade.fiat.item.FiatWithdrawOrder;
import com.selnenor.app.manager.user.HttpCache;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.net.callback.ResultCallback;

import app.net.callback.CommonResponseCallback;

import app.url.ApiUrls;

import currency.CurrencyManager;

public class FiatTradeManager {
    /**
     * volatile makes a fully built instance visible to threads that read it outside the lock in
     * getInstance.
     */
    public volatile static FiatTradeManager instance;
    /**
     * Read once when the class loads. Later changes to SelnenorLog's debug state are not seen here.
     */
    public static final boolean debug = SelnenorLog.isDebug();

    public static boolean isDebug() {
        return debug;
    }
    public static Logger2 getLogger() { return newLogger(); }
    /**
     * getLogger and newLogger both go through SelnenorLog.t, tagged with this class's simple name.
     */
    public static Logger2 newLogger() {
        return SelnenorLog.t(FiatTradeManager.class.getSimpleName());
    }

    /**
     * Double-checked locking on C2CManager.class: the second null check inside the lock means only
     * one instance is created when threads race.
     */
    public static FiatTradeManager getInstance() {
        if (instance == null) {
            synchronized (C2CManager.class) {
                if (instance == null) {
                    instance = new FiatTradeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Always reports the feature as enabled.
     */
    public boolean isFeatureEnable() {
        return true;
    }



    /**
     * The supported fiat list comes straight from FiatWalletManager's currency list.
     */
    public List<String> getFiatList() {
        return FiatWalletManager.getInstance().getCurrencyList();
    }

    /**
     * fiatCurrency is always sent, and bizType only when type is non-empty. The callback is called
     * without a null check, so it must be non-null.
     */
    public void getFundHistoryData(int pageNum, int pageSize, String fiat, String type, ResultCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("fiatCurrency", fiat);
        if (!TextUtils.isEmpty(type)) {
            params.put("bizType", type);
        }

        if (debug) {
            newLogger().d("getFundHistoryData params: %s", JsonUtil.toJson(params));
        }

        HttpUtils.get(ApiUrls.getRealUrl("selnenor-uni-trade/fiat/balance/change/query"), params, new CommonResponseCallback<List<FiatFundHistory>>() {
            @Override
            public void onSuccess(List<FiatFundHistory> data, int totalNum) {
                // The total count from the reply is dropped; only the parsed list is passed on.
                callback.onSuccess(data);
            }

            @Override
            public List<FiatFundHistory> parseResponse(String responseStr) {
                if (debug) {
                    newLogger().d("getFundHistoryData parseResponse:  %s", JsonUtil.toJson(responseStr));
                }

                try {
                    JSONObject jo = new JSONObject(responseStr);

                    // A missing rows array falls back to an empty string for JsonUtil. Any
                    // exception makes the result null rather than an empty list, unlike the
                    // deposit and withdraw history parsers.
                    JSONArray rows = jo.optJSONArray("rows");
                    return JsonUtil.fromJson(rows == null? "": rows.toString(), new TypeToken<ArrayList<FiatFundHistory>>() {}.getType());
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            public void onError(SelnenorException e) {
                if (debug) {
                    newLogger().e(e, "getFundHistoryData error: %s", e);
                }

                callback.onError(e);
            }
        });
    }

    /**
     * The success callback saves the parsed EvneLorConfig under "fiat_deposit_config", the key
     * that getCacheDepositConfig reads.
     */
    public void getDepositConfig(ResultCallback callback) {
        HttpClientRequest.get("selnenor-uni-trade/fiat/deposit/config")
                .setCommonCallback(callback)
                .setResponseDataType(EvneLorConfig.class)
                .setSuccessCallback(o -> {
                    HttpCache.INSTANCE.save("fiat_deposit_config", (EvneLorConfig) o);
                }).build().request();
    }

    /**
     * Same pattern on the v2 withdraw endpoint. The parsed FiatWithdrawConfig is cached under
     * "fiat_withdraw_config" for getCacheWithdrawConfig.
     */
    public void getWithdrawConfig(ResultCallback callback) {
        HttpClientRequest.get("selnenor-uni-trade/fiat/withdraw/config/v2")
                .setCommonCallback(callback)
                .setResponseDataType(FiatWithdrawConfig.class)
                .setSuccessCallback(o -> {
                    HttpCache.INSTANCE.save("fiat_withdraw_config", (FiatWithdrawConfig) o);
                }).build().request();
    }

    /**
     * Both parameters are sent as given. The resulting EvneLorAccount is not cached.
     */
    public void getDepositAccount(String fiatCurrency, String depositMethodName, ResultCallback callback) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("fiatCurrency", fiatCurrency);
        paramsMap.put("depositMethodName", depositMethodName);

        HttpClientRequest.get("selnenor-uni-trade/fiat/deposit/account/query")
                .setQueryParams(paramsMap)
                .setCommonCallback(callback)
                .setResponseDataType(EvneLorAccount.class)
                .build().request();
    }

    /**
     * Returns what the last successful getDepositConfig saved, so this depends on that call having
     * succeeded earlier.
     */
    public EvneLorConfig getCacheDepositConfig() {
        return HttpCache.INSTANCE.get("fiat_deposit_config", EvneLorConfig.class);
    }

    public FiatWithdrawConfig getCacheWithdrawConfig() {
        return HttpCache.INSTANCE.get("fiat_withdraw_config", FiatWithdrawConfig.class);
    }

    /**
     * Uses the app's display currency when the fiat wallet supports it, otherwise "USD". For
     * example, a display currency of EUR that is missing from getFiatList yields "USD".
     */
    public String getDefaultFiat() {
        String cur = CurrencyManager.getInstance().getCurrency();
        if (!TextUtils.isEmpty(cur) && getFiatList().contains(cur)) {
            return cur;
        }

       return "USD";
    }

    /**
     * Confirms a deposit for the given currency and method. The callback may be null here, in
     * which case the outcome is only logged.
     */
    public void requestCreateDepositOrder(String fiatCurrency, String depositName, ResultCallback callback) {
        String url = ApiUrls.getRealUrl("selnenor-uni-trade/fiat/deposit/success/confirm");
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("fiatCurrency", fiatCurrency);
        paramsMap.put("depositMethodName", depositName);

        if(debug) {
            newLogger().v("requestCreateDepositOrder, params=%s", JsonUtil.toJson(paramsMap));
        }

        HttpUtils.postJsonWithQuery(url, new HashMap<>(), paramsMap, new CommonResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data, int totalNum) {
                if(debug) {
                    newLogger().d("requestCreateDepositOrder onSuccess");
                }
                if(callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public Boolean parseResponse(String responseStr) {
                if(debug) {
                    newLogger().v("requestCreateDepositOrder, parseResponse=%s", responseStr);
                }
                // Any reply body counts as success, so failures reach the caller only through
                // onError.
                return true;
            }
            @Override
            public void onError(SelnenorException e) {
                if(debug) {
                    newLogger().e(e,"requestCreateDepositOrder error: %s", e);
                }
                if(callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * The currency and status filters are sent only when non-empty. Page number and size are
     * always sent.
     */
    public void getDepositHistory(String fiatCurrency, String status, int pageNum, int pageSize, ResultCallback callback) {
        String url = ApiUrls.getRealUrl("selnenor-uni-trade/fiat/deposit/order/query");
        Map<String, String> paramsMap = new HashMap<>();
        if (!TextUtils.isEmpty(fiatCurrency)) {
            paramsMap.put("fiatCurrency", fiatCurrency);
        }
        if (!TextUtils.isEmpty(status)) {
            paramsMap.put("status", status);
        }
        paramsMap.put("pageNum", String.valueOf(pageNum));
        paramsMap.put("pageSize", String.valueOf(pageSize));

        if(debug) {
            newLogger().v("getDepositHistory, params=%s", JsonUtil.toJson(paramsMap));
        }

        HttpUtils.get(url, paramsMap, new CommonResponseCallback<List<EvneLorOrder>>() {
            @Override
            public void onSuccess(List<EvneLorOrder> data, int totalNum) {
                if(debug) {
                    newLogger().d("getDepositHistory onSuccess");
                }
                if(callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public List<EvneLorOrder> parseResponse(String responseStr) {
                if(debug) {
                    newLogger().v("getDepositHistory, parseResponse=%s", responseStr);
                }
                try {
                    JSONObject resp = new JSONObject(responseStr);
                    // If "rows" is missing, getString throws JSONException; that is caught and an
                    // empty list is returned. Exceptions from JsonUtil itself are not caught here.
                    return JsonUtil.fromJson(resp.getString("rows"), new TypeToken<List<EvneLorOrder>>() {
                    }.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList<>();
            }
            @Override
            public void onError(SelnenorException e) {
                if(debug) {
                    newLogger().e(e,"getDepositHistory error: %s", e);
                }
                if(callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * Unlike getDepositHistory, fiatCurrency is always put into the parameters, even when empty or
     * null. status is still optional.
     */
    public void getWithdrawHistory(String fiatCurrency, String status, int pageNum, int pageSize, ResultCallback callback) {
        String url = ApiUrls.getRealUrl("selnenor-uni-trade/fiat/withdraw/order/query");
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("fiatCurrency", fiatCurrency);
        if (!TextUtils.isEmpty(status)) {
            paramsMap.put("status", status);
        }
        paramsMap.put("pageNum", String.valueOf(pageNum));
        paramsMap.put("pageSize", String.valueOf(pageSize));

        if(debug) {
            newLogger().v("getWithdrawHistory, params=%s", JsonUtil.toJson(paramsMap));
        }

        HttpUtils.get(url, paramsMap, new CommonResponseCallback<List<FiatWithdrawOrder>>() {
            @Override
            public void onSuccess(List<FiatWithdrawOrder> data, int totalNum) {
                if(debug) {
                    newLogger().d("getWithdrawHistory onSuccess");
                }
                if(callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public List<FiatWithdrawOrder> parseResponse(String responseStr) {
                if(debug) {
                    newLogger().v("getWithdrawHistory, parseResponse=%s", responseStr);
                }
                try {
                    JSONObject resp = new JSONObject(responseStr);
                    // Parsed the same way as deposit history: a missing rows field gives an empty
                    // list after the JSONException is caught.
                    return JsonUtil.fromJson(resp.getString("rows"), new TypeToken<List<FiatWithdrawOrder>>() {
                    }.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList<>();
            }
            @Override
            public void onError(SelnenorException e) {
                if(debug) {
                    newLogger().e(e,"getWithdrawHistory error: %s", e);
                }
                if(callback != null) {
                    callback.onError(e);
                }
            }
        });
    }
}
