/*
 * Binds the home favourites page: a LinearLayout root holding an add-to-favourite button, a
 * view-more area, a content container, a RecyclerView and an included no-network layout exposed
 * through LayoutNoNetworkBinding. bind checks five ids in fixed order and wraps the no-network
 * view as soon as it is found. It builds the binding only when every id resolves and otherwise
 * throws naming the first missing one. The inflate overloads create layout_home_favor_page and go
 * through bind.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class LayoutHomeFavorPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton addToFavoriteBtn;

    @NonNull
    public final LinearLayout btnViewMore;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Holds a nested binding, so the no-network layout's inner views come from
     * LayoutNoNetworkBinding, not from this class.
     */
    @NonNull
    public final LayoutNoNetworkBinding noNetLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private LayoutHomeFavorPageBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton addToFavoriteBtn, @NonNull LinearLayout btnViewMore,
            @NonNull LinearLayout contentLayout, @NonNull LayoutNoNetworkBinding noNetLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.addToFavoriteBtn = addToFavoriteBtn;
        this.btnViewMore = btnViewMore;
        this.contentLayout = contentLayout;
        this.noNetLayout = noNetLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeFavorPageBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is addToFavoriteBtn, btn_view_more, contentLayout, noNetLayout,
        // recyclerView. For example, if both contentLayout and recyclerView are missing, only
        // contentLayout is reported.
        missingId: {
            id = R.id.addToFavoriteBtn;
            MaterialButton addToFavoriteBtn = ViewBindings.findChildViewById(rootView, id);
            if (addToFavoriteBtn == null) {
                break missingId;
            }

            id = R.id.btn_view_more;
            LinearLayout btnViewMore = ViewBindings.findChildViewById(rootView, id);
            if (btnViewMore == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.noNetLayout;
            View noNetLayout = ViewBindings.findChildViewById(rootView, id);
            if (noNetLayout == null) {
                break missingId;
            }
            // The nested binding is created before recyclerView is checked, so a missing
            // recyclerView still throws after this call has run.
            LayoutNoNetworkBinding binding_noNetLayout = LayoutNoNetworkBinding.bind(noNetLayout);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new LayoutHomeFavorPageBinding((LinearLayout) rootView, addToFavoriteBtn,
                    btnViewMore, contentLayout, binding_noNetLayout, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutHomeFavorPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the page is built with no parent layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeFavorPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, and attachment is manual. attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_home_favor_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
