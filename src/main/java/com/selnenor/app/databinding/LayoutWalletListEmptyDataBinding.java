/*
 * Binds the empty-data placeholder layout, a LinearLayout that holds an image and a text view.
 * Callers either inflate the layout fresh or bind an existing tree. Both paths end in bind, which
 * creates the holder only when both children exist and otherwise creates nothing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutWalletListEmptyDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgNoData;

    @NonNull
    public final TextView txtNoData;

    private LayoutWalletListEmptyDataBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgNoData, @NonNull TextView txtNoData) {
        this.rootView = rootView;
        this.imgNoData = imgNoData;
        this.txtNoData = txtNoData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWalletListEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWalletListEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent here only supplies layout parameters for the root. When attachToParent is
        // true, the root is added afterwards by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_wallet_list_empty_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWalletListEmptyDataBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // img_no_data is checked before txt_no_data. If both are missing, only img_no_data
            // appears in the exception message.
            id = R.id.img_no_data;
            ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
            if (imgNoData == null) {
                break missingId;
            }

            id = R.id.txt_no_data;
            TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
            if (txtNoData == null) {
                break missingId;
            }

            // If the layout root is not a LinearLayout, this cast fails with ClassCastException
            // instead of the missing-view message.
            return new LayoutWalletListEmptyDataBinding((LinearLayout) rootView, imgNoData,
                    txtNoData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
