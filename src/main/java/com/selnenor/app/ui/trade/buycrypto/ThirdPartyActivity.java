/*
 * Shows the confirmation screen that comes before a crypto purchase is handed to an external
 * payment channel. start() packs the config, channel and buy flag into the intent, and onCreate
 * reads them back. It then builds the header, three step rows, a disclaimer with a tappable terms
 * link, and an agreement checkbox that enables or disables the confirm button. Confirming runs a
 * KYC gate for one special-cased channel, then either fetches saved CPF records and opens the CPF
 * screen, or requests a checkout URL and opens it in the web view. channel and config are set once
 * in initFromIntent and read by every later step.
 */
package com.selnenor.app.ui.trade.buycrypto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CollectionUtils;
import app.util.DensityUtils;
import app.util.JsonUtil;

import com.google.gson.reflect.TypeToken;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoConfig;
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing;
import com.selnenor.app.manager.trade.item.CountryCPFInfo;
import com.selnenor.app.manager.trade.item.TCurrencyBuyResp;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.c2c.widget.GotoKycDialog;
import com.selnenor.app.ui.c2c.widget.KycInProcessingDialog;
import com.selnenor.app.ui.main.widget.ShadowCardDrawable;
import com.selnenor.app.ui.web.WebViewActivity;
import app.log.Toast2;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.analytics.Analytics2;
import app.url.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ThirdPartyActivity extends BaseActivity {

    /**
     * Pairs a channel's terms page URL with a support contact; the contact is inserted into the
     * disclaimer text as given, and may be an email, a domain or a plain name.
     */
    public static class ChannelLink {
        public String link;
        public String email;

        public ChannelLink(String link, String email) {
            this.link = link;
            this.email = email;
        }
    }

    public BuyCryptoConfig config;
    public BuyCryptoPricing.Channel channel;

    /**
     * Keyed by exact, case-sensitive channel name; a channel without an entry gets no support
     * sentence in the disclaimer, and its terms link does nothing when tapped.
     */
    public HashMap<String, ChannelLink> mDefaultChannelLinks = new HashMap<>();

    public Button confirmButton;

    public boolean buy;
    /**
     * Starts true, so the checkbox shows checked and the confirm button is enabled on first
     * display until the user unchecks it.
     */
    public boolean agreed = true;

    private static final String KEY_BUY = "key_buy";
    private static final String KEY_CHANNEL = "key_channel";
    private static final String KEY_CONFIG = "key_config";

    /**
     * Reads the extras written by start(); a missing buy flag defaults to false. The link map is
     * rebuilt here, replacing the one from the field initializer.
     */
    private void initFromIntent() {
        Intent intent = getIntent();
        buy = intent.getBooleanExtra(KEY_BUY, false);
        channel = (BuyCryptoPricing.Channel) intent.getSerializableExtra(KEY_CHANNEL);
        config = (BuyCryptoConfig) intent.getSerializableExtra(KEY_CONFIG);
        mDefaultChannelLinks = new HashMap<>();
        mDefaultChannelLinks.put("Banxa", new ChannelLink("https://banxa.com/terms-of-use-agreement/", "support.banxa.com"));
        mDefaultChannelLinks.put("Koinal", new ChannelLink("https://www.koinal.io/terms-and-conditions/", "support-checkout@koinal.io"));
        mDefaultChannelLinks.put("Simplex", new ChannelLink("https://www.simplex.com/terms-of-use/", "support@simplex.com"));
        mDefaultChannelLinks.put("Coinify", new ChannelLink("https://coinify.com/legal/", "Coinify"));
        mDefaultChannelLinks.put("MoonPay", new ChannelLink("https://www.moonpay.io/terms_of_use", "support@moonpay.io"));
        mDefaultChannelLinks.put("Mercuryo", new ChannelLink("https://mercuryo.io/privacy/", "support@mercuryo.io"));
        mDefaultChannelLinks.put("Advcash", new ChannelLink("https://advcash.com/en/agreement", "support@advcash.com"));
    }

    /**
     * Reads channel.name, so it relies on initFromIntent having run first; start() never launches
     * this screen with a null channel.
     */
    private void initViews() {
        ((TextView) findViewById(R.id.tv_header_title)).setText(getString(R.string.buycrypto_youWillRedirect, channel.name));
        ((TextView) findViewById(R.id.tv_header_desc)).setText(getString(R.string.buycrypto_forSecurity, channel.name));
        bindStep(findViewById(R.id.layout_step_1), R.drawable.thirdparty_step_1, getString(R.string.buycrypto_step1), getString(R.string.buycrypto_singUp));
        bindStep(findViewById(R.id.layout_step_2), R.drawable.thirdparty_step_2, getString(R.string.buycrypto_step2), getString(R.string.buycrypto_kycIdentity));
        bindStep(findViewById(R.id.layout_step_3), R.drawable.thirdparty_step_3, getString(R.string.buycrypto_step3), getString(R.string.buycrypto_completePayment));

        ((TextView) findViewById(R.id.tv_disclaimer_title)).setText(getString(R.string.buycrypto_Disclaimer) + ":");

        setDisclaimerText(findViewById(R.id.tv_disclaimer_content));

        ImageView agreeView = findViewById(R.id.privacy_check);
        // Sets the icon from the current agreed value so the checkbox and the field start in sync.
        agreeView.setImageResource(agreed ? R.drawable.ic_basic_check_square_checked_fill : R.drawable.ic_basic_check_square_uncheck);
        agreeView.setOnClickListener(v -> onAgreeToggled(agreeView, v));

        findViewById(R.id.bottom_layout).setBackground(ShadowCardDrawable.createMainStyle(this, DensityUtils.dp2Px(15f)));

        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(v -> confirmBuy());
        // Applies the initial agreed state to the button just created.
        refreshConfirmButton();
    }

    private void refreshConfirmButton() {
        confirmButton.setEnabled(agreed);
    }

    /**
     * Returns without launching when channel is null. With CLEAR_TOP plus SINGLE_TOP, an existing
     * instance in the task is brought forward with the activities above it cleared, instead of a
     * new one being created.
     */
    public static void start(Context context, BuyCryptoConfig config, BuyCryptoPricing.Channel channel, boolean buy) {
        if (channel == null)
            return;

        Intent i = new Intent(context, ThirdPartyActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra(KEY_BUY, buy);
        i.putExtra(KEY_CHANNEL, channel);
        i.putExtra(KEY_CONFIG, config);
        context.startActivity(i);
    }

    /**
     * Builds one of two texts. The special-cased channel gets two resource strings joined by a
     * space and no link. Any other channel gets the template with all three channel placeholders
     * set to its name and ${Terms} set to the terms label, then a support sentence if a link entry
     * exists.
     */
    public final void setDisclaimerText(TextView textView) {
        final String channelName = channel.name;
        SpannableString str;
        if (channelName.equals("Transfero")) {
            str = new SpannableString(getResources().getString(R.string.transfero_YouwillleaveSelnenor,"Transfero") + " " + getResources().getString(R.string.transfero_contactService));
        } else {
            String txt = getResources().getString(R.string.InformationYouwillnowleav);
            String terms = getString(R.string.buycrypto_termsOfUse);
            txt = txt.replace("${channelOne}", channelName)
                            .replace("${channelTwo}", channelName)
                            .replace("${channelThree}", channelName)
                            .replace("${Terms}", terms);

            ChannelLink channelLink = mDefaultChannelLinks.get(channelName);
            // With no map entry, emailStr is empty, and the next line still appends a space, so
            // the text ends with a trailing space.
            String emailStr = channelLink != null ? StringUtil.format(getResources().getString(R.string.InformationForanyquestio), channelLink.email) : "";
            txt += " " + emailStr;

            str = new SpannableString(txt);
            // The span covers only the first occurrence of the terms label. For example, if the
            // label is "Terms of Use" and first appears at index 40, the span runs from 40 to 52.
            int indexTerms = txt.indexOf(terms);
            str.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Looks the link up again at tap time from the same map, so a channel missing
                    // from the map yields a tap that does nothing.
                    ChannelLink channelLink = mDefaultChannelLinks.get(channelName);
                    if (channelLink != null) {
                        Intent intent = new Intent(ThirdPartyActivity.this, WebViewActivity.class);
                        intent.putExtra("url_address", channelLink.link);
                        startActivity(intent);
                    }
                }
            }, indexTerms,indexTerms + terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(str);
        // Without LinkMovementMethod, the TextView would not route taps to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Expects each step layout to contain views with ids img, tv_title and tv_desc; fills them
     * with the given icon, title and description.
     */
    public final void bindStep(View root, int iconRes, String title, String context) {
        ImageView imageView = root.findViewById(R.id.img);
        TextView titleTextView = root.findViewById(R.id.tv_title);
        TextView contextTextView = root.findViewById(R.id.tv_desc);

        imageView.setImageDrawable(getDrawable(iconRes));
        titleTextView.setText(title);
        contextTextView.setText(context);
    }

    /**
     * Flips agreed, redraws the icon, and then re-syncs the button, so the three always change
     * together; the view argument is not read.
     */
    public final void onAgreeToggled(ImageView agreeView, View view) {
        agreed = !agreed;
        agreeView.setImageResource(agreed ? R.drawable.ic_basic_check_square_checked_fill : R.drawable.ic_basic_check_square_uncheck);
        refreshConfirmButton();
    }

    public final void confirmBuy() {
        // Logged on every tap, including taps that the KYC gate below stops.
        Analytics2.click("One-Click Buy_thirdparty_confirm order", "thirdparty_confirm order");

        // This match ignores case, while setDisclaimerText uses an exact match on the same name.
        if (channel.name.equalsIgnoreCase("Transfero")) {
            String advanceKycStatus = UserManager.getInstance().getUserInfo().kycSummaryInfo.advanceKycStatus;
            // Only "Verified" passes through. "Processing" shows the in-progress dialog, and any
            // other value shows the go-to-KYC dialog; both of those cases return before any
            // purchase request.
            if (!advanceKycStatus.equals("Verified")) {
                if (advanceKycStatus.equals("Processing")) {
                    KycInProcessingDialog kycInProcessingDialog = new KycInProcessingDialog(this);
                    kycInProcessingDialog.show();
                } else {
                        GotoKycDialog gotoKycDialog = new GotoKycDialog(this);
                        gotoKycDialog.show();
                }
                return;
            }
        }

        // handleCpfFlow returns true once it has started its own request, so exactly one of the
        // two network paths runs per confirm.
        if (!handleCpfFlow()) {
            requestBuyUrl();
        }
    }

    public final void requestBuyUrl() {
        // A fixed network code is sent only for one specific digital currency; otherwise the
        // network is empty.
        String network = StringUtil.equals(channel.digitalCurrency, "USDT") ? "TRX" : "";
        String currency = channel.fiatCurrency;
        String amount = String.valueOf(channel.fiatAmount);
        String paymentMethod = channel.name;
        // The loading dialog is shown before the call and cancelled in both callbacks, so it does
        // not stay up after success or error.
        showLoadingDialog();
        TradeManager.getInstance().getBuyCoinUrl(channel.digitalCurrency, network, paymentMethod, currency, amount, null,null,
                new ResultCallback<TCurrencyBuyResp>() {
                    @Override
                    public void onSuccess(TCurrencyBuyResp data) {
                        cancelLoadingDialog();
                        // Opens the returned checkout URL with an empty title.
                        WebViewActivity.start(ThirdPartyActivity.this, "", data.submitUrl);
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        cancelLoadingDialog();
                        Toast2.error(e.errorMsg);
                    }
                });
    }

    // Transfero BRL -> BRZ purchases go through the CPF screens; returns true when that flow was started.
    public final boolean handleCpfFlow() {
        // All three conditions must hold, each compared case-insensitively; otherwise this returns
        // false and the caller requests a checkout URL instead.
        if (channel.fiatCurrency.equalsIgnoreCase("BRL") && channel.digitalCurrency.equalsIgnoreCase("BRZ") && channel.name.equalsIgnoreCase("Transfero")) {
            showLoadingDialog();
            HttpUtils.get(ApiUrls.getRealUrl("selnenor-user/users/cpfs"), new CommonResponseCallback<List<CountryCPFInfo>>() {
                @Override
                public List<CountryCPFInfo> parseResponse(String body) {
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        // Expects the body to be a JSON object whose "rows" field holds the record
                        // array. Any parse failure is logged and turns into an empty list, which
                        // onSuccess treats as "no CPF on file".
                        return JsonUtil.fromJson(jsonObject.getString("rows"), new TypeToken<List<CountryCPFInfo>>(){}.getType());
                    }catch (Exception exception) {
                        log().e(exception);
                        return new ArrayList<>();
                    }
                }

                @Override
                public void onSuccess(List<CountryCPFInfo> list, int code) {
                    cancelLoadingDialog();
                    // An empty or null list opens the CPF screen in edit mode. Otherwise only the
                    // first record is used, and the screen opens in buy mode with it.
                    if (CollectionUtils.isEmpty(list)) {
                        TransferoCpfEditActivity.startEdit(ThirdPartyActivity.this, config.transferoCPFCountries, channel);
                    } else {
                        CountryCPFInfo cpf = list.get(0);
                        TransferoCpfEditActivity.startBuy(ThirdPartyActivity.this, config.transferoCPFCountries, channel, cpf);
                    }
                }

                @Override
                public void onError(SelnenorException e) {
                    cancelLoadingDialog();
                    Toast2.error(e.errorMsg);
                }
            });
            // Returns true as soon as the request is sent, before any response arrives.
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before initViews, since the views read channel and the disclaimer reads the
        // link map.
        initFromIntent();
        setContentView(R.layout.activity_buycrypto_thirdparty);
        initViews();
    }
}
