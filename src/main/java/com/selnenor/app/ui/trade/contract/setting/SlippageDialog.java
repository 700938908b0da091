/*
 * Bottom sheet that lets the user pick a slippage percentage for one symbol, either with five
 * preset buttons (0.5, 1, 2, 3, 5) or by typing a number that ends in "%". The constructor loads
 * the stored value from SlipSettingManager into slipPercent. Preset taps write slipPercent and
 * call refreshSelection, which recolors the buttons and rewrites the input field. Confirm parses
 * the field, rejects values under 0.5, and sends the value to SlipSettingManager. Only a
 * successful save notifies the listener and closes the sheet. onCreateView must run before
 * refreshSelection or bindListeners, because both use the views it looks up.
 */
package com.selnenor.app.ui.trade.contract.setting;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.web.WebViewActivity;

import app.log.Toast2;

import app.net.callback.ResultCallback;

import app.url.ApiUrls;

import app.util.ColorUtils;

public class SlippageDialog extends BaseBottomSheetDialog {

    public RoundTextView halfPercentBtn;
    public RoundTextView onePercentBtn;
    public RoundTextView twoPercentBtn;
    public RoundTextView threePercentBtn;
    public RoundTextView fivePercentBtn;
    public TextView descText;
    public EditText slipInput;

    /**
     * Held in percent units, so 0.5 means 0.5%. Preset handlers, the text field and submitSlippage
     * all share it, and refreshSelection compares it exactly against the preset floats.
     */
    public float slipPercent;

    public String symbol;
    /**
     * confirmSlippage checks this before submitting, so without a listener a valid value is never
     * saved.
     */
    public SlippageSelectListener selectListener;

    public SlippageDialog(@NonNull Context context, String symbol) {
        super(context);

        this.symbol = symbol;

        slipPercent = SlipSettingManager.getInstance().getSlipPercent(symbol);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_slip_select;
    }

    /**
     * Each preset handler stores an exact float literal, so refreshSelection's == checks match the
     * button that was tapped.
     */
    private void selectHalfPercent(View view) {
        slipPercent = 0.5f;

        refreshSelection();
    }

    private void selectOnePercent(View view) {
        slipPercent = 1f;

        refreshSelection();
    }

    private void selectTwoPercent(View view) {
        slipPercent = 2f;

        refreshSelection();
    }

    private void selectThreePercent(View view) {
        slipPercent = 3f;

        refreshSelection();
    }

    private void selectFivePercent(View view) {
        slipPercent = 5f;

        refreshSelection();
    }

