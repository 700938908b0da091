package com.selnenor.app.manager.trade.item;

import androidx.annotation.Keep;

/**
 * 理财申购结果
 */
@Keep
public class FinanceBuyResult {
    // 订单 ID
    public long orderId;
    // 状态
    public String status;
    // 申购转出资金金额
    public long transferAmountEv;
    // 年化利率
    public long rateEr;
    // 生效时间
    public long valueTime;
    // 转入申购产品账户中的时间
    public long transactionTime;
    // 产品到期时间
    public long maturityTime;
    // 预计还款日
    public long planRepaymentDate;

}
