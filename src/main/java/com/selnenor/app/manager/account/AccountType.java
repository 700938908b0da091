/*
 * Defines the account kinds, with static helpers that map each kind to a localized label and to a
 * transfer code string, and back from a constant name or a numeric index. The helpers do not call
 * each other, and each compares constants by identity. A new constant therefore needs a branch in
 * every helper that should know about it.
 */
package com.selnenor.app.manager.account;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.selnenor.app.R;

/**
 * Keeps the constant names unchanged under code shrinking, which matters because fromName compares
 * against name().
 */
@Keep
public enum AccountType {
    Overview, //总览账户
    Spot, //现货账户
    SpotMargin, //杠杆账户
    Contract, //合约账户
    Pilot, //逐仓账户
    Fiat,   //法币账户
    Investment,//投资账户
    Lending,//借贷账户
    ZalmeVik,//合约跟单
    BrilaTia;




    /**
     * Overview and Fiat have no label here and fall through to their constant name. BrilaTia
     * shares Investment's label. A null argument matches no branch and throws at name().
     */
    public static String getDisplayName(Context context, AccountType accountType) {
        if (accountType == Spot){
            return context.getString(R.string.SpotAccount);
        } else if (accountType == SpotMargin){
            return context.getString(R.string.margin_account_text);
        } else if (accountType == Contract){
            return context.getString(R.string.InformationConccount);
        } else if (accountType == Lending){
            return context.getString(R.string.lending_account);
        } else if (accountType == Pilot){
            return context.getString(R.string.pilot_account);
        } else if (accountType == Investment) {
            return context.getString(R.string.investmentInvestmentAccount);
        } else if (accountType == ZalmeVik) {
            return context.getString(R.string.copy_ZalmeVik);
        } else if (accountType == BrilaTia) {
            return context.getString(R.string.investmentInvestmentAccount);
        } else {
            return accountType.name();
        }
    }

    /**
     * Returns the code string used for transfers. Overview, Fiat and Investment have no code and
     * get an empty string. A null argument also gets an empty string, since nothing here
     * dereferences it.
     */
    public static String getTransferType(AccountType accountType) {
        if (accountType == Spot){
            return "SPOT";
        } else if (accountType == SpotMargin){
            return "MARGIN";
        } else if (accountType == Contract){
            return "CONTRACT";
        } else if (accountType == Lending){
            return "LENDING";
        } else if (accountType == ZalmeVik) {
            return "COPY_TRADE";
        } else if (accountType == Pilot) {
            return "PILOT_CONTRACT";
        } else if (accountType == BrilaTia) {
            return "ONCHAIN_EARN";
        }
        else {
            return "";
        }
    }

    /**
     * Falls back to Spot when the name is null, empty or matches no constant.
     */
    public static AccountType fromName(String accountTypeName) {
        return fromName(accountTypeName, Spot);
    }

    /**
     * Matching is exact and case-sensitive: "Spot" gives Spot, but "spot" or "SPOT" returns the
     * supplied default, which may itself be null.
     */
    public static AccountType fromName(String name, AccountType accountTypeToDFT) {
        if (!TextUtils.isEmpty(name)) {
            // A linear scan rather than valueOf, so an unknown name yields the default instead of
            // throwing IllegalArgumentException.
            for (AccountType value : AccountType.values()) {
                if (value.name().equals(name)) {
                    return value;
                }
            }
        }
        return accountTypeToDFT;
    }

    /**
     * 将index转换成对应的AccountType
     */
    public static AccountType fromIndex(int changeIndex) {
        AccountType type;
        // Index order differs from declaration order. Index 2 gives Contract, whose ordinal is 3,
        // and 4 gives SpotMargin (ordinal 2). Any unlisted index, negatives included, gives
        // Overview. ZalmeVik and BrilaTia have no index.
        switch (changeIndex) {
            case 1:
                type = Spot;
                break;
            case 2:
                type = Contract;
                break;
            case 3:
                type = Lending;
                break;
            case 4:
                type = SpotMargin;
                break;
            case 5:
                type = Fiat;
                break;
            case 6:
                type = Investment;
                break;
            case 7:
                type = Pilot;
                break;
            default:
                //总览就是0
                type = Overview;
                break;
        }
        return type;
    }

}
