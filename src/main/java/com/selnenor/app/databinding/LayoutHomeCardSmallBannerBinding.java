/*
 * Binds the small banner card, whose layout is inflated directly into a caller-supplied parent, so
 * the binding's root is that parent rather than a new view. It exposes the banner widget and an
 * indicator text. bind requires both to be found under the root and otherwise throws naming the
 * first missing id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

import com.youth.banner.Banner;

public final class LayoutHomeCardSmallBannerBinding implements ViewBinding {
    /**
     * Typed as a plain View because the root is whatever container the caller passed in, not a
     * fixed layout class.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Banner fragHomeBanner;

    @NonNull
    public final TextView tvIndicator;

    private LayoutHomeCardSmallBannerBinding(@NonNull View rootView,
            @NonNull Banner fragHomeBanner, @NonNull TextView tvIndicator) {
        this.rootView = rootView;
        this.fragHomeBanner = fragHomeBanner;
        this.tvIndicator = tvIndicator;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeCardSmallBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.frag_home_banner;
            Banner fragHomeBanner = ViewBindings.findChildViewById(rootView, id);
            if (fragHomeBanner == null) {
                break missingId;
            }

            id = R.id.tvIndicator;
            TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tvIndicator == null) {
                break missingId;
            }

            // Unlike the other bindings, there is no cast here, so a root of any view type is
            // accepted.
            return new LayoutHomeCardSmallBannerBinding(rootView, fragHomeBanner, tvIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutHomeCardSmallBannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails fast with a message naming the argument, since this single overload cannot work
        // without a container.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent, so bind then searches
        // parent, which must now contain frag_home_banner and tvIndicator.
        inflater.inflate(R.layout.layout_home_card_small_banner, parent);
        return bind(parent);
    }
}
