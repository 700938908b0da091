/*
 * Confirms an early redemption that carries a boost voucher, warning about the voucher's term and
 * rate and its minimum amount, both converted from scaled integers. Close, cancel and confirm each
 * dismiss the dialog and log an analytics event tagged with the button. Only confirm also runs the
 * caller's listener, and it does so first.
 */
package com.selnenor.app.ui.finance.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.DecimalUtils;

import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.app.R;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.trade.item.FinanceAccountData;

import app.analytics.Analytics2;

import java.util.Arrays;

public class EarlyRedemptionDialog extends BaseDialog {

    public Context context;
    public String currency;
    public FinanceAccountData.FinItem.DemandVoucher voucher;
    public View.OnClickListener confirmListener;

    public EarlyRedemptionDialog(@NonNull Context context, String currency, FinanceAccountData.FinItem.DemandVoucher voucher, View.OnClickListener confirmListener) {
        super(context);
        this.context = context;
        this.currency = currency;
        this.voucher = voucher;
        this.confirmListener = confirmListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_flex_early_redeem;
    }

    @Override
    public void onCreateView(View view) {
        TextView rateWarning = view.findViewById(R.id.tv_rate_warning);
        TextView valueWarning = view.findViewById(R.id.tv_value_warning);
        int currencyValueScale = ConfigManager.getInstance().currencyValueScale(currency);
        int currencyValuePrecision = ConfigManager.getInstance().currencyValuePrecision(currency);
        // ratioEr over 10^(scale-2) yields a two-decimal percentage. Example: 5000000 at scale 8
        // gives 5.00, shown as "5.00%".
        String rate = DecimalUtils.safeFixed(voucher.ratioEr / Math.pow(10, currencyValueScale - 2), 2);
        rateWarning.setText(String.format(getContext().getResources().getString(R.string.investment_EarRedBoostFlexB), voucher.countDays + "", rate + "%"));

        // Unlike the rate, the minimum is rounded to currencyValuePrecision, and the currency
        // string is then appended directly with no space.
        String minAmount = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(voucher.minAmount / Math.pow(10, currencyValueScale), currencyValuePrecision));
        valueWarning.setText(String.format(getContext().getResources().getString(R.string.investment_EarRedBoostFlexC), minAmount + currency));
        view.findViewById(R.id.ic_close).setOnClickListener(this::onCloseClicked);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this::onConfirmClicked);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this::onCancelClicked);
    }


    private void onCloseClicked(View view) {
        dismiss();
        Analytics2.event("early_redemption_click", Arrays.asList("early-redemption", "close"));
    }

    /**
     * The listener receives the button view and runs before dismiss, so it executes while the
     * dialog is still showing. With a null listener the button only closes the dialog.
     */
    private void onConfirmClicked(View view) {
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
        dismiss();
        Analytics2.event("early_redemption_click", Arrays.asList("early-redemption", "confirm"));
    }

    private void onCancelClicked(View view) {
        dismiss();
        Analytics2.event("early_redemption_click", Arrays.asList("early-redemption", "cancel"));
    }
}
