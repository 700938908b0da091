/*
 * Wraps the activity_lending_redeem layout in a ViewBinding whose public final fields give typed
 * access to thirteen id'd descendant views, so callers need no lookups or casts of their own. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up every id under
 * that root and builds an instance only when all of them resolve; otherwise it throws, naming the
 * first id it could not find. The object keeps no state besides these references, and getRoot
 * returns the same LinearLayout that bind was given.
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
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;

import androidx.viewbinding.ViewBindings;

public final class ActivityLendingRedeemBinding implements ViewBinding {
    /**
     * The layout's top-level view, readable only through getRoot. Because it is typed
     * LinearLayout, bind casts whatever root it receives to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout accountLayout;

    @NonNull
    public final TextView accountNameTv;

    @NonNull
    public final ImageView arrowIv;

    @NonNull
    public final ImageView assetsOverviewIv;

    @NonNull
    public final TextView availTv;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final ImageView coinIv;

    @NonNull
    public final LinearLayout coinLayout;

    @NonNull
    public final TextView coinTv;

    @NonNull
    public final TextView maxTv;

    @NonNull
    public final ImageView orderHistoryIv;

    @NonNull
    public final MaterialButton redeemBtn;

    /**
     * Typed as TradeEditText, so the view carrying this id must be that class or a subclass; any
     * other class makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final TradeEditText supplyAmountEt;

    /**
     * Private, so bind is the only caller, and it calls this only after every argument has been
     * checked for null.
     */
    private ActivityLendingRedeemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout accountLayout,
            @NonNull TextView accountNameTv, @NonNull ImageView arrowIv, @NonNull ImageView assetsOverviewIv,
            @NonNull TextView availTv, @NonNull ImageView backIv, @NonNull ImageView coinIv,
            @NonNull LinearLayout coinLayout, @NonNull TextView coinTv, @NonNull TextView maxTv,
            @NonNull ImageView orderHistoryIv, @NonNull MaterialButton redeemBtn,
            @NonNull TradeEditText supplyAmountEt) {
        this.rootView = rootView;
        this.accountLayout = accountLayout;
        this.accountNameTv = accountNameTv;
        this.arrowIv = arrowIv;
        this.assetsOverviewIv = assetsOverviewIv;
        this.availTv = availTv;
        this.backIv = backIv;
        this.coinIv = coinIv;
        this.coinLayout = coinLayout;
        this.coinTv = coinTv;
        this.maxTv = maxTv;
        this.orderHistoryIv = orderHistoryIv;
        this.redeemBtn = redeemBtn;
        this.supplyAmountEt = supplyAmountEt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams yet and
     * the view is not attached anywhere; the caller must place it, for example with
     * setContentView.
     */
    @NonNull
    public static ActivityLendingRedeemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLendingRedeemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. The parent only
        // supplies LayoutParams, and the addView below does the attaching. With true, the inflater
        // would return the parent instead of the layout root, and bind would receive the wrong
        // view.
        View root = inflater.inflate(R.layout.activity_lending_redeem, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere. rootView must be a LinearLayout whose descendants
     * carry all thirteen ids, each with a matching view class.
     */
    @NonNull
    public static ActivityLendingRedeemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one falls through to the error below.
        int id;
        // id is declared outside the labelled block so it still holds the failing id after a
        // break. Lookups run in alphabetical field order, so if both coinTv and maxTv are missing,
        // the error names coinTv.
        missingId: {
            id = R.id.accountLayout;
            LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountLayout == null) {
                break missingId;
            }

            id = R.id.accountNameTv;
            TextView accountNameTv = ViewBindings.findChildViewById(rootView, id);
            if (accountNameTv == null) {
                break missingId;
            }

            id = R.id.arrowIv;
            ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
            if (arrowIv == null) {
                break missingId;
            }

            id = R.id.assetsOverviewIv;
            ImageView assetsOverviewIv = ViewBindings.findChildViewById(rootView, id);
            if (assetsOverviewIv == null) {
                break missingId;
            }

            id = R.id.availTv;
            TextView availTv = ViewBindings.findChildViewById(rootView, id);
            if (availTv == null) {
                break missingId;
            }

            id = R.id.backIv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.coinIv;
            ImageView coinIv = ViewBindings.findChildViewById(rootView, id);
            if (coinIv == null) {
                break missingId;
            }

            id = R.id.coinLayout;
            LinearLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
            if (coinLayout == null) {
                break missingId;
            }

            id = R.id.coinTv;
            TextView coinTv = ViewBindings.findChildViewById(rootView, id);
            if (coinTv == null) {
                break missingId;
            }

            id = R.id.maxTv;
            TextView maxTv = ViewBindings.findChildViewById(rootView, id);
            if (maxTv == null) {
                break missingId;
            }

            id = R.id.orderHistoryIv;
            ImageView orderHistoryIv = ViewBindings.findChildViewById(rootView, id);
            if (orderHistoryIv == null) {
                break missingId;
            }

            id = R.id.redeemBtn;
            MaterialButton redeemBtn = ViewBindings.findChildViewById(rootView, id);
            if (redeemBtn == null) {
                break missingId;
            }

            id = R.id.supplyAmountEt;
            TradeEditText supplyAmountEt = ViewBindings.findChildViewById(rootView, id);
            if (supplyAmountEt == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ActivityLendingRedeemBinding((LinearLayout) rootView, accountLayout, accountNameTv,
                    arrowIv, assetsOverviewIv, availTv, backIv, coinIv, coinLayout, coinTv, maxTv,
                    orderHistoryIv, redeemBtn, supplyAmountEt);
        }
        // getResourceName returns the qualified form package:id/entry, so a missing maxTv gives
        // "Missing required view with ID: <package>:id/maxTv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
