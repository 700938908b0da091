/*
 * Same role as ItemProvider, but tied to MultiTypeAdapter. setAdapter stores the context and
 * adapter, createHolder inflates getLayoutId() with that context, and the bindHolder methods cast
 * the model to T for the subclass hooks. The adapter calls setAdapter when the provider is added,
 * so that must happen before any holder is created.
 */
package com.selnenor.android.runtime.widget.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class TypedItemProvider<T> {
    /**
     * Public so subclasses can read them; both stay null until addItemProvider runs.
     */
    public Context context;
    public MultiTypeAdapter adapter;

    public void setAdapter(@NonNull Context context, @NonNull MultiTypeAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    public abstract int getLayoutId();

    public abstract int getItemViewType();

    public abstract void onBindHolder(BaseViewHolder2 holder, T model);

    public void bindHolder(BaseViewHolder2 holder, Object model) {
        // The cast is unchecked; a model of the wrong class fails in the subclass's bind method.
        onBindHolder(holder, (T) model);
    }

    public BaseViewHolder2 createHolder(ViewGroup parent) {
        return new BaseViewHolder2(LayoutInflater.from(context).inflate(getLayoutId(), parent,
                false));
    }

    /**
     * Default partial bind does nothing; BindingItemProvider overrides it to pass the binding
     * along.
     */
    public void onBindHolder(BaseViewHolder2 holder, T model, List<Object> payload) {
    }

    public void bindHolder(BaseViewHolder2 holder, Object model, List payload) {
        onBindHolder(holder, (T) model, payload);
    }
}
