/*
 * Binds the recycler_view_single layout, whose root element is also the only bound view, so
 * getRoot and the recyclerView field return the same RecyclerView. Both inflate overloads build
 * the view without attaching it, add it to the parent only when asked, and finish in bind.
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

public final class RecyclerViewSingleBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerViewSingleBinding(@NonNull RecyclerView rootView,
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
    public static RecyclerViewSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerViewSingleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root pick up the parent's layout params;
        // a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.recycler_view_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerViewSingleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No ID lookup happens here: the cast alone checks the layout, throwing ClassCastException
        // if its root is some other view type.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new RecyclerViewSingleBinding((RecyclerView) rootView, recyclerView);
    }
}
