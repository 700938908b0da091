/*
 * Holds one advertisement's terms and derives the fiat and coin trade limits that are offered to a
 * taker. calcMaxAmountEv caps the fiat maximum by what the remaining coin amount is worth at the
 * ad price. The quantity methods divide a fiat bound by price and rescale the result.
 * getTradeFiatLimitAmountStr formats the minimum and the derived maximum as one range string.
 */
package com.selnenor.app.manager.c2c.item;

import androidx.annotation.Keep;

import app.util.DecimalUtils;

import com.selnenor.app.common.util.StringUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import app.c2c.C2CUtils;

import app.util.currency.CurrencyUtils;
import app.util.currency.FiatCurrencyUtils;

@Keep
public class AdvertiseDetail implements Serializable {
    private String priceType;
    public long minFiatAmountEv;
    public long maxFiatAmountEv;
    public long updateTime;
    public long createTime;
    public String digitalCurrency;
    public String fiatCurrency;
    public String side;
    public String makerNickName;
    public long price;
    public int inTransactionCount;
    //交易限额
    public long tradeLimit;
    public int lastUserIdNum;
    public MakerFeature makerFeature;
    public long remainDigitalAmountEv;
    public String status;
    public long adId;
    public long filedDigitalAmountEv;
    public boolean isShow;
    private int priceOverloadDiff;
    //当前广告计划中数量
    public long digitalAmountEv;

    public Map<String, List<Integer>> paymentMethodGroup;
    public int tradeTimeLimit;
    public String note;
    public long marketPrice;
    //发布时间
    public long listTime;
    public boolean own;

    /**
     * Starts from maxFiatAmountEv and lowers it only when the remaining coin's worth lies strictly
     * between the two bounds; e.g. min 100, max 1000, worth 500 gives 500, while worth 50 or 1000
     * keeps 1000.
     */
    public long calcMaxAmountEv() {
        long amount = maxFiatAmountEv;
        // Converts the remaining coin amount from its scaled form to raw before multiplying it by
        // price, so tm is in the same units as the fiat bounds.
        long tm = (long) DecimalUtils.multiply(CurrencyUtils.scaleValueToRawValue(digitalCurrency, remainDigitalAmountEv), price);
        if (tm < maxFiatAmountEv && tm > minFiatAmountEv) {
            amount = tm;
        }
        return amount;
    }

    /**
     * Divides the capped fiat maximum by price, then converts the raw coin result back to scaled
     * form for digitalCurrency.
     */
    public long calcMaxQuantityEv(){
        return CurrencyUtils.rawValueToScaleValue(digitalCurrency,DecimalUtils.divide(calcMaxAmountEv(),price));
    }

    public long calcMinAmountEv() {
        return minFiatAmountEv;
    }

    public long calcMinQuantityEv(){
        return CurrencyUtils.rawValueToScaleValue(digitalCurrency,DecimalUtils.divide(calcMinAmountEv(),price));
    }

    /**
     * A "Sell" ad, matched ignoring case, means the taker buys; side must be non-null here.
     */
    public boolean isBuyOnTaker() {
        return side.equalsIgnoreCase("Sell");
    }

    /**
     * Both ends share the currency's fiat unit prefix, have trailing zeros removed and are
     * comma-grouped, joined as "min ~ max".
     */
    public String getTradeFiatLimitAmountStr() {
        String min = C2CUtils.getFiatUnit(fiatCurrency) + StringUtil.formatNumberComma3(DecimalUtils.removeExtraZeroAtEnd(FiatCurrencyUtils.scaleValueToRawStr(minFiatAmountEv)));
        String max = C2CUtils.getFiatUnit(fiatCurrency) + StringUtil.formatNumberComma3(DecimalUtils.removeExtraZeroAtEnd(FiatCurrencyUtils.scaleValueToRawStr(calcMaxAmountEv())));
        return min + " ~ " + max;
    }


}
