/*
 * Runs the card purchase flow for the Legend channel: startBuy passes a risk check for the
 * selected fiat and digital currencies, then a KYC check, then shows a confirm dialog with the
 * chosen card or a prompt to bind one. Confirming a buy creates a credit order on the server and
 * opens an H5 payment page in a web view. On that page, a JSON success message closes the page and
 * shows the result dialog. Binding a card also runs in a web view and reloads the channel pricing
 * on success. Every step reads the selected channel and card price from the shared
 * ChannelListViewModel through the base flow, so each call sees whatever is selected at that
 * moment.
 */
package com.selnenor.app.ui.trade.buycrypto.channel;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import app.callback2.OneArgAction;
import app.analytics.Analytics2;
import app.net.callback.ResultCallback;
import app.util.ColorUtils;
import app.text.SpanBuilder;
import app.url.ApiUrls;
import app.util.CollectionUtils;
import app.util.DrawableUtils2;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing;
import com.selnenor.app.manager.trade.buycrypto.CreditCardOrder;
import com.selnenor.app.ui.kyc.LegendKycChecker;
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHelper;
import com.selnenor.app.ui.trade.buycrypto.ChannelListViewModel;
import com.selnenor.app.ui.trade.buycrypto.CreditResultDialog;
import com.selnenor.app.ui.trade.buycrypto.dialog.BuyCryptoConfirmDialog;
import com.selnenor.app.ui.trade.buycrypto.dialog.CreditCardListDialog;
import com.selnenor.app.ui.web.WebViewActivity;
import com.selnenor.app.ui.widget.dialog.CommonNoticeDialog;

import decoration.DebouncedClickListener;

import org.json.JSONObject;

/**
 * 信用卡支付
 */
public class CreditCardChannel extends BuyChannelFlow {

    public CreditCardChannel(Context context, ChannelListViewModel channelViewModel) {
        super(context, channelViewModel);
    }

    @Override
    public void startBuy() {
        // Without a selected channel there is no fiat or digital currency for the risk check, so
        // the flow stops silently.
        if (getChannel() == null ) return;
        startTrade(true);
    }

