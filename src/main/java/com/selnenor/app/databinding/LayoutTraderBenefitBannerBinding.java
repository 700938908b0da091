/*
 * Binds the layout_trader_benefit_banner layout, exposing a Banner and a HomeIndicator found under
 * a FrameLayout root. inflate builds the tree and hands it to bind, which requires both children
 * and returns an instance holding them together with the root.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabhome.widget.HomeIndicator;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBindings;

public final class LayoutTraderBenefitBannerBinding implements ViewBinding {
    /**
     * A FrameLayout, so getRoot returns that type; bind casts the root to it without a check.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final HomeIndicator indicator;

    private LayoutTraderBenefitBannerBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
            @NonNull HomeIndicator indicator) {
        this.rootView = rootView;
        this.banner = banner;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTraderBenefitBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTraderBenefitBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout parameters; the addView below
        // attaches and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_trader_benefit_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTraderBenefitBannerBinding bind(@NonNull View rootView) {
        int id;
        // If banner is missing, the break happens before indicator is searched, so only the first
        // missing ID is ever reported.
        missingId: {
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.indicator;
            HomeIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here, after both lookups
            // have succeeded.
            return new LayoutTraderBenefitBannerBinding((FrameLayout) rootView, banner, indicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
