/*
 * Holds peer-to-peer trade configuration. It has lists of supported fiat and digital currencies,
 * per-currency limits keyed by currency code, a country-to-fiat mapping, a payment time in
 * milliseconds and two default currencies. Only getFiatUnit reads this data, by looking up the
 * unit of one fiat entry.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

import java.util.List;
import java.util.Map;

@Keep
public class C2CConfigEntity {
    public List<String> supportedFiatCurrencies;
    public List<String> supportedDigitalCurrencies;
    public Map<String, FiatEntity> fiatCurrencies;
    public Map<String, LimitCountEntity> digitalCurrencies;
    public Map<String, List<String>> countryFiatCurrencies;
    public long paymentTimeMs;
    public String defaultDigitalCurrency;
    public String defaultFiatCurrency;

    /**
     * Returns the unit of the fiat entry for currency. It returns an empty string when the map is
     * null or has no entry for currency. An entry whose unit is null returns null.
     */
    public String getFiatUnit(String currency) {
        if (fiatCurrencies != null && fiatCurrencies.get(currency) != null)
            return fiatCurrencies.get(currency).unit;
        return "";
    }

    @Keep
    public static class LimitCountEntity {
        public long maxCount;
        public long minCount;
        public double realMax;
        public double realMin;
    }

    @Keep
    public static class FiatEntity {
        public String unit;
        public long max;
        public long min;
        public double realMax;
        public double realMin;
    }
}
