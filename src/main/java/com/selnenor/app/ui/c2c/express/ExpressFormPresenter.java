/*
 * Runs the sell form of the express page. resetViews has to run first: it reads the currencies,
 * precision and refPrice from the express view, finds the widgets, puts fresh watchers on the
 * quantity and amount fields and ends with updateAvailable. Typing in either field converts the
 * value into the other at refPrice, and the two flags stop the echo. Each edit and each balance
 * refresh ends in validate, which sets the warnings and the confirm button. showAdvertiseDialog
 * sends the typed quantity to C2CManager and shows either the matching ads or a no-ad dialog.
 */
package com.selnenor.app.ui.c2c.express;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.log.Toast2;
import app.net.callback.ResultCallback;
import app.util.DecimalUtils;
import app.util.currency.CurrencyUtils;
import app.util.currency.FiatCurrencyUtils;
import app.funds.FundsManager;

import com.selnenor.app.R;
import com.selnenor.app.common.bean.C2CConfigEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.manager.c2c.C2CManager;
import com.selnenor.app.manager.c2c.item.MatchAdvertise;
import com.selnenor.app.manager.funds.wallet.item.TWOWalletModel;
import com.selnenor.app.manager.trade.WithdrawHttpApi;
import com.selnenor.app.manager.trade.withdraw.WithdrawFrozenAssets;
import com.selnenor.app.ui.c2c.C2CSettingsManager;
import com.selnenor.app.ui.c2c.SelectPayPriceDialog;
import com.selnenor.app.ui.trade.transfer.TransferActivity;
import com.selnenor.app.ui.trade.withdraw.WithdrawBalanceCalculator;
import com.selnenor.app.ui.widget.input.DecimalInputWatcher;

import java.util.List;

/**
 * Sell form of the express page: a digital quantity and the fiat it brings at refPrice, linked both
 * ways as in BuySection. The quantity may not exceed the available balance (less withdraw-frozen
 * assets), and the fiat amount must lie within the fiat's limits.
 */
public class ExpressFormPresenter extends ExpressSection {

    public TextView refPriceView;
    public String digitalCurrency;
    public String fiatCurrency;
    /**
     * Fiat per coin, as read in resetViews; 0 means no price is known.
     */
    public double refPrice;
    /**
     * Number of decimals allowed in the quantity field, also used when converting a fiat amount
     * back into a quantity.
     */
    public int digitalPrecision;

    public EditText amountEdt;
    public DecimalInputWatcher amountWatcher;
    public TextView fiatWarnView;
    public EditText quantityEdt;
    public DecimalInputWatcher quantityWatcher;
    public TextView quantityWarnView;
    public TextView availableView;
    /**
     * Set just before one watcher writes into the other field, so that field's watcher skips the
     * change instead of writing back.
     */
    public boolean flagAmountSet;
    public boolean flagQuantitySet;
    /**
     * Result of calculateAvailableValue. validate compares the typed quantity directly with it,
     * and it is shown through rawValueToAssetDisplayStr.
     */
    public double available;
    /**
     * Null until the first updateAvailable call; after that it holds either an empty instance or
     * the last fetched result.
     */
    public WithdrawFrozenAssets frozenAssets;

    public ExpressFormPresenter(ExpressView2 expressView, C2CSettingsManager model, View rootView) {
        super(expressView, model, rootView);
    }

    /**
     * Reads the available balance of the coin again; with requestFrozen the withdraw-frozen assets
     * are fetched first and the balance is read again when they arrive.
     */
    public void refreshBalance(boolean requestFrozen) {
        // The balance is shown at once with the frozen assets already held, before any network
        // reply arrives.
        updateAvailable();
        if (requestFrozen) {
            WithdrawHttpApi.INSTANCE.getFrozenAssets(new ResultCallback<WithdrawFrozenAssets>() {
                @Override
                public void onSuccess(WithdrawFrozenAssets result) {
                    frozenAssets = result;
                    updateAvailable();
                }

                // On error the balance shown earlier stays as it is.
                @Override
                public void onError(SelnenorException e) {
                }
            });
        }
    }

