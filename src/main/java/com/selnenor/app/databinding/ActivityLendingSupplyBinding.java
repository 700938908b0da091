/*
 * Binds the activity_lending_supply layout, which exposes four id'd views, one of them the app's
 * own LendingSupplyView. Inflating through either overload ends in bind, which resolves the ids
 * under the root and either builds the binding with every field non-null or throws naming the
 * first absent id. Instances hold only these references plus the LinearLayout root returned by
 * getRoot.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.lending.supply.LendingSupplyView;

import androidx.viewbinding.ViewBindings;

public final class ActivityLendingSupplyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView assetsOverviewIv;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final ImageView orderHistoryIv;

    /**
     * Typed as LendingSupplyView, so the view with id supplyView must be of that class or a
     * subclass, or bind throws ClassCastException at its lookup.
     */
    @NonNull
    public final LendingSupplyView supplyView;

    private ActivityLendingSupplyBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView assetsOverviewIv, @NonNull ImageView backIv,
            @NonNull ImageView orderHistoryIv, @NonNull LendingSupplyView supplyView) {
        this.rootView = rootView;
        this.assetsOverviewIv = assetsOverviewIv;
        this.backIv = backIv;
        this.orderHistoryIv = orderHistoryIv;
        this.supplyView = supplyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLendingSupplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, leaving placement of the root to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLendingSupplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never lets the inflater attach, so it returns the layout root. The parent, if given,
        // only supplies matching LayoutParams.
        View root = inflater.inflate(R.layout.activity_lending_supply, parent, false);
        // parent must be non-null when attachToParent is true, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLendingSupplyBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one falls through to the error below.
        int id;
        // id is kept outside the labelled block so that, after a break, it names the lookup that
        // failed. Checks run in alphabetical field order; if backIv and supplyView are both
        // missing, backIv is reported.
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

            id = R.id.orderHistoryIv;
            ImageView orderHistoryIv = ViewBindings.findChildViewById(rootView, id);
            if (orderHistoryIv == null) {
                break missingId;
            }

            id = R.id.supplyView;
            LendingSupplyView supplyView = ViewBindings.findChildViewById(rootView, id);
            if (supplyView == null) {
                break missingId;
            }

            // Reached only when all four lookups found views; the cast fails if the root is not a
            // LinearLayout.
            return new ActivityLendingSupplyBinding((LinearLayout) rootView, assetsOverviewIv,
                    backIv, orderHistoryIv, supplyView);
        }
        // Turns the failing numeric id into its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
