/*
 * Binds the layout_trade_orderbook layout to fourteen typed fields: the ask and bid order book
 * views plus the rows, labels and controls around them. The inflate overloads and bind share one
 * path. inflate builds the view tree, and bind finds every required child below the LinearLayout
 * root and passes them to the private constructor. Callers then read the fields directly, since an
 * instance holds no state beyond these final references. A missing child stops construction with
 * an exception naming it.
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
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.SingleOrderBookView;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is required: bind has no optional lookups, so a layout that lacks any of these IDs
 * cannot be bound.
 */
public final class LayoutTradeOrderbookBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView amountTitleTv;

    /**
     * Same view class as bidView; the two differ only by the ID that bind uses to find them.
     */
    @NonNull
    public final SingleOrderBookView askView;

    @NonNull
    public final SingleOrderBookView bidView;

    @NonNull
    public final ImageView btnSideStyle;

    @NonNull
    public final LinearLayout depthLayout;

    @NonNull
    public final TextView depthTv;

    @NonNull
    public final TextView faitTv;

    @NonNull
    public final LinearLayout markPriceLayout;

    @NonNull
    public final TextView markPriceTv;

    @NonNull
    public final FrameLayout optionsLayout;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final TextView priceTitleTv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final LinearLayout titleLayout;

    private LayoutTradeOrderbookBinding(@NonNull LinearLayout rootView,
            @NonNull TextView amountTitleTv, @NonNull SingleOrderBookView askView,
            @NonNull SingleOrderBookView bidView, @NonNull ImageView btnSideStyle,
            @NonNull LinearLayout depthLayout, @NonNull TextView depthTv,
            @NonNull TextView faitTv, @NonNull LinearLayout markPriceLayout,
            @NonNull TextView markPriceTv, @NonNull FrameLayout optionsLayout,
            @NonNull LinearLayout priceLayout, @NonNull TextView priceTitleTv,
            @NonNull TextView priceTv, @NonNull LinearLayout titleLayout) {
        this.rootView = rootView;
        this.amountTitleTv = amountTitleTv;
        this.askView = askView;
        this.bidView = bidView;
        this.btnSideStyle = btnSideStyle;
        this.depthLayout = depthLayout;
        this.depthTv = depthTv;
        this.faitTv = faitTv;
        this.markPriceLayout = markPriceLayout;
        this.markPriceTv = markPriceTv;
        this.optionsLayout = optionsLayout;
        this.priceLayout = priceLayout;
        this.priceTitleTv = priceTitleTv;
        this.priceTv = priceTv;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root gets no parent layout parameters, and the caller must attach it.
     */
    @NonNull
    public static LayoutTradeOrderbookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTradeOrderbookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches on its own, so parent only shapes layout parameters; the
        // addView below attaches and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_trade_orderbook, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTradeOrderbookBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the same order as the constructor's parameters, and the first null breaks
        // out with id naming that view, so later views are never searched. For example, if depthTv
        // is missing, amountTitleTv through depthLayout are found and discarded, and the message
        // reports the resource name of R.id.depthTv.
        missingId: {
            id = R.id.amountTitleTv;
            TextView amountTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (amountTitleTv == null) {
                break missingId;
            }

            id = R.id.askView;
            // The result is assigned to the declared type without a check, so a view with this ID
            // but of another class fails with ClassCastException rather than the missing-view
            // error.
            SingleOrderBookView askView = ViewBindings.findChildViewById(rootView, id);
            if (askView == null) {
                break missingId;
            }

            id = R.id.bidView;
            SingleOrderBookView bidView = ViewBindings.findChildViewById(rootView, id);
            if (bidView == null) {
                break missingId;
            }

            id = R.id.btn_side_style;
            ImageView btnSideStyle = ViewBindings.findChildViewById(rootView, id);
            if (btnSideStyle == null) {
                break missingId;
            }

            id = R.id.depthLayout;
            LinearLayout depthLayout = ViewBindings.findChildViewById(rootView, id);
            if (depthLayout == null) {
                break missingId;
            }

            id = R.id.depthTv;
            TextView depthTv = ViewBindings.findChildViewById(rootView, id);
            if (depthTv == null) {
                break missingId;
            }

            id = R.id.faitTv;
            TextView faitTv = ViewBindings.findChildViewById(rootView, id);
            if (faitTv == null) {
                break missingId;
            }

            id = R.id.markPriceLayout;
            LinearLayout markPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (markPriceLayout == null) {
                break missingId;
            }

            id = R.id.markPriceTv;
            TextView markPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (markPriceTv == null) {
                break missingId;
            }

            id = R.id.options_layout;
            FrameLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }

            id = R.id.priceLayout;
            LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.priceTitleTv;
            TextView priceTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTitleTv == null) {
                break missingId;
            }

            id = R.id.priceTv;
            TextView priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // Built only after all fourteen lookups succeed; the root cast assumes the layout's
            // top view is a LinearLayout.
            return new LayoutTradeOrderbookBinding((LinearLayout) rootView, amountTitleTv, askView,
                    bidView, btnSideStyle, depthLayout, depthTv, faitTv, markPriceLayout,
                    markPriceTv, optionsLayout, priceLayout, priceTitleTv, priceTv, titleLayout);
        }
        // Converts the last searched ID into its resource name, so the NullPointerException
        // message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
