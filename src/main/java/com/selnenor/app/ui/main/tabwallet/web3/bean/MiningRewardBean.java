package com.selnenor.app.ui.main.tabwallet.web3.bean;

import androidx.annotation.Keep;

/**
 * Most amounts ending in Rv arrive as strings, keeping the server's decimal text. boostRr is a
 * double, and the times are longs.
 */
@Keep
public class MiningRewardBean {

    //活动周期
    public int ptAwardInterval;


    //领取 PT 类型
    public int ptAwardType;

    //活动开始时间
    public long activityTime;

    //活动领取 PT
    public String ptAwardRv;

    //活动领取 U本位合约交易费
    public String feeRv;

    //活动领取 VePT 交易量
    public String vePtVolumeRv;

    //活动总奖励金额
    public String totalAwardRv;

    //活动领取 VePT 期限加成倍数
    public double boostRr;

    //VePT 持有量
    public String assetRv;

    //创建时间
    public long createdAt;

    //更新时间
    public long updatedAt;


}
