/*
 * Binds the dialog_transfer_choose_account layout, a LinearLayout root with a cancel TextView and
 * a RecyclerView. inflate delegates to bind, which requires both IDs before constructing the
 * binding.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class DialogTransferChooseAccountBinding implements ViewBinding {
    @NonNull
    public final TextView cancelTv;
    /**
     * The field name is camelCase but its layout ID is recycler_view, so searching for
     * R.id.recyclerView would not find it.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootView;

    private DialogTransferChooseAccountBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView cancelTv,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogTransferChooseAccountBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogTransferChooseAccountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.dialog_transfer_choose_account, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogTransferChooseAccountBinding bind(@NonNull View view) {
        // cancelTv is checked first, so when both views are absent the exception names only
        // cancelTv.
        int i = R.id.cancelTv;
        TextView cancelTv = (TextView) ViewBindings.findChildViewById(view, i);
        if (cancelTv != null) {
            i = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                // The root is cast to LinearLayout, so this layout's top-level element must be
                // one.
                return new DialogTransferChooseAccountBinding((LinearLayout) view, cancelTv, recyclerView);
            }
        }
        // Reached only after a null lookup, and i then holds that view's ID for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
