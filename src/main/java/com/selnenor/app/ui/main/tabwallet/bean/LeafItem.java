/*
 * A childless row that starts collapsed and reports an empty child list, so the inherited getSize
 * gives 1 even if it is later expanded.
 */
package com.selnenor.app.ui.main.tabwallet.bean;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public abstract class LeafItem extends ExpandableItem {

    public LeafItem() {
        super(false);
    }

    @Override
    public abstract int getItemViewType();

    @Override
    @NotNull
    public List<ExpandableItem> getSubItems() {
        return CollectionsKt.emptyList();
    }
}
