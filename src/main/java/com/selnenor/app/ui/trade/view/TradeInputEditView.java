/*
 * Wraps an EditText in a numeric stepper: the plus and minus buttons move the value by step, and
 * typed text is truncated to precision, snapped on its last digit by tickScale, and clamped to the
 * min/max range before a ValueCallback2 receives the value. setInitValue has to run first to set
 * precision, step and tickScale; until then all three are 0. Each programmatic setter writes
 * through setText, so every change passes through the one TextWatcher. That watcher reads and
 * clears the one-shot skipCallback flag to decide whether to notify.
 */
package com.selnenor.app.ui.trade.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.trade.calc.TickUtils;
import app.trade.calc.ValueCallback2;
import app.util.ColorUtils;
import app.util.DecimalUtils;
import app.util.KeyboardUtils;
import app.util.VibrationUtil;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;

@NBSInstrumented
public class TradeInputEditView extends LinearLayout {
    private View rootView;
    private TextView leftLabelView;
    private TextView rightHintView;
    private EditText editText;
    /**
     * Until a range is set, the field is open upward and the lower bound is -1, so the setters
     * floor negative values at 0 themselves.
     */
    private double maxValue = Double.MAX_VALUE;
    private double minValue = -1d;
    private double step;
    private TextView suffixView;

    public void clearText() {
        clearText(false);
    }

    /**
     * The flag tells the TextWatcher whether to send the zero callback that clearing the text
     * would otherwise cause.
     */
    public void clearText(boolean skipCallback) {
        this.skipCallback = skipCallback;
        editText.setText("");
        suffixView.setVisibility(GONE);
    }

    public String getEditTextString() {
        String ret = editText.getText().toString();
        return TextUtils.isEmpty(ret) ? "" : ret;
    }

    /**
     * Empty text and unparseable text both read as 0.
     */
    public double getEditTextValue() {
        String value = editText.getText().toString();
        if (value.isEmpty()) return 0d;
        return DecimalUtils.safeDouble(value, 0d);
    }

    /**
     * The bounds are ordered with max and min, so swapped arguments still give a valid range.
     * tickScale multiplies step by ten until it reaches at least 1, then truncates: step 0.05
     * becomes 0.5 and then 5, so tickScale is 5; step 2.5 stays as it is and truncates to 2; a
     * step of 0 or less gives 1.
     */
    public void setInitValue(Double minValue, double maxValue, int precision, double step) {
        this.maxValue = Math.max(minValue, maxValue);
        this.minValue = Math.min(minValue, maxValue);
        this.precision = precision;
        this.step = step;
        double tempTickScale = step;
        if (tempTickScale > 0) {
            while (tempTickScale < 1) {
                tempTickScale *= 10;
            }
        } else {
            tempTickScale = 1;
        }
        tickScale = (int) tempTickScale;
    }

    public void setInitValue(double maxValue, int precision, double step) {
        // Passes the current minValue, so the lower bound is kept, and it is -1 if no bound was
        // ever set.
        setInitValue(minValue, maxValue, precision, step);
    }

    /**
     * Clamps to the range, floors at 0 and writes the value with exactly precision decimals, then
     * moves the caret to the end. The onTextChanged that follows notifies the callback unless
     * skipCallback is true.
     */
    public void setTextValue(double cont, boolean skipCallback) {
        this.skipCallback = skipCallback;
        cont = clampToRange(cont);
        if (cont < 0) {
            cont = 0;
        }
        String ret = DecimalUtils.safeFixed(cont, precision);
        editText.setText(ret);
        editText.setSelection(editText.getText().length());
    }

    public void setTextValueWithOutEndZero(double can, boolean skipCallback) {
        this.skipCallback = skipCallback;
        setTextValueWithOutEndZero(can);
    }

