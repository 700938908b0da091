/*
 * Binds the dialog_transfer_sub_user_select layout, whose root is a RoundLinearLayout holding a
 * MaxHeightRecyclerView. bind needs only that one child to exist, and it then stores the root view
 * twice: once privately for getRoot and once as the public rootView field.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.widget.recycler.MaxHeightRecyclerView;
import com.selnenor.app.R;

public final class DialogTransferSubUserSelectBinding implements ViewBinding {
    @NonNull
    public final MaxHeightRecyclerView recyclerView;
    /**
     * Holds the same object as the public rootView. The trailing underscore avoids a clash with
     * that field, since the layout root's own ID is exposed under the name rootView.
     */
    @NonNull
    private final RoundLinearLayout rootView_;
    @NonNull
    public final RoundLinearLayout rootView;

    private DialogTransferSubUserSelectBinding(
            @NonNull RoundLinearLayout rootView_,
            @NonNull MaxHeightRecyclerView recyclerView,
            @NonNull RoundLinearLayout rootView) {
        this.rootView_ = rootView_;
        this.recyclerView = recyclerView;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return this.rootView_;
    }

    @NonNull
    public static DialogTransferSubUserSelectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogTransferSubUserSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.dialog_transfer_sub_user_select, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogTransferSubUserSelectBinding bind(@NonNull View view) {
        // There is only one lookup, so no running ID variable is needed and the throw below
        // repeats R.id.recyclerView directly.
        MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
            RoundLinearLayout roundLinearLayout = (RoundLinearLayout) view;
            // The same cast object goes in as both constructor arguments, so getRoot() and
            // rootView always refer to one view.
            return new DialogTransferSubUserSelectBinding(roundLinearLayout, recyclerView, roundLinearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recyclerView)));
    }
}
