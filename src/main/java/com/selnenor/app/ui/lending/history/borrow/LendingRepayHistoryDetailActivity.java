/*
 * Shows a read-only detail screen for one loan repayment record passed as a serializable Intent
 * extra. start() stores the record under "key_repay_bean", and onCreate and onNewIntent read it
 * back through loadFromIntent before handing any non-null record to bindDetails. bindDetails sums
 * repayment components into a total paid and a remaining debt, fills coin names and icons, toggles
 * the vePT row and colours the status. initView must run before binding because the binder writes
 * into the view fields it caches. The other overrides add NBS instrumentation calls around or
 * before the base lifecycle and input handling.
 */
package com.selnenor.app.ui.lending.history.borrow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.log.Toast2;
import app.product.CurrencyInfo;
import app.url.ApiUrls;
import app.util.DecimalUtils;
import app.util.TimeUtils;
import app.util.currency.CurrencyUtils;
import lending.LendingAmountFormatter;
import lending.LendingUiHelper;
import lending.LendingUtils;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.app.R;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.manager.lending.item.LoanHistoryPayback;
import com.selnenor.app.ui.base.BaseActivity;

@NBSInstrumented
public class LendingRepayHistoryDetailActivity extends BaseActivity {

    /**
     * Record currently on screen; loadFromIntent replaces it each time, leaving null when the
     * intent lacks the extra.
     */
    public LoanHistoryPayback payback;

    public TextView coinBorrowedText;
    public TextView totalPaymentText;
    public TextView remainingDebtsText;
    public TextView collateralCoinText;
    public TextView collateralReturnText;
    public TextView veptDiscountText;
    public TextView lendingIdText;
    public TextView loanDateText;
    public TextView loanTypeText;
    public TextView initialLtvText;
    public TextView statusText;

    public ImageView coinDebtIcon;
    public ImageView collateralCoinIcon;

    public ImageView copyIcon;

    /**
     * Row for the vePT discount; visible only for loanType 2.
     */
    public View veptAmountLayout;


