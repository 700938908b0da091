/*
 * Binds the layout_martingale_order layout, whose root is a SmartRefreshLayout that holds a
 * RecyclerView and an included empty-state layout. bind wraps the included view in its own
 * LayoutCommonNoDataBinding and checks that the RecyclerView exists. The root is exposed twice,
 * through getRoot and through refreshLayout.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 与 layout_martingale_order.xml 的 id 一一对应；根布局同时作为 refreshLayout。
 */
public final class LayoutMartingaleOrderBinding implements ViewBinding {
    @NonNull private final SmartRefreshLayout rootView;
    /**
     * A nested binding rather than a raw View, so callers reach the empty-state layout's children
     * through it.
     */
    @NonNull public final LayoutCommonNoDataBinding emptyLayout;
    @NonNull public final RecyclerView recyclerView;
    /**
     * The same object as rootView; no separate child is looked up for it.
     */
    @NonNull public final SmartRefreshLayout refreshLayout;

    private LayoutMartingaleOrderBinding(@NonNull SmartRefreshLayout rootView,
        @NonNull LayoutCommonNoDataBinding emptyLayout,
        @NonNull RecyclerView recyclerView,
        @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMartingaleOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMartingaleOrderBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflation never attaches here; a true attachToParent adds the root to parent afterwards,
        // so parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_martingale_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMartingaleOrderBinding bind(@NonNull View rootView) {
        // Only the included layout's root is found here; its inner views are bound by
        // LayoutCommonNoDataBinding.bind, and any exception from that call propagates before the
        // RecyclerView is checked.
        View emptyLayout = ViewBindings.findChildViewById(rootView, R.id.emptyLayout);
        if (emptyLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.emptyLayout)));
        }
        LayoutCommonNoDataBinding emptyBinding = LayoutCommonNoDataBinding.bind(emptyLayout);

        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler_view)));
        }

        // The root itself serves as the refresh layout; the cast throws ClassCastException if the
        // root is another type.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;
        return new LayoutMartingaleOrderBinding((SmartRefreshLayout) rootView,
            emptyBinding,
            recyclerView,
            refreshLayout);
    }
}
