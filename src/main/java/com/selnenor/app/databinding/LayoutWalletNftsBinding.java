/*
 * Binds a layout with a FrameLayout root and five required descendant views, among them a
 * SmartRefreshLayout and a RecyclerView. inflate builds the tree and passes it to bind. bind
 * resolves the descendants in a fixed order and constructs the holder only when every lookup
 * succeeds. The public fields then give callers typed access without repeated lookups, and getRoot
 * returns the FrameLayout.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabwallet.web3.widget.NoConnectView;
import com.selnenor.app.ui.main.tabwallet.web3.widget.WalletVelraLixView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutWalletNftsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NoConnectView noConnView;

    /**
     * Unlike in the two wallet page bindings, this refresh layout is a descendant found by
     * R.id.refreshLayout and is not the root.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvNftsList;

    @NonNull
    public final LinearLayout viewContent;

    @NonNull
    public final WalletVelraLixView viewWalletChain;

    private LayoutWalletNftsBinding(@NonNull FrameLayout rootView,
            @NonNull NoConnectView noConnView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rvNftsList, @NonNull LinearLayout viewContent,
            @NonNull WalletVelraLixView viewWalletChain) {
        this.rootView = rootView;
        this.noConnView = noConnView;
        this.refreshLayout = refreshLayout;
        this.rvNftsList = rvNftsList;
        this.viewContent = viewContent;
        this.viewWalletChain = viewWalletChain;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWalletNftsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWalletNftsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets attach set to false, so the parent only provides layout parameters. A
        // true attachToParent then calls addView, which fails if parent is null.
        View root = inflater.inflate(R.layout.layout_wallet_nfts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWalletNftsBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Lookups run in the order the constructor takes its arguments. If several views are
        // missing, the earliest one in this order is named; for example, losing both no_conn_view
        // and view_content reports only no_conn_view.
        missingId: {
            id = R.id.no_conn_view;
            NoConnectView noConnView = ViewBindings.findChildViewById(rootView, id);
            if (noConnView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_nfts_list;
            RecyclerView rvNftsList = ViewBindings.findChildViewById(rootView, id);
            if (rvNftsList == null) {
                break missingId;
            }

            id = R.id.view_content;
            LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
            if (viewContent == null) {
                break missingId;
            }

            id = R.id.view_wallet_chain;
            // The found view is assigned to the declared type with a checked cast. A view of
            // another class under view_wallet_chain therefore throws ClassCastException here, not
            // the missing-view exception.
            WalletVelraLixView viewWalletChain = ViewBindings.findChildViewById(rootView, id);
            if (viewWalletChain == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast.
            return new LayoutWalletNftsBinding((FrameLayout) rootView, noConnView, refreshLayout,
                    rvNftsList, viewContent, viewWalletChain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
