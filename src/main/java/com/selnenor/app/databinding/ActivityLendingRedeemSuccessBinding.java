/*
 * Gives typed, non-null access to the views of the activity_lending_redeem_success layout through
 * a ViewBinding. The inflate overloads create the view tree, and bind then maps each required id
 * to a field, so every instance comes from bind. If any id is absent, bind throws with that id's
 * resource name instead of returning a partly filled object. getRoot hands back the LinearLayout
 * that bind received, which is the view to display or attach.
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

public final class ActivityLendingRedeemSuccessBinding implements ViewBinding {
    /**
     * Kept private and typed LinearLayout, so the layout's top-level element must be a
     * LinearLayout for bind's cast to succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView assetsOverviewIv;

    @NonNull
    public final ImageView backIv;

    /**
     * Must be a MaterialButton in the layout, as the lookup result is assigned to this type and a
     * different view class throws ClassCastException.
     */
    @NonNull
    public final MaterialButton backTv;

    @NonNull
    public final TextView dateTv;

    /**
     * A LinearLayout field: the view with id multiOrderLayout must be a LinearLayout or subclass.
     */
    @NonNull
    public final LinearLayout multiOrderLayout;

    @NonNull
    public final ImageView orderHistoryIv;

    @NonNull
    public final TextView redeemAmountTv;

    @NonNull
    public final TextView redeemResultTv;

    /**
     * Like backTv, declared MaterialButton, so the id viewResultTv must belong to a MaterialButton
     * in the layout.
     */
    @NonNull
    public final MaterialButton viewResultTv;

    /**
     * Private, so bind is the only caller, and it passes only references it has already checked
     * for null.
     */
    private ActivityLendingRedeemSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView assetsOverviewIv, @NonNull ImageView backIv,
            @NonNull MaterialButton backTv, @NonNull TextView dateTv,
            @NonNull LinearLayout multiOrderLayout, @NonNull ImageView orderHistoryIv,
            @NonNull TextView redeemAmountTv, @NonNull TextView redeemResultTv,
            @NonNull MaterialButton viewResultTv) {
        this.rootView = rootView;
        this.assetsOverviewIv = assetsOverviewIv;
        this.backIv = backIv;
        this.backTv = backTv;
        this.dateTv = dateTv;
        this.multiOrderLayout = multiOrderLayout;
        this.orderHistoryIv = orderHistoryIv;
        this.redeemAmountTv = redeemAmountTv;
        this.redeemResultTv = redeemResultTv;
        this.viewResultTv = viewResultTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLendingRedeemSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the returned root has no parent and no
        // LayoutParams derived from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLendingRedeemSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root rather than the parent.
        // Attaching, when asked for, happens through addView just below.
        View root = inflater.inflate(R.layout.activity_lending_redeem_success, parent, false);
        // If attachToParent is true, parent must not be null, because addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLendingRedeemSuccessBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one falls through to the error below.
        int id;
        // id outlives the labelled block so the code after it knows which lookup failed. Lookups
        // go in alphabetical field order; for example, if dateTv and redeemAmountTv are both
        // absent, dateTv is the one reported.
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

            id = R.id.dateTv;
            TextView dateTv = ViewBindings.findChildViewById(rootView, id);
            if (dateTv == null) {
                break missingId;
            }

            id = R.id.multiOrderLayout;
            LinearLayout multiOrderLayout = ViewBindings.findChildViewById(rootView, id);
            if (multiOrderLayout == null) {
                break missingId;
            }

            id = R.id.orderHistoryIv;
            ImageView orderHistoryIv = ViewBindings.findChildViewById(rootView, id);
            if (orderHistoryIv == null) {
                break missingId;
            }

            id = R.id.redeemAmountTv;
            TextView redeemAmountTv = ViewBindings.findChildViewById(rootView, id);
            if (redeemAmountTv == null) {
                break missingId;
            }

            id = R.id.redeemResultTv;
            TextView redeemResultTv = ViewBindings.findChildViewById(rootView, id);
            if (redeemResultTv == null) {
                break missingId;
            }

            id = R.id.viewResultTv;
            MaterialButton viewResultTv = ViewBindings.findChildViewById(rootView, id);
            if (viewResultTv == null) {
                break missingId;
            }

            // Reached only after all nine lookups returned views. Casting rootView throws
            // ClassCastException if the root is not a LinearLayout.
            return new ActivityLendingRedeemSuccessBinding((LinearLayout) rootView, assetsOverviewIv,
                    backIv, backTv, dateTv, multiOrderLayout, orderHistoryIv, redeemAmountTv,
                    redeemResultTv, viewResultTv);
        }
        // The message carries the full resource name in package:id/entry form, such as
        // <package>:id/dateTv, rather than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
