/*
 * Shows the details of one ongoing loan order, passed in the intent as a serializable extra under
 * key_order_bean. onCreate finds the views, binds the order and registers with EventBus, and
 * onDestroy unregisters. bindOrder fills the text views with the formatted debt, collateral, LTV
 * levels, liquidation price, annual rate and creation time, and loads coin icons with Glide. The
 * repay and adjust-LTV buttons open their screens with the current order. A posted repay or
 * LTV-adjust event closes this screen.
 */
package com.selnenor.app.ui.lending.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.DecimalUtils;
import app.util.TimeUtils;
import app.util2.NumberUtilsKt;
import app.util.currency.CurrencyUtils;
import app.product.CurrencyInfo;
import app.url.ApiUrls;
import app.log.Toast2;
import app.compose.stability.LendingRepayEvent;
import com.selnenor.app.ui.lending.event.LtvAdjustEvent;
import com.selnenor.app.common.util.ClipboardUtils;
import lending.LendingAmountFormatter;
import lending.LendingUiHelper;
import lending.LendingUtils;
import decoration.DebouncedClickListener;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.app.R;
import com.selnenor.app.manager.lending.item.LoanActiveOrder;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.lending.AdjustLTVActivity;
import com.selnenor.app.ui.lending.repay.LendingRepayActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
public class LendingLoanOrderDetailsActivity extends BaseActivity {

    public TextView totalDebtText;

    public ImageView debtCoinIcon;

    public TextView collateralText;

    public ImageView collateralCoinIcon;

    public TextView lendingIdText;

    public ImageView copyIcon;

    public TextView currentLtvText;

    public TextView initialLtvText;

    public TextView marginCallText;

    public TextView liqLtvText;

    public TextView annualRateText;

    public TextView liqPriceText;

    public TextView loanDateText;

