/*
 * Binds the activity_lending_redeem_fail layout. Either inflate overload inflates it and hands the
 * root to bind, which resolves each required id in turn and stops at the first absent one by
 * throwing with its resource name. The resulting object holds only view references and the root
 * that getRoot returns; there is no other state and no call order to keep.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to the seven id'd views of activity_lending_redeem_fail. Only bind creates
 * instances, and it does so only when all seven lookups succeed, so every field is non-null.
 */
public final class ActivityLendingRedeemFailBinding implements ViewBinding {
    /**
     * Typed LinearLayout, so bind's cast requires the layout's top-level element to be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView assetsOverviewIv;

    @NonNull
    public final ImageView backIv;

    /**
     * Declared as MaterialButton, so the view with id backTv must be a MaterialButton or a
     * subclass, or bind throws ClassCastException at this lookup.
     */
    @NonNull
    public final MaterialButton backTv;

    @NonNull
    public final TextView contractUsTv;

    @NonNull
    public final ImageView orderHistoryIv;

    @NonNull
    public final TextView redeemResultTv;

    @NonNull
    public final TextView viewHistoryTv;

    private ActivityLendingRedeemFailBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView assetsOverviewIv, @NonNull ImageView backIv,
            @NonNull MaterialButton backTv,
            @NonNull TextView contractUsTv, @NonNull ImageView orderHistoryIv,
            @NonNull TextView redeemResultTv, @NonNull TextView viewHistoryTv) {
        this.rootView = rootView;
        this.assetsOverviewIv = assetsOverviewIv;
        this.backIv = backIv;
        this.backTv = backTv;
        this.contractUsTv = contractUsTv;
        this.orderHistoryIv = orderHistoryIv;
        this.redeemResultTv = redeemResultTv;
        this.viewHistoryTv = viewHistoryTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLendingRedeemFailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied until the caller
        // attaches the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLendingRedeemFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so it returns the layout root itself. The parent is
        // used only to build matching LayoutParams.
        View root = inflater.inflate(R.layout.activity_lending_redeem_fail, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLendingRedeemFailBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one falls through to the error below.
        int id;
        // Holds the id under lookup so that, after a break, the throw below names exactly the view
        // that was missing. With both backTv and viewHistoryTv absent, backTv is reported because
        // it is checked first.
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

            id = R.id.backTv;
            MaterialButton backTv = ViewBindings.findChildViewById(rootView, id);
            if (backTv == null) {
                break missingId;
            }

            id = R.id.contractUsTv;
            TextView contractUsTv = ViewBindings.findChildViewById(rootView, id);
            if (contractUsTv == null) {
                break missingId;
            }

            id = R.id.orderHistoryIv;
            ImageView orderHistoryIv = ViewBindings.findChildViewById(rootView, id);
            if (orderHistoryIv == null) {
                break missingId;
            }

            id = R.id.redeemResultTv;
            TextView redeemResultTv = ViewBindings.findChildViewById(rootView, id);
            if (redeemResultTv == null) {
                break missingId;
            }

            id = R.id.viewHistoryTv;
            TextView viewHistoryTv = ViewBindings.findChildViewById(rootView, id);
            if (viewHistoryTv == null) {
                break missingId;
            }

            // Runs only when all seven lookups succeeded. rootView must be a LinearLayout or this
            // cast throws.
            return new ActivityLendingRedeemFailBinding((LinearLayout) rootView, assetsOverviewIv,
                    backIv, backTv, contractUsTv, orderHistoryIv, redeemResultTv, viewHistoryTv);
        }
        // Converts the numeric id into its package:id/entry name for a readable error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
