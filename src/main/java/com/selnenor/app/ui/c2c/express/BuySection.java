/*
 * Drives the buy form of the express trade page, where a fiat amount and a digital quantity are
 * two linked inputs converted into each other at the reference price. The fiat amount is checked
 * against the configured limits for that fiat currency. The host view supplies the currency pair
 * and reference price, and each resetViews call re-reads them, rewires both inputs and validates
 * again. Each amount change pushes the confirm button state back to the host. showAdvertiseDialog
 * asks the server for adverts matching the entered amount and opens either a payment dialog or a
 * no-match dialog.
 */
package com.selnenor.app.ui.c2c.express;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.log.Toast2;
import app.net.callback.ResultCallback;
import app.util.DecimalUtils;
import app.util.currency.CurrencyUtils;
import app.util.currency.FiatCurrencyUtils;

import com.selnenor.app.R;
import com.selnenor.app.common.bean.C2CConfigEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.c2c.C2CManager;
import com.selnenor.app.manager.c2c.item.MatchAdvertise;
import com.selnenor.app.manager.trade.DepositAndOtherTrade;
import com.selnenor.app.ui.c2c.C2CSettingsManager;
import com.selnenor.app.ui.c2c.BuyOrderDialog;
import com.selnenor.app.ui.widget.input.DecimalInputWatcher;

import java.util.List;

public class BuySection extends ExpressSection {


    public TextView refPriceView;
    public String digitalCurrency;
    public String fiatCurrency;
    /**
     * Price in fiat per unit of digital currency, copied from the host. While it is 0 the price
     * label shows "--" and both conversions clear the other field instead of computing.
     */
    public double refPrice;

    public EditText amountEdt;
    public DecimalInputWatcher amountWatcher;
    public TextView amountWarnView;
    /**
     * Set just before a watcher writes into the other field. The other field's watcher clears the
     * flag and returns at once, so the two inputs never rewrite each other in a loop.
     */
    public boolean flagAmountSet;
    public EditText quantityEdt;
    public DecimalInputWatcher quantityWatcher;
    public boolean flagQuantitySet;
    /**
     * Copied from the config's realMin and realMax for the current fiat on each validation; they
     * stay 0 until a config entry for that fiat exists.
     */
    public double minLimit;
    public double maxLimit;

    public BuySection(ExpressView2 expressView, C2CSettingsManager model, View rootView) {
        super(expressView, model, rootView);
        // This runs after the base constructor has already called resetViews, so both inputs are
        // wired before the limit request starts.
        loadWithdrawLimit();
    }

    public final void validateAmountLimit() {
        C2CConfigEntity configEntity = mModel.getConfigEntity();
        // Without config data or an entry for the current fiat, nothing is checked, no warning
        // changes and the confirm button keeps its previous state.
        if (configEntity != null && configEntity.fiatCurrencies != null &&
                configEntity.fiatCurrencies.get(fiatCurrency) != null) {
            final String amountText = amountEdt.getText().toString();
            final double amountFloat = DecimalUtils.parseDoubleSafe(amountText);
            final C2CConfigEntity.FiatEntity fiatInfo = configEntity.fiatCurrencies.get(fiatCurrency);
            minLimit = fiatInfo.realMin;
            maxLimit = fiatInfo.realMax;

            // Example: with realMin 100 and realMax 5000, an amount of 50 fails, the warning shows
            // "100.00" and "5,000.00", and the button is disabled.
            boolean inLimit = amountFloat >= minLimit && amountFloat <= maxLimit;
            // An empty field never shows the warning, but the button still follows inLimit.
            if (!inLimit && !TextUtils.isEmpty(amountText)) {
                amountWarnView.setText(mActivity.getString(R.string.c2c_enterLimit,
                        StringUtil.formatNumberComma3(DecimalUtils.safeFixed(minLimit, 2)),
                        StringUtil.formatNumberComma3(DecimalUtils.safeFixed(maxLimit, 2))));
                amountWarnView.setVisibility(View.VISIBLE);
            } else {
                amountWarnView.setVisibility(View.GONE);
            }
            // The buy side is always reported, so the host gives an enabled button the buy colour.
            mExpressView.updateConfirmButton(true, inLimit);
        }
    }

