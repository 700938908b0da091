/*
 * A list of coins, each with a currency code, a full name and a launching date kept as an unparsed
 * string.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CoinInfoEntity {
    public List<CoinInfo> rows;

    @Keep
    public static class CoinInfo {
        public String currency;
        public String fullName;
        public String launchingDate;
    }
}
