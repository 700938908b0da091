/*
 * A plain holder pairing a symbol string with an int named manual.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

@Keep
public class AlertPairsEntity {
    public String symbol;
    public int manual;
}
