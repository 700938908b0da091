/*
 * Numeric input box for trade forms that keeps the typed text within a decimal precision, a tick
 * step and a maximum, and reports the resulting number through a ValueCallback2. Every text change
 * runs through one TextWatcher, whether typed or set by the setTextValue methods. The watcher cuts
 * extra decimals, replaces the last decimal with TickUtils.getTickEnd's result, caps at mMaxValue
 * and then calls onValue. Rewrites made inside the watcher are wrapped in internalChange so they
 * do not run it again, and skipCallback lets a programmatic set suppress one callback.
 * setInitValue or copyInitValue should run before input; until then the maximum is
 * Integer.MAX_VALUE and the precision is 0.
 */
package com.selnenor.app.ui.main.tabcontract.trade;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;

import app.util.KeyboardUtils;
import app.util.NumberUtils;
import app.util.DensityUtils;

import com.selnenor.app.R;

import app.trade.calc.ValueCallback2;
import app.trade.calc.TickUtils;

/**
 * 交易输入框
 */
public class TradeEditText extends androidx.appcompat.widget.AppCompatEditText {

    //是否允许输入小数
    public boolean mIsAllowFloat;

    /**
     * Upper cap for both typed input and the setters; the default is effectively no cap until
     * setInitValue or updateMaxValue changes it.
     */
    public double mMaxValue = Integer.MAX_VALUE;
    /**
     * Lower bound is enforced only by the setTextValue family of setters; the watcher does not
     * raise typed input to it.
     */
    public double mMinValue = 0;
    /**
     * Number of decimal digits kept; with 0 the watcher skips both decimal truncation and tick
     * handling.
     */
    public int precision;
    /**
     * Raw step given to setInitValue; getTickSize substitutes 0.001 when it is not positive.
     */
    public double tickSize;
    /**
     * Tick step multiplied by ten until it is at least 1, then truncated; for example, 0.5 becomes
     * 5. A value of 1 or less turns tick handling off.
     */
    public int tickPrecision;
    /**
     * Set around setText calls made from inside the watcher, so the nested onTextChanged returns
     * at once instead of processing the text and calling back a second time.
     */
    public boolean internalChange = false;

    /**
     * One-shot flag consumed by the next change the watcher processes; that change still rewrites
     * the text but sends no callback.
     */
    public boolean skipCallback;
    public ValueCallback2 valueCallback;
    public ValueAnimator sizeAnimator;

    /**
     * Size after the XML attributes are applied; it is restored before each pulse so repeated
     * pulses never start from a mid-animation size.
     */
    public float defaultTextSize;
    /**
     * When true, updateTypeface applies the 700 font whatever arguments it gets.
     */
    public boolean forceBold = false;

    public TradeEditText(Context context) {
        this(context, null);
    }

