/*
 * Holds one page of orders, with a total count beside the rows.
 */
package com.selnenor.app.manager.c2c.item;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class OrderInfoList {
    public int total;

    public List<OrderInfo> rows;
}
