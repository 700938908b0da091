/*
 * Binds the activity_lending_adjust_ltv layout: an amount input with its currency views, balance,
 * debt and collateral text views, an LtvIndicatorView and a CommonTopBar under a LinearLayout
 * root. inflate builds the tree and passes the root to bind. bind resolves fifteen children in a
 * fixed order, and the first one it cannot find stops the process with an exception that names
 * that ID. The object's fields are final. Any later state changes, such as text or visibility,
 * happen on the views themselves and not on the binding.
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
import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.app.R;
import com.selnenor.app.ui.lending.widget.LtvIndicatorView;
import com.selnenor.app.ui.widget.CommonTopBar;

import androidx.viewbinding.ViewBindings;

/**
 * All sixteen references, the root included, are set exactly once in the constructor. Code that
 * holds a binding can use any field without a null check.
 */
public final class ActivityLendingAdjustLtvBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Despite the btn prefix, this field is typed as TextView. The layout's view for
     * btn_amount_all must be a TextView or a subclass of it, or bind throws ClassCastException.
     */
    @NonNull
    public final TextView btnAmountAll;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final TextInputEditText edtAmount;

    @NonNull
    public final ImageView imgCurrency;

    @NonNull
    public final LinearLayout layoutAvailableBalance;

    @NonNull
    public final LinearLayout layoutEdtAmount;

    @NonNull
    public final LinearLayout layoutItemDebt;

    @NonNull
    public final LinearLayout layoutTransfer;

    @NonNull
    public final LtvIndicatorView ltvIndicatorView;

    @NonNull
    public final CommonTopBar topbar;

    @NonNull
    public final TextView tvAmountCurrency;

    @NonNull
    public final TextView tvAvailableBalanceValue;

    @NonNull
    public final TextView tvInputWarn;

    @NonNull
    public final TextView tvTotalCollateral;

    @NonNull
    public final TextView tvTotalDebt;

    /**
     * The constructor is private and does no validation of its own. bind calls it only after every
     * lookup has returned a non-null view.
     */
    private ActivityLendingAdjustLtvBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnAmountAll, @NonNull MaterialButton btnConfirm,
            @NonNull TextInputEditText edtAmount, @NonNull ImageView imgCurrency,
            @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout layoutEdtAmount,
            @NonNull LinearLayout layoutItemDebt, @NonNull LinearLayout layoutTransfer,
            @NonNull LtvIndicatorView ltvIndicatorView, @NonNull CommonTopBar topbar,
            @NonNull TextView tvAmountCurrency, @NonNull TextView tvAvailableBalanceValue,
            @NonNull TextView tvInputWarn, @NonNull TextView tvTotalCollateral,
            @NonNull TextView tvTotalDebt) {
        this.rootView = rootView;
        this.btnAmountAll = btnAmountAll;
        this.btnConfirm = btnConfirm;
        this.edtAmount = edtAmount;
        this.imgCurrency = imgCurrency;
        this.layoutAvailableBalance = layoutAvailableBalance;
        this.layoutEdtAmount = layoutEdtAmount;
        this.layoutItemDebt = layoutItemDebt;
        this.layoutTransfer = layoutTransfer;
        this.ltvIndicatorView = ltvIndicatorView;
        this.topbar = topbar;
        this.tvAmountCurrency = tvAmountCurrency;
        this.tvAvailableBalanceValue = tvAvailableBalanceValue;
        this.tvInputWarn = tvInputWarn;
        this.tvTotalCollateral = tvTotalCollateral;
        this.tvTotalDebt = tvTotalDebt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLendingAdjustLtvBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates no LayoutParams for the root. The root's layout_
        // attributes take effect only once it is added to a container that supplies params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLendingAdjustLtvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated with attachToRoot false, so root is the layout itself and
        // can be passed to bind. Attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.activity_lending_adjust_ltv, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this line throws NullPointerException
            // before any binding work is done.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLendingAdjustLtvBinding bind(@NonNull View rootView) {
        // id records the ID currently being looked up. After any break it still holds the ID of
        // the view that was not found.
        int id;
        // Each failed null check breaks out of this block. The code after the block therefore runs
        // only on failure, while success returns from inside the block.
        missingId: {
            id = R.id.btn_amount_all;
            TextView btnAmountAll = ViewBindings.findChildViewById(rootView, id);
            if (btnAmountAll == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.edt_amount;
            TextInputEditText edtAmount = ViewBindings.findChildViewById(rootView, id);
            if (edtAmount == null) {
                break missingId;
            }

            id = R.id.img_currency;
            ImageView imgCurrency = ViewBindings.findChildViewById(rootView, id);
            if (imgCurrency == null) {
                break missingId;
            }

            id = R.id.layout_available_balance;
            LinearLayout layoutAvailableBalance = ViewBindings.findChildViewById(rootView, id);
            if (layoutAvailableBalance == null) {
                break missingId;
            }

            id = R.id.layout_edt_amount;
            LinearLayout layoutEdtAmount = ViewBindings.findChildViewById(rootView, id);
            if (layoutEdtAmount == null) {
                break missingId;
            }

            id = R.id.layout_item_debt;
            LinearLayout layoutItemDebt = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemDebt == null) {
                break missingId;
            }

            id = R.id.layout_transfer;
            LinearLayout layoutTransfer = ViewBindings.findChildViewById(rootView, id);
            if (layoutTransfer == null) {
                break missingId;
            }

            id = R.id.ltv_indicator_view;
            // LtvIndicatorView and CommonTopBar come from the app's own UI packages. The inferred
            // cast at this assignment requires the layout to declare these exact classes or
            // subclasses of them.
            LtvIndicatorView ltvIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (ltvIndicatorView == null) {
                break missingId;
            }

            id = R.id.topbar;
            CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.tv_amount_currency;
            TextView tvAmountCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountCurrency == null) {
                break missingId;
            }

            id = R.id.tv_available_balance_value;
            TextView tvAvailableBalanceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailableBalanceValue == null) {
                break missingId;
            }

            id = R.id.tv_input_warn;
            TextView tvInputWarn = ViewBindings.findChildViewById(rootView, id);
            if (tvInputWarn == null) {
                break missingId;
            }

            id = R.id.tv_total_collateral;
            TextView tvTotalCollateral = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalCollateral == null) {
                break missingId;
            }

            id = R.id.tv_total_debt;
            TextView tvTotalDebt = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalDebt == null) {
                break missingId;
            }

            // The root is cast, not searched for. It must be a LinearLayout, or this line throws
            // ClassCastException after all fifteen lookups have succeeded.
            return new ActivityLendingAdjustLtvBinding((LinearLayout) rootView, btnAmountAll,
                    btnConfirm, edtAmount, imgCurrency, layoutAvailableBalance, layoutEdtAmount,
                    layoutItemDebt, layoutTransfer, ltvIndicatorView, topbar, tvAmountCurrency,
                    tvAvailableBalanceValue, tvInputWarn, tvTotalCollateral, tvTotalDebt);
        }
        // For example, if every view were present except tv_total_debt, id would hold
        // R.id.tv_total_debt and the message would name it as package:id/tv_total_debt. Views
        // checked later are never examined.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
