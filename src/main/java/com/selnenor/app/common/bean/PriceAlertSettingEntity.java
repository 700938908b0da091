/*
 * Plain holder of two integer fields, a numeric value and attributes; it has no logic.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

@Keep
public class PriceAlertSettingEntity {
    public int numValue;
    public int attributes;
}
