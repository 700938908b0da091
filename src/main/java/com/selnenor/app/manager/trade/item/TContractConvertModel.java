package com.selnenor.app.manager.trade.item;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 合约币币转换结果
 *
 */
@Keep
public class TContractConvertModel implements Serializable {
//    fromAmountEv	来源币种下单额度乘以10^8后的值，例如2.5则为250000000	Integer
//    fromCurrency	来源币种	String
//    toAmountEv	目标币种转换后的数量乘以10^8后的值，例如10，则返回1000000000	Integer
//    toCurrency	目标币种	String

    public long fromAmountEv;
    /**
     * Long, not int: 25 scaled by 10^8 is 2.5e9, past the int maximum.
     */
    public long toAmountEv;
    public String fromCurrency;
    public String toCurrency;

}
