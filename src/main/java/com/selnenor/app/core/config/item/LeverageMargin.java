/*
 * Pairs an index_id with an ordered list of LeverageMarginItem entries; no logic.
 */
package com.selnenor.app.core.config.item;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class LeverageMargin {
    public int index_id;
    public List<LeverageMarginItem> items;
}
