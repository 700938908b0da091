/*
 * Wraps the spot_pnl_card_asset_allocation_skeleton layout without binding any child views,
 * exposing only its LinearLayout root. The card binding reaches it by passing its skeleton_view
 * child to bind, while the inflate overloads create it standalone.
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

public final class SpotPnlCardAssetAllocationSkeletonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private SpotPnlCardAssetAllocationSkeletonBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpotPnlCardAssetAllocationSkeletonBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpotPnlCardAssetAllocationSkeletonBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here; attaching is done separately by addView when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.spot_pnl_card_asset_allocation_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpotPnlCardAssetAllocationSkeletonBinding bind(@NonNull View rootView) {
        // A null argument is rejected with an exception naming it; with no child lookups, the cast
        // below is the only check that the view matches the layout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SpotPnlCardAssetAllocationSkeletonBinding((LinearLayout) rootView);
    }
}
