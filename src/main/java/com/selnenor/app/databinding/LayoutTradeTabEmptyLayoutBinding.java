/*
 * Binds the layout_trade_tab_empty_layout layout, whose only required child is the no-data text
 * view under a LinearLayout root. inflate passes the new tree to bind, which checks that one child
 * and then builds the instance.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutTradeTabEmptyLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by R.id.txt_no_data, the same ID name that LayoutTradeNoDataBinding uses; each class
     * searches only below its own root, so one layout's view is not picked up by the other.
     */
    @NonNull
    public final TextView txtNoData;

    private LayoutTradeTabEmptyLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView txtNoData) {
        this.rootView = rootView;
        this.txtNoData = txtNoData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTradeTabEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTradeTabEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout parameters; the addView below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_trade_tab_empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTradeTabEmptyLayoutBinding bind(@NonNull View rootView) {
        // With a single lookup there is no labeled block: the null check throws directly and names
        // the ID through its resource name.
        int id = R.id.txt_no_data;
        TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
        if (txtNoData == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast unchecked, so a root of another type throws ClassCastException.
        return new LayoutTradeTabEmptyLayoutBinding((LinearLayout) rootView, txtNoData);
    }
}
