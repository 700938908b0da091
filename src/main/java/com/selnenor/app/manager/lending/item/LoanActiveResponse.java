/*
 * Carries an int total together with a list of active loan orders.
 */
package com.selnenor.app.manager.lending.item;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class LoanActiveResponse {
    public int total;
    public List<LoanActiveOrder> rows;
}
