package com.selnenor.app.ui.trade.strategy;

import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.strategy4.BotStrategyUtils;
import app.strategy4.StrategyUrls;
import app.url.ApiUrls;
import app.util.JsonUtil;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean;
import com.selnenor.app.ui.trade.strategy.bean.StrategySymbolConfigBean;
import com.selnenor.app.ui.trade.strategy.bean.StrategyType;

import com.google.gson.reflect.TypeToken;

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
}
