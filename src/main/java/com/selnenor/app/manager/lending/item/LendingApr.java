/*
 * Pairs a long date with an apr string; neither is parsed here.
 */
package com.selnenor.app.manager.lending.item;

import androidx.annotation.Keep;

@Keep
public class LendingApr {
    public long date;
    public String apr;
}
