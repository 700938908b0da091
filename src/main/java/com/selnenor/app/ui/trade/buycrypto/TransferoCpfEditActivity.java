/*
 * Shows a form that collects or displays a country and tax ID for a buy-crypto payment channel,
 * then requests a buy URL and opens the payment detail screen. onCreate calls initData before
 * setContentView and initViews. initData reads the country list JSON, the channel and an optional
 * existing record from the intent extras. isNewEntry, true when no record was passed, decides
 * whether the country and ID fields can be edited and what the commit button does. A new entry is
 * first posted to create a record on the server, and the response is chained into requestBuyCoin.
 * An existing record goes to requestBuyCoin directly. The UI shows translated country names, which
 * lookupIsoCode and lookupCountryName map to and from ISO codes through countryList, and
 * SelectDialog serves as the shared bottom-sheet chooser for both country and payment.
 */
package com.selnenor.app.ui.trade.buycrypto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CollectionUtils;
import app.util.ColorUtils;
import app.util.DrawableUtils2;
import app.util.JsonUtil;

import app.log.Toast2;
import app.net.callback.CallbackListener;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.url.ApiUrls;
import decoration.DebouncedClickListener;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing;
import com.selnenor.app.manager.trade.item.CountryCPFInfo;
import com.selnenor.app.manager.trade.item.TCurrencyBuyResp;
import com.selnenor.app.manager.trade.item.TransferoCPFCountry;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.settings.kyc.view.KycInputLayout;
import com.selnenor.app.ui.widget.input.InputListener;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Instrumentation hooks wrap the lifecycle, click, key and touch methods below.
 */
@NBSInstrumented
public class TransferoCpfEditActivity extends BaseActivity {

    /**
     * Parsed from the key_cpf_countries extra, and each entry gets its countryNameTranslate filled
     * in by initData. Both lookups and the country chooser read it, and if the extra is absent it
     * stays null, which the lookups treat as empty.
     */
    public List<TransferoCPFCountry> countryList;
    /**
     * Holds the existing record passed by startBuy. It is null when the screen is opened through
     * startEdit, and that is what makes isNewEntry true.
     */
    public CountryCPFInfo cpfInfo;
    /**
     * Supplies the pay ways, plus the currency, amount and name sent by requestBuyCoin.
     * requestBuyCoin and showPaymentDialog read it without a null check.
     */
    public BuyCryptoPricing.Channel payChannel;
    /**
     * Set once at the end of initData. initViews and the commit click both branch on it.
     */
    public boolean isNewEntry;

    public TextView countryText;
    /**
     * Holds the currently chosen translated country name, which is the key for lookupIsoCode. It
     * starts empty so the form stays invalid until a country is set.
     */
    public String countryName = "";

    public KycInputLayout idInput;
    public TextView idWarnText;

    public TextView paymentText;
    public ImageView paymentIcon;

    public Button commitButton;


    /**
     * Called after every input change and selection. isFormValid also updates the ID warning text
     * as a side effect, so this refreshes that text too.
     */
    private void updateCommitButton() {
        commitButton.setEnabled(isFormValid());
    }


