/*
 * Fee-rate record for one user and product type; isValid treats a userId of 0 as an empty record.
 */
package com.selnenor.app.manager.trade.item;

import androidx.annotation.Keep;

@Keep
public class TTradeFeeItem {

    /**
     * Both defaults are int values, and the maker default is negative.
     */
    public static final int DEFAULT_CONTRACT_MAKER_FEE = -25000;
    public static final int DEFAULT_CONTRACT_TAKER_FEE = 75 * 1000;
    public int id;
    public int userId;
    public long startTime;
    public long endTime;
    public int discountRate;
    public int status;
    public int makerFeeRateEr;
    public int takerFeeRateEr;
    public int productType;

    public long createTime;
    public long updateTime;

    public boolean isValid() {
        return userId != 0;
    }
}
