/*
 * Lets a user take a P2P advertisement, buying or selling its digital currency for fiat, and turns
 * the entered amount into an order. onCreate reads the advertisement from the intent, builds the
 * pay method list from it and wires the views. onResume recomputes the limits and the confirm
 * button, then reloads frozen assets, which recomputes them again. The fiat amount and digital
 * quantity fields fill each other through the advertised price, guarded by two one-shot suppress
 * flags. Confirm runs account checks, records an analytics event and looks for an unfinished order
 * before submitOrder posts the new one.
 */
package com.selnenor.app.ui.c2c.p2p;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CollectionUtils;
import app.util.JsonUtil;
import app.util.DecimalUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.C2CConfigEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.manager.c2c.C2CManager;
import com.selnenor.app.manager.c2c.item.AdvertiseDetail;
import com.selnenor.app.manager.c2c.item.OrderInfo;
import com.selnenor.app.manager.c2c.item.OrderInfoList;
import com.selnenor.app.manager.c2c.item.PayMethod;
import com.selnenor.app.manager.c2c.item.UserPayMethodData;
import com.selnenor.app.manager.funds.wallet.item.TWOWalletModel;
import com.selnenor.app.manager.setting.item.KycSummaryInfo;
import com.selnenor.app.manager.trade.DepositAndOtherTrade;
import com.selnenor.app.manager.trade.WithdrawHttpApi;
import com.selnenor.app.manager.trade.withdraw.WithdrawFrozenAssets;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.manager.user.UserStateInfo;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.c2c.C2CSettingsManager;
import com.selnenor.app.ui.c2c.OrderBuyCreateActivity;
import com.selnenor.app.ui.c2c.OrderSellCreateActivity;
import com.selnenor.app.ui.c2c.widget.KycAlertDialog;
import com.selnenor.app.ui.c2c.widget.PlatformNoticeDialog;
import com.selnenor.app.ui.c2c.widget.SetupGoogleAuthDialog;
import com.selnenor.app.ui.c2c.widget.UnCompleteOrderDialog;
import com.selnenor.app.ui.trade.buycrypto.SubAccountWarnDialog;
import com.selnenor.app.ui.trade.transfer.TransferActivity;
import com.selnenor.app.ui.trade.withdraw.WithdrawBalanceCalculator;
import com.selnenor.app.ui.widget.CommonTopBar;
import com.selnenor.app.ui.widget.input.DecimalInputWatcher;

