/*
 * Binds the home product card, a FrameLayout that contains two included layouts, the product list
 * and its skeleton placeholder, each exposed as its own binding. bind finds each included view by
 * id and immediately wraps it with LayoutHomeProductBinding.bind or
 * LayoutHomeProductSkeletonBinding.bind. Callers therefore reach inner views through the nested
 * bindings, not through this class. The inflate overloads create layout_home_card_product and pass
 * the root to bind.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutHomeCardProductBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the nested binding for the included layout_products view, not the view itself.
     */
    @NonNull
    public final LayoutHomeProductBinding layoutProducts;

    @NonNull
    public final LayoutHomeProductSkeletonBinding layoutSkeleton;

    private LayoutHomeCardProductBinding(@NonNull FrameLayout rootView,
            @NonNull LayoutHomeProductBinding layoutProducts,
            @NonNull LayoutHomeProductSkeletonBinding layoutSkeleton) {
        this.rootView = rootView;
        this.layoutProducts = layoutProducts;
        this.layoutSkeleton = layoutSkeleton;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeCardProductBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_products;
            // Typed as a plain View because only the nested bind looks at its inner structure.
            View layoutProducts = ViewBindings.findChildViewById(rootView, id);
            if (layoutProducts == null) {
                break missingId;
            }
            LayoutHomeProductBinding binding_layoutProducts = LayoutHomeProductBinding.bind(layoutProducts);

            id = R.id.layout_skeleton;
            View layoutSkeleton = ViewBindings.findChildViewById(rootView, id);
            if (layoutSkeleton == null) {
                break missingId;
            }
            // The skeleton is wrapped only after the products view was found and bound. A missing
            // layout_skeleton then throws with that id, and the products binding already built is
            // dropped.
            LayoutHomeProductSkeletonBinding binding_layoutSkeleton = LayoutHomeProductSkeletonBinding.bind(layoutSkeleton);

            return new LayoutHomeCardProductBinding((FrameLayout) rootView, binding_layoutProducts,
                    binding_layoutSkeleton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutHomeCardProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeCardProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. When attachToParent is true the view is
        // added manually, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_home_card_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
