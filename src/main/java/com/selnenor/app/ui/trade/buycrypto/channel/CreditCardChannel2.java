/*
 * Runs the card payment channel of the buy and sell crypto screens. startBuy and startSell log
 * analytics and call startTrade, whose KYC callback either goes on to checkBindOrConfirm or first
 * sends the user to add missing trading info. checkBindOrConfirm opens card binding when the
 * channel has no cards and otherwise shows the inner confirm dialog, whose confirm button calls
 * confirmOrder. PCI card buys go through CreditPciViewModel, and pendingOrder and
 * selectedCardPrice carry the order and card between the CVV, 3DS and DFP retry steps in
 * retryOnPciAuthConfig. Other buys and all sells create orders through BuyCryptoHelper, and
 * successful orders end in MecuryoCreditCardActivity or a CreditResultDialog.
 */
package com.selnenor.app.ui.trade.buycrypto.channel;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.Observer;

import app.analytics.Analytics2;
import app.callback2.OneArgAction;
import app.log.Toast2;
import app.net.callback.ResultCallback;
import app.util.CollectionUtils;
import app.util.DecimalUtils;
import app.util.DrawableUtils2;

import com.bumptech.glide.Glide;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.ActivityUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.kyc.item.BasicMissingConfig;
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing;
import com.selnenor.app.manager.trade.buycrypto.CreditCardOrder;
import com.selnenor.app.manager.trade.buycrypto.CreditHistoryOrder;
import com.selnenor.app.manager.trade.buycrypto.PciAuthConfig;
import com.selnenor.app.manager.trade.buycrypto.PciCardTradeOrder;
import com.selnenor.app.manager.trade.buycrypto.PciCvvRetryResponse;
import com.selnenor.app.manager.trade.buycrypto.PciDfpChallengeResult;
import com.selnenor.app.manager.trade.buycrypto.PciDfpVerifySession;
import com.selnenor.app.ui.finance.underline.UnderlineSpan2;
import com.selnenor.app.ui.kyc.KycHelper;
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHelper;
import com.selnenor.app.ui.trade.buycrypto.ChannelListViewModel;
import com.selnenor.app.ui.trade.buycrypto.CreditResultDialog;
import com.selnenor.app.ui.trade.buycrypto.CreditSellAddCardActivity;
import com.selnenor.app.ui.trade.buycrypto.MecuryoCreditCardActivity;
import com.selnenor.app.ui.trade.buycrypto.dialog.BuyCryptoConfirmDialog;
import com.selnenor.app.ui.trade.buycrypto.dialog.CreditCardListDialog;
import com.selnenor.app.ui.trade.buycrypto.dialog.PciCreditCardBindDialog;
import com.selnenor.app.ui.trade.buycrypto.dialog.PciCvvVerifyDialog;
import com.selnenor.app.ui.trade.buycrypto.dialog.PciWebViewDialog;
import com.selnenor.app.ui.web.WebViewActivity;
import com.selnenor.app.ui.widget.dialog.CommonNoticeDialog;

import decoration.DebouncedClickListener;
import earn2.AppUrls;
import app.util.ColorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Relies on BuyChannelFlow members such as mContext, getChannel, getCardPrice, getChannelViewModel
 * and the loading-dialog helpers, which every flow below reads instead of keeping its own copy of
 * the selection.
 */
public class CreditCardChannel2 extends BuyChannelFlow {

    /**
     * Holds the latest confirm dialog; showCreditConfirmDialog and tryOnBindFail dismiss it while
     * it is showing, so at most one confirm dialog from this channel is on screen.
     */
    public CreditCardConfirmDialog creditDialog;
    /**
     * Shared by PCI card binding, PCI order creation, CVV retries and DFP verification, so all of
     * them work against the same view model instance.
     */
    public CreditPciViewModel pciViewModel;

    /**
     * Order whose PCI authorization may still need a retry
     */
    public PciCardTradeOrder pendingOrder;
    /**
     * Card price used by the PCI retry dialogs
     */
    public BuyCryptoPricing.CardPrice selectedCardPrice;

    /**
     * The PCI view model is built here from the base-class context, so it exists before any bind
     * or order call can reach it.
     */
    public CreditCardChannel2(Context context, ChannelListViewModel channelViewModel) {
        super(context, channelViewModel);
        pciViewModel = new CreditPciViewModel(mContext);
    }

