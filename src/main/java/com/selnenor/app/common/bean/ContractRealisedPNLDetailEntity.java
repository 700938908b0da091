/*
 * Holds a page of realised funding records: a total count and rows. Each row gives the user,
 * symbol, position side, currency, executed value, settlement time in milliseconds, fee rate and
 * fee. No method here reads or fills these fields.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ContractRealisedPNLDetailEntity {
    public int total;
    public List<DetailEntity> rows;

    @Keep
    public static class DetailEntity {
        public int userId;//客户Id
        public String symbol;//合约名字，例如: BTCUSD
        public int posSide;//仓位方向
        public String currency;//交易的计价币
        public double execValueRv;//成交金额
        public long fundingTimeMs;//结算时间(Unix time in millisecond)
        public double feeRateRr;// 资金费率
        public double execFeeRv;// 资金费用

        /**
         * These three fields are private and this class has no accessor for them, so other classes
         * cannot read them directly.
         */
        private double termPtFeeRv;
        private double cumPtFeeRv;
        private double termPtEquivFeeRv;
    }
}