    /**
     * Called from onCreate and, after setIntent, from onNewIntent. If the extra is missing,
     * binding is skipped and earlier text stays.
     */
    private void loadFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // Same key as in start(); the extra must be a LoanHistoryPayback or the cast throws.
        payback = (LoanHistoryPayback) intent.getSerializableExtra("key_repay_bean");
        bindIfPresent();
    }

    private void bindIfPresent() {
        if (payback == null) {
            return;
        }
        bindDetails(payback);
    }

    private void onBackClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Must run after setContentView; every field bindDetails writes to is assigned here.
     */
    private void initView() {
        findViewById(R.id.backIv).setOnClickListener(this::onBackClick);
        coinBorrowedText = findViewById(R.id.tv_coin_borrowed);
        totalPaymentText = findViewById(R.id.tv_total_payment);
        remainingDebtsText = findViewById(R.id.tv_remaining_debts);
        collateralCoinText = findViewById(R.id.tv_collateral_coin);
        collateralReturnText = findViewById(R.id.tv_collateral_return);
        veptAmountLayout = findViewById(R.id.layout_vept);
        veptDiscountText = findViewById(R.id.tv_vept_discount);
        lendingIdText = findViewById(R.id.tv_lending_id);
        loanDateText = findViewById(R.id.tv_loan_date);
        loanTypeText = findViewById(R.id.tv_loan_type);
        initialLtvText = findViewById(R.id.tv_initial_ltv);
        statusText = findViewById(R.id.tv_status);

        coinDebtIcon = findViewById(R.id.iv_coin_debt);
        collateralCoinIcon = findViewById(R.id.iv_collateral_coin);
        copyIcon = findViewById(R.id.iv_copy);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance; onNewIntent rebinds
     * if that instance receives the record.
     */
    public static void start(Context context, LoanHistoryPayback payback) {
        Intent liquidateActivityIntent = new Intent(context, LendingRepayHistoryDetailActivity.class);
        liquidateActivityIntent.putExtra("key_repay_bean", payback);
        liquidateActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(liquidateActivityIntent);
    }

    /**
     * Copies the raw loanId rather than the formatted id, then shows a success toast.
     */
    public final void onCopyClick( LoanHistoryPayback payback,View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        ClipboardUtils.copyToClipBoard(this, payback.loanId);
        Toast2.success(getString(R.string.Copied));
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * A currency code without CurrencyInfo leaves that coin's name and icon unset, but the totals
     * and other fields are still written.
     */
    public final void bindDetails(LoanHistoryPayback payback) {
        if (payback == null) {
            return;
        }
        CurrencyInfo coinBorrowedCurrencyInfo = CurrencyUtils.getCurrenciesByCode(payback.loanCurrency);
        if (coinBorrowedCurrencyInfo != null) {
            coinBorrowedText.setText(coinBorrowedCurrencyInfo.displayCurrency);
            Glide.with(mContext).load(ApiUrls.getCoinImageUrl(coinBorrowedCurrencyInfo.currency)).into(coinDebtIcon);
        }
        // Total paid is repaid principal plus discounted principal plus interest, each converted
        // through safeDouble, e.g. 100 + 5 + 1.25 = 106.25 in the loan currency.
        double totalPayment = DecimalUtils.safeDouble(payback.pbPrincipalRq) + DecimalUtils.safeDouble(payback.pbDiscountedPrincipalRq) + DecimalUtils.safeDouble(payback.pbInterestRq);
        totalPaymentText.setText(LendingAmountFormatter.formatAssetUpAndRemoveZero(totalPayment,payback.loanCurrency));
        // Remaining debt is built the same way from outstanding principal, discounted principal
        // and accumulated interest.
        double remainingDebts = DecimalUtils.safeDouble(payback.principalRq) + DecimalUtils.safeDouble(payback.discountedPrincipalRq) + DecimalUtils.safeDouble(payback.cumInterestRq);
        remainingDebtsText.setText(LendingAmountFormatter.formatAssetUpAndRemoveZero(remainingDebts,payback.loanCurrency));
        CurrencyInfo collateralCurrencyInfo = CurrencyUtils.getCurrenciesByCode(payback.collateralCurrency);
        if (collateralCurrencyInfo != null) {
            collateralCoinText.setText(collateralCurrencyInfo.displayCurrency);
            Glide.with(mContext).load(ApiUrls.getCoinImageUrl(collateralCurrencyInfo.currency)).into(collateralCoinIcon);
        }
        // Nanoseconds divided by 1,000,000 give the milliseconds TimeUtils formats.
        loanDateText.setText(TimeUtils.timeStr(payback.txnTimeNs / 1000000,"yyyy-MM-dd HH:mm:ss"));
        collateralReturnText.setText(LendingAmountFormatter.formatAssetAndRemoveZero(payback.collateralReturnRq,payback.collateralCurrency));
        lendingIdText.setText(LendingUtils.INSTANCE.formatLendingId(payback.loanId));
        // Re-registered on each bind so copying uses the record from this call.
        copyIcon.setOnClickListener( view -> onCopyClick(payback,view));

        // loanType == 2 时才展示 vePT
        if(2 == payback.loanType) {
            // Both branches set visibility so a rebind cannot leave the row from an earlier record
            // showing.
            veptAmountLayout.setVisibility(View.VISIBLE);
            // Precision follows the currency code looked up for "PT"; the suffix is the literal
            // "vePT".
            veptDiscountText.setText( String.format("%s vePT", LendingAmountFormatter.formatAssetAndRemoveZero(payback.vept, CurrencyUtils.getCurrencyCode("PT"))));
        }else{
            veptAmountLayout.setVisibility(View.GONE);
        }
        loanTypeText.setText(LendingUiHelper.getPoolTypeStr(payback.loanType));
        // The percent sign is passed as an argument, avoiding a "%%" escape.
        initialLtvText.setText(String.format("%s%s", LendingAmountFormatter.formatPercentLtvRate(payback.initLtv),"%"));
        // Only a status equal to "Success", ignoring case, gets kline_up_color; any other value,
        // including null, gets kline_down_color.
        statusText.setTextColor("Success".equalsIgnoreCase(payback.status) ? mContext.getColor(R.color.kline_up_color) : mContext.getColor(R.color.kline_down_color));
        statusText.setText(payback.status);

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lending_history_repayment_details);

        // Views are looked up before the record is bound.
        initView();
        loadFromIntent();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the first intent and rebind the old
        // record.
        setIntent(intent);
        loadFromIntent();
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings windowSettings) {
        super.onWindowSettingsCreate(windowSettings);
        // Lets the layout draw under a transparent status bar.
        windowSettings.setLayoutStatusBar().setStatusBarTransparent();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Instrumentation records the event first; dispatch result is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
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
