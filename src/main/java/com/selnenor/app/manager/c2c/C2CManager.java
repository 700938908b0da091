/*
 * Wraps the C2C trading and merchant HTTP endpoints behind one lazily created singleton. Each
 * request method builds a query map and sends it through HttpUtils with a CommonResponseCallback.
 * Its parseResponse turns the raw body into an item type, and the result or the SelnenorException
 * is then forwarded to the caller's ResultCallback. The base config is the only shared state:
 * getConfig saves the raw response to preferences and sets the in-memory field on success, while
 * getBaseConfig falls back to the stored copy while the field is still null. getReleaseTimeMs
 * reads that config, so it returns its default until a config is loaded or stored.
 */
package com.selnenor.app.manager.c2c;

import android.text.TextUtils;

import app.util.DecimalUtils;
import app.util.JsonUtil;

import com.google.gson.reflect.TypeToken;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.app.common.bean.C2CConfigEntity;
import com.selnenor.app.common.bean.C2cPricingEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.c2c.item.AdvertiseDetail;
import com.selnenor.app.manager.c2c.item.C2CBanner;
import com.selnenor.app.manager.c2c.item.MatchAdvertise;
import com.selnenor.app.manager.c2c.item.OrderInfo;
import com.selnenor.app.manager.c2c.item.OrderInfoList;
import com.selnenor.app.manager.c2c.item.SupportPayMethodData;
import com.selnenor.app.manager.c2c.item.UserPayMethodData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import app.setting.LanguageUtils;
import app.url.ApiUrls;

import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;

/**
 * Entry point for C2C requests. Each call sends one HTTP request and reports the parsed result
 * through ResultCallback. The base config is kept in memory and in the "selnenor_c2c" preferences.
 */
public class C2CManager {
    /**
     * Public preference key names; nothing in this class reads or writes them.
     */
    public static final String SP_KEY_C2C_LAST_FIAT = "key_c2c_last_fiat";
    public static final String SP_KEY_C2C_LAST_CURRENCY = "key_c2c_last_currency";
    public static final String SP_KEY_C2C_IS_FIAT_SIDE = "key_c2c_is_fiat_side";

    /**
     * Cached config shared by getBaseConfig and getConfig, null until one of them fills it; being
     * public, other code can also replace it.
     */
    public C2CConfigEntity baseConfig;

