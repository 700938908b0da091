/*
 * Binds the skeleton placeholder for a small banner item. It has no child views with ids, so the
 * binding holds only its LinearLayout root. bind does no lookups; it rejects null and casts the
 * root. The inflate overloads create layout_home_card_small_banner_item_skeleton before calling
 * bind.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

public final class LayoutHomeCardSmallBannerItemSkeletonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutHomeCardSmallBannerItemSkeletonBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeCardSmallBannerItemSkeletonBinding bind(@NonNull View rootView) {
        // With no child lookups, this explicit check is the only place a null root is caught, and
        // the error names the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new LayoutHomeCardSmallBannerItemSkeletonBinding((LinearLayout) rootView);
    }

    @NonNull
    public static LayoutHomeCardSmallBannerItemSkeletonBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeCardSmallBannerItemSkeletonBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only. The manual addView below requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_home_card_small_banner_item_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
