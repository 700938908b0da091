/*
 * Adapter whose items each implement MultiItem and report their own view type. A TypedItemProvider
 * registered under that type creates and binds the row. Creation and binding both look the
 * provider up by view type, so every type an item can report needs a provider. Items that do not
 * implement MultiItem fail the cast in getDefItemViewType.
 */
package com.selnenor.android.runtime.widget.recycler;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

public class MultiTypeAdapter extends BaseRecyclerAdapter<Object> {

    public final SparseArray itemProviders = new SparseArray();

    public MultiTypeAdapter(@NonNull Context context) {
        this(context, null);
    }

    public MultiTypeAdapter(@NonNull Context context, List<MultiItem> data) {
        // The raw cast stores the MultiItem list as the base List of Object; later setData calls
        // must still pass MultiItem entries.
        super(context, 0, (List) data);
    }

    public void addItemProvider(TypedItemProvider provider) {
        provider.setAdapter(mContext, this);
        // Keyed by the provider's type; a repeat type replaces the earlier provider.
        itemProviders.put(provider.getItemViewType(), provider);
    }

    @Override
    public int getDefItemViewType(int position) {
        return ((MultiItem) mData.get(position)).getItemViewType();
    }

    @Override
    public void onBindDefViewHolder(BaseViewHolder2 baseViewHolder, Object model) {
        // The Object overrides forward to the MultiItem overloads below, which subclasses can
        // override instead.
        onBindDefViewHolder(baseViewHolder, (MultiItem) model);
    }

    @Override
    public void onBindDefViewHolder(BaseViewHolder2 baseViewHolder, Object model,
                                    List<Object> payload) {
        onBindDefViewHolder(baseViewHolder, (MultiItem) model, payload);
    }

    @Override
    public BaseViewHolder2 onCreateDefViewHolder(ViewGroup parent, int viewType) {
        TypedItemProvider itemProvider = (TypedItemProvider) itemProviders.get(viewType);
        return itemProvider.createHolder(parent);
    }

    public void onBindDefViewHolder(BaseViewHolder2 holder, MultiItem item) {
        TypedItemProvider provider = (TypedItemProvider) itemProviders.get(holder.getItemViewType());
        provider.bindHolder(holder, item);
    }

    public void onBindDefViewHolder(BaseViewHolder2 holder, MultiItem item, List<Object>
            payloads) {
        TypedItemProvider provider = (TypedItemProvider) itemProviders.get(holder.getItemViewType
                ());
        provider.bindHolder(holder, item, payloads);
    }
}