import app.util.currency.CurrencyUtils;
import app.util.currency.FiatCurrencyUtils;
import app.c2c.C2CUtils;
import app.c2c.C2CPayMethodHelper;
import app.url.ApiUrls;
import app.net.callback.ResultCallback;
import app.net.callback.CommonResponseCallback;
import app.log.Toast2;
import app.funds.FundsManager;
import app.analytics.Analytics2;
import decoration.DebouncedClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class P2PBuySellActivity extends BaseActivity {

    /**
     * Scaled fiat amount from the last updateConfirmState run; submitOrder sends it as typed,
     * without rechecking.
     */
    public long fiatAmountEv;
    /**
     * Scaled digital quantity from the last updateConfirmState run, sent by submitOrder next to
     * fiatAmountEv.
     */
    public long digitalAmountEv;
    public EditText amountEdit;
    public EditText quantityEdit;
    /**
     * Only updateLimits sets this, and only on the sell side, so it stays false for buy orders.
     */
    public boolean insufficientBalance;
    public TextView amountWarnView;
    public TextView quantityWarnView;
    public TextView availableValueView;
    public TextView payNameView;
    public View payCursorView;
    public TextView payDescView;
    public Button confirmButton;
    /**
     * Scaled fiat bounds taken from the advertisement; on the sell side maxAmount may be lowered
     * to what the available balance can cover.
     */
    public long minAmount;
    public long maxAmount;
    /**
     * Scaled digital bounds; on the sell side maxQuantity may be lowered to the available balance.
     */
    public long minQuantity;
    public long maxQuantity;
    /**
     * Starts empty so the first updateLimits in onResume can run; loadFrozenAssets replaces it
     * with the server copy.
     */
    public WithdrawFrozenAssets frozenAssets = new WithdrawFrozenAssets();
    /**
     * One entry per payment method name in the advertisement, filled by loadIntentData and
     * enriched later by loadPayMethodDetails.
     */
    public List<PayMethod> payMethods = new ArrayList<>();
    public int sourcePage;
    public AdvertiseDetail advertiseDetail;
    /**
     * Null until the user picks a method in one of the dialogs; the confirm button stays disabled
     * while it is null.
     */
    public PayMethod selectedPayMethod;
    // Keep the amount and quantity watchers from re-triggering each other
    public boolean suppressAmountWatcher;
    /**
     * Set by the amount watcher just before it writes the quantity field, so the quantity watcher
     * skips that one echo and clears the flag.
     */
    public boolean suppressQuantityWatcher;

    /**
     * Must run before initViews, which reads advertiseDetail without a null check. Each entry of
     * the advertisement's paymentMethodGroup becomes one PayMethod, named by the key and carrying
     * only the first id of its list.
     */
    private void loadIntentData() {
        advertiseDetail = (AdvertiseDetail) getIntent().getSerializableExtra("key_advertise_detail");
        sourcePage = getIntent().getIntExtra("key_source_page", 0);

        if (advertiseDetail != null && advertiseDetail.paymentMethodGroup.size() > 0) {
            for (Map.Entry<String, List<Integer>> entry : advertiseDetail.paymentMethodGroup.entrySet()) {
                PayMethod mPayMethod = new PayMethod();
                mPayMethod.payName = entry.getKey();
                mPayMethod.id = entry.getValue().get(0);
                payMethods.add(mPayMethod);
            }
        }

        // Called after the loop because it returns at once when payMethods is empty.
        loadPayMethodDetails();

        // Only buy orders can be under the P2P withdraw limit note, so the request is skipped for
        // sell orders.
        if (advertiseDetail != null && advertiseDetail.isBuyOnTaker()) {
            loadWithdrawLimitNote();
        }
    }

    /**
     * Builds every view from advertiseDetail and captures the side, display precision and raw
     * price as finals for the watchers and click listeners below.
     */
    private void initViews() {
        final AdvertiseDetail advertiseDetail = this.advertiseDetail;
        final boolean isBuyOnTaker = advertiseDetail.isBuyOnTaker();
        final int digitalAssetDisplayPrecision = CurrencyUtils.getAssetDisplayPrecision(
                advertiseDetail.digitalCurrency);
        // The price is held as a scaled fiat value, so it is turned into a raw double once and
        // both watchers convert with it.
        final double advertisePrice = FiatCurrencyUtils.scaleValueToRawValue(this.advertiseDetail.price);

        CommonTopBar mTopBar = findViewById(R.id.topbar);
        mTopBar.setTitle(getString(advertiseDetail.isBuyOnTaker()
                ? R.string.orderBuy : R.string.orderSell) + " " + advertiseDetail.digitalCurrency);

        //用户信息
        TextView nameFirstLetterView = findViewById(R.id.tv_name_first);
        TextView nameFullView = findViewById(R.id.tv_name_full);
        String userName = advertiseDetail.makerFeature.makerNickName;
        // The "--" fallback also ensures the substring call below always has a first character to
        // take.
        if (StringUtil.isEmpty(userName)) {
            userName = "--";
        }

        nameFirstLetterView.setText(userName.substring(0, 1).toUpperCase());
        nameFirstLetterView.getBackground().setTint(C2CUtils.getHeadPortraitColor(advertiseDetail.lastUserIdNum));
        nameFullView.setText(userName);

        ImageView onlineStatusView = findViewById(R.id.ivOnlineStatus);
        onlineStatusView.setVisibility(View.VISIBLE);
        onlineStatusView.setImageResource(advertiseDetail.makerFeature.userOnlineStatus
                ? R.drawable.ic_p2p_ad_online_status : R.drawable.ic_p2p_ad_offline_status);

        TextView traderSummaryView = findViewById(R.id.tv_trader_summary);
        int mTrades = advertiseDetail.makerFeature.succeedOrderCount;
        traderSummaryView.setText(getString(R.string.c2c_mptotaltrades) + " " + mTrades + " | "
                + advertiseDetail.makerFeature.getSucceedOrderRate30Str());

        //价格，限额，支付时间限制
        TextView priceView = findViewById(R.id.tv_price);
        priceView.setText(C2CUtils.getFiatUnit(advertiseDetail.fiatCurrency) + " "
                + StringUtil.formatNumberComma3(FiatCurrencyUtils.scaleValueToRawStr(advertiseDetail.price)));
        TextView limitView = findViewById(R.id.tv_amount_limit);
        limitView.setText(advertiseDetail.getTradeFiatLimitAmountStr());
        TextView timeLimitView = findViewById(R.id.tv_time_limit);
        timeLimitView.setText(advertiseDetail.tradeTimeLimit + " Min");

        //input amount
        TextView fiatTextView = findViewById(R.id.input_amount_fiat);
        fiatTextView.setText(advertiseDetail.fiatCurrency);

        amountEdit = findViewById(R.id.input_amount_edt);
        amountWarnView = findViewById(R.id.tv_amount_warn);

        // Writing maxAmount into the amount field fires the amount watcher, so the quantity field
        // is filled from it as well.
        findViewById(R.id.input_amount_max).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                String maxAmountStr = FiatCurrencyUtils.scaleValueToRawStr(maxAmount);
                amountEdit.setText(DecimalUtils.removeExtraZeroAtEnd(maxAmountStr));
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Converts fiat to digital: quantity = amount / price, rounded to the asset's display
        // precision. With amount 100 and price 25 the quantity field becomes 4.
        DecimalInputWatcher amountWatcher = new DecimalInputWatcher(amountEdit) {
            @Override
            public void afterTextChanged(Editable editable) {
                if (suppressAmountWatcher) {
                    suppressAmountWatcher = false;
                    return;
                }

                // Raised before setText so the quantity watcher's echo returns early instead of
                // writing the amount back and looping.
                suppressQuantityWatcher = true;
                double amount = DecimalUtils.parseDoubleSafe(editable.toString());
                // A zero or empty amount clears the quantity field rather than writing 0.
                if (amount != 0) {
                    double quantity = DecimalUtils.divide(amount, advertisePrice);
                    String quantityStr = DecimalUtils.safeFixed(quantity, digitalAssetDisplayPrecision);
                    quantityEdit.setText(DecimalUtils.removeExtraZeroAtEnd(quantityStr));
                } else {
                    quantityEdit.setText("");
                }
                // Runs on every edit, so the confirm state and the stored scaled amounts track the
                // typed input.
                updateConfirmState();
            }
        };
        // Fiat input allows two decimals, the same precision the quantity watcher rounds the
        // amount to.
        amountWatcher.setInputTypeDecimal(2);
        amountEdit.addTextChangedListener(amountWatcher);

        //input quantity
        TextView coinTextView = findViewById(R.id.input_quantity_digital);
        coinTextView.setText(advertiseDetail.digitalCurrency);
        quantityEdit = findViewById(R.id.input_quantity_edt);
        // Converts digital to fiat: amount = quantity * price, fixed to two decimals. With
        // quantity 0.5 and price 30000 the amount field becomes 15000.
        DecimalInputWatcher quantityWatcher = new DecimalInputWatcher(quantityEdit) {
            @Override
            public void afterTextChanged(Editable editable) {
                log().d("afterTextChanged, s=%s, mFlagQuantitySet=%s",
                        editable.toString(), suppressQuantityWatcher);
                if (suppressQuantityWatcher) {
                    suppressQuantityWatcher = false;
                    return;
                }

                // Mirrors the amount watcher: the amount watcher's echo from this setText is
                // swallowed once.
                suppressAmountWatcher = true;
                double inputQuantity = DecimalUtils.parseDoubleSafe(editable.toString());
                log().d("inputQuantity=%s", inputQuantity);
                if (inputQuantity != 0) {
                    double amount = inputQuantity * advertisePrice;
                    String amountStr = DecimalUtils.safeFixed(amount, 2);
                    amountEdit.setText(DecimalUtils.removeExtraZeroAtEnd(amountStr));
                } else {
                    amountEdit.setText("");
                }
                updateConfirmState();
            }
        };
        // Quantity input is capped at the display precision the amount watcher rounds to, so both
        // directions agree on decimals.
        quantityWatcher.setInputTypeDecimal(digitalAssetDisplayPrecision);
        quantityEdit.addTextChangedListener(quantityWatcher);

        quantityWarnView = findViewById(R.id.tv_quantity_warn);

        View balanceInfoLayout = findViewById(R.id.layout_balance_info);
        availableValueView = balanceInfoLayout.findViewById(R.id.tv_available_value);
        // The balance panel only matters when selling, where the user's own coins are spent.
        if (isBuyOnTaker) {
            balanceInfoLayout.setVisibility(View.GONE);
        } else {
            balanceInfoLayout.setVisibility(View.VISIBLE);

            final View transferLayout = balanceInfoLayout.findViewById(R.id.layout_transfer);
            // The transfer link appears only for currencies that support contract settlement and
            // opens a Contract to Spot transfer; onResume refreshes the balance on return.
            boolean isSupportTransfer = CurrencyUtils.isSupportContractSettle(advertiseDetail.digitalCurrency);
            transferLayout.setVisibility(isSupportTransfer ? View.VISIBLE : View.GONE);
            transferLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    TransferActivity.Companion.startTransfer(P2PBuySellActivity.this,
                            advertiseDetail.digitalCurrency, AccountType.Contract, AccountType.Spot);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            findViewById(R.id.layout_available).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    String infoStr = getString(R.string.wdlimit_available_des_tips1) + "\n"
                            + getString(R.string.wdlimit_available_des_tips2);
                    DialogUtils.showBottomTips(P2PBuySellActivity.this, infoStr);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        //pay method
        payNameView = findViewById(R.id.tv_pay_name);
        payCursorView = findViewById(R.id.img_pay_cursor);
        payDescView = findViewById(R.id.tv_pay_desc);
        payNameView.setText(getString(R.string.c2c_selectpaym));
        payCursorView.setVisibility(View.GONE);

        // Buy orders choose from the advertisement's methods. Sell orders fetch the user's saved
        // methods so a receiving account can be picked.
        findViewById(R.id.layout_payment_method).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (advertiseDetail.isBuyOnTaker()) {
                    showPayMethodDialog();
                } else {
                    showAllPayMethods();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        confirmButton = findViewById(R.id.btn_bottom);
        if (isBuyOnTaker) {
            confirmButton.setText(StringUtil.getString(R.string.c2c_buywith0fees, advertiseDetail.digitalCurrency));
        } else {
            confirmButton.setText(StringUtil.getString(R.string.c2c_sellwith0fees, advertiseDetail.digitalCurrency));
        }
        // The debounced listener keeps a double tap from starting two prerequisite checks and two
        // orders.
        confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                checkOrderPrerequisites(isBuyOnTaker, advertiseDetail);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        TextView termsTitle = findViewById(R.id.tv_terms);
        TextView termsView = findViewById(R.id.tv_terms_desc);
        // The terms block is shown only when the advertisement carries a note.
        if (!StringUtil.isEmpty(advertiseDetail.note)) {
            termsTitle.setVisibility(View.VISIBLE);
            termsView.setVisibility(View.VISIBLE);
            termsTitle.setText(getString(R.string.c2c_terms) + ": ");
            termsView.setText(advertiseDetail.note);
        } else {
            termsTitle.setVisibility(View.GONE);
            termsView.setVisibility(View.GONE);
        }
    }

    /**
     * Recomputes the four limits from the advertisement and, when selling, caps them by the
     * wallet's available balance after frozen assets. It then rewrites the input hints and range
     * warnings. Called from onResume and after frozen assets load.
     */
    public final void updateLimits() {
        AdvertiseDetail advertiseDetail = this.advertiseDetail;
        minAmount = advertiseDetail.calcMinAmountEv();
        maxAmount = advertiseDetail.calcMaxAmountEv();
        minQuantity = advertiseDetail.calcMinQuantityEv();
        maxQuantity = advertiseDetail.calcMaxQuantityEv();

        if (!advertiseDetail.isBuyOnTaker()) {
            String currency = advertiseDetail.digitalCurrency;
            TWOWalletModel coin = FundsManager.getInstance().getWalletItem(currency);
            if (coin != null) {
                double availableValue = WithdrawBalanceCalculator
                        .calculateAvailableValue(currency, coin, frozenAssets);
                long availableEv = CurrencyUtils.rawValueToScaleValue(currency, availableValue);
                // The cap applies only when the balance lies strictly between the bounds. Example:
                // min 1, max 10, available 4 makes maxQuantity 4 and maxAmount 4 times the scaled
                // price, so the fiat bound is in scaled units too.
                if (availableEv < maxQuantity && availableEv > minQuantity) {
                    maxQuantity = availableEv;
                    //检查maxAmount
                    double maxValue = CurrencyUtils.scaleValueToRawValue(advertiseDetail.digitalCurrency, availableEv);
                    maxAmount = (long) DecimalUtils.multiply(maxValue, advertiseDetail.price);
                }
                // A balance below the minimum quantity marks the order as not placeable, whatever
                // amount is entered.
                insufficientBalance = availableEv < minQuantity;
                availableValueView.setText(StringUtil.formatNumberComma3(DecimalUtils.removeExtraZeroAtEnd(
                        CurrencyUtils.rawValueToAssetDisplayStr(currency, availableValue))));
            } else {
                // A missing wallet entry is treated as a zero balance.
                availableValueView.setText("0");
                insufficientBalance = true;
            }
        }
        //update input hint and warn
        String minAmountStr = StringUtil.formatNumberComma3(DecimalUtils.removeExtraZeroAtEnd(
                FiatCurrencyUtils.scaleValueToRawStr(minAmount)));
        String maxAmountStr = StringUtil.formatNumberComma3(DecimalUtils.removeExtraZeroAtEnd(
                FiatCurrencyUtils.scaleValueToRawStr(maxAmount)));
        amountEdit.setHint(" " + minAmountStr + " - " + maxAmountStr);
        amountWarnView.setText(getString(R.string.c2c_enterLimit, minAmountStr, maxAmountStr));

        String minQuantityStr = StringUtil.formatNumberComma3(DecimalUtils.removeExtraZeroAtEnd(
                CurrencyUtils.scaleValueToRawStr(advertiseDetail.digitalCurrency, minQuantity)));
        String maxQuantityStr = StringUtil.formatNumberComma3(DecimalUtils.removeExtraZeroAtEnd(
                CurrencyUtils.scaleValueToRawStr(advertiseDetail.digitalCurrency, maxQuantity)));
        quantityEdit.setHint(" " + minQuantityStr + " - " + maxQuantityStr);
        quantityWarnView.setText(getString(R.string.c2c_enterLimit, minQuantityStr, maxQuantityStr));
    }

    /**
     * Runs the gates in order and stops at the first that fails, showing its dialog. The gates are
     * no sub-account, completed advanced KYC, Google authenticator for sell orders, and a fiat
     * currency allowed for the KYC country. When all pass, it checks for unfinished orders and
     * then submits.
     */
    public final void checkOrderPrerequisites(boolean isBuyOnTaker, AdvertiseDetail advertiseDetail) {
        UserStateInfo userInfo = UserManager.getInstance().getUserInfo();
        // A non-zero parentId marks a sub-account, and sub-accounts are refused before any other
        // check.
        if (userInfo.parentId != 0) {
            new SubAccountWarnDialog(this, 6).show();
            return;
        }

        KycSummaryInfo kycInfo = userInfo.kycSummaryInfo;
        KycSummaryInfo.AdvanceKycInfo kycData = kycInfo.advanceKycInfoBo;
        if (!kycData.isKycComplete()) {
            new KycAlertDialog(this).show();
            return;
        }

        //谷歌认证
        if (!isBuyOnTaker && userInfo.totp != 1) {
            new SetupGoogleAuthDialog(this).show();
            return;
        }

        //平台国家地区设置
        C2CSettingsManager settingsManager = C2CSettingsManager.getInstance();
        C2CConfigEntity configEntity = settingsManager.getConfigEntity();
        String fiatCurrency = settingsManager.getFiatCurrency();
        // The country check is skipped when the KYC country is empty or the config has no country
        // mapping. Otherwise the selected fiat must be listed for that country.
        if (!TextUtils.isEmpty(kycData.country) && configEntity != null
                && !CollectionUtils.isEmpty(configEntity.countryFiatCurrencies)) {
            List<String> currencies = configEntity.countryFiatCurrencies.get(kycData.country);
            if (CollectionUtils.isEmpty(currencies) || !currencies.contains(fiatCurrency)) {
                new PlatformNoticeDialog(this).show();
                return;
            }
        }

        // The loading dialog stays open through submitOrder and is closed on an error, on an
        // unfinished order or when the order request ends.
        showLoadingDialog();
        trackBuySellEvent(this.advertiseDetail);

        C2CManager.getInstance().getUnCompleteOrder(new ResultCallback<OrderInfoList>() {
            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
            }

            @Override
            public void onSuccess(OrderInfoList bean) {
                // Any unfinished order blocks a new one; only the first row is shown to the user.
                if (bean.rows != null && bean.rows.size() > 0) {
                    OrderInfo order = bean.rows.get(0);
                    cancelLoadingDialog();
                    new UnCompleteOrderDialog(P2PBuySellActivity.this, order).show();
                } else {
                    // The loading dialog is still open here; submitOrder shows another and cancels
                    // it when the request ends.
                    submitOrder();
                }
            }
        });
    }

    /**
     * Parses both fields into scaled values, shows the range warnings, and stores the values for
     * submitOrder. The button is enabled only when the amount is in range, the balance is
     * sufficient and a pay method is chosen. Only the fiat amount is range-checked; the quantity
     * just follows it.
     */
    public final void updateConfirmState() {
        String amountStr = amountEdit.getText().toString();
        double enteredAmount = DecimalUtils.parseDoubleSafe(amountStr);
        long amountEv = FiatCurrencyUtils.rawValueToScaleValue(enteredAmount);

        boolean rangeAmountSuccess = amountEv >= minAmount && amountEv <= maxAmount;
        // Both warnings show only for a non-empty amount out of range, so an empty field shows
        // none.
        amountWarnView.setVisibility(!rangeAmountSuccess && !TextUtils.isEmpty(amountStr) ? View.VISIBLE : View.GONE);
        quantityWarnView.setVisibility(!rangeAmountSuccess && !TextUtils.isEmpty(amountStr) ? View.VISIBLE : View.GONE);

        if (rangeAmountSuccess && insufficientBalance) {
            // Replaces the range text set by updateLimits on the quantity warning; the next
            // updateLimits restores it.
            quantityWarnView.setText(getString(R.string.c2c_insufBalance));
            quantityWarnView.setVisibility(View.VISIBLE);
        }

        String quantityStr = quantityEdit.getText().toString();
        double enteredQuantity = DecimalUtils.parseDoubleSafe(quantityStr);
        long quantityEv = CurrencyUtils.rawValueToScaleValue(advertiseDetail.digitalCurrency, enteredQuantity);

        confirmButton.setEnabled(rangeAmountSuccess);
        fiatAmountEv = amountEv;
        digitalAmountEv = quantityEv;

        // This block decides the final enabled state and style, overriding the range-only
        // setEnabled above. Buy and sell use the up and down colours.
        if (rangeAmountSuccess && !insufficientBalance && selectedPayMethod != null) {
            confirmButton.setEnabled(true);
            confirmButton.setBackgroundColor(getResources().getColor(advertiseDetail.isBuyOnTaker()
                    ? R.color.upColor : R.color.downColor));
            confirmButton.setTextColor(Color.WHITE);
        } else {
            confirmButton.setEnabled(false);
            confirmButton.setBackgroundColor(getResources().getColor(R.color.dividingLine));
            confirmButton.setTextColor(getResources().getColor(R.color.text_h4));
        }
    }

    /**
     * Builds the buy/sell click event with pay and receive swapped by side: a buyer pays fiat and
     * receives coin, a seller the reverse. A sourcePage of 3 is reported as maker_advertiser and
     * any other value as p2p_trading.
     */
    public final void trackBuySellEvent(AdvertiseDetail advertiseDetail) {
        Map<String, Object> paramMap = new HashMap<>();
        boolean isBuyOnTaker = advertiseDetail.isBuyOnTaker();
        paramMap.put("pay_coin", isBuyOnTaker ? advertiseDetail.fiatCurrency : advertiseDetail.digitalCurrency);
        paramMap.put("receive_coin", isBuyOnTaker ? advertiseDetail.digitalCurrency : advertiseDetail.fiatCurrency);
        paramMap.put("pay_amount", (isBuyOnTaker ? amountEdit : quantityEdit).getText());
        paramMap.put("receive_amount", (isBuyOnTaker ? quantityEdit : amountEdit).getText());
        paramMap.put("price", "" + advertiseDetail.price);
        // Reached only through the confirm button, which is enabled only once a pay method is
        // selected.
        paramMap.put("payment_method", selectedPayMethod.payName);
        paramMap.put("p2p_trade_type", isBuyOnTaker ? "buy" : "sell");
        paramMap.put("ui_position", sourcePage == 3 ?
                "maker_advertiser" : "p2p_trading");
        Analytics2.eventByMap("p2p_click_buy_sell", paramMap);
    }

    /**
     * Entry point for other screens; the advertisement travels as a Serializable extra read back
     * by loadIntentData. FLAG_ACTIVITY_CLEAR_TOP removes screens above an existing instance of
     * this activity in the task.
     */
    public static void start(Context context, AdvertiseDetail advertiseDetail, int sourcePage) {
        Intent intent = new Intent(context, P2PBuySellActivity.class);
        intent.putExtra("key_advertise_detail", advertiseDetail);
        intent.putExtra("key_source_page", sourcePage);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c2c_p2p_buy_sell);

        // loadIntentData has to come first because initViews reads advertiseDetail and the pay
        // method list it fills.
        loadIntentData();
        initViews();
        Analytics2.view("p2p_order_page");
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Limits are computed first with the current frozenAssets so the screen shows something at
     * once. loadFrozenAssets then refreshes them, which also covers a return from the transfer
     * screen.
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        updateLimits();
        updateConfirmState();
        loadFrozenAssets();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings windowSettings) {
        super.onWindowSettingsCreate(windowSettings);
        windowSettings.setLayoutStatusBar();
    }

    /**
     * Posts the order with the scaled amounts stored by the last updateConfirmState and the
     * advertisement's scaled price. On success it opens the buy or sell order screen matching the
     * side and finishes this one.
     */
    public final void submitOrder() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("advertiseId", advertiseDetail.adId);
        params.put("fiatAmountEv", String.valueOf(fiatAmountEv));
        params.put("digitalAmountEv", String.valueOf(digitalAmountEv));
        params.put("currentPriceEp", advertiseDetail.price);
        params.put("paymentMethodId", selectedPayMethod.id);

        showLoadingDialog();

        HttpUtils.postJson(ApiUrls.getRealUrl("acme-uni-trade/order"), params,
                new CommonResponseCallback<OrderInfo>() {
                    @Override
                    public OrderInfo parseResponse(String json) {
                        return JsonUtil.fromJson(json, OrderInfo.class);
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        cancelLoadingDialog();
                        Toast2.error(e.errorMsg);
                    }

                    @Override
                    public void onSuccess(OrderInfo order, int respCode) {
                        cancelLoadingDialog();
                        if (advertiseDetail.isBuyOnTaker()) {
                            OrderBuyCreateActivity.start(P2PBuySellActivity.this, order);
                        } else {
                            OrderSellCreateActivity.start(P2PBuySellActivity.this, order);
                        }
                        finish();
                    }
                });
    }

    /**
     * On success the new frozen assets replace the old ones, and limits and button state are
     * recomputed. Errors are ignored, so the previous frozenAssets stay in use.
     */
    public final void loadFrozenAssets() {
        WithdrawHttpApi.INSTANCE.getFrozenAssets(new ResultCallback<WithdrawFrozenAssets>() {

            @Override
            public void onSuccess(WithdrawFrozenAssets bean) {
                frozenAssets = bean;
                updateLimits();
                updateConfirmState();
            }

            @Override
            public void onError(SelnenorException e) {
            }
        });
    }

    /**
     * When the server reports a withdraw limit, shows the notes title and a message built from
     * three strings. The keyword's first occurrence in that message is drawn bold in the primary
     * text colour. Errors leave both views hidden.
     */
    public final void loadWithdrawLimitNote() {
        DepositAndOtherTrade.getInstance().requestP2PWithdrawLimit(new ResultCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean isWithdrawLimited) {
                if (isWithdrawLimited) {
                    TextView noteView = findViewById(R.id.tv_p2p_withdraw_limit_notes);
                    noteView.setVisibility(View.VISIBLE);
                    noteView.setText(getString(R.string.DepositNotes) + ":");

                    TextView limitNoteView = findViewById(R.id.tv_p2p_withdraw_limit);
                    limitNoteView.setVisibility(View.VISIBLE);
                    String limitWithdraw = getString(R.string.c2c_withdraw_limit_24h);
                    String limitNote = getString(R.string.c2c_withdraw_limit_24h_des, limitWithdraw)
                            + " " + getString(R.string.c2c_withdraw_limit_24h_des2) + " "
                            + getString(R.string.c2c_withdraw_limit_24h_des3);
                    SpannableString spannableString = new SpannableString(limitNote);
                    int keyWordPos = limitNote.indexOf(limitWithdraw);
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_h1)),
                            keyWordPos, keyWordPos + limitWithdraw.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), keyWordPos, keyWordPos + limitWithdraw.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    limitNoteView.setText(spannableString);
                }
            }

            @Override
            public void onError(SelnenorException e) {
            }
        });
    }

    /**
     * Asks for the stored details of every pay method id in the advertisement. Only details
     * flagged showDetail are attached, matched by id. The reply is asynchronous and errors are
     * ignored, so a dialog opened earlier may show methods without details.
     */
    public final void loadPayMethodDetails() {
        if (CollectionUtils.isEmpty(payMethods)) {
            return;
        }

        List<Long> idList = new ArrayList<>();
        for (PayMethod item : payMethods) {
            idList.add(item.id);
        }
        C2CManager.getInstance().getUserPayMethodList(idList, new ResultCallback<List<UserPayMethodData>>() {
            @Override
            public void onSuccess(List<UserPayMethodData> list) {
                for (UserPayMethodData userPayData : list) {
                    if (userPayData.remarkItem.showDetail) {
                        for (PayMethod payMethod : payMethods) {
                            if (payMethod.id == userPayData.id) {
                                payMethod.payData = userPayData;
                                payMethod.primaryItemValue = userPayData.getPrimaryItemValue();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(SelnenorException e) {

            }
        });
    }

    /**
     * Ignores null, keeping the previous choice. Otherwise it stores the method, tints the cursor
     * by its name and shows the best description: attached payData first, then the saved
     * primaryItemValue.
     */
    public final void showPayMethod(PayMethod payMethod) {
        if (payMethod == null) {
            return;
        }
        selectedPayMethod = payMethod;
        payNameView.setText(payMethod.payName);

        payCursorView.setVisibility(View.VISIBLE);
        payCursorView.setBackgroundColor(C2CPayMethodHelper.getPayRemarkColor(payMethod.payName));
        if (payMethod.payData != null) {
            payDescView.setVisibility(View.VISIBLE);
            payDescView.setText(payMethod.payData.getPrimaryItemValue());
        } else if (!TextUtils.isEmpty(payMethod.primaryItemValue)) {
            payDescView.setVisibility(View.VISIBLE);
            payDescView.setText(payMethod.primaryItemValue);
        } else {
            payDescView.setVisibility(View.GONE);
        }
        updateConfirmState();
    }

    /**
     * Buy side: offers the advertisement's methods and shows the chosen one through showPayMethod.
     */
    public final void showPayMethodDialog() {
        PayMethodDialog.show(this, selectedPayMethod, payMethods, new PayMethodDialog.OnPayMethodSelectListener() {
            @Override
            public void onSelectPayMethod(PayMethod item) {
                showPayMethod(item);
            }
        });
    }

    /**
     * Sell side: fetches all saved pay methods and maps each advertised method name to the saved
     * entries that match it. An advertised method that already has payData maps to that entry
     * alone. The list is sorted before PayMethodSelectDialog opens.
     */
    public final void showAllPayMethods() {
        showLoadingDialog();
        C2CManager.getInstance().getUserPayMethodList(new ResultCallback<List<UserPayMethodData>>() {
            @Override
            public void onSuccess(List<UserPayMethodData> list) {
                cancelLoadingDialog();

                //排序
                List<PayMethod> sortList = new ArrayList<>(payMethods);
                final Map<String, List<UserPayMethodData>> map = new HashMap<>();
                for (PayMethod payMethod : sortList) {
                    String payName = payMethod.payName;
                    if (payMethod.payData != null) {
                        List<UserPayMethodData> payDataList = new ArrayList<>();
                        payDataList.add(payMethod.payData);
                        map.put(payName, payDataList);
                        continue;
                    }
                    for (UserPayMethodData item : list) {
                        if (payName.equals(item.name)) {
                            List<UserPayMethodData> payDataList = map.get(payName);
                            if (payDataList == null) {
                                payDataList = new ArrayList<>();
                                map.put(payName, payDataList);
                            }
                            payDataList.add(item);
                        }
                    }
                }

                // Sorts by matching saved entries, most first: counts 3, 0 and 1 give 3, 1, 0.
                // When both counts are exactly 1, methods whose remark shows detail move after
                // those that don't. Other ties compare as equal.
                Collections.sort(sortList, new Comparator<PayMethod>() {
                    @Override
                    public int compare(PayMethod item1, PayMethod item2) {
                        int count1 = map.get(item1.payName) != null ? map.get(item1.payName).size() : 0;
                        int count2 = map.get(item2.payName) != null ? map.get(item2.payName).size() : 0;

                        if (count1 == count2 && count1 == 1) {
                            boolean isItem1Detail = C2CPayMethodHelper.isPayRemarkShowDetail(item1.payName);
                            boolean isItem2Detail = C2CPayMethodHelper.isPayRemarkShowDetail(item2.payName);
                            if (isItem1Detail == isItem2Detail) {
                                return 0;
                            } else if (isItem1Detail) {
                                return 1;
                            } else {
                                return -1;
                            }
                        }
                        return count2 - count1;
                    }
                });

                PayMethodSelectDialog.show(P2PBuySellActivity.this,
                        P2PBuySellActivity.this.advertiseDetail.fiatCurrency, selectedPayMethod,
                        sortList, map, new PayMethodSelectDialog.OnPayMethodSelectListener() {
                            @Override
                            public void onSelectPayMethod(PayMethod item) {
                                showPayMethod(item);
                            }
                        });
            }

            @Override
            public void onError(SelnenorException e) {
                // The loading dialog is closed and the error shown; the current selection is kept.
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
            }
        });

    }

    /**
     * Passes each touch to the instrumentation agent before normal dispatch; the key and lifecycle
     * overrides below bracket their super calls the same way.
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
