/*
 * MultiItem that reports the view type given at construction, held in a public field.
 */
package com.selnenor.android.runtime.widget.recycler;

public class SimpleMultiItem implements MultiItem {
    public int itemType;

    public SimpleMultiItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemViewType() {
        return itemType;
    }
}
