/*
 * Gives typed access to a product-category row. inflate builds the row, and bind collects the
 * expand arrow, three text views and a divider view by id before constructing the binding. The
 * private constructor fills the fields once and bind is its only caller, so every instance holds
 * all five views and they are never reassigned.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FinEarnProductCategoryItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivExpandArrow;
    @NonNull
    public final TextView tvFiatAsset;
    @NonNull
    public final TextView tvHold;
    @NonNull
    public final TextView tvType;
    /**
     * Typed as plain View because bind applies no cast to it, so any view class carrying that id
     * is accepted.
     */
    @NonNull
    public final View viewLine;
    @NonNull
    private final LinearLayout rootView;

    private FinEarnProductCategoryItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivExpandArrow, @NonNull TextView tvFiatAsset, @NonNull TextView tvHold, @NonNull TextView tvType, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivExpandArrow = ivExpandArrow;
        this.tvFiatAsset = tvFiatAsset;
        this.tvHold = tvHold;
        this.tvType = tvType;
        this.viewLine = viewLine;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FinEarnProductCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with no parent and no attach, which leaves the
        // row detached and without container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FinEarnProductCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach forced to false still uses parent for layout params; addView below
        // attaches only when asked. A true flag with a null parent throws a NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.fin_earn_product_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FinEarnProductCategoryItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order ivExpandArrow, tvFiatAsset, tvHold, tvType, viewLine, and the
        // first miss breaks out with its id. For example, a row missing tvHold never checks tvType
        // or viewLine, and the message names only tvHold.
        missingId:
        {
            AppCompatImageView ivExpandArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivExpandArrow);
            if (ivExpandArrow == null) {
                id = R.id.ivExpandArrow;
                break missingId;
            }
            TextView tvFiatAsset = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvFiatAsset);
            if (tvFiatAsset == null) {
                id = R.id.tvFiatAsset;
                break missingId;
            }
            TextView tvHold = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHold);
            if (tvHold == null) {
                id = R.id.tvHold;
                break missingId;
            }
            TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvType);
            if (tvType == null) {
                id = R.id.tvType;
                break missingId;
            }
            View viewLine = ViewBindings.findChildViewById(rootView, R.id.viewLine);
            if (viewLine == null) {
                id = R.id.viewLine;
                break missingId;
            }
            // All five views were found; casting the root throws ClassCastException when it is not
            // a LinearLayout.
            return new FinEarnProductCategoryItemBinding((LinearLayout) rootView, ivExpandArrow, tvFiatAsset, tvHold, tvType, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
