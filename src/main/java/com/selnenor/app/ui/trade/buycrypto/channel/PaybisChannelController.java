/*
 * Drives a purchase through one third-party channel, from the KYC check to the payment page.
 * startBuy asks whether the user still lacks trading info. With nothing missing it shows the
 * confirm dialog at once; otherwise it runs the trading-info flow and shows the dialog from the
 * function handed to that flow. The confirm button makes sure the selected channel has a quote id,
 * refreshing pricing first when it is empty, then calls submitOrder. A created order opens its pay
 * URL in the browser, closes the confirm dialog, and after three seconds shows the result dialog,
 * which polls the order's status.
 */
package com.selnenor.app.ui.trade.buycrypto.channel;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import app.log.Toast2;
import app.net.callback.ResultCallback;
import app.util.AppIntentHelper;
import app.util.CollectionUtils;

import com.selnenor.android.runtime.task.MainThreadHandler;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.ActivityUtils;
import com.selnenor.app.common.util.HttpClientRequest;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.kyc.item.BasicMissingConfig;
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing;
import com.selnenor.app.manager.trade.buycrypto.PaybisOrder;
import com.selnenor.app.ui.finance.underline.UnderlineSpan2;
import com.selnenor.app.ui.kyc.KycHelper;
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHelper;
import com.selnenor.app.ui.trade.buycrypto.ChannelListViewModel;
import com.selnenor.app.ui.trade.buycrypto.dialog.BuyCryptoConfirmDialog;
import com.selnenor.app.ui.web.WebViewActivity;

import earn2.AppUrls;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Paybis通道下单流程
 */
public class PaybisChannelController extends BuyChannelFlow {
    /**
     * The confirm dialog currently shown, kept so that handleOrderCreated can close it once the
     * order exists; handleOrderCreated clears it after dismissal.
     */
    public PaybisConfirmDialog confirmDialog;
    /**
     * Posts the delayed result dialog on the main thread.
     */
    public Handler handler = new MainThreadHandler();

    public PaybisChannelController(Context context, ChannelListViewModel viewModel) {
        super(context, viewModel);
    }

    /**
     * 1. 检测用户是否做过kyc, 否走kyc流程
     * 2. 做过kyc后, 弹出paybis确认弹窗
     */