    public TradeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTextWatcher(context, attrs);
        defaultTextSize = getTextSize();
        // Starts with the regular weight; the watcher switches to the 700 font once text is
        // present.
        updateTypeface(false, false);
    }

    private void initTextWatcher(Context context, AttributeSet attrs) {
        setOnClickListener(null);

        addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (internalChange) {
                    return;
                }
                boolean sendCallback = true;
                // Read and cleared before the empty check, so a skipped clearText leaves no
                // pending skip for the next edit.
                if (skipCallback) {
                    sendCallback = false;
                    skipCallback = false;
                }
                // Cleared text reports a value of 0 and returns to the regular font.
                if (s == null || s.length() == 0) {
                    if (sendCallback && valueCallback != null) {
                        valueCallback.onValue(0, 0);
                    }
                    updateTypeface(false, false);
                    return;
                }
                double value = 0;
                updateTypeface(true, true);
                if (s.length() != 0) {
                    String inputString = s.toString();
                    // Text that NumberUtils rejects returns here with no rewrite and no callback,
                    // so the listener keeps the last value it was sent.
                    if (!NumberUtils.isNumber(inputString)) {
                        return;
                    }

                    int pointIndex;
                    // Runs only when decimals are kept and the point is not the first character,
                    // so ".5" skips both truncation and tick handling.
                    if (precision > 0 && (pointIndex = inputString.indexOf('.')) > 0) {
                        int noZeroPrecision = inputString.length() - pointIndex - 1;
                        //超过最大精度
                        if (noZeroPrecision > precision) {
                            //截取该精度的内容
                            int end = pointIndex + precision + 1;
                            // With precision 2, "1.234" has pointIndex 1 and end 4, so it is cut
                            // to "1.23" rather than rounded.
                            String substring = inputString.substring(0, end);
                            double parsedValue = Double.parseDouble(substring);
                            String fixString = NumberUtils.safeFixed(parsedValue, precision);
                            if (precision <= 0) {
                                //remove dot at end
                                fixString = NumberUtils.removeExtraZeroAtEnd(fixString);
                            }
                            // The rewritten text runs through this watcher again only as an
                            // ignored change, so the cut value goes on to the max check and the
                            // callback below.
                            internalChange = true;
                            setText(fixString);
                            setSelection(getText().length());
                            internalChange = false;
                            // Later steps work on the rewritten text instead of the CharSequence
                            // the watcher received.
                            inputString = fixString;
                        }

                        //截取精度超过tick范围==>自动填为tick值
                        else if (tickPrecision > 1 && noZeroPrecision == precision) {
                            // This branch is reached only when the decimal count equals precision
                            // exactly, so the digit checked is the one in the last allowed place.
                            int indexEdge = s.length() - 1;
                            String lastChar = inputString.substring(indexEdge);
                            int lastNum = Integer.parseInt(lastChar);
                            // With tickSize 0.5 and precision 1, tickPrecision is 5, so typing
                            // "2.3" calls getTickEnd(5, 3).
                            int tickEnd = TickUtils.getTickEnd(tickPrecision, lastNum);
                            // The text is rewritten only when the digit changes, which avoids a
                            // needless setText and cursor jump.
                            if (tickEnd != lastNum) {
                                String validString = inputString.substring(0, indexEdge);
                                validString = validString + tickEnd;
                                double parsedValue = Double.parseDouble(validString);
                                String fixString = NumberUtils.safeFixed(parsedValue, precision);
                                if (precision <= 0) {
                                    //remove dot at end
                                    fixString = NumberUtils.removeExtraZeroAtEnd(fixString);
                                }
                                internalChange = true;
                                setText(fixString);
                                setSelection(getText().length());
                                internalChange = false;
                                inputString = fixString;
                            }
                        }
                    }
                    //处理.开头自动加0 （ .9--> 0.9)
                    inputString = "0" + inputString;
                    // The leading "0" lets ".9" parse as 0.9; for text such as "12.5" it leaves
                    // the value unchanged.
                    value = NumberUtils.safeDouble(inputString, 0);
                }
                // Above the cap the text itself is replaced by the cap with trailing zeros
                // removed, and the callback receives that capped number.
                if (value > mMaxValue) {
                    String text = NumberUtils.removeExtraZeroAtEnd(NumberUtils.safeFixed(mMaxValue, precision));
                    internalChange = true;
                    setText(text);
                    setSelection(getText().length());
                    internalChange = false;
                    value = NumberUtils.safeDouble(text, 0);
                } else {
                    // Within the cap the text stays as typed and only the reported value is
                    // rounded to precision.
                    String fixString = NumberUtils.safeFixed(value, precision);
                    if (precision <= 0) {
                        //remove dot at end
                        fixString = NumberUtils.removeExtraZeroAtEnd(fixString);
                    }
                    value = NumberUtils.safeDouble(fixString, 0);
                }
                if (sendCallback && valueCallback != null) {
                    valueCallback.onValue(value, 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 清除文本
     */
    public void clearText() {
        clearText(false);
    }

    /**
     * 清除数据
     *
     * @param skipCallback where cause the trigger of ValueChangeCallback
     */
    public void clearText(boolean skipCallback) {
        // Set before setText so the watcher's empty-text branch sees it and suppresses the 0
        // callback.
        this.skipCallback = skipCallback;
        setText("");
    }


    /**
     * 去除上次缓存回调接口
     */
    public void clearValueChangeCallbacks() {
        this.valueCallback = null;
    }

    /**
     * 复制设置约束
     */
    public void copyInitValue(TradeEditText src) {
        // Because getTickSize falls back to 0.001, a source with no positive tick gives this copy
        // a tick of 0.001, while tickPrecision is copied raw; mMinValue is not copied.
        mMaxValue = src.getMaxValue();
        precision = src.precision;
        tickSize = src.getTickSize();
        tickPrecision = src.tickPrecision;
        setFloatAvailable(src.mIsAllowFloat);
    }

    public void forceDinBold() {
        // Takes effect only at the next updateTypeface call, which the watcher makes on the next
        // text change.
        this.forceBold = true;
    }

    /**
     * 获取原始字符串
     */
    public String getEditTextString() {
        String s = getText().toString();
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        return s;
    }

    /**
     * 获取原始值
     */
    public double getEditTextValue() {
        String s = getText().toString();
        if (s.isEmpty()) {
            return 0;
        }
        // Parses the raw text without the watcher's "0" prefix and without rounding to precision.
        return NumberUtils.safeDouble(s, 0);
    }

    public double getMaxValue() {
        return mMaxValue;
    }

    /**
     * 获取精度
     */
    public int getPrecision() {
        return precision;
    }


    public double getTickSize() {
        return tickSize > 0 ? tickSize : 0.001;
    }


    /**
     * 是否为空
     *
     * @return bool
     */
    public boolean isEmpty() {
        String value = getText().toString();
        // Text made only of whitespace counts as empty.
        return TextUtils.isEmpty(value.trim());
    }

    /**
     * 价格比例更新 0.5
     */
    public void setTextPercentValue(double ratio) {
        if (ratio > 1) {
            ratio = 1;
        }
        if (ratio < 0) {
            ratio = 0;
        }
        // The ratio is clamped to [0, 1] first; with a max of 200 and a ratio of 0.5, 100 is
        // formatted at the current precision and the watcher reports it.
        String s = NumberUtils.safeFixed(mMaxValue * ratio, precision);
        setText(s);
    }

    /**
     * 设置可否输入浮点位数字
     */
    public void setFloatAvailable(boolean availability) {
        this.mIsAllowFloat = availability;
        if (!availability) {
            // Without the decimal flag the keyboard offers digits only.
            setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    /**
     * 设置最大 精度 min最小值 tick步长
     */
    public void setInitValue(double max, int precision, double tickSize) {
        // The three-argument form sets the minimum to 0.
        setInitValue(max, 0, precision, tickSize);
    }

    /**
     * 设置最大 精度 min最小值 tick步长
     */
    public void setInitValue(double max, double min, int precision, double tickSize) {
        //set max and min
        mMaxValue = max;
        // New limits do not reformat the current text; they apply from the next change.
        mMinValue = min;
        this.precision = precision;
        this.tickSize = tickSize;
        double scaledTick = 1;
        // A tickSize that is not positive leaves scaledTick at 1, so tick handling stays off.
        if (tickSize > 0) {
            scaledTick = tickSize;
            // A tick of 2.5 skips this loop and gives tickPrecision 2.
            while (scaledTick < 1) {
                scaledTick = scaledTick * 10;
            }
        }
        // tick步长放大到不小于1后的整数部分
        this.tickPrecision = (int) scaledTick;
    }

    /**
     * 最简单最初始的数字赋予EditText
     */
    public void setTextValue(double value) {
        setTextValue(value, false);
    }

    /**
     * 设置输入框数字
     *
     * @param value value
     */
    public void setTextValue(double value, boolean skipCallback) {
        // The flag applies to the setText below, which the watcher processes.
        this.skipCallback = skipCallback;
        // The value is clamped to [mMinValue, mMaxValue] before formatting, so the watcher's max
        // check finds nothing to rewrite.
        if (value > mMaxValue) {
            value = mMaxValue;
        }
        if (value < mMinValue) {
            value = mMinValue;
        }
        String s = NumberUtils.safeFixed(value, precision);
        setText(s);
        setSelection(getText().length());
    }

    /**
     * 利用动画，设置输入框数字，有文字放大的效果
     */
    public void setTextValueWithAnimation(double value) {
        setTextValue(value, false);
        // 停止动画
        if (null != sizeAnimator && sizeAnimator.isRunning()) {
            sizeAnimator.cancel();
        }
        // Resetting before reading the size keeps a cancelled pulse from leaving the text
        // enlarged.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
        float textSize = getTextSize();
        float textSizeLarge = textSize + DensityUtils.dp2px(2.0F);
        // The text grows by 2dp and returns to its base size within 200 ms.
        sizeAnimator = ValueAnimator.ofFloat(textSize, textSizeLarge, textSize);
        sizeAnimator.setDuration(200);
        sizeAnimator.addUpdateListener(animation -> updateTextSize(animation));
        sizeAnimator.start();
    }

    public void setTextValueWithOutEndZero(double value) {
        // Always lets the callback fire, and trailing zeros are stripped through
        // NumberUtils.removeExtraZeroAtEnd.
        this.skipCallback = false;
        if (value > mMaxValue) {
            value = mMaxValue;
        }
        if (value < mMinValue) {
            value = mMinValue;
        }
        String text = NumberUtils.safeFixed(value, precision);
        text = NumberUtils.removeExtraZeroAtEnd(text);
        setText(text);
        setSelection(getText().length());
    }

    /**
     * Formats with the given precision, but when the field precision is positive the watcher still
     * cuts any extra decimals back to it.
     */
    public void setTextValue(double value, int precision, boolean skipCallback) {
        this.skipCallback = skipCallback;
        if (value > mMaxValue) {
            value = mMaxValue;
        }
        if (value < mMinValue) {
            value = mMinValue;
        }
        String s = NumberUtils.safeFixed(value, precision);
        setText(s);
        setSelection(getText().length());
    }

    public void setTextValueWithOutEndZero(double value, boolean skipCallback) {
        this.skipCallback = skipCallback;
        if (value > mMaxValue) {
            value = mMaxValue;
        }
        if (value < mMinValue) {
            value = mMinValue;
        }
        String text = NumberUtils.safeFixed(value, precision);
        text = NumberUtils.removeExtraZeroAtEnd(text);
        setText(text);
        setSelection(getText().length());
    }

    public void setValueChangeCallback(ValueCallback2 callback) {
        this.valueCallback = callback;
    }

    public void updateMaxValue(double maxValue) {
        // Does not touch the current text; a value already above the new max is capped only on the
        // next change.
        this.mMaxValue = maxValue;
    }

    public void updateMinValue(double minValue) {
        this.mMinValue = minValue;
    }

    public void updatePrecision(int precision) {
        // Does not recompute tickPrecision, which only setInitValue derives.
        this.precision = precision;
    }

    public void requestEditFocus() {
        this.requestFocus();
        CharSequence text = this.getText();
        if (text != null) {
            if (text.length() > 0) {
                this.setSelection(text.length());
            }
        }
        KeyboardUtils.showInputKeyboard(getContext(), this);
    }

    public final void updateTextSize(ValueAnimator animation) {
        // Animated values are pixel sizes, matching COMPLEX_UNIT_PX.
        float value = (float) animation.getAnimatedValue();
        setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
    }

    /**
     * 更新字体样式
     */
    public final void updateTypeface(boolean useDin, boolean use700) {
        // Resources.getFont needs API 26; on older versions the typeface is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (forceBold) {
                setTypeface(getResources().getFont(R.font.selnenor_txt_700));
                return;
            }
            if (use700) {
                setTypeface(getResources().getFont(R.font.selnenor_txt_700));
            } else {
                setTypeface(getResources().getFont(R.font.selnenor_txt_400));
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels and drops the pulse so its listener no longer resizes a detached view.
        if (null != sizeAnimator) {
            sizeAnimator.cancel();
            sizeAnimator.removeAllUpdateListeners();
            sizeAnimator = null;
        }
    }
}
