/*
 * Holds the logged-in user's state as a mutable object filled from server models. updateUserInfo
 * copies most fields from TUserInfo. updateUserProfile does the same and then sets the
 * profile-only fields, and updateCopierInfo swaps in copier data. Most fields start with empty,
 * zero or freshly built defaults, while uta, lendingAccount, marginTradingAccountInfo and subUsers
 * start null. Small queries derive flags from the stored values, and getSafeDisplayNickName masks
 * and shortens nickName for display.
 */
package com.selnenor.app.manager.user;

import androidx.annotation.Keep;

import app.util.JsonUtil;

import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.setting.item.KycSummaryInfo;
import com.selnenor.app.manager.user.item.TReferralSummary;
import com.selnenor.app.manager.user.item.TUserInfo;
import com.selnenor.app.manager.user.item.UserProfileData;
import com.selnenor.app.ui.leaderboard.item.CopierInfo;

import java.util.ArrayList;
import java.util.List;

@Keep
public class UserStateInfo {

    /** @see TUserInfo#userId */
    public int userId = 0;

    /** @see TUserInfo#roles */
    public List<Integer> roles = new ArrayList<>();

    /** @see TUserInfo#email */
    public String email = "";

    public String avatar = "";

    /** @see TUserInfo#nickName */
    public String nickName = "";

    /** @see TUserInfo#clientCnt */
    public int clientCnt = 0;

    /** @see TUserInfo#totp */
    public int totp = 0;

    /** @see TUserInfo#parentId */
    public int parentId = 0;

    public String parentEmail = "";

    public String referralCode = "";

    public int referralType = 1; // 5: KOL

    public long lastLoginTime = 0L;

    public long createTime = 0L;

    public int vipLevel = 0;

    /**
     * Defaults to true until updateUserInfo derives it from pdSet.
     */
    public boolean isPsdSet = true;
    /** @see TUserInfo#uta */
    public TUserInfo.Uta uta;
    /** @see TUserInfo#lendingAccount */
    public TUserInfo.LendingAccountInfo lendingAccount;
    /** @see TUserInfo#marginTradingAccountInfo */
    public TUserInfo.MarginTradingAccountInfo marginTradingAccountInfo;
    /** @see TUserInfo#subUsers */
    public List<TUserInfo.SubUser> subUsers;
    /**
     * No method of this class replaces this, referralSummary or antiCode.
     */
    public KycSummaryInfo kycSummaryInfo = new KycSummaryInfo();

    public TReferralSummary referralSummary = new TReferralSummary();

    public String antiCode = "";

    public CopierInfo copierInfo = new CopierInfo();

    public String address = "";

    public String registerRegionCode = "";
    public boolean isHnwUser;

    public String displayNickname = "";

    public boolean kolWhitelistChannel = false;

    public boolean isKol() {
        return referralType == 5;
    }

    public boolean checkRole(int role) {
        // Guards a null list, which updateUserInfo stores whenever TUserInfo.roles is null.
        if (roles == null || roles.size() == 0) return false;
        return roles.contains(role);
    }

    public boolean isMainAccount() {
        // A parentId of 0, the default, counts as a main account; any other value marks a
        // sub-account.
        return parentId == 0;
    }

    @Override
    public String toString() {
        // Serializes every field, nested objects included, through JsonUtil.
        return JsonUtil.toJson(this);
    }

    public void updateCopierInfo(CopierInfo copierInfo){
        // A null argument keeps the current value, which starts as an empty CopierInfo.
        if (copierInfo == null) return;
        this.copierInfo = copierInfo;
    }

    /**
     * Overwrites each listed field with the TUserInfo value, null included. kycSummaryInfo,
     * referralSummary, antiCode, copierInfo, isHnwUser, displayNickname and kolWhitelistChannel
     * are left untouched.
     */
    public void updateUserInfo(TUserInfo userInfo) {
        if (userInfo == null) return;
        this.userId = userInfo.userId;
        this.roles = userInfo.roles;
        this.email = userInfo.email;
        this.parentEmail = userInfo.parentEmail;
        this.nickName = userInfo.nickName;
        this.clientCnt = userInfo.clientCnt;
        this.totp = userInfo.totp;
        this.parentId = userInfo.parentId;
        this.referralCode = userInfo.referralCode;
        this.referralType = userInfo.referralType;
        this.lastLoginTime = userInfo.lastLoginTime;
        this.createTime = userInfo.createTime;
        this.avatar = userInfo.avatar;
        // A pdSet of 0 means isPsdSet is true; any other value makes it false.
        this.isPsdSet = userInfo.pdSet == 0;
        this.marginTradingAccountInfo = userInfo.marginTradingAccountInfo;
        this.lendingAccount = userInfo.lendingAccount;
        this.vipLevel = userInfo.vipLevel;
        this.subUsers = userInfo.subUsers;
        this.address = userInfo.address;
        this.uta = userInfo.uta;
        this.registerRegionCode = userInfo.registerRegionCode;
    }

    /**
     * Masks an e-mail-like nickName by putting "**" into the local part, then cuts any result
     * longer than 15 characters to 13 characters plus "...". Any exception is logged, and nickName
     * is returned unchanged.
     */
    public String getSafeDisplayNickName() {
        try {
            if (StringUtil.checkEmailAddress(nickName)) {
                int atIndex = nickName.indexOf("@");
                String displayName;
                if (atIndex > 2) {
                    int end = Math.max(atIndex - 1, 2);
                    displayName = replaceRange(nickName, 2, end, "**");
                } else {
                    int end = Math.max(atIndex - 1, 1);
                    displayName = replaceRange(nickName, 1, end, "**");
                }
                if (displayName.length() > 15) {
                    // A 20-character name keeps its first 13 characters plus "...", which makes 16
                    // characters.
                    displayName = replaceRange(displayName, 13, displayName.length(), "...");
                }
                return displayName;
            }

            if (nickName.length() > 15) {
                return replaceRange(nickName, 13, nickName.length(), "...");
            }
            return nickName;
        } catch (Exception e) {
            SelnenorLog.forTag("UserStateInfo").e(e);
            return nickName;
        }
    }

    /**
     * Requires 0 <= start <= end <= text.length(); otherwise substring throws.
     */
    private static String replaceRange(String text, int start, int end, String replacement) {
        return text.substring(0, start) + replacement + text.substring(end);
    }

    /**
     * Applies getAuthUser through updateUserInfo first. The profile's registerRegionCode then
     * overwrites the one just copied from the auth user.
     */
    public void updateUserProfile(UserProfileData userProfileData) {
        if (userProfileData == null) return;
        updateUserInfo(userProfileData.getAuthUser());
        this.registerRegionCode = userProfileData.getRegisterRegionCode();
        this.displayNickname = userProfileData.getDisplayNickname();
        this.kolWhitelistChannel = userProfileData.getKolWhitelistChannel();
    }
}
