/*
 * Holds typed references to the two required children of the fragment_copy_traders layout, under a
 * FrameLayout root. One is a RecyclerView; the other is an included no_data view wrapped in its
 * own binding. Both inflate methods pass the root to bind, which throws on the first missing
 * child, so a built binding always has both fields set.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentCopyTradersBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView myTraders;

    /**
     * Binding of the included no_data layout, built by bind from the view with that id.
     */
    @NonNull
    public final LayoutCommonNoDataKolBinding noData;

    private FragmentCopyTradersBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView myTraders, @NonNull LayoutCommonNoDataKolBinding noData) {
        this.rootView = rootView;
        this.myTraders = myTraders;
        this.noData = noData;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCopyTradersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent. The layout is inflated unattached and added
     * afterward, so bind gets the FrameLayout itself.
     */
    @NonNull
    public static FragmentCopyTradersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_copy_traders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCopyTradersBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.my_traders;
            // This is checked before no_data, so when both are missing the error names my_traders.
            RecyclerView myTraders = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (myTraders == null) {
                break missingId;
            }

            id = R.id.no_data;
            View noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }
            // Wrapped only after the null check, so the nested bind never receives null.
            LayoutCommonNoDataKolBinding binding_noData = LayoutCommonNoDataKolBinding.bind(noData);

            // Throws ClassCastException if the layout root is not a FrameLayout.
            return new FragmentCopyTradersBinding((FrameLayout) rootView, myTraders,
                    binding_noData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