    /**
     * The order currently shown. It stays null if the intent carried no order, and the repay and
     * adjust buttons pass whatever value it holds at tap time.
     */
    public LoanActiveOrder loanOrder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lending_ongoing_order_detail);
        // Views must be found first because bindOrder, reached through loadOrderFromIntent, writes
        // into them.
        initView();
        loadOrderFromIntent();
        // Registration is balanced by unregister in onDestroy. Leaving either out would keep
        // delivering events to a destroyed screen.
        EventBus.getDefault().register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * A null intent keeps the previous loanOrder. An intent without the extra sets loanOrder to
     * null, and refreshOrder then skips binding, leaving the views as they were.
     */
    private void loadOrderFromIntent() {
        Intent intent = getIntent();

        if (intent == null) {
            return;
        }
        loanOrder = (LoanActiveOrder) intent.getSerializableExtra("key_order_bean");
        refreshOrder();
    }

    private void refreshOrder() {
        if (loanOrder == null) return;
        bindOrder(loanOrder);
    }

    private void onBackClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }


    private void initView() {
        findViewById(R.id.backIv).setOnClickListener(this::onBackClick);
        totalDebtText = findViewById(R.id.tv_total_debt);
        collateralText = findViewById(R.id.tv_collateral_amount);
        lendingIdText = findViewById(R.id.tv_lending_id);
        currentLtvText = findViewById(R.id.tv_current_ltv);
        initialLtvText = findViewById(R.id.tv_initial_ltv);
        marginCallText = findViewById(R.id.tv_margin_call);
        liqLtvText = findViewById(R.id.tv_liq_ltv);
        annualRateText = findViewById(R.id.tv_annualized_interest_rate);
        liqPriceText = findViewById(R.id.tv_liq_price);
        debtCoinIcon = findViewById(R.id.iv_coin_debt);
        collateralCoinIcon = findViewById(R.id.iv_collateral_amount);
        copyIcon = findViewById(R.id.iv_copy);
        loanDateText = findViewById(R.id.tv_loan_date);
        // Both buttons read loanOrder when tapped, not when the listener is set, so they use the
        // order bound most recently, including one delivered through onNewIntent.
        findViewById(R.id.tv_repay).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                LendingRepayActivity.Companion.start(LendingLoanOrderDetailsActivity.this, loanOrder);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        findViewById(R.id.tv_adjust_ltv).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                AdjustLTVActivity.Companion.start(LendingLoanOrderDetailsActivity.this, loanOrder);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Only CLEAR_TOP is set. In the standard launch mode, a matching instance found in the task is
     * therefore finished and recreated rather than given onNewIntent.
     */
    public static void start(Context context, LoanActiveOrder loanOrderBean) {
        Intent intent = new Intent(context, LendingLoanOrderDetailsActivity.class);
        intent.putExtra("key_order_bean", loanOrderBean);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Copies the raw loanId, not the formatted ID shown on screen, then confirms with a toast.
     */
    public final void onCopyLoanId(LoanActiveOrder loanActiveOrder, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        ClipboardUtils.copyToClipBoard(this, loanActiveOrder.loanId);
        Toast2.success(getString(R.string.Copied));
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void bindOrder(LoanActiveOrder order) {
        if (order == null) {
            return;
        }
        {
            // If the currency code is not known, the debt text and icon are left unchanged.
            CurrencyInfo debtCurrencyInfo = CurrencyUtils.getCurrenciesByCode(order.loanCurrency);
            if (debtCurrencyInfo != null) {
                // Total debt is principalRq plus principalWithDiscountRq plus cumInterestRq. For
                // example, 100 plus 0 plus 1.5 gives 101.5 before the loan currency's formatting
                // is applied.
                totalDebtText.setText(String.format("%s %s",
                        LendingAmountFormatter.formatAssetUpAndRemoveZero(NumberUtilsKt.add(
                                NumberUtilsKt.addDouble(order.principalRq, order.principalWithDiscountRq),
                                DecimalUtils.safeDouble(order.cumInterestRq)
                        ), order.loanCurrency)
                        , debtCurrencyInfo.displayCurrency));
                Glide.with(mContext)
                        .load(ApiUrls.getCoinImageUrl(debtCurrencyInfo.currency))
                        .into(debtCoinIcon);
            }
        }


        {
            // The collateral amount is formatted for its own currency, and like the debt, it is
            // skipped when the code is not known.
            CurrencyInfo collateralCurrencyInfo = CurrencyUtils.getCurrenciesByCode(order.collateralCurrency);
            if (collateralCurrencyInfo != null) {
                collateralText.setText(String.format("%s %s",
                        LendingAmountFormatter.formatAssetAndRemoveZero(order.collateralRq, order.collateralCurrency)
                        , collateralCurrencyInfo.displayCurrency));
                Glide.with(mContext)
                        .load(ApiUrls.getCoinImageUrl(collateralCurrencyInfo.currency))
                        .into(collateralCoinIcon);
            }
        }

        lendingIdText.setText(LendingUtils.INSTANCE.formatLendingId(order.loanId));
        // Each bind installs a new listener that captures this order, so a copy always uses the
        // order that was last bound.
        copyIcon.setOnClickListener(v -> onCopyLoanId(order, v));


        currentLtvText.setText(String.format("%s%%", LendingAmountFormatter.formatPercentLtvRate(order.ltvRr)));
        // The color is chosen by comparing the current LTV with the pool's initial LTV and the
        // first margin-call level.
        currentLtvText.setTextColor(getColor(LendingUiHelper.getLtvColor(order.ltvRr, order.poolInitLtvRr, order.marginCallL1LtvRr)));

        // The liquidation price is formatted for the loan currency, and trailing zeros are then
        // stripped.
        liqPriceText.setText(String.format("%s",
                DecimalUtils.removeExtraZeroAtEnd(LendingAmountFormatter.formatPrice(order.liqPrice, order.loanCurrency))));

        annualRateText.setText(String.format("%s%%", LendingAmountFormatter.formatPercentAnnualRate(order.apr)));

        initialLtvText.setText(String.format("%s%%", LendingAmountFormatter.formatPercentLtvRate(order.initLtv)));

        marginCallText.setText(String.format("%s%%", LendingAmountFormatter.formatPercentLtvRate(order.marginCallL1LtvRr)));

        liqLtvText.setText(String.format("%s%%", LendingAmountFormatter.formatPercentLtvRate(order.poolLiqLtvRr)));


        // createTime is rendered to the second using the pattern given.
        loanDateText.setText(TimeUtils.timeStr(order.createTime, "yyyy-MM-dd HH:mm:ss"));

    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings windowSettings) {
        super.onWindowSettingsCreate(windowSettings);
        windowSettings.setLayoutStatusBar().setStatusBarTransparent();
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A new intent rebinds the screen with its order.
        loadOrderFromIntent();

    }

    /**
     * Any repay event closes the screen, whichever order it concerns. With the default thread
     * mode, EventBus runs this on the thread that posted the event.
     */
    @Subscribe
    public void onRepay(LendingRepayEvent event) {
        finish();
    }

    /**
     * Likewise, any LTV adjustment closes the screen, so stale LTV figures are not left showing.
     */
    @Subscribe
    public void onLtvAdjust(LtvAdjustEvent event) {
        finish();
    }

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
