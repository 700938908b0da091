/*
 * Wraps the inflated launchpool item layout in a binding whose nine public final fields point at
 * its image, its view-more container and seven text views. Either inflate overload creates the
 * tree and passes it to bind, which resolves every child by id in declaration order. Only after
 * all nine are found does bind call the private constructor, so a partly filled binding is never
 * built. getRoot returns the ConstraintLayout root for the caller to place in the hierarchy.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FinEarnLaunchpoolItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView imv;
    @NonNull
    public final RoundFrameLayout layoutViewMore;
    @NonNull
    public final TextView txtCln;
    @NonNull
    public final TextView txtCurr;
    @NonNull
    public final TextView txtDname;
    @NonNull
    public final TextView txtFixed;
    @NonNull
    public final TextView txtFlex;
    @NonNull
    public final TextView txtTotalBln;
    @NonNull
    public final TextView txtYesEarn;
    /**
     * Kept private and exposed only through getRoot; it is typed ConstraintLayout because bind
     * casts the passed view to that class before storing it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private FinEarnLaunchpoolItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imv, @NonNull RoundFrameLayout layoutViewMore, @NonNull TextView txtCln, @NonNull TextView txtCurr, @NonNull TextView txtDname, @NonNull TextView txtFixed, @NonNull TextView txtFlex, @NonNull TextView txtTotalBln, @NonNull TextView txtYesEarn) {
        this.rootView = rootView;
        this.imv = imv;
        this.layoutViewMore = layoutViewMore;
        this.txtCln = txtCln;
        this.txtCurr = txtCurr;
        this.txtDname = txtDname;
        this.txtFixed = txtFixed;
        this.txtFlex = txtFlex;
        this.txtTotalBln = txtTotalBln;
        this.txtYesEarn = txtYesEarn;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FinEarnLaunchpoolItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params derived from a container and
        // stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FinEarnLaunchpoolItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach hard-coded to false lets parent supply layout params while addView
        // below does the real attach. A true flag needs a non-null parent, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fin_earn_launchpool_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FinEarnLaunchpoolItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order imv, layoutViewMore, txt_cln, txt_curr, txt_dname, txt_fixed,
        // txt_flex, txt_total_bln, txt_yes_earn. The first miss records its id and leaves the
        // block, skipping the rest. If txt_curr and txt_fixed are both absent, only txt_curr is
        // reported and txt_fixed is never searched.
        missingId:
        {
            AppCompatImageView imv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imv);
            if (imv == null) {
                id = R.id.imv;
                break missingId;
            }
            RoundFrameLayout layoutViewMore = (RoundFrameLayout) ViewBindings.findChildViewById(rootView, R.id.layoutViewMore);
            if (layoutViewMore == null) {
                id = R.id.layoutViewMore;
                break missingId;
            }
            TextView txtCln = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_cln);
            if (txtCln == null) {
                id = R.id.txt_cln;
                break missingId;
            }
            TextView txtCurr = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_curr);
            if (txtCurr == null) {
                id = R.id.txt_curr;
                break missingId;
            }
            TextView txtDname = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_dname);
            if (txtDname == null) {
                id = R.id.txt_dname;
                break missingId;
            }
            TextView txtFixed = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_fixed);
            if (txtFixed == null) {
                id = R.id.txt_fixed;
                break missingId;
            }
            TextView txtFlex = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_flex);
            if (txtFlex == null) {
                id = R.id.txt_flex;
                break missingId;
            }
            TextView txtTotalBln = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_total_bln);
            if (txtTotalBln == null) {
                id = R.id.txt_total_bln;
                break missingId;
            }
            TextView txtYesEarn = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_yes_earn);
            if (txtYesEarn == null) {
                id = R.id.txt_yes_earn;
                break missingId;
            }
            // All nine lookups succeeded here. The ConstraintLayout cast throws ClassCastException
            // if the given root is another type, which is a different failure from the
            // missing-view exception below.
            return new FinEarnLaunchpoolItemBinding((ConstraintLayout) rootView, imv, layoutViewMore, txtCln, txtCurr, txtDname, txtFixed, txtFlex, txtTotalBln, txtYesEarn);
        }
        // Reached only through a break. getResourceName resolves the stored id to its full
        // resource name for the message. The failure is an unchecked NullPointerException, so a
        // caller that does not catch it fails at bind time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
