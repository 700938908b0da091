/*
 * Runs a card purchase through an external web checkout. startBuy first runs a third-party KYC
 * check. If that check reports missing fields, the user fills in trading info before
 * TransakConfirmDialog opens. Confirming in the dialog posts an order to the backend, then opens
 * an H5 page whose query string carries the returned order fields together with the selected
 * channel's currencies and amount. The page reports completion by sending a JS message, and that
 * message swaps the web screen for a result screen. Every step reads the same selected channel
 * through getChannel() from the base flow.
 */
package com.selnenor.app.ui.trade.buycrypto.channel;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.Observer;

import app.util.CollectionUtils;
import app.util.DecimalUtils;
import app.util.JsonUtil;
import app.url.ApiUrls;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.kyc.item.BasicMissingConfig;
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing;
import com.selnenor.app.manager.trade.buycrypto.TransakOrder;
import com.selnenor.app.ui.finance.underline.ClickableUnderlineSpan;
import com.selnenor.app.ui.kyc.KycHelper;
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHelper;
import com.selnenor.app.ui.trade.buycrypto.ChannelListViewModel;
import com.selnenor.app.ui.trade.buycrypto.dialog.BuyCryptoConfirmDialog;
import com.selnenor.app.ui.web.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * webflow
 */
public class TransakBuyChannel extends BuyChannelFlow {

    public TransakBuyChannel(Context context, ChannelListViewModel viewModel) {
        super(context, viewModel);
    }