    /**
     * With no wallet entry for the coin the balance is 0.
     */
    public final void updateAvailable() {
        if (frozenAssets == null) {
            // calculateAvailableValue is never given null; this empty instance stays until a
            // successful fetch replaces it.
            frozenAssets = new WithdrawFrozenAssets();
        }
        TWOWalletModel coin = FundsManager.getInstance().getWalletItem(digitalCurrency);
        available = coin == null ? 0 : WithdrawBalanceCalculator.calculateAvailableValue(digitalCurrency, coin, frozenAssets);
        availableView.setText(StringUtil.formatNumberComma3(DecimalUtils.removeExtraZeroAtEnd(
                CurrencyUtils.rawValueToAssetDisplayStr(digitalCurrency, available))) + " " + digitalCurrency);
        // The balance has changed, so the warnings and the button state are checked again.
        validate();
    }

    /**
     * The button is enabled only for a quantity within the balance whose fiat amount lies within
     * the fiat's limits (both inclusive); empty input shows no warning.
     */
    public final void validate() {
        String quantityText = quantityEdt.getText().toString();
        double quantity = DecimalUtils.parseDoubleSafe(quantityText);
        // A quantity equal to the balance counts as enough.
        boolean enough = quantity <= available;
        quantityWarnView.setText(mActivity.getString(R.string.c2c_insufBalance));
        quantityWarnView.setVisibility(!enough && !TextUtils.isEmpty(quantityText) ? View.VISIBLE : View.GONE);

        // With no config entry for this fiat, the limit check passes and the fiat warning is left
        // unchanged.
        boolean inLimit = true;
        C2CConfigEntity configEntity = mModel.getConfigEntity();
        if (configEntity != null && configEntity.fiatCurrencies != null
                && configEntity.fiatCurrencies.get(fiatCurrency) != null) {
            C2CConfigEntity.FiatEntity fiatInfo = configEntity.fiatCurrencies.get(fiatCurrency);
            String amountText = amountEdt.getText().toString();
            double amount = DecimalUtils.parseDoubleSafe(amountText);
            // With realMin 100 and realMax 5000, the amounts 100 and 5000 pass and 99.99 fails.
            inLimit = amount >= fiatInfo.realMin && amount <= fiatInfo.realMax;
            fiatWarnView.setText(mActivity.getString(R.string.c2c_enterLimit,
                    StringUtil.formatNumberComma3(DecimalUtils.safeFixed(fiatInfo.realMin, 2)),
                    StringUtil.formatNumberComma3(DecimalUtils.safeFixed(fiatInfo.realMax, 2))));
            fiatWarnView.setVisibility(!inLimit && !TextUtils.isEmpty(amountText) ? View.VISIBLE : View.GONE);
        }
        // quantity > 0 keeps the button off for a zero quantity, even when the balance and limit
        // checks pass.
        mExpressView.updateConfirmButton(false, quantity > 0 && enough && inLimit);
    }

    @Override
    public void resetViews() {
        // mRootView is the sell section itself, so every lookup below is limited to it.
        View sellSection = mRootView;

        digitalCurrency = mExpressView.getDigitalCurrency();
        fiatCurrency = mExpressView.getFiatCurrency();
        digitalPrecision = CurrencyUtils.getAssetDisplayPrecision(digitalCurrency);
        refPrice = mExpressView.getRefPrice();

        TextView amountNoticeTv = sellSection.findViewById(R.id.tv_will_receive);
        // The ≈ marks the fiat figure as an estimate at refPrice.
        amountNoticeTv.setText(mActivity.getString(R.string.c2c_iwillReceive) + " \u2248");
        fiatWarnView = sellSection.findViewById(R.id.tv_fiat_warn);
        quantityWarnView = sellSection.findViewById(R.id.tv_quantity_warn);
        availableView = sellSection.findViewById(R.id.tv_available_value);

        ((TextView) sellSection.findViewById(R.id.input_quantity_digital)).setText(digitalCurrency);
        quantityEdt = sellSection.findViewById(R.id.input_quantity_edt);
        // Watchers are replaced on every reset, so conversions never stack.
        if (null != quantityWatcher) {
            quantityEdt.removeTextChangedListener(quantityWatcher);
        }
        // A quantity of 0.5 at a refPrice of 30000 writes 15000.00, trimmed to "15000", into the
        // amount field. flagAmountSet is set before that write so the amount watcher ignores it.
        quantityWatcher = new DecimalInputWatcher(quantityEdt) {
            @Override
            public void afterTextChanged(Editable s) {
                // This change was written by the amount watcher, so the flag is used up and
                // nothing is written back.
                if (flagQuantitySet) {
                    flagQuantitySet = false;
                    return;
                }
                flagAmountSet = true;
                double quantity = DecimalUtils.parseDoubleSafe(s.toString());
                // A refPrice of 0 means no price yet.
                if (quantity != 0 && refPrice > 0) {
                    amountEdt.setText(DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(quantity * refPrice, 2)));
                } else {
                    amountEdt.setText("");
                }
                validate();
            }
        };
        quantityWatcher.setInputTypeDecimal(digitalPrecision);
        // Cleared before the new watcher is added, so clearing starts no conversion.
        quantityEdt.setText("");
        quantityEdt.setHint(DecimalUtils.safeFixed(0, digitalPrecision));
        quantityEdt.addTextChangedListener(quantityWatcher);

