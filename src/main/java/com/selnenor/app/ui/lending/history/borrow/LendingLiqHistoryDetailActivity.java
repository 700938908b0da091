/*
 * Shows a read-only detail screen for one loan liquidation record that arrives as a serializable
 * Intent extra. start() puts the record under "key_repay_bean". onCreate and onNewIntent both read
 * it back through loadFromIntent, which passes a non-null record to bindDetails to fill labels,
 * coin icons, the LTV colour and the optional vePT row. initView has to run before any binding
 * because bindDetails writes straight into the view fields it caches. The other lifecycle and
 * input overrides call NBS instrumentation hooks around or before the base implementation and
 * change no screen state.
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

import decoration.DebouncedClickListener;
import app.log.Toast2;
import app.product.CurrencyInfo;
import app.resource.ColorUtil;
import app.url.ApiUrls;
import app.util.TimeUtils;
import app.util.currency.CurrencyUtils;
import app.util2.NumberUtilsKt;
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
import com.selnenor.app.manager.lending.item.LoanHistoryLiquidation;
import com.selnenor.app.ui.base.BaseActivity;

@NBSInstrumented
public class LendingLiqHistoryDetailActivity extends BaseActivity {

    /**
     * Record currently on screen; it is overwritten on every loadFromIntent, so after an intent
     * without the extra it becomes null.
     */
    public LoanHistoryLiquidation liquidation;

    /**
     * Filled only by bindDetails; these stay null until initView has looked them up.
     */
    public TextView collateralCoinText;
    public TextView coinBorrowedText;
    public TextView collateralReturnText;
    public TextView lendingIdText;
    public TextView liqDateText;
    public TextView liqLtvText;
    public TextView liqPriceText;
    public TextView liqCollateralAmountText;
    public TextView liqFeeText;
    public TextView remainingCollateralAmountText;
    public TextView remainingVeptAmountText;
    public TextView statusText;

    public ImageView coinBorrowedIcon;
    public ImageView collateralCoinIcon;

    public ImageView copyIcon;
    /**
     * Container row for the remaining vePT amount; bindDetails toggles its visibility per record.
     */
    public View veptAmountLayout;

    /**
     * Reads the record from whatever getIntent currently returns. If the extra is absent, binding
     * is skipped and the views keep the text of any record bound earlier.
     */
    private void loadFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // The key must match the one written in start(), and the extra must be a
        // LoanHistoryLiquidation or the cast throws.
        liquidation = (LoanHistoryLiquidation) intent.getSerializableExtra("key_repay_bean");
        bindIfPresent();
    }

    private void bindIfPresent() {
        if (liquidation == null) {
            return;
        }
        bindDetails(liquidation);
    }

    /**
     * Back arrow handler; the NBS enter/exit calls bracket finish() so the click is recorded as
     * one action.
     */
    private void onBackClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Looks up every view the binder uses; must be called after setContentView, or each
     * findViewById returns null.
     */
    private void initView() {
        findViewById(R.id.backIv).setOnClickListener(this::onBackClick);
        collateralCoinText = findViewById(R.id.tv_collateral_coin);
        coinBorrowedText = findViewById(R.id.tv_coin_borrowed);
        collateralReturnText = findViewById(R.id.tv_collateral_return);
        lendingIdText = findViewById(R.id.tv_lending_id);
        liqDateText = findViewById(R.id.tv_liq_date);
        liqLtvText = findViewById(R.id.tv_liq_ltv);
        liqPriceText = findViewById(R.id.tv_liq_price);
        liqCollateralAmountText = findViewById(R.id.tv_liq_collateral_amount);
        liqFeeText = findViewById(R.id.tv_liq_fee);
        remainingCollateralAmountText = findViewById(R.id.tv_remaining_collateral_amount);
        veptAmountLayout = findViewById(R.id.layout_vept_amount);
        remainingVeptAmountText = findViewById(R.id.tv_remaining_vept_amount);
        statusText = findViewById(R.id.tv_status);

        coinBorrowedIcon = findViewById(R.id.iv_coin_borrowed);
        collateralCoinIcon = findViewById(R.id.iv_collateral_coin);
        copyIcon = findViewById(R.id.iv_copy);

        // Tapping the info icon next to the liquidation price opens a bottom tips panel with the
        // explanatory string.
        findViewById(R.id.iv_liq_price_tips).setOnClickListener(new DebouncedClickListener() {

            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                ColorUtil.showBottomTips(LendingLiqHistoryDetailActivity.this, R.string.lending_liq_price_tips);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Entry point for other screens. FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an
     * existing instance of this screen; onNewIntent covers the case where that instance is handed
     * the new record.
     */
    public static void start(Context context, LoanHistoryLiquidation liquidation) {
        Intent liquidateActivityIntent = new Intent(context, LendingLiqHistoryDetailActivity.class);
        liquidateActivityIntent.putExtra("key_repay_bean", liquidation);
        liquidateActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(liquidateActivityIntent);
    }

    /**
     * Copies the raw loanId, not the formatted text shown in lendingIdText, then confirms with a
     * success toast.
     */
    public final void onCopyClick(LoanHistoryLiquidation liquidation,View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        ClipboardUtils.copyToClipBoard(this, liquidation.loanId);
        Toast2.success(getString(R.string.Copied));
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * When a currency code has no CurrencyInfo, that coin's name, icon and every amount line
     * suffixed with its display name are left unset, while the unsuffixed fields are still
     * written.
     */
    public final void bindDetails(LoanHistoryLiquidation liquidation) {
        if (liquidation == null) {
            return;
        }
        CurrencyInfo coinBorrowedCurrencyInfo = CurrencyUtils.getCurrenciesByCode(liquidation.loanCurrency);
        if (coinBorrowedCurrencyInfo != null) {
            coinBorrowedText.setText(coinBorrowedCurrencyInfo.displayCurrency);
            Glide.with(mContext).load(ApiUrls.getCoinImageUrl(coinBorrowedCurrencyInfo.currency)).into(coinBorrowedIcon);
        }
        CurrencyInfo collateralCurrencyInfo = CurrencyUtils.getCurrenciesByCode(liquidation.collateralCurrency);
        if (collateralCurrencyInfo != null) {
            collateralCoinText.setText(collateralCurrencyInfo.displayCurrency);
            Glide.with(mContext).load(ApiUrls.getCoinImageUrl(collateralCurrencyInfo.currency)).into(collateralCoinIcon);
        }
        // Collateral returned is shown without a currency suffix, unlike the amount lines further
        // down.
        collateralReturnText.setText(LendingAmountFormatter.formatAssetAndRemoveZero(liquidation.collateralReturnRq,liquidation.collateralCurrency));
        lendingIdText.setText(LendingUtils.INSTANCE.formatLendingId(liquidation.loanId));

        // Re-registered on each bind so the copy action always uses the record passed to this
        // call.
        copyIcon.setOnClickListener( view -> onCopyClick(liquidation,view));
        // txnTimeNs is in nanoseconds; dividing by 1,000,000 gives the milliseconds TimeUtils
        // expects, e.g. 1,700,000,000,000,000,000 ns becomes 1,700,000,000,000 ms.
        liqDateText.setText(TimeUtils.timeStr(liquidation.txnTimeNs / 1000000,"yyyy-MM-dd HH:mm:ss"));
        // The percent sign is passed as an argument instead of being escaped as "%%" in the
        // pattern.
        String liqLtvStr = String.format("%s%s", LendingAmountFormatter.formatPercentLtvRate(liquidation.liqLtvRr),"%");
        liqLtvText.setText(liqLtvStr);

        // Colour resource comes from comparing the liquidation LTV with the pool's initial LTV and
        // first margin-call LTV, then resolved through getColor.
        liqLtvText.setTextColor(mContext.getColor(LendingUiHelper.getLtvColor(liquidation.liqLtvRr,liquidation.poolInitLtvRr, liquidation.marginCallL1LtvRr)));

        if(coinBorrowedCurrencyInfo != null) {
            // Price uses formatDouble with 8 decimals and is labelled with the borrowed coin; the
            // fee below is also in the loan currency.
            liqPriceText.setText(String.format("%s %s", NumberUtilsKt.formatDouble(liquidation.liqPriceRp,8), coinBorrowedCurrencyInfo.displayCurrency));
            liqFeeText.setText(String.format("%s %s", LendingAmountFormatter.formatAssetAndRemoveZero(liquidation.liqFeeRq,liquidation.loanCurrency), coinBorrowedCurrencyInfo.displayCurrency));
        }

        if(collateralCurrencyInfo != null) {
            // Liquidated and remaining collateral are both formatted with the collateral
            // currency's rules and labelled with its display name.
            liqCollateralAmountText.setText(String.format("%s %s", LendingAmountFormatter.formatAssetAndRemoveZero(liquidation.liqCollateralRq,liquidation.collateralCurrency), collateralCurrencyInfo.displayCurrency));
            remainingCollateralAmountText.setText(String.format("%s %s", LendingAmountFormatter.formatAssetAndRemoveZero(liquidation.loanCollateralRq,liquidation.collateralCurrency), collateralCurrencyInfo.displayCurrency));
        }

        // loanType == 2 时才展示 vePT
        if(2 == liquidation.loanType) {
            // Visibility is set in both branches so rebinding a different record through
            // onNewIntent cannot leave a stale row visible.
            veptAmountLayout.setVisibility(View.VISIBLE);
            // Formatting precision comes from the currency code looked up for "PT", while the
            // label is always the literal "vePT".
            remainingVeptAmountText.setText( String.format("%s vePT", LendingAmountFormatter.formatAssetAndRemoveZero(liquidation.loanVept, CurrencyUtils.getCurrencyCode("PT"))));
        }else{
            veptAmountLayout.setVisibility(View.GONE);
        }
        // Status string is shown as received, with no colour change on this screen.
        statusText.setText(liquidation.status);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lending_history_liquidation_details);

        // initView must come before loadFromIntent, since binding writes into the cached views.
        initView();
        loadFromIntent();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the launch intent and the old record
        // would be bound again.
        setIntent(intent);
        loadFromIntent();
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings windowSettings) {
        super.onWindowSettingsCreate(windowSettings);
        // Lets the layout extend under a transparent status bar.
        windowSettings.setLayoutStatusBar().setStatusBarTransparent();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Gesture instrumentation sees the event first; the return value of normal dispatch is
        // passed through unchanged.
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
