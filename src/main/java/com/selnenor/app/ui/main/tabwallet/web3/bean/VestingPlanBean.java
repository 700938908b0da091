/*
 * A vesting plan result: a numeric total and rows. Each row has a maturity date, vesting, vested
 * and total amount strings, numeric currency and business codes, and a plan key.
 */
package com.selnenor.app.ui.main.tabwallet.web3.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class VestingPlanBean {

    public double total;

    public List<VestingPlanItem> rows;

    @Keep
    public static class VestingPlanItem {
        //Maturity  到期时间
        public long date;

        //待释放数量
        public String vestingAmountRq;

        //已释放数量
        public String vestedAmountRq;

        //总释放
        public String totalAmountRq;

        //币种
        public int currency;

        //业务code
        public int bizCode;

        //plankey
        public String planKey;
    }

}
