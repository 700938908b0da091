/*
 * Holds one matched advertisement: its id, price as a number and as text, an order value and a
 * payment method.
 */
package com.selnenor.app.manager.c2c.item;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class MatchAdvertise implements Serializable {
    public String priceStr;
    public double order;
    public long paymentMethodId;
    public long price;
    public String paymentMethod;
    public long adId;
}
