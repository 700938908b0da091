/*
 * Base for list rows that can hold child rows. Subclasses supply the view type and children, and
 * the expand flag decides whether getSize counts the row alone or the row plus its children.
 */
package com.selnenor.app.ui.main.tabwallet.bean;

import com.selnenor.android.runtime.widget.recycler.MultiItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class ExpandableItem implements MultiItem {

    private boolean isExpand;

    public ExpandableItem(boolean isExpand) {
        this.isExpand = isExpand;
    }

    @Override
    public abstract int getItemViewType();

    @NotNull
    public abstract List<ExpandableItem> getSubItems();

    public final boolean isExpand() {
        return isExpand;
    }

    public final void setExpand(boolean expand) {
        isExpand = expand;
    }

    public final int getSize() {
        // Only direct children are counted, not nested ones. For example, an expanded row with 3
        // children gives 4, and a collapsed row gives 1.
        return isExpand ? 1 + getSubItems().size() : 1;
    }
}
