/*
 * A priced membership option whose per-day cost is derived from its price text and its length in
 * days.
 */
package com.selnenor.app.manager.user.item;

import androidx.annotation.Keep;

import app.util.NumberUtils;

@Keep
public class TMemberType {
    public String membershipType;
    public String currencyName;
    public String price;
    public String originPrice;
    public int days;

    public String caculateEveryDay() {
        // A zero or unparsable price, or zero days, returns "0.00" and never divides by zero;
        // price "30" over 30 days divides to 1.0 before formatting to two places.
        if (NumberUtils.safeDouble(price, 0) == 0 || days == 0) {
            return "0.00";
        }
        double value = NumberUtils.divide(NumberUtils.safeDouble(price, 0), days);
        return NumberUtils.safeFixed(value, 2);
    }


}
