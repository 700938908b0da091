/*
 * Sends contract-trading requests to the server: placing, modifying and cancelling orders, closing
 * positions, reading order history, and changing margin, leverage and risk limit. Each method
 * chooses between a plain endpoint and its "g-" two-way variant, builds the parameters, and sends
 * them through HttpUtils or HttpClientRequest. The outcome is passed to the caller's
 * ResultCallback, and then submit and reply events go to Analytics2 or ServerReplyReporter. The
 * class keeps no fields, so calls share no state and need no set order. Except for order creation
 * and history, the callbacks ignore the response body and deliver true.
 */
package com.selnenor.app.manager.trade;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.HttpClientRequest;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.trade.item.TContractOrderHistory;
import com.selnenor.app.manager.trade.item.TCreateContractResp;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.aop.OrderDelayReporter;
import app.analytics.Analytics2;
import app.analytics.ServerReplyReporter;
import app.net.callback.ResultCallback;
import app.net.callback.CommonResponseCallback;
import app.url.ApiUrls;
import app.util.JsonUtil;

public class ContractTradeApi {
    /**
     * 下单
     * @param variables 所有上下文参数
     */
    public void createOrder(Map<String,Object> variables, ResultCallback<TCreateContractResp> callback){
        // The caller's map is changed in place: the two-way flag is removed and "_t" is added, so
        // a map reused for a second call no longer carries the flag.
        SelnenorLog.forTag("ContractTrade").e("createOrder = " + variables);
        String url = ApiUrls.getRealUrl("orders");
        // The flag only picks the endpoint and is removed before sending so it never reaches the
        // server. When present it must be a Boolean, because the cast unboxes it. If it is absent
        // the "orders" endpoint is kept.
        if (variables.get("is_support_tow_way") != null) {
            if ((boolean)variables.get("is_support_tow_way")) {
                url = ApiUrls.getRealUrl("g-orders");
            }
            variables.remove("is_support_tow_way");
        }
        // "_t" is the current time in milliseconds, sent as a string, e.g. "1700000000000".
        variables.put("_t" ,String.valueOf(System.currentTimeMillis()));
        ServerReplyReporter.reportSubmitRequest("createContractOrder", variables);
        HttpUtils.postJson(url, variables, new CommonResponseCallback<TCreateContractResp>() {
            @Override
            public TCreateContractResp parseResponse(String content) {
                // Unlike the other write calls here, the reply body is parsed, because the caller
                // needs the returned order identifiers.
                return JsonUtil.fromJson(content, TCreateContractResp.class);
            }

            @Override
            public void onSuccess(TCreateContractResp data, int errCode) {
                // The caller is notified first; the reply report and the delay report follow with
                // the orderID and clOrdID from the parsed reply.
                callback.onSuccess(data);
                ServerReplyReporter.reportServerReplySuccess("createContractOrder", data);
                OrderDelayReporter.onCreateContractOrderHttpResp(data.orderID, data.clOrdID);
            }

            @Override
            public void onError(SelnenorException exception) {
                callback.onError(exception);
                ServerReplyReporter.reportServerReplyError("createContractOrder", exception);
            }
        });
    }


    /**
     * 改单
     */
    public void modifyContractOrder(Map<String, Object> paras, ResultCallback<Boolean> callback){
        Analytics2.event("submit_request", Arrays.asList("order_replace", paras.toString()));
        SelnenorLog.forTag("ContractTrade").e("modifyContractOrder = " + paras);
        // Same flag handling as createOrder, but no "_t" is added. The modified order goes out as
        // a PUT to the same endpoint that receives new orders.
        String url = ApiUrls.getRealUrl("orders");
        if (paras.get("is_support_tow_way") != null) {
            if ((boolean)paras.get("is_support_tow_way")) {
                url = ApiUrls.getRealUrl("g-orders");
            }
            paras.remove("is_support_tow_way");
        }
        HttpUtils.putJson(url, paras, new CommonResponseCallback<Boolean>() {
            @Override
            public Boolean parseResponse(String content) {
                // The body is not read; reaching this parser counts as success, so the caller only
                // ever gets true.
                return true;
            }

            @Override
            public void onSuccess(Boolean data, int errCode) {
                callback.onSuccess(data);
                // The second element is a literal 0 in this report, and errCode comes from the
                // HTTP layer.
                Analytics2.event("server_reply", Arrays.asList("order_replace", 0, errCode, ""));
            }

            @Override
            public void onError(SelnenorException exception) {
                callback.onError(exception);
                Analytics2.event("server_reply", Arrays.asList("order_replace", 0, exception.errorCode, exception.errorMsg));
            }
        });
    }

