/*
 * Binds an on-chain product row: a currency image, a RoundFrameLayout for the view-more area, a
 * DashedUnderlineTextView under tvAPR and three plain text views. It looks up the same six ids as
 * FinEarnProductLaunchPoolItemBinding, but here tvAPR must be the dashed-underline class. inflate
 * builds the row and bind resolves each view in field order, constructing the binding only once
 * all six are found.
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
import com.selnenor.android.runtime.widget.DashedUnderlineTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FinEarnProductOnChainItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivCurrency;
    @NonNull
    public final RoundFrameLayout layoutViewMore;
    /**
     * bind casts the view under tvAPR to DashedUnderlineTextView, so a layout that places a plain
     * TextView there fails with ClassCastException during binding.
     */
    @NonNull
    public final DashedUnderlineTextView tvAPR;
    @NonNull
    public final TextView tvCurrency;
    @NonNull
    public final TextView tvInterest;
    @NonNull
    public final TextView tvQuantity;
    @NonNull
    private final LinearLayout rootView;

    private FinEarnProductOnChainItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivCurrency, @NonNull RoundFrameLayout layoutViewMore, @NonNull DashedUnderlineTextView tvAPR, @NonNull TextView tvCurrency, @NonNull TextView tvInterest, @NonNull TextView tvQuantity) {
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
    public static FinEarnProductOnChainItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the row is returned detached and without layout params
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FinEarnProductOnChainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false at inflation; parent only supplies layout params, and addView
        // attaches when requested. Passing true with a null parent throws a NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.fin_earn_product_on_chain_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FinEarnProductOnChainItemBinding bind(@NonNull View rootView) {
        int id;
        // Order is ivCurrency, layoutViewMore, tvAPR, tvCurrency, tvInterest, tvQuantity. The
        // first missing view breaks out with its id. If layoutViewMore is missing, the four text
        // views are never checked and only layoutViewMore is reported.
        missingId:
        {
            AppCompatImageView ivCurrency = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivCurrency);
            if (ivCurrency == null) {
                id = R.id.ivCurrency;
                break missingId;
            }
            RoundFrameLayout layoutViewMore = (RoundFrameLayout) ViewBindings.findChildViewById(rootView, R.id.layoutViewMore);
            if (layoutViewMore == null) {
                id = R.id.layoutViewMore;
                break missingId;
            }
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
            return new FinEarnProductOnChainItemBinding((LinearLayout) rootView, ivCurrency, layoutViewMore, tvAPR, tvCurrency, tvInterest, tvQuantity);
        }
        // Reached only through a break; the id is turned into its full resource name and thrown as
        // an unchecked NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
