/*
 * Turns trade input into HTTP requests against the spot order endpoints: order placement, edits,
 * cancellation, history reads and single-order lookups. Callers get the shared object from
 * getsInstance and pass a ResultCallback. Most methods report their own outcome to that callback
 * from the response handler; editOrder hands it to HttpClientRequest instead. The three placement
 * methods build nearly the same parameter map, each with a freshly generated clOrdID, and POST it
 * to "spot/orders". They report the submitted map and the reply through ServerReplyReporter, and
 * on success pass the returned orderID and clOrdID to OrderDelayReporter. The history and detail
 * reads call calcExtraMemberValue on the parsed object before the callback sees it.
 */
package com.selnenor.app.manager.trade;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.GuidUtils;
import com.selnenor.app.common.util.HttpClientRequest;
import com.selnenor.app.manager.funds.wallet.item.TSpotOrderHistory;
import com.selnenor.app.manager.funds.wallet.item.TSpotOrderHistoryItem;
import com.selnenor.app.manager.trade.item.TCancelOrderResp;
import com.selnenor.app.manager.trade.order.TSpotMarketOrderResp;
import com.selnenor.app.ui.trade.common.OrderTradeType;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.aop.OrderDelayReporter;
import app.analytics.ServerReplyReporter;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.trade.order.OrderFormData;
import app.trade.order.OrderRequest;
import app.url.ApiUrls;
import app.util.JsonUtil;

/**
 * 现货下单
 */
public class SpotOrderManager {

    public static SpotOrderManager instance;

    /**
     * Creates the instance on the first call only, using a check outside and inside the class
     * lock. Later calls return that same object without taking the lock.
     */
    public static SpotOrderManager getsInstance() {
        if (instance == null) {
            synchronized (SpotOrderManager.class) {
                if (instance == null) {
                    instance = new SpotOrderManager();
                }
            }
        }
        return instance;
    }

    /**
     * 限价单下单
     */
    public void createSpotLimitOrder(OrderRequest request, final ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("actionBy", "FromOrderPlacement");
        params.put("symbol", request.symbol);
        // Each call generates a new client order ID, so resubmitting the same OrderRequest
        // produces a distinct order rather than a repeat of the earlier one.
        params.put("clOrdID", GuidUtils.generatorGuid());
        params.put("side", request.isBuy ? "Buy" : "Sell");
        params.put("priceEp", request.priceEv);
        params.put("ordType", "Limit");
        //币币限价单qtyType类型ByQuote/ByBase
        params.put("qtyType", request.isByquote ? "ByQuote" : "ByBase");
        params.put("trigger", "UNSPECIFIED");
        params.put("pegPriceType", "UNSPECIFIED"); //unspecified
        params.put("timeInForce", request.timeInFocus);
        // amountEv is sent under exactly one key, chosen by the same flag as qtyType. For example,
        // isByquote true sends quoteQtyEv=amountEv, and baseQtyEv is then added only by the
        // iceberg branch below.
        if (request.isByquote) {
            params.put("quoteQtyEv", request.amountEv);
        } else {
            params.put("baseQtyEv", request.amountEv);
        }

        // For iceberg orders a positive baseDisplayQtyEv takes precedence, and splitOrdersTotal is
        // sent only when the display quantity is not positive. For example, display 0 with split 5
        // sends splitOrdersTotal=5, while display 0 with split 0 sends neither key. A quote-sized
        // iceberg also carries baseQtyEv alongside quoteQtyEv.
        if (request.isIceberg) {
            if (request.baseDisplayQtyEv > 0) {
                params.put("baseDisplayQtyEv", request.baseDisplayQtyEv);
            } else {
                if (request.splitOrdersTotal > 0) {
                    params.put("splitOrdersTotal", request.splitOrdersTotal);
                }
            }
            if (request.isByquote) {
                params.put("baseQtyEv", request.baseQtyEv);
            }
        }

        ServerReplyReporter.reportSubmitRequest("createSpotLimitOrder", params);
        HttpUtils.postJson(ApiUrls.getRealUrl("spot/orders"), params, new CommonResponseCallback<TSpotMarketOrderResp>() {
            @Override
            public void onSuccess(TSpotMarketOrderResp data, int code) {
                // The caller is notified before the success is reported. The data fields are then
                // read for the delay report, so this handler relies on a non-null parsed response.
                callback.onSuccess(data);
                ServerReplyReporter.reportServerReplySuccess("createSpotLimitOrder", data);
                //上报下单的http回复
                OrderDelayReporter.onCreateSpotOrderHttpResp(data.orderID, data.clOrdID);
            }

            @Override
            public TSpotMarketOrderResp parseResponse(String jsonValue) {
                return JsonUtil.fromJson(jsonValue, TSpotMarketOrderResp.class);
            }

            @Override
            public void onError(SelnenorException error) {

                ServerReplyReporter.reportServerReplyError("createSpotLimitOrder", error);
                callback.onError(error);
            }
        });
    }

