/*
 * Serves per-currency limits and payment methods from a list of CurrencyConfig entries. getConfig
 * picks one entry by exact name, and getCurrencyList collects the names in list order. Each Method
 * supplies its own display title, zero-fee check and time text.
 */
package com.selnenor.app.manager.trade.fiat.item;

import android.text.TextUtils;

import androidx.annotation.Keep;

import app.util.CollectionUtils;
import app.util.DecimalUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class EvneLorConfig {


    public String defaultFiatCurrency = "";
    public List<CurrencyConfig> fiatCurrencyConfigs;

    /**
     * Returns the first entry whose name equals fiatCurrency exactly, so case must match. It
     * returns null when the argument is empty, the list is null or empty, or nothing matches.
     */
    public CurrencyConfig getConfig(String fiatCurrency) {
        if (!TextUtils.isEmpty(fiatCurrency) && !CollectionUtils.isEmpty(fiatCurrencyConfigs)) {
            for (CurrencyConfig currencyConfig : fiatCurrencyConfigs) {
                if (currencyConfig.name.equals(fiatCurrency)) {
                    return currencyConfig;
                }
            }
        }
        return null;
    }

    /**
     * Builds a new ArrayList on each call, so callers may change it freely; with no configs the
     * result is an empty list, not null.
     */
    public List<String> getCurrencyList() {
        List<String> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(fiatCurrencyConfigs)) {
            for (CurrencyConfig currencyConfig : fiatCurrencyConfigs) {
                list.add(currencyConfig.name);
            }
        }
        return list;
    }

    @Keep
    public static class CurrencyConfig implements Serializable {
        public String name = "";
        public String minAmount = "";
        public String maxAmount = "";
        public List<Method> methods;
    }

    @Keep
    public static class Method implements Serializable{
        public String name = "";
        public String desc = "";
        public String feeAmount;
        public String estimatedTimeDesc = "";

        /**
         * Prefers desc as the title and falls back to name only when desc is null or empty.
         */
        public String getMethodTitle() {
            if (!TextUtils.isEmpty(desc)) {
                return desc;
            }
            return name;
        }

        public boolean isZeroFee() {
            // Compares the parsed number, not the text, so a fee written as "0.00" also counts as
            // zero.
            return DecimalUtils.parseDoubleSafe(feeAmount) == 0;
        }

        public String getWorkDays() {
            return estimatedTimeDesc;
        }
    }

}
