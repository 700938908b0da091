/*
 * Binds the supply success layout, a LinearLayout root with eight required children: three
 * ImageViews, three TextViews and two MaterialButtons. Both inflate forms feed bind, which looks
 * up each child by id in field order. It returns a holder only when every child is present;
 * otherwise it throws with the resource name of the first missing view. The public fields are
 * final, so one binding refers to the same view instances for its whole lifetime.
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

public final class ActivityLendingSupplySuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView assetsOverviewIv;

    @NonNull
    public final ImageView backIv;

    /**
     * A MaterialButton although named like a text view; bind casts to MaterialButton, so the
     * layout must use that class.
     */
    @NonNull
    public final MaterialButton backToHomeTv;

    /**
     * Plain TextView type, so the bind cast accepts any TextView subclass placed under this id.
     */
    @NonNull
    public final TextView firstDisDate;

    @NonNull
    public final ImageView orderHistoryIv;

    @NonNull
    public final TextView subDateTv;

    @NonNull
    public final TextView supplyAmountTv;

    @NonNull
    public final MaterialButton viewOrderTv;

    /**
     * Only bind calls this, after checking all eight children; the root is passed separately from
     * the children.
     */
    private ActivityLendingSupplySuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView assetsOverviewIv,
            @NonNull ImageView backIv, @NonNull MaterialButton backToHomeTv, @NonNull TextView firstDisDate,
            @NonNull ImageView orderHistoryIv, @NonNull TextView subDateTv, @NonNull TextView supplyAmountTv,
            @NonNull MaterialButton viewOrderTv) {
        this.rootView = rootView;
        this.assetsOverviewIv = assetsOverviewIv;
        this.backIv = backIv;
        this.backToHomeTv = backToHomeTv;
        this.firstDisDate = firstDisDate;
        this.orderHistoryIv = orderHistoryIv;
        this.subDateTv = subDateTv;
        this.supplyAmountTv = supplyAmountTv;
        this.viewOrderTv = viewOrderTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLendingSupplySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLendingSupplySuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when attaching is requested, then attaches with addView;
        // this keeps the return value the inflated root. attachToParent true with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_lending_supply_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLendingSupplySuccessBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId:
        {
            // Each lookup first stores its id so the error path can name it. A failed check breaks
            // out of the labeled block at once and skips the remaining lookups.
            id = R.id.assetsOverviewIv;
            ImageView assetsOverviewIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (assetsOverviewIv == null) {
                break missingId;
            }

            id = R.id.backIv;
            ImageView backIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.backToHomeTv;
            MaterialButton backToHomeTv = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (backToHomeTv == null) {
                break missingId;
            }

            id = R.id.firstDisDate;
            TextView firstDisDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstDisDate == null) {
                break missingId;
            }

            id = R.id.orderHistoryIv;
            ImageView orderHistoryIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (orderHistoryIv == null) {
                break missingId;
            }

            id = R.id.subDateTv;
            TextView subDateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subDateTv == null) {
                break missingId;
            }

            id = R.id.supplyAmountTv;
            TextView supplyAmountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (supplyAmountTv == null) {
                break missingId;
            }

            id = R.id.viewOrderTv;
            MaterialButton viewOrderTv = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (viewOrderTv == null) {
                break missingId;
            }

            // The root is cast last, after all children are found, so a missing child is reported
            // before a wrong root type would be.
            return new ActivityLendingSupplySuccessBinding((LinearLayout) rootView, assetsOverviewIv, backIv,
                    backToHomeTv, firstDisDate, orderHistoryIv, subDateTv, supplyAmountTv, viewOrderTv);
        }
        // If subDateTv is missing, for example, id is R.id.subDateTv here and the message names
        // that id, resolved through the root's own Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
