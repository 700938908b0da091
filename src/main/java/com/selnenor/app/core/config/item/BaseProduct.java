/*
 * Shared base for tradable products, holding timing, status and display fields and answering
 * visibility and delisting checks from them; subclasses supply updateStatus. Status checks are
 * exact, case-sensitive string matches.
 */
package com.selnenor.app.core.config.item;

import androidx.annotation.Keep;

import app.util.CollectionUtils;

import java.util.List;

@Keep
public abstract class BaseProduct {
    public long displayTime = 0; //产品开放展示时间
    public long listTime = 0; //产品开放交易时间，用来判断产品是否已开放交易
    public long alertTime = 0;
    public long delistTime = 0;
    public long hideTime = 0; //从这个时间开始隐藏

    public String status = "Listed";//PreList Listed   Suspend Delisted
    public double tipOrderQty = 0;
    public int pricePrecision = 0;//价格精度
    public String symbol;
    public String type;
    public List<ProductTag> tags;
    public int code;
    public String displaySymbol;

    /**
     * Returns the invalidTime of the first tag named exactly "DeListing", or 0 when
     * CollectionUtils reports the list empty or no tag matches.
     */
    public long getDelistingTime() {
        if (CollectionUtils.isEmpty(tags)) return 0;
        for (ProductTag tag : tags) {
            if ("DeListing".equals(tag.tag)) {
                return tag.invalidTime;
            }
        }
        return 0;
    }

    public boolean isCanShowInFavor() {
        return status.equals("Suspend") || status.equals("PreList") || status.equals("Listed") || status.equals("Delisted");
    }

    public boolean isCanShowInMarket() {
        return status.equals("Suspend") || status.equals("Listed") || status.equals("Delisted");
    }

    public boolean isDelisting() {
        long delistingTime = getDelistingTime();
        // True only for a time still in the future: with now at 1000, 1500 gives true while 900 or
        // 0 gives false.
        if (delistingTime > 0 && delistingTime > System.currentTimeMillis()) {
            return true;
        }
        return false;
    }

    public boolean isSuspend() {
        return this.status.equals("Suspend");
    }

    public abstract String updateStatus();

}