    /**
     * Must run before initViews, because the view setup reads isNewEntry, cpfInfo and the
     * translated country names.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("key_cpf_countries")) {
            String json = intent.getStringExtra("key_cpf_countries");
            countryList = JsonUtil.fromJson(json, new TypeToken<List<TransferoCPFCountry>>() {
            }.getType());
            if (!CollectionUtils.isEmpty(countryList)) {
                // Countries with ISO code BRA or ARG, matched case-insensitively, get local string
                // resources; every other country shows the server name unchanged. For example,
                // code "bra" gets the transfero_Brazil string.
                for (TransferoCPFCountry country : countryList) {
                    if (country.countryISOCode.equalsIgnoreCase("BRA")) {
                        country.countryNameTranslate = getResources().getString(R.string.transfero_Brazil);
                    } else if (country.countryISOCode.equalsIgnoreCase("ARG")) {
                        country.countryNameTranslate = getResources().getString(R.string.transfero_Argentina);
                    } else {
                        country.countryNameTranslate = country.countryName;
                    }
                }

            }
        }

        if (intent.hasExtra("key_pay_channel")) {
            payChannel = (BuyCryptoPricing.Channel) intent.getSerializableExtra("key_pay_channel");
        }

        if (intent.hasExtra("key_cpf_info")) {
            cpfInfo = (CountryCPFInfo) intent.getSerializableExtra("key_cpf_info");
            // Relies on countryList already being translated above, so the record's country
            // resolves to the same display text the chooser uses. An unknown code yields an empty
            // name.
            cpfInfo.taxIdCountryTranslate = lookupCountryName(cpfInfo.taxIdCountryCode);
        }

        isNewEntry = cpfInfo == null;
    }

    private void initViews() {
        // Tints the top tip with the main color at 5% alpha and 8-unit corners.
        findViewById(R.id.layout_top_tip).setBackground(DrawableUtils2.createSolidDrawable(this, 8.0f, ColorUtils.createColorWithAlpha(getResources().getColor(R.color.main), 0.05f)));

        countryText = findViewById(R.id.tv_country);
        idInput = findViewById(R.id.edt_id_number);
        idWarnText = findViewById(R.id.tv_id_num_warn);
        paymentText = findViewById(R.id.tv_payment);
        paymentIcon = findViewById(R.id.img_payment);
        commitButton = findViewById(R.id.btn_commit);

        // For a new entry, the country row opens the chooser and shows a placeholder. For an
        // existing record, the country is fixed, the arrow is hidden and the row is restyled as
        // read-only.
        if (isNewEntry) {
            findViewById(R.id.layout_country).setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    showCountryDialog();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            countryText.setText(getResources().getString(R.string.transfero_Pleaseselectcoun));
            countryText.setTextColor(getResources().getColor(R.color.text_h4));
        } else {
            // setCountry also sets the ID warning text for BRA or ARG, which the read-only path
            // then hides below.
            setCountry(lookupCountryName(cpfInfo.taxIdCountryCode));
            countryText.setTextColor(getResources().getColor(R.color.text_h4));
            findViewById(R.id.img_country_arrow).setVisibility(View.GONE);
            findViewById(R.id.layout_country).setBackground(DrawableUtils2.createSolidStrokeDrawable(this, 8, getResources().getColor(R.color.background4), 0.67f, getResources().getColor(R.color.dividingLine)));
        }

        idInput.setTypefaceNumber();

        // Only new entries accept input, limited to digits, with a sticky error check. The
        // listener re-evaluates the commit button on every change.
        if (isNewEntry) {
            idInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            idInput.getEditText().setHint(R.string.transfero_Pleaseenterno);
            idInput.setCheckInputErrorStick(true);
            idInput.setOnInputCallback(new InputListener() {
                @Override
                public boolean checkInputError(String input) {
                    return checkIdNumberInvalid(input);
                }

                @Override
                public void onInputChange(String input, boolean valid) {
                    updateCommitButton();
                }
            });
        } else {
            // An existing record shows its saved tax ID in a disabled field and hides the length
            // hint.
            idInput.getEditText().setEnabled(false);
            idInput.getEditText().setTextColor(getResources().getColor(R.color.text_h4));
            idInput.setText(cpfInfo.taxId);
            idWarnText.setVisibility(View.GONE);
            idInput.setBackground(DrawableUtils2.createSolidStrokeDrawable(this, 8, getResources().getColor(R.color.background4), 0.67f, getResources().getColor(R.color.dividingLine)));
        }

        // Preselects the first entry equal to "Pix", ignoring case, and keeps the spelling from
        // the list; otherwise it takes the first pay way. For example, [Card, PIX] selects "PIX".
        List<String> payWays = getPayWays();
        String ways = "";
        for (String payWay : payWays) {
            if (payWay.equalsIgnoreCase("Pix")) {
                ways = payWay;
                break;
            }
        }
        if (TextUtils.isEmpty(ways)) {
            ways = payWays.get(0);
        }
        setPayment(ways);

        // With fewer than two pay ways there is nothing to choose, so the arrow is hidden and no
        // click listener is attached.
        if (payWays.size() < 2) {
            findViewById(R.id.img_payment_arrow).setVisibility(View.GONE);
        } else {
            findViewById(R.id.layout_payment).setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    showPaymentDialog();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        commitButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // A new entry first creates the record on the server, while an existing record
                // goes straight to the buy request.
                if (isNewEntry) {
                    submitCpfInfo();
                } else {
                    requestBuyCoin(cpfInfo);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Sets the initial state; for a new entry with no country chosen, the button starts
        // disabled.
        updateCommitButton();
    }

    /**
     * Opens the screen with an existing record, which leads to the read-only path. Nothing happens
     * if the country list is empty or the channel or record is null. CLEAR_TOP with SINGLE_TOP
     * brings back an instance of this screen already in the task, clearing screens above it,
     * instead of creating a second one.
     */
    public static void startBuy(Context context, List<TransferoCPFCountry> countryList, BuyCryptoPricing.Channel channel, CountryCPFInfo cpfInfo) {
        if (CollectionUtils.isEmpty(countryList) || cpfInfo == null || channel == null)
            return;

        Intent intent = new Intent(context, TransferoCpfEditActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The list travels as JSON and is parsed back with a TypeToken in initData; the record and
        // channel travel as Serializable extras.
        intent.putExtra("key_cpf_countries", JsonUtil.toJson(countryList));
        intent.putExtra("key_cpf_info", cpfInfo);
        intent.putExtra("key_pay_channel", channel);
        context.startActivity(intent);
    }

    /**
     * Opens the screen without a record, so isNewEntry becomes true and the user enters a country
     * and tax ID.
     */
    public static void startEdit(Context context, List<TransferoCPFCountry> countryList, BuyCryptoPricing.Channel channel) {
        if (CollectionUtils.isEmpty(countryList) || channel == null)
            return;
        Intent intent = new Intent(context, TransferoCpfEditActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("key_cpf_countries", JsonUtil.toJson(countryList));
        intent.putExtra("key_pay_channel", channel);
        context.startActivity(intent);
    }


    /**
     * Returns true only when the input is non-empty and has the wrong length for the chosen
     * country: BRA accepts 11 or 14 characters, ARG accepts 11. For example, 12 digits under BRA
     * is invalid. Empty input, or any other country, is never flagged here, so isFormValid checks
     * emptiness separately.
     */
    public final boolean checkIdNumberInvalid(String input) {
        String isoCode = lookupIsoCode(countryName);

        if (StringUtil.equalsIgnoreCase("BRA", isoCode)) {//brazil
            if (!TextUtils.isEmpty(input)) {
                return input.length() != 11 && input.length() != 14;
            }
        } else if (StringUtil.equalsIgnoreCase("ARG", isoCode)) {//argentina
            if (!TextUtils.isEmpty(input)) {
                return input.length() != 11;
            }
        }

        return false;
    }

    /**
     * Also drives the warning text, which stays hidden until a country with a known ISO code is
     * chosen. It then turns the down color when the ID length is wrong and the neutral color
     * otherwise. The form is valid only with a resolved country, a non-empty ID of the right
     * length and a non-empty payment label.
     */
    public final boolean isFormValid() {
        String country = countryName;
        String isoCode = lookupIsoCode(country);

        String idNumber = idInput.getText();
        String payWay = paymentText.getText().toString();

        if (TextUtils.isEmpty(country) || TextUtils.isEmpty(isoCode)) {
            idWarnText.setVisibility(View.GONE);
            return false;
        }

        idWarnText.setVisibility(View.VISIBLE);
        boolean invalidId = checkIdNumberInvalid(idNumber);
        if (checkIdNumberInvalid(idNumber)) {
            idWarnText.setTextColor(getResources().getColor(R.color.downColor));
        } else {
            idWarnText.setTextColor(getResources().getColor(R.color.text_h3));
        }
        if (TextUtils.isEmpty(idNumber) || invalidId) {
            return false;
        }
        return !TextUtils.isEmpty(payWay);
    }

    /**
     * Searches linearly for an exact, case-sensitive match on the translated name. It returns
     * empty for a null list or no match, and every caller treats that as no country.
     */
    public final String lookupIsoCode(String country) {
        if (CollectionUtils.isEmpty(countryList))
            return "";

        for (TransferoCPFCountry item : countryList) {
            if (StringUtil.equals(item.countryNameTranslate, country)) {
                return item.countryISOCode;
            }
        }
        return "";
    }

    /**
     * Does the reverse of lookupIsoCode with an exact ISO-code match, returning the translated
     * name, or empty when nothing matches.
     */
    public final String lookupCountryName(String isoCode) {
        if (CollectionUtils.isEmpty(countryList))
            return "";

        for (TransferoCPFCountry item : countryList) {
            if (StringUtil.equals(item.countryISOCode, isoCode)) {
                return item.countryNameTranslate;
            }
        }
        return "";
    }

    /**
     * Keeps the order of countryList, which is the row order in the chooser.
     */
    public final List<String> getCountryNames() {
        List<String> res = new ArrayList<>();
        if (CollectionUtils.isEmpty(countryList))
            return res;

        for (TransferoCPFCountry item : countryList) {
            res.add(item.countryNameTranslate);
        }

        return res;
    }

    /**
     * Returns a new empty list when the channel or its pay ways are missing, and otherwise returns
     * the channel's own list.
     */
    public final List<String> getPayWays() {
        List<String> res = new ArrayList<>();
        if (payChannel == null || CollectionUtils.isEmpty(payChannel.supportPayWay)) {
            return res;
        }
        return payChannel.supportPayWay;
    }


    /**
     * The guard repeats the minimum checks of isFormValid. On success, the returned record gets
     * its display country filled in and is passed to requestBuyCoin, so the buy uses the server's
     * record.
     */
    public final void submitCpfInfo() {
        String idNumber = idInput.getText();
        String isoCode = lookupIsoCode(countryName);

        if (TextUtils.isEmpty(idNumber) || TextUtils.isEmpty(isoCode))
            return;

        Map<String, Object> params = new HashMap<>();
        params.put("taxId", idNumber);
        params.put("countryCode", isoCode);

        HttpUtils.postJson(ApiUrls.getRealUrl("exchange-user/users/cpfs"), params, new CommonResponseCallback<CountryCPFInfo>() {
            @Override
            public CountryCPFInfo parseResponse(String rawData) {
                return JsonUtil.fromJson(rawData, CountryCPFInfo.class);
            }

            @Override
            public void onSuccess(CountryCPFInfo info, int code) {
                info.taxIdCountryTranslate = lookupCountryName(info.taxIdCountryCode);
                requestBuyCoin(info);
            }

            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
            }
        });
    }

    /**
     * Builds the buy request from the channel. The chain is "TRX" only when the digital currency
     * is exactly "USDT", and empty otherwise. The record's numeric id, as a string, fills the
     * taxId argument, and the pay-way argument is always "VISA".
     */
    public final void requestBuyCoin(CountryCPFInfo cpfInfo) {
        String digital = payChannel.digitalCurrency;
        String fiatCurrency = payChannel.fiatCurrency;
        String chain = StringUtil.equals("USDT", digital) ? "TRX" : "";
        String fiatAmt = String.valueOf(payChannel.fiatAmount);
        String channelName = payChannel.name;
        String taxId = String.valueOf(cpfInfo.id);
        String payWay = "VISA";

        // The loading dialog shown here is cancelled in both callbacks below.
        showLoadingDialog();
        TradeManager.getInstance().getBuyCoinUrl(
                digital,
                chain,
                channelName,
                fiatCurrency,
                fiatAmt,
                taxId,
                payWay,
                new ResultCallback<TCurrencyBuyResp>() {
                    @Override
                    public void onSuccess(TCurrencyBuyResp data) {
                        cancelLoadingDialog();
                        // Attaches the chosen payment label to the response so the detail screen
                        // can show it. The screen then finishes, so going back does not return to
                        // this form.
                        data.buyPayment = paymentText.getText().toString();
                        TransferoPayDetailActivity.start(TransferoCpfEditActivity.this, cpfInfo, data);
                        finish();
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        cancelLoadingDialog();
                        Toast2.error(e.errorMsg);
                    }
                }
        );
    }

    /**
     * The current countryName marks the highlighted row. Picking a row updates the country, its ID
     * hint and the button state.
     */
    public final void showCountryDialog() {
        SelectDialog dialog = new SelectDialog(this, getCountryNames(), countryName);
        dialog.setCallback(new CallbackListener<String>() {
            @Override
            public void onCallback(String data) {
                setCountry(data);
                updateCommitButton();
            }
        });
        dialog.show();
    }

    /**
     * Works like the country chooser but lists the channel's pay ways, highlighting the one
     * currently shown.
     */
    public final void showPaymentDialog() {
        String payWay = paymentText.getText().toString();
        List<String> payWays = payChannel.supportPayWay;
        SelectDialog dialog = new SelectDialog(this, payWays, payWay);
        dialog.setCallback(new CallbackListener<String>() {
            @Override
            public void onCallback(String data) {
                setPayment(data);
                updateCommitButton();
            }
        });
        dialog.show();
    }

    /**
     * For countries other than BRA and ARG, the warning text keeps its previous value. The text
     * color switches from the placeholder color to the filled color.
     */
    public final void setCountry(String text) {
        countryName = text;

        String isoCode = lookupIsoCode(text);
        countryText.setText(text);

        if (StringUtil.equalsIgnoreCase("BRA", isoCode)) {//brazil
            idWarnText.setText(R.string.transfero_11DigitCPF);
        } else if (StringUtil.equalsIgnoreCase("ARG", isoCode)) {//argentina
            idWarnText.setText(R.string.transfero_11DigitCUIT);
        }
        countryText.setTextColor(getResources().getColor(R.color.text_h1));
    }

    /**
     * Builds the icon URL from the pay-way name lowercased under Locale.ROOT, so "Pix" maps to
     * pix.png whatever the device locale. Glide loads the icon asynchronously into paymentIcon.
     */
    public final void setPayment(String text) {
        paymentText.setText(text);
        String iconUrl = "https://static.exchange.example/s/home/buy-crypto/" + text.toLowerCase(Locale.ROOT) + ".png";
        Glide.with(this)
                .load(iconUrl)
                .into(paymentIcon);
    }


    /**
     * The order of these calls matters: initData must run before the layout is inflated and the
     * views are wired. The instrumentation calls bracket the whole creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        initData();
        setContentView(R.layout.activity_transfero_cpf_edt);
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Touches that reach the activity without being consumed by a child view take focus away from
     * the ID field before the default handling runs.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        idInput.clearInputFocus();
        return super.onTouchEvent(event);
    }

    /**
     * Reports each touch event to the instrumentation, then dispatches it normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    /**
     * Bottom sheet that lists strings and highlights the preselected value. Tapping a row reports
     * it through the callback and dismisses the sheet, while cancel dismisses without reporting.
     * As an inner class, it is built from the activity with the activity's context.
     */
    public class SelectDialog extends BaseBottomSheetDialog {

        public List<String> items;
        public String selected;

        public SelectDialog(Context context, List<String> items, String selected) {
            super(context);
            this.items = items;
            this.selected = selected;
        }

        @Override
        public int getLayoutResId() {
            return R.layout.dialog_transfero_select;
        }

        @Override
        public void onCreateView(View rootView) {
            rootView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            SelectAdapter adapter = new SelectAdapter(mContext);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);

            // The adapter shows the list given to the constructor, in the same order.
            adapter.setData(items);
        }

        public class SelectAdapter extends BaseRecyclerAdapter<String> {

            public SelectAdapter(Context context) {
                super(context, R.layout.adapter_transfero_select_item);
            }

            @Override
            public void onBindDefViewHolder(BaseViewHolder2 holder, String title) {
                TextView titleText = (TextView) holder.findViewById(R.id.tv_title);
                titleText.setText(title);
                titleText.setTextColor(mContext.getResources().getColor(StringUtil.equals(title, selected) ? R.color.main : R.color.text_h2));

                titleText.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void doClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        // The callback is optional; without one, tapping a row only closes the
                        // sheet.
                        if (callback != null) {
                            callback.onCallback(title);
                        }
                        dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        }

        /**
         * Set by the activity before show, and used by each row's click handler.
         */
        public CallbackListener<String> callback;

        public void setCallback(CallbackListener<String> callback) {
            this.callback = callback;
        }
    }
}
