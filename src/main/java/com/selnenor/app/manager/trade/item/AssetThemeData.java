package com.selnenor.app.manager.trade.item;

import androidx.annotation.Keep;

/**
 * Flags start false and numbers start at 0 until set. registerDate is kept as a string.
 */
@Keep
public class AssetThemeData {


    // KOL
    public boolean kol;
    //apiuse
    public boolean apiUser;
    public boolean bonusHunter;
    // 近览交易标签
    public boolean hasRecentTrade;
    //KA
    public boolean ka;
    //PT持有人
    public boolean ptStake;
    // 注册时间
    public String registerDate;
    // 注册推荐码id
    public long referralId;
    // KYC国家
    public String kycCountry;
    //打标时间
    public long tagTime;
    //uid
    public int uid;

}
