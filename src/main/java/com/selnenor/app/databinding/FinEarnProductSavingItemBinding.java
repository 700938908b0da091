/*
 * Binds a saving product row with ten child views: a currency image, two RoundLinearLayout
 * containers, a RoundFrameLayout for the view-more area, a DashedUnderlineTextView under tvAPR and
 * five plain text views. inflate creates the row and hands it to bind, which finds each child by
 * id in field order. bind builds the binding only when all ten are present and throws on the first
 * missing one.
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
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.widget.DashedUnderlineTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FinEarnProductSavingItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivCurrency;
    @NonNull
    public final RoundLinearLayout layoutFixDays;
    @NonNull
    public final RoundLinearLayout layoutLabel;
    @NonNull
    public final RoundFrameLayout layoutViewMore;
    @NonNull
    public final DashedUnderlineTextView tvAPR;
    @NonNull
    public final TextView tvCurrency;
    @NonNull
    public final TextView tvDays;
    @NonNull
    public final TextView tvInterest;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvQuantity;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Five parameters are TextView and two are RoundLinearLayout, so reordering the arguments in
     * bind's final call would still compile but wire fields to the wrong views. That call must
     * keep this parameter order.
     */
    private FinEarnProductSavingItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivCurrency, @NonNull RoundLinearLayout layoutFixDays, @NonNull RoundLinearLayout layoutLabel, @NonNull RoundFrameLayout layoutViewMore, @NonNull DashedUnderlineTextView tvAPR, @NonNull TextView tvCurrency, @NonNull TextView tvDays, @NonNull TextView tvInterest, @NonNull TextView tvLabel, @NonNull TextView tvQuantity) {
        this.rootView = rootView;
        this.ivCurrency = ivCurrency;
        this.layoutFixDays = layoutFixDays;
        this.layoutLabel = layoutLabel;
        this.layoutViewMore = layoutViewMore;
        this.tvAPR = tvAPR;
        this.tvCurrency = tvCurrency;
        this.tvDays = tvDays;
        this.tvInterest = tvInterest;
        this.tvLabel = tvLabel;
        this.tvQuantity = tvQuantity;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FinEarnProductSavingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument form with a null parent and no attach; the row comes
        // back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FinEarnProductSavingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent only provides layout params and addView
        // performs the attach. A true flag with a null parent throws a NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.fin_earn_product_saving_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FinEarnProductSavingItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run ivCurrency, layoutFixDays, layoutLabel, layoutViewMore, tvAPR, tvCurrency,
        // tvDays, tvInterest, tvLabel, tvQuantity. The first miss records its id and leaves the
        // block. For example, a row without tvDays never checks the last three views, and the
        // message names tvDays.
        missingId:
        {
            AppCompatImageView ivCurrency = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivCurrency);
            if (ivCurrency == null) {
                id = R.id.ivCurrency;
                break missingId;
            }
            RoundLinearLayout layoutFixDays = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutFixDays);
            if (layoutFixDays == null) {
                id = R.id.layoutFixDays;
                break missingId;
            }
            RoundLinearLayout layoutLabel = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutLabel);
            if (layoutLabel == null) {
                id = R.id.layoutLabel;
                break missingId;
            }
            RoundFrameLayout layoutViewMore = (RoundFrameLayout) ViewBindings.findChildViewById(rootView, R.id.layoutViewMore);
            if (layoutViewMore == null) {
                id = R.id.layoutViewMore;
                break missingId;
            }
            // The cast requires the view under tvAPR to be a DashedUnderlineTextView; a plain
            // TextView there throws ClassCastException instead of the missing-view exception.
            DashedUnderlineTextView tvAPR = (DashedUnderlineTextView) ViewBindings.findChildViewById(rootView, R.id.tvAPR);
            if (tvAPR == null) {
                id = R.id.tvAPR;
                break missingId;
            }
            TextView tvCurrency = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCurrency);
            if (tvCurrency == null) {
                id = R.id.tvCurrency;
                break missingId;
            }
            TextView tvDays = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDays);
            if (tvDays == null) {
                id = R.id.tvDays;
                break missingId;
            }
            TextView tvInterest = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvInterest);
            if (tvInterest == null) {
                id = R.id.tvInterest;
                break missingId;
            }
            TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLabel);
            if (tvLabel == null) {
                id = R.id.tvLabel;
                break missingId;
            }
            TextView tvQuantity = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvQuantity);
            if (tvQuantity == null) {
                id = R.id.tvQuantity;
                break missingId;
            }
            // All ten lookups succeeded; the root cast throws ClassCastException when the root is
            // not a LinearLayout.
            return new FinEarnProductSavingItemBinding((LinearLayout) rootView, ivCurrency, layoutFixDays, layoutLabel, layoutViewMore, tvAPR, tvCurrency, tvDays, tvInterest, tvLabel, tvQuantity);
        }
        // Only reachable through a break; the stored id is resolved to its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
