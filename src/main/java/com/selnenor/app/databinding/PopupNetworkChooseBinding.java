/*
 * Inflates or wraps the popup_network_choose layout and exposes its CardView root and its one
 * required list view as typed fields. Both inflate overloads end in bind, which looks up the child
 * by ID and throws a NullPointerException naming the resource when it is absent, so a caller gets
 * either a fully populated binding or an exception.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.SelnenorRecyclerView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class PopupNetworkChooseBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final SelnenorRecyclerView recyclerView;

    private PopupNetworkChooseBinding(@NonNull CardView rootView,
            @NonNull SelnenorRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupNetworkChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupNetworkChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout params; the addView
        // below does the attaching, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_network_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupNetworkChooseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            SelnenorRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a CardView; any other root type throws
            // ClassCastException here.
            return new PopupNetworkChooseBinding((CardView) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