    /**
     * 限价止盈改单
     */
    public void modifyContractTakeProfit(){
    }

    /**
     * 撤单
     */
    public void orderCancel(String symbol, String[] orderIDs, String posSide, ResultCallback<Boolean> callback) {
        // The query carries symbol and "_t", plus "posSide" only for symbols that SymbolUtils
        // reports as two-way. That same check also picks the endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("symbol", symbol);
        map.put("_t", "" + System.currentTimeMillis());
        boolean isSupportTowWay = SymbolUtils.isSupportTwoWayContract(symbol);
        if (isSupportTowWay) {
            map.put("posSide", posSide);
        }
        String url =  ApiUrls.getRealUrl(isSupportTowWay ? "g-orders" : "orders");
        url = HttpUtils.addUrlParam(url, map);
        // The order IDs are appended by hand rather than put in the map, which lets the same
        // "orderID" key repeat. For IDs {"a","b"} the text added after the URL is
        // "orderID=a&orderID=b". An empty array adds nothing.
        StringBuilder orderIDParam = new StringBuilder();
        orderIDParam.append(url);
        for (int i=0;i<orderIDs.length;i++) {
            orderIDParam.append("orderID=");
            orderIDParam.append(orderIDs[i]);
            if (i != orderIDs.length -1) {
                orderIDParam.append("&");
            }
        }
        // The log line and the submit event show only the map, not the order IDs.
        SelnenorLog.forTag("ContractTrade").e("orderCancel = " + map);
        Analytics2.event("submit_request", Arrays.asList("order_cancel", map.toString()));
        HttpUtils.delete(orderIDParam.toString(), null, new CommonResponseCallback<Boolean>() {
            @Override
            public Boolean parseResponse(String content) {
                return true;
            }

            @Override
            public void onSuccess(Boolean data, int errCode) {
                callback.onSuccess(data);
                // The orderIDs array itself is passed into the analytics list, not a joined
                // string.
                Analytics2.event("server_reply", Arrays.asList("order_cancel", orderIDs, errCode, ""));
            }

            @Override
            public void onError(SelnenorException exception) {
                callback.onError(exception);
                Analytics2.event("server_reply", Arrays.asList("order_cancel", orderIDs, exception.errorCode, exception.errorMsg));
            }
        });
    }


    /**
     * Fetches one page of order history, with offset and limit as the paging window and withCount
     * set to "true". All values are sent as query strings.
     */
    public void getContractOrderHistory(String symbol, String currency, String ordType, String ordStatus, int offset, int limit, ResultCallback<TContractOrderHistory> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("currency", currency);
        map.put("limit", String.valueOf(limit));
        map.put("offset", String.valueOf(offset));
        map.put("ordStatus", ordStatus);
        map.put("ordType", ordType);
        map.put("symbol", symbol);
        map.put("withCount", String.valueOf(true));
        map.put("_t", String.valueOf(System.currentTimeMillis()));

        boolean twoWay = false;
        String uriKey;
        // A non-empty currency decides the two-way check through ConfigManager. Only when it is
        // empty does the symbol decide. Both branches choose between the same two paths: "v2" for
        // two-way and the plain path otherwise.
        if (!TextUtils.isEmpty(currency)) {
            twoWay = ConfigManager.getInstance().isCurrencySupportTwoWay(currency);
            uriKey = twoWay ? "selnenor-user/order/v2/details" : "selnenor-user/order/details";
        } else {
            twoWay = SymbolUtils.isSupportTwoWayContract(symbol);
            uriKey = twoWay ? "selnenor-user/order/v2/details" : "selnenor-user/order/details";
        }

        // The anonymous parser can only capture an effectively final local, and twoWay is assigned
        // more than once, so it is copied here.
        boolean finalTwoWay = twoWay;
        HttpClientRequest.<TContractOrderHistory>get(uriKey)
                .setQueryParams(map)
                .setCustomParser(new HttpClientRequest.ResponseParser<TContractOrderHistory>() {
                    @Override
                    public TContractOrderHistory parse(String json) {
                        TContractOrderHistory tContractOrderHistoryResp = new TContractOrderHistory();
                        // The same two-way flag that chose the endpoint tells parseJson which
                        // response layout to expect.
                        tContractOrderHistoryResp.parseJson(json, finalTwoWay);
                        return tContractOrderHistoryResp;
                    }
                })
                .setCommonCallback(callback)
                .build()
                .request();
    }


