/*
 * Binds the dialog_tpsl_trigger_price_target layout to typed fields, so callers reach its nine
 * child views without looking them up by hand. Either inflate overload builds the view tree and
 * hands it to bind, or a caller can call bind on a tree it already has. bind looks up each child
 * by ID in a fixed order and gives up at the first one that is absent, so any instance it returns
 * has every field non-null. The pnl, priceChange and roi rows each have a layout, an image and a
 * title, all exposed as public final fields, while the root stays private behind getRoot.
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

public final class DialogTpslTriggerPriceTargetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout pnlLayout;
    @NonNull
    public final ImageView pnlSelIv;
    @NonNull
    public final TextView pnlTitleTv;
    @NonNull
    public final LinearLayout priceChangeLayout;
    @NonNull
    public final ImageView priceChangeSelIv;
    @NonNull
    public final TextView priceChangeTitleTv;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout roiLayout;
    @NonNull
    public final ImageView roiSelIv;
    @NonNull
    public final TextView roiTitleTv;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private DialogTpslTriggerPriceTargetBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout pnlLayout,
            @NonNull ImageView pnlSelIv,
            @NonNull TextView pnlTitleTv,
            @NonNull LinearLayout priceChangeLayout,
            @NonNull ImageView priceChangeSelIv,
            @NonNull TextView priceChangeTitleTv,
            @NonNull LinearLayout roiLayout,
            @NonNull ImageView roiSelIv,
            @NonNull TextView roiTitleTv) {
        this.rootView = rootView;
        this.pnlLayout = pnlLayout;
        this.pnlSelIv = pnlSelIv;
        this.pnlTitleTv = pnlTitleTv;
        this.priceChangeLayout = priceChangeLayout;
        this.priceChangeSelIv = priceChangeSelIv;
        this.priceChangeTitleTv = priceChangeTitleTv;
        this.roiLayout = roiLayout;
        this.roiSelIv = roiSelIv;
        this.roiTitleTv = roiTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogTpslTriggerPriceTargetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogTpslTriggerPriceTargetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passes false even when attachToParent is true. Here the parent only supplies layout
        // params, and the addView below does the attaching, so the inflater returns the layout
        // root rather than the parent.
        View view = layoutInflater.inflate(R.layout.dialog_tpsl_trigger_price_target, viewGroup, false);
        // viewGroup must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException. With false, a null viewGroup is accepted.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogTpslTriggerPriceTargetBinding bind(@NonNull View view) {
        // i always holds the ID of the most recent lookup, so when a lookup returns null the final
        // throw can name that ID. If pnlTitleTv is missing, for example, i is R.id.pnlTitleTv when
        // control falls out of the nested ifs.
        int i = R.id.pnlLayout;
        LinearLayout pnlLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (pnlLayout != null) {
            i = R.id.pnlSelIv;
            ImageView pnlSelIv = (ImageView) ViewBindings.findChildViewById(view, i);
            if (pnlSelIv != null) {
                i = R.id.pnlTitleTv;
                TextView pnlTitleTv = (TextView) ViewBindings.findChildViewById(view, i);
                if (pnlTitleTv != null) {
                    i = R.id.priceChangeLayout;
                    LinearLayout priceChangeLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (priceChangeLayout != null) {
                        i = R.id.priceChangeSelIv;
                        ImageView priceChangeSelIv = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (priceChangeSelIv != null) {
                            i = R.id.priceChangeTitleTv;
                            TextView priceChangeTitleTv = (TextView) ViewBindings.findChildViewById(view, i);
                            if (priceChangeTitleTv != null) {
                                i = R.id.roiLayout;
                                LinearLayout roiLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (roiLayout != null) {
                                    i = R.id.roiSelIv;
                                    ImageView roiSelIv = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (roiSelIv != null) {
                                        i = R.id.roiTitleTv;
                                        TextView roiTitleTv = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (roiTitleTv != null) {
                                            // The root must itself be a LinearLayout, and each
                                            // child must have the widget type it is cast to. bind
                                            // checks only that the children exist, so a type
                                            // mismatch throws ClassCastException instead of the
                                            // missing-view error.
                                            return new DialogTpslTriggerPriceTargetBinding((LinearLayout) view, pnlLayout, pnlSelIv, pnlTitleTv, priceChangeLayout, priceChangeSelIv, priceChangeTitleTv, roiLayout, roiSelIv, roiTitleTv);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
