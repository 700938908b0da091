/*
 * Holds one page of appeal records, with a total count beside the rows.
 */
package com.selnenor.app.manager.c2c.item;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class AppealRecordList {
    public int total;
    public List<AppealRecord> rows;
}