    /**
     * 市价单下单
     */
    public void createSpotMarketOrder(OrderRequest request, final ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("actionBy", "FromOrderPlacement");
        params.put("symbol", request.symbol);
        params.put("clOrdID", GuidUtils.generatorGuid());
        params.put("side", request.isBuy ? "Buy" : "Sell");
        // Unlike the limit order, no priceEp is sent. timeInForce ignores request.timeInFocus and
        // is fixed to ImmediateOrCancel.
        params.put("ordType", "Market");
        //币币市价单qtyType类型ByQuote/ByBase
        params.put("qtyType", request.isByquote ? "ByQuote" : "ByBase");
        params.put("trigger", "UNSPECIFIED");
        params.put("pegPriceType", "UNSPECIFIED"); //unspecified
        params.put("timeInForce", "ImmediateOrCancel");//市价单统一为IOC
        if (request.isByquote) {
            params.put("quoteQtyEv", request.amountEv);
        } else {
            params.put("baseQtyEv", request.amountEv);
        }

        ServerReplyReporter.reportSubmitRequest("createSpotMarketOrder",params);
        HttpUtils.postJson(ApiUrls.getRealUrl("spot/orders"), params, new CommonResponseCallback<TSpotMarketOrderResp>() {
            @Override
            public void onSuccess(TSpotMarketOrderResp data, int code) {
                callback.onSuccess(data);
                ServerReplyReporter.reportServerReplySuccess("createSpotMarketOrder", data);
                //上报下单的http回复
                OrderDelayReporter.onCreateSpotOrderHttpResp(data.orderID, data.clOrdID);
            }

            @Override
            public TSpotMarketOrderResp parseResponse(String jsonValue) {
                return JsonUtil.fromJson(jsonValue, TSpotMarketOrderResp.class);
            }

            @Override
            public void onError(SelnenorException error) {
                ServerReplyReporter.reportServerReplyError("createSpotMarketOrder", error);
                callback.onError(error);
            }
        });
    }

    /**
     * 条件单,包括限价/市价条件单下单
     */
    public void createSpotConditionOrder(OrderRequest request, final ResultCallback callback) {
        String orderType;
        // Picks the order type from the side and the trigger direction. Only ConditionalMarket
        // yields the market variants; every other tradeType yields the limit variants. For a buy,
        // direction true (trigger at or above) gives Stop/StopLimit and false gives
        // MarketIfTouched/LimitIfTouched; a sell is the mirror image. For example, a sell with
        // direction true under ConditionalMarket becomes MarketIfTouched.
        if (request.tradeType.equals(OrderTradeType.ConditionalMarket)) {
            orderType = request.isBuy ?
                    (request.direction ? "Stop" : "MarketIfTouched")
                    :
                    (request.direction ? "MarketIfTouched" : "Stop")
            ;
        } else {
            orderType = request.isBuy ?
                    (request.direction ? "StopLimit" : "LimitIfTouched") :
                    (request.direction ? "LimitIfTouched" : "StopLimit");
        }

        Map<String, Object> params = new HashMap<>();
        params.put("actionBy", "FromOrderPlacement");
        params.put("symbol", request.symbol);
        params.put("clOrdID", GuidUtils.generatorGuid());
        params.put("side", request.isBuy ? "Buy" : "Sell");
        params.put("priceEp", request.priceEv);
        params.put("ordType", orderType);
        //币币限价单qtyType类型ByQuote/ByBase
        params.put("qtyType", request.isByquote ? "ByQuote" : "ByBase");
        // Conditional orders are triggered by last price, with stopPxEp as the trigger level. The
        // direction key carries the same boolean as a "≥" or "≤" symbol.
        params.put("trigger", "ByLastPrice");
        params.put("pegPriceType", "UNSPECIFIED"); //unspecified
        params.put("timeInForce", request.timeInFocus);
        params.put("stopPxEp", request.triggerPriceEv);
        params.put("direction", request.direction ? "≥" : "≤");
        if (request.isByquote) {
            params.put("quoteQtyEv", request.amountEv);
        } else {
            params.put("baseQtyEv", request.amountEv);
        }

        if (request.isIceberg) {
            if (request.baseDisplayQtyEv > 0) {
                params.put("baseDisplayQtyEv", request.baseDisplayQtyEv);
            } else {
                if (request.splitOrdersTotal > 0) {
                    params.put("splitOrdersTotal", request.splitOrdersTotal);
                }
            }
            if (request.isByquote) {
                params.put("baseQtyEv", request.baseQtyEv);
            }
        }

        ServerReplyReporter.reportSubmitRequest("createSpotConditionOrder", params);
        HttpUtils.postJson(ApiUrls.getRealUrl("spot/orders"), params, new CommonResponseCallback<TSpotMarketOrderResp>() {
            @Override
            public void onSuccess(TSpotMarketOrderResp data, int code) {
                callback.onSuccess(data);
                ServerReplyReporter.reportServerReplySuccess("createSpotConditionOrder", data);
                //上报下单的http回复
                OrderDelayReporter.onCreateSpotOrderHttpResp(data.orderID, data.clOrdID);
            }

            @Override
            public TSpotMarketOrderResp parseResponse(String jsonValue) {
                return JsonUtil.fromJson(jsonValue, TSpotMarketOrderResp.class);
            }

            @Override
            public void onError(SelnenorException error) {
                ServerReplyReporter.reportServerReplyError("createSpotConditionOrder", error);
                callback.onError(error);
            }
        });
    }

