/*
 * Binds a layout whose only bound view is its FrameLayout root. bind makes no child lookups, so it
 * cannot fail on a missing id, only on a null or wrongly typed root.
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

public final class FinEarnProductSkeletonItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FinEarnProductSkeletonItemBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FinEarnProductSkeletonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FinEarnProductSkeletonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fin_earn_product_skeleton_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FinEarnProductSkeletonItemBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would be stored and
        // getRoot would return null. A non-null root of another class still throws
        // ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FinEarnProductSkeletonItemBinding((FrameLayout) rootView);
    }
}