    public final void loadWithdrawLimit() {
        DepositAndOtherTrade.getInstance().requestP2PWithdrawLimit(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // Only a true result reveals the note; false or an error leaves the view as the
                // layout defines it.
                if (result) {
                    TextView withdrawLimitTv = mRootView.findViewById(R.id.tv_p2p_withdraw_limit);
                    withdrawLimitTv.setVisibility(View.VISIBLE);

                    // The key phrase is formatted into the first sentence, then joined with the
                    // other two sentences by spaces, and located again in the joined text so it
                    // can be styled.
                    String key = mActivity.getString(R.string.c2c_withdraw_limit_24h);
                    //基础值
                    String strValue = mActivity.getString(R.string.c2c_withdraw_limit_24h_des, key)+" "+ mActivity.getString(R.string.c2c_withdraw_limit_24h_des2)+" "
                            +mActivity.getString(R.string.c2c_withdraw_limit_24h_des3);

                    SpannableString spanValue = new SpannableString(strValue);

                    //关键字
                    int startIndex = strValue.indexOf(key);

                    //改变字体颜色
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mActivity.getResources().getColor(R.color.text_h1));
                    // Colour and bold cover exactly the key's characters, starting at its first
                    // occurrence in the composed text.
                    spanValue.setSpan(colorSpan, startIndex, startIndex + key.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    //改变字体样式
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    spanValue.setSpan(styleSpan, startIndex, startIndex + key.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    withdrawLimitTv.setText(spanValue);
                }
            }

            @Override
            public void onError(SelnenorException e) {

            }
        });
    }

    public void revalidate() {
        validateAmountLimit();
    }

    @Override
    public void resetViews() {
        View buySection = mRootView;

        // These are re-read on every reset so that a currency switch or a newly fetched price
        // takes effect. digitalPrecision sets how many decimals the quantity field accepts and
        // shows in its hint.
        digitalCurrency = mExpressView.getDigitalCurrency();
        fiatCurrency = mExpressView.getFiatCurrency();
        final int digitalPrecision = CurrencyUtils.getAssetDisplayPrecision(digitalCurrency);
        refPrice = mExpressView.getRefPrice();

        TextView amountNoticeTv = buySection.findViewById(R.id.tv_will_receive);
        amountNoticeTv.setText(mActivity.getString(R.string.c2c_iwillReceive) + " \u2248");

        ((TextView) buySection.findViewById(R.id.input_amount_fiat)).setText(fiatCurrency);
        amountEdt = buySection.findViewById(R.id.input_amount_edt);
        amountWarnView = buySection.findViewById(R.id.tv_amount_warn);
        // The previous watcher must be removed first. Otherwise each reset would add another
        // listener to the same field and every edit would convert several times.
        if (null != amountWatcher) {
            amountEdt.removeTextChangedListener(amountWatcher);
        }
        amountWatcher = new DecimalInputWatcher(amountEdt) {
            @Override
            public void afterTextChanged(Editable s) {
                log().d("amountChange, s=%s, mFlagAmountSet=%s", s.toString(), flagAmountSet);
                if (flagAmountSet) {
                    flagAmountSet = false;
                    return;
                }
                // Marks the quantity write below as programmatic so the quantity watcher skips it.
                flagQuantitySet = true;
                double amount = DecimalUtils.parseDoubleSafe(s.toString());
                if (amount != 0 && refPrice > 0) {
                    // Example: amount 100 at refPrice 25 with precision 4 gives 4.0000, which is
                    // shown as 4 once trailing zeros are removed.
                    quantityEdt.setText(DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(DecimalUtils.divide(amount, refPrice), digitalPrecision)));
                } else {
                    quantityEdt.setText("");
                }

                validateAmountLimit();
            }
        };
        // The fiat amount accepts two decimals.
        amountWatcher.setInputTypeDecimal(2);
        // The field is cleared before the new watcher is attached, so the reset itself triggers no
        // conversion.
        amountEdt.setText("");
        amountEdt.setHint(DecimalUtils.safeFixed(0, 2));
        amountEdt.addTextChangedListener(amountWatcher);

        ((TextView) buySection.findViewById(R.id.input_quantity_digital)).setText(digitalCurrency);
        quantityEdt = buySection.findViewById(R.id.input_quantity_edt);
        if (null != quantityWatcher) {
            quantityEdt.removeTextChangedListener(quantityWatcher);
        }
        quantityWatcher = new DecimalInputWatcher(quantityEdt) {
            @Override
            public void afterTextChanged(Editable s) {
                log().d("quantityChange, s=%s, mFlagQuantitySet=%s", s.toString(), flagQuantitySet);
                if (flagQuantitySet) {
                    flagQuantitySet = false;
                    return;
                }

                // Marks the amount write below as programmatic. The amount watcher then returns
                // early, so validation runs from this watcher instead.
                flagAmountSet = true;
                double inputQuantity = DecimalUtils.parseDoubleSafe(s.toString());
                log().d("inputQuantity=%s", inputQuantity);
                if (inputQuantity != 0 && refPrice > 0) {
                    // Example: quantity 0.5 at refPrice 20000 gives 10000.00, which is shown as
                    // 10000.
                    amountEdt.setText(DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(inputQuantity * refPrice, 2)));
                } else {
                    amountEdt.setText("");
                }

                validateAmountLimit();
            }
        };
        quantityWatcher.setInputTypeDecimal(digitalPrecision);
        quantityEdt.setHint(DecimalUtils.safeFixed(0, digitalPrecision));
        quantityEdt.setText("");
        quantityEdt.addTextChangedListener(quantityWatcher);

        refPriceView = buySection.findViewById(R.id.tv_ref_price);
        // A price of 0 means none has arrived yet and shows "--"; otherwise the price is shown to
        // two decimals with comma grouping, followed by the fiat code.
        refPriceView.setText(refPrice == 0 ? "--" : StringUtil.formatNumberComma3(DecimalUtils.safeFixed(refPrice, 2)) + " " + fiatCurrency);

        // Validates the now-empty amount, so the confirm button is refreshed for the new currency
        // pair.
        revalidate();
    }

    @Override
    public void showAdvertiseDialog() {
        // The loading dialog is closed in both callbacks below.
        mActivity.showLoadingDialog();
        final double amountFloat = DecimalUtils.parseDoubleSafe(amountEdt.getText().toString());
        // The parsed fiat amount is converted to the scaled integer form the advert query takes,
        // then sent as a string.
        long rawValue = FiatCurrencyUtils.rawValueToScaleValue(amountFloat);

        // 试图获取result
        C2CManager.getInstance().getPayAdvertiseList(digitalCurrency, fiatCurrency, true, String.valueOf(rawValue),
                new ResultCallback<List<MatchAdvertise>>() {
                    @Override
                    public void onSuccess(List<MatchAdvertise> result) {
                        mActivity.cancelLoadingDialog();
                        // A null or empty advert list counts as no match.
                        if (result == null || result.isEmpty()) {
                            mExpressView.showNoAdvertiseDialog();
                        } else {
                            BuyOrderDialog.showPaymentDialog(mActivity, digitalCurrency, fiatCurrency, amountFloat, result);
                        }
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        mActivity.cancelLoadingDialog();
                        Toast2.error(e.errorMsg);
                    }
                });

    }
}
