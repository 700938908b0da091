/*
 * One market price quote for a fiat and digital currency pair, with its pricing time.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

@Keep
public class C2cPricingEntity {
    public String fiatCurrency;
    public String digitalCurrency;
    public long marketPrice;
    public long pricingTime;
}
