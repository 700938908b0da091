/*
 * Binds the layout_desktop_market_widget_list_item layout, a RelativeLayout root with six required
 * descendants: two ImageViews and four TextViews. bind casts the root first, then checks each id
 * in turn, throwing a NullPointerException that names the first missing one. The root is stored
 * both as rootView and as contentView, so both refer to one object. The inflate overloads inflate
 * the layout detached, attach it on request, then call bind.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutDesktopMarketWidgetListItemBinding implements ViewBinding {
    /**
     * Filled by bind with the root itself rather than found by id, so it is always the same object
     * getRoot() returns.
     */
    @NonNull
    public final RelativeLayout contentView;
    @NonNull
    public final ImageView dividerView;
    @NonNull
    public final ImageView imgIcon;
    /**
     * The view passed to bind, already cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvRange;
    @NonNull
    public final TextView tvSettleCurrency;

    private LayoutDesktopMarketWidgetListItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentView, @NonNull ImageView dividerView, @NonNull ImageView imgIcon, @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvRange, @NonNull TextView tvSettleCurrency) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.dividerView = dividerView;
        this.imgIcon = imgIcon;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvRange = tvRange;
        this.tvSettleCurrency = tvSettleCurrency;
    }

    @NonNull
    public static LayoutDesktopMarketWidgetListItemBinding bind(@NonNull View view) {
        // The root itself serves as the content view
        RelativeLayout rootLayout = (RelativeLayout) view;
        // Tracks the id being looked up so the error names the missing view
        int missingId = R.id.divider_view;
        // Unlike the big widget binding, the root is cast before any lookup. A root that is not a
        // RelativeLayout therefore throws ClassCastException even when ids are missing too.
        ImageView dividerView = (ImageView) ViewBindings.findChildViewById(view, R.id.divider_view);
        if (dividerView != null) {
            // missingId is advanced before each lookup. Example: if tv_price is absent, the fourth
            // lookup fails and the message names tv_price, whatever the state of tv_range and
            // tv_settle_currency.
            missingId = R.id.img_icon;
            ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.img_icon);
            if (imgIcon != null) {
                missingId = R.id.tv_name;
                TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                if (tvName != null) {
                    missingId = R.id.tv_price;
                    TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tv_price);
                    if (tvPrice != null) {
                        missingId = R.id.tv_range;
                        TextView tvRange = (TextView) ViewBindings.findChildViewById(view, R.id.tv_range);
                        if (tvRange != null) {
                            missingId = R.id.tv_settle_currency;
                            TextView tvSettleCurrency = (TextView) ViewBindings.findChildViewById(view, R.id.tv_settle_currency);
                            if (tvSettleCurrency != null) {
                                // Reached only when all six lookups succeed. rootLayout fills both
                                // the rootView and contentView slots.
                                return new LayoutDesktopMarketWidgetListItemBinding(rootLayout, rootLayout, dividerView, imgIcon, tvName, tvPrice, tvRange, tvSettleCurrency);
                            }
                        }
                    }
                }
            }
        }
        // Each failed lookup falls through here, so only one missing id is reported per call.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static LayoutDesktopMarketWidgetListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDesktopMarketWidgetListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false returns the layout root for bind. A supplied parent only shapes its
        // layout params, and attachToParent true with a null viewGroup fails at addView.
        View inflate = layoutInflater.inflate(R.layout.layout_desktop_market_widget_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
