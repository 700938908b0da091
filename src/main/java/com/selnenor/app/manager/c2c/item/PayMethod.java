/*
 * Links a payment method id and name to its data and its primary display value.
 */
package com.selnenor.app.manager.c2c.item;

import androidx.annotation.Keep;

@Keep
public class PayMethod {
    public long id;
    public String payName = "";
    public UserPayMethodData payData;
    public String primaryItemValue = "";
}
