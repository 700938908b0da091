/*
 * Shows one currency's lending supply position and lets the user supply, redeem or toggle
 * auto-subscribe for it. The currency code arrives as the "currency" intent extra set by start.
 * onCreate reads it, then setupViews wires the top bar, icon and buttons, and bindAssetData fills
 * the figures from the cached assets held by LendingHelper. The auto-subscribe switch and
 * requestAutoInvest share that cached LendingSupplyAssets object: the server is called only when
 * the requested value differs from the cached autoInvest, and the cache changes only on success.
 * The remaining overrides wrap the superclass calls with instrumentation hooks.
 */
package com.selnenor.app.ui.asset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import app.util.NumberUtils;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.databinding.ActivitySupplyCurrencyDetailBinding;
import com.selnenor.app.manager.lending.LendingHttpApi;
import com.selnenor.app.manager.lending.item.LendingCurrencyAsset;
import com.selnenor.app.manager.lending.item.LendingSupplyAssets;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.lending.redeem.LendingRedeemActivity;
import com.selnenor.app.ui.lending.supply.LendingSupplyActivity;
import com.selnenor.app.ui.widget.CommonTopBar;

import app.account.service.LendingHelper;
import app.log.Toast2;
import app.net.callback.ResultCallback;
import app.util.currency.CurrencyUtils;
import currency.CurrencyFormatter;
import currency.CurrencyManager;
import decoration.DebouncedClickListener;
import ui.lending.dialog.LendingAutoSubscribeNoticeDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@NBSInstrumented
public class SupplyCurrencyDetailActivity extends BaseActivity {
    /**
     * View binding inflated in onCreate; every view access below except the top bar goes through
     * it, so it must be set before setupViews and bindAssetData run.
     */
    public ActivitySupplyCurrencyDetailBinding binding;
    /**
     * Taken from the intent extra; used for lookups in LendingHelper and ConfigManager, and passed
     * through CurrencyUtils.getCurrencyCode to the supply, redeem and auto-invest calls.
     */
    public String currencyCode;

