/*
 * Lets the user move an amount out of a flexible earn holding, capped at a maximum supplied by the
 * launcher. onCreate reads the currency and the maximum from the intent, shows the available
 * amount, and wires the amount field, the Max button and the confirm button. A text watcher clamps
 * input to the maximum and enables confirm only while the field has text. Product data is fetched
 * in the background only to enrich analytics. submitTransfer scales the typed amount to minimal
 * units and posts the transfer; on success it opens the result screen and posts a refresh event.
 */
package com.selnenor.app.ui.finance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.analytics.Analytics2;
import org.greenrobot.eventbus.EventBus;
import app.net.callback.ResultCallback;

import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.databinding.ActivityTransferOutBinding;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.manager.trade.item.FinProductData;
import com.selnenor.app.manager.trade.item.FinanceBuyResult;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.finance.model.FinanceDataManager;

import app.util.currency.CurrencyUtils;
import app.event.RefreshEvent;
import ui.FinanceCalculator;
import app.log.Toast2;
import app.util.NumberUtils;

import java.util.Arrays;

@NBSInstrumented
public class FintransferOutActivity extends BaseActivity {


    public EditText amountInput;
    /**
     * Upper limit in display units; the text watcher clamps input to it.
     */
    public double maxAmount;
    public String currency;
    public MaterialButton confirmButton;

    public boolean fromUserModel;

    /**
     * Filled asynchronously by loadProductData and still null before that or after an error; it is
     * read only for analytics.
     */
    public FinProductData productData;

    /**
     * Text form of the maximum, which the Max button writes into the field unchanged.
     */
    public String maxAmountText;
    public ActivityTransferOutBinding binding;

    /**
     * Passes the maximum as a raw amount at the currency's value scale, which onCreate divides
     * down; the caller's fromModel flag is kept.
     */
    public static void goFintransferOutActivity(Context context, String withdrawcurrency, double amount, boolean fromModel) {
        Intent intent = new Intent(context, FintransferOutActivity.class);
        intent.putExtra("withdraw_currency", withdrawcurrency);
        intent.putExtra("i_amount", amount);
        intent.putExtra("from_usr_model", fromModel);
        context.startActivity(intent);
    }

