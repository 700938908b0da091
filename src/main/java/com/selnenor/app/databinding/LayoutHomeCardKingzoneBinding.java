/*
 * Wraps the layout_home_card_kingzone tree, a single RecyclerView that is both the root and
 * recycleView. bind needs no child ids: it null-checks and casts the root, so both fields refer to
 * the same view.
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

public final class LayoutHomeCardKingzoneBinding implements ViewBinding {

    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recycleView;

    private LayoutHomeCardKingzoneBinding(@NonNull final RecyclerView rootView,
    @NonNull final RecyclerView recycleView) {
        this.rootView = rootView;
        this.recycleView = recycleView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeCardKingzoneBinding bind(@NonNull final View rootView) {
        // Casting null does not throw in Java and no lookup touches rootView, so without this
        // check a holder with null fields could be returned.
        if (rootView == null) {
            throw new NullPointerException(
                    "rootView"
                );
        }

        // A root of any other type fails here with ClassCastException.
        RecyclerView recycleView = (RecyclerView) rootView;

        return new LayoutHomeCardKingzoneBinding((RecyclerView) rootView, recycleView);
    }

    @NonNull
    public static LayoutHomeCardKingzoneBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeCardKingzoneBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The view is attached through addView only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_home_card_kingzone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
