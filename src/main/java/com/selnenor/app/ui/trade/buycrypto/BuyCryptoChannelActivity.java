/*
 * Shows the pay and receive amounts for a buy or sell quote, lists the channels in a RecyclerView
 * and starts the trade through ChannelListViewModel. onCreate builds the view model from the
 * intent extras before inflating the views, because setupViews reads the selected channel and the
 * direction from it. The view model holds the shared state: its selected-channel LiveData drives
 * refreshContent, which recomputes the receive amount and the confirm button and then rebinds the
 * adapter. onResume asks it to refresh pricing each time the screen returns. The confirm button in
 * the list footer either shows a deposit guide or starts the trade.
 */
package com.selnenor.app.ui.trade.buycrypto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DecimalUtils;
import app.util.DensityUtils;
import app.util.currency.CurrencyUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.databinding.ActivityBuycryptoChannelBinding;
import com.selnenor.app.manager.funds.fiat.FiatWalletManager;
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoConfig;
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.kyc.KycHelper;
import com.selnenor.app.ui.main.widget.ShadowCardDrawable;
import com.selnenor.app.ui.trade.buycrypto.adapter.ChannelAdapter;
import com.selnenor.app.ui.trade.buycrypto.tabview.ChannelComparisonDialog;

import decoration.DebouncedClickListener;

import java.util.concurrent.atomic.AtomicBoolean;

import app.kyb.FiatKybHelper;

/**
 * 支付通道选择页, 或者是 cd卖币 选择卖币目标币种
 */
@NBSInstrumented
public class BuyCryptoChannelActivity extends BaseActivity {

    public ActivityBuycryptoChannelBinding binding;
    public ChannelAdapter channelAdapter;
    public ChannelListViewModel viewModel;
    public AtomicBoolean submitting = new AtomicBoolean(false);
    /**
     * Set by updateConfirmButton; it becomes true only when a FIAT_BALANCE_V2 buy channel asks for
     * more fiat than the wallet holds.
     */
    public boolean insufficientBalance;

    /**
     * This button lives in the adapter footer, not in the binding. setupViews sets it, and
     * updateConfirmButton dereferences it.
     */
    public Button confirmButton;

