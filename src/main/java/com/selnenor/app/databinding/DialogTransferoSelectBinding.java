/*
 * Binds the dialog_transfero_select layout, a LinearLayout root containing a cancel TextView and a
 * RecyclerView. inflate delegates to bind, which requires both IDs before building the binding.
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

public final class DialogTransferoSelectBinding implements ViewBinding {
    /**
     * Typed as TextView despite its button-style name, so the btn_cancel view in the layout must
     * be a TextView or a subclass of one.
     */
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootView;

    private DialogTransferoSelectBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView btnCancel,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogTransferoSelectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogTransferoSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.dialog_transfero_select, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogTransferoSelectBinding bind(@NonNull View view) {
        // The IDs here are snake_case, btn_cancel and recycler_view, while the fields are
        // camelCase. The lookup runs btn_cancel first, and i records whichever lookup failed.
        int i = R.id.btn_cancel;
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, i);
        if (btnCancel != null) {
            i = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                // The root must be a LinearLayout; only the two children were checked.
                return new DialogTransferoSelectBinding((LinearLayout) view, btnCancel, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
