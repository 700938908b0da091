/*
 * Handles buying through external providers. startBuy checks KYC for the selected channel and then
 * shows ThirdPartyDialog, a confirm dialog whose channel display follows the view model's
 * selection. On confirm, one provider is gated on the user's advanced KYC status, and its
 * BRL-to-BRZ orders go through a saved-CPF lookup. Every other order goes to requestBuyUrl, which
 * fetches a provider checkout URL and opens it in a web view. getTerms supplies the terms link and
 * support contact used in the disclaimer. Each network step shows the shared loading dialog and
 * dismisses it in both its success and error callbacks.
 */
package com.selnenor.app.ui.trade.buycrypto.channel;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.view.View;

import androidx.lifecycle.Observer;

import app.util.CollectionUtils;
import app.util.JsonUtil;

import com.google.gson.reflect.TypeToken;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.kyc.item.BasicMissingConfig;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing;
import com.selnenor.app.manager.trade.item.CountryCPFInfo;
import com.selnenor.app.manager.trade.item.TCurrencyBuyResp;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.c2c.widget.GotoKycDialog;
import com.selnenor.app.ui.c2c.widget.KycInProcessingDialog;
import com.selnenor.app.ui.kyc.KycHelper;
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHelper;
import com.selnenor.app.ui.trade.buycrypto.ChannelListViewModel;
import com.selnenor.app.ui.trade.buycrypto.TransferoCpfEditActivity;
import com.selnenor.app.ui.trade.buycrypto.dialog.BuyCryptoConfirmDialog;
import com.selnenor.app.ui.web.WebViewActivity;

import app.analytics.Analytics2;
import app.log.Toast2;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.text.SpanBuilder;
import app.url.ApiUrls;
import decoration.DebouncedClickListener;
import app.util.ColorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;

public class ThirdPartyFlow extends BuyChannelFlow {

    public ThirdPartyFlow(Context context, ChannelListViewModel channelViewModel) {
        super(context, channelViewModel);
    }


    public final void requestBuyUrl() {
        // A destination currency is sent only when the digital currency equals the literal
        // compared here; otherwise it is an empty string.
        String destinationCurrency = StringUtil.equals(getChannel().digitalCurrency, "USDT") ? "TRX" : "";
        String fiat = getChannel().fiatCurrency;
        String fiatAmount = String.valueOf(getChannel().fiatAmount);
        String channel = getChannel().name;

        showLoadingDialog();
        // On success, submitUrl opens in a web view with an empty title. On error, only the server
        // message is toasted, and the user stays on the current screen.
        TradeManager.getInstance().getBuyCoinUrl(getChannel().digitalCurrency, destinationCurrency,
                channel, fiat, fiatAmount, (String) null, null, new ResultCallback<TCurrencyBuyResp>() {
                    @Override
                    public void onSuccess(TCurrencyBuyResp data) {
                        cancelLoadingDialog();
                        WebViewActivity.start(mContext, "", data.submitUrl);
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        cancelLoadingDialog();
                        Toast2.error(e.errorMsg);
                    }
                });

    }