    /**
     * volatile lets the unsynchronized first check in getInstance see a fully built instance once
     * another thread has published it.
     */
    public static volatile C2CManager instance = null;

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second check inside stops two threads that both saw null from each creating one.
     */
    public static C2CManager getInstance() {
        if (instance == null) {
            synchronized (C2CManager.class) {
                if (instance == null) {
                    instance = new C2CManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the raw config JSON stored by saveBaseConfigJson; an empty or absent entry yields null
     * instead of a parse attempt.
     */
    public final C2CConfigEntity loadBaseConfig() {
        PreferenceCache cache = PreferenceCache.get("selnenor_c2c");
        String json = cache.getString("key_c2c_BASE_config", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonUtil.fromJson(json, C2CConfigEntity.class);
    }
    /**
     * Stores the string as given, without parsing, under the same preferences file and key that
     * loadBaseConfig reads.
     */
    public final void saveBaseConfigJson(String json) {
        PreferenceCache cache = PreferenceCache.get("selnenor_c2c");
        cache.saveString("key_c2c_BASE_config", json);
    }

    /**
     * Unlike the other request methods, this one forwards to callback without a null check, so
     * callers must pass one.
     */
    public void getBanner(final ResultCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("platform", "APP");
        map.put("language", LanguageUtils.getAppLanguage());
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-uni-trade/banner/p2p-banner-list/query"), map, new CommonResponseCallback<C2CBanner>() {
            @Override
            public C2CBanner parseResponse(String msg) {
                return JsonUtil.fromJson(msg, C2CBanner.class);
            }

            @Override
            public void onSuccess(C2CBanner data, int id) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Lazy load from preferences. When nothing is stored the field stays null, and every call
     * repeats the preferences read until something is saved or getConfig succeeds.
     */
    public C2CConfigEntity getBaseConfig() {
        if (baseConfig == null) {
            baseConfig = loadBaseConfig();
        }
        return baseConfig;
    }

    public void getConfig(final ResultCallback callback) {
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-uni-trade/public/data/config"), new CommonResponseCallback<C2CConfigEntity>() {
            @Override
            public C2CConfigEntity parseResponse(String msg) {
                // The raw body is stored before the derived fields below are computed, so a config
                // later read back through loadBaseConfig carries only what the response itself
                // contained for realMax and realMin.
                saveBaseConfigJson(msg);
                C2CConfigEntity configInfo = JsonUtil.fromJson(msg, C2CConfigEntity.class);
                if (configInfo.digitalCurrencies != null) {
                    for (String tickCurrency : configInfo.digitalCurrencies.keySet()) {
                        C2CConfigEntity.LimitCountEntity limitCountEntity = configInfo.digitalCurrencies.get(tickCurrency);
                        if (limitCountEntity != null) {
                            // Counts arrive as integers scaled by 10 to the power of each digital
                            // currency's value scale, and dividing undoes it: with scale 8, a
                            // maxCount of 150000000 gives realMax 1.5.
                            int ev = ConfigManager.getInstance().currencyValueScale(tickCurrency);
                            double realMax = DecimalUtils.divide(limitCountEntity.maxCount, Math.pow(10, ev));
                            double realMin = DecimalUtils.divide(limitCountEntity.minCount, Math.pow(10, ev));
                            limitCountEntity.realMax = realMax;
                            limitCountEntity.realMin = realMin;
                        }
                    }
                }

                // Fiat limits use a fixed divisor of 100 whatever the currency: a max of 250000
                // becomes realMax 2500.0.
                if (configInfo.fiatCurrencies != null) {
                    for (C2CConfigEntity.FiatEntity fiatEntity : configInfo.fiatCurrencies.values()) {
                        double realMax = DecimalUtils.divide(fiatEntity.max, 100.0);
                        double realMin = DecimalUtils.divide(fiatEntity.min, 100.0);

                        fiatEntity.realMax = realMax;
                        fiatEntity.realMin = realMin;
                    }
                }
                return configInfo;
            }

            @Override
            public void onSuccess(C2CConfigEntity data, int id) {
                // The in-memory copy is replaced only on success; after an error the previous
                // baseConfig, possibly null, stays in place.
                baseConfig = data;
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(SelnenorException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * The caller's map is sent unchanged as query parameters, which lets getUnCompleteOrder reuse
     * this method's parsing and callbacks.
     */
    public void getOrderList(Map<String, String> map, final ResultCallback callback) {
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-uni-trade/order"), map, new CommonResponseCallback<OrderInfoList>() {
            @Override
            public OrderInfoList parseResponse(String msg) {
                return JsonUtil.fromJson(msg, OrderInfoList.class);
            }

            @Override
            public void onSuccess(OrderInfoList data, int id) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(SelnenorException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * String digitalCurrency C2C中币种，比如BTC
     * String fiatCurrency    C2C中法币的币种，比如UAH
     * String side  Buy/Sell
     * String fiatAmountEv 若是买入，此传法币的金额
     * String digitalAmountEv 若是卖出，此传币种的数量
     */
    public void getPayAdvertiseList(String digitalCurrency, String fiatCurrency, boolean isBuy, String ev, final ResultCallback callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("digitalCurrency", digitalCurrency);
        params.put("fiatCurrency", fiatCurrency);
        params.put("side", isBuy ? "Buy" : "Sell");
        // ev is sent under a key chosen by side, fiatAmountEv when buying and digitalAmountEv when
        // selling, never both at once.
        if (isBuy) {
            params.put("fiatAmountEv", ev);
        } else {
            params.put("digitalAmountEv", ev);
        }
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-uni-trade/advertise/match-list"), params, new CommonResponseCallback<List<MatchAdvertise>>() {
            @Override
            public List<MatchAdvertise> parseResponse(String msg) {
                List<MatchAdvertise> list = new ArrayList<>();
                // A parse failure is rethrown so that it does not reach onSuccess as an
                // empty list.
                try {
                    JSONObject jo = new JSONObject(msg);
                    // Only the payments value of the body is parsed; any other fields are ignored.
                    String payList = jo.optString("payments");
                    List<MatchAdvertise> ms = JsonUtil.fromJson(payList, new TypeToken<List<MatchAdvertise>>() {
                    });
                    if (ms != null && ms.size() > 0) {
                        for (MatchAdvertise m : ms) {
                            // Adverts with a zero or negative price are dropped, so onSuccess can
                            // receive an empty list when no priced advert matches.
                            if (m.price > 0) {
                                list.add(m);
                            }
                        }
                    }
                } catch (Exception e) {
                    // The wrapped exception covers both the JSONObject step and the list
                    // conversion.
                    throw new RuntimeException(e);
                }
                return list;
            }

            @Override
            public void onSuccess(List<MatchAdvertise> data, int id) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(SelnenorException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });

    }

    public void getPricing(String currency, String fiatCurrency, final ResultCallback callback) {
        Map<String, String> map = new HashMap<>(2);
        map.put("digitalCurrency", currency);
        map.put("fiatCurrency", fiatCurrency);
        // The parsed pricing entity is forwarded as returned, with no derived fields added.
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-uni-trade/pricing/public/digital-fiat"), map, new CommonResponseCallback<C2cPricingEntity>() {
            @Override
            public C2cPricingEntity parseResponse(String msg) {
                return JsonUtil.fromJson(msg, C2cPricingEntity.class);
            }

            @Override
            public void onSuccess(C2cPricingEntity data, int id) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(SelnenorException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /*
    单位毫秒
     */
    public long getReleaseTimeMs() {
        // paymentTimeMs is converted as a count of minutes; without any config the default is 15
        // minutes, so the method returns 900000.
        C2CConfigEntity base = getBaseConfig();
        return TimeUnit.MINUTES.toMillis(base == null ? 15 : base.paymentTimeMs);
    }

    public void getSupportPayMethodList(String name, String fiatCurrency, final ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        // Null or empty filters are left out of the query instead of being sent as blank values.
        if (!TextUtils.isEmpty(fiatCurrency)) {
            params.put("fiatCurrency", fiatCurrency);
        }
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
        }
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-merchant-app/c2c/merchant/query-payment-templates"), params, new CommonResponseCallback<SupportPayMethodData>() {
            @Override
            public SupportPayMethodData parseResponse(String msg) {
                SupportPayMethodData result = JsonUtil.fromJson(msg, SupportPayMethodData.class);
                // Each template's remark is itself a JSON string; it is decoded into remarkItem,
                // and templates with an empty remark keep remarkItem unset.
                for (UserPayMethodData payMethod : result.payTemplates) {
                    if (TextUtils.isEmpty(payMethod.remark)) {
                        continue;
                    }
                    payMethod.remarkItem = JsonUtil.fromJson(payMethod.remark, UserPayMethodData.RemarkItem.class);
                }
                return result;
            }

            @Override
            public void onSuccess(SupportPayMethodData data, int id) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(SelnenorException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /*
    拉取未完成的订单
     */
    public void getUnCompleteOrder(final ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        // Three statuses are comma-joined in one parameter; offset 0 and limit 1 ask for at most
        // one such order, enough to tell whether any is open.
        params.put("status", "Pending_payment,Pending_transfer_confirm,Transferring");
        params.put("offset", "0");
        params.put("limit", "1");
        getOrderList(params, callback);
    }

    /**
     * Passing null sends no idList parameter, so the unfiltered list is requested.
     */
    public void getUserPayMethodList(final ResultCallback callback) {
        getUserPayMethodList(null, callback);
    }

    public void requestAdvertiseDetail(long id, final ResultCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("adId", String.valueOf(id));
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-uni-trade/advertise/detail"), params, new CommonResponseCallback<AdvertiseDetail>() {
            @Override
            public AdvertiseDetail parseResponse(String msg) {
                return JsonUtil.fromJson(msg, AdvertiseDetail.class);
            }

            @Override
            public void onSuccess(AdvertiseDetail data, int id) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(SelnenorException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    public void requestCancelOrder(long orderId, final ResultCallback callback) {
        Map<String, String> params = new HashMap<>(1);
        params.put("orderId", String.valueOf(orderId));
        // A PUT with the order id in the URL query and an empty map as the JSON body.
        HttpUtils.putJson(HttpUtils.addUrlParam(ApiUrls.getRealUrl("selnenor-uni-trade/order/cancel"), params), new HashMap<String, String>(), new CommonResponseCallback<Boolean>() {
            @Override
            public Boolean parseResponse(String msg) {
                // Unlike most parsers here, bad JSON is not rethrown: it is logged and reaches
                // onSuccess as false, the same result as a body whose success field is absent or
                // false.
                try {
                    JSONObject response = new JSONObject(msg);
                    return response.optBoolean("success");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public void onSuccess(Boolean data, int id) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(SelnenorException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    public void requestOrderDetail(long orderId, final ResultCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", String.valueOf(orderId));
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-uni-trade/order/id"), params, new CommonResponseCallback<OrderInfo>() {
            @Override
            public OrderInfo parseResponse(String msg) {
                return JsonUtil.fromJson(msg, OrderInfo.class);
            }

            @Override
            public void onSuccess(OrderInfo data, int id) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(SelnenorException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    public void requestOrderPayMethod(long orderId, final ResultCallback callback) {
        Map<String, String> params = new HashMap<>(1);
        params.put("orderId", String.valueOf(orderId));
        // Returns the payment method of one order as a single UserPayMethodData; unlike the two
        // list methods, its remark is not decoded into remarkItem.
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-uni-trade/order/payment-method"), params, new CommonResponseCallback<UserPayMethodData>() {
            @Override
            public UserPayMethodData parseResponse(String msg) {
                return JsonUtil.fromJson(msg, UserPayMethodData.class);
            }

            @Override
            public void onSuccess(UserPayMethodData data, int id) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(SelnenorException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    public void requestOrderSummary(final ResultCallback callback) {
        // Sends an empty parameter map; the parsed result is a single count handed to onSuccess as
        // a Long.
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-uni-trade/order/summary"), new HashMap<String, String>(), new CommonResponseCallback<Long>() {
            @Override
            public Long parseResponse(String msg) {
                try {
                    JSONObject jo = new JSONObject(msg);
                    // Only successBuyOrderCount is read. A missing field or bad JSON is rethrown
                    // rather than reported as 0.
                    return jo.getLong("successBuyOrderCount");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onSuccess(Long data, int id) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(SelnenorException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });

    }

    public void getUserPayMethodList(List<Long> idList, final ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        // Ids are comma-joined without a trailing separator, so [3, 7, 9] becomes "3,7,9"; a null
        // or empty list adds no idList parameter.
        if (idList != null && idList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < idList.size(); i++) {
                sb.append(idList.get(i));
                if (i != idList.size() - 1) {
                    sb.append(",");
                }
            }
            params.put("idList", sb.toString());
        }
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-merchant-app/user/payment-method/query"), params, new CommonResponseCallback<List<UserPayMethodData>>() {
            @Override
            public List<UserPayMethodData> parseResponse(String msg) {
                // The TypeToken carries the generic element type so each entry is built as
                // UserPayMethodData.
                List<UserPayMethodData> result = JsonUtil.fromJson(msg, new TypeToken<ArrayList<UserPayMethodData>>() {
                }.getType());
                // Same remark decoding as getSupportPayMethodList: entries with a non-empty remark
                // get remarkItem, and the others keep it unset.
                for (UserPayMethodData data : result) {
                    if (TextUtils.isEmpty(data.remark)) {
                        continue;
                    }
                    data.remarkItem = JsonUtil.fromJson(data.remark, UserPayMethodData.RemarkItem.class);
                }
                return result;
            }

            @Override
            public void onSuccess(List<UserPayMethodData> data, int id) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(SelnenorException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }
}
