/*
 * Per-view-type row builder for MultiItemAdapter. addItemProvider calls setAdapter, which must run
 * before createHolder, because inflating getLayoutId() uses the stored context. The bindHolder
 * methods cast the model to T and call the subclass's hooks.
 */
package com.selnenor.android.runtime.widget.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class ItemProvider<T> {
    private MultiItemAdapter mAdapter;
    private Context mContext;

    public void setAdapter(@NonNull Context context, @NonNull MultiItemAdapter adapter) {
        mContext = context;
        mAdapter = adapter;
    }

    public MultiItemAdapter getAdapter() {
        return mAdapter;
    }

    public Context getContext() {
        return mContext;
    }

    public abstract int getLayoutId();

    public abstract int getItemViewType();

    public abstract void onBindHolder(BaseViewHolder2 holder, T model);

    public void bindHolder(BaseViewHolder2 holder, Object model) {
        // The cast is unchecked, so a model of the wrong class fails only when the subclass's
        // onBindHolder receives it.
        onBindHolder(holder, (T) model);
    }

    public BaseViewHolder2 createHolder(ViewGroup parent) {
        return new BaseViewHolder2(LayoutInflater.from(mContext).inflate(getLayoutId(), parent,
                false));
    }

    /**
     * Default partial bind does nothing.
     */
    public void onBindHolder(BaseViewHolder2 holder, T model, List<Object> payload) {
    }

    public void bindHolder(BaseViewHolder2 holder, Object model, List<Object> payload) {
        onBindHolder(holder, (T) model, payload);
    }
}
