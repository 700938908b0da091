/*
 * Presents a chooser of four ways to buy crypto: one-click buy, fiat deposit, credit card and P2P.
 * Each choice is routed to its own screen. Building the dialog starts a refresh in the
 * EurZeroFeeState singleton, and after the rows are filled the dialog observes that singleton's
 * first-deposit offer to rewrite the credit card row's description. Every row's click closes the
 * dialog. It then opens the target screen for a main account, or shows a SubAccountWarnDialog
 * whose type code picks the matching title.
 */
package com.selnenor.app.ui.trade.buycrypto;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import app.util.DecimalUtils;

import app.text.SpanBuilder;

import app.util.ColorUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.databinding.DialogBuycryptoEntryBinding;
import com.selnenor.app.manager.trade.buycrypto.CreditEurAd;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.c2c.C2CActivity;
import com.selnenor.app.ui.trade.fiat.FiatMainActivity;
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog;
import android.text.TextUtils;

import app.analytics.Analytics2;

import org.jetbrains.annotations.NotNull;

public class BuyCryptoEntryDialog extends ViewBindingDialog<DialogBuycryptoEntryBinding> {
    public BuyCryptoEntryDialog(@NonNull Context context) {
        super(context);

        // The refresh starts as soon as the dialog is built; bindCreditCardDesc later observes
        // state held by the same singleton.
        EurZeroFeeState.INSTANCE.refreshEurZeroFeeState();
    }

    /**
     * Fills one included menu row: the icon, title, description and fee tag views are looked up by
     * id inside the given row view, then the click listener is attached to the whole row.
     */
    public final void addMenuItem(View view,
                             @NonNull Drawable drawable,
                             @NonNull String title,
                             @NonNull String feeTag,
                             @NonNull String desc,
                             View.OnClickListener clickListener,
                             boolean divider) {
        ImageView imageView = view.findViewById(R.id.icon);
        TextView titleTv = view.findViewById(R.id.tv_title);
        TextView descTv = view.findViewById(R.id.tv_desc);
        TextView feeTagTV = view.findViewById(R.id.tvFeeTag);
        View feeTagLayout = view.findViewById(R.id.layoutFeeTag);
        imageView.setImageDrawable(drawable);
        titleTv.setText(title);
        descTv.setText(desc);
        // The tag layout is only ever made visible here, so rows given "" (one-click and P2P) keep
        // the visibility their layout declares.
        if (!TextUtils.isEmpty(feeTag)){
            feeTagTV.setText(feeTag);
            feeTagLayout.setVisibility(View.VISIBLE);
        }
        view.setOnClickListener(clickListener);
    }

    @Override
    public void onCreateView(View view) {
        // All four listeners follow one pattern. The instrumentation enter and exit calls bracket
        // the handler, and dismiss() runs first so the chooser closes in both branches. Only a
        // main account continues; a sub-account gets warning type 7, the one-click title.
        addMenuItem(view.findViewById(R.id.item_buy), mContext.getDrawable(R.drawable.svg_trade_icon_buy),
            mContext.getString(R.string.asset_one_Click_Buy), "", mContext.getString(R.string.oneclickbuy_withSeconds), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    Analytics2.click("Buy Crypto Method", "One-Click Buy/Sell_button");
                    dismiss();
                    if (UserManager.getInstance().getUserInfo().isMainAccount()) {
                        OneClickBuyCryptoActivity.Companion.start(mContext);
                    } else {
                        new SubAccountWarnDialog(mContext, 7).show();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            }, false);

        // This row passes a fee tag, so its tag layout becomes visible; sub-accounts get warning
        // type 1, the fiat deposit title.
        addMenuItem(view.findViewById(R.id.item_fiat), mContext.getDrawable(R.drawable.svg_trade_icon_fiat),
            mContext.getString(R.string.fiatasset_fiatDepo), mContext.getString(R.string.evneLor_0fee), mContext.getString(R.string.asset_zero_fiat_deposit_fee), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    Analytics2.click("Buy Crypto_choose method", "EvneLor");
                    dismiss();
                    if (UserManager.getInstance().getUserInfo().isMainAccount()) {
                        FiatMainActivity.Companion.start(mContext);
                    } else {
                        new SubAccountWarnDialog(mContext, 1).show();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            }, false);

        // The credit card row reuses the one-click buy screen, started with the flag true. Its
        // default description may later be replaced by bindCreditCardDesc; sub-account warning
        // type 5.
        addMenuItem(view.findViewById(R.id.item_creditcard), mContext.getDrawable(R.drawable.svg_trade_icon_creditcard),
            mContext.getString(R.string.buycrypto_b2c_creadit_card), mContext.getString(R.string.asset_low_fee_dot8), mContext.getString(R.string.asset_buy_crypto_with), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    dismiss();
                    if (UserManager.getInstance().getUserInfo().isMainAccount()) {
                        OneClickBuyCryptoActivity.Companion.start(mContext, true);
                    } else {
                        new SubAccountWarnDialog(mContext, 5).show();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            }, false);

        // P2P uses sub-account warning type 6, whose title is formatted with "P2P".
        addMenuItem(view.findViewById(R.id.item_p2p), mContext.getDrawable(R.drawable.svg_trade_icon_p2p), mContext.getString(R.string.c2c_p2p),
            "", mContext.getString(R.string.fiatasset_entryP2P), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    dismiss();
                    if (UserManager.getInstance().getUserInfo().isMainAccount()) {
                        C2CActivity.start(mContext);
                    } else {
                        new SubAccountWarnDialog(mContext, 6).show();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            }, true);

        // This must run after the credit card row is filled, because the observer overwrites the
        // default description that addMenuItem set.
        bindCreditCardDesc();
    }

    private void bindCreditCardDesc() {
        EurZeroFeeState.INSTANCE.getFirstEurZeroFeeState().observe(this, new Observer<CreditEurAd>() {
                @Override
                public void onChanged(CreditEurAd ad) {
                    // The zero-fee text needs both the first-deposit flag and a threshold above
                    // zero. A threshold of "50" gives 50 > 0, so the message is formatted with
                    // "50" and its "Zero fees" part is colored with the theme's main color. A
                    // threshold of "0" falls to the plain description.
                    if (ad.getFirstDeposit() && DecimalUtils.parseDoubleSafe(ad.getFreeFeeThresholdEur()) > 0){
                        SpannableString txt = SpanBuilder.create(mContext.getString(R.string.credit_zero_fees_first_cc_eur, ad.getFreeFeeThresholdEur()))
                            .addForegroundPart("Zero fees", ColorUtils.getColor(mContext, R.color.theme_main))
                            .build();
                        getDialogBinding().itemCreditcard.tvDesc.setText(txt);
                    }else{
                        // Resetting to the default matters because the observer can fire more than
                        // once, and an offer that no longer applies must not leave the zero-fee
                        // text behind.
                        getDialogBinding().itemCreditcard.tvDesc.setText(mContext.getString(R.string.asset_buy_crypto_with));
                    }
                }
            });
    }

    @NotNull
    @Override
    public DialogBuycryptoEntryBinding onCreateViewBinding() {
        return DialogBuycryptoEntryBinding.inflate(getLayoutInflater());
    }
}
