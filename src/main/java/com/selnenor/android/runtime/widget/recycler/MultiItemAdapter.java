/*
 * Adapter that hands each data row to an ItemProvider registered for its view type. The subclass
 * maps a data index to a type in getItemType, and that type picks the provider for both creation
 * and binding. Every type getItemType can return needs a registered provider, since the lookup
 * yields null otherwise.
 */
package com.selnenor.android.runtime.widget.recycler;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class MultiItemAdapter extends BaseRecyclerAdapter<Object> {

    public final SparseArray itemProviders = new SparseArray();

    public MultiItemAdapter(@NonNull Context context) {
        this(context, null);
    }

    public MultiItemAdapter(@NonNull Context context, List<Object> data) {
        super(context, 0, data);
    }

    public void addItemProvider(ItemProvider itemProvider) {
        itemProvider.setAdapter(mContext, this);
        // Providers are keyed by their own type, so a second provider with the same type replaces
        // the first.
        itemProviders.put(itemProvider.getItemViewType(), itemProvider);
    }

    public Object getData(int position) {
        // Takes a raw data index, with no header offset applied.
        return mData.get(position);
    }

    public abstract int getItemType(int position);

    @Override
    public int getDefItemViewType(int position) {
        // The base class has already removed the header offset, so position is a data index here.
        return getItemType(position);
    }

    @Override
    public void onBindDefViewHolder(BaseViewHolder2 baseViewHolder, Object model) {
        // Binding uses the holder's view type, the same key used when the holder was created.
        ItemProvider itemProvider = (ItemProvider) itemProviders.get(baseViewHolder.getItemViewType
                ());
        itemProvider.bindHolder(baseViewHolder, model);
    }

    @Override
    public void onBindDefViewHolder(BaseViewHolder2 baseViewHolder, Object model,
                                    List<Object> payload) {
        ItemProvider itemProvider = (ItemProvider) itemProviders.get(baseViewHolder.getItemViewType
                ());
        itemProvider.bindHolder(baseViewHolder, model, payload);
    }

    @Override
    public BaseViewHolder2 onCreateDefViewHolder(ViewGroup parent, int viewType) {
        ItemProvider itemProvider = (ItemProvider) itemProviders.get(viewType);
        return itemProvider.createHolder(parent);
    }
}