    /**
     * Kept as an inner class so its handlers can call the outer channel's confirmOrder,
     * onClickBindNewCard, showCardSelectDialog and refreshSelectChannelPricing directly.
     */
    public class CreditCardConfirmDialog extends BuyCryptoConfirmDialog {

        public CreditCardConfirmDialog(Context context, boolean isBuy) {
            super(context, isBuy);
        }

        @Override
        public void onCreateView(View view) {
            // The base setup runs first so mBinding is ready; the lines below then hide the
            // pay-name row and show the card row in its place.
            super.onCreateView(view);
            mBinding.layoutPayName.setVisibility(View.GONE);
            mBinding.layoutCreditCard.setVisibility(View.VISIBLE);
            // First fill from the current selection; the observer below repeats the same two calls
            // whenever the selected channel state changes.
            fillChannel(getChannel(), getCardPrice(), getDestinationPrice());
            refreshCreditCardView();
            // Only sells get the linked disclaimer text; buys keep whatever privacy content the
            // base dialog shows.
            if (!mIsBuy) {
                fillPrivacyContent(buildDisclaimerText());
            }
            // The channel whose name equals this literal, and whose fiat amount (parsed with
            // parseDoubleSafe) passes the config's free-withdraw-limit check, gets a bottom tip.
            // Every other channel or amount shows the 48-hour withdraw disclaimer, whose
            // description embeds that same 48-hour string.
            if (getChannel().name.equals("Mercuryo") && getConfig().checkMecuryoFreeWithdrawLimit(DecimalUtils.parseDoubleSafe(getChannel().fiatAmount))) {
                fillBottomTips(getString(R.string.buycrypto_credit_card_confirm_notice));
            } else {
                fillDisclaimer(getString(R.string.credit_48h_withdraw_limit), getString(R.string.credit_withdraw_limit_desc, getString(R.string.credit_48h_withdraw_limit)));
            }
            startPriceAutoRefresh();

            // Observed with the dialog as lifecycle owner, so the channel and card rows are
            // refilled on each selected-channel change only while the dialog's lifecycle is
            // active.
            getChannelViewModel().getSelectChannelState().observe(this, new Observer<ChannelListViewModel.ChannelState>() {
                @Override
                public void onChanged(ChannelListViewModel.ChannelState channelState) {
                    fillChannel(getChannel(), getCardPrice(), getDestinationPrice());
                    refreshCreditCardView();
                }
            });
        }

