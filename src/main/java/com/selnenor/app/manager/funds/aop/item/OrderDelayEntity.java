/*
 * Plain data holder pairing a client order ID and an order ID with several long timing values.
 */
package com.selnenor.app.manager.funds.aop.item;

import androidx.annotation.Keep;

@Keep
public class OrderDelayEntity {

    public String clOrderId;
    public String orderId;
    public long httpRespTime;
    public long wsRespTime;
    public long delayTime;
    public long ws_diff_time;
}
