package com.selnenor.app.ui.main.tabwallet.web3.bean;

import androidx.annotation.Keep;

/**
 * Currencies come as both a name and an int code. minStakeAmountRq is a double, unlike the string
 * Rq fields.
 */
@Keep
public class StakeProjectBean {

    //状态
    public String status;

    //项目名称
    public String projectName;

    //stake 币种
    public String stakeCurrency;

    //ve 币种
    public String veCurrency;

    public int stakeCurrencyCode;

    //奖励币种
    public String rewardCurrency;

    public int rewardCurrencyCode;

    //合约规则 最小质押周期
    public int minStakeDays;

    //合约规则 最小质押数量
    public double minStakeAmountRq;

    public String projectKey;
}
