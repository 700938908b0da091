/*
 * Tag entry read by BaseProduct.getDelistingTime, which matches "DeListing" and returns
 * invalidTime.
 */
package com.selnenor.app.core.config.item;

import androidx.annotation.Keep;

@Keep
public class ProductTag {
    public String tag;
    public String symbol;
    public long invalidTime;
}
