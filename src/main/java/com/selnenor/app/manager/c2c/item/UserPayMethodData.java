/*
 * Describes a user's payment method as a list of field items, plus template id, currency, status
 * and remark styling. The helpers find the item marked primary, find an item by name, and pick a
 * display name.
 */
package com.selnenor.app.manager.c2c.item;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class UserPayMethodData implements Serializable {
    public List<PayItem> content;
    public String fiatCurrency;
    public long id;
    public long templateId;
    public String remark;
    public String payMethodName;
    public String name;
    public int hotTag;
    public int status;
    public RemarkItem remarkItem;

    /**
     * Returns an empty string when there is no primary item; it may still return null if that
     * item's value is null.
     */
    public String getPrimaryItemValue() {
        PayItem item = getPrimaryItem();
        if (item == null) {
            return "";
        } else {
            return item.value;
        }
    }

    public PayItem getPrimaryItem() {
        // Returns the first item marked primary, or null when the list is null, empty or has no
        // primary item.
        if (content != null && content.size() != 0) {
            for (PayItem e : content) {
                if (e.primary) {
                    return e;
                }
            }
        }
        return null;
    }


    public PayItem getItemByName(String name) {
        if (content != null && content.size() != 0) {
            for (PayItem e : content) {
                // Compares ignoring case and returns the first match; name must be non-null, while
                // a null item name simply fails to match.
                if (name.equalsIgnoreCase(e.name)) {
                    return e;
                }
            }
        }
        return null;
    }

    /**
     * Prefers name, then payMethodName, and treats null and empty the same, ending at "".
     */
    public String getPayName() {
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        if (!TextUtils.isEmpty(payMethodName)) {
            return payMethodName;
        }
        return "";
    }

    @Keep
    public static class RemarkItem implements Serializable {
        public boolean showDetail;
        public String color;
    }


    @Keep
    public static class PayItem implements Serializable {
        public String type;
        public String placeholder;
        public String name;
        public String value;
        public int length;
        public boolean reproducible;
        public boolean primary;
        public boolean optional;
    }
}
