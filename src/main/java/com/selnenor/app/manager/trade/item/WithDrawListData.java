/*
 * Holds one withdrawal record and turns its raw fields into display text. Amounts are kept as
 * decimal strings: the getters strip trailing zeros with DecimalUtils and then group digits with
 * StringUtil, and the total adds amount and fee as doubles before formatting. The status string
 * drives both canCancel and getStatusStr, so a new status value has to be added to each of them to
 * become cancellable and get a localized label.
 */
package com.selnenor.app.manager.trade.item;

import android.content.Context;

import androidx.annotation.Keep;

import app.util.DecimalUtils;
import app.util.TimeUtils;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;

import java.io.Serializable;

@Keep
public class WithDrawListData implements Serializable{

    public long expiredAt;
    public String amountRv = "";
    public String feeRv = "";
    public String currency = "";
    public String address = "";
    public String proxyAddress="";
    public int chainCode;
    public String chainName;
    public String txHash = "--";
    public long id;
    public int type;
    public String rejectReason;
    public String targetUserId;
    public String targetEmail = "";
    public int currencyCode;
    public String status = "";
    public long submitedAt;

    public String getAmountStr () {
        return StringUtil.formatNumberComma3(DecimalUtils.removeExtraZeroAtEnd(amountRv));
    }

    public String getFeeStr () {
        return StringUtil.formatNumberComma3(DecimalUtils.removeExtraZeroAtEnd(feeRv));
    }

    /**
     * Both strings are parsed with DecimalUtils.parseDoubleSafe and summed with DecimalUtils.add
     * before formatting; e.g. amountRv "1.5" and feeRv "0.01" give a sum of 1.51, which then goes
     * through trailing-zero removal and comma grouping.
     */
    public String getTotalSendAmountStr() {
        return StringUtil.formatNumberComma3(DecimalUtils.removeExtraZeroAtEnd(
            DecimalUtils.doubleToString(
                DecimalUtils.add(DecimalUtils.parseDoubleSafe(amountRv), DecimalUtils.parseDoubleSafe(feeRv))
            )
        ));
    }

    //这些待处理状态可以进行取消操作
    public boolean canCancel() {
        // Comparison is exact and case-sensitive, and equals is called on the literals, so a null
        // status returns false instead of throwing.
        if ("Pending email confirmation".equals(status)
                || "Pending Review".equals(status)
                || "Security Checking".equals(status)){
            return true;
        }
        return  false;
    }

    public String getTimeStr() {
        // submitedAt is formatted by TimeUtils with a 24-hour date-time pattern.
        return TimeUtils.timeStr(submitedAt, "yyyy-MM-dd HH:mm:ss");
    }

    public String getStatusStr(Context context) {
        // A String switch throws NullPointerException on a null status; the initial "" falls to
        // default and is returned as is.
        switch (status) {
            case "Pending email confirmation":
                return context.getString(R.string.withdrawPendingEmailCon);
            case "Pending Review":
                return context.getString(R.string.withdrawPendingReview);
            case "Pending Transfer":
                return context.getString(R.string.withdrawPendingTrans);
            case "Cancelled":
                return context.getString(R.string.withdrawCancelled);
            case "Rejected":
                return context.getString(R.string.withdrawRejected);
            case "TERejected":
                return context.getString(R.string.InformationTERejected);
            case "Pending":
                return context.getString(R.string.FundsPending);
            case "Expired":
                return context.getString(R.string.InformationExpired);
            //成功状态为 Succeed，历史记录兼容 Success
            case "Succeed":
            case "Success":
                return context.getString(R.string.InformationSucceed);
            case "Security Checking":
                return context.getString(R.string.SecurityChecking);
            case "Security check failed":
                return context.getString(R.string.SecurityFailed);
            default:
                // Unrecognised statuses are shown raw, without translation.
                return status;
        }
    }
}
