/*
 * Binds the home market layout: a LinearLayout root holding an included no-network layout and a
 * RecyclerView. bind finds noNetLayout, wraps it through LayoutNoNetworkBinding.bind, then finds
 * recyclerView. It builds the binding only if both exist. The inflate overloads create
 * layout_home_market and pass the root to bind.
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

public final class LayoutHomeMarketBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Built with the same LayoutNoNetworkBinding class and the same noNetLayout id as the
     * favourites page binding.
     */
    @NonNull
    public final LayoutNoNetworkBinding noNetLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private LayoutHomeMarketBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutNoNetworkBinding noNetLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.noNetLayout = noNetLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeMarketBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.noNetLayout;
            // Fetched as a plain View and null-checked before the nested bind inspects its
            // contents.
            View noNetLayout = ViewBindings.findChildViewById(rootView, id);
            if (noNetLayout == null) {
                break missingId;
            }
            LayoutNoNetworkBinding binding_noNetLayout = LayoutNoNetworkBinding.bind(noNetLayout);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new LayoutHomeMarketBinding((LinearLayout) rootView, binding_noNetLayout,
                    recyclerView);
        }
        // id still holds the failed lookup; for example, a missing recyclerView is reported even
        // though noNetLayout bound successfully.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutHomeMarketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeMarketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params, and the addView below needs it non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_home_market, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