    /**
     * Does nothing if context or pricing is null; config may be null and is passed on as it is.
     * With CLEAR_TOP and SINGLE_TOP an existing instance can be reused, and this class reads its
     * extras only in onCreate, so onNewIntent recreates it with the new ones.
     */
    public static void start(Context context, boolean isBuy, BuyCryptoPricing pricing, BuyCryptoConfig config) {
        if (context == null || pricing == null) {
            return;
        }

        Intent intent = new Intent(context, BuyCryptoChannelActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("key_buy", isBuy);
        intent.putExtra("key_pricing", pricing);
        intent.putExtra("key_config", config);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        initViewModel();
        binding = ActivityBuycryptoChannelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
        refreshContent();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before recreate so that initViewModel in the new instance reads the
        // new extras.
        setIntent(intent);
        recreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A view model is created per instance in initViewModel, so each destroy, including the
        // one caused by recreate, releases that instance's model.
        viewModel.release();
    }

    private void initViewModel() {
        Intent intent = getIntent();
        boolean isBuy = intent.getBooleanExtra("key_buy", false);
        BuyCryptoPricing pricing = (BuyCryptoPricing) intent.getSerializableExtra("key_pricing");
        BuyCryptoConfig config = (BuyCryptoConfig) intent.getSerializableExtra("key_config");
        viewModel = new ChannelListViewModel(this, isBuy, false);
        viewModel.onInit();
        viewModel.setConfigData(config, false);
        viewModel.setPricing(pricing);
        // Any change to the selected channel state redraws the amounts and the button through
        // refreshContent.
        viewModel.getSelectChannelState().observe(this, new Observer<ChannelListViewModel.ChannelState>() {
            @Override
            public void onChanged(ChannelListViewModel.ChannelState channelState) {
                refreshContent();
            }
        });
    }

    private void setupViews() {
        binding.btnHeadBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // A buy pays fiat and receives crypto, and a sell pays crypto and receives fiat, so the
        // currency and amount fields swap sources. The receive amount is left to
        // updateConfirmButton.
        BuyCryptoPricing.Channel channel = viewModel.getSelectChannel();
        if (viewModel.isBuy()) {
            binding.tvHeadTitle.setText(R.string.buycrypto_selectPayChannel);
            binding.tvPayTitle.setText(getString(R.string.c2c_pay));
            binding.tvPayCurrency.setText(channel.fiatCurrency);
            binding.tvPayAmount.setText(channel.fiatAmount);
            binding.tvReceiveCurrency.setText(CurrencyUtils.getDisplayName(channel.digitalCurrency));
        } else {
            binding.tvHeadTitle.setText(R.string.creditsell_credit_sell_destination);
            binding.tvPayTitle.setText(getString(R.string.orderSell));
            binding.tvPayCurrency.setText(CurrencyUtils.getDisplayName(channel.digitalCurrency));
            binding.tvPayAmount.setText(channel.digitalAmount);
            binding.tvReceiveCurrency.setText(channel.fiatCurrency);
        }

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        channelAdapter = new ChannelAdapter(this, viewModel, false);
        //footer
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.adapter_oneclick_channel_list_footer, null);
        Button confirmButton = footerView.findViewById(R.id.btn_confirm_channel);
        this.confirmButton = confirmButton;

        channelAdapter.setFooterViewEnable(true);
        channelAdapter.setFooterView(footerView);
        recyclerView.setAdapter(channelAdapter);

        confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // A true result means the guide was shown, and no trade is started on this click.
                if (!showDepositGuideIfNeeded()) {
                    viewModel.startTrade(BuyCryptoChannelActivity.this);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        binding.bottomChannelComparation.setBackground(ShadowCardDrawable.createMainStyle(this, DensityUtils.dp2Px(15.0F)));
        binding.bottomChannelComparation.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                ChannelComparisonDialog.Companion.showOnOneClick(mContext, viewModel.isBuy());
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    /**
     * Returns true only for a buy by a KYB user whose selected parent channel has the credit card
     * buy type or THIRD_PARTY; in that case the deposit guide for the channel's fiat currency is
     * shown instead of trading. A sell, a non-KYB user, a missing parent channel or any other type
     * returns false.
     */
    public final boolean showDepositGuideIfNeeded() {
        if (viewModel.isBuy() && KycHelper.INSTANCE.isKYBUser()) {
            final BuyCryptoPricing.Channel parentChannel = viewModel.getSelectParentChannel();
            if (parentChannel == null) {
                return false;
            }
            boolean isAlertType = parentChannel.type.equals(BuyCryptoHelper.getCreditCardBuyType())
                    || parentChannel.type.equals("THIRD_PARTY");
            if (!isAlertType) {
                return false;
            }
            FiatKybHelper.INSTANCE.showEvneLorGuide(mContext, parentChannel.fiatCurrency);
            return true;
        } else {
            return false;
        }
    }

    public final void refreshContent() {
        // This returns early until setupViews has created the adapter, so an observer call that
        // arrives sooner leaves the screen untouched.
        if (binding == null || channelAdapter == null) {
            return;
        }
        updateConfirmButton();
        channelAdapter.refreshAdapterData();
    }

    private void updateConfirmButton() {
        BuyCryptoPricing.Channel channel = viewModel.getSelectChannel();
        // With no selection the button is only disabled, and insufficientBalance keeps its old
        // value because the method returns before resetting it.
        if (channel == null) {
            confirmButton.setEnabled(false);
            return;
        }
        insufficientBalance = false;
        boolean enable = true;
        if (viewModel.isBuy()) {
            BuyCryptoPricing.CardPrice cardPrice = viewModel.getSelectCardPrice();
            // A selected card price overrides the channel's own crypto amount.
            String digitalAmount = cardPrice != null ? cardPrice.digitalAmount : channel.digitalAmount;
            binding.tvReceiveAmount.setText(digitalAmount);

            // Only the fiat-balance channel checks funds. With a wallet balance of 50 and a
            // fiatAmount of "100", insufficientBalance becomes true and the button is disabled.
            // With 100 against "100", the balance is not less, so the button stays enabled.
            if (channel.type.equals("FIAT_BALANCE_V2")) {
                insufficientBalance = FiatWalletManager.getInstance().getFiatWalletOfCurrency(channel.fiatCurrency).balance
                        < DecimalUtils.parseDoubleSafe(channel.fiatAmount);
                enable = !insufficientBalance;
            }
        } else {
            // A sell shows the selected destination's fiat amount, falling back to the channel's
            // amount; sells never disable the button here.
            BuyCryptoPricing.DestinationPrice destinationPrice = viewModel.getSelectDestinationPrice();
            String fiatAmount = destinationPrice != null ? destinationPrice.fiatAmount : channel.fiatAmount;
            binding.tvReceiveAmount.setText(fiatAmount);
        }
        confirmButton.setEnabled(enable);
    }


    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // This runs on every resume, including the first one after onCreate, so pricing is fetched
        // again whenever the user comes back.
        viewModel.refreshSelectChannelPricing(null);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The event is passed to the instrumentation hook first, and the framework's own result is
        // returned unchanged.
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
