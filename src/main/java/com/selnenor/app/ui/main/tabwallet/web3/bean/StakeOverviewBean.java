package com.selnenor.app.ui.main.tabwallet.web3.bean;

import androidx.annotation.Keep;

/**
 * Overview split into three sections. Gson leaves any section null when its key is missing, so
 * callers check before use.
 */
@Keep
public class StakeOverviewBean {

    //stake 币种
    public String stakeCurrency;

    public MyStakeBean myStake;

    public MyRewardsBean myRewards;

    public SummaryBean summary;


    @Keep
    public static class SummaryBean {
        //Current APY APY
        public String aprRq;
        //全部回购金额
        public String totalBuybackUsdtRv;
        //全部回购金额U
        public String totalBuybackAmountRq;
        //总质押数量
        public String totalStakedAmountRq;
        //总veAmount
        public String totalVeAmountRq;

        //Buy - back fund
        public String buybackAmountRq;

        //gasfee
        public String gasFeeRq;
    }

    /**
     * Amounts are kept as strings. The flags read false and the expiry times 0 when missing.
     */
    @Keep
    public static class MyStakeBean {
        //Staked
        public String stakedAmountRq;
        //Available to stake
        public String stakingAmountRq;
        //Requested to redeem
        public String redeemingAmountRq;
        //Redeem
        public String vestingAmountRq;

        //是否可以赎回
        public boolean canRedeem;

        //是否首次stake
        public boolean firstStake;

        //质押到期时间
        public long stakedExpiryTime;

        //申请到期时间
        public long stakingExpiryTime;
    }

    /**
     * The reward currency can differ from stakeCurrency, so it is carried here.
     */
    @Keep
    public static class MyRewardsBean {
        //是否开启自动再投
        public boolean autoCompound;

        //待领取金额
        public String unclaimedAmountRq;

        //待领币种
        public String rewardCurrency;

    }
}
