/*
 * Holds typed references to the views of one inflated list-item layout, so callers reach them as
 * fields instead of repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.layout_withdraw_deposit_item and hands its root to bind; bind can also be called
 * directly on a tree that is already inflated. bind looks up sixteen required child views by id in
 * a fixed order and stops at the first one that is absent, reporting its resource name. Only when
 * all sixteen are found does it call the private constructor, so every public field of a built
 * instance refers to a real view and is never reassigned.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutWithdrawDepositItemBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed only through getRoot; bind casts the passed
     * view to LinearLayout, so a root of any other type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout addrLayout;

    @NonNull
    public final ImageView imvTip;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tAct;

    @NonNull
    public final TextView tAddr;

    @NonNull
    public final TextView tFee;

    @NonNull
    public final TextView tId;

    @NonNull
    public final TextView tStatus;

    @NonNull
    public final TextView txtAct;

    @NonNull
    public final TextView txtAddr;

    @NonNull
    public final TextView txtAmount;

    @NonNull
    public final TextView txtChain;

    @NonNull
    public final TextView txtFee;

    @NonNull
    public final TextView txtId;

    @NonNull
    public final TextView txtStatus;

    @NonNull
    public final TextView txtTime;

    private LayoutWithdrawDepositItemBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout addrLayout, @NonNull ImageView imvTip, @NonNull View line,
            @NonNull TextView tAct, @NonNull TextView tAddr, @NonNull TextView tFee,
            @NonNull TextView tId, @NonNull TextView tStatus, @NonNull TextView txtAct,
            @NonNull TextView txtAddr, @NonNull TextView txtAmount, @NonNull TextView txtChain,
            @NonNull TextView txtFee, @NonNull TextView txtId, @NonNull TextView txtStatus,
            @NonNull TextView txtTime) {
        this.rootView = rootView;
        this.addrLayout = addrLayout;
        this.imvTip = imvTip;
        this.line = line;
        this.tAct = tAct;
        this.tAddr = tAddr;
        this.tFee = tFee;
        this.tId = tId;
        this.tStatus = tStatus;
        this.txtAct = txtAct;
        this.txtAddr = txtAddr;
        this.txtAmount = txtAmount;
        this.txtChain = txtChain;
        this.txtFee = txtFee;
        this.txtId = txtId;
        this.txtStatus = txtStatus;
        this.txtTime = txtTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view object that was passed to bind, which callers use to add the tree
        // to a container or to set it as content.
        return rootView;
    }

    @NonNull
    public static LayoutWithdrawDepositItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes from the XML are not turned
        // into layout params for any container; use the three-argument overload when the future
        // parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWithdrawDepositItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but forcing attachToRoot to false lets the inflater build layout params
        // that suit that parent without adding the view; attaching happens separately below so
        // that bind always receives the inflated root, because with attachToRoot true inflate
        // would return the parent instead.
        View root = inflater.inflate(R.layout.layout_withdraw_deposit_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWithdrawDepositItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each lookup stores its id in id before searching, so at any break id names exactly the
        // view that was missing. For example, if addr_layout and imv_tip are found but line is
        // not, the break happens with id equal to R.id.line and the exception names that id; later
        // views are never searched.
        missingId: {
            id = R.id.addr_layout;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // yields null when no view carries the id; its generic return type means the target
            // variable's type decides the cast.
            RelativeLayout addrLayout = ViewBindings.findChildViewById(rootView, id);
            if (addrLayout == null) {
                break missingId;
            }

            id = R.id.imv_tip;
            ImageView imvTip = ViewBindings.findChildViewById(rootView, id);
            if (imvTip == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.t_act;
            TextView tAct = ViewBindings.findChildViewById(rootView, id);
            if (tAct == null) {
                break missingId;
            }

            id = R.id.t_addr;
            TextView tAddr = ViewBindings.findChildViewById(rootView, id);
            if (tAddr == null) {
                break missingId;
            }

            id = R.id.t_fee;
            TextView tFee = ViewBindings.findChildViewById(rootView, id);
            if (tFee == null) {
                break missingId;
            }

            id = R.id.t_id;
            TextView tId = ViewBindings.findChildViewById(rootView, id);
            if (tId == null) {
                break missingId;
            }

            id = R.id.t_status;
            TextView tStatus = ViewBindings.findChildViewById(rootView, id);
            if (tStatus == null) {
                break missingId;
            }

            id = R.id.txt_act;
            TextView txtAct = ViewBindings.findChildViewById(rootView, id);
            if (txtAct == null) {
                break missingId;
            }

            id = R.id.txt_addr;
            TextView txtAddr = ViewBindings.findChildViewById(rootView, id);
            if (txtAddr == null) {
                break missingId;
            }

            id = R.id.txt_amount;
            TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtAmount == null) {
                break missingId;
            }

            id = R.id.txt_chain;
            TextView txtChain = ViewBindings.findChildViewById(rootView, id);
            if (txtChain == null) {
                break missingId;
            }

            id = R.id.txt_fee;
            TextView txtFee = ViewBindings.findChildViewById(rootView, id);
            if (txtFee == null) {
                break missingId;
            }

            id = R.id.txt_id;
            TextView txtId = ViewBindings.findChildViewById(rootView, id);
            if (txtId == null) {
                break missingId;
            }

            id = R.id.txt_status;
            TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtStatus == null) {
                break missingId;
            }

            id = R.id.txt_time;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; a layout change that drops or
            // renames any of these ids makes bind throw instead of returning a partly filled
            // binding.
            return new LayoutWithdrawDepositItemBinding((LinearLayout) rootView, addrLayout, imvTip,
                    line, tAct, tAddr, tFee, tId, tStatus, txtAct, txtAddr, txtAmount, txtChain,
                    txtFee, txtId, txtStatus, txtTime);
        }
        // getResourceName turns the numeric id into its full resource name so the message is
        // readable; the exception type is NullPointerException even though the cause is a missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