        ((TextView) sellSection.findViewById(R.id.input_amount_fiat)).setText(fiatCurrency);
        amountEdt = sellSection.findViewById(R.id.input_amount_edt);
        if (null != amountWatcher) {
            amountEdt.removeTextChangedListener(amountWatcher);
        }
        amountWatcher = new DecimalInputWatcher(amountEdt) {
            @Override
            public void afterTextChanged(Editable s) {
                if (flagAmountSet) {
                    flagAmountSet = false;
                    return;
                }
                flagQuantitySet = true;
                double amount = DecimalUtils.parseDoubleSafe(s.toString());
                if (amount != 0 && refPrice > 0) {
                    // 15000 at a refPrice of 30000 gives 0.5, rounded to digitalPrecision
                    // decimals.
                    quantityEdt.setText(DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(DecimalUtils.divide(amount, refPrice), digitalPrecision)));
                } else {
                    quantityEdt.setText("");
                }
                validate();
            }
        };
        // Fiat amounts take at most two decimals.
        amountWatcher.setInputTypeDecimal(2);
        amountEdt.setText("");
        amountEdt.setHint(DecimalUtils.safeFixed(0, 2));
        amountEdt.addTextChangedListener(amountWatcher);

        // Max fills the whole available balance.
        sellSection.findViewById(R.id.input_quantity_max).setOnClickListener(v -> quantityEdt.setText(
                DecimalUtils.removeExtraZeroAtEnd(CurrencyUtils.rawValueToAssetDisplayStr(digitalCurrency, available))));

        // Shown only for coins that support contract settlement; a tap opens a transfer from the
        // contract account to spot.
        View transferLayout = sellSection.findViewById(R.id.layout_transfer);
        transferLayout.setVisibility(CurrencyUtils.isSupportContractSettle(digitalCurrency) ? View.VISIBLE : View.GONE);
        transferLayout.setOnClickListener(v -> TransferActivity.Companion.startTransfer(mActivity,
                digitalCurrency, AccountType.Contract, AccountType.Spot));

        refPriceView = sellSection.findViewById(R.id.tv_ref_price);
        // Shows "--" while no price is known.
        refPriceView.setText(refPrice == 0 ? "--" : StringUtil.formatNumberComma3(DecimalUtils.safeFixed(refPrice, 2)) + " " + fiatCurrency);

        // Runs last so validate sees the new widgets and watchers; the frozen assets are not
        // fetched again here.
        updateAvailable();
    }

    @Override
    public void showAdvertiseDialog() {
        // Both callbacks close this loading dialog.
        mActivity.showLoadingDialog();
        // The quantity is sent as its scaled value; the sheet shows the fiat each ad pays for it.
        final double quantity = DecimalUtils.parseDoubleSafe(quantityEdt.getText().toString());
        // The same scaled amount is sent in the request and passed to the dialog, so both use one
        // value.
        final long digitalAmountEv = CurrencyUtils.rawValueToScaleValue(digitalCurrency, quantity);
        C2CManager.getInstance().getPayAdvertiseList(digitalCurrency, fiatCurrency, false, String.valueOf(digitalAmountEv),
                new ResultCallback<List<MatchAdvertise>>() {
                    @Override
                    public void onSuccess(List<MatchAdvertise> result) {
                        mActivity.cancelLoadingDialog();
                        // A null or empty list shows the no-ad dialog.
                        if (result == null || result.isEmpty()) {
                            mExpressView.showNoAdvertiseDialog();
                        } else {
                            SelectPayPriceDialog.showDialog(mActivity, digitalCurrency, fiatCurrency, digitalAmountEv, result);
                        }
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        mActivity.cancelLoadingDialog();
                        // The server's error message is shown as a toast.
                        Toast2.error(e.errorMsg);
                    }
                });
    }
}