    @Override
    public void startBuy() {
        // With no selected channel, the method returns before showing any loading dialog, so no
        // dismiss is needed.
        final BuyCryptoPricing.Channel channel = getChannel();
        if (channel == null) {
            return;
        }

        showLoadingDialog();

        String channelName = channel.name;
        // The boolean true marks this as a buy-direction check; the channel type and name select
        // which provider's requirements apply.
        BuyCryptoHelper.requestKycCheckOfThirdParty(channel.type, channelName, true, new ResultCallback<BasicMissingConfig>() {
            @Override
            public void onSuccess(BasicMissingConfig data) {
                cancelLoadingDialog();
                // Both branches end by showing the confirm dialog, so it appears only after any
                // missing trading info has been supplied.
                if (CollectionUtils.isEmpty(data.getMissingFields())) {
                    new ThirdPartyDialog(mContext).show();
                } else {
                    KycHelper.INSTANCE.goAddTradingInfo(mContext, channelName, true,
                            () -> {
                                new ThirdPartyDialog(mContext).show();
                                return Unit.INSTANCE;
                            });
                }
            }

            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                BuyCryptoHelper.handleCreditCardApiError(mContext, channelName, true, e);
            }
        });
    }

    /**
     * Non-static inner class, so it always reads the outer flow's current channel and view model
     * instead of a snapshot.
     */
    public class ThirdPartyDialog extends BuyCryptoConfirmDialog {

        public ThirdPartyDialog(Context context) {
            super(context, true);
        }

        @Override
        public void onClickConfirmBtn() {
            // With no selected channel, the click is ignored and the dialog stays open. Otherwise,
            // the dialog is dismissed before any further check.
            if (ThirdPartyFlow.this.getChannel() != null) {
                dismiss();
                Analytics2.click("One-Click Buy_thirdparty_confirm order", "thirdparty_confirm order");
                // For this provider, the advanced KYC status must be "Verified". "Processing"
                // shows an in-progress dialog, and any other status shows a prompt to start KYC.
                // In both cases no order is started.
                if (ThirdPartyFlow.this.getChannel().name.equalsIgnoreCase("Transfero")) {
                    String advanceKycStatus = UserManager.getInstance().getUserInfo().kycSummaryInfo.advanceKycStatus;
                    if (!advanceKycStatus.equals("Verified")) {
                        if (advanceKycStatus.equals("Processing")) {
                            new KycInProcessingDialog(mContext).show();
                            return;
                        }
                        new GotoKycDialog(mContext).show();
                        return;
                    }
                }
                // Transfero BRL/BRZ orders go through the CPF flow, all others open the provider page
                if (!startTransferoCpf()) {
                    // startTransferoCpf returns true as soon as it has taken over the order, so
                    // the checkout URL is requested only when it declined.
                    requestBuyUrl();
                }
            }
        }

        @Override
        public void onCreateView(View rootView) {
            super.onCreateView(rootView);
            // Builds a pay name of the form "<third-party label>(<channel name>)".
            setPayName(StringUtil.format("%s(%s)", mContext.getString(R.string.buycrypto_thirdParty), ThirdPartyFlow.this.getChannel().name));
            fillChannel(ThirdPartyFlow.this.getChannel());
            fillDisclaimer(buildDisclaimer());
            fillPrivacyContent(mContext.getString(R.string.c2c_scamAgree));
            //start auto rate timer
            startPriceAutoRefresh();
            // The dialog acts as the lifecycle owner, so the observer stops with it. It refills
            // the channel details whenever the selected-channel state changes, such as after a
            // price refresh.
            ThirdPartyFlow.this.getChannelViewModel().getSelectChannelState().observe(this, new Observer<ChannelListViewModel.ChannelState>() {
                @Override
                public void onChanged(ChannelListViewModel.ChannelState channelState) {
                    fillChannel(ThirdPartyFlow.this.getChannel());
                }
            });
        }

        @Override
        public void triggerRefreshPrice() {
            // Refresh hook used by the confirm dialog's price refresh. It passes no callback, so
            // updated data reaches the dialog only through the observed channel state.
            ThirdPartyFlow.this.refreshSelectChannelPricing();
        }

        public final SpannableString buildDisclaimer() {
            String channel = ThirdPartyFlow.this.getChannel().name;
            String disclaimer;

            // This provider gets a fixed two-line text with the second line highlighted; it gets
            // no clickable terms link.
            if (channel.equals("Transfero")) {
                String part1 = mContext.getString(R.string.transfero_YouwillleaveSelnenor, "Transfero");
                String part2 = mContext.getString(R.string.transfero_contactService);
                disclaimer = part1 + "\n" + part2;
                return SpanBuilder.create(disclaimer).addForegroundPart(part2, ColorUtils.getColor(mContext, R.color.text_h1)).build();
            } else {
                String part1 = mContext.getString(R.string.InformationYouwillnowleav);
                String yourChannel1 = ThirdPartyFlow.this.getString(R.string.buycrypto_termsOfUse);
                // The placeholders ${channelOne}, ${channelTwo} and ${channelThree} all become the
                // channel name, and ${Terms} becomes the terms-of-use label. That label is later
                // made clickable.
                disclaimer = part1.replace("${channelOne}", channel)
                        .replace("${channelTwo}", channel)
                        .replace("${channelThree}", channel)
                        .replace("${Terms}", yourChannel1);

                String yourEmail;
                ProviderTerms terms = getTerms(channel);
                if (terms != null) {
                    // For a channel missing from getTerms, the contact line is empty. The
                    // disclaimer then ends with a bare newline, and the highlight targets an empty
                    // string.
                    yourEmail = StringUtil.format(mContext.getString(R.string.InformationForanyquestio), terms.email);
                } else {
                    yourEmail = "";
                }

                disclaimer = disclaimer + "\n" + yourEmail;
                return SpanBuilder.create(disclaimer)
                        .addForegroundPart(yourEmail, ColorUtils.getColor(mContext, R.color.text_h1))
                        .addClickPart(yourChannel1, ColorUtils.getColor(mContext, R.color.main), false, new DebouncedClickListener() {
                            @Override
                            public void doClick(View v) {
                                // Terms are looked up again at click time, so a click does nothing
                                // for unknown channels. Known channels open their link in
                                // WebViewActivity through the "url_address" extra.
                                ProviderTerms terms = getTerms(channel);
                                if (terms != null) {
                                    Intent intent = new Intent(mContext, WebViewActivity.class);
                                    intent.putExtra("url_address", terms.link);
                                    mContext.startActivity(intent);
                                }
                            }
                        }).build();
            }
        }
    }

    /**
     * Pairs a provider's terms link with a support contact. As the table shows, "email" can also
     * hold a plain name or site rather than an address.
     */
    public static class ProviderTerms {
        public String link;
        public String email;

        public ProviderTerms(String link, String email) {
            this.link = link;
            this.email = email;
        }
    }

    public final ProviderTerms getTerms(String channel) {
        // A new map is built on each call. The lookup is exact and case-sensitive, unlike the
        // equalsIgnoreCase checks elsewhere, and an unlisted name returns null.
        HashMap<String, ProviderTerms> map = new HashMap<>();
        map.put("Banxa", new ProviderTerms("https://banxa.com/terms-of-use-agreement/", "support.banxa.com"));
        map.put("Koinal", new ProviderTerms("https://www.koinal.io/terms-and-conditions/", "support-checkout@koinal.io"));
        map.put("Simplex", new ProviderTerms("https://www.simplex.com/terms-of-use/", "support@simplex.com"));
        map.put("Coinify", new ProviderTerms("https://coinify.com/legal/", "Coinify"));
        map.put("MoonPay", new ProviderTerms("https://www.moonpay.io/terms_of_use", "support@moonpay.io"));
        map.put("Mercuryo", new ProviderTerms("https://mercuryo.io/privacy/", "support@mercuryo.io"));
        map.put("Advcash", new ProviderTerms("https://advcash.com/en/agreement", "support@advcash.com"));
        return map.get(channel);
    }

    /**
     * Returns false without any request unless fiat, digital currency and channel name all match
     * case-insensitively. Otherwise it starts fetching the user's saved CPF records and returns
     * true at once, before the response arrives.
     */
    public final boolean startTransferoCpf() {
        String fiat = getChannel().fiatCurrency;
        String digital = getChannel().digitalCurrency;
        String channel_name = getChannel().name;
        if (!fiat.equalsIgnoreCase("BRL") || !digital.equalsIgnoreCase("BRZ") || !channel_name.equalsIgnoreCase("Transfero")) {
            return false;
        }

        showLoadingDialog();
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-user/users/cpfs"), new CommonResponseCallback<List<CountryCPFInfo>>() {
            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
            }

            @Override
            public void onSuccess(List<CountryCPFInfo> data, int id) {
                cancelLoadingDialog();
                // With no saved record, the edit screen opens with the allowed CPF countries.
                // Otherwise the buy screen opens with the first record only, and any further
                // records are ignored.
                if (CollectionUtils.isEmpty(data)) {
                    TransferoCpfEditActivity.startEdit(mContext, getConfig().transferoCPFCountries, getChannel());
                } else {
                    TransferoCpfEditActivity.startBuy(mContext, getConfig().transferoCPFCountries, getChannel(), data.get(0));
                }
            }

            @Override
            public List<CountryCPFInfo> parseResponse(String body) {
                try {
                    return JsonUtil.fromJson(new JSONObject(body).getString("rows"), new TypeToken<List<CountryCPFInfo>>() {
                    }.getType());
                } catch (Exception e) {
                    log().e(e);
                }
                return new ArrayList<>();
            }
        });
        return true;
    }
}
