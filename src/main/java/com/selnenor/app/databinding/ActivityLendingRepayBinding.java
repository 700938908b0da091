/*
 * Provides the activity_lending_repay layout as a ViewBinding with twenty-one public final fields,
 * each typed to the class the layout must use for that id. Data flows one way: inflate builds the
 * view tree, bind walks the ids under the root, and only if every one resolves does the private
 * constructor store them together with the root. A single absent id stops construction and raises
 * a NullPointerException whose message carries that id's resource name. After that the object is a
 * fixed set of references: getRoot returns the LinearLayout root, and callers read or update the
 * child views directly through the fields.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLendingRepayBinding implements ViewBinding {
    /**
     * Typed LinearLayout; bind casts the incoming root to this class, so the layout's outermost
     * element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView availTv;

    @NonNull
    public final ImageView backIv;

    /**
     * Held as a MaterialButton, so the view with id borrowBtn must be a MaterialButton or
     * subclass, or its lookup in bind throws ClassCastException.
     */
    @NonNull
    public final MaterialButton borrowBtn;

    @NonNull
    public final ImageView coinIv;

    @NonNull
    public final TextView coinTv;

    /**
     * Unlike the other fields, this one maps a snake_case layout id, iv_available_arrow, and the
     * field name is its camelCase form.
     */
    @NonNull
    public final ImageView ivAvailableArrow;

    @NonNull
    public final TextView ltvTv;

    @NonNull
    public final LinearLayout maxAvailLayout;

    @NonNull
    public final TextView maxTv;

    @NonNull
    public final ImageView orderHistoryIv;

    @NonNull
    public final TextView remainDebtTv;

    @NonNull
    public final TextView remainNoticeTv;

    /**
     * Typed as the platform EditText, so any EditText subclass under id repayEt satisfies the
     * lookup.
     */
    @NonNull
    public final EditText repayEt;

    @NonNull
    public final LinearLayout returnColAmountLayout;

    @NonNull
    public final TextView returnColAmountTv;

    @NonNull
    public final TextView returnToDescTv;

    @NonNull
    public final TextView totalBorrowedTv;

    @NonNull
    public final LinearLayout totalDebtTitleLayout;

    @NonNull
    public final TextView totalDebtTv;

    @NonNull
    public final TextView totalInterestTv;

    @NonNull
    public final LinearLayout transferLayout;

    /**
     * Private, so the only way to get an instance is through bind, which passes twenty-one views
     * already checked for null plus the cast root.
     */
    private ActivityLendingRepayBinding(@NonNull LinearLayout rootView, @NonNull TextView availTv,
            @NonNull ImageView backIv, @NonNull MaterialButton borrowBtn, @NonNull ImageView coinIv,
            @NonNull TextView coinTv, @NonNull ImageView ivAvailableArrow, @NonNull TextView ltvTv,
            @NonNull LinearLayout maxAvailLayout, @NonNull TextView maxTv,
            @NonNull ImageView orderHistoryIv, @NonNull TextView remainDebtTv,
            @NonNull TextView remainNoticeTv, @NonNull EditText repayEt,
            @NonNull LinearLayout returnColAmountLayout, @NonNull TextView returnColAmountTv,
            @NonNull TextView returnToDescTv, @NonNull TextView totalBorrowedTv,
            @NonNull LinearLayout totalDebtTitleLayout, @NonNull TextView totalDebtTv,
            @NonNull TextView totalInterestTv, @NonNull LinearLayout transferLayout) {
        this.rootView = rootView;
        this.availTv = availTv;
        this.backIv = backIv;
        this.borrowBtn = borrowBtn;
        this.coinIv = coinIv;
        this.coinTv = coinTv;
        this.ivAvailableArrow = ivAvailableArrow;
        this.ltvTv = ltvTv;
        this.maxAvailLayout = maxAvailLayout;
        this.maxTv = maxTv;
        this.orderHistoryIv = orderHistoryIv;
        this.remainDebtTv = remainDebtTv;
        this.remainNoticeTv = remainNoticeTv;
        this.repayEt = repayEt;
        this.returnColAmountLayout = returnColAmountLayout;
        this.returnColAmountTv = returnColAmountTv;
        this.returnToDescTv = returnToDescTv;
        this.totalBorrowedTv = totalBorrowedTv;
        this.totalDebtTitleLayout = totalDebtTitleLayout;
        this.totalDebtTv = totalDebtTv;
        this.totalInterestTv = totalInterestTv;
        this.transferLayout = transferLayout;
    }

    /**
     * Returns the root stored at construction. For an object from inflate, this is the freshly
     * inflated layout root, and it is attached to a parent only if attachToParent was true.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLendingRepayBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with no parent and no attaching, so the root keeps no layout_
        // attributes until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLendingRepayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false regardless of attachToParent. The parent only shapes
        // LayoutParams, and the inflater then returns the layout root instead of the parent, which
        // is what bind must receive.
        View root = inflater.inflate(R.layout.activity_lending_repay, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already inflated root, not only one from inflate. It requires a LinearLayout
     * root and descendants carrying all twenty-one ids with matching classes.
     */
    @NonNull
    public static ActivityLendingRepayBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one falls through to the error below.
        int id;
        // The labelled block lets any failed lookup jump straight to the error code, and id keeps
        // the value that failed. Checks follow alphabetical field order, so if both maxTv and
        // totalDebtTv are absent, maxTv is the one reported.
        missingId: {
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

            id = R.id.borrowBtn;
            MaterialButton borrowBtn = ViewBindings.findChildViewById(rootView, id);
            if (borrowBtn == null) {
                break missingId;
            }

            id = R.id.coinIv;
            ImageView coinIv = ViewBindings.findChildViewById(rootView, id);
            if (coinIv == null) {
                break missingId;
            }

            id = R.id.coinTv;
            TextView coinTv = ViewBindings.findChildViewById(rootView, id);
            if (coinTv == null) {
                break missingId;
            }

            // The only snake_case id in this layout; changing either the id or this constant alone
            // would make the lookup miss and bind throw.
            id = R.id.iv_available_arrow;
            ImageView ivAvailableArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivAvailableArrow == null) {
                break missingId;
            }

            id = R.id.ltvTv;
            TextView ltvTv = ViewBindings.findChildViewById(rootView, id);
            if (ltvTv == null) {
                break missingId;
            }

            id = R.id.maxAvailLayout;
            LinearLayout maxAvailLayout = ViewBindings.findChildViewById(rootView, id);
            if (maxAvailLayout == null) {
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

            id = R.id.remainDebtTv;
            TextView remainDebtTv = ViewBindings.findChildViewById(rootView, id);
            if (remainDebtTv == null) {
                break missingId;
            }

            id = R.id.remainNoticeTv;
            TextView remainNoticeTv = ViewBindings.findChildViewById(rootView, id);
            if (remainNoticeTv == null) {
                break missingId;
            }

            // The lookup result is assigned to an EditText, so the view under repayEt must be an
            // EditText or subclass or this line throws ClassCastException.
            id = R.id.repayEt;
            EditText repayEt = ViewBindings.findChildViewById(rootView, id);
            if (repayEt == null) {
                break missingId;
            }

            id = R.id.returnColAmountLayout;
            LinearLayout returnColAmountLayout = ViewBindings.findChildViewById(rootView, id);
            if (returnColAmountLayout == null) {
                break missingId;
            }

            id = R.id.returnColAmountTv;
            TextView returnColAmountTv = ViewBindings.findChildViewById(rootView, id);
            if (returnColAmountTv == null) {
                break missingId;
            }

            id = R.id.returnToDescTv;
            TextView returnToDescTv = ViewBindings.findChildViewById(rootView, id);
            if (returnToDescTv == null) {
                break missingId;
            }

            id = R.id.totalBorrowedTv;
            TextView totalBorrowedTv = ViewBindings.findChildViewById(rootView, id);
            if (totalBorrowedTv == null) {
                break missingId;
            }

            id = R.id.totalDebtTitleLayout;
            LinearLayout totalDebtTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (totalDebtTitleLayout == null) {
                break missingId;
            }

            id = R.id.totalDebtTv;
            TextView totalDebtTv = ViewBindings.findChildViewById(rootView, id);
            if (totalDebtTv == null) {
                break missingId;
            }

            id = R.id.totalInterestTv;
            TextView totalInterestTv = ViewBindings.findChildViewById(rootView, id);
            if (totalInterestTv == null) {
                break missingId;
            }

            id = R.id.transferLayout;
            LinearLayout transferLayout = ViewBindings.findChildViewById(rootView, id);
            if (transferLayout == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded. Casting rootView throws
            // ClassCastException if the root is not a LinearLayout.
            return new ActivityLendingRepayBinding((LinearLayout) rootView, availTv, backIv,
                    borrowBtn, coinIv, coinTv, ivAvailableArrow, ltvTv, maxAvailLayout, maxTv,
                    orderHistoryIv, remainDebtTv, remainNoticeTv, repayEt, returnColAmountLayout,
                    returnColAmountTv, returnToDescTv, totalBorrowedTv, totalDebtTitleLayout,
                    totalDebtTv, totalInterestTv, transferLayout);
        }
        // getResourceName produces the package:id/entry form, so a missing transferLayout yields a
        // message ending in :id/transferLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
