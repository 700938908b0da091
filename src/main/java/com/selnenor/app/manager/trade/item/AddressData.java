/*
 * One page of saved withdrawal addresses with a total count alongside the rows. Each AddressItem
 * starts with empty strings and id 0.
 */
package com.selnenor.app.manager.trade.item;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class AddressData {
    public int total;
    public List<AddressItem> rows;

    @Keep
    public static class AddressItem implements Serializable {
        public long id = 0;
        public String address = "";
        public String currency = "";
        public String remark = "";
        public String tag = "";
        public String chainNames = "";
        public long createdAt;
    }
}
