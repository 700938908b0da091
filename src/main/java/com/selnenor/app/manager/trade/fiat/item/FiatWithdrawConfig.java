/*
 * Holds fiat withdrawal settings per currency. getConfig selects a CurrencyConfig by currency
 * code, and that config's findMethod and getRecommendMethod choose among its receive methods,
 * matching against the type constants. List fields start as empty lists rather than null.
 */
package com.selnenor.app.manager.trade.fiat.item;

import android.text.TextUtils;

import androidx.annotation.Keep;

import app.util.CollectionUtils;

import com.selnenor.app.common.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Keep
public class FiatWithdrawConfig {

    /**
     * Method type values used when looking up receive methods.
     */
    public static final String TYPE_FPS = "fps";
    public static final String TYPE_SWIFT = "swift";
    public static final String TYPE_WIRE = "wire";
    public static final String TYPE_SEPA = "sepa";


    public String defaultCurrency;
    public List<CurrencyConfig> fiatCurrenciesList = Collections.emptyList();

    /**
     * Returns the first config whose currency equals the argument exactly. It returns null for an
     * empty argument, an absent or empty list, or no match.
     */
    public CurrencyConfig getConfig(String currency) {
        if (!TextUtils.isEmpty(currency) && !CollectionUtils.isEmpty(fiatCurrenciesList)) {
            for (CurrencyConfig config : fiatCurrenciesList) {
                if (config.currency.equals(currency)) {
                    return config;
                }
            }
        }
        return null;
    }

    /**
     * Returns a fresh list of currency codes in config order; it is empty when there are no
     * configs.
     */
    public List<String> getCurrencyList() {
        List<String> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(fiatCurrenciesList)) {
            for (CurrencyConfig currencyConfig : fiatCurrenciesList) {
                list.add(currencyConfig.currency);
            }
        }
        return list;
    }

    @Keep
    public static class Method {
        public String type = "";
        public String name = "";
        public String desc = "";
        public String fee = "0";

        /**
         * For withdrawal methods, the time estimate is the desc text itself.
         */
        public String getWorkDays() {
            return desc;
        }
    }

    @Keep
    public static class CurrencyConfig {
        public String currency = "";
        public String balance = "";
        public String usdBalance = "";
        public String minAmount = "";
        public String maxAmount = "";
        public String fee = "--";
        public int scale;
        public List<Method> receiveMethodList = Collections.emptyList();

        /**
         * Matches type ignoring case, so "SEPA" and "sepa" find the same entry; returns the first
         * match or null.
         */
        public Method findMethod(String type) {
            for (Method method : receiveMethodList) {
                if (StringUtil.equalsIgnoreCase(method.type, type)) {
                    return method;
                }
            }
            return null;
        }

        /**
         * Picks sepa for EUR and fps for GBP. For any other currency, or when the preferred type
         * is not listed, it falls back to the first method in the list. For example, GBP with
         * [swift, fps] gives fps, USD with [wire, swift] gives wire, and an empty list gives null.
         */
        public Method getRecommendMethod() {
            Method method = null;
            if ("EUR".equals(currency)) {
                method = findMethod(TYPE_SEPA);
            } else if ("GBP".equals(currency)) {
                method = findMethod(TYPE_FPS);
            }
            if (method == null && !receiveMethodList.isEmpty()) {
                return receiveMethodList.get(0);
            }
            return method;
        }
    }
}
