/*
 * Wraps the layout_home_card_hot_trade tree: a LinearLayout root with one RecyclerView found by
 * the recycler_view id. inflate builds the tree and calls bind, so callers receive either a holder
 * with both references or an exception naming the missing id.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutHomeCardHotTradeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private LayoutHomeCardHotTradeBinding(@NonNull final LinearLayout rootView,
    @NonNull final RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeCardHotTradeBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_view;
            // The generic lookup is cast to the type of the variable it is assigned to. A view
            // with this id that is not a RecyclerView fails with ClassCastException rather than
            // returning null.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new LayoutHomeCardHotTradeBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutHomeCardHotTradeBinding inflate(@NonNull final LayoutInflater inflater) {
        // A null parent means the view is created unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeCardHotTradeBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attaching is left to addView so that bind always receives the inflated root itself, not
        // the parent.
        View root = inflater.inflate(R.layout.layout_home_card_hot_trade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