    /**
     * 先检测fiat，再检测Kyc， 再显示输入界面
     */
    private void startTrade(final boolean isBuy) {
        showLoadingDialog();
        // The business type tells the risk check whether this is a buy or a sell; startBuy always
        // passes true, so the buy type is sent here.
        String bizType = isBuy ? "CP_B2C_CREDIT_DEBIT_LEGEND_BUY" : "CP_B2C_CREDIT_DEBIT_SELL";
        BuyCryptoHelper.requestFiatRiskCheck(bizType, getChannel().fiatCurrency, getChannel().digitalCurrency, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The loading dialog is closed on both outcomes before any further UI appears, so
                // it never stays over the KYC screens or the error handling.
                cancelLoadingDialog();
                LegendKycChecker checker = new LegendKycChecker(mContext);
                checker.startCheckKyc(new LegendKycChecker.KycCompleteListener() {
                    @Override
                    public void onKycComplete() {
                        // The dialog is built only after KYC reports completion; if KYC does not
                        // complete, nothing is shown.
                        new CreditCardDialog(mContext, isBuy).show();
                    }
                });
            }

            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                // Errors go to the shared card error handler with the channel name and direction,
                // and that handler decides what the user sees.
                BuyCryptoHelper.handleCreditCardApiError(mContext, "Legend", isBuy, e);
            }
        });
    }

    /**
     * Confirm dialog for the card channel: it swaps the payment-name row for the card row and
     * keeps channel, price and card views in step with the selected channel state.
     */
    public class CreditCardDialog extends BuyCryptoConfirmDialog {

        public CreditCardDialog(Context context, boolean isBuy) {
            super(context, isBuy);
        }

        @Override
        public void onCreateView(View view) {
            super.onCreateView(view);
            mBinding.layoutPayName.setVisibility(View.GONE);
            mBinding.layoutCreditCard.setVisibility(View.VISIBLE);
            fillChannel(getChannel(), getCardPrice(), getDestinationPrice());
            bindCardSection();

            // The same string is passed both as the format argument and as the part to color, so
            // the orange span covers exactly the text inserted into the sentence.
            String boldPart = getString(R.string.credit_48h_withdraw_limit);
            String wholeStr = getString(R.string.credit_withdraw_limit_desc, boldPart);
            fillBottomTips(SpanBuilder.create(wholeStr)
                    .addForegroundPart(boldPart, ColorUtils.getColor(mContext, R.color.orange_main))
                    .build());
            startPriceAutoRefresh();
            // The observer uses the dialog as lifecycle owner, so the subscription is tied to the
            // dialog. Each state change redraws both the channel prices and the card section, so a
            // changed card selection or card list shows up without reopening.
            getChannelViewModel().getSelectChannelState().observe(this, new Observer<ChannelListViewModel.ChannelState>() {
                @Override
                public void onChanged(ChannelListViewModel.ChannelState channelState) {
                    fillChannel(getChannel(), getCardPrice(), getDestinationPrice());
                    bindCardSection();
                }
            });
        }

        @Override
        public void onClickConfirmBtn() {
            // The dialog closes before the order request, and for a sell nothing further happens
            // here because only the buy branch creates an order.
            dismiss();
            if (mIsBuy) {
                Analytics2.click("One-Click Buy_legend card_confirm order", "legend card_confirm order");
                createCreditOrder();
            }
        }

        @Override
        public void triggerRefreshPrice() {
            // Delegates to the shared refresh of the selected channel's pricing.
            refreshSelectChannelPricing();
        }

        /**
         * Chooses between two states. With no card prices, it shows an empty box whose click
         * starts binding, and the card state is disabled. Otherwise it shows the current card's
         * icon and number, whose click opens the card list, and the card state is enabled.
         */
        private void bindCardSection() {
            BuyCryptoPricing.Channel channel = getChannel();
            BuyCryptoPricing.CardPrice cardPrice = getCardPrice();
            if (CollectionUtils.isEmpty(channel.cardPrices)) {
                mBinding.layoutEmptyCreditCard.setVisibility(View.VISIBLE);
                // The empty box is stroked with the main color, while a bound card uses the card
                // stroke color below.
                mBinding.layoutEmptyCreditCard.setBackground(DrawableUtils2.createSolidStrokeDrawable(mContext, 8, ColorUtils.getColor(mContext, R.color.card_bg_ahead), 1f, ColorUtils.getColor(mContext, R.color.main)));
                mBinding.layoutEmptyCreditCard.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Instrumentation enter and exit calls wrap the click action on both
                        // boxes.
                        NBSActionInstrumentation.onClickEventEnter(v);
                        onClickBindNewCard(mContext);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                mBinding.layoutCreditCardInfo.setVisibility(View.GONE);
                updateCardEnable(false);
            } else {
                // Card details are read from getCardPrice, so this branch expects a current card
                // price whenever the channel has card prices.
                mBinding.layoutEmptyCreditCard.setVisibility(View.GONE);
                mBinding.layoutCreditCardInfo.setVisibility(View.VISIBLE);
                mBinding.layoutCreditCardInfo.setBackground(DrawableUtils2.createSolidStrokeDrawable(mContext, 8, ColorUtils.getColor(mContext, R.color.card_bg_ahead), 1f, ColorUtils.getColor(mContext, R.color.card_stroke)));
                mBinding.layoutCreditCardInfo.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void doClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        // The list dialog gets the shared view model and a callback that starts
                        // the same bind-card flow, using the list dialog's context.
                        new CreditCardListDialog(mContext, getChannelViewModel(), new OneArgAction<Context>() {
                            @Override
                            public void invoke(Context context) {
                                onClickBindNewCard(context);
                            }
                        }).show();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                // 卡icon
                Glide.with(mContext).load(BuyCryptoHelper.getPaymentIconUrl(cardPrice.cardType)).into(mBinding.imgCreditCard);
                // 卡号
                mBinding.tvCreditCardNumber.setText(cardPrice.getValidCardNumber());
                updateCardEnable(true);
            }
        }
    }

    /**
     * Builds the payment page address from the card id and the created order, then opens it in a
     * web view that listens for a success message. Example: card "c1", order "o9", EUR, BTC,
     * amount "100" and an EEA buy give
     * legend-trading/payment?id=c1&ordId=o9&fiat=EUR&digitalCurrency=BTC&fiatAmount=100&eea=1,
     * which ApiUrls.getReferenceH5DomainUrl then resolves.
     */
    private void openPaymentPage(String cardId, CreditCardOrder order) {
        final String ordId = order.orderId;
        final BuyCryptoPricing.Channel channel = getChannel();
        final String fiat = channel.fiatCurrency;
        final String digital = channel.digitalCurrency;
        final String fiatAmount = order.fiatAmount;
        // eea is "1" only when the order is a buy and the channel marks an EEA user; every other
        // case sends "0".
        final String eea = order.isBuy && channel.eeaUser ? "1" : "0";
        String url = "legend-trading/payment" + StringUtil.format("?id=%s&ordId=%s&fiat=%s&digitalCurrency=%s&fiatAmount=%s&eea=%s",
                cardId, ordId, fiat, digital, fiatAmount, eea);
        String referFullH5 = ApiUrls.getReferenceH5DomainUrl(url);
        WebViewActivity.start(mContext, "", referFullH5, new WebViewActivity.WebViewDelegate() {
            @Override
            public boolean handleJSData(WebViewActivity activity, String jsMsg) {
                try {
                    // Only messages prefixed with JSON: are parsed, and the text after the prefix
                    // is the JSON body.
                    if (jsMsg.startsWith("JSON:")) {
                        JSONObject jsonObject = new JSONObject(jsMsg.substring("JSON:".length()));
                        String type = jsonObject.optString("type");
                        if (StringUtil.equalsIgnoreCase(type, "paymentSuccess")) { //支付成功
                            // A fresh order is built for the result dialog from the id and amount
                            // captured when the page opened, with the direction read from the view
                            // model when the message arrives.
                            CreditCardOrder result = new CreditCardOrder();
                            result.orderId = ordId;
                            result.isBuy = getChannelViewModel().isBuy();
                            result.fiatAmount = fiatAmount;
                            result.channelName = "Legend";
                            // The web page is closed before the result dialog is shown, and
                            // returning true marks the message as handled.
                            activity.finish();
                            new CreditResultDialog(mContext, result, getChannelViewModel().isCreditMode()).show();
                            return true;
                        }
                    }
                } catch (Exception e1) {
                }
                // Any other message returns false, including a malformed body whose parse
                // exception the catch swallows.
                return false;
            }
        });
    }

    /**
     * Creates a buy order for the selected channel from the card price's fiat amount and the
     * channel's digital amount, then opens the payment page for that card. Without a card price
     * there is no card to charge, so it returns before the loading dialog is shown.
     */
    private void createCreditOrder() {
        final BuyCryptoPricing.Channel channel = getChannel();
        final BuyCryptoPricing.CardPrice cardPrice = getCardPrice();
        if (cardPrice == null) return;
        showLoadingDialog();
        final String fiat = channel.fiatCurrency;
        final String digital = channel.digitalCurrency;
        final String channelName = channel.name;
        BuyCryptoHelper.requestCreateCreditOrder(true,
                fiat, digital, cardPrice.fiatAmount, channel.digitalAmount,
                "", channelName, null, new ResultCallback<CreditCardOrder>() {
                    @Override
                    public void onSuccess(CreditCardOrder result) {
                        cancelLoadingDialog();
                        // The card id comes from the card price captured before the request, not
                        // from any selection made while the request was in flight.
                        openPaymentPage(cardPrice.getValidCardId(), result);
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        cancelLoadingDialog();
                        BuyCryptoHelper.handleCreditCardApiError(mContext, "Legend", true, e);
                    }
                });
    }

    /**
     * Shown in place of the bind page when the channel does not allow adding new cards.
     */
    void showBindCardNote(Context context) {
        CommonNoticeDialog.Builder builder = new CommonNoticeDialog.Builder(context)
                .setIconRes(R.drawable.ic_trade_result_warn)
                .setMessage(context.getString(R.string.b2c_credit_bind_note));
        builder.build().show();
    }

    @Override
    public void onClickBindNewCard(Context context) {
        if (!getChannel().addNewCard) {
            showBindCardNote(context);
            return;
        }
        // 跳转绑卡
        String url = "legend-trading/billing-address?fiatCurrency=" + getChannel().fiatCurrency;
        String referFullH5 = ApiUrls.getReferenceH5DomainUrl(url);
        WebViewActivity.start(context, "", referFullH5, new WebViewActivity.WebViewDelegate() {
            @Override
            public boolean handleJSData(WebViewActivity activity, String jsMsg) {
                try {
                    // The bind page sends exact string messages. Success closes it and reloads the
                    // selected channel's pricing so the new card can be picked up. Failure only
                    // closes it, and any other message returns false.
                    if (StringUtil.equals("bindCardSuccess", jsMsg)) {
                        activity.finish();
                        refreshSelectChannelPricing();
                        return true;
                    } else if (StringUtil.equals("bindCardFailed", jsMsg)) {
                        activity.finish();
                        return true;
                    }
                } catch (Exception e) {
                }
                return false;
            }
        });
    }
}
