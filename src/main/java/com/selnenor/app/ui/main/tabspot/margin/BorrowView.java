/*
 * Lets the user borrow a currency on the spot margin account and shows how much can be borrowed.
 * setCurrency drives the cycle: it sets minAmount from the collateral config, calls refreshView,
 * clears the input and may query wallets. refreshView computes a borrow cap from all margin
 * wallets, collateral settings, the index price and the risk level, then feeds that cap to the
 * amount editor and to maxAmount. borrow() checks the typed amount against minAmount and maxAmount
 * before calling TradeManager. While registered on EventBus, the view reruns refreshView on
 * "_ui_event_spot_margin" events, at most once per 300 ms.
 */
package com.selnenor.app.ui.main.tabspot.margin;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.callback.ResultCallback;
import app.config.TradeConfig;
import app.util.currency.CurrencyUtils;
import app.event.UiEvent;
import app.funds.FundsManager;
import decoration.DebouncedClickListener;
import margin.LiquidationCalc;
import app.market2.MarketManager;
import app.url.ApiUrls;
import app.util.NumberUtils;
import app.log.LoadingDialog;
import app.log.Toast2;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.HttpClientRequest;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.ViewStyleUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.Collaterals;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.manager.funds.margintrading.TSpotMarginWallet;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.manager.trade.item.margintrade.TSpotBorrowResp;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;
import com.selnenor.app.ui.trade.transfer.TransferActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class BorrowView extends LinearLayout {

    public ImageView currencyIcon;
    public TextView selectCurrencyTv;
    public TextView balanceTv;
    public TextView accountCurrencyTv;
    public TextView zeroNoticeTv;

    public TextView maxBorrowTv;
    public TextView hourlyRateTv;
    public TextView annualRateTv;
    public TextView coinNameTv;
    public TradeEditText amountEditText;
    public MaterialButton confirmButton;
    public String currency;
    public LoadingDialog loadingDialog;

    /**
     * Millisecond time of the last accepted margin UI event; onEvent drops events that arrive
     * within 300 ms of it.
     */
    public long lastEventTime;

    /**
     * setCurrency replaces minAmount with the collateral's per-account minimum. refreshView
     * replaces maxAmount when a wallet exists; otherwise it restores the 10000 default.
     */
    public double minAmount = 0.00000001;
    public double maxAmount = 10000;

    public BorrowView(Context context) {
        super(context);
        View.inflate(context, R.layout.layout_spot_margin_borrow, this);

        // currency is still null at this point, so initViews skips its bound setup and refreshView
        // returns at once; the real refresh happens when setCurrency is called.
        initViews();
        bindListeners();
        refreshView();

        // Registration starts at construction rather than on attach. onAttachedToWindow checks
        // isRegistered so attaching does not register a second time, and every detach unregisters.
        EventBus.getDefault().register(this);
    }

    public String getCurrency() {
        return currency;
    }

    public final void initViews(){
        currencyIcon = findViewById(R.id.selectCurrencyIv);
        selectCurrencyTv = findViewById(R.id.selectCurrencyTv);
        balanceTv = findViewById(R.id.balanceTv);
        accountCurrencyTv = findViewById(R.id.accountCurrencyTv);
        zeroNoticeTv = findViewById(R.id.zeroNoticeTv);
        coinNameTv = findViewById(R.id.coinNameTv);
        maxBorrowTv = findViewById(R.id.maxBorrowTv);
        hourlyRateTv = findViewById(R.id.hourlyRateTv);
        annualRateTv = findViewById(R.id.annualRateTv);
        amountEditText = findViewById(R.id.amountEt);
        confirmButton = findViewById(R.id.confirmBtn);
        ViewStyleUtils.setMaterialButtonBg(confirmButton, getResources(), false);

        amountEditText.setFloatAvailable(true);

        // Runs only if currency was set before initViews; from the constructor, currency is null.
        if (currency != null){
            TSpotMarginWallet wallet = FundsManager.getInstance().getMarginWalletByCurrency(currency);
            if (wallet != null){
                amountEditText.setInitValue(wallet.maxAmountToBorrowRq, ConfigManager.getInstance().currencyValuePrecision(currency), 0.00000001);
            }else{
                // Float.MAX_VALUE in practice means no upper bound while the wallet is missing.
                amountEditText.setInitValue(Float.MAX_VALUE, ConfigManager.getInstance().currencyValuePrecision(currency), 0.00000001);
            }
        }
    }

    /**
     * Opens a transfer from the Spot account to SpotMargin for the selected currency. With no
     * currency it does nothing, but it still closes the click enter/exit pair.
     */
    public final void onTransferClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (currency == null){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        TransferActivity.Companion.startTransfer(getContext(), currency, AccountType.Spot, AccountType.SpotMargin);
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onMaxClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (currency == null){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Fills the editor with the wallet's maxAmountToBorrowRq, not the reduced maxAmount that
        // refreshView computes; with no wallet it writes "0".
        TSpotMarginWallet wallet = FundsManager.getInstance().getMarginWalletByCurrency(currency);
        if (wallet == null){
            amountEditText.setText("0");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        amountEditText.setTextValueWithOutEndZero(wallet.maxAmountToBorrowRq, false);
        NBSActionInstrumentation.onClickEventExit();
    }


    public final void onCheckClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Opens the "spot/margin-data" web page with an empty title.
        LinkRouter.jumpH5Page(getContext(), "", ApiUrls.getReferenceH5DomainUrl("spot/margin-data"));
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onSelectCurrencyClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The dialog hands the chosen currency to setCurrency, which resets the limits and clears
        // the input.
        new MarginCurrencyDialog(getContext(), "borrow", this::setCurrency).show();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Only the button's look follows the value: positive gives the enabled style, zero or negative
     * the disabled one. The click handler stays attached, so borrow() does the actual validation.
     */
    public final void onValueChanged(double value, int precision) {
        if (value <= 0){
            ViewStyleUtils.setMaterialButtonBg(confirmButton, getResources(), false);
        }else{
            ViewStyleUtils.setMaterialButtonBg(confirmButton, getResources(), true);
        }
    }

    public final void borrow(){

        // Example: with minAmount 0.001 from the collateral config, typing 0.0005 shows the
        // minimum error and sends nothing.
        if (amountEditText.getEditTextValue() < minAmount){
            Toast2.error("The minimum amount you can borrow is " + NumberUtils.doubleToString(minAmount) + " " + selectCurrencyTv.getText().toString());
            return;
        }

        // maxAmount holds the 99% figure from refreshView, or 10000 when no wallet is known.
        if (amountEditText.getEditTextValue() > maxAmount){
            Toast2.error("The maximum amount you can borrow is " + NumberUtils.doubleToString(maxAmount) + " " + selectCurrencyTv.getText().toString());
            return;
        }

        // Created once and reused across borrows; both callbacks dismiss it.
        if (loadingDialog == null){
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.show();
        // The amount is sent as text from NumberUtils.doubleToString. The input is cleared only on
        // success, so after a failed borrow the amount stays for a retry.
        TradeManager.getInstance().spotMarginTradeBorrow(currency, NumberUtils.doubleToString(amountEditText.getEditTextValue()), new ResultCallback<TSpotBorrowResp>() {
            @Override
            public void onSuccess(TSpotBorrowResp bean) {
                loadingDialog.dismiss();
                Toast2.success(R.string.depositSuccess);
                amountEditText.clearText();
            }

            @Override
            public void onError(SelnenorException exception) {
                loadingDialog.dismiss();
                Toast2.error(exception.errorMsg);
            }
        });
    }

    public final void bindListeners(){
        findViewById(R.id.transferIv).setOnClickListener(v -> {
            onTransferClick(v);
        });
        findViewById(R.id.maxTv).setOnClickListener(v -> {
            onMaxClick(v);
        });
        findViewById(R.id.checkTv).setOnClickListener(v -> {
            onCheckClick(v);
        });
        findViewById(R.id.selectCurrencyLayout).setOnClickListener(v -> {
            onSelectCurrencyClick(v);
        });
        amountEditText.setValueChangeCallback((value, precision) -> {
            onValueChanged(value, precision);
        });

        confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                borrow();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UiEvent event) {
        if (event.msg.equals("_ui_event_spot_margin")){

            // Example: events at 0 ms and 200 ms mean the second is dropped, while one at 350 ms
            // refreshes again. lastEventTime moves only on accepted events.
            if (System.currentTimeMillis() - lastEventTime < 300){
                return; //不能太快
            }

            lastEventTime = System.currentTimeMillis();
            refreshView();
        }
    }

    public final void refreshView(){

        // With no currency there is nothing to show; this is why the constructor's call does
        // nothing.
        if (currency == null){
            return;
        }

        Glide.with(getContext()).load(ApiUrls.getCoinImageUrl(currency)).into(currencyIcon);
        String currencyName = ConfigManager.getInstance().getSpotDisplayCurrencyName(currency);
        selectCurrencyTv.setText(currencyName);

        coinNameTv.setText(ConfigManager.getInstance().currencyName(currency));
        accountCurrencyTv.setText(currencyName);

        TSpotMarginWallet wallet = FundsManager.getInstance().getMarginWalletByCurrency(currency);
        // Without a wallet the editor gets the same Float.MAX_VALUE bound as in initViews, and the
        // rate, balance and max labels keep their previous text.
        if (wallet == null){
            amountEditText.setInitValue(3.4028234663852886E+38, ConfigManager.getInstance().currencyValuePrecision(currency), 0.00000001);
            amountEditText.setHint("0");
            maxAmount = 10000;
            return;
        }

        // Balance cap from TradeConfig's map; a currency missing from the map caps the borrow at
        // 0.
        double maxAmountByBalance = TradeConfig.borrowAccountBalanceMap.containsKey(currency) ? TradeConfig.borrowAccountBalanceMap.get(currency) : 0.0;
        double maxAmountByLimit = wallet.maxAmountToBorrowRq - wallet.debtValue;   //最大可借 - 已经借的
        double collateralValue = 0.0;
        double debt = 0.0;
        // Sums discounted collateral and debt in USD over every margin wallet whose currency has a
        // collateral config; wallets without one are skipped.
        for (TSpotMarginWallet item : FundsManager.getInstance().getSpotMarginWalletList()) {
            Collaterals collaterals = ConfigManager.getInstance().getCollateralByCurrency(item.currency);
            if (collaterals == null){
                continue;
            }
            double collateral = item.netEquityUsdValue;    //抵押品价值
            double coefficient = collaterals.coefficient;    //抵押品折扣
            // Zero or negative equity is counted at full weight, so a loss lowers collateralValue
            // by its whole amount.
            if (collateral <= 0){
                coefficient = 1;   //抵押品折扣,负数不算折扣
            }
            collateralValue += NumberUtils.multiply(collateral, coefficient);
            debt += item.debtUsdValue;   //负债
        }
        Collaterals collaterals = ConfigManager.getInstance().getCollateralByCurrency(currency);
        // Leverage defaults to 5 when the selected currency has no collateral config.
        double leverage = collaterals != null ? collaterals.leverage : 5; //最大杠杆倍数
        double netEquityUsdValue = MarketManager.getInstance().getSpot24HIndexPrice(currency);  //本币中间价格
        // Example: collateralValue 900, leverage 5, debt 100 and price 2 give (900 × 4 − 100) / 2
        // = 1750; with maxAmountToBorrowRq 2000 and debtValue 0, the limit stays 1750.
        maxAmountByLimit = Math.min( NumberUtils.divide((NumberUtils.multiply(collateralValue, leverage - 1) - debt), netEquityUsdValue), maxAmountByLimit);
        // With a balance cap of 1500, max becomes 1500.
        double max = Math.min(maxAmountByBalance, maxAmountByLimit);

        if (max <= 0){
            max = 0;
        }

        double spotMarginRiskLevel = FundsManager.getInstance().getSpotMarginRiskLevel();

        // A non-positive limit, or a risk level of 1.5 or less, forces zero even when the balance
        // cap is positive.
        if (maxAmountByLimit <= (double) 0 || spotMarginRiskLevel <= 1.5){
            max = 0;
        }

        // Keeps 1% headroom: 1500 becomes 1485, and maxAmount stores this reduced value.
        max = NumberUtils.multiply(max, 0.99);

        amountEditText.setInitValue(max, ConfigManager.getInstance().currencyValuePrecision(currency), 0.00000001);

        // The notice shows whenever the limit or risk check forced zero, not when only the balance
        // cap is zero.
        if (maxAmountByLimit <= (double) 0 || spotMarginRiskLevel <= 1.5){
            zeroNoticeTv.setVisibility(View.VISIBLE);
        }else{
            zeroNoticeTv.setVisibility(View.GONE);
        }

        //时利率, 年利率
        LiquidationCalc liquidationCalc = new LiquidationCalc(wallet);
        hourlyRateTv.setText(liquidationCalc.hourlyRateStr);
        annualRateTv.setText(liquidationCalc.annualRateStr);

        String balance = NumberUtils.doubleToString(wallet.availableValue);
        balanceTv.setText(StringUtil.format("%s %s", balance, currencyName));

        // The max label is rounded to the currency precision, and trailing zeros are then removed.
        balance = NumberUtils.safeFixed(max, ConfigManager.getInstance().currencyValuePrecision(currency));
        maxBorrowTv.setText(StringUtil.format("%s %s", NumberUtils.removeExtraZeroAtEnd(balance), currencyName));

        if(max <= 0){
            amountEditText.setHint("0");
        }else{
            // The hint shows the allowed range, for example "0.001 - 1485".
            amountEditText.setHint(NumberUtils.doubleToString(minAmount) + " - " + NumberUtils.removeExtraZeroAtEnd(balance));
        }

        maxAmount = max;
    }

    public void setCurrency(String currency) {
        this.currency = currency;

        //最小借款
        minAmount = 0.00000001;
        // minAmount was reset just above, so a currency without a collateral config does not keep
        // the previous currency's minimum.
        Collaterals collaterals = ConfigManager.getInstance().getCollateralByCurrency(this.currency);
        if (collaterals != null){
            minAmount = collaterals.minAmountToBorrowPerAccount;
        }
        // Runs after minAmount is set because the hint that refreshView builds includes minAmount.
        refreshView();

        if (amountEditText != null){
            // Clears any amount typed for the previous currency.
            amountEditText.clearText();
        }

        fetchWallets();   //更新币种借贷率
    }

    public final void fetchWallets() {
        if (currency == null){
            return;
        }

        TSpotMarginWallet marginWallet = FundsManager.getInstance().getMarginWalletByCurrency(currency);
        // Skips the query when the cached wallet already has a positive hourly rate; otherwise it
        // sends a GET to margin/query-wallets with the numeric currency code.
        if (marginWallet != null && marginWallet.hourlyInterestRateRr > 0){
            return;
        }

        Map<String, String> args = new HashMap<>();
        args.put("currencyCode", "" + CurrencyUtils.getCurrencyCode(currency));

        HttpClientRequest.get("margin/query-wallets")
                .setQueryParams(args)
                .setResponseDataType(String.class)
                .build()
                .request();
    }
}