        /**
         * Switches between two layouts. When the channel has no card prices, a placeholder with
         * the main-colour stroke starts binding on tap, and the card is marked disabled. Otherwise
         * the info row with the card-stroke colour opens the card list on tap, loads the card-type
         * icon through Glide, shows the card number and marks the card enabled.
         */
        private void refreshCreditCardView() {
            BuyCryptoPricing.Channel channel = getChannel();
            BuyCryptoPricing.CardPrice cardPrice = getCardPrice();
            // The emptiness test is on the channel's card list, but the else branch dereferences
            // getCardPrice without a null check, so it requires a selected card price whenever
            // that list has entries.
            if (CollectionUtils.isEmpty(channel.cardPrices)) {
                mBinding.layoutEmptyCreditCard.setVisibility(View.VISIBLE);
                mBinding.layoutEmptyCreditCard.setBackground(DrawableUtils2.createSolidStrokeDrawable(mContext, 8, ColorUtils.getColor(mContext, R.color.card_bg_ahead), 1f, ColorUtils.getColor(mContext, R.color.main)));
                // DebouncedClickListener is used for both rows, so repeated quick taps should not
                // open several bind flows or card lists.
                mBinding.layoutEmptyCreditCard.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void doClick(View v) {
                        onClickBindNewCard(mContext);
                    }
                });
                mBinding.layoutCreditCardInfo.setVisibility(View.GONE);
                // Card-dependent state is switched off while there is no card and switched back on
                // in the else branch.
                updateCardEnable(false);
            } else {
                mBinding.layoutEmptyCreditCard.setVisibility(View.GONE);
                mBinding.layoutCreditCardInfo.setVisibility(View.VISIBLE);
                mBinding.layoutCreditCardInfo.setBackground(DrawableUtils2.createSolidStrokeDrawable(mContext, 8, ColorUtils.getColor(mContext, R.color.card_bg_ahead), 1f, ColorUtils.getColor(mContext, R.color.card_stroke)));
                mBinding.layoutCreditCardInfo.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void doClick(View v) {
                        showCardSelectDialog();
                    }
                });
                // The icon URL is derived from the selected card's type, so switching between
                // cards of different types changes the image on the next refresh.
                Glide.with(mContext).load(BuyCryptoHelper.getPaymentIconUrl(cardPrice.cardType)).into(mBinding.imgCreditCard);
                mBinding.tvCreditCardNumber.setText(cardPrice.getValidCardNumber());
                updateCardEnable(true);
            }
        }

        /**
         * Analytics are sent only for buys, labelled by credit mode. The dialog is dismissed
         * before confirmOrder so that the CVV dialog or loading dialog opened next does not appear
         * on top of it.
         */
        @Override
        public void onClickConfirmBtn() {
            if (mIsBuy) {
                if (getChannelViewModel().isCreditMode()) {
                    Analytics2.click("Card Order Confirm", "Confirm");
                } else {
                    Analytics2.click("One Click-Card Order Confirm", "Confirm");
                }
            }
            dismiss();
            confirmOrder(mIsBuy);
        }

        @Override
        public void triggerRefreshPrice() {
            refreshSelectChannelPricing();
        }

        /**
         * Formats the protocol tip with the two link texts, then finds each text in the result and
         * adds a clickable underline span and a colour span over it. For example, if the
         * disclaimer text starts at index 11 and is 10 characters long, both spans cover 11 to 21.
         * A match at index 0 is treated like no match, because the test is greater than zero.
         */
        private SpannableString buildDisclaimerText() {
            String creditCardDisclaimer = mContext.getString(R.string.fiat_legend_disclaimer);
            String creditCardUserProtocol = mContext.getString(R.string.creditsell_credit_sell_protocol_2);
            String creditCardProtocolAgreement = mContext.getString(R.string.creditsell_credit_sell_protocol_tip, creditCardDisclaimer, creditCardUserProtocol);
            SpannableString spannableString = new SpannableString(creditCardProtocolAgreement);
            int start = 0;
            int end = 0;
            // The assignment inside the condition stores the match position in start for the span
            // range that follows.
            if ((start = creditCardProtocolAgreement.indexOf(creditCardDisclaimer)) > 0) {
                end = start + creditCardDisclaimer.length();
                spannableString.setSpan(new UnderlineSpan2(mContext.getResources().getColor(R.color.text_h1)) {
                    @Override
                    public void onClick(View widget) {
                        // The first link opens the terms-of-use address from AppUrls in
                        // WebViewActivity with an empty title.
                        String termsUrl = AppUrls.getTermsOfUserUrl();
                        WebViewActivity.start(mContext, "", termsUrl);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The colour span repeats the colour passed to UnderlineSpan2 and covers the same
                // range, so the link text is tinted as well as underlined.
                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_h1)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if ((start = creditCardProtocolAgreement.indexOf(creditCardUserProtocol)) > 0) {
                end = start + creditCardUserProtocol.length();
                spannableString.setSpan(new UnderlineSpan2(mContext.getResources().getColor(R.color.text_h1)) {
                    @Override
                    public void onClick(View widget) {
                        // The second link opens a fixed privacy-policy page in WebViewActivity,
                        // also with an empty title.
                        String privacyPolicy = "https://exchange.example/help-center/privacy-policy";
                        WebViewActivity.start(mContext, "", privacyPolicy);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_h1)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }
    }

    /**
     * KYC check result before trading: continues when no trading info is
     * missing, otherwise opens the page to add the missing trading info
     */
    private static class KycCheckCallback implements ResultCallback<BasicMissingConfig> {
        /**
         * Direction and channel name are captured when startTrade runs, so the callback continues
         * with those values even if the selected channel changes before the KYC response arrives.
         */
        private final CreditCardChannel2 channel;
        private final boolean isBuy;
        private final String channelName;

        KycCheckCallback(CreditCardChannel2 channel, boolean isBuy, String channelName) {
            this.channel = channel;
            this.isBuy = isBuy;
            this.channelName = channelName;
        }

        @Override
        public void onSuccess(BasicMissingConfig resp) {
            // Closes the loading dialog that startTrade opened, on success and on error alike.
            channel.cancelLoadingDialog();
            if (CollectionUtils.isEmpty(resp.getMissingFields())) {
                channel.checkBindOrConfirm(isBuy);
            } else {
                // KycProceedAction wraps this callback and is passed as the action to run once the
                // missing info has been added, so the trade then resumes with the same direction.
                KycHelper.INSTANCE.goAddTradingInfo(channel.mContext, channelName, isBuy, resp, new KycProceedAction(this));
            }
        }

        @Override
        public void onError(SelnenorException exception) {
            channel.cancelLoadingDialog();
            // KYC request failures go to the shared card error handler with the captured channel
            // name and direction.
            BuyCryptoHelper.handleCreditCardApiError(channel.mContext, channelName, isBuy, exception);
        }
    }

    /**
     * Continues the trade after the missing trading info has been added
     */
    private static class KycProceedAction implements Function0 {
        /**
         * Reads both the channel and the isBuy flag through the wrapped callback instead of
         * keeping copies of them.
         */
        private final KycCheckCallback callback;

        KycProceedAction(KycCheckCallback callback) {
            this.callback = callback;
        }

        @Override
        public Unit invoke() {
            // Resumes at checkBindOrConfirm, so no second KYC request is sent after the info has
            // been added.
            callback.channel.checkBindOrConfirm(callback.isBuy);
            return Unit.INSTANCE;
        }
    }

    /**
     * Sell-order creation calls this on success. Nothing is shown once the activity behind
     * mContext is no longer valid, and the result dialog gets this channel through setMecuryoFlow.
     */
    public void handleWebResult(CreditCardOrder order) {
        if (!ActivityUtils.isActivityValid(mContext)) {
            return;
        }
        CreditResultDialog resultDialog = new CreditResultDialog(mContext, order, getChannelViewModel().isCreditMode());
        resultDialog.setMecuryoFlow(this);
        resultDialog.show();
    }

    /**
     * Returns silently without a selected channel. Two named channels each log their own selection
     * event and other channels log none; a mode-dependent event follows before the buy trade
     * starts.
     */
    @Override
    public void startBuy() {
        BuyCryptoPricing.Channel channel = getChannel();
        if (channel == null) {
            return;
        }
        if (channel.name.equals("Mercuryo")) {
            Analytics2.click("One-Click Buy_select payment method", "select_buymethod_mercuryocardcontinue");
        } else if (channel.name.equals("Finaro")) {
            Analytics2.click("One-Click Buy_select payment method", "select_buymethod_finarocardcontinue");
        }
        if (getChannelViewModel().isCreditMode()) {
            Analytics2.click("Credit Card", "Homepage_Buy");
        } else {
            Analytics2.click("One Click-Credit Card", "Homepage_Buy");
        }
        startTrade(true);
    }


    /**
     * Like startBuy, this ends on a null channel; otherwise it logs one fixed sell event and
     * starts the trade.
     */
    @Override
    public void startSell() {
        BuyCryptoPricing.Channel channel = getChannel();
        if (channel == null) {
            return;
        }
        Analytics2.click("One-Click Sell_select destination", "select_selldestination_credit/debit card");
        startTrade(false);
    }

    /**
     * Unlike its callers, this method does not check the channel for null. The loading dialog it
     * shows is closed by KycCheckCallback in both outcomes, and the channel name is captured at
     * this point.
     */
    public void startTrade(boolean isBuy) {
        log().d("startTrade: %s", isBuy);
        showLoadingDialog();

        BuyCryptoPricing.Channel channel = getChannel();
        final String channelName = channel.name;
        BuyCryptoHelper.requestKycCheckOfCreditCard(isBuy, channel, new KycCheckCallback(this, isBuy, channelName));
    }

    /**
     * Dismisses any showing confirm dialog and builds a new one each time, so onCreateView reads
     * the current channel and card selection again.
     */
    public final void showCreditConfirmDialog(boolean isBuy) {
        if (creditDialog != null && creditDialog.isShowing()) {
            creditDialog.dismiss();
        }
        creditDialog = new CreditCardConfirmDialog(mContext, isBuy);
        creditDialog.show();
    }

    /**
     * Reached after KYC passes, either directly or through KycProceedAction; a null channel ends
     * the flow without any feedback.
     */
    public final void checkBindOrConfirm(boolean isBuy) {
        BuyCryptoPricing.Channel channel = getChannel();
        if (channel == null) {
            return;
        }
        // Without any card the user has to bind one first
        if (CollectionUtils.isEmpty(channel.cardPrices)) {
            onClickBindNewCard(mContext);
            return;
        }
        showCreditConfirmDialog(isBuy);
    }


    /**
     * Re-routes after a failed card bind using the returned option. For sells, it first forces a
     * switch to option.channelName. It then searches for a card whose valid id equals the option's
     * card id as text (for example 42 matches "42"); ids of zero or below skip the search. A
     * matching card is selected and the order is confirmed without a dialog. Otherwise the confirm
     * dialog opens and, if the channel allows new cards, the bind flow opens too. For buys, the
     * confirm dialog reopens, plus the card list when cards exist.
     */
    public void tryOnBindFail(boolean isBuy, CreditHistoryOrder.Option option) {
        if (!ActivityUtils.isActivityValid(mContext)) {
            return;
        }
        if (creditDialog != null && creditDialog.isShowing()) {
            creditDialog.dismiss();
        }
        if (!isBuy) {
            getChannelViewModel().forceSwitchChannel(option.channelName, new ResultCallback<BuyCryptoPricing.Channel>() {
                @Override
                public void onSuccess(BuyCryptoPricing.Channel resp) {
                    if (getChannel() == null) {
                        return;
                    }
                    BuyCryptoPricing.CardPrice selectCardPrice = null;
                    if (option.optionCardId > 0 && getChannel() != null) {
                        for (BuyCryptoPricing.CardPrice item : getChannel().cardPrices) {
                            if (StringUtil.equals(item.getValidCardId(), String.valueOf(option.optionCardId))) {
                                selectCardPrice = item;
                                break;
                            }
                        }
                    }
                    if (selectCardPrice != null) {
                        getChannelViewModel().selectCardPrice(selectCardPrice);
                        // The direction here comes from the view model, not from the isBuy
                        // argument of tryOnBindFail.
                        confirmOrder(getChannelViewModel().isBuy());
                    } else {
                        showCreditConfirmDialog(getChannelViewModel().isBuy());
                        if (getChannel().addNewCard) {
                            onClickBindNewCard(mContext);
                        }
                    }
                }

                @Override
                public void onError(SelnenorException exception) {
                    // A failed channel switch only shows a toast with the error message; no dialog
                    // is reopened.
                    Toast2.error(exception.errorMsg);
                }
            });
        } else {
            showCreditConfirmDialog(getChannelViewModel().isBuy());
            if (!CollectionUtils.isEmpty(getChannel().cardPrices)) {
                showCardSelectDialog();
            }
        }
    }

    @Override
    public void onClickBindNewCard(Context context) {
        if (!getChannel().addNewCard) {
            showBindNoteDialog(context);
            return;
        }
        if (getChannelViewModel().isCreditMode()) {
            Analytics2.click("Credit Card", "Bind a card");
        } else {
            Analytics2.click("One Click-Credit Card", "Bind");
        }
        onBindCardFlow(context);
    }

    private void showBindNoteDialog(Context context) {
        CommonNoticeDialog dialog = new CommonNoticeDialog.Builder(context)
                .setIconRes(R.drawable.ic_trade_result_warn)
                .setTitle(context.getString(R.string.shareNotice))
                .setMessage(context.getString(R.string.b2c_credit_bind_note))
                .build();
        dialog.show();
    }

    /**
     * Three routes, chosen by the view model's direction and not by a parameter. PCI-enabled buys
     * open the bind dialog, other buys request a bind order from the server, and sells open the
     * add-card activity.
     */
    public final void onBindCardFlow(Context context) {
        if (getChannelViewModel().isBuy()) {
            if (BuyCryptoHelper.isCreditPciEnable()) {
                showCreditBindDialog(context);
            } else {
                requestCreditBind(context);
            }
        } else {
            startCreditSellAddCard(context);
        }
    }

    /**
     * PCI 模式下绑卡入口 — 弹出「绑定信用卡」说明 Dialog
     */
    public final void showCreditBindDialog(Context context) {
        BuyCryptoPricing.Channel channel = getChannel();
        // Without a selected channel, no bind dialog is shown; otherwise the dialog gets the
        // shared pciViewModel and the channel's two currencies.
        if (channel == null) return;
        PciCreditCardBindDialog.Companion.show(
                context,
                pciViewModel,
                channel.fiatCurrency,
                channel.digitalCurrency
        );
    }

    public final void requestCreditBind(Context context) {
        // Uses the ActivityUtils loading dialog on the passed context rather than the channel's
        // own helper, so show and cancel both act on that context.
        ActivityUtils.showLoadingDialog(context);
        // Sends the channel's currencies, amounts and name; on success the bind order and this
        // channel are handed to MecuryoCreditCardActivity.
        BuyCryptoHelper.requestCreateCreditBind(getChannelViewModel().isBuy(), getChannel().fiatCurrency, getChannel().digitalCurrency, getChannel().fiatAmount, getChannel().digitalAmount, getChannel().name, new ResultCallback<CreditCardOrder>() {

            @Override
            public void onSuccess(CreditCardOrder resp) {
                ActivityUtils.cancelLoadingDialog(context);
                MecuryoCreditCardActivity.start(context, resp, CreditCardChannel2.this);
            }

            @Override
            public void onError(SelnenorException exception) {
                ActivityUtils.cancelLoadingDialog(context);
                // The direction is fixed to buy because this method is reached only from the buy
                // branch of onBindCardFlow.
                BuyCryptoHelper.handleCreditCardApiError(mContext, getChannel().name, true, exception);
            }
        });
    }

    public final void startCreditSellAddCard(Context context) {
        // The sell-side add-card flow is left entirely to the activity; nothing here waits for its
        // result.
        CreditSellAddCardActivity.start(context);
    }

    /**
     * The list dialog shares the channel view model; its one-argument action gives back a context,
     * which is used to start binding a new card.
     */
    public final void showCardSelectDialog() {
        new CreditCardListDialog(mContext, getChannelViewModel(), new OneArgAction<Context>() {
            @Override
            public void invoke(Context context) {
                onClickBindNewCard(context);
            }
        }).show();
    }

    /**
     * Example: a PCI card with needCvv opens the CVV dialog and creates the order with the entered
     * value. A PCI card without needCvv creates it with an empty CVV, a non-PCI card takes the
     * server-order path, and every sell goes to createCreditSellOrder.
     */
    public final void confirmOrder(boolean isBuy) {
        if (isBuy) {
            Analytics2.click("One-Click Buy_mercuryo card_confirm order", "mercuryo card_confirm order");
            // PCI 卡若需 CVV 验证先弹输入框
            BuyCryptoPricing.CardPrice cp = getCardPrice();
            if (cp != null && cp.isPciCard) {
                if (cp.needCvv) {
                    PciCvvVerifyDialog.Companion.show(
                            mContext,
                            cp.getValidCardNumber(),
                            cp.cardType,
                            cvv -> {
                                createCreditPciBuyOrder(cvv);
                                // The Kotlin callback expects a Unit result, so the lambda returns
                                // Unit.INSTANCE.
                                return Unit.INSTANCE;
                            },
                            getChannelViewModel().isCreditMode()
                    );
                } else {
                    createCreditPciBuyOrder("");
                }
            } else {
                createCreditBuyOrder();
            }
        } else {
            Analytics2.click("One-Click Sell_card_confirm order", "addsellcard_confirm order");
            createCreditSellOrder();
        }
    }

    /**
     * The amounts come from the selected card price rather than the channel, and buys pass null
     * where sells pass the channel's quote id. On success the order is opened in
     * MecuryoCreditCardActivity with this channel.
     */
    public final void createCreditBuyOrder() {
        final BuyCryptoPricing.Channel channel = getChannel();
        final BuyCryptoPricing.CardPrice cardPrice = getCardPrice();
        if (channel == null || cardPrice == null) {
            return;
        }
        showLoadingDialog();
        BuyCryptoHelper.requestCreateCreditOrder(true, channel.fiatCurrency, channel.digitalCurrency, cardPrice.fiatAmount, cardPrice.digitalAmount, cardPrice.getValidCardId(), channel.name, null, new ResultCallback<CreditCardOrder>() {

            @Override
            public void onSuccess(CreditCardOrder resp) {
                cancelLoadingDialog();
                MecuryoCreditCardActivity.start(mContext, resp, CreditCardChannel2.this);
            }

            @Override
            public void onError(SelnenorException exception) {
                cancelLoadingDialog();
                BuyCryptoHelper.handleCreditCardApiError(mContext, getChannel().name, true, exception);
            }
        });
    }

    /**
     * 创建 PCI 信用卡购买订单。
     * 创建成功后，根据 authConfig 决定是否需要再次验证。
     *
     * @param cvv 用户输入的 CVV（无需 CVV 验证时为空串）
     */
    public final void createCreditPciBuyOrder(String cvv) {
        final BuyCryptoPricing.Channel channel = getChannel();
        final BuyCryptoPricing.CardPrice cardPrice = getCardPrice();
        if (channel == null || cardPrice == null) return;
        showLoadingDialog();
        // Set before the request so later retry dialogs use the card this order was placed with.
        // pendingOrder is only replaced on success, so a failed request leaves the earlier pending
        // order in place.
        selectedCardPrice = cardPrice;
        pciViewModel.createCreditPciBuyOrder(
                channel.fiatCurrency,
                channel.digitalCurrency,
                cardPrice.fiatAmount,
                cardPrice.digitalAmount,
                cardPrice,
                cvv,
                new ResultCallback<PciCardTradeOrder>() {
                    @Override
                    public void onSuccess(PciCardTradeOrder order) {
                        cancelLoadingDialog();
                        pendingOrder = order; // 保存订单以便重试验证使用
                        // The auth config is dereferenced without a null check, so every created
                        // order is expected to carry one.
                        PciAuthConfig authConfig = order.getAuthConfig();
                        if (authConfig.needRetryAuth()) {
                            // 需要再次验证：弹对应 Dialog
                            retryOnPciAuthConfig(authConfig);
                        } else {
                            // 创建成功：显示结果弹窗
                            showWebOrderDialog(order);
                        }
                    }

                    @Override
                    public void onError(SelnenorException exception) {
                        cancelLoadingDialog();
                        // Errors here are reported under the card price's channel name, not the
                        // channel's name.
                        BuyCryptoHelper.handleCreditCardApiError(mContext, cardPrice.channelName, true, exception);
                    }
                }
        );
    }

    /**
     * 用户输入 CVV 后发起重试。
     */
    public final void retryPciWithCvv(PciCardTradeOrder order, String cvv, BuyCryptoPricing.CardPrice cardPrice) {
        // The order is passed in, not read from pendingOrder. A successful response may ask for
        // another step, which re-enters retryOnPciAuthConfig, so a CVV retry can lead on to 3DS or
        // DFP. The result dialog is built from the original order because only the auth config is
        // read from the response.
        showLoadingDialog();
        pciViewModel.retryPciWithCvv(order.getOrderId(), cvv, new ResultCallback<PciCvvRetryResponse>() {
                    @Override
                    public void onSuccess(PciCvvRetryResponse response) {
                        cancelLoadingDialog();
                        // The next step is taken from the auth config of the retry's response.
                        PciAuthConfig orderAuthConfig = response.getAuthConfig();
                        if (orderAuthConfig.needRetryAuth()) {
                            retryOnPciAuthConfig(orderAuthConfig);
                        } else {
                            showWebOrderDialog(order);
                        }
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        cancelLoadingDialog();
                        BuyCryptoHelper.handleCreditCardApiError(mContext, cardPrice.channelName, true, e);
                    }
                }
        );
    }

    /**
     * 根据 PciAuthConfig 弹对应 Dialog（CVV / 3DS WebView）或发起 DFP 验证
     */
    public void retryOnPciAuthConfig(PciAuthConfig authConfig) {
        if (!ActivityUtils.isActivityValid(mContext)) return;
        final PciCardTradeOrder order = pendingOrder;
        final BuyCryptoPricing.CardPrice cardPrice = selectedCardPrice;
        if (order == null || cardPrice == null) return;
        if (!StringUtil.equalsIgnoreCase(authConfig.getOrderId(), order.getOrderId())) return;

        if (authConfig.needRetryCvv()) {
            PciCvvVerifyDialog.Companion.show(
                    mContext,
                    cardPrice.getValidCardNumber(),
                    cardPrice.cardType,
                    cvv -> {
                        retryPciWithCvv(order, cvv, cardPrice);
                        return Unit.INSTANCE;
                    },
                    getChannelViewModel().isCreditMode()
            );
        } else if (authConfig.needRetry3Ds()) {
            // The 3DS dialog gets the raw cardId, whereas the DFP session below uses
            // getValidCardId; its completion callback shows the result dialog for the pending
            // order.
            PciWebViewDialog.Companion.show(
                    mContext,
                    authConfig.getThreeDSUrl(),
                    authConfig.getOrderId(),
                    cardPrice.cardId,
                    () -> {
                        showWebOrderDialog(order);
                        return Unit.INSTANCE;
                    }
            );
        } else if (authConfig.needRetryDfp()) {
            // DFP 验证结束后不论成功失败都显示结果弹窗
            showLoadingDialog();
            PciDfpVerifySession session = new PciDfpVerifySession(
                    authConfig.getOrderId(),
                    cardPrice.getValidCardId(),
                    authConfig.getDfpUrl(),
                    authConfig.getTransactionId(),
                    authConfig.getThreeDSecureTransactionId(),
                    false
            );
            // Both callbacks do the same thing: they close the loading dialog and show the result
            // dialog.
            pciViewModel.startDfpVerify(session, new ResultCallback<PciDfpChallengeResult>() {
                @Override
                public void onSuccess(PciDfpChallengeResult r) {
                    cancelLoadingDialog();
                    showWebOrderDialog(order);
                }

                @Override
                public void onError(SelnenorException e) {
                    cancelLoadingDialog();
                    showWebOrderDialog(order);
                }
            }, null);
        }
    }

    /**
     * The destination price is only a precondition: without it the sell request is not sent. The
     * sell passes the channel's quote id, and a successful order goes straight to handleWebResult
     * instead of an activity.
     */
    public final void createCreditSellOrder() {
        final BuyCryptoPricing.Channel channel = getChannel();
        final BuyCryptoPricing.CardPrice cardPrice = getCardPrice();
        final BuyCryptoPricing.DestinationPrice destinationPrice = getDestinationPrice();
        if (channel == null || destinationPrice == null || cardPrice == null) {
            return;
        }
        showLoadingDialog();
        BuyCryptoHelper.requestCreateCreditOrder(false, channel.fiatCurrency, channel.digitalCurrency, cardPrice.fiatAmount, cardPrice.digitalAmount, cardPrice.getValidCardId(), channel.name, channel.quoteId, new ResultCallback<CreditCardOrder>() {
            @Override
            public void onSuccess(CreditCardOrder resp) {
                cancelLoadingDialog();
                handleWebResult(resp);
            }

            @Override
            public void onError(SelnenorException exception) {
                cancelLoadingDialog();
                BuyCryptoHelper.handleCreditCardApiError(mContext, getChannel().name, false, exception);
            }
        });
    }

    /**
     * Copies the id, direction, fiat amount and channel name of a PCI order into a new
     * CreditCardOrder, so that PCI and non-PCI orders share the same result dialog. All other
     * fields of the copy keep their defaults.
     */
    public final void showWebOrderDialog(PciCardTradeOrder order) {
        if (!ActivityUtils.isActivityValid(mContext)) {
            return;
        }
        CreditCardOrder mercuryoOrder = new CreditCardOrder();
        mercuryoOrder.orderId = order.getOrderId();
        mercuryoOrder.isBuy = order.isBuy();
        mercuryoOrder.fiatAmount = order.getFiatAmount();
        mercuryoOrder.channelName = order.getChannelName();
        CreditResultDialog resultDialog = new CreditResultDialog(mContext, mercuryoOrder, getChannelViewModel().isCreditMode());
        resultDialog.setMecuryoFlow(this);
        resultDialog.show();
    }

}
