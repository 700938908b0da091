/*
 * Binds the layout_trade_no_data layout, giving typed access to its button, image and text views
 * under a LinearLayout root. Inflation always goes through bind, which checks the three children
 * in order and throws on the first one missing. As a result, a returned instance never has a null
 * field.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutTradeNoDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnNoData;

    @NonNull
    public final ImageView imgNoData;

    @NonNull
    public final TextView txtNoData;

    private LayoutTradeNoDataBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnNoData, @NonNull ImageView imgNoData,
            @NonNull TextView txtNoData) {
        this.rootView = rootView;
        this.btnNoData = btnNoData;
        this.imgNoData = imgNoData;
        this.txtNoData = txtNoData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTradeNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTradeNoDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout parameters; the addView below
        // attaches, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_trade_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTradeNoDataBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. If, say, img_no_data is absent, the break leaves id at
        // R.id.img_no_data, and the button already found is discarded.
        missingId: {
            id = R.id.btn_no_data;
            MaterialButton btnNoData = ViewBindings.findChildViewById(rootView, id);
            if (btnNoData == null) {
                break missingId;
            }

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

            // The root is cast unchecked, so a layout whose top view is not a LinearLayout fails
            // here with ClassCastException.
            return new LayoutTradeNoDataBinding((LinearLayout) rootView, btnNoData, imgNoData,
                    txtNoData);
        }
        // Resolves the ID to its resource name for the message; the failure surfaces as a
        // NullPointerException, not as a resource error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
