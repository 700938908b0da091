/*
 * Wraps the pure_recycler_view layout, whose root view is itself the list, so the binding needs no
 * child lookup. inflate creates the view detached and attaches it only on request, then hands it
 * to bind, which only null-checks and casts the root.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

public final class PureRecyclerViewBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private PureRecyclerViewBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static PureRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PureRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pure_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PureRecyclerViewBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException naming the argument before the cast
        // runs, because the @NonNull annotation alone does not stop a null from arriving.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // recyclerView and rootView end up as the same object; a root that is not a RecyclerView
        // fails here with ClassCastException.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new PureRecyclerViewBinding((RecyclerView) rootView, recyclerView);
    }
}
