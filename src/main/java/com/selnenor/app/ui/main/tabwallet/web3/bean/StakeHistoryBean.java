package com.selnenor.app.ui.main.tabwallet.web3.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * List response: rows holds stake and redeem records, and total is parsed as a double.
 */
@Keep
public class StakeHistoryBean {
    public double total;

    public List<StakeHistoryItem> rows;

    @Keep
    public static class StakeHistoryItem {
        //状态
        public String status;

        /**
         * stakeTime and expiry are longs and read as 0 when absent from the JSON.
         */
        public long stakeTime;

        public long expiry;

        //赎回  stake
        public String type;

        //stake 币种
        public String stakeCurrency;

        //stake VePA 数量
        public String veChangeAmountRq;

        //stake 数量
        public String amountRq;

        //上链后的质押总额(U)
        public String totalStakedAmountRq;

        //上链后的 gasFee(U)
        public String gasFeeRq;

        //txn HASH
        public String txHash;

    }
}
