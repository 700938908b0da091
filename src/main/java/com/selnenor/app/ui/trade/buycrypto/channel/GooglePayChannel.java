/*
 * Drives a buy flow that pays through a third-party hosted checkout. startBuy runs a KYC check for
 * the selected channel and, on success, opens a confirm dialog that it keeps as pendingDialog.
 * Confirming creates an order on the server, first refreshing the price when the channel has no
 * quoteId. The returned submit URL then opens in a Custom Tab, the pending dialog is dismissed,
 * and a result dialog follows three seconds later. The inner dialog reads the selected channel
 * from the outer flow and refills its fields whenever the view model's selected-channel state
 * changes.
 */
package com.selnenor.app.ui.trade.buycrypto.channel;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
import static android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;

import app.log.Toast2;
import app.net.callback.ResultCallback;

import com.selnenor.android.runtime.task.MainThreadHandler;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.ActivityUtils;
import com.selnenor.app.common.util.HttpClientRequest;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing;
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing.Channel;
import com.selnenor.app.manager.trade.buycrypto.GooglePayOrder;
import com.selnenor.app.ui.finance.underline.UnderlineSpan2;
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHelper;
import com.selnenor.app.ui.trade.buycrypto.ChannelListViewModel;
import com.selnenor.app.ui.trade.buycrypto.dialog.BuyCryptoConfirmDialog;
import com.selnenor.app.ui.web.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

// gpay-三方托管
public class GooglePayChannel extends BuyChannelFlow {
    /**
     * Created in the constructor as a MainThreadHandler, and used only by showCheckout to post the
     * delayed result dialog.
     */
    public Handler handler;
    /**
     * Set when startBuy's KYC check succeeds, and cleared in showCheckout after it is dismissed,
     * so the confirm dialog does not stay behind the checkout.
     */
    private GooglePayConfirmDialog pendingDialog;

    public GooglePayChannel(Context context, ChannelListViewModel channelViewModel) {
        super(context, channelViewModel);
        handler = new MainThreadHandler();
    }
    /**
     * Posts a buy-side order with the selected channel's currencies, amounts, name and type as the
     * body. A loading dialog covers the request and is closed first in both callbacks. An error
     * shows the server's message in a warning dialog, and a success hands the order to
     * showCheckout. getChannel is not checked for null here.
     */
    private void requestCreateOrder(){
        showLoadingDialog();
        Channel channel = getChannel();
        final Map<String, Object> map = new HashMap<>();
        map.put("side", "buy");
        map.put("fiat", channel.fiatCurrency);
        map.put("cryptoCurrency", channel.digitalCurrency);
        map.put("fiatAmount", channel.fiatAmount);
        map.put("digitalAmount", channel.digitalAmount);
        map.put("channelName", channel.name);
        // The channel's type is sent as the payment way and its name as channelName; side is fixed
        // to buy because this flow only buys.
        map.put("paymentWay", channel.type);
        log().d("requestCreateOrder");
        HttpClientRequest.post("exchange-uni-trade/third-party/order/create")
                .setResponseDataType(GooglePayOrder.class)
                .setCommonCallback(new ResultCallback<GooglePayOrder>() {
                    @Override
                    public void onError(SelnenorException e) {
                        cancelLoadingDialog();
                        showWarnNoticeDialog(e.errorMsg);
                    }

                    @Override
                    public void onSuccess(GooglePayOrder order) {
                        cancelLoadingDialog();
                        showCheckout(order);
                    }
                })
                .setBodyParams(map)
                .build()
                .request();

    }

    /**
     * Opens the order's submit URL in a Custom Tab with no title, then closes the confirm dialog
     * if it is still showing and schedules the result dialog.
     */
    private void showCheckout(GooglePayOrder order){
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setShowTitle(false)
                .build();
        customTabsIntent.launchUrl(mContext, Uri.parse(order.getSubmitUrl()));
        // 关闭当前弹窗
        if (pendingDialog != null && pendingDialog.isShowing()){
            pendingDialog.dismiss();
            pendingDialog = null;
        }
        // The result dialog appears 3 * 1000 = 3000 ms later, and only if ActivityUtils still
        // reports mContext as valid, because the user may have left the screen in the meantime.
        handler.postDelayed(() -> {
            if (ActivityUtils.isActivityValid(mContext)){
                GooglePayResultDialog.show(mContext, order);
            }
        }, 3 * 1000);
    }

