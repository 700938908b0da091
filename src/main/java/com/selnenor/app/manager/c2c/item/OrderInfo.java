/*
 * Holds one trade order and answers questions about it from the viewer's side. It decides whether
 * the viewer is buying, who the counterparty is, and when appeal becomes possible. Appeal checks
 * combine the order status, the appeal status and two deadlines: the payment deadline taken from
 * createTime, and the release deadline taken from fiatPayTime plus a release time read from
 * C2CManager. It also formats the coin and fiat amounts for display.
 */
package com.selnenor.app.manager.c2c.item;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.c2c.C2CManager;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import app.c2c.C2CUtils;

import app.util.currency.CurrencyUtils;
import app.util.currency.FiatCurrencyUtils;

@Keep
public class OrderInfo implements Serializable {
    public String takerNickName = "";
    public String makerNickName = "";
    public String side = "";
    public String digitalCurrency = "";
    public String fiatCurrency = "";
    /**
     * Defaults to true, so the viewer is treated as the taker unless this is set otherwise.
     */
    public boolean taker = true;
    public long id;
    public long createTime;
    public int modTakerUserId;
    public String status = "";

    public String currentUserRole = "";
    public String buyerLastName;
    public String buyerFirstName;
    //订单法币数量
    public long fiatAmountEv;
    //订单內数字货币数量
    public long digitalAmountEv;
    public long fiatPayTime;
    public String cancelType = "";
    public int modMakerUserId;
    public long enlargePrice;

    /**
     * In minutes; getFiatPayLimitTime converts it to milliseconds.
     */
    public long tradeTimeLimit = 15;

    public long advertiseId;

    /**
     * A taker on a "Buy" order buys, and so does a maker on a "Sell" order; any other pairing is a
     * sell from the viewer's side.
     */
    public boolean isBuy() {
        return (taker && side.equalsIgnoreCase("Buy")) || (!taker && side.equalsIgnoreCase("Sell"));
    }

    /**
     * Picks the other party's number: the maker's when the viewer is the taker, otherwise the
     * taker's.
     */
    public int getTraderLastUserIdNum() {
        return taker ? modMakerUserId : modTakerUserId;
    }

    /**
     * 支付时 订单  limit 时间戳
     */
    public long getFiatPayLimitTime() {
        // With the default 15 minutes this is createTime plus 900000 ms.
        return createTime + TimeUnit.MINUTES.toMillis(tradeTimeLimit);
    }


    /**
     * appeal status of this order
     */
    public String appealStatus = "";

    public boolean isAppealing() {
        // Matches three statuses, ignoring case; an appeal in any of them already counts as
        // supported.
        return appealStatus.equalsIgnoreCase("PendingTakeOver") || appealStatus.equalsIgnoreCase("Appealing") || appealStatus.equalsIgnoreCase("PendingOrderCancel");
    }

    /**
     * 支持 申诉
     */
    public boolean isAppealingSupport() {
        if (isAppealing()) {
            return true;
        }
        // When no appeal is open, the viewer's side picks which deadline rules apply.
        return isBuy() ? isBuyAppealSupport() : isSellAppealSupport();
    }

    public String getTraderNickName() {
        // Shows the counterparty's name and falls back to "--" when it is null or empty.
        String name = taker ? this.makerNickName : this.takerNickName;
        return TextUtils.isEmpty(name) ? "--" : name;
    }

    private boolean isBuyAppealSupport() {
        // A buyer cannot appeal before paying; once in a transfer state, they must wait until the
        // release deadline has passed; any other status allows an appeal.
        if (status.equals("Pending_payment")) {
            return false;
        } else if (status.equals("Pending_transfer_confirm") || status.equals("Transferring")) {
            return System.currentTimeMillis() >= getReleaseCryptoLimitTime();
        }
        return true;
    }

    private boolean isSellAppealSupport() {
        if (status.equals("Pending_payment")) {
            // A seller can appeal an unpaid order only after the payment deadline, and a
            // transferring order only after the release deadline.
            return System.currentTimeMillis() >= getFiatPayLimitTime();
        } else if (status.equals("Pending_transfer_confirm") || status.equals("Transferring")) {
            return System.currentTimeMillis() >= getReleaseCryptoLimitTime();
        }
        return true;
    }

    public long getReleaseCryptoLimitTime() {
        // Depends on fiatPayTime being set; when it is still 0, the result is just the configured
        // release time.
        return fiatPayTime + C2CManager.getInstance().getReleaseTimeMs();
    }

    /**
     * 数字货币
     */
    public String getFormatDigitalAmountStr() {
        // Renders the scaled coin amount as raw text followed by the currency code, e.g. "0.5
        // BTC".
        return CurrencyUtils.scaleValueToRawStr(digitalCurrency, digitalAmountEv) + " " + digitalCurrency;
    }

    /**
     * 法币
     */
    public String getFormatFiatAmountStr() {
        // Comma-groups the fiat amount and prefixes the currency's fiat unit; unlike the
        // advertisement range, trailing zeros are kept.
        String tempTotalPrice = StringUtil.formatNumberComma3(FiatCurrencyUtils.scaleValueToRawStr(fiatAmountEv));
        return C2CUtils.getFiatUnit(fiatCurrency) + tempTotalPrice;
    }

}
