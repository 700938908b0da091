/*
 * Items that report their own row view type, which MultiTypeAdapter reads to pick a provider.
 */
package com.selnenor.android.runtime.widget.recycler;

public interface MultiItem {
    int getItemViewType();
}