    /**
     * Returns at once if no channel is selected. It shows a loading dialog and refreshes the
     * selected channel's pricing while it asks for a third-party KYC check with a fixed payment
     * type and the channel name. Success opens the confirm dialog, and errors go to
     * BuyCryptoHelper's credit card error handling.
     */
    @Override
    public void startBuy() {
        Channel channel = getChannel();
        if (channel == null) {
            return;
        }

        showLoadingDialog();
        refreshSelectChannelPricing();

        // Copied into a local so that the error callback reports the channel that started the
        // check, even if the selection changes before the callback runs.
        String channelName = channel.name;

        BuyCryptoHelper.requestThirdPartyKycCheck("GOOGLE_APPLE_PAY", channel.name, true, new ResultCallback<String>() {
            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                BuyCryptoHelper.handleCreditCardApiError(mContext, channelName, true, e);
            }

            @Override
            public void onSuccess(String result) {
                cancelLoadingDialog();
                GooglePayConfirmDialog dialog = new GooglePayConfirmDialog(mContext);
                dialog.show();
                // Stored after show() so that showCheckout can dismiss it once the checkout tab
                // opens.
                pendingDialog = dialog;
            }
        });
    }


    /**
     * googlepay-三方trade-支付confirm弹窗
     */
    public class GooglePayConfirmDialog extends BuyCryptoConfirmDialog {
        public GooglePayConfirmDialog(@NonNull Context context) {
            super(context, true);
        }
        @Override
        public void triggerRefreshPrice() {
            refreshSelectChannelPricing();
        }

        /**
         * Formats the legal text with the disclaimer title, the policy title and the channel name
         * inserted. Each inserted part is then located with indexOf and made clickable and tinted
         * with the main color, opening its own help page in WebViewActivity with an empty title. A
         * part gets spans only when its index is greater than 0.
         */
        private SpannableString buildPrivacyText(){
            int colorMain = mContext.getResources().getColor(R.color.main);
            String disclaimerText = mContext.getString(R.string.creditsell_disclaimer);
            String policyText = mContext.getString(R.string.loginPolicy);
            String channelName = getChannel().name;
            String text = mContext.getString(R.string.creditsell_legendFreeRespon_privacy, disclaimerText, policyText, channelName);
            SpannableString spannableString = new SpannableString(text);
            int disclaimerIndex = text.indexOf(disclaimerText);
            if (disclaimerIndex > 0) {
                UnderlineSpan2 span = new UnderlineSpan2(colorMain) {
                    @Override
                    public void onClick(@NonNull View view) {
                        WebViewActivity.start(getContext(), "", "https://exchange.example/help-center/third-party-service-disclaimer");
                    }
                };
                // A span ends at the index plus the part's length, so a 7-character part found at
                // 10 covers 10 up to 17. The click span is exclusive at both ends, while the color
                // span is inclusive at its start.
                spannableString.setSpan(span, disclaimerIndex, disclaimerIndex + disclaimerText.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(colorMain), disclaimerIndex, disclaimerIndex + disclaimerText.length(), SPAN_INCLUSIVE_EXCLUSIVE);
            }
            int policyIndex = text.indexOf(policyText);
            if (policyIndex > 0) {
                UnderlineSpan2 span = new UnderlineSpan2(colorMain) {
                    @Override
                    public void onClick(@NonNull View view) {
                        WebViewActivity.start(getContext(), "", "https://exchange.example/help-center/privacy-policy");
                    }
                };
                spannableString.setSpan(span, policyIndex, policyIndex + policyText.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(colorMain), policyIndex, policyIndex + policyText.length(), SPAN_INCLUSIVE_EXCLUSIVE);
            }
            int channelIndex = text.indexOf(channelName);
            if (channelIndex > 0) {
                UnderlineSpan2 span = new UnderlineSpan2(colorMain) {
                    @Override
                    public void onClick(@NonNull View view) {
                        // The channel name links to the provider's own site rather than to a
                        // help-center page.
                        WebViewActivity.start(getContext(), "", "https://mercuryo.io/");
                    }
                };
                spannableString.setSpan(span, channelIndex, channelIndex + channelName.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(colorMain), channelIndex, channelIndex + channelName.length(), SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }

        @Override
        public void onCreateView(View rootView) {
            super.onCreateView(rootView);
            setPayName(StringUtil.format("%s(%s)", "GooglePay", getChannel().name));
            fillChannel(getChannel());

            fillPrivacyContent(buildPrivacyText());
            fillBottomTips("Tips: Please choose \"Continue with FastTrack\" for a faster deposit.");
            startPriceAutoRefresh();
            getChannelViewModel().getSelectChannelState().observe(this, result -> {
                fillChannel(getChannel());
            });
        }

        @Override
        public void onClickConfirmBtn() {
            // 没有quoteId时先刷新价格再下单
            if (TextUtils.isEmpty(getChannel().quoteId)) {
                showLoadingDialog();
                refreshSelectChannelPricing(new ResultCallback<BuyCryptoPricing>() {
                    @Override
                    public void onError(SelnenorException e) {
                        cancelLoadingDialog();
                        Toast2.error(e.errorMsg);
                    }

                    @Override
                    public void onSuccess(BuyCryptoPricing result) {
                        cancelLoadingDialog();
                        requestCreateOrder();
                    }
                });
            } else {
                requestCreateOrder();
            }
        }


    }

}
