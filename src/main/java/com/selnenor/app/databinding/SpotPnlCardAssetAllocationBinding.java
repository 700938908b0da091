/*
 * Binds the spot_pnl_card_asset_allocation layout, which is inflated straight into a
 * caller-supplied parent, and exposes two nested bindings, one for the content subtree and one for
 * the skeleton subtree. Because the layout is added directly into the parent, the parent itself
 * becomes the binding's root, and no overload inflates without a parent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class SpotPnlCardAssetAllocationBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final SpotPnlCardAssetAllocationContentBinding contentView;

    @NonNull
    public final SpotPnlCardAssetAllocationSkeletonBinding skeletonView;

    private SpotPnlCardAssetAllocationBinding(@NonNull View rootView,
            @NonNull SpotPnlCardAssetAllocationContentBinding contentView,
            @NonNull SpotPnlCardAssetAllocationSkeletonBinding skeletonView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.skeletonView = skeletonView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SpotPnlCardAssetAllocationBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout to parent, so binding starts from parent
        // rather than from the returned view.
        inflater.inflate(R.layout.spot_pnl_card_asset_allocation, parent);
        return bind(parent);
    }

    @NonNull
    public static SpotPnlCardAssetAllocationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content_view;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            // The child binding is built as soon as its view is found, so a view missing inside
            // the content subtree throws from the nested bind before skeleton_view is even looked
            // up.
            SpotPnlCardAssetAllocationContentBinding binding_contentView = SpotPnlCardAssetAllocationContentBinding.bind(contentView);

            id = R.id.skeleton_view;
            View skeletonView = ViewBindings.findChildViewById(rootView, id);
            if (skeletonView == null) {
                break missingId;
            }
            SpotPnlCardAssetAllocationSkeletonBinding binding_skeletonView = SpotPnlCardAssetAllocationSkeletonBinding.bind(skeletonView);

            // rootView is stored uncast as a plain View, matching the parent that inflate passes
            // in.
            return new SpotPnlCardAssetAllocationBinding(rootView, binding_contentView, binding_skeletonView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
