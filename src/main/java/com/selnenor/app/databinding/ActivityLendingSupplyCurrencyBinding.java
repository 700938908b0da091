/*
 * Binds the supply-currency layout, a LinearLayout root holding a RecyclerView and a CommonTopBar,
 * to typed fields. Both inflate overloads end in bind. bind looks up each required child by id in
 * a fixed order. It then either builds the holder or throws, naming the first id that was not
 * found. Callers reach the views through the public fields and getRoot.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityLendingSupplyCurrencyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CommonTopBar topbar;

    private ActivityLendingSupplyCurrencyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull CommonTopBar topbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLendingSupplyCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLendingSupplyCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent so the inflater can build layout params for it, but always with attach
        // false. Attaching is done by addView below, so the value returned is the inflated root
        // and not the parent. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_lending_supply_currency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLendingSupplyCurrencyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId:
        {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.topbar;
            CommonTopBar topbar = (CommonTopBar) ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            // The root is cast only after both children are found; a root that is not a
            // LinearLayout throws ClassCastException here.
            return new ActivityLendingSupplyCurrencyBinding((LinearLayout) rootView, recyclerView, topbar);
        }
        // A missing topbar, for example, gives a name of the form com.selnenor.app:id/topbar, so
        // the message points at the exact layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
