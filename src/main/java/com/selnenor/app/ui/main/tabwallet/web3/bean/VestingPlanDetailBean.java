/*
 * A vesting plan detail result: a numeric total and rows, each a dated release amount string with
 * numeric currency, status and business codes.
 */
package com.selnenor.app.ui.main.tabwallet.web3.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class VestingPlanDetailBean {
    public double total;

    public List<VestingPlanDetailItem> rows;

    @Keep
    public static class VestingPlanDetailItem {

        //到期时间
        public long date;
        //释放金额
        public String amountRq;
        //币种
        public int currency;
        //状态
        public int status;
        //业务code
        public int bizCode;

    }
}