    /**
     * 撤销单个订单
     */
    public void cancelSpotOrder(String symbol, String orderId, final ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("symbol", symbol);
        params.put("orderID", orderId);
        // symbol and orderID go into the URL query string, and the DELETE is sent with a null
        // body.
        String url = HttpUtils.addUrlParam(ApiUrls.getRealUrl("spot/orders"), params);
        ServerReplyReporter.reportSubmitRequest("cancelSpotOrder", params);
        HttpUtils.delete(url, null, new CommonResponseCallback<TCancelOrderResp>() {
            @Override
            public void onSuccess(TCancelOrderResp data, int code) {
                // Only the orderID from the cancel response reaches the caller, not the whole
                // response object.
                callback.onSuccess(data.orderID);
                ServerReplyReporter.reportServerReplySuccess("cancelSpotOrder");
            }

            @Override
            public TCancelOrderResp parseResponse(String jsonValue) {
                return JsonUtil.fromJson(jsonValue, TCancelOrderResp.class);
            }

            @Override
            public void onError(SelnenorException error) {
                callback.onError(error);
                ServerReplyReporter.reportServerReplyError("cancelSpotOrder", error);
            }
        });
    }

    /**
     * 取消全部订单
     */
    public void cancelAllSpotOrder(final ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        long currentTimeMillis = System.currentTimeMillis();
        // The current time in milliseconds goes into the _t query parameter, so every cancel-all
        // URL differs from the previous one.
        params.put("_t", String.valueOf(currentTimeMillis));
        String url = HttpUtils.addUrlParam(ApiUrls.getRealUrl("spot/orders/cancel-all"), params);
        ServerReplyReporter.reportSubmitRequest("cancelAllSpotOrder");
        HttpUtils.delete(url, null, new CommonResponseCallback<Boolean>() {
            @Override
            public Boolean parseResponse(String jsonValue) {
                return true;
            }

            @Override
            public void onSuccess(Boolean data, int code) {
                callback.onSuccess(true);
                ServerReplyReporter.reportServerReplySuccess("cancelAllSpotOrder");
            }

            @Override
            public void onError(SelnenorException error) {
                callback.onError(error);
                ServerReplyReporter.reportServerReplyError("cancelAllSpotOrder",error);
            }
        });
    }

    /**
     * 取消指定币对的全部订单
     */
    public void cancelAllSpotOrderForSymbol(String symbolStr, final ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        // A null or empty symbol adds no query parameter, so the request goes to the same
        // cancel-all URL without a symbol filter.
        if (!TextUtils.isEmpty(symbolStr)) {
            params.put("symbol", symbolStr);
        }
        String url = HttpUtils.addUrlParam(ApiUrls.getRealUrl("spot/orders/cancel-all"), params);
        ServerReplyReporter.reportSubmitRequest("cancelAllSpotOrderForSymbol",params);
        HttpUtils.delete(url, null, new CommonResponseCallback<Boolean>() {
            @Override
            public Boolean parseResponse(String jsonValue) {
                return true;
            }

            @Override
            public void onSuccess(Boolean data, int code) {
                callback.onSuccess(true);
                ServerReplyReporter.reportServerReplySuccess("cancelAllSpotOrderForSymbol");
            }

            @Override
            public void onError(SelnenorException error) {
                callback.onError(error);
                ServerReplyReporter.reportServerReplyError("cancelAllSpotOrderForSymbol",error);
            }
        });
    }

