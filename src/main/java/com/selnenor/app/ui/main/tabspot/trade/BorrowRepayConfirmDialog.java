/*
 * Shows a bottom-sheet confirmation for a margin borrow or repay of one amount in one currency,
 * and reports the user's confirm through a callback. The constructor stores the mode, currency,
 * amount and listener, and onCreateView reads them to fill the title, value and description. For a
 * borrow it also shows the hourly and annual rates from the currency's margin wallet. Confirm
 * calls the listener before dismissing; cancel and close only dismiss.
 */
package com.selnenor.app.ui.main.tabspot.trade;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.funds.margintrading.TSpotMarginWallet;

import app.funds.FundsManager;
import margin.LiquidationCalc;

@SuppressWarnings({"FieldCanBeLocal", "ConstantConditions"})
public class BorrowRepayConfirmDialog extends BaseBottomSheetDialog {
    public String currency;
    public String amount;
    public TextView titleTv;

    public TextView valueTv;
    public TextView hourlyTv;
    public TextView annualTv;
    public TextView descTv;

    public boolean isBorrow;
    public OnConfirmListener listener;

    public BorrowRepayConfirmDialog(@NonNull Context context,
                                    boolean isBorrow,
                                    String currency,
                                    String amount,
                                    OnConfirmListener listener) {
        super(context);
        this.isBorrow = isBorrow;
        this.currency = currency;
        this.amount = amount;
        this.listener = listener;
    }

    @Override
    public void onCreateView(View view) {
        titleTv = findViewById(R.id.borrowRepayTitleTv);
        valueTv = findViewById(R.id.borrowRepayValueTv);
        hourlyTv = findViewById(R.id.hourlyTv);
        annualTv = findViewById(R.id.annualTv);
        descTv = findViewById(R.id.descTv);

        // The value reads amount then currency, so amount "10" with currency "BTC" shows "10 BTC".
        // The amount string is shown as passed, with no reformatting here.
        valueTv.setText(StringUtil.format("%s %s", amount, currency));

        // Repay hides the hourly and annual rows entirely, and only the borrow branch fills those
        // rate views.
        if (!isBorrow) {
            findViewById(R.id.hourlyLayout).setVisibility(View.GONE);
            findViewById(R.id.annualLayout).setVisibility(View.GONE);
            titleTv.setText(StringUtil.getString(R.string.margin_repaying));
            descTv.setText(StringUtil.getString(R.string.margin_auto_repay_desc));
        } else {
            titleTv.setText(StringUtil.getString(R.string.margin_borrowing));
            descTv.setText(StringUtil.getString(R.string.margin_confirm_order_borrow_desc));
            TSpotMarginWallet wallet = FundsManager.getInstance().getMarginWalletByCurrency(currency);
            // If the currency has no margin wallet, the rate views are left untouched and keep
            // whatever text the layout gives them.
            if (wallet != null) {
                LiquidationCalc liquidationCalc = new LiquidationCalc(wallet);
                hourlyTv.setText(liquidationCalc.hourlyRateStr);
                annualTv.setText(liquidationCalc.annualRateStr);
            }
        }

        findViewById(R.id.cancelBtn).setOnClickListener(this::onCancelClick);
        findViewById(R.id.confirmBtn).setOnClickListener(this::onConfirmClick);
        findViewById(R.id.closeIv).setOnClickListener(this::onCloseClick);
    }

    private void onCancelClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onConfirmClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // The listener may be null, and the dialog still closes, so confirm then acts like cancel.
        // The callback always runs before dismiss.
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onCloseClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_margin_trade_order_confirm;
    }

    // Callback for the confirm button only; cancel and close give no notice.
    public interface OnConfirmListener {
        void onConfirm();
    }
}
