/*
 * Binds the hide-zero-balance layout, whose LinearLayout root contains a selection image and a
 * select-part container. Both inflate overloads build the tree and delegate to bind. bind resolves
 * the two children in a fixed order and constructs the immutable holder only after both are found.
 * The public fields then expose the children without repeated lookups, and getRoot returns the
 * root.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutWalletHideZeroBalanceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgSelected;

    @NonNull
    public final LinearLayout layoutSelectPart;

    private LayoutWalletHideZeroBalanceBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgSelected, @NonNull LinearLayout layoutSelectPart) {
        this.rootView = rootView;
        this.imgSelected = imgSelected;
        this.layoutSelectPart = layoutSelectPart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWalletHideZeroBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWalletHideZeroBalanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false, so the parent only supplies layout parameters. When
        // attachToParent is true the root is added with addView afterwards, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_wallet_hide_zero_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWalletHideZeroBalanceBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.img_selected;
            ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
            if (imgSelected == null) {
                break missingId;
            }

            // Suppose img_selected is found but layout_select_part is not. At the break, id still
            // holds R.id.layout_select_part, so the message ends with that full resource name, in
            // the form package:id/layout_select_part.
            id = R.id.layout_select_part;
            LinearLayout layoutSelectPart = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectPart == null) {
                break missingId;
            }

            return new LayoutWalletHideZeroBalanceBinding((LinearLayout) rootView, imgSelected,
                    layoutSelectPart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