    /**
     * 修改订单
     */
    public void editOrder(OrderFormData modifyOrderFormData, final ResultCallback callback) {

        // orderID and symbol are always sent. Each other field is added only when non-empty, so
        // the request changes only the values supplied: trigger price, limit price, quote quantity
        // or base quantity. The values are sent as query parameters of a PUT.
        Map<String, String> params = new HashMap<>();
        params.put("orderID", modifyOrderFormData.orderID);
        params.put("symbol", modifyOrderFormData.symbol);
        if(!TextUtils.isEmpty(modifyOrderFormData.triggerPriceEp)){
            params.put("stopPxEp",modifyOrderFormData.triggerPriceEp);//修改条件单
        }
        if(!TextUtils.isEmpty(modifyOrderFormData.priceEp)){
            params.put("priceEp",modifyOrderFormData.priceEp);//修改限价
        }

        if (!TextUtils.isEmpty(modifyOrderFormData.quoteQtyEv)){
            params.put("quoteQtyEv",modifyOrderFormData.quoteQtyEv);//修改quote量
        }

        if (!TextUtils.isEmpty(modifyOrderFormData.baseQtyEv)){
            params.put("baseQtyEv",modifyOrderFormData.baseQtyEv);//修改base量
        }
        // The caller's callback is registered with setCommonCallback. The success and error
        // callbacks registered here only report the outcome under the "spot_order_edit" key.
        HttpClientRequest.put("spot/orders")
                .setQueryParams(params)
                .setResponseDataType(TSpotMarketOrderResp.class)
                .setCommonCallback(callback)
                .setSuccessCallback(new HttpClientRequest.Callback<TSpotMarketOrderResp>() {
                    @Override
                    public void onCallback(TSpotMarketOrderResp value) {
                        ServerReplyReporter.reportServerReplySuccess("spot_order_edit", value);
                    }
                })
                .setErrorCallback(new HttpClientRequest.Callback<SelnenorException>() {
                    @Override
                    public void onCallback(SelnenorException value) {
                        ServerReplyReporter.reportServerReplyError("spot_order_edit", value);
                    }
                })
                .build()
                .request();
    }

    //region ----读取历史订单----

    /**
     * 读取历史订单
     */
    public void requestHistoryOrders(String symbol,
                                     String orderType,
                                     String ordStatus,
                                     int offset,
                                     int limit,
                                     final ResultCallback callback) {
        // All paging and filter values are sent as strings, and withCount is always "true". Unlike
        // the order calls, this read does not report through ServerReplyReporter.
        Map<String, String> params = new HashMap<>();
        params.put("limit", String.valueOf(limit));
        params.put("offset", String.valueOf(offset));
        params.put("ordStatus", ordStatus);
        params.put("ordType", orderType);
        params.put("symbol", symbol);
        params.put("withCount", String.valueOf(true));
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-user/spot/order/details"), params, new CommonResponseCallback<TSpotOrderHistory>() {

            @Override
            public TSpotOrderHistory parseResponse(String jsonValue) {
                TSpotOrderHistory resp = JsonUtil.fromJson(jsonValue, TSpotOrderHistory.class);
                // calcExtraMemberValue runs inside parseResponse, so the TSpotOrderHistory that
                // reaches onSuccess has already been post-processed.
                resp.calcExtraMemberValue();
                return resp;
            }

            @Override
            public void onSuccess(TSpotOrderHistory data, int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException error) {
                callback.onError(error);
            }
        });
    }

    //endregion

    public void requestOrderDetail(String symbol, String orderId, final ResultCallback callback) {
        // The order ID is sent under the key orderId, and the endpoint path comes from
        // ApiUrls.getSpotOrderDetail.
        Map<String, String> params = new HashMap<>();
        params.put("symbol", symbol);
        params.put("orderId", orderId);

        HttpUtils.get(ApiUrls.getRealUrl(ApiUrls.getSpotOrderDetail), params, new CommonResponseCallback<TSpotOrderHistoryItem>() {
            @Override
            public TSpotOrderHistoryItem parseResponse(String jsonValue) {
                TSpotOrderHistoryItem resp = JsonUtil.fromJson(jsonValue, TSpotOrderHistoryItem.class);
                // As in requestHistoryOrders, derived values are computed on the parsed item
                // before it reaches the caller.
                resp.calcExtraMemberValue();
                return resp;
            }

            @Override
            public void onSuccess(TSpotOrderHistoryItem data, int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException error) {
                callback.onError(error);
            }
        });
    }
}
