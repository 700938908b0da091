package com.selnenor.app.ui.trade.strategy;

import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.strategy3.StrategyManager;
import app.strategy4.BotStrategyUtils;
import app.strategy4.StrategyUrls;
import app.url.ApiUrls;
import app.util.JsonUtil;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean;
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean;
import com.selnenor.app.ui.trade.strategy.bean.OpenStrategyBean;
import com.selnenor.app.ui.trade.strategy.bean.StrategySymbolConfigBean;
import com.selnenor.app.ui.trade.strategy.bean.StrategyType;

import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Callback-style strategy requests for the form views: the symbol config used to create a bot, and
 * the create request itself. The same endpoints the live create screens reach through StrategyApi.
 */
public class StrategyRepository {

    private static final StrategyRepository INSTANCE = new StrategyRepository();

    public static StrategyRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Config for creating a bot of strategyType on symbol. Spot grids read the spot service, every
     * other type the futures one.
     */
    public void getSymbolConfig(String strategyType, String symbol, ResultCallback<StrategySymbolConfigBean> callback) {
        boolean spot = BotStrategyUtils.TYPE_SPOT_GRID.equals(strategyType);
        String path = spot ? ApiUrls.SPOT_STRATEGY_SYMBOL_CONFIG : ApiUrls.STRATEGY_SYMBOL_CONFIG;
        Map<String, String> params = new HashMap<>();
        params.put("symbol", symbol);
        params.put("strategyType", strategyType);
        HttpUtils.get(ApiUrls.getRealUrl(path), params, new CommonResponseCallback<StrategySymbolConfigBean>() {
            @Override
            public StrategySymbolConfigBean parseResponse(String responseText) {
                return JsonUtil.fromJson(responseText, StrategySymbolConfigBean.class);
            }

            @Override
            public void onSuccess(StrategySymbolConfigBean result, int statusCode) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Posts the create request; the path follows the "strategyType" entry of params.
     */
    public void createStrategy(Map<String, Object> params, ResultCallback callback) {
        Object type = params.get("strategyType");
        StrategyType strategyType = StrategyType.nonNullFromTypeString(type == null ? null : type.toString());
        String url = ApiUrls.getRealUrl(StrategyUrls.INSTANCE.getCreateUrl(strategyType));
        HttpUtils.postJson(url, params, new CommonResponseCallback<String>() {
            @Override
            public String parseResponse(String responseText) {
                return responseText;
            }

            @Override
            public void onSuccess(String result, int statusCode) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * The caller's running bots (GET selnenor-strategy/strategy/my/all-open, as the live list).
     * An empty strategyType or symbol is left out of the query, so it filters nothing.
     */
    public void getOpenStrategies(String strategyType, String symbol, ResultCallback<OpenStrategyBean> callback) {
        Map<String, String> params = new HashMap<>();
        if (strategyType != null && !strategyType.isEmpty()) {
            params.put("strategyType", strategyType);
        }
        if (symbol != null && !symbol.isEmpty()) {
            params.put("symbol", symbol);
        }
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-strategy/strategy/my/all-open"), params, responseCallback(OpenStrategyBean.class, callback));
    }

    /**
     * Stops a bot: the spot service for spot bots, the futures one for the others.
     */
    public void stopStrategy(boolean spot, String strategyId, ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("strategyId", strategyId);
        String path = spot ? "spot-strategy/strategy/stop" : "selnenor-strategy/strategy/stop";
        HttpUtils.postJson(ApiUrls.getRealUrl(path), params, responseCallback(String.class, callback));
    }

    /**
     * Moves the start trigger of a waiting bot to triggerPrice, read on the last price.
     */
    public void adjustStrategy(boolean spot, String strategyId, double triggerPrice, ResultCallback callback) {
        adjustStrategy(spot, strategyId, "ByLastPrice", triggerPrice, callback);
    }

    /**
     * Moves the start trigger of a waiting bot (POST .../strategy/adjust-trigger).
     */
    public void adjustStrategy(boolean spot, String strategyId, String triggerPriceType, double triggerPrice, ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("strategyId", strategyId);
        params.put("triggerPrice", triggerPrice);
        params.put("triggerPriceType", triggerPriceType == null ? "ByLastPrice" : triggerPriceType);
        String path = spot ? "spot-strategy/strategy/adjust-trigger" : "selnenor-strategy/strategy/adjust-trigger";
        HttpUtils.postJson(ApiUrls.getRealUrl(path), params, responseCallback(String.class, callback));
    }

    /**
     * Sets the take-profit and stop-loss prices of a grid bot; a price of 0 or less is sent as none.
     */
    public void adjustTpSl(boolean spot, String strategyId, String tpPriceType, double tpPrice, String slPriceType, double slPrice, ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("strategyId", strategyId);
        if (tpPrice > 0) {
            params.put("tpPrice", tpPrice);
        }
        params.put("tpPriceType", tpPriceType == null ? "ByLastPrice" : tpPriceType);
        if (slPrice > 0) {
            params.put("slPrice", slPrice);
        }
        params.put("slPriceType", slPriceType == null ? "ByLastPrice" : slPriceType);
        String path = spot ? "spot-strategy/strategy/adjust-tpsl" : "selnenor-strategy/strategy/adjust-tpsl";
        HttpUtils.postJson(ApiUrls.getRealUrl(path), params, responseCallback(String.class, callback));
    }

    /**
     * Sets the profit target of each cycle and the stop loss of a martingale bot; a stop loss of 0
     * or less is sent as none.
     */
    public void adjustMartinTpSl(String strategyId, double singleProfitTarget, double stopLoss, ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("strategyId", strategyId);
        params.put("singleProfitTarget", singleProfitTarget);
        if (stopLoss > 0) {
            params.put("stopLoss", stopLoss);
        }
        HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-strategy/strategy/martin/adjust-tpsl"), params, responseCallback(String.class, callback));
    }

    /**
     * Symbols that futures grid bots support (empty until the strategy symbols are loaded).
     */
    public List<String> getCurrencies() {
        return getCurrencies(BotStrategyUtils.TYPE_FUTURES_GRID);
    }

    /**
     * Symbols that bots of strategyType support.
     */
    public List<String> getCurrencies(String strategyType) {
        return StrategyManager.getSupportSymbols(StrategyType.nonNullFromTypeString(strategyType));
    }

    /**
     * One page (20 rows) of the caller's stopped bots of strategyType, from the history path of
     * that type; an empty symbol filters nothing. A page past the end comes back empty.
     */
    public void getHistory(String strategyType, String symbol, int page, ResultCallback<List<MyStrategyBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("strategyType", strategyType);
        params.put("symbol", symbol == null ? "" : symbol);
        params.put("size", "20");
        HttpUtils.get(ApiUrls.getRealUrl(StrategyUrls.getHistoryUrl(strategyType)), params, new CommonResponseCallback<List<MyStrategyBean>>() {
            @Override
            public List<MyStrategyBean> parseResponse(String responseText) {
                try {
                    JSONArray rows = new JSONObject(responseText).optJSONArray("rows");
                    if (rows != null) {
                        List<MyStrategyBean> list = JsonUtil.fromJson(rows.toString(), new TypeToken<List<MyStrategyBean>>() {
                        });
                        if (list != null) {
                            return list;
                        }
                    }
                } catch (Exception e) {
                    getLogger().e(e);
                }
                return new ArrayList<>();
            }

            @Override
            public void onSuccess(List<MyStrategyBean> result, int statusCode) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * The hot picks of strategyType on symbol, the list the live create screens show as
     * recommendations.
     */
    public void queryMarketList(String strategyType, String symbol,
                                ResultCallback<List<StrategyMarketBean.StrategyMarketItemBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("strategyType", strategyType);
        params.put("symbol", symbol);
        String url = ApiUrls.getRealUrl(StrategyUrls.getHotPickUrl(strategyType));
        HttpUtils.get(url, params, new CommonResponseCallback<List<StrategyMarketBean.StrategyMarketItemBean>>() {
            @Override
            public List<StrategyMarketBean.StrategyMarketItemBean> parseResponse(String responseText) {
                return JsonUtil.fromJson(responseText, new TypeToken<List<StrategyMarketBean.StrategyMarketItemBean>>() {
                });
            }

            @Override
            public void onSuccess(List<StrategyMarketBean.StrategyMarketItemBean> result, int statusCode) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }
        });
    }

    private static <T> CommonResponseCallback<T> responseCallback(Class<T> type, ResultCallback callback) {
        return new CommonResponseCallback<T>() {
            @Override
            public T parseResponse(String responseText) {
                if (type == String.class) {
                    return type.cast(responseText);
                }
                return JsonUtil.fromJson(responseText, type);
            }

            @Override
            public void onSuccess(T result, int statusCode) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }
        };
    }
}
