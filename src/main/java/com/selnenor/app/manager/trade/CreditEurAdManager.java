/*
 * Fetches first-deposit configuration for the "Mercuryo" channel through a single shared instance
 * and hands the result, typed as CreditEurAd, to the caller's callback.
 */
package com.selnenor.app.manager.trade;

import app.net.callback.ResultCallback;
import com.selnenor.app.common.util.HttpClientRequest;
import com.selnenor.app.manager.trade.buycrypto.CreditEurAd;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Credit EUR Первый депозит
 */
public final class CreditEurAdManager {
    @NotNull
    public static final CreditEurAdManager INSTANCE = new CreditEurAdManager();

    /**
     * The private constructor leaves INSTANCE as the only object of this class.
     */
    private CreditEurAdManager() {
    }

    public final void getCreditEurAdInfo(@Nullable ResultCallback callback) {
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("channelName", "Mercuryo");

        // Builds a GET with the fixed channelName query parameter; the callback may be null, as
        // the parameter annotation allows, and is handed to the builder as is.
        HttpClientRequest.Companion.get("selnenor-uni-trade/config/first-deposit-info")
                .setQueryParams(queryParams)
                .setCommonCallback(callback)
                .setResponseDataType(CreditEurAd.class)
                .build().request();
    }
}
