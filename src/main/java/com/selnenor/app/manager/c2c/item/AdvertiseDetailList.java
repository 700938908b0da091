/*
 * Holds one page of advertisements, with a total count beside the rows.
 */
package com.selnenor.app.manager.c2c.item;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class AdvertiseDetailList {
    public int total;
    public List<AdvertiseDetail> rows;
}
