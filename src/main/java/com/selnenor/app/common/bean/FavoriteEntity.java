/*
 * A count plus rows of favourite symbols, each with an order number and an int status. No sorting
 * or filtering happens here.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class FavoriteEntity {
    public int total;
    public List<RowEntity> rows;

    @Keep
    public static class RowEntity {
        public String symbol;
        public int orderNum;
        public int status;
    }
}
