/*
 * Wraps a page of spot order-history items. rows starts as an empty list, and calcExtraMemberValue
 * skips a null or empty list and otherwise forwards to each item's calcExtraMemberValue.
 */
package com.selnenor.app.manager.funds.wallet.item;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class TSpotOrderHistory implements Serializable {
    public ArrayList<TSpotOrderHistoryItem> rows = new ArrayList<>();
    public double total;

    public void calcExtraMemberValue() {
        if (this.rows == null || this.rows.size() == 0) {
            return;
        }

        for (TSpotOrderHistoryItem item : rows) {
            item.calcExtraMemberValue();
        }
    }
}
