/*
 * Holds the root of the spot_pnl_card_asset_allocation_skeleton_item layout and no child
 * references, so a caller gets only getRoot. Both inflate overloads end in bind, whose only work
 * is the null check and the cast to LinearLayout.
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

public final class SpotPnlCardAssetAllocationSkeletonItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private SpotPnlCardAssetAllocationSkeletonItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpotPnlCardAssetAllocationSkeletonItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpotPnlCardAssetAllocationSkeletonItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a true attachToParent adds the view afterwards and throws
        // if parent is null.
        View root = inflater.inflate(R.layout.spot_pnl_card_asset_allocation_skeleton_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpotPnlCardAssetAllocationSkeletonItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        return new SpotPnlCardAssetAllocationSkeletonItemBinding((LinearLayout) rootView);
    }
}
