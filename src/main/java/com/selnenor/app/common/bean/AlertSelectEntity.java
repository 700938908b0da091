/*
 * Holds five alert setting values, all kept as strings rather than booleans, with no parsing done
 * here.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

@Keep
public class AlertSelectEntity {
    public String transactionAlert;
    public String marketAlert;
    public String userEnabled;
    public String sysEnabled;
    public String subscribeRepeatAlert;
}