    /**
     * 分配保证金
     * @param twoWay 是否够仓双仓，
     */
    public void modifyContractMargin(Map<String, String> paras, boolean twoWay, ResultCallback<Boolean> callback){
        // The two-way endpoint replaces the default only when twoWay is true. The flag is a
        // separate argument here, not a map entry as in createOrder.
        String url = ApiUrls.getRealUrl("positions/assign");
        if (twoWay) {
            url = ApiUrls.getRealUrl("g-positions/assign");
        }

        Analytics2.event("submit_request", Arrays.asList("set_margin", paras.toString()));
        // An empty map and paras are passed as the two argument maps; no "_t" is added.
        HttpUtils.postJsonWithQuery(url, new HashMap<>(), paras, new CommonResponseCallback<Boolean>() {
            @Override
            public Boolean parseResponse(String content) {
                return true;
            }

            @Override
            public void onSuccess(Boolean data, int errCode) {
                callback.onSuccess(data);
                Analytics2.event("server_reply", Arrays.asList("set_margin", 0, errCode, ""));
            }

            @Override
            public void onError(SelnenorException exception) {
                callback.onError(exception);
                Analytics2.event("server_reply", Arrays.asList("set_margin", 0, exception.errorCode, exception.errorMsg));
            }
        });
    }

    /**
     * 更新合约杠杆
     * @param twoWay 是否够仓双仓，
     */
    public void updateContractLeverage(Map<String, String> paras, boolean twoWay, ResultCallback<Boolean> callback){
        // The empty initial value is always overwritten, because both branches assign url.
        String url = "";
        if (twoWay) {
            // The parameters go into the URL query, and the PUT body is an empty map.
            url = HttpUtils.addUrlParam(ApiUrls.getRealUrl("g-positions/leverage"), paras);
        } else {
            url = HttpUtils.addUrlParam(ApiUrls.getRealUrl("positions/leverage"), paras);
        }
        SelnenorLog.forTag("ContractTrade").e("updateContractLeverage = " + paras);
        Analytics2.event("submit_request", Arrays.asList("set_leverage", paras.toString()));
        SelnenorLog.forTag("WSChannel").d("setLeverage start " + url);
        // A final copy of url lets the anonymous callback log the URL it was sent to.
        String finalUrl = url;
        HttpUtils.putJson(url, new HashMap(), new CommonResponseCallback<Boolean>() {
            @Override
            public Boolean parseResponse(String content) {
                return true;
            }

            @Override
            public void onSuccess(Boolean data, int errCode) {
                callback.onSuccess(data);
                Analytics2.event("server_reply", Arrays.asList("set_leverage", 0, errCode, ""));
                // The WSChannel log marks the end of the call that the "setLeverage start" line
                // opened, on both success and error.
                SelnenorLog.forTag("WSChannel").d("setLeverage Success " + finalUrl);
            }

            @Override
            public void onError(SelnenorException exception) {
                callback.onError(exception);
                Analytics2.event("server_reply", Arrays.asList("set_leverage", 0, exception.errorCode, exception.errorMsg));
                SelnenorLog.forTag("WSChannel").d("setLeverage Error " + finalUrl);
            }
        });
    }

    /**
     * 更新最大风险限额
     */
    public void updateContractRiskLimit(Map<String, String> paras, boolean twoWay, ResultCallback<Boolean> callback){
        String url = "";
        if (twoWay) {
            // Same pattern as updateContractLeverage: parameters in the query, an empty PUT body,
            // and the endpoint chosen by twoWay.
            url = HttpUtils.addUrlParam(ApiUrls.getRealUrl("g-positions/riskLimit"), paras);
        } else {
            url = HttpUtils.addUrlParam(ApiUrls.getRealUrl("positions/riskLimit"), paras);
        }

        Analytics2.event("submit_request", Arrays.asList("set_risk_limit", paras.toString()));
        HttpUtils.putJson(url, new HashMap(), new CommonResponseCallback<Boolean>() {
            @Override
            public Boolean parseResponse(String content) {
                return true;
            }

            @Override
            public void onSuccess(Boolean data, int errCode) {
                callback.onSuccess(data);
                // Like the other Boolean calls, the body is ignored and errCode comes from the
                // HTTP layer.
                Analytics2.event("server_reply", Arrays.asList("set_risk_limit", 0, errCode, ""));
            }

            @Override
            public void onError(SelnenorException exception) {
                callback.onError(exception);
                Analytics2.event("server_reply", Arrays.asList("set_risk_limit", 0, exception.errorCode, exception.errorMsg));
            }
        });
    }

