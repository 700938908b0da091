/*
 * Fetches predict data over HTTP and hands each result to a caller's ResultCallback: topics
 * filtered by currency, the account's positions, and the account's assets. Each request goes
 * through HttpUtils.get with a CommonResponseCallback. Its parseResponse turns the body into a
 * list, and its onSuccess and onError forward to the caller. getAssetsOfCurrency makes no request
 * of its own: it chains on getAllAssets and picks one entry. The class keeps no state apart from
 * the lazily created shared instance.
 */
package com.selnenor.app.manager.trade.predict;

import app.util.CollectionUtils;
import app.util.JsonUtil;

import com.google.gson.reflect.TypeToken;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.common.exception.SelnenorException;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.setting.LanguageUtils;
import app.url.ApiUrls;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PredictModel {
    public static PredictModel instance;

    /**
     * Creates the shared instance on first use, checking for null both before and inside the class
     * lock so the lock is only taken while the instance is still unset.
     */
    public static PredictModel getInstance() {
        if (instance == null) {
            synchronized (PredictModel.class) {
                if (instance == null) {
                    instance = new PredictModel();
                }
            }
        }
        return instance;
    }

    /**
     * Requests every topic with the app language as the lang parameter and narrows the list to the
     * given currency inside parseResponse, so the caller receives only matching products.
     */
    public void getProductList(String currency, ResultCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lang", LanguageUtils.getAppLanguage());
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-predict/public/topic"), params, new CommonResponseCallback<List<PredictProduct>>() {
            @Override
            public List<PredictProduct> parseResponse(String response) {

                List<PredictProduct> rst = JsonUtil.fromJson(response, new TypeToken<List<PredictProduct>>() {
                }.getType());
                List<PredictProduct> target = new ArrayList<>();
                // An empty or null currency gives an empty list rather than every product; the
                // same empty list results when nothing was parsed.
                if (CollectionUtils.isEmpty(rst) || TextUtils.isEmpty(currency)) return target;
                for (PredictProduct p : rst) {
                    // Case-insensitive match, so a currency argument of "btc" keeps a product
                    // whose currency is "BTC".
                    if (p.currency.equalsIgnoreCase(currency)) {
                        target.add(p);
                    }
                }
                return target;
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(List<PredictProduct> list, int code) {
                // The status code is dropped; the caller receives only the filtered list.
                callback.onSuccess(list);
            }
        });

    }

    /**
     * Requests the account's positions with the app language; the list is read from the "rows" key
     * of the response object rather than from the top level.
     */
    public void getAllPositions(ResultCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lang", LanguageUtils.getAppLanguage());
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-predict/account/shares"), params, new CommonResponseCallback<List<PredictPosition>>() {
            @Override
            public List<PredictPosition> parseResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    return JsonUtil.fromJson(obj.getString("rows"), new TypeToken<List<PredictPosition>>() {
                    }.getType());


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A body that is not a JSON object, or has no "rows" string, is logged and yields
                // an empty list here instead of an exception.
                return new ArrayList<>();
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(List<PredictPosition> list, int code) {
                callback.onSuccess(list);
            }
        });

    }

    /**
     * Unlike the other requests, this one sends no lang parameter, and the body is parsed as a
     * bare JSON array of assets.
     */
    public void getAllAssets(ResultCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-predict/account/assets"), params, new CommonResponseCallback<List<PredictAsset>>() {
            @Override
            public List<PredictAsset> parseResponse(String response) {
                return JsonUtil.fromJson(response, new TypeToken<List<PredictAsset>>() {
                }.getType());

            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(List<PredictAsset> list, int code) {
                callback.onSuccess(list);
            }
        });

    }


    /**
     * Delivers the first asset whose currency equals the argument, ignoring case. When the list is
     * empty or nothing matches, onSuccess receives null, so callers must handle a null result.
     */
    public void getAssetsOfCurrency(String currency, ResultCallback callback) {
        getAllAssets(new ResultCallback<List<PredictAsset>>() {
            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(List<PredictAsset> data) {
                PredictAsset target = null;
                if (!CollectionUtils.isEmpty(data)) {
                    for (PredictAsset s : data) {
                        if (s.currency.equalsIgnoreCase(currency)) {
                            target = s;
                            // Stopping at the first match means a later duplicate currency entry
                            // is never chosen.
                            break;
                        }
                    }
                }
                callback.onSuccess(target);
            }
        });

    }
}