    public static void start(Context context, String currencyCode){
        // With no context or a null or empty code it silently does nothing, so launches through
        // start always carry a code.
        if(context == null || TextUtils.isEmpty(currencyCode)){
            return;
        }
        Intent intent = new Intent(context, SupplyCurrencyDetailActivity.class);
        intent.putExtra("currency", currencyCode);
        // If this activity is already in the task, the activities above it are closed rather than
        // left stacked over it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        currencyCode = getIntent().getStringExtra("currency");
        binding = ActivitySupplyCurrencyDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Views are wired first and then filled once from the cache; nothing in this class rebinds
        // on resume, so the figures reflect the cache at creation time.
        setupViews();
        bindAssetData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Needs both cached assets for the code; if either is missing it returns before touching any
     * view, so the buttons, figures and switch keep their layout defaults.
     */
    private void bindAssetData(){
        LendingHelper lendingHelper = LendingHelper.INSTANCE;
        LendingSupplyAssets supplyAsset =  lendingHelper.getSupplyCurrencyAsset(currencyCode);
        LendingCurrencyAsset lendingAsset = lendingHelper.getLendingCurrencyAsset(currencyCode);
        if(supplyAsset == null || lendingAsset == null){
            return;
        }
        // Supply is enabled only when canSupply is exactly 1, and redeem only when the supplied
        // amount parses above zero, e.g. "0.5" enables it while "0" does not.
        binding.btnSupply.setEnabled(supplyAsset.canSupply == 1);
        binding.btnRedeem.setEnabled(NumberUtils.parseDoubleSafe(supplyAsset.supplyAmountRq) > 0);
        // Both assets are recalculated before their USD figures and formatted strings are read
        // below.
        supplyAsset.calculate();
        lendingAsset.calculate();
        // A single precision for this currency is applied to all three native amounts, so the
        // supplied, total and available figures show the same number of decimals.
        int precision = ConfigManager.getInstance().currencyValuePrecision(currencyCode);
        binding.tvTotalAsset.setText(NumberUtils.safeFixed(supplyAsset.supplyAmountRq, precision));

        // Converted figures carry a "≈ " prefix; this one may already be hidden by setupViews when
        // the currency is the total-asset display currency.
        binding.tvTotalAssetSpecial.setText(CurrencyFormatter.formatGlobalUnitWithSighInUsd(supplyAsset.supplyAmountUsd, "≈ "));

        binding.totalbalanceTv.setText(NumberUtils.safeFixed(lendingAsset.totalBalance, precision));
        binding.totalbalanceUnitTv.setText(CurrencyFormatter.formatGlobalUnitWithSighInUsd(lendingAsset.totalBalanceUsd, "≈ "));

        binding.availableTv.setText(NumberUtils.safeFixed(lendingAsset.balanceRq, precision));

        binding.tvRealtimeApr.setText(supplyAsset.getFormatAprStr());
        binding.tv24Reward.setText(supplyAsset.getFormat24HRewardStr());
        binding.tvProfit.setText(supplyAsset.getFormatTotalInterestStr());

        // setChecked would fire the listener set in setupViews and could open the confirmation
        // dialog, so the cached state is applied through setCheckedWithoutCallback instead.
        binding.autoSubscribeSwitch.setCheckedWithoutCallback(supplyAsset.autoInvest);
    }

    /**
     * Reads no asset data, so the title, icon and handlers are in place even when bindAssetData
     * returns early.
     */
    private void setupViews(){
        String chineseName = ConfigManager.getInstance().getSpotDisplayCurrencyName(currencyCode);
        CommonTopBar topBar = findViewById(R.id.topBar);
        topBar.setTitle(chineseName);
        // The top bar's right image opens the funds history for this currency, passing "6" and
        // null as the remaining arguments.
        topBar.getRightImageView().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                FundsHistoryActivity.start(SupplyCurrencyDetailActivity.this, currencyCode, "6", null);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        binding.tvCurrency.setText(StringUtil.format("(%s)", chineseName));
        Glide.with(this)
                .load(CurrencyUtils.getIconUrl(currencyCode))
                .into(binding.imgCurrency);
        // When this currency is the total-asset display currency, the secondary converted total is
        // hidden.
        if(currencyCode.equals(CurrencyManager.getInstance().getTotalAssetShowCurrency())){
            binding.tvTotalAssetSpecial.setVisibility(View.GONE);
        }

        // 理财
        binding.btnSupply.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Passes 0 and the code normalized by CurrencyUtils.getCurrencyCode, the same form
                // the redeem and auto-invest calls use.
                LendingSupplyActivity.Companion.start(mContext, 0, CurrencyUtils.getCurrencyCode(currencyCode));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // 赎回
        binding.btnRedeem.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                LendingRedeemActivity.Companion.start(mContext, CurrencyUtils.getCurrencyCode(currencyCode));
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        binding.autoSubscribeTv.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                DialogUtils.showBottomTips(mContext, StringUtil.getString(R.string.shareTips), StringUtil.getString(R.string.lending_auto_sub_tips));
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Switching on goes through the confirmation dialog first, while switching off calls the
        // server directly. Confirm requests true; cancel puts the switch back off without any
        // request.
        binding.autoSubscribeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    // Turning auto-subscribe on needs confirmation; cancelling resets the switch
                    LendingAutoSubscribeNoticeDialog dlg = new LendingAutoSubscribeNoticeDialog(mContext,
                            new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    requestAutoInvest(true);
                                    return Unit.INSTANCE;
                                }
                            }, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            binding.autoSubscribeSwitch.setCheckedWithoutCallback(false);
                            return Unit.INSTANCE;
                        }
                    });
                    dlg.show();
                }else {
                    requestAutoInvest(false);
                }
            }
        });
    }

    /**
     * Returns without a request, leaving the switch as it is, when the supply asset is not cached
     * or its autoInvest already equals the requested value. Otherwise a loading dialog covers the
     * call, which sends an empty string first and then the normalized code.
     */
    public final void requestAutoInvest(boolean autoInvest){
        LendingSupplyAssets supplyAsset =  LendingHelper.INSTANCE.getSupplyCurrencyAsset(currencyCode);
        if(supplyAsset == null || supplyAsset.autoInvest == autoInvest){
            return;
        }
        showLoadingDialog();
        LendingHttpApi.autoInvest("", CurrencyUtils.getCurrencyCode(currencyCode), autoInvest, new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                SupplyCurrencyDetailActivity.this.cancelLoadingDialog();
                // The cache changes only after the server accepts, so a repeated call with the
                // same value is skipped; e.g. after a successful true, another request for true
                // returns at the guard.
                supplyAsset.autoInvest = autoInvest;
            }

            @Override
            public void onError(SelnenorException error) {
                // On failure the switch is set to the opposite of the request, e.g. a failed
                // turn-on leaves it off, matching the unchanged cached autoInvest.
                binding.autoSubscribeSwitch.setCheckedWithoutCallback(!autoInvest);
                SupplyCurrencyDetailActivity.this.cancelLoadingDialog();
                Toast2.error(error.errorMsg);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch and key events are reported to instrumentation first; the return value comes
        // straight from the superclass.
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
        // Each lifecycle override only brackets the superclass call with instrumentation begin and
        // end hooks.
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
        // Unlike the other lifecycle methods, stop is reported once, before super, with no end
        // hook.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