    /**
     * Same as setTextValue, but the fixed text goes through removeExtraZeroAtEnd. This overload
     * leaves skipCallback as it is.
     */
    public void setTextValueWithOutEndZero(double can) {
        can = clampToRange(can);
        if (can < 0) {
            can = 0;
        }
        String ret = DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(can, precision));
        editText.setText(ret);
        editText.setSelection(editText.getText().length());
    }

    public void setTextValue(double cont) {
        setTextValue(cont, false);
    }

    public void setContentGravity(int gravity) {
        editText.setGravity(gravity);
    }

    /**
     * The argument is a fraction of maxValue and is clamped to 0..1: with maxValue 200 and
     * precision 2, 0.25 writes "50.00". minValue is not applied here, and the caret does not move.
     */
    public void setTextPercentValue(double cont) {
        if (cont > 1) {
            cont = 1;
        }
        if (cont < 0) {
            cont = 0;
        }
        cont = maxValue * cont;
        String ret = DecimalUtils.safeFixed(cont, precision);
        editText.setText(ret);
    }

    public void setInitHint(String leftLabelStr, String rightHintStr, String hint) {
        rightHintView.setText(rightHintStr);
        leftLabelView.setText(leftLabelStr);
        editText.setHint(hint);
    }

    public void setMaxValue(double max) {
        this.maxValue = max;

    }

    public void setValueChangeCallback(ValueCallback2 callback) {
        this.valueCallback = callback;
    }

    public void setRightHintColor(int colorRId) {
        // Takes a color resource id, not a color value.
        rightHintView.setTextColor(getResources().getColor(colorRId));
    }

    /**
     * Only marks the suffix as wanted. The TextWatcher shows it once the field has text, and
     * clearText or empty text hides it.
     */
    public void setSuffix(String suffix) {
        this.suffixVisible = true;
        suffixView.setText(suffix);
    }


    public void setEnable(boolean enable) {
        if (editText != null) {
            editText.setEnabled(enable);
        }
    }

    public TradeInputEditView(Context context) {
        this(context, null);
    }

    public TradeInputEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }


    /**
     * 点击增加按钮的处理
     *
     * @param view
     */
    private void onAddClick(View view) {
        VibrationUtil.tick();
        increaseValue();
    }

    /**
     * 点击减少按钮的处理
     *
     * @param view
     */
    private void onDecClick(View view) {
        VibrationUtil.tick();
        decreaseValue();
    }

    /**
     * Styleable indices: 0 is the text color (default text_h1), 1 hides the plus and minus
     * buttons, and 2 is the background. All three are read before the array is recycled and the
     * layout inflated.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TradeInputEditView);
        boolean hiddenNumOpt = typedArray.getBoolean(1, false);
        int contentTextColor = typedArray.getColor(0, ColorUtils.getColor(context, R.color.text_h1));
        Drawable backgroundDrawable = typedArray.getDrawable(2);
        typedArray.recycle();
        inflate(context, R.layout.layout_trade_input_edit, this);
        rootView = findViewById(R.id.input_root_view);
        if (backgroundDrawable != null) {
            rootView.setBackground(backgroundDrawable);
        }
        View decButton = findViewById(R.id.txt_trade_num_dec);
        View addButton = findViewById(R.id.txt_trade_num_add);
        rightHintView = findViewById(R.id.txt_trade_right);
        leftLabelView = findViewById(R.id.txt_trade_left);
        editText = findViewById(R.id.edit_trade_input);
        editText.setTextColor(contentTextColor);
        suffixView = findViewById(R.id.edit_trade_input_suffix);
        // A tap anywhere in the input container focuses the field and opens the keyboard.
        findViewById(R.id.id_input_container).setOnClickListener(this::onInputContainerClick);
        addButton.setOnClickListener(this::onAddClick);
        decButton.setOnClickListener(this::onDecClick);
        editText.setOnClickListener(null);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // skipCallback is one-shot. This pass reads and clears it, so a nested pass
                // started by a setText further down runs with the flag false and does notify.
                boolean needCallback = true;
                if (skipCallback) {
                    needCallback = false;
                    skipCallback = false;
                }
                double value = 0;
                if (s != null && s.length() != 0) {
                    if (s.length() != 0) {
                        if (suffixVisible) {
                            suffixView.setVisibility(VISIBLE);
                        }
                        String val = s.toString();
                        // Text that is not a number is left as typed, and no callback is sent.
                        if (!DecimalUtils.isNumber(val)) {
                            return;
                        }
                        //精度处理
                        if (precision > 0) {
                            int dotIndex = val.indexOf('.');
                            // Also covers input starting with ".".
                            if (dotIndex >= 0) {
                                int dec = val.length() - dotIndex - 1;
                                if (dec > precision) {
                                    String truncated = val.substring(0, dotIndex + precision + 1);
                                    String ret = DecimalUtils.safeFixed(Double.parseDouble(truncated), precision);
                                    if (precision <= 0) {
                                        ret = DecimalUtils.removeExtraZeroAtEnd(ret);
                                    }
                                    editText.setText(ret);
                                    editText.setSelection(editText.getText().length());
                                    return;
                                } else {
                                    // When tickScale is above 1 and the text has exactly precision
                                    // decimals, the last digit is replaced by what
                                    // TickUtils.getTickEnd returns for it. If the digit changes,
                                    // the text is rewritten and this pass returns, so the nested
                                    // pass reports the value.
                                    if (tickScale > 1 && dec == precision) {
                                        int dr = Integer.parseInt(val.substring(val.length() - 1));
                                        int ret = TickUtils.getTickEnd(tickScale, dr);
                                        if (ret != dr) {
                                            val = val.substring(0, val.length() - 1) + ret;
                                            String fixedText = DecimalUtils.safeFixed(Double.parseDouble(val), precision);
                                            if (precision <= 0) {
                                                fixedText = DecimalUtils.removeExtraZeroAtEnd(fixedText);
                                            }
                                            editText.setText(fixedText);
                                            editText.setSelection(editText.getText().length());
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        // Prefixing "0" lets a leading dot parse: ".5" becomes "0.5".
                        value = DecimalUtils.safeDouble("0" + val, 0d);
                    }

                    // In range: the value is rounded to precision before it is reported, and the
                    // text is left as typed.
                    if (isInRange(value)) {
//                    精度处理
                        String ret = DecimalUtils.safeFixed(value, precision);
                        value = DecimalUtils.safeDouble(precision <= 0 ? DecimalUtils.removeExtraZeroAtEnd(ret) : ret, 0d);
                    } else {
                        // Out of range: with maxValue 100 and precision 2, typing "150" rewrites
                        // the text to "100.00". The nested pass finds that value in range and
                        // sends the callback, so this pass returns without one.
                        value = clampToRange(value);
                        String result = DecimalUtils.safeFixed(value, precision);
                        if (precision <= 0) {
                            result = DecimalUtils.removeExtraZeroAtEnd(result);
                        }
                        // If the clamped text already equals the input, writing it again would
                        // restart this same pass, so it stops here.
                        if (result.equals(s.toString())) {
                            return;
                        }
                        editText.setText(result);
                        editText.setSelection(editText.getText().length());
                        value = DecimalUtils.safeDouble(result, 0);
                        // The nested pass caused by setText sends the callback.
                        return;
                    }
                    if (needCallback) {
                        if (valueCallback != null) {
                            valueCallback.onValue(value, 0);
                        }
                    }
                    return;

                } else if (needCallback) {
                    if (valueCallback != null) {
                        valueCallback.onValue(0, 0);
                    }
                }
                suffixView.setVisibility(GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Hiding the number options removes both buttons and their dividers, leaving a plain
        // field.
        if (hiddenNumOpt) {
            decButton.setVisibility(GONE);
            addButton.setVisibility(GONE);
            findViewById(R.id.trade_num_dec_divider).setVisibility(GONE);
            findViewById(R.id.trade_num_add_divider).setVisibility(GONE);
        }
    }

    private int precision;
    private ValueCallback2 valueCallback;
    /**
     * One-shot flag set by clearText and the setTextValue methods, and cleared by the next
     * onTextChanged.
     */
    private boolean skipCallback;
    private boolean suffixVisible;
    /**
     * Derived from step in setInitValue. It is 0 until then, which turns off last-digit snapping.
     */
    private int tickScale;

    /**
     * 增加数值的处理
     */
    private void increaseValue() {
        // Empty text counts as 0, and a value at or above maxValue does nothing. The new value is
        // clamped and written with exactly precision decimals, and the TextWatcher reports it.
        double nowValue = 0d;
        if (editText.getText().length() != 0) {
            nowValue = DecimalUtils.safeDouble(editText.getText().toString(), 0d);
        }
        if (nowValue >= maxValue) {
            return;
        }
        nowValue += step;
        nowValue = clampToRange(nowValue);
        String ret = DecimalUtils.safeFixed(nowValue, precision);
        editText.setText(ret);
        editText.setSelection(editText.getText().length());
    }

    private boolean isInRange(double cont) {

        if (cont < minValue) {
            return false;
        }
        if (cont > maxValue) {
            return false;
        }
        return true;
    }

    /**
     * 调整数值到配置的区间内
     *
     * @param cont
     * @return
     */
    private double clampToRange(double cont) {
        if (cont < minValue) {
            return minValue;
        }
        if (cont > maxValue) {
            return maxValue;
        }
        return cont;
    }

    /**
     * 减少数值的处理
     */
    private void decreaseValue() {
        // Empty text or a value of 0 does nothing. The result is floored at 0, not at minValue,
        // and passed through removeExtraZeroAtEnd: with step 0.25 and precision 2, "1.00" becomes
        // 0.75, written as "0.75".
        if (editText.getText().length() != 0) {
            String value = editText.getText().toString();
            double nowValue = DecimalUtils.safeDouble(value, 0d);
            if (nowValue == 0) {
                return;
            }
            nowValue -= step;
            if (nowValue < 0d) {
                nowValue = 0d;
            }
            String ret = DecimalUtils.safeFixed(nowValue, precision);
            editText.setText(DecimalUtils.removeExtraZeroAtEnd(ret));
            editText.setSelection(editText.getText().length());
        }
    }

    private void onInputContainerClick(View v) {
        requestEditFocus();
    }

    public void requestEditFocus() {
        // Focus and the caret move only when the field is not yet focused, so a tap on a focused
        // field keeps the caret where it is. The keyboard is requested every time.
        if (!editText.hasFocus()) {
            editText.requestFocus();
            if (!TextUtils.isEmpty(editText.getText())) {
                editText.setSelection(editText.getText().length());
            }
        }
        KeyboardUtils.showInputKeyboard(getContext(), editText);
    }

    public void setBg(int bgRsId) {
        if (rootView != null) {
            rootView.setBackgroundResource(bgRsId);
        }
    }

    public void setEditFocusChangeListener(OnFocusChangeListener listener) {
        if (editText != null) {
            editText.setOnFocusChangeListener(listener);
        }
    }

    public void setFloatAvailable(boolean floatAvailable) {
        // Only turning floats off has an effect, making the field accept digits only. Passing true
        // does not restore the earlier input type.
        if (!floatAvailable) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    public void setTextColor(int color) {
        editText.setTextColor(color);
    }
}