    /**
     * Does nothing when no channel is selected. The loading dialog opened here is closed in both
     * callbacks before anything else runs, so it never stays on screen after the KYC check
     * returns.
     */
    @Override
    public void startBuy() {
        BuyCryptoPricing.Channel channel = getChannel();
        if (channel == null) {
            return;
        }
        showLoadingDialog();
        String channelName = channel.name;
        BuyCryptoHelper.requestKycCheckOfThirdParty(channel.type, channelName, true, new ResultCallback<BasicMissingConfig>() {
            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                BuyCryptoHelper.handleCreditCardApiError(mContext, channelName, true, e);
            }

            @Override
            public void onSuccess(BasicMissingConfig missingConfig) {
                cancelLoadingDialog();
                // An empty missing-field list means KYC is complete, so the confirm dialog opens
                // at once. Otherwise the dialog opens only when the trading-info flow invokes the
                // callback.
                if (CollectionUtils.isEmpty(missingConfig.getMissingFields())) {
                    new TransakConfirmDialog(mContext).show();
                } else {
                    KycHelper.INSTANCE.goAddTradingInfo(mContext, channelName, true, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            new TransakConfirmDialog(mContext).show();
                            return Unit.INSTANCE;
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds the order from the selected channel as it is at confirm time, so the amounts sent are
     * the last ones the price refresh wrote into it. Returns without a request when no channel is
     * selected.
     */
    private void postCreateOrder() {
        if (getChannel() == null) {
            return;
        }
        showLoadingDialog();
        String url = ApiUrls.getRealUrl("exchange-uni-trade/buy-crypto/transak/place-order");
        Map<String, Object> params = new HashMap<>();
        params.put("side", "buy");
        params.put("fiatCurrency", getChannel().fiatCurrency);
        params.put("digitalCurrency", getChannel().digitalCurrency);
        params.put("fiatAmount", getChannel().fiatAmount);
        params.put("digitalAmount", getChannel().digitalAmount);
        params.put("channelName", getChannel().name);
        // The name is copied into a local before the request so the error handler reports the
        // channel that placed the order, even if the selection changes while the request is in
        // flight.
        String channelName = getChannel().name;
        log().d("requestCreateOrder");
        HttpUtils.postJson(url, params, new CommonResponseCallback<TransakOrder>() {

            @Override
            public TransakOrder parseResponse(String json) {
                log().d("requestCreateOrder parseResponse: %s", json);
                return JsonUtil.fromJson(json, TransakOrder.class);
            }

            @Override
            public void onSuccess(TransakOrder data, int originCode) {
                cancelLoadingDialog();
                log().d("requestCreateOrder onSuccess");
                openWebView(data);
            }

            // On failure the loading dialog is closed and the error is logged and shown to the
            // user. No web page opens and the confirm dialog is already dismissed.
            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                log().d("requestCreateOrder onError");
                BuyCryptoHelper.handleCreditCardApiError(mContext, channelName, true, e);
            }
        });
    }

    /**
     * The wallet address, network, url, orderId and apiKey come from the order response. The
     * amount and both currencies come from the current channel. side, method and id are fixed
     * values. HttpUtils.addUrlParam appends every entry to the H5 base URL.
     */
    public final void openWebView(TransakOrder order) {
        String baseUrl = ApiUrls.getH5Url() + "fiat/buy-crypto/buy/transak";
        Map<String, String> params = new HashMap<>();
        params.put("address", order.walletAddress);
        params.put("network", order.network);
        params.put("url", order.url);
        params.put("orderId", order.orderId);
        params.put("amount", DecimalUtils.removeExtraZeroAtEnd(getChannel().fiatAmount));
        params.put("apiKey", order.apiKey);
        params.put("currency", getChannel().digitalCurrency);
        params.put("fiat", getChannel().fiatCurrency);
        params.put("side", "buy");
        params.put("method", "thirdParty");
        params.put("id", "Transak");
        String webUrl = HttpUtils.addUrlParam(baseUrl, params);
        log().d("webUrl: %s", webUrl);
        WebViewActivity.start(mContext, mContext.getString(R.string.HomeBuyCrypto), webUrl, new WebViewActivity.WebViewDelegate() {
            @Override
            public boolean handleJSData(WebViewActivity activity, String js) {
                log().d("handleJSData: %s", js);
                try {
                    if (StringUtil.equals("transakTradeCompleted", js)) {
                        TransakResultActivity.Companion.start(activity);
                        activity.finish();
                        return true;
                    }
                } catch (Exception e) {

                }
                return false;
            }
        });
    }

    /**
     * This is an inner class so it can read the outer channel through getChannel() and call
     * postCreateOrder. Passing true puts the base dialog in buy mode, which pays in fiat and
     * receives crypto.
     */
    public class TransakConfirmDialog extends BuyCryptoConfirmDialog {

        public TransakConfirmDialog(Context context) {
            super(context, true);
        }

        @Override
        public void onCreateView(View view) {
            super.onCreateView(view);
            // Renders as the third-party label followed by the channel name in parentheses.
            setPayName(StringUtil.format("%s(%s)", mContext.getString(R.string.buycrypto_thirdParty), getChannel().name));
            fillChannel(getChannel());
            fillPrivacyContent(buildDisclaimerText());
            // The countdown calls triggerRefreshPrice when the price expires. The observer below
            // then refills the dialog once the view model reports a new channel state, and
            // fillChannel stores that channel, which the countdown reads.
            startPriceAutoRefresh();
            // The dialog itself is the lifecycle owner, so updates arrive only while the dialog is
            // alive.
            getChannelViewModel().getSelectChannelState().observe(this, new Observer<ChannelListViewModel.ChannelState>() {
                @Override
                public void onChanged(ChannelListViewModel.ChannelState channelState) {
                    TransakConfirmDialog.this.fillChannel(getChannel());
                }
            });
        }

        @Override
        public void triggerRefreshPrice() {
            refreshSelectChannelPricing();
        }

        @Override
        public void onClickConfirmBtn() {
            // Dismissing first cancels the price timer, so no refresh can fire while the order
            // request is running.
            dismiss();
            postCreateOrder();
        }

        /**
         * Formats the legal line with the disclaimer label and the channel name inserted. Each of
         * the two words is located in the result and given a clickable underline plus the main
         * colour. The disclaimer word opens the help-centre page and the channel name opens the
         * provider's site.
         */
        private SpannableString buildDisclaimerText() {
            String disclaimer = mContext.getString(R.string.creditsell_disclaimer);
            String channelName = getChannel().name;
            String content = mContext.getString(R.string.creditsell_legendFreeRespon, disclaimer, channelName);
            SpannableString text = new SpannableString(content);
            int disclaimerStartIndex = content.indexOf(disclaimer);
            // A word is styled only when it is found past the first character; -1 means it is
            // absent, and no span is added for it.
            if (disclaimerStartIndex > 0) {
                text.setSpan(new ClickableUnderlineSpan(mContext.getResources().getColor(R.color.main)) {
                    @Override
                    public void onClick(View widget) {
                        WebViewActivity.start(getContext(), "", "https://exchange.example/help-center/disclaimer-transak");
                    }
                }, disclaimerStartIndex, disclaimerStartIndex + disclaimer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The colour span covers the same range as the clickable span, so the linked text
                // also takes the main colour.
                text.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.main)), disclaimerStartIndex, disclaimerStartIndex + disclaimer.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            int channelNameStartIndex = content.indexOf(channelName);
            if (channelNameStartIndex > 0) {
                text.setSpan(new ClickableUnderlineSpan(mContext.getResources().getColor(R.color.main)) {
                    @Override
                    public void onClick(View widget) {
                        WebViewActivity.start(getContext(), "", "https://transak.com/");
                    }
                }, channelNameStartIndex, channelNameStartIndex + channelName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.main)), channelNameStartIndex, channelNameStartIndex + channelName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return text;
        }

    }
}