    /**
     * Passes a maximum that is already text; onCreate shows it unchanged and always treats this
     * launch as fromUserModel.
     */
    public static void goFintransferOutActivity(Context context, String withdrawcurrency, String amount) {
        Intent intent = new Intent(context, FintransferOutActivity.class);
        intent.putExtra("withdraw_currency", withdrawcurrency);
        intent.putExtra("i_amount_str", amount);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        binding = ActivityTransferOutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        currency = getIntent().getStringExtra("withdraw_currency");
        double amounts = getIntent().getDoubleExtra("i_amount", 0);
        String amountStr = getIntent().getStringExtra("i_amount_str");

        amountInput = findViewById(R.id.edit_number);
        TextView maxtv = findViewById(R.id.fin_aval);


        // A missing or empty string extra selects the scaled-double path. Example: amounts of
        // 123450000 at value scale 8 give 1.2345, formatted with eight decimals.
        if (TextUtils.isEmpty(amountStr)) {
            double v = Math.pow(10.0, ConfigManager.getInstance().currencyValueScale(currency));
            maxAmount = NumberUtils.divide(amounts, v);
            maxAmountText = NumberUtils.safeFixed(maxAmount, 8);
            maxtv.setText(maxAmountText + " " + currency);
            fromUserModel = getIntent().getBooleanExtra("from_usr_model", false);
        } else {
            // Text that cannot be parsed falls back to a maximum of 0, while the label still shows
            // the raw string.
            maxAmount = NumberUtils.safeDouble(amountStr, 0);
            maxAmountText = amountStr;
            maxtv.setText(amountStr + " " + currency);
            fromUserModel = true;
        }

        binding.tvCurrency.setText(CurrencyUtils.getDisplayName(currency));
        confirmButton = findViewById(R.id.btn_ok);
        confirmButton.setOnClickListener(this::onConfirmClick);
        binding.btnMax.setOnClickListener(this::onMaxClick);

        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Reads the field rather than s because setting the clamped text inside this
                // callback re-enters it. Example: with a maximum of 1.5, typing 2 replaces the
                // text with "1.5"; the nested call sees 1.5, which is not above the maximum, and
                // enables confirm.
                if (amountInput.getText().length() > 0) {
                    double amount = NumberUtils.safeDouble(amountInput.getText().toString(), 0);
                    if (amount > maxAmount) {
                        amountInput.setText(String.valueOf(maxAmount));
                    } else {
                        confirmButton.setEnabled(true);
                    }
                } else {
                    confirmButton.setEnabled(false);
                }
            }
        });

        // The field starts empty, so confirm stays off until the watcher sees text.
        confirmButton.setEnabled(false);
        // Started after the UI is wired; a transfer never waits for this load.
        loadProductData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void onConfirmClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        submitTransfer();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onMaxClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Setting the text fires the watcher, which then enables confirm for the non-empty value.
        amountInput.setText(maxAmountText);
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void loadProductData() {
        FinanceDataManager.INSTANCE.loadProductData(true, new ResultCallback<FinProductData>() {
            @Override
            public void onSuccess(FinProductData data) {
                productData = data;
            }

            // Errors are ignored; the analytics event then falls back to an empty product id and
            // the "null" voucher id.
            @Override
            public void onError(SelnenorException exception) {
            }
        });
    }

    /**
     * Ignores empty input, and ignores repeat taps while a request is in flight because the
     * loading dialog doubles as the busy flag.
     */
    public void submitTransfer() {

        String amountStr = amountInput.getText().toString();

        if (TextUtils.isEmpty(amountStr)) {
            return;
        }

        if (isShowingLoadingDialog()) {
            return;
        }

        showLoadingDialog();

        double amount = NumberUtils.safeDouble(amountStr, 0);
        // Converted to minimal units before sending. Example: "1.5" at value scale 8 becomes
        // 150000000.
        amount = NumberUtils.multiply(amount, Math.pow(10, CurrencyUtils.getValueScale(currency)));

        String productIdSensor = "";
        String voucherIdSensor = "null";
        Analytics2.event("amount_enter", Arrays.asList("transfer_out"));
        if (productData != null) {
            // Looks up this currency's item in the loaded product data only to fill the analytics
            // fields.
            FinProductData.FinHomeItem item = FinanceCalculator.getFinHomeItemByCurrency(productData, currency, false);
            if (item != null) {
                productIdSensor = item.productId + "";
            }
            if (item != null && item.demandVoucher != null) {
                voucherIdSensor = item.demandVoucher.voucherId;
            }
        }
        Analytics2.event("confirm", Arrays.asList("transfer_out", currency, amount, "flexible", productIdSensor, voucherIdSensor));

        TradeManager.getInstance().postFinTransfer(amount, currency, false, "", new ResultCallback<FinanceBuyResult>() {
            @Override
            public void onSuccess(FinanceBuyResult data) {
                // The result screen receives the amount text as typed, not the scaled value that
                // was sent.
                FinResultActivity.goFinResultActivityByTransferOut(FintransferOutActivity.this, currency, amountStr, fromUserModel);
                // Posts a RefreshEvent on the default bus for any subscribers before this screen
                // closes.
                EventBus.getDefault().post(new RefreshEvent());

                cancelLoadingDialog();
                finish();
            }

            @Override
            public void onError(SelnenorException exception) {
                // On failure the screen stays open with the entered amount, so the user can try
                // again.
                cancelLoadingDialog();
                Toast2.error(exception.errorMsg);
            }
        });
    }

    /**
     * These lifecycle and input overrides only wrap the superclass behavior with instrumentation
     * hooks.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}
