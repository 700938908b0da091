/*
 * Describes one interest voucher with its rule text, day count, rate, amount limits and validity
 * window; it is Serializable so it can travel with product objects.
 */
package com.selnenor.app.manager.trade.item;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class AddInterestVoucher implements Serializable {
    // 规则描述
    public String useRule = "";
    // 规则名
    public String name = "";
    public int countDays;
    public int productId;
    // 加息券id
    public String voucherId;
    public long ratioEr;
    public long minLimitation;
    public long maxLimitation;
    // 使用有效期开始时间
    public long startTime;
    // 使用有效期结束时间
    public long endTime;

    /**
     * The only constructor sets just the id; the other strings start empty and the numeric fields
     * start at zero.
     */
    public AddInterestVoucher(String voucherId) {
        this.voucherId = voucherId;
    }
}
