/*
 * Runs a sell flow that pays fiat out by bank transfer to a bound account. startSell logs a click
 * for wire destinations, runs a KYC check, then opens a confirm dialog. The dialog shows the
 * channel, the fee and the bank account, and refreshes them on each change to the view model's
 * selected channel. Confirming closes the dialog and submits a fiat balance sell order. On
 * success, a dialog offers the order history screen. Two static helpers build a channel icon URL
 * and flag low-fee currency and transfer-type pairs.
 */
package com.selnenor.app.ui.trade.buycrypto.channel;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;

import app.analytics.Analytics2;
import app.net.callback.ResultCallback;
import app.util.ColorUtils;
import app.util.CollectionUtils;
import app.util.DrawableUtils2;
import decoration.DebouncedClickListener;

import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing.CardPrice;
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing.Channel;
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing.DestinationPrice;
import com.selnenor.app.manager.trade.fiat.item.FiatTradeOrder;
import com.selnenor.app.manager.trade.fiat.item.FiatWithdrawConfig;
import com.selnenor.app.ui.kyc.LegendKycChecker;
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHelper;
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHistoryActivity;
import com.selnenor.app.ui.trade.buycrypto.ChannelListViewModel;
import com.selnenor.app.ui.trade.buycrypto.dialog.BuyCryptoConfirmDialog;
import com.selnenor.app.ui.trade.buycrypto.dialog.FiatCardListDialog;
import com.selnenor.app.ui.trade.fiat.AddFiatAccountDialog;
import com.selnenor.app.ui.trade.fiat.LegendPrivacyView;

import java.util.Locale;

/**
 * 电汇出售通道
 */
public class WireTransferSellChannel extends BuyChannelFlow {

    public WireTransferSellChannel(Context context, ChannelListViewModel channelViewModel) {
        super(context, channelViewModel);
    }

    /**
     * Lowercases the channel name with Locale.ROOT so the device locale cannot change it, then
     * places it in the icon path, e.g. "SEPA" gives pay_sepa.png. A null name throws
     * NullPointerException.
     */
    public static String getChannelIconUrl(String channelName) {
        return "https://static.exchange.example/s/home/buy-crypto/pay_" + channelName.toLowerCase(Locale.ROOT) + ".png";
    }

    /**
     * Compares case-insensitively and returns true only for eur with sepa or gbp with fps, e.g.
     * ("EUR", "SEPA") is true and ("EUR", "fps") is false.
     */
    public static boolean isLowFee(String currency, String type) {
        return (StringUtil.equalsIgnoreCase(currency, "eur") && StringUtil.equalsIgnoreCase(type, "sepa")) ||
                (StringUtil.equalsIgnoreCase(currency, "gbp") && StringUtil.equalsIgnoreCase(type, "fps"));
    }

    /**
     * Does nothing without both a selected channel and a destination price. The analytics click is
     * sent only when the destination type contains "wire" after lowercasing. The confirm dialog
     * opens with isBuy false, and only from LegendKycChecker's callback.
     */
    @Override
    public void startSell() {
        Channel channel = getChannel();
        DestinationPrice destinationPrice = getDestinationPrice();
        if (channel == null || destinationPrice == null){
            return;
        }

        if (getDestinationPrice().type.toLowerCase().contains("wire")) {
            // 点击 Wire Tranfer 选项
            Analytics2.click("One-Click Sell_select destination", "select_selldestination_wiretransfer");
        }

        new LegendKycChecker(mContext)
                .startCheckKyc(() -> {
                    new WireTransferConfirmDialog(mContext, false).show();
                });

    }


    /**
     * Builds a withdraw method from the destination's type and title and opens the add-account
     * dialog for the channel's fiat currency. It returns without action if the channel or the
     * destination price is missing. It is also reached from the empty-bank box and from the card
     * list dialog.
     */
    @Override
    public void onClickBindNewCard(Context context) {
        Channel channel = getChannel();
        DestinationPrice destinationPrice = getDestinationPrice();
        if (channel == null || destinationPrice == null){
            return;
        }
        FiatWithdrawConfig.Method method = new FiatWithdrawConfig.Method();
        method.type = destinationPrice.type;
        method.name = destinationPrice.title;

        AddFiatAccountDialog.Companion.show(context, channel.fiatCurrency, method);
    }

