/*
 * Binds a layout whose LinearLayout root holds a FrameLayout, an ImageView, a RecyclerView and
 * seven TextViews, exposing each as a public final field. Every instance comes from bind. bind
 * resolves the ten children in field order and throws a NullPointerException naming the first one
 * absent from the tree. The RecyclerView is handed over as found, with no adapter or layout
 * manager set here, so the caller must supply both before it can show items.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityBuycryptoChannelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout bottomChannelComparation;

    @NonNull
    public final ImageView btnHeadBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvChannelComp;

    @NonNull
    public final TextView tvHeadTitle;

    @NonNull
    public final TextView tvPayAmount;

    @NonNull
    public final TextView tvPayCurrency;

    @NonNull
    public final TextView tvPayTitle;

    @NonNull
    public final TextView tvReceiveAmount;

    @NonNull
    public final TextView tvReceiveCurrency;

    /**
     * Private; only bind calls it. The seven TextView parameters sit next to each other, so their
     * order must match the assignments below, because swapping two would compile and silently
     * mislabel the fields.
     */
    private ActivityBuycryptoChannelBinding(
        @NonNull LinearLayout rootView,
        @NonNull FrameLayout bottomChannelComparation,
        @NonNull ImageView btnHeadBack,
        @NonNull RecyclerView recyclerView,
        @NonNull TextView tvChannelComp,
        @NonNull TextView tvHeadTitle,
        @NonNull TextView tvPayAmount,
        @NonNull TextView tvPayCurrency,
        @NonNull TextView tvPayTitle,
        @NonNull TextView tvReceiveAmount,
        @NonNull TextView tvReceiveCurrency) {
        this.rootView = rootView;
        this.bottomChannelComparation = bottomChannelComparation;
        this.btnHeadBack = btnHeadBack;
        this.recyclerView = recyclerView;
        this.tvChannelComp = tvChannelComp;
        this.tvHeadTitle = tvHeadTitle;
        this.tvPayAmount = tvPayAmount;
        this.tvPayCurrency = tvPayCurrency;
        this.tvPayTitle = tvPayTitle;
        this.tvReceiveAmount = tvReceiveAmount;
        this.tvReceiveCurrency = tvReceiveCurrency;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBuycryptoChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent-based layout params; the caller adds
        // getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBuycryptoChannelBinding inflate(@NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false makes inflate return the layout root itself, which is what bind needs;
        // parent is only used for layout params.
        View root = inflater.inflate(R.layout.activity_buycrypto_channel, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBuycryptoChannelBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // A failed lookup breaks out of this block past the return, so control lands on the throw
        // with id set to the id just tried.
        missingId: {
            id = R.id.bottom_channel_comparation;
            FrameLayout bottomChannelComparation = ViewBindings.findChildViewById(rootView, id);
            if (bottomChannelComparation == null) {
                break missingId;
            }

            id = R.id.btn_head_back;
            ImageView btnHeadBack = ViewBindings.findChildViewById(rootView, id);
            if (btnHeadBack == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_channel_comp;
            TextView tvChannelComp = ViewBindings.findChildViewById(rootView, id);
            if (tvChannelComp == null) {
                break missingId;
            }

            id = R.id.tv_head_title;
            TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadTitle == null) {
                break missingId;
            }

            // Example: if the layout lacks both tv_pay_amount and tv_receive_amount, the first
            // five lookups succeed and this sixth one breaks out with id equal to
            // R.id.tv_pay_amount. Only tv_pay_amount is reported; tv_receive_amount is never
            // checked.
            id = R.id.tv_pay_amount;
            TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPayAmount == null) {
                break missingId;
            }

            id = R.id.tv_pay_currency;
            TextView tvPayCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvPayCurrency == null) {
                break missingId;
            }

            id = R.id.tv_pay_title;
            TextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTitle == null) {
                break missingId;
            }

            id = R.id.tv_receive_amount;
            TextView tvReceiveAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiveAmount == null) {
                break missingId;
            }

            id = R.id.tv_receive_currency;
            TextView tvReceiveCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiveCurrency == null) {
                break missingId;
            }

            // All ten children were found; the cast still throws ClassCastException if the root is
            // not a LinearLayout.
            return new ActivityBuycryptoChannelBinding((LinearLayout) rootView, bottomChannelComparation, btnHeadBack,
                recyclerView, tvChannelComp, tvHeadTitle, tvPayAmount, tvPayCurrency, tvPayTitle, tvReceiveAmount,
                tvReceiveCurrency);
        }
        // Converts the failing id into its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