    private void bindListeners() {
        slipInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Clamps typed input: a number before "%" that is below 0 becomes "0%" and one above 5
            // becomes "5%", so "7%" turns into "5%". An emptied field resets to "0.5%". Non-empty
            // text without "%" is left alone, and parse failures are only printed. Each setText
            // runs this watcher again, but the replacement is already in range, so the second pass
            // changes nothing.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = slipInput.getText().toString();

                if (!TextUtils.isEmpty(input) && input.endsWith("%")) {
                    String valueStr = input.substring(0, input.length() - 1);
                    try {
                        float value = Float.parseFloat(valueStr);

                        if (value < 0) {
                            slipInput.setText("0%");
                            // Index 1 puts the cursor just before the "%" of "0%" or "5%"; index 3
                            // does the same for "0.5%".
                            slipInput.setSelection(1);
                        } else if (value > 5) {
                            slipInput.setText("5%");
                            slipInput.setSelection(1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.isEmpty(input)) {
                    slipInput.setText("0.5%");
                    slipInput.setSelection(3);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        halfPercentBtn.setOnClickListener(this::selectHalfPercent);
        onePercentBtn.setOnClickListener(this::selectOnePercent);
        twoPercentBtn.setOnClickListener(this::selectTwoPercent);
        threePercentBtn.setOnClickListener(this::selectThreePercent);
        fivePercentBtn.setOnClickListener(this::selectFivePercent);
        findViewById(R.id.confirmBtn).setOnClickListener(this::confirmSlippage);
    }

    /**
     * Text that does not end in "%" returns without any message. An unparseable number sets
     * slipPercent to 0, which then fails the 0.5 check and shows the error toast. For example,
     * "0.3%" parses to 0.3 and is rejected. slipPercent keeps the parsed value even when the value
     * is rejected.
     */
    private void confirmSlippage(View view) {
        String input = slipInput.getText().toString();

        if (!TextUtils.isEmpty(input) && input.endsWith("%")) {
            String valueStr = input.substring(0, input.length() - 1);
            try {
                slipPercent = Float.parseFloat(valueStr);
            } catch (Exception e) {
                slipPercent = 0f;
                e.printStackTrace();
            }
        } else {
            return;
        }


        if (slipPercent < 0.5) {
            Toast2.error("Value must be greater than 0.5%");
            return;
        }

        if (slipPercent > 0 && selectListener != null) {
            submitSlippage();
        }
    }

    private void submitSlippage() {
        // The setting is sent as a fraction, so 2% is sent as "0.02".
        SlipSettingManager.getInstance().updateSlipSettings(symbol, String.valueOf(slipPercent / 100), new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // The listener receives the percent value, not the fraction. On error the dialog
                // stays open and only the server message is toasted.
                if (selectListener != null) {
                    selectListener.onSelect(slipPercent);
                }

                dismiss();
            }

            @Override
            public void onError(SelnenorException exception) {
                Toast2.error(exception.errorMsg);
            }
        });
    }

    @Override
    public void onCreateView(View view) {
        slipInput = findViewById(R.id.slipEt);
        // Float concatenation writes whole numbers with a decimal, so 1f shows as "1.0%". The
        // selection places the cursor before the "%".
        String text = slipPercent + "%";
        slipInput.setText(text);
        slipInput.setSelection(text.length() - 1);

        halfPercentBtn = findViewById(R.id.halfOnePercentTv);
        onePercentBtn = findViewById(R.id.onePercentTv);
        twoPercentBtn = findViewById(R.id.twoPercentTv);
        threePercentBtn = findViewById(R.id.threePercentTv);
        fivePercentBtn = findViewById(R.id.fivePercentTv);
        descText = findViewById(R.id.descTv);

        bindListeners();


        // Appends a clickable "learn more>" link to the description. The span opens the slippage
        // help page in WebViewActivity with an empty title, and updateDrawState removes the
        // underline.
        SpannableString spannableString = new SpannableString(StringUtil.getString(R.string.learnMore) + ">");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.start(mContext, "", ApiUrls.getReferenceH5DomainUrl("help-center/what-is-slippage"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        descText.append(spannableString);

        // LinkMovementMethod is what makes the ClickableSpan respond to taps. Long click is turned
        // off on this text.
        descText.setMovementMethod(LinkMovementMethod.getInstance());
        descText.setLongClickable(false);

        // Runs last because it needs the buttons and the input field that were bound above.
        refreshSelection();
    }

    public void setOnSelectListener(SlippageSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Clears every button, then highlights the one that exactly equals slipPercent. A custom value
     * such as 1.5 leaves no button highlighted. It then rewrites the input field, which fires the
     * text watcher.
     */
    public final void refreshSelection() {
        setButtonSelected(halfPercentBtn, false);
        setButtonSelected(onePercentBtn, false);
        setButtonSelected(twoPercentBtn, false);
        setButtonSelected(threePercentBtn, false);
        setButtonSelected(fivePercentBtn, false);

        if (slipPercent == 0.5f) {
            setButtonSelected(halfPercentBtn, true);
        } else if (slipPercent == 1) {
            setButtonSelected(onePercentBtn, true);
        } else if (slipPercent == 2) {
            setButtonSelected(twoPercentBtn, true);
        } else if (slipPercent == 3) {
            setButtonSelected(threePercentBtn, true);
        } else if (slipPercent == 5) {
            setButtonSelected(fivePercentBtn, true);
        }

        slipInput.setText(slipPercent + "%");
        slipInput.setSelection(slipInput.getText().length() - 1);
    }

    /**
     * Selected buttons get the main button colors and unselected ones get the level-1 background.
     * update() is needed for the delegate's new background to take effect.
     */
    public final void setButtonSelected(RoundTextView view, boolean selected) {
        view.getDelegate().setBackgroundColor(ColorUtils.getColor(mContext, selected ? R.color.main_btn_background : R.color.background_level1));
        view.setTextColor(ColorUtils.getColor(mContext, selected ? R.color.main_btn_text : R.color.text_h3));
        view.getDelegate().update();
    }

    /**
     * Called with the saved value in percent units after the server accepts it.
     */
    public interface SlippageSelectListener {

        void onSelect(float slipPercent);
    }
}
