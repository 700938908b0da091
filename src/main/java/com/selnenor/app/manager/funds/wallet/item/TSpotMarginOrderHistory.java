/*
 * Wraps a page of margin order-history items so one call prepares all their display fields;
 * calcExtraMemberValue returns at once for a null or empty rows list and otherwise forwards to
 * each item.
 */
package com.selnenor.app.manager.funds.wallet.item;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class TSpotMarginOrderHistory implements Serializable {

    public List<TSpotMarginOrderHistoryItem> rows;
    public int total;

    public void calcExtraMemberValue() {
        if (rows == null || rows.size() == 0) {
            return;
        }

        for (TSpotMarginOrderHistoryItem item : rows) {
            item.calcExtraMemberValue();
        }
    }
}
