/*
 * Shows one currency's lending-account figures on a single screen. onCreate reads the "currency"
 * extra. initViews then fills the header, icon and transfer/history actions and caches the text
 * views, and bindData fills those views once from the asset that LendingHelper returns. The
 * figures are bound only during creation, so a later resume does not reload them. The lifecycle,
 * touch and key overrides only wrap the superclass calls with instrumentation hooks.
 */
package com.selnenor.app.ui.asset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.lending.item.LendingCurrencyAsset;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.trade.transfer.TransferActivity;
import com.selnenor.app.ui.widget.CommonTopBar;
import currency.CurrencyManager;
import decoration.DebouncedClickListener;
import app.util.currency.CurrencyUtils;
import app.account.service.LendingHelper;
import app.util.NumberUtils;

@NBSInstrumented
public class LendingCurrencyDetailActivity extends BaseActivity{

    /**
     * Currency code taken from the "currency" intent extra; initViews calls equals on it, so it
     * must be non-null before initViews runs, which start() guarantees by refusing empty values.
     */
    public String currency;
    public TextView collateralTv;
    public TextView availableTv;
    public TextView borrowedTv;
    public TextView interestTv;
    public TextView netTv;
    public TextView debtTv;
    public TextView totalAssetTv;
    /**
     * Approximate value in the user's total-asset display currency; hidden when the currency
     * already is that display currency, though bindData still sets its text.
     */
    public TextView totalAssetSpecialTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instrumentation begin/end calls bracket the whole creation, including layout
        // inflation and data binding.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // Read before initViews and bindData, because both key every lookup on it.
        currency = getIntent().getStringExtra("currency");
        setContentView(R.layout.activity_lending_currency_detail);
        // initViews must run before bindData, which writes into the text-view fields assigned
        // there.
        initViews();
        bindData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initViews() {
        // The same display name serves as the bar title and, wrapped as "(name)", as the subtitle.
        String displayName = ConfigManager.getInstance().getSpotDisplayCurrencyName(currency);
        String currencyDetail = StringUtil.format("(%s)", displayName);
        CommonTopBar topBar = findViewById(R.id.topBar);
        topBar.setTitle(displayName);
        topBar.getRightImageView().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Opens the funds history for this currency with the fixed type argument "6" and a
                // null last argument; the click goes through DebouncedClickListener.doClick.
                FundsHistoryActivity.start(LendingCurrencyDetailActivity.this,currency,"6",null);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        TextView currencyTv = findViewById(R.id.tv_currency);
        currencyTv.setText(currencyDetail);

        ImageView currencyIcon = findViewById(R.id.img_currency);
        // Glide loads the icon from the currency's URL into the image view without blocking
        // creation.
        Glide.with(this).load(CurrencyUtils.getIconUrl(currency)).into(currencyIcon);
        totalAssetTv = findViewById(R.id.tv_total_asset);
        totalAssetSpecialTv = findViewById(R.id.tv_total_asset_special);
        collateralTv = findViewById(R.id.collateralTv);
        availableTv = findViewById(R.id.availableTv);
        borrowedTv = findViewById(R.id.borrowedTv);
        interestTv = findViewById(R.id.interestTv);
        netTv = findViewById(R.id.netTv);
        debtTv =  findViewById(R.id.debtTv);

        // no converted value when the currency already is the total-asset display currency
        if(currency.equals(CurrencyManager.getInstance().getTotalAssetShowCurrency())){
            totalAssetSpecialTv.setVisibility(View.GONE);
        }

        Button transferBtn = findViewById(R.id.transferBtn);
        // Bound via method reference, so the instrumentation enter/exit in onTransferClick also
        // wraps this click.
        transferBtn.setOnClickListener(this::onTransferClick);
    }

    /**
     * Does nothing when context is null or currency is empty; CLEAR_TOP makes an instance already
     * in the task come forward with the activities above it closed.
     */
    public static void start(Context context, String currency) {
        if (context != null && !TextUtils.isEmpty(currency)) {
            Intent intent = new Intent(context, LendingCurrencyDetailActivity.class);
            intent.putExtra("currency", currency);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    public final void onTransferClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // mContext comes from BaseActivity; the lending transfer screen is opened for this
        // currency only.
        TransferActivity.Companion.startLendingTransfer(mContext,currency);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Returns early when no lending asset exists for the currency, so the views keep their layout
     * defaults; otherwise calculate() is invoked on the asset before any of its fields are read.
     */
    public final void bindData() {
        LendingCurrencyAsset lendingCurrencyAsset = LendingHelper.INSTANCE.getLendingCurrencyAsset(currency);
        if(null ==  lendingCurrencyAsset){
            return;
        }

        lendingCurrencyAsset.calculate();

        // Precision applies to every currency-denominated amount below; the net figure is a USD
        // value and is fixed at 2 decimals instead.
        int precision = ConfigManager.getInstance().currencyValuePrecision(currency);

        // Each amount is rounded by safeFixed to the currency precision and then passed through
        // formatNumberComma3 for grouped display.
        String totalAssetVal = StringUtil.formatNumberComma3(NumberUtils.safeFixed(lendingCurrencyAsset.lendingAssetValue,precision));
        // The USD value is converted to the user's special display currency, formatted, and then
        // combined with that currency's symbol and an empty suffix.
        String totalAssetValUsd = ClipboardUtils.formatDoubleComma3(CurrencyManager.getInstance().getSpecialCurrencyValueByUsdvalue(lendingCurrencyAsset.lendingAssetUsd));
        String totalAssetSpecial =  CurrencyManager.getInstance().combineSpecialCurrencySymbol(totalAssetValUsd,"");
        String collateralAmount  = StringUtil.formatNumberComma3(NumberUtils.safeFixed(lendingCurrencyAsset.collateralAmountRq,precision));
        String balanceAmount = StringUtil.formatNumberComma3(NumberUtils.safeFixed(lendingCurrencyAsset.balanceRq,precision));

        String loanAmount= StringUtil.formatNumberComma3(NumberUtils.safeFixed(lendingCurrencyAsset.loanAmountRq,precision));
        String debtAmount = StringUtil.formatNumberComma3(NumberUtils.safeFixed(lendingCurrencyAsset.debtValue,precision));
        String interestAmount = StringUtil.formatNumberComma3(NumberUtils.safeFixed(lendingCurrencyAsset.interestAmountRq,precision));
        // net value in USD, never below zero
        String netAmount = StringUtil.formatNumberComma3(NumberUtils.safeFixed(Math.max(0, lendingCurrencyAsset.lendingAssetUsd - lendingCurrencyAsset.debtUsd),2));

        // Example for the net value: lendingAssetUsd 100 and debtUsd 120 give Math.max(0, -20) =
        // 0, so netTv shows zero rather than a negative number.
        totalAssetTv.setText(totalAssetVal);
        totalAssetSpecialTv.setText("\u2248 "+totalAssetSpecial);
        collateralTv.setText(collateralAmount);
        availableTv.setText(balanceAmount);
        interestTv.setText(interestAmount);
        borrowedTv.setText(loanAmount);
        debtTv.setText(debtAmount);
        netTv.setText(netAmount);

    }

    /**
     * The remaining overrides only add instrumentation around the superclass behaviour; results
     * are passed through unchanged.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, keyEvent);
    }
}