    @Override
    public void startBuy() {
        BuyCryptoPricing.Channel channel = getChannel();
        // Without a selected channel there is nothing to buy, so the flow stops before any loading
        // UI appears.
        if (channel == null) return;
        showLoadingDialog();
        // The pricing refresh starts alongside the KYC request, and its result is not awaited
        // here.
        refreshSelectChannelPricing();
        BuyCryptoHelper.requestKycCheckOfCreditCard(true, channel, new ResultCallback<BasicMissingConfig>() {
            @Override
            public void onSuccess(BasicMissingConfig result) {
                cancelLoadingDialog();
                if (CollectionUtils.isEmpty(result.getMissingFields())) { //已做过kyc
                    // 弹出confirm dialog
                    PaybisConfirmDialog dialog = new PaybisConfirmDialog(mContext);
                    dialog.show();
                    confirmDialog = dialog;
                    return;
                }
                // Some fields are missing, so the trading-info flow runs with the channel label.
                // The function passed in shows the same confirm dialog, so the purchase picks up
                // from there.
                KycHelper.INSTANCE.goAddTradingInfo(mContext, "Paybis", true, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        PaybisConfirmDialog dialog = new PaybisConfirmDialog(mContext);
                        dialog.show();
                        confirmDialog = dialog;
                        return Unit.INSTANCE;
                    }
                });
                // 弹出kyc path
            }

            @Override
            public void onError(SelnenorException exception) {
                cancelLoadingDialog();
                // How this API error is shown is left to the shared helper, which is given the
                // channel label.
                BuyCryptoHelper.handleCreditCardApiError(mContext, "Paybis", true, exception);
            }
        });
    }


    /**
     * Reads the channel without a null check; it is only called from onClickConfirmBtn after that
     * method has checked getChannel(). quoteId is sent along with the amounts, which is why the
     * confirm button refreshes pricing when quoteId is empty.
     */
    private void submitOrder() {
        showLoadingDialog();
        final BuyCryptoPricing.Channel channel = getChannel();
        //创建订单
        Map<String, Object> params = new HashMap<>();
        params.put("side", "buy");
        params.put("fiatCurrency", channel.fiatCurrency);
        params.put("digitalCurrency", channel.digitalCurrency);
        params.put("fiatAmount", channel.fiatAmount);
        params.put("digitalAmount", channel.digitalAmount);
        params.put("channelName", channel.name);
        params.put("type", channel.type);
        params.put("quoteId", channel.quoteId);
        log().d("requestCreateOrder");
        // The response is parsed as the order type. On failure the server's error message is shown
        // in a warning dialog, and the loading indicator is closed on both paths.
        HttpClientRequest.post("selnenor-uni-trade/buy-crypto/inst/agent/place-order").setResponseDataType(PaybisOrder.class).setCommonCallback(new ResultCallback<PaybisOrder>() {
            @Override
            public void onSuccess(final PaybisOrder order) {
                cancelLoadingDialog();
                // orderType is taken from the channel selected when the response arrives, not from
                // the params that were sent.
                order.orderType = getChannel().type;
                handleOrderCreated(order);
            }

            @Override
            public void onError(SelnenorException exception) {
                cancelLoadingDialog();
                showWarnNoticeDialog(exception.errorMsg);
            }
        }).setBodyParams(params).build().request();
    }


    /**
     * The browser opens first. The confirm dialog is closed only if it is still showing, and the
     * field is cleared so that a later order does not reach an old dialog.
     */
    public final void handleOrderCreated(final PaybisOrder order) {
        AppIntentHelper.openLinkInBrowser(mContext, order.generatePayUrl());
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        // 延迟三秒弹出结果页
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isActivityValid(mContext)) {
                    PaybisResultDialog.show(mContext, order);
                }
            }
        }, 3000);

    }

    /**
     * Declared as an inner class so the dialog can reach the controller's channel, loading UI,
     * pricing refresh and order submission.
     */
    public class PaybisConfirmDialog extends BuyCryptoConfirmDialog {
        public PaybisConfirmDialog(Context context) {
            super(context, true);
        }

        @Override
        public void onClickConfirmBtn() {
            BuyCryptoPricing.Channel channel = PaybisChannelController.this.getChannel();
            if (channel == null) return;
            // Without a quote id the order cannot carry one, so pricing is refreshed first.
            // submitOrder then rereads the channel through getChannel() instead of using the
            // returned pricing. If the refresh fails, a toast is shown and no order is placed.
            if (TextUtils.isEmpty(channel.quoteId)) {
                PaybisChannelController.this.showLoadingDialog();
                PaybisChannelController.this.refreshSelectChannelPricing(new ResultCallback<BuyCryptoPricing>() {
                    @Override
                    public void onSuccess(BuyCryptoPricing result) {
                        PaybisChannelController.this.cancelLoadingDialog();
                        submitOrder();
                    }

                    @Override
                    public void onError(SelnenorException exception) {
                        PaybisChannelController.this.cancelLoadingDialog();
                        Toast2.error(exception.errorMsg);
                    }
                });
            } else {
                submitOrder();
            }
        }

        @Override
        public void onCreateView(View view) {
            super.onCreateView(view);
            String paymentMethodName = PaybisChannelController.this.getChannel().paymentMethodName;
            // The pay name has the form method(channel). For example, method "Card" and channel
            // "X" give "Card(X)". An empty method name falls back to the helper's name for the
            // channel type.
            setPayName(StringUtil.format("%s(%s)",
                    TextUtils.isEmpty(paymentMethodName)
                            ? BuyCryptoHelper.getPaybisChannelName(PaybisChannelController.this.getChannel().type)
                            : paymentMethodName,
                    PaybisChannelController.this.getChannel().name));
            fillChannel(PaybisChannelController.this.getChannel());
            fillPrivacyContent(buildPrivacyText());
            startPriceAutoRefresh();
            // The dialog is the lifecycle owner, so updates are delivered only while it is active.
            // Each change of the selected channel state refills the channel fields.
            PaybisChannelController.this.getChannelViewModel().getSelectChannelState().observe(this, new Observer<ChannelListViewModel.ChannelState>() {
                @Override
                public void onChanged(ChannelListViewModel.ChannelState channelState) {
                    fillChannel(getOuter().getChannel());
                }
            });
        }

        @Override
        public void triggerRefreshPrice() {
            PaybisChannelController.this.refreshSelectChannelPricing();
        }

        /**
         * Builds the legal notice from the disclaimer text and the channel name, then makes each
         * of the two substrings an underlined link in the main color.
         */
        private SpannableString buildPrivacyText() {
            String text = mContext.getString(R.string.creditsell_legendFreeRespon, mContext.getString(R.string.fiat_legend_disclaimer), PaybisChannelController.this.getChannel().name);
            SpannableString spannableString = new SpannableString(text);
            String disclaimer = mContext.getString(R.string.fiat_legend_disclaimer);
            int index = text.indexOf(disclaimer);
            // indexOf returns -1 when the disclaimer is absent; styling happens only when it is
            // found past the first character.
            if (index > 0) {
                //设置点击事件
                spannableString.setSpan(new UnderlineSpan2(mContext.getResources().getColor(R.color.main)) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        String userUrl = AppUrls.getTermsOfUserUrl();
                        WebViewActivity.start(getContext(), "", userUrl);
                    }
                }, index, index + disclaimer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置字体颜色
                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.main)), index, index + disclaimer.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // The channel name is located separately; indexOf gives its first occurrence in the
            // formatted text.
            String channelName = PaybisChannelController.this.getChannel().name;
            index = text.indexOf(channelName);
            if (index > 0) {
                //设置点击事件
                spannableString.setSpan(new UnderlineSpan2(mContext.getResources().getColor(R.color.main)) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Opens the channel's own site in the in-app web view, with an empty
                        // title.
                        WebViewActivity.start(getContext(), "", "https://paybis.com/");
                    }
                }, index, index + channelName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置字体颜色
                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.main)), index, index + channelName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }

        /**
         * Gives the observer in onCreateView a handle on the controller.
         */
        final PaybisChannelController getOuter() {
            return PaybisChannelController.this;
        }
    }
}
