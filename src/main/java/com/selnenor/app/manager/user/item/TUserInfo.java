/*
 * User profile with defaults on most fields, so a value that is never assigned still reads as
 * usable; nested types hold margin, lending, sub-user and uta data. Services pass it through
 * updateUserInfo and many request callbacks.
 */
package com.selnenor.app.manager.user.item;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Keep
public class TUserInfo {

    public int userId = 0;
    public List<Integer> roles = new ArrayList<>();
    public String email = "";
    public String avatar = "";
    public String nickName = "";
    public int clientCnt = 0;
    public int totp = 0;
    public int parentId = 0;
    public String parentEmail = "";
    public String referralCode = "";
    /**
     * referralType starts at 1, lang at "en" and currency at "USD" until they are assigned.
     */
    public int referralType = 1;
    public String lang = "en";
    public String currency = "USD";
    public long lastLoginTime = 0;
    public long createTime = 0;
    public int vipLevel = 0;
    public int pdSet = 0;
    /**
     * uta has no default and stays null unless set, unlike the margin and lending objects below.
     */
    public Uta uta;

    /**
     * userId 0 is the default, so an object whose userId was never assigned reads as invalid.
     */
    public boolean isValid() {
        return userId != 0;
    }

    public MarginTradingAccountInfo marginTradingAccountInfo = new MarginTradingAccountInfo();

    public LendingAccountInfo lendingAccount = new LendingAccountInfo();

    /**
     * Collections.emptyList is immutable, so code must replace the list rather than add to the
     * default one.
     */
    public List<SubUser> subUsers = Collections.emptyList();

    public String address = "";

    public String registerRegionCode = "";

    @Keep
    public static class MarginTradingAccountInfo {
        public int marginAccountStatus;
        public boolean marginTradeSceneCheck;
        public boolean marginBorrowSceneCheck;
        public boolean marginTransferOutSceneCheck;
        public boolean marginTransferInSceneCheck;

    }

    @Keep
    public static class LendingAccountInfo {
        public int status;
    }

    @Keep
    public static class SubUser {
        public int userId;
        public String email;
        public int clientCnt;
        public int parentId;
        public String userBizType;
        public String lang;
        public String currency;
        public String nickName;
        public String botType;
    }

    @Keep
    public static class Uta {
        public int spot;
    }
}
