/*
 * Sends scale-order requests to the server through a lazily created singleton: order creation is
 * posted as a JSON body, and a preview is fetched with query parameters. Both calls log the
 * outgoing parameters and the raw response body to analytics, and parse the body into a typed
 * response inside parseResponse. Errors and parsed results go unchanged to the caller's
 * ResultCallback. No state is kept between calls apart from the singleton itself.
 */
package grid;

import app.analytics.Analytics2;
import app.url.ApiUrls;
import app.util.JsonUtil;
import app.util.NumberUtils;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.main.tabcontract.trade.scaleorder.ContractScaleType;
import com.selnenor.app.ui.main.tabcontract.trade.scaleorder.ScaleOrderPreviewResp;
import com.selnenor.app.ui.main.tabcontract.trade.scaleorder.ScaleOrderResp;

import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ScaleOrderApi {

    /**
     * Volatile is needed for the double-checked locking below, so that another thread cannot see a
     * reference to a partly built instance.
     */
    public static volatile ScaleOrderApi instance;

    /**
     * The first null check avoids locking once the instance exists. The second check, made inside
     * the lock, stops two threads that both saw null from each creating an instance.
     */
    public static ScaleOrderApi getInstance() {
        if (instance == null) {
            synchronized (ScaleOrderApi.class) {
                if (instance == null) {
                    instance = new ScaleOrderApi();
                }
            }
        }
        return instance;
    }

    /**
     * 创建梯度委托订单
     *
     */
    public void createScaledOrder(boolean isLinear, Map<String, Object> userParams, ResultCallback callback) {

        // The event is logged before the request is sent, so it is recorded even when the request
        // later fails.
        Analytics2.eventByMap("scale_order_create_req", userParams);

        String url = "orders/scaled";
        // Linear contracts post to "g-orders/scaled" and all others to "orders/scaled"; both paths
        // go through ApiUrls.getRealUrl.
        if (isLinear) {
            url = "g-orders/scaled";
        }
        HttpUtils.postJson(ApiUrls.getRealUrl(url), userParams,
                new CommonResponseCallback<ScaleOrderResp>() {
                    @Override
                    public void onError(SelnenorException error) {
                        callback.onError(error);
                    }

                    @Override
                    public void onSuccess(ScaleOrderResp response, int id) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public ScaleOrderResp parseResponse(String json) {
                        // parseResponse receives the raw body, so the response is logged before it
                        // is deserialized into ScaleOrderResp.
                        Analytics2.eventString("scale_order_create_resp", json);
                        return JsonUtil.fromJson(json, ScaleOrderResp.class);
                    }
                });
    }


    /**
     * 获取预览数据
     */
    public void getPreviewData(String symbol, double orderMinPrice, double orderMaxPrice, double orderSize,
                               int orderCount, ContractScaleType contractScaleType,String orderSizeUnit, ResultCallback callback) {

        // The doubles are turned into strings with NumberUtils.doubleToString, so every parameter
        // is a string by the time it reaches the query.
        Map<String, String> map = new HashMap<>(6);
        map.put("symbol", symbol);
        map.put("lowestPrice", NumberUtils.doubleToString(orderMinPrice));
        map.put("highestPrice", NumberUtils.doubleToString(orderMaxPrice));
        map.put("orderSize", NumberUtils.doubleToString(orderSize));
        map.put("orderCount", String.valueOf(orderCount));
        map.put("orderSizeUnit", orderSizeUnit);
        String distributionMode;
        // FLAT maps to "Flat" and INCREASE to "Increment". Any other value, including a null
        // contractScaleType, falls through to "Decrement".
        if (contractScaleType == ContractScaleType.FLAT){
            distributionMode = "Flat";
        } else if (contractScaleType == ContractScaleType.INCREASE) {
            distributionMode = "Increment";
        }else {
            distributionMode = "Decrement";
        }
        map.put("distributionMode", distributionMode);

        // The same map is logged as a JSON object and then sent as the query parameters, so the
        // logged event matches what was requested.
        Analytics2.eventJSONObject("scale_order_preview_req",new JSONObject(map));
        HttpUtils.get(ApiUrls.getRealUrl("contract-biz/scaled/order/preview"), map, new CommonResponseCallback<ScaleOrderPreviewResp>() {
            @Override
            public void onError(SelnenorException error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(ScaleOrderPreviewResp response, int id) {
                callback.onSuccess(response);
            }

            @Override
            public ScaleOrderPreviewResp parseResponse(String json) {
                Analytics2.eventString("scale_order_preview_resp",json);
                return JsonUtil.fromJson(json, ScaleOrderPreviewResp.class);
            }
        });

    }
}
