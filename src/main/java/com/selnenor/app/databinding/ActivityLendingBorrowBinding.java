/*
 * Binds the activity_lending_borrow layout: back, assets-overview and order-history images, a
 * discount row with its text, and a LendingBorrowView, all under a LinearLayout root. inflate
 * creates the views and passes the root to bind. bind requires all six children and fails on the
 * first one that is missing. The LendingBorrowView is exposed as a view here; any nested structure
 * inside it is that class's own concern.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.lending.borrow.LendingBorrowView;

import androidx.viewbinding.ViewBindings;

public final class ActivityLendingBorrowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView assetsOverviewIv;

    @NonNull
    public final ImageView backIv;

    /**
     * This field is typed as the app's LendingBorrowView. bind's inferred cast throws
     * ClassCastException if the borrowView ID points to a view of another class.
     */
    @NonNull
    public final LendingBorrowView borrowView;

    @NonNull
    public final LinearLayout discountLayout;

    @NonNull
    public final TextView discountTv;

    @NonNull
    public final ImageView orderHistoryIv;

    private ActivityLendingBorrowBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView assetsOverviewIv, @NonNull ImageView backIv,
            @NonNull LendingBorrowView borrowView, @NonNull LinearLayout discountLayout,
            @NonNull TextView discountTv, @NonNull ImageView orderHistoryIv) {
        this.rootView = rootView;
        this.assetsOverviewIv = assetsOverviewIv;
        this.backIv = backIv;
        this.borrowView = borrowView;
        this.discountLayout = discountLayout;
        this.discountTv = discountTv;
        this.orderHistoryIv = orderHistoryIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLendingBorrowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLendingBorrowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams because attachToRoot is false. That ensures
        // root is the inflated layout and not the parent.
        View root = inflater.inflate(R.layout.activity_lending_borrow, parent, false);
        if (attachToParent) {
            // Asking to attach with a null parent throws NullPointerException here, before bind is
            // reached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLendingBorrowBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so a break leaves it naming the missing view for the
        // message after the block.
        int id;
        missingId: {
            id = R.id.assetsOverviewIv;
            ImageView assetsOverviewIv = ViewBindings.findChildViewById(rootView, id);
            if (assetsOverviewIv == null) {
                break missingId;
            }

            id = R.id.backIv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.borrowView;
            LendingBorrowView borrowView = ViewBindings.findChildViewById(rootView, id);
            if (borrowView == null) {
                break missingId;
            }

            id = R.id.discountLayout;
            LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
            if (discountLayout == null) {
                break missingId;
            }

            id = R.id.discountTv;
            TextView discountTv = ViewBindings.findChildViewById(rootView, id);
            if (discountTv == null) {
                break missingId;
            }

            id = R.id.orderHistoryIv;
            ImageView orderHistoryIv = ViewBindings.findChildViewById(rootView, id);
            if (orderHistoryIv == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The root must be a LinearLayout for the
            // cast to pass.
            return new ActivityLendingBorrowBinding((LinearLayout) rootView, assetsOverviewIv,
                    backIv, borrowView, discountLayout, discountTv, orderHistoryIv);
        }
        // Only the first missing ID in the lookup order is reported, in package:id/entry form. An
        // ID the resources do not know would throw Resources.NotFoundException here instead of the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
