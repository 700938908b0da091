/*
 * Binds the layout_trade_price_quick_action layout, giving typed access to two text actions and to
 * two container actions, each paired with its own icon and text view. inflate builds the tree
 * under a LinearLayout root and hands it to bind. bind finds the eight children in a fixed order
 * and either returns a complete instance or throws, naming the first missing one. Fields are final
 * and set once, so an instance stays tied to the tree it was bound to.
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

import androidx.viewbinding.ViewBindings;

public final class LayoutTradePriceQuickActionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView actionAskBid;

    @NonNull
    public final TextView actionMid;

    /**
     * Container for one action; iconPer1 and tvPer1 are looked up from the root rather than from
     * this container.
     */
    @NonNull
    public final LinearLayout actionPer1;

    @NonNull
    public final LinearLayout actionPer3;

    @NonNull
    public final ImageView iconPer1;

    @NonNull
    public final ImageView iconPer3;

    @NonNull
    public final TextView tvPer1;

    @NonNull
    public final TextView tvPer3;

    /**
     * Private, so instances exist only after bind has found all eight views.
     */
    private LayoutTradePriceQuickActionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView actionAskBid, @NonNull TextView actionMid,
            @NonNull LinearLayout actionPer1, @NonNull LinearLayout actionPer3,
            @NonNull ImageView iconPer1, @NonNull ImageView iconPer3, @NonNull TextView tvPer1,
            @NonNull TextView tvPer3) {
        this.rootView = rootView;
        this.actionAskBid = actionAskBid;
        this.actionMid = actionMid;
        this.actionPer1 = actionPer1;
        this.actionPer3 = actionPer3;
        this.iconPer1 = iconPer1;
        this.iconPer3 = iconPer3;
        this.tvPer1 = tvPer1;
        this.tvPer3 = tvPer3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTradePriceQuickActionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root without parent layout parameters and
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTradePriceQuickActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens only through the addView below, never during inflation; when
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_trade_price_quick_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTradePriceQuickActionBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it naming the view that was not
        // found. For example, a missing iconPer3 stops the search before tvPer1 and tvPer3 are
        // tried.
        missingId: {
            id = R.id.actionAskBid;
            TextView actionAskBid = ViewBindings.findChildViewById(rootView, id);
            if (actionAskBid == null) {
                break missingId;
            }

            id = R.id.actionMid;
            TextView actionMid = ViewBindings.findChildViewById(rootView, id);
            if (actionMid == null) {
                break missingId;
            }

            id = R.id.actionPer1;
            LinearLayout actionPer1 = ViewBindings.findChildViewById(rootView, id);
            if (actionPer1 == null) {
                break missingId;
            }

            id = R.id.actionPer3;
            LinearLayout actionPer3 = ViewBindings.findChildViewById(rootView, id);
            if (actionPer3 == null) {
                break missingId;
            }

            id = R.id.iconPer1;
            ImageView iconPer1 = ViewBindings.findChildViewById(rootView, id);
            if (iconPer1 == null) {
                break missingId;
            }

            id = R.id.iconPer3;
            ImageView iconPer3 = ViewBindings.findChildViewById(rootView, id);
            if (iconPer3 == null) {
                break missingId;
            }

            id = R.id.tvPer1;
            TextView tvPer1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPer1 == null) {
                break missingId;
            }

            id = R.id.tvPer3;
            TextView tvPer3 = ViewBindings.findChildViewById(rootView, id);
            if (tvPer3 == null) {
                break missingId;
            }

            // The unchecked cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new LayoutTradePriceQuickActionBinding((LinearLayout) rootView, actionAskBid,
                    actionMid, actionPer1, actionPer3, iconPer1, iconPer3, tvPer1, tvPer3);
        }
        // Builds the error message from the resource name of the first missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
