/*
 * Builds and sends spot margin requests: market, limit and conditional order placement, single and
 * bulk cancel, order edit, account transfer, borrow, payback and funds history. Each method fills
 * a map with the request fields and calls HttpUtils with a GET, POST, PUT or DELETE. An anonymous
 * CommonResponseCallback then parses the reply string and forwards the result or the error to the
 * caller's ResultCallback. The three order-creation methods share one shape: a fresh clOrdID per
 * call, a quantity sent as either quote or base, optional auto-borrow and auto-payback fields, and
 * reports of the submission, reply and error to ServerReplyReporter under a method name. No state
 * is kept between calls.
 */
package com.selnenor.app.manager.trade;

import app.analytics.ServerReplyReporter;
import app.url.ApiUrls;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import com.google.gson.reflect.TypeToken;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.GuidUtils;
import com.selnenor.app.manager.trade.item.margintrade.TSpotBorrowResp;
import com.selnenor.app.manager.trade.item.margintrade.TSpotMarginFundsHistory;
import com.selnenor.app.manager.trade.item.margintrade.TSpotMarginOrderResp;
import com.selnenor.app.manager.trade.item.margintrade.TSpotPayBackResp;
import com.selnenor.app.ui.trade.common.OrderTradeType;
import app.util.JsonUtil;
import app.order.params.OrderParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpotMarginTrade {

    /**
     * Places a market order, always with timeInForce ImmediateOrCancel and trigger UNSPECIFIED,
     * and with no price field; the reply is parsed as TSpotMarginOrderResp.
     */
    public void createSpotMarginMarketOrder(OrderParams params, final ResultCallback callback) {
        Map<String, Object> params1 = new HashMap<>();
        params1.put("actionBy", "FromOrderPlacement");
        params1.put("symbol", params.symbol);
        // A new client order id is generated on every call, so repeated calls with the same params
        // each carry their own clOrdID.
        params1.put("clOrdID", GuidUtils.generatorGuid());
        params1.put("side", params.isBuy ? "Buy" : "Sell");
        params1.put("ordType", "Market");
        params1.put("qtyType", params.isByquote ? "ByQuote" : "ByBase");
        params1.put("trigger", "UNSPECIFIED");
        params1.put("timeInForce", "ImmediateOrCancel");
        // Only one quantity key is sent, and it matches qtyType: with isByquote true only
        // quoteQtyRq goes out, otherwise only baseQtyRq.
        if (params.isByquote) {
            params1.put("quoteQtyRq", params.quoteQtyRq);
        } else {
            params1.put("baseQtyRq", params.baseQtyRq);
        }
        // Direction is sent as the symbol "≥" when params.direction is true and "≤" when it is
        // false.
        params1.put("direction", params.direction ? "\u2265" : "\u2264");

        // The borrow fields are added only when autoBorrow is set; otherwise the keys are absent
        // from the body rather than sent as false.
        if (params.autoBorrow) {
            params1.put("autoBorrow", true);
            params1.put("borrowCurrency", params.borrowCurrency);
            params1.put("borrowQtyRq", params.borrowQtyRq);
        }
        if (params.autoPayback) {
            params1.put("autoPayback", true);
            params1.put("paybackCurrency", params.paybackCurrency);
            params1.put("paybackQtyRq", params.paybackQtyRq);
        }

        String method = "createSpotMarginMarketOrder";

        // The submission is reported before the request is sent, under the same method name the
        // reply reports use, so they can be matched.
        ServerReplyReporter.reportSubmitRequest(method, params1);

        HttpUtils.postJson(ApiUrls.getRealUrl("margin-trade/orders"), params1, new CommonResponseCallback<TSpotMarginOrderResp>() {
            @Override
            public void onSuccess(TSpotMarginOrderResp data, int originCode) {
                callback.onSuccess(data);
                ServerReplyReporter.reportServerReplySuccess(method,data);
            }

            @Override
            public void onError(SelnenorException e) {
                // For market orders the error is reported before the caller is called back; the
                // limit and conditional methods call back first and report afterwards.
                ServerReplyReporter.reportServerReplyError(method,e);
                callback.onError(e);
            }

            @Override
            public TSpotMarginOrderResp parseResponse(String s) {
                return JsonUtil.fromJson(s, TSpotMarginOrderResp.class);
            }
        });
    }

    /**
     * Places a limit order: it adds priceRp and pegPriceType UNSPECIFIED, takes timeInForce from
     * params, and, unlike the market and conditional methods, sends no direction field.
     */
    public void createSpotMarginLimitOrder(OrderParams params, final ResultCallback callback) {
        Map<String, Object> params1 = new HashMap<>();
        params1.put("actionBy", "FromOrderPlacement");
        params1.put("symbol", params.symbol);
        params1.put("clOrdID", GuidUtils.generatorGuid());
        params1.put("side", params.isBuy ? "Buy" : "Sell");
        params1.put("priceRp", params.priceRp);
        params1.put("ordType", "Limit");
        params1.put("qtyType", params.isByquote ? "ByQuote" : "ByBase");
        params1.put("trigger", "UNSPECIFIED");
        params1.put("pegPriceType", "UNSPECIFIED");
        params1.put("timeInForce", params.timeInForce);
        if (params.isByquote) {
            params1.put("quoteQtyRq", params.quoteQtyRq);
        } else {
            params1.put("baseQtyRq", params.baseQtyRq);
        }
        if (params.autoBorrow) {
            params1.put("autoBorrow", true);
            params1.put("borrowCurrency", params.borrowCurrency);
            params1.put("borrowQtyRq", params.borrowQtyRq);
        }
        if (params.autoPayback) {
            params1.put("autoPayback", true);
            params1.put("paybackCurrency", params.paybackCurrency);
            params1.put("paybackQtyRq", params.paybackQtyRq);
        }

        String method = "createSpotMarginLimitOrder";

        ServerReplyReporter.reportSubmitRequest(method, params1);
        HttpUtils.postJson(ApiUrls.getRealUrl("margin-trade/orders"), params1, new CommonResponseCallback<TSpotMarginOrderResp>() {
            @Override
            public void onSuccess(TSpotMarginOrderResp data, int originCode) {
                callback.onSuccess(data);
                ServerReplyReporter.reportServerReplySuccess(method, data);
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
                ServerReplyReporter.reportServerReplyError(method, e);
            }

            @Override
            public TSpotMarginOrderResp parseResponse(String s) {
                return JsonUtil.fromJson(s, TSpotMarginOrderResp.class);
            }
        });
    }

    /**
     * Picks ordType from tradeType, side and direction. For ConditionalMarket, a buy with
     * direction true gives "Stop", and a sell with direction true gives "MarketIfTouched". Any
     * other tradeType takes the limit branch, where a buy with direction false gives
     * "LimitIfTouched". tradeType must be non-null, because equals is called on it.
     */
    public void createSpotMarginConditionOrder(OrderParams params, final ResultCallback callback) {
        String ordType;
        if (params.tradeType.equals(OrderTradeType.ConditionalMarket)) {
            ordType = params.isBuy ? (params.direction ? "Stop" : "MarketIfTouched") : (params.direction ? "MarketIfTouched" : "Stop");
        } else {
            ordType = params.isBuy ? (params.direction ? "StopLimit" : "LimitIfTouched") : (params.direction ? "LimitIfTouched" : "StopLimit");
        }

        Map<String, Object> params1 = new HashMap<>();
        params1.put("actionBy", "FromOrderPlacement");
        params1.put("symbol", params.symbol);
        params1.put("clOrdID", GuidUtils.generatorGuid());
        params1.put("side", params.isBuy ? "Buy" : "Sell");
        params1.put("priceRp", params.priceRp);
        params1.put("ordType", ordType);
        params1.put("qtyType", params.isByquote ? "ByQuote" : "ByBase");
        // Conditional orders are triggered by last price and carry both priceRp and stopPxRp,
        // along with the same ≥/≤ direction encoding as market orders.
        params1.put("trigger", "ByLastPrice");
        params1.put("pegPriceType", "UNSPECIFIED");
        params1.put("timeInForce", params.timeInForce);
        params1.put("stopPxRp", params.stopPxRp);
        params1.put("direction", params.direction ? "\u2265" : "\u2264");
        if (params.isByquote) {
            params1.put("quoteQtyRq", params.quoteQtyRq);
        } else {
            params1.put("baseQtyRq", params.baseQtyRq);
        }
        if (params.autoBorrow) {
            params1.put("autoBorrow", true);
            params1.put("borrowCurrency", params.borrowCurrency);
            params1.put("borrowQtyRq", params.borrowQtyRq);
        }
        if (params.autoPayback) {
            params1.put("autoPayback", true);
            params1.put("paybackCurrency", params.paybackCurrency);
            params1.put("paybackQtyRq", params.paybackQtyRq);
        }

        String method = "createSpotMarginConditionOrder";

        ServerReplyReporter.reportSubmitRequest(method, params1);
        HttpUtils.postJson(ApiUrls.getRealUrl("margin-trade/orders"), params1, new CommonResponseCallback<TSpotMarginOrderResp>() {
            @Override
            public void onSuccess(TSpotMarginOrderResp data, int originCode) {
                callback.onSuccess(data);
                ServerReplyReporter.reportServerReplySuccess(method, data);
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
                ServerReplyReporter.reportServerReplyError(method, e);
            }

            @Override
            public TSpotMarginOrderResp parseResponse(String s) {
                return JsonUtil.fromJson(s, TSpotMarginOrderResp.class);
            }
        });
    }

    /**
     * Cancels one order: symbol and orderID go as URL query parameters on a DELETE with a null
     * body, and the raw reply string is passed to the callback unparsed.
     */
    public void cancelSpotMarginOrder(String symbol, String orderID, ResultCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("symbol", symbol);
        map.put("orderID", orderID);
        HttpUtils.delete(HttpUtils.addUrlParam(ApiUrls.getRealUrl("margin-trade/orders"), map), null, new CommonResponseCallback<String>() {
            @Override
            public void onSuccess(String data, int originCode) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }

            @Override
            public String parseResponse(String s) {
                return s;
            }
        });
    }

    /**
     * Cancels every order for a symbol; parseResponse yields true for any non-empty reply and
     * false for an empty one, without reading its content.
     */
    public void cancelAllSpotMarginOrder(String symbol, ResultCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("symbol", symbol);
        HttpUtils.delete(HttpUtils.addUrlParam(ApiUrls.getRealUrl("margin-trade/orders/cancel-all"), map), null, new CommonResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data, int originCode) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }

            @Override
            public Boolean parseResponse(String s) {
                return !s.isEmpty();
            }
        });
    }

    /**
     * Sends a PUT to the orders endpoint with symbol, orderID, priceRp and stopPxRp as the JSON
     * body.
     */
    public void editSpotMarginOrder(String symbol, String orderID, String priceRp, String stopPxRp, ResultCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("symbol", symbol);
        map.put("orderID", orderID);
        map.put("priceRp", priceRp);
        map.put("stopPxRp", stopPxRp);
        HttpUtils.putJson(ApiUrls.getRealUrl("margin-trade/orders"), map, new CommonResponseCallback<TSpotMarginOrderResp>() {
            @Override
            public void onSuccess(TSpotMarginOrderResp data, int originCode) {

            }

            @Override
            public void onError(SelnenorException e) {

            }

            @Override
            public TSpotMarginOrderResp parseResponse(String s) {
                return null;
            }
        });

    }

    /**
     * Moves funds between two account types, with no user ids. The caller supplies the scaled
     * amountEv as a string, alongside the plain double amount.
     */
    public void spotMarginTradeAssetTransfer(String currency, String source, String target, double amount,String amountEv,
                                             ResultCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("fromAccType", source);
        map.put("toAccType", target);
        map.put("amountEv", amountEv);
        map.put("amount", amount);
        map.put("currency", currency);
        HttpUtils.postJson(ApiUrls.getRealUrl("exchanger-core/wallets/account/transfer"), map, new CommonResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data, int originCode) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }
            @Override
            public Boolean parseResponse(String s) {
                // Yields true only when the reply JSON has "status" equal to 10. A missing status
                // reads as 0 through optInt, so it yields false, and so does any other value or
                // unparsable text.
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("status") == 10) {
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * Borrows a currency. The amount is sent as the string "amountRv" to the path held in
     * ApiUrls.marginBorrow, and the reply is mapped to TSpotBorrowResp.
     */
    public void spotMarginTradeBorrow(String currency, String amount, ResultCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("amountRv", amount);
        map.put("currency", currency);
        HttpUtils.postJson(ApiUrls.getRealUrl(ApiUrls.marginBorrow), map, new CommonResponseCallback<TSpotBorrowResp>() {
            @Override
            public void onSuccess(TSpotBorrowResp data, int originCode) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }

            @Override
            public TSpotBorrowResp parseResponse(String s) {
                return JsonUtil.fromJson(s, TSpotBorrowResp.class);
            }
        });
    }

    public void spotMarginTradePayBack(String currency, String amount, boolean isUta, ResultCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("amountRv", amount);
        map.put("currency", currency);
        // isUta switches the path to the contract payback endpoint instead of
        // ApiUrls.marginPayback, while the body and the reply type stay the same.
        HttpUtils.postJson(ApiUrls.getRealUrl(isUta?"selnenor-uta/contract/payback":ApiUrls.marginPayback), map, new CommonResponseCallback<TSpotPayBackResp>() {
            @Override
            public void onSuccess(TSpotPayBackResp data, int originCode) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }

            @Override
            public TSpotPayBackResp parseResponse(String s) {
                return JsonUtil.fromJson(s, TSpotPayBackResp.class);
            }
        });
    }

    /**
     * Fetches one page of margin fund records; pageNum and pageSize are turned into strings
     * because the query map holds only strings.
     */
    public void spotMarginTradeFundsHistory(String currency, String bizCode, int pageNum,int pageSize, ResultCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum + "");
        map.put("pageSize", String.valueOf(pageSize));
        map.put("currency", currency);
        map.put("bizCode", bizCode);
        HttpUtils.get(ApiUrls.getRealUrl("margin/funds"), map, new CommonResponseCallback<List<TSpotMarginFundsHistory>>() {
            @Override
            public void onSuccess(List<TSpotMarginFundsHistory> data, int originCode) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }

            @Override
            public List<TSpotMarginFundsHistory> parseResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only the "rows" array of the reply is mapped into the list, and any other
                    // top-level fields are ignored.
                    JSONArray rows = jsonObject.optJSONArray("rows");

                    String json = rows != null ? rows.toString() : "";
                    return JsonUtil.fromJson(json, new TypeToken<ArrayList<TSpotMarginFundsHistory>>(){}.getType());

                } catch (Exception e) {

                }

                return null;
            }
        });
    }


}
