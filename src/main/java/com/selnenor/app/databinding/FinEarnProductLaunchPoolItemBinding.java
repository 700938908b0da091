/*
 * Binds a launch pool product row to typed fields: a currency image, a RoundFrameLayout for the
 * view-more area and four text views. inflate creates the row and passes it to bind, which
 * resolves each child by id in field order. Only then does bind construct the binding, so every
 * public field is set once the object exists. getRoot gives the LinearLayout root back to the
 * caller.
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

import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FinEarnProductLaunchPoolItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivCurrency;
    @NonNull
    public final RoundFrameLayout layoutViewMore;
    @NonNull
    public final TextView tvAPR;
    @NonNull
    public final TextView tvCurrency;
    @NonNull
    public final TextView tvInterest;
    @NonNull
    public final TextView tvQuantity;
    /**
     * Private and reached only through getRoot; it holds the same object passed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    private FinEarnProductLaunchPoolItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivCurrency, @NonNull RoundFrameLayout layoutViewMore, @NonNull TextView tvAPR, @NonNull TextView tvCurrency, @NonNull TextView tvInterest, @NonNull TextView tvQuantity) {
        this.rootView = rootView;
        this.ivCurrency = ivCurrency;
        this.layoutViewMore = layoutViewMore;
        this.tvAPR = tvAPR;
        this.tvCurrency = tvCurrency;
        this.tvInterest = tvInterest;
        this.tvQuantity = tvQuantity;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FinEarnProductLaunchPoolItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FinEarnProductLaunchPoolItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to inflate, so parent only shapes layout params. The
        // addView call performs any attach, and it throws a NullPointerException when the flag is
        // true but parent is null.
        View root = inflater.inflate(R.layout.fin_earn_product_launch_pool_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FinEarnProductLaunchPoolItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run ivCurrency, layoutViewMore, tvAPR, tvCurrency, tvInterest, tvQuantity. The
        // first miss sets id and exits the labeled block. For example, with tvInterest absent,
        // tvQuantity is never looked up and the message names tvInterest alone.
        missingId:
        {
            AppCompatImageView ivCurrency = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivCurrency);
            if (ivCurrency == null) {
                id = R.id.ivCurrency;
                break missingId;
            }
            // Each lookup result is cast to its field type. A view that exists under this id but
            // is of another class throws ClassCastException here instead of the missing-view
            // exception at the end.
            RoundFrameLayout layoutViewMore = (RoundFrameLayout) ViewBindings.findChildViewById(rootView, R.id.layoutViewMore);
            if (layoutViewMore == null) {
                id = R.id.layoutViewMore;
                break missingId;
            }
            TextView tvAPR = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAPR);
            if (tvAPR == null) {
                id = R.id.tvAPR;
                break missingId;
            }
            TextView tvCurrency = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCurrency);
            if (tvCurrency == null) {
                id = R.id.tvCurrency;
                break missingId;
            }
            TextView tvInterest = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvInterest);
            if (tvInterest == null) {
                id = R.id.tvInterest;
                break missingId;
            }
            TextView tvQuantity = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvQuantity);
            if (tvQuantity == null) {
                id = R.id.tvQuantity;
                break missingId;
            }
            return new FinEarnProductLaunchPoolItemBinding((LinearLayout) rootView, ivCurrency, layoutViewMore, tvAPR, tvCurrency, tvInterest, tvQuantity);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