    /**
     * The analytics click is logged before the null checks, so it is recorded even when the method
     * returns early. The order sells the destination's digital amount to the card from
     * getValidCardId using the destination type. The value 4 is passed both to the error handler
     * and to the history screen.
     */
    private void submitWireTransferOrder() {
        Analytics2.click("One-Click Sell_wiretransfer_confirm order","wiretransfer_confirm order");
        Channel channel = getChannel();
        DestinationPrice destinationPrice = getDestinationPrice();
        CardPrice cardPrice = getCardPrice();
        if (channel == null || cardPrice == null || destinationPrice == null){
            return;
        }

        showLoadingDialog();
        BuyCryptoHelper.requestFiatBalanceSellOrder(channel.fiatCurrency, channel.digitalCurrency, destinationPrice.digitalAmount, cardPrice.getValidCardId(), destinationPrice.type, new ResultCallback<FiatTradeOrder>() {
            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                BuyCryptoHelper.handleFiatLegendApiError(mContext, e, 4);
            }

            @Override
            public void onSuccess(FiatTradeOrder result) {
                cancelLoadingDialog();
                //下单成功
                String submitTitle = getString(R.string.fiatWithdraw_withsubmit);
                // The success text embeds the destination's arrival value, and the positive button
                // opens the order history.
                String submitDesc = getString(R.string.fiatWithdraw_witharrive, destinationPrice.arrival);
                String positiveBtnTips = getString(R.string.fiatWithdraw_viewhistory);
                showSuccessDialog(submitTitle, submitDesc, positiveBtnTips, (dialogInterface, i) -> {
                    BuyCryptoHistoryActivity.start(mContext, 4);
                });
            }
        });
    }

    // 电汇出售确认弹窗
    public class WireTransferConfirmDialog extends BuyCryptoConfirmDialog {

        public WireTransferConfirmDialog(@NonNull Context context, boolean isBuy) {
            super(context, isBuy);
        }

        @Override
        public void triggerRefreshPrice() {
            refreshSelectChannelPricing();
        }

        private SpannableString buildPrivacyText(){
            return LegendPrivacyView.getPrivacyText(mContext, false);
        }

        /**
         * Hides the pay-name row and shows the bank account and bottom tag rows. Channel and fee
         * are filled with null as the middle argument and the destination price as the last. The
         * observer repeats the channel, fee and bank card fill on every selected-channel emission,
         * tied to this dialog's lifecycle.
         */
        @Override
        public void onCreateView(View rootView) {
            super.onCreateView(rootView);
            mBinding.layoutPayName.setVisibility(View.GONE);
            mBinding.layoutBankAccount.setVisibility(View.VISIBLE);
            mBinding.layoutBottomLegendTag.setVisibility(View.VISIBLE);
            fillChannel(getChannel(), null, getDestinationPrice());
            fillBankFee(getChannel(), null, getDestinationPrice());
            refreshBankCard();

            fillPrivacyContent(buildPrivacyText());

            startPriceAutoRefresh();

            getChannelViewModel().getSelectChannelState().observe(this, result -> {
                fillChannel(getChannel(), null, getDestinationPrice());
                fillBankFee(getChannel(), null, getDestinationPrice());
                refreshBankCard();
            });
        }
        /**
         * Checks the channel's cards filtered by the current destination. With none, it shows an
         * empty-bank box outlined in the main color that starts account binding, hides the bank
         * info, and disables the card. Otherwise it shows the chosen card in a box with the card
         * stroke color, and tapping it opens the card list dialog, which can also bind a new
         * account.
         */
        private void refreshBankCard(){
            Channel channel = getChannel();
            CardPrice cardPrice = getCardPrice();
            if (CollectionUtils.isEmpty(channel.getFilterCardPrice(getDestinationPrice())) ){
                mBinding.layoutEmptyBank.setVisibility(View.VISIBLE);
                mBinding.layoutEmptyBank.setBackground(DrawableUtils2.createSolidStrokeDrawable(mContext, 8, ColorUtils.getColor(mContext, R.color.card_bg_ahead), 1.0F, ColorUtils.getColor(mContext, R.color.main)));
                mBinding.layoutEmptyBank.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void doClick(View v) {
                        onClickBindNewCard(mContext);
                    }
                });
                mBinding.layoutBankInfo.setVisibility(View.GONE);
                updateCardEnable(false);
            }else {
                mBinding.layoutEmptyBank.setVisibility(View.GONE);
                mBinding.layoutBankInfo.setVisibility(View.VISIBLE);
                mBinding.layoutBankInfo.setBackground(DrawableUtils2.createSolidStrokeDrawable(mContext, 8, ColorUtils.getColor(mContext, R.color.card_bg_ahead), 1.0F, ColorUtils.getColor(mContext, R.color.card_stroke)));
                mBinding.layoutBankInfo.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void doClick(View v) {
                        new FiatCardListDialog(mContext, getChannelViewModel(), context -> onClickBindNewCard(context)).show();
                    }
                });

                // Name and number come from the CardPrice returned by getCardPrice, which is the
                // same source submitWireTransferOrder uses for the card id.
                mBinding.tvBankName.setText(cardPrice.getValidCardName());
                mBinding.tvBankNumber.setText(cardPrice.getValidCardNumber());
                updateCardEnable(true);
            }
        }


        @Override
        public void onClickConfirmBtn() {
            dismiss();
            submitWireTransferOrder();
        }

    }
}
