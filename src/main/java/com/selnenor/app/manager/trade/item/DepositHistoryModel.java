/*
 * Represents one deposit history row and formats it for display. The amount is scaled by currency
 * and tidied, the server status string is mapped to a localized label, and the creation time is
 * rendered with a fixed pattern. Text fields start as "--" so an unset value shows a dash.
 */
package com.selnenor.app.manager.trade.item;

import android.content.Context;

import androidx.annotation.Keep;

import app.util.DecimalUtils;
import app.util.TimeUtils;
import app.util.currency.CurrencyUtils;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;

import java.io.Serializable;

@Keep
public class DepositHistoryModel implements Serializable {
    public String txHash = "--";//TxHash of this deposit
    public String status = "--";
    public String address = "--";//Deposit Address
    public double amountEv = 0.0;
    public String currency = "--";//Deposit Coin
    public String chainName = "--";
    public String type = "";
    public int transferStatus;
    public String remark = "";
    public long createdAt;
    public int confirmedHeight;
    public int needConfirmHeight;
    public int errorCode;
    public String errorMsg;
    public int creditedConfirmHeight;
    public int accountType;
    public int estimatedCreditedUnlockTimeMs;

    /**
     * The comparison ignores case, so "internaldeposit" also counts as internal.
     */
    public boolean isInternalDeposit() {
        return StringUtil.equalsIgnoreCase(type, "InternalDeposit");
    }


    /**
     * Scales amountEv to display units for its currency first. Trailing zeros are stripped before
     * the comma formatting runs, so the trimming works on a plain number string rather than a
     * grouped one.
     */
    public String getAmountStr() {
        String amountStr = CurrencyUtils.scaleValueToAssetDisplayStr(currency, amountEv);
        amountStr = DecimalUtils.removeExtraZeroAtEnd(amountStr);
        amountStr = StringUtil.formatNumberComma3(amountStr);
        return amountStr;
    }

    /**
     * Maps known server status strings to localized labels, with "Succeed" and "Success" sharing
     * one label. Matching is exact and case-sensitive, and any unknown status is returned
     * unchanged, so new server states still show some text.
     */
    public String getStatusStr(Context ctx) {
        switch (status) {
            case "Pending":
                return ctx.getString(R.string.FundsPending);
            case "Succeed":
            case "Success":
                return ctx.getString(R.string.InformationSucceed);
            case "Pending Transfer":
                return ctx.getString(R.string.withdrawPendingTrans);
            case "Pending email confirmation":
                return ctx.getString(R.string.withdrawPendingEmailCon);
            case "Pending Review":
                return ctx.getString(R.string.withdrawPendingReview);
            case "Cancelled":
                return ctx.getString(R.string.withdrawCancelled);
            case "Rejected":
                return ctx.getString(R.string.withdrawRejected);
            case "Credited":
                return ctx.getString(R.string.wdlimit_deposit_status_credited);
            case "Expired":
                return ctx.getString(R.string.InformationExpired);
            case "TERejected":
                return ctx.getString(R.string.InformationTERejected);
            case "Security Checking":
                return ctx.getString(R.string.SecurityChecking);
            case "Security check failed":
                return ctx.getString(R.string.SecurityFailed);
            default:
                return status;
        }
    }

    /**
     * Formats createdAt with a fixed pattern through TimeUtils, so the layout is the same in every
     * locale setting.
     */
    public String getTimeStr() {
        return TimeUtils.timeStr(createdAt, "yyyy-MM-dd HH:mm:ss");
    }
}