    /**
     * @param twoSide                 是否双向, 取消该商品所有挂单
     */
    public void orderCancelAll(String symbol, boolean twoSide, ResultCallback<Boolean> callback) {
        // All values are strings in the query. twoSide is sent as "pilotPerp" with the text "true"
        // or "false", and no posSide is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("symbol", symbol);
        map.put("pilotPerp", "" + twoSide);
        map.put("_t", "" + System.currentTimeMillis());
        // Unlike orderCancel, the endpoint is the same whether or not the symbol is two-way; only
        // the pilotPerp value differs.
        String url =  ApiUrls.getRealUrl("complex-orders/cancel-all");
        url = HttpUtils.addUrlParam(url, map);
        Analytics2.event("submit_request", Arrays.asList("order_cancel_all", map.toString()));
        HttpUtils.delete(url, null, new CommonResponseCallback<Boolean>() {
            @Override
            public Boolean parseResponse(String content) {
                return true;
            }

            @Override
            public void onSuccess(Boolean data, int errCode) {
                callback.onSuccess(data);
                // The order-ID slot is an empty string, since this call cancels by symbol and not
                // by ID.
                Analytics2.event("server_reply", Arrays.asList("order_cancel_all", "", errCode, ""));
            }

            @Override
            public void onError(SelnenorException exception) {
                callback.onError(exception);
                Analytics2.event("server_reply", Arrays.asList("order_cancel_all", "", exception.errorCode, exception.errorMsg));
            }
        });
    }

    /**
     * @param variables 取消条件
     */
    public void closeContractOrder(Map<String, Object> variables, String fromBtn, ResultCallback<Boolean> callback) {
        SelnenorLog.forTag("ContractTrade").e("closeContractOrder = " + variables);
        String url = ApiUrls.getRealUrl("orders");
        // Same flag and "_t" handling as createOrder, and the caller's map is changed in the same
        // way.
        if (variables.get("is_support_tow_way") != null) {
            if ((boolean)variables.get("is_support_tow_way")) {
                url = ApiUrls.getRealUrl("g-orders");
            }
            variables.remove("is_support_tow_way");
        }
        variables.put("_t" ,String.valueOf(System.currentTimeMillis()));
        // The report payload is a separate raw map. request_data holds the map's toString after
        // the flag was removed and "_t" was added, so it matches what is sent.
        Map extra = new HashMap<>();
        extra.put("action", "position_close");
        extra.put("request_data", variables.toString());
        JSONObject detailObj = new JSONObject();
        // JSONObject.put declares a checked JSONException. If it is thrown, "detail" is left out
        // of the report but the close request is still sent.
        try {
            detailObj.put("close_position", fromBtn);
            extra.put("detail", detailObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ServerReplyReporter.reportSubmitRequest("closeContractOrder", extra);
        HttpUtils.postJson(url, variables, new CommonResponseCallback<Boolean>() {
            @Override
            public Boolean parseResponse(String content) {
                // The reply body is discarded, so callers get only true or an error, with no order
                // details.
                return true;
            }

            @Override
            public void onSuccess(Boolean data, int errCode) {
                callback.onSuccess(data);
                ServerReplyReporter.reportServerReplySuccess("closeContractOrder", data);
            }

            @Override
            public void onError(SelnenorException exception) {
                callback.onError(exception);
                ServerReplyReporter.reportServerReplyError("closeContractOrder", exception);
            }
        });
    }

    /**
     * 一键全平
     */
    public void closeAllPosition(boolean cancelAll,boolean pilotTwoPerp, ResultCallback<Boolean> callback) {
        // The submit event is reported before the request is built, with no payload.
        ServerReplyReporter.reportSubmitRequest("closeAllContractPosition");
        // This path has an "api/" prefix that the other complex-orders call here lacks.
        String url = ApiUrls.getRealUrl("api/complex-orders/close-all");
        Map<String, Object> variables = new HashMap<>();
        // Both flags are put as Boolean objects in the JSON body, unlike orderCancelAll, which
        // sends pilotPerp as query text. No "_t" is added.
        variables.put("cancelAll", cancelAll);
        variables.put("pilotPerp", pilotTwoPerp);
        HttpUtils.postJson(url, variables, new CommonResponseCallback<Boolean>() {
            @Override
            public Boolean parseResponse(String content) {
                return true;
            }

            @Override
            public void onSuccess(Boolean data, int errCode) {
                callback.onSuccess(data);
                // The success report carries no reply data, unlike closeContractOrder.
                ServerReplyReporter.reportServerReplySuccess("closeAllContractPosition");
            }

            @Override
            public void onError(SelnenorException exception) {
                callback.onError(exception);
                ServerReplyReporter.reportServerReplyError("closeAllContractPosition", exception);
            }
        });
    }


}
