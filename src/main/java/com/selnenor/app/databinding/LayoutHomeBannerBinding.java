/*
 * Wraps the layout_home_banner tree, whose Banner root is exposed a second time as fragHomeBanner,
 * with two TextViews found inside it by id. inflate creates the views and calls bind. bind looks
 * up the text views in a fixed order and returns a holder only when both exist; otherwise it
 * throws naming the first missing id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.youth.banner.Banner;

public final class LayoutHomeBannerBinding implements ViewBinding {

    @NonNull
    private final Banner rootView;

    @NonNull
    public final TextView bannerSelectTv;

    @NonNull
    public final TextView bannerSumCountTv;

    @NonNull
    public final Banner fragHomeBanner;

    private LayoutHomeBannerBinding(@NonNull final Banner rootView,
    @NonNull final TextView bannerSelectTv, @NonNull final TextView bannerSumCountTv,
    @NonNull final Banner fragHomeBanner) {
        this.rootView = rootView;
        this.bannerSelectTv = bannerSelectTv;
        this.bannerSumCountTv = bannerSumCountTv;
        this.fragHomeBanner = fragHomeBanner;
    }

    @Override
    @NonNull
    public Banner getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeBannerBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            id = R.id.bannerSelectTv;
            // The lookup searches views nested inside the Banner root, so the root must be a
            // ViewGroup for anything to be found.
            TextView bannerSelectTv = ViewBindings.findChildViewById(rootView, id);
            if (bannerSelectTv == null) {
                break missingId;
            }

            id = R.id.bannerSumCountTv;
            TextView bannerSumCountTv = ViewBindings.findChildViewById(rootView, id);
            if (bannerSumCountTv == null) {
                break missingId;
            }

            // The cast comes after the lookups, so a missing text view is reported before a root
            // of the wrong type would raise ClassCastException. fragHomeBanner and getRoot() then
            // return the same object.
            Banner fragHomeBanner = (Banner) rootView;

            return new LayoutHomeBannerBinding((Banner) rootView, bannerSelectTv, bannerSumCountTv,
                    fragHomeBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutHomeBannerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeBannerBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The view is attached through addView only when attachToParent is true, so a null parent
        // is accepted only with false.
        View root = inflater.inflate(R.layout.layout_home_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
