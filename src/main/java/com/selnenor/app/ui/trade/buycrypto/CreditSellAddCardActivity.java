/*
 * Collects a payment card's number, expiry month and year, and holder name, and submits them to
 * the server as a new bound card. initViews attaches text watchers so every edit runs
 * validateInputs, which both shows per-field warnings and enables the confirm button only when all
 * four fields pass. The confirm button calls submitAddCard, which posts the fields as JSON. On
 * success, the response status decides between broadcasting a CardBindEvent and closing, or
 * showing a review notice and staying open. The notes area is built from spans, some of which open
 * help or policy pages in a web view.
 */
package com.selnenor.app.ui.trade.buycrypto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.JsonUtil;
import app.url.ApiUrls;
import app.log.Toast2;
import app.payment.CardBindEvent;
import app.net.callback.CommonResponseCallback;
import decoration.DebouncedClickListener;
import earn2.AppUrls;
import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.trade.buycrypto.CreditCard;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.finance.underline.UnderlineSpan2;
import com.selnenor.app.ui.web.WebViewActivity;
import com.selnenor.app.ui.widget.dialog.CommonNoticeDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class CreditSellAddCardActivity extends BaseActivity {
    public Button confirmButton;
    public EditText cardNumberInput;
    public EditText monthInput;
    public EditText yearInput;
    public EditText holderNameInput;

    public TextView cardNumberWarn;
    public TextView dateWarn;
    public TextView holderNameWarn;

    /**
     * A null context is ignored. SINGLE_TOP with CLEAR_TOP brings an existing instance of this
     * screen back to the top instead of stacking a second one.
     */
    public static void start(Context activity) {
        if (activity == null) return;
        Intent intent = new Intent(activity, CreditSellAddCardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * All views are looked up here before the closing validateInputs call, because that method
     * reads every input, warning and the confirm button. That final call sets the starting state:
     * with all fields empty, no warnings are shown and the button is disabled.
     */
    private void initViews() {
        ImageView visaImg = findViewById(R.id.img_visa);
        ImageView masterImg = findViewById(R.id.img_master);

        Glide.with(this).load(BuyCryptoHelper.getPaymentIconUrl("visa")).into(visaImg);
        Glide.with(this).load(BuyCryptoHelper.getPaymentIconUrl("master")).into(masterImg);

        // One watcher is shared by the card number, year and holder name fields. It only re-runs
        // validation after each change.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                validateInputs();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        cardNumberInput = findViewById(R.id.edt_cardnum);
        monthInput = findViewById(R.id.edt_month);
        yearInput = findViewById(R.id.edt_year);
        holderNameInput = findViewById(R.id.edt_holder_name);

        cardNumberWarn = findViewById(R.id.tv_cardnum_warn);
        dateWarn = findViewById(R.id.tv_date_warn);
        holderNameWarn = findViewById(R.id.tv_cardholder_warn);

        monthInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // A month above 12 is replaced with "12". That setText fires this watcher again,
                // and since 12 is not above 12 the second pass validates. For example, typing "13"
                // ends as "12".
                if (!TextUtils.isEmpty(s) && Integer.parseInt(s.toString()) > 12) {
                    monthInput.setText("12");
                } else {
                    validateInputs();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });


        cardNumberInput.addTextChangedListener(textWatcher);
        yearInput.addTextChangedListener(textWatcher);
        holderNameInput.addTextChangedListener(textWatcher);

        //card holder input to upper case
        holderNameInput.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        TextView protocolTips = findViewById(R.id.tv_notes_content);
        protocolTips.setText(buildNotesText());
        // LinkMovementMethod is what lets the clickable spans in the notes react to taps. Turning
        // off long click stops text selection from interfering with the links.
        protocolTips.setMovementMethod(LinkMovementMethod.getInstance());
        protocolTips.setLongClickable(false);
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Submission is only reachable once validateInputs has enabled the button, so the
                // fields are assumed to have passed the strict checks.
                submitAddCard();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        validateInputs();
    }

    /**
     * Builds a numbered list: item 1 is the protocol text, and items 2 and 3 are the two note
     * strings. Styling is applied to the SpannableString before it is appended, so offsets are
     * relative to that text, not to the builder.
     */
    public final SpannableStringBuilder buildNotesText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("1. ");
        SpannableString spannableString1 = buildProtocolText();
        builder.append(spannableString1);
        int mainColor = mContext.getResources().getColor(R.color.main);

        String date = "\n2. " + getString(R.string.buycrypto_b2c_pay_note4) + "\n3. " + getString(R.string.buycrypto_b2c_pay_note5);

        SpannableString spannableString = new SpannableString(date);
        // The key is a fixed English phrase. When the note strings do not contain it, indexOf
        // returns -1 and no bold or colour is applied. Because the text starts with "\n2. ", any
        // real match is at index 4 or later, which passes the > 0 check.
        String key = "72h withdrawal limit";
        //粗体
        int start = date.indexOf(key);
        if (start > 0) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_h1));
            spannableString.setSpan(foregroundColorSpan, start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(styleSpan, start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //open
        key = getString(R.string.buycrypto_b2c_pay_note_more);
        // The "more" link is attached only if the localised link text appears inside the notes
        // text. Tapping it opens the restricted-countries help page.
        start = date.indexOf(key);
        if (start > 0) {
            UnderlineSpan2 span = new UnderlineSpan2(mainColor) {
                @Override
                public void onClick(View widget) {
                    NBSActionInstrumentation.onClickEventEnter(widget);
                    WebViewActivity.start(mContext, "", "https://exchange.example/help-center/list-of-restricted-countries-for-buying-crypto-with-creditdebit-cards");
                    NBSActionInstrumentation.onClickEventExit();
                }
            };
            spannableString.setSpan(span, start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append(spannableString);
        return builder;
    }

    /**
     * The tip string is formatted with the disclaimer text and the second protocol text as its two
     * arguments. Each argument is then found in the result and given an underlined, main-coloured,
     * clickable span. A span is set only when the match is found after the first character, so
     * text that is absent or at index 0 stays plain.
     */
    public final SpannableString buildProtocolText() {
        String first = mContext.getString(R.string.fiat_legend_disclaimer);
        String color = mContext.getString(R.string.creditsell_credit_sell_protocol_2);
        String secondString = mContext.getString(R.string.creditsell_credit_sell_protocol_tip_bind, first, color);
        SpannableString spannableString = new SpannableString(secondString);
        int mainColor = mContext.getResources().getColor(R.color.main);
        int start = (secondString).indexOf(first);

        if (start > 0) {
            UnderlineSpan2 span = new UnderlineSpan2(mainColor) {
                @Override
                public void onClick(View widget) {
                    NBSActionInstrumentation.onClickEventEnter(widget);
                    // The terms page address comes from AppUrls at tap time rather than being
                    // fixed here.
                    String termsOfUserUrl = AppUrls.getTermsOfUserUrl();
                    WebViewActivity.start(mContext, "", termsOfUserUrl);
                    NBSActionInstrumentation.onClickEventExit();
                }
            };
            spannableString.setSpan(span, start, start + first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.main));
            spannableString.setSpan(foregroundColorSpan, start, start + first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        start = (secondString).indexOf(color);
        if (start > 0) {
            UnderlineSpan2 span = new UnderlineSpan2(mContext.getResources().getColor(R.color.main)) {
                @Override
                public void onClick(View widget) {
                    NBSActionInstrumentation.onClickEventEnter(widget);
                    WebViewActivity.start(mContext, "", "https://exchange.example/help-center/exchange-privacy-policy");
                    NBSActionInstrumentation.onClickEventExit();
                }
            };
            spannableString.setSpan(span, start, start + color.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.main));
            spannableString.setSpan(foregroundColorSpan, start, start + color.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because initViews relies on findViewById.
        // initOptionalViews currently does nothing.
        setContentView(R.layout.activity_creditcard_sell_add_card);
        initOptionalViews();
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initOptionalViews() {

    }

    /**
     * Computes two sets of flags. The strict isGood* flags decide the confirm button. The lenient
     * good* flags decide warnings and backgrounds, so an empty field, or one still being typed in,
     * is not marked as an error.
     */
    private void validateInputs() {
        String cardNumStr = cardNumberInput.getText().toString();
        String month = monthInput.getText().toString();
        String year = yearInput.getText().toString();
        String holderName = holderNameInput.getText().toString().trim();

        // A card number passes only with exactly 16 characters and a first digit of 4 or 5.
        boolean isGoodNum = cardNumStr.length() == 16 && (cardNumStr.startsWith("5") || cardNumStr.startsWith("4"));
        boolean isGoodMonth = month.length() > 0 && Integer.parseInt(month) >= 1 && Integer.parseInt(month) <= 12;
        // The year is a two-digit value compared with the calendar year minus 2000. If that value
        // is 30, then "29" fails and "30" passes.
        boolean isGoodYear = year.length() > 0 && Integer.parseInt(year) >= (Calendar.getInstance().get(Calendar.YEAR) - 2000);
        // In the current year, the month must not have passed yet. Calendar.MONTH is zero-based,
        // hence the +1. If the month index is 5, the entered month must be 6 or more.
        if (isGoodMonth && isGoodYear && Integer.parseInt(year) == Calendar.getInstance().get(Calendar.YEAR) - 2000) {
            isGoodMonth = Integer.parseInt(month) >= (Calendar.getInstance().get(Calendar.MONTH) + 1);
        }
        // The name is already trimmed, so a space at index above 0 means at least two words. "A B"
        // passes, while "ALICE" fails.
        boolean isGoodHolderName = holderName.length() > 0 && holderName.indexOf(" ") > 0;

        // Since && binds tighter than ||, the number counts as fine when it is valid, or empty, or
        // focused and starting with 4 or 5. So "41" typed with focus shows no warning, but "31"
        // shows one at once.
        boolean goodNum = isGoodNum || TextUtils.isEmpty(cardNumStr) || (cardNumStr.startsWith("5") || cardNumStr.startsWith("4")) && cardNumberInput.hasFocus();
        cardNumberWarn.setVisibility(goodNum ? View.GONE : View.VISIBLE);
        findViewById(R.id.layout_input_cardnum).setBackgroundResource(goodNum ? R.drawable.edt_bg_normal_corner_8dp : R.drawable.edt_bg_error_corner_8dp);

        boolean goodMonth = isGoodMonth || TextUtils.isEmpty(month) || monthInput.hasFocus();
        monthInput.setBackgroundResource(goodMonth ? R.drawable.edt_bg_normal_corner_8dp : R.drawable.edt_bg_error_corner_8dp);

        // The year field is not marked while it has focus and holds at most one digit, leaving
        // room for the second digit.
        boolean goodYear = isGoodYear || TextUtils.isEmpty(year) || yearInput.hasFocus() && year.length() <= 1;
        yearInput.setBackgroundResource(goodYear ? R.drawable.edt_bg_normal_corner_8dp : R.drawable.edt_bg_error_corner_8dp);
        // One shared date warning covers both the month and the year. It hides only when neither
        // is marked bad.
        dateWarn.setVisibility(goodYear && goodMonth ? View.GONE : View.VISIBLE);

        boolean goodHolderName = isGoodHolderName || TextUtils.isEmpty(holderName);
        holderNameInput.setBackgroundResource(goodHolderName ? R.drawable.edt_bg_normal_corner_8dp : R.drawable.edt_bg_error_corner_8dp);
        holderNameWarn.setVisibility(isGoodHolderName || TextUtils.isEmpty(holderName) ? View.GONE : View.VISIBLE);

        // Only the strict flags count here, so a field spared a warning while empty or focused
        // still keeps the button disabled.
        confirmButton.setEnabled(isGoodNum && isGoodMonth && isGoodYear && isGoodHolderName);
    }

    /**
     * The loading dialog shown here is dismissed in both onSuccess and onError. A one-digit month
     * is zero-padded, so "3" is sent as "03". The year is sent as typed, and the holder name is
     * trimmed.
     */
    public final void submitAddCard() {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("cardNumber", cardNumberInput.getText().toString());
        String expiryMM = monthInput.getText().toString();
        map.put("expiryMM", expiryMM.length() == 1 ? "0" + expiryMM : expiryMM);
        map.put("expiryYY", yearInput.getText().toString());
        map.put("cardholder", holderNameInput.getText().toString().trim());

        // the card number is kept out of the log
        Map<String, String> logParams = new HashMap<>(map);
        // Removing the entry from a copy leaves the map that is actually posted unchanged.
        logParams.remove("cardNumber");
        log().d("requestAddCard, params=%s", JsonUtil.toJson(logParams));
        String url = ApiUrls.getRealUrl("exchange-uni-trade/channel/bank-card");

        HttpUtils.postJson(url, map,  new CommonResponseCallback<CreditCard>() {
            @Override
            public CreditCard parseResponse(String response) {
                log().d("requestAddCard, parseResponse=%s", response);
                return JsonUtil.fromJson(response, CreditCard.class);
            }

            @Override
            public void onSuccess(CreditCard data, int csrfVersion) {
                cancelLoadingDialog();
                // Any status other than WAITING_REVIEW (compared case-insensitively) counts as
                // bound. Other screens are notified through EventBus, and this one closes. A card
                // waiting for review gets a notice dialog, and the form stays open.
                if (!StringUtil.equalsIgnoreCase("WAITING_REVIEW", data.status)) {
                    CardBindEvent event = new CardBindEvent();
                    EventBus.getDefault().post(event);
                    finish();
                } else {
                    CommonNoticeDialog noticeDialog = new CommonNoticeDialog.Builder(mContext)
                            .setIconRes(R.drawable.ic_trade_result_warn)
                            .setMessage(CreditSellAddCardActivity.this.getString(R.string.creditsell_credit_sell_kyc_tip)).build();
                    noticeDialog.show();
                }
            }

            @Override
            public void onError(SelnenorException e) {
                // The server's error message is shown as a toast, and the form is left as entered
                // so it can be resubmitted.
                log().d("requestAddCard onError, code=%s, msg=%s", e.errorCode, e.errorMsg);
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
            }
        });
    }

    /**
     * Touches, key presses and lifecycle callbacks below are passed to instrumentation hooks
     * before or around the normal super call. Their behaviour is otherwise unchanged.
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
        // Unlike the other callbacks, stop has a single instrumentation call made before super,
        // with no matching end call.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}
