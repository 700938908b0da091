/*
 * Page of fixed-term earn orders, each of which may carry the interest voucher applied to it. The
 * voucher's display rate depends on the scale ConfigManager reports for the voucher's currency.
 */
package com.selnenor.app.manager.trade.item;

import androidx.annotation.Keep;

import app.util.DecimalUtils;

import com.selnenor.app.core.config.ConfigManager;

import java.util.List;

@Keep
public class FinFixedOrderData {
    public int total;
    public List<FixedOrderModel> rows;

    @Keep
    public static class FixedOrderModel {
        public long id;//订单id
        public long productId;//产品id
        public double amountEv;//理财本金
        public double planInterestEv;//预计收益
        public int termMultiplier;
        public String currency;//币种
        public long rateEr;//利率
        public long startDate;//理财开始日期
        public long endDate;//理财预计结束日期
        public int autoRenewal;//下期是否自动续期
        public boolean redeemable;//是否可以申请赎回
        public boolean renewable;//是否可以更改下期续期条件
        public AddInterestVoucherOrder addInterestVoucherOrderBo;
        public int status;
        public int principalSource;// 本金来源
    }

    @Keep
    public static class AddInterestVoucherOrder {
        public String voucherId;//voucher id
        public String name;
        public int countDays; //天数
        public long ratioEr; //加息利率
        public int productId;
        public String currency;// 币种
        public long maxAmount;//最大本金
        public long minAmount;//最小本金
        public long amount;// 本金
        public long planInterestEv;//预计收益
        public long startTime; //有效期开始使用时间
        public long endTime; //有效期结束使用时间

        public boolean expired;//是否失效

        public String getRateStr() {
            // ratioEr 按币种精度缩放，换算成百分比
            int dijtCount = ConfigManager.getInstance().currencyValueScale(currency);
            // Dividing by 10 to the power of scale minus 2 gives a percentage. For example, with
            // scale 8 and ratioEr 5000000, 5000000 / 10^6 = 5, which is then passed to safeFixed
            // with 2 digits.
            return DecimalUtils.safeFixed(ratioEr / Math.pow(10, dijtCount - 2), 2);
        }

    }
}
