/*
 * Binds the dialog_trade_account_balance_menu layout, exposing its three LinearLayout children
 * btnConvert, btnDeposit and btnTransfer as typed fields under a LinearLayout root. It is created
 * through inflate, which delegates to bind, or through bind alone, and bind requires all three IDs
 * to be present.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class DialogTradeAccountBalanceMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout btnConvert;
    @NonNull
    public final LinearLayout btnDeposit;
    @NonNull
    public final LinearLayout btnTransfer;
    @NonNull
    private final LinearLayout rootView;

    private DialogTradeAccountBalanceMenuBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout btnConvert,
            @NonNull LinearLayout btnDeposit,
            @NonNull LinearLayout btnTransfer) {
        this.rootView = rootView;
        this.btnConvert = btnConvert;
        this.btnDeposit = btnDeposit;
        this.btnTransfer = btnTransfer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogTradeAccountBalanceMenuBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogTradeAccountBalanceMenuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.dialog_trade_account_balance_menu, viewGroup, false);
        // A null viewGroup with attachToParent true fails here with a NullPointerException.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogTradeAccountBalanceMenuBinding bind(@NonNull View view) {
        // The IDs are checked in the order convert, deposit, transfer, and i is reassigned before
        // each lookup. If both deposit and transfer are missing, the exception names only
        // btn_deposit, the first one that failed.
        int i = R.id.btn_convert;
        LinearLayout btnConvert = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (btnConvert != null) {
            i = R.id.btn_deposit;
            LinearLayout btnDeposit = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (btnDeposit != null) {
                i = R.id.btn_transfer;
                LinearLayout btnTransfer = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (btnTransfer != null) {
                    // The cast requires the layout root to be a LinearLayout; only the three
                    // children are checked for existence.
                    return new DialogTradeAccountBalanceMenuBinding((LinearLayout) view, btnConvert, btnDeposit, btnTransfer);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
