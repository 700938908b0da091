/*
 * Provides the repay panel for spot margin trading. The user picks a currency in a
 * MarginCurrencyDialog opened in repay mode and types an amount, and the confirm button sends a
 * pay-back request through TradeManager. setCurrency stores the code and its precision, then calls
 * updateWalletInfo, which reads the margin wallet from FundsManager to fill the icon, names,
 * balance, borrowed, interest and debt texts, and the input's limits. While registered with
 * EventBus, spot margin UI events trigger the same refresh, throttled. Until a currency is chosen,
 * the transfer and max buttons return early and updateWalletInfo changes nothing.
 */
package com.selnenor.app.ui.main.tabspot.margin;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DecimalUtils;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.ViewStyleUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.manager.funds.margintrading.TSpotMarginWallet;
import com.selnenor.app.manager.trade.item.margintrade.TSpotPayBackResp;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;
import com.selnenor.app.ui.trade.transfer.TransferActivity;
import app.log.LoadingDialog;
import app.log.Toast2;
import app.net.callback.ResultCallback;
import decoration.DebouncedClickListener;
import app.url.ApiUrls;
import app.event.UiEvent;
import app.funds.FundsManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class RepayView extends LinearLayout {

    public ImageView currencyIcon;
    public TextView selectCurrencyText;
    public TextView coinNameText;
    public TextView accountCurrencyText;
    public TextView borrowText;
    public TextView interestText;
    public TextView debtText;
    public MaterialButton confirmButton;
    public TextView balanceText;
    public TradeEditText amountInput;
    /**
     * Selected currency code; stays null until setCurrency is called.
     */
    public String currency;
    /**
     * Value precision of the selected currency; set together with it in setCurrency and used for
     * the input limit and hint.
     */
    public int precision;

    /**
     * Time of the last handled spot margin event, read by the throttle in onEvent.
     */
    public long lastEventTime;

    /**
     * Created on the first submit and reused on later ones.
     */
    public LoadingDialog loadingDialog;

    public RepayView(Context context) {
        super(context);
        inflate(context, R.layout.layout_spot_margin_repay, this);

        // Order matters: views are looked up before listeners are attached to them, and the wallet
        // refresh writes into those views.
        initViews();
        bindListeners();
        updateWalletInfo();

        // Registered here and again on each attach. onDetachedFromWindow removes it, so a detached
        // view stops getting events.
        EventBus.getDefault().register(this);
    }

    public final void initViews() {
        currencyIcon = findViewById(R.id.selectCurrencyIv);
        selectCurrencyText = findViewById(R.id.selectCurrencyTv);
        coinNameText = findViewById(R.id.coinNameTv);
        balanceText = findViewById(R.id.balanceTv);
        accountCurrencyText = findViewById(R.id.accountCurrencyTv);
        debtText = findViewById(R.id.debtTv);

        borrowText = findViewById(R.id.borrowTv);
        interestText = findViewById(R.id.interestTv);

        amountInput = findViewById(R.id.amountEt);
        confirmButton = findViewById(R.id.confirmBtn);
        // The confirm button starts in its false style; onAmountChanged switches it once the
        // amount is above zero.
        ViewStyleUtils.setMaterialButtonBg(confirmButton, getResources(), false);

        if (currency != null) {
            amountInput.setInitValue(Float.MAX_VALUE, ConfigManager.getInstance().currencyValuePrecision(currency), 1E-8);
            amountInput.setFloatAvailable(true);
        }
    }

    public final void bindListeners() {
        findViewById(R.id.transferIv).setOnClickListener(this::onTransferClick);
        findViewById(R.id.maxTv).setOnClickListener(this::onMaxClick);
        findViewById(R.id.selectCurrencyLayout).setOnClickListener(this::onSelectCurrencyClick);
        amountInput.setValueChangeCallback((leverage, separator) -> onAmountChanged(leverage, separator));
        confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                submitRepay();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public String getCurrency() {
        return currency;
    }

    public final void onTransferClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Without a currency there is nothing to transfer; the exit hook still runs before
        // returning so enter and exit stay paired.
        if (currency == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Opens a transfer of the selected currency from the spot account into the spot margin
        // account.
        TransferActivity.Companion.startTransfer(getContext(), currency, AccountType.Spot, AccountType.SpotMargin);
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onMaxClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (currency == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        TSpotMarginWallet wallet = FundsManager.getInstance().getMarginWalletByCurrency(currency);
        if (wallet != null) {
            // Fills the smaller of debt and available balance, so the amount exceeds neither: a
            // debt of 10 with 4 available gives 4.
            double balance = Math.min(wallet.debtValue, wallet.availableValue);
            amountInput.setTextValueWithOutEndZero(balance, false);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onSelectCurrencyClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // The dialog passes the chosen code straight into setCurrency.
        MarginCurrencyDialog currencyDialog = new MarginCurrencyDialog(getContext(), MarginCurrencyDialog.REPAY, this::setCurrency);
        currencyDialog.show();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onAmountChanged(double amount, int separator) {
        // Zero or negative amounts keep the confirm button in its false style.
        if (amount <= 0) {
            ViewStyleUtils.setMaterialButtonBg(confirmButton, getResources(), false);
        } else {
            ViewStyleUtils.setMaterialButtonBg(confirmButton, getResources(), true);
        }
    }

    public final void submitRepay() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.show();
        // Sends the input's value as a string for the current currency. The loading dialog is
        // dismissed on both success and error, and only success clears the input.
        TradeManager.getInstance().spotMarginTradePayBack(currency, DecimalUtils.doubleToString(amountInput.getEditTextValue()), false, new ResultCallback<TSpotPayBackResp>() {
            @Override
            public void onSuccess(TSpotPayBackResp data) {
                loadingDialog.dismiss();
                Toast2.success(R.string.depositSuccess);
                amountInput.clearText();
            }

            @Override
            public void onError(SelnenorException exception) {
                loadingDialog.dismiss();
                Toast2.error(exception.errorMsg);
            }
        });
    }

    public final void updateWalletInfo() {
        if (currency != null) {
            Glide.with(getContext()).load(ApiUrls.getCoinImageUrl(currency)).into(currencyIcon);
            String currencyName = ConfigManager.getInstance().getSpotDisplayCurrencyName(currency);
            selectCurrencyText.setText(currencyName);
            coinNameText.setText(ConfigManager.getInstance().currencyName(currency));
            accountCurrencyText.setText(currencyName);

            TSpotMarginWallet wallet = FundsManager.getInstance().getMarginWalletByCurrency(currency);
            if (wallet != null) {
                // The input's upper limit is the full debt, but the hint shows the smaller of debt
                // and available, fixed to precision with trailing zeros removed. For example, with
                // debt 10, available 4.5 and precision 2, safeFixed gives 4.50 and the hint reads
                // 0 - 4.5.
                double maxAmount = wallet.debtValue;
                amountInput.setInitValue(maxAmount, precision, 1E-8);
                if (maxAmount > 0) {
                    amountInput.setHint("0 - " + DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(Math.min(wallet.debtValue, wallet.availableValue), precision)));
                } else {
                    amountInput.setHint("0");
                }
                amountInput.setFloatAvailable(true);

                // Each amount is shown through doubleToString, not fixed to precision, followed by
                // the display name.
                balanceText.setText(StringUtil.format("%s %s", DecimalUtils.doubleToString(wallet.availableValue), currencyName));
                borrowText.setText(StringUtil.format("%s %s", DecimalUtils.doubleToString(wallet.borrowedRq), currencyName));
                interestText.setText(StringUtil.format("%s %s", DecimalUtils.doubleToString(wallet.cumInterestRq), currencyName));
                debtText.setText(StringUtil.format("%s %s", DecimalUtils.doubleToString(wallet.debtValue), currencyName));
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers only if not already registered, so a reattach never registers twice. The
        // refresh picks up wallet changes missed while detached.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            updateWalletInfo();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UiEvent event) {
        // Only the spot margin UI event triggers a refresh; any other message is ignored.
        if (event.msg.equals("_ui_event_spot_margin")) {
            // Refresh at most once every 300 ms
            if (System.currentTimeMillis() - lastEventTime < 300) {
                return;
            }
            // The timestamp moves only when a refresh runs, so an event 200 ms after the last
            // refresh is dropped and one 350 ms after it goes through.
            lastEventTime = System.currentTimeMillis();
            updateWalletInfo();
        }
    }

    public void setCurrency(String currency) {
        this.currency = currency;
        // Precision must be stored before updateWalletInfo, which uses it for the input limit and
        // hint.
        this.precision = ConfigManager.getInstance().currencyValuePrecision(currency);
        updateWalletInfo();
        // Any typed amount belonged to the previous currency, so it is cleared.
        if (amountInput != null)
            amountInput.clearText();
    }
}
