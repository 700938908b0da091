/*
 * Wraps the layout_home_card_banner tree: a LinearLayout root holding a HomeIndicator and a
 * Banner, both found by id. inflate creates the tree and passes it to bind, which checks the
 * indicator first and then the banner, returning a holder only when both are present.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabhome.widget.HomeIndicator;
import com.youth.banner.Banner;

public final class LayoutHomeCardBannerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HomeIndicator bannerIndicator;

    @NonNull
    public final Banner fragHomeBanner;

    private LayoutHomeCardBannerBinding(@NonNull final LinearLayout rootView,
    @NonNull final HomeIndicator bannerIndicator, @NonNull final Banner fragHomeBanner) {
        this.rootView = rootView;
        this.bannerIndicator = bannerIndicator;
        this.fragHomeBanner = fragHomeBanner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeCardBannerBinding bind(@NonNull final View rootView) {
        int id;
        // Each id assignment precedes its lookup, so on a break id names the view that was
        // missing; with neither view present the message names banner_indicator.
        missingId: {
            id = R.id.banner_indicator;
            HomeIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (bannerIndicator == null) {
                break missingId;
            }

            id = R.id.frag_home_banner;
            // Here the Banner is a child found by frag_home_banner, unlike the home banner layout
            // where fragHomeBanner is the root itself.
            Banner fragHomeBanner = ViewBindings.findChildViewById(rootView, id);
            if (fragHomeBanner == null) {
                break missingId;
            }

            return new LayoutHomeCardBannerBinding((LinearLayout) rootView, bannerIndicator,
                    fragHomeBanner);
        }
        // Reached only through a break; success returns from inside the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutHomeCardBannerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeCardBannerBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
        // With attachToParent true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.layout_home_card_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
