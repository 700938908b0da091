/*
 * Plain data holder for one leverage tier's limits, amounts and rate, with no logic.
 */
package com.selnenor.app.core.config.item;

import androidx.annotation.Keep;

@Keep
public class LeverageMarginItem {
    public double maxLeverage;
    public double notionalValueRv;
    public double maintenanceAmountRv;
    public double maintenanceMarginRateRr;
}
