/*
 * Holds the buy and sell crypto settings that are read from a JSON string: default currencies,
 * amount bounds, supported currency lists, remaining daily limits per channel and a fiat-to-USD
 * rate. parseFromStr first fills in blank amount bounds and a default currency before mapping the
 * JSON onto this class. checkMecuryoFreeWithdrawLimit then combines the threshold field with the
 * fiat rate to decide whether an amount falls within the exemption.
 */
package com.selnenor.app.manager.trade.buycrypto;

import androidx.annotation.Keep;

import com.selnenor.app.manager.trade.item.TransferoCPFCountry;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.util.DecimalUtils;
import app.util.JsonUtil;

@Keep
public class BuyCryptoConfig implements Serializable {

    public String defaultFiatCurrency = "USD";
    public String defaultDigitalCurrency = "USDT";

    public String minBuyFiatAmount = "";
    public String maxBuyFiatAmount = "";
    public String minSellDigitalAmount = "";
    public String maxSellDigitalAmount = "";

    public List<String> supportBuyFiatCurrencyList = new ArrayList<>();
    public List<String> supportBuyDigitalCurrencyList = new ArrayList<>();
    public List<String> supportSellFiatCurrencyList = new ArrayList<>();
    public List<String> supportSellDigitalCurrencyList = new ArrayList<>();

    /** 支持 Transfero CPF 的国家列表 */
    public List<TransferoCPFCountry> transferoCPFCountries = new ArrayList<>();

    /** 上次支付方式 */
    public String lastSuccessPurchaseType = "";
    public String lastSuccessChannelName = "";
    /**
     * 各种渠道币种的 每日剩余可用购买额度
     */
    public Map<String, String> dailyRemainPurchaseBalance = new HashMap<>();

    /**
     * These three values are kept as text and read through parseDoubleSafe. With the "0" default,
     * checkMecuryoFreeWithdrawLimit returns false until a positive threshold and a positive rate
     * are both set.
     */
    public String mercuryoCreditCardDepositLimitExemptionThresholdUsd = "0";
    public String mercuryoCreditCardFirstDepositFreeFeeThresholdEur = "0";
    public String fiatToUsdExchangeRate = "0";
    public String maxMinFiatAmount = "";
    public String maxMinSellDigitalAmount = "";

    /**
     * Sets each of the four amount bounds to "0" when its key is missing or holds an empty string,
     * and sets noBindCardDefaultDigitalCurrency to "USDT" in the same case. Any keys that are
     * already present are left as they are.
     */
    public static BuyCryptoConfig parseFromStr(String json) {
        try {
            JSONObject config = new JSONObject(json);
            if (TextUtils.isEmpty(config.optString("minBuyFiatAmount"))) {
                config.put("minBuyFiatAmount", "0");
            }
            if (TextUtils.isEmpty(config.optString("maxBuyFiatAmount"))) {
                config.put("maxBuyFiatAmount", "0");
            }
            if (TextUtils.isEmpty(config.optString("minSellDigitalAmount"))) {
                config.put("minSellDigitalAmount", "0");
            }
            if (TextUtils.isEmpty(config.optString("maxSellDigitalAmount"))) {
                config.put("maxSellDigitalAmount", "0");
            }
            if (TextUtils.isEmpty(config.optString("noBindCardDefaultDigitalCurrency"))) {
                config.put("noBindCardDefaultDigitalCurrency", "USDT");
            }
            // Rewrites the string so that the filled-in values reach JsonUtil.
            json = config.toString();
        } catch (Exception ignore) {
        }
        // If the JSON fails to parse, the exception is swallowed and the original string is handed
        // to JsonUtil unchanged.
        return JsonUtil.fromJson(json, BuyCryptoConfig.class);
    }

    /**
     * Converts the amount with the fiat rate and compares it with the USD threshold. For example,
     * with the threshold at "500", the rate at "1.1" and an amount of 400, the product is 440,
     * which is within 500, so the result is true. A threshold or rate of zero or below gives
     * false.
     */
    public boolean checkMecuryoFreeWithdrawLimit(double amount) {
        double usdtLimit = DecimalUtils.parseDoubleSafe(mercuryoCreditCardDepositLimitExemptionThresholdUsd);
        double fiatRate = getFiatRate();
        if (usdtLimit <= 0 || fiatRate <= 0) {
            return false;
        }
        return amount *  getFiatRate() <= usdtLimit;
    }

    public double getFiatRate() {
        return DecimalUtils.parseDoubleSafe(fiatToUsdExchangeRate);
    }
}
