/*
 * Amount input with a unit label that shrinks its font to fit the width and caps the value at a
 * maximum. initView inflates the layout, converts the size fields to pixels and attaches a
 * DecimalInputWatcher. That watcher refills empty input with "0", drops a leading zero and then
 * calls adjustTextSize. adjustTextSize uses the width recorded in onSizeChanged and the unit
 * width, steps the font down one pixel at a time, and caps the number at maxInputNum with
 * precision digits. On first layout the field takes focus and opens the keyboard.
 */
package com.selnenor.app.ui.c2c.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DecimalUtils;
import app.util.DensityUtils;
import app.util.KeyboardUtils;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.input.DecimalInputWatcher;

public class C2CInputView extends LinearLayout {
    public EditText amountEdit;
    /**
     * Starts in sp, but initView overwrites it with pixels, and adjustTextSize treats it as
     * pixels.
     */
    public int maxTextSizeSp = 60;
    public int minTextSizeSp = 8;

    public int viewWidth;

    /**
     * 单位文字,单独一个TextView，主要是为了方便自适应
     */
    public TextView unitView;
    /**
     * Starts in dp and is converted to pixels in initView; setUnitText replaces it with the
     * measured width of the unit text.
     */
    public float unitWidth = 50;
    public int horizontalPadding = 5;

    /**
     * Upper bound for the amount. While it stays 0, any positive entry is reduced to 0 on the next
     * text change, which is why setInputMaxNum is called to raise it.
     */
    public double maxInputNum = 0;
    /**
     * Digits kept after the point when a capped value is written back; setPrecision also passes it
     * to the watcher.
     */
    public int precision = 2;

    public C2CInputView(Context context) {
        super(context);
        initView();
    }

    public C2CInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        inflate(getContext(), R.layout.layout_c2c_input_widget, this);
        amountEdit = findViewById(R.id.amountEt);
        unitView = findViewById(R.id.unitTv);
        maxTextSizeSp = DensityUtils.sp2px(getContext(), maxTextSizeSp);
        minTextSizeSp = DensityUtils.sp2px(getContext(), minTextSizeSp);
        unitWidth = DensityUtils.dp2Px(getContext(), unitWidth);
        horizontalPadding = DensityUtils.dp2Px(getContext(), horizontalPadding);

        //光标移动到最后
        if (amountEdit.getText() != null) {
            amountEdit.setSelection(amountEdit.getText().length());
        }


        inputFilter = new DecimalInputWatcher(amountEdit) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // An emptied field is refilled with "0" and the cursor is placed after it, so the
                // field never stays blank. The setText call re-enters this method with "0", and
                // that pass does the resize.
                if (s == null || s.length() == 0) {
                    amountEdit.setText("0");
                    amountEdit.setSelection(1);
                    return;
                }
                //限制不能以多个0开头
                if (s.length() > 1 && s.charAt(0) == '0' && s.charAt(1) != '.') {
                    try {
                        CharSequence cs = s.subSequence(1, s.length());
                        amountEdit.setText(cs);
                        amountEdit.setSelection(cs.length());
                    } catch (Exception e) {
                        //ignore
                    }
                    return;
                }

                adjustTextSize();

            }
        };
        amountEdit.addTextChangedListener(inputFilter);
        // Runs once on the first global layout and then removes itself, so focus and the keyboard
        // are requested only after the view is laid out.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                requestInputFocus();
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        amountEdit.setOnFocusChangeListener((v, hasFocus) -> onAmountFocusChange(v, hasFocus));
    }

    public DecimalInputWatcher inputFilter;

    /**
     * Whenever the field holds focus, the cursor is moved to the end of its text.
     */
    public final void onAmountFocusChange(View v, boolean hasFocus) {
        if (amountEdit != null && amountEdit.hasFocus()) {
            //光标移动到最后
            if (amountEdit.getText() != null) {
                amountEdit.setSelection(amountEdit.getText().length());
            }
        }
    }

    public String getText() {
        if (amountEdit == null) {
            // Returns "0" before the inner field exists; otherwise it returns the raw text
            // unchanged.
            return "0";
        } else {
            return amountEdit.getText().toString();
        }
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
    }

    /**
     * 自动弹出输入框，自动聚焦
     */
    public void requestInputFocus() {
        if (null == amountEdit) return;
        amountEdit.requestFocus();
        KeyboardUtils.showInputKeyboard(getContext(), amountEdit);
        amountEdit.setSelection(amountEdit.getText().length());
    }

    /**
     * 设置最大可以输入的数量
     */
    public void setInputMaxNum(double maxInputNum) {
        this.maxInputNum = maxInputNum;
        if (null != amountEdit) {
            // Text that is not a number counts as 0. Example: text "150" with a new maximum of 100
            // is rewritten as 100, formatted to precision with trailing zeros removed.
            double num = DecimalUtils.safeDouble(amountEdit.getText().toString(), 0);
            if (num > this.maxInputNum) {
                num = this.maxInputNum;
                amountEdit.setText(DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(num, precision)));
                amountEdit.setSelection(amountEdit.getText().length());
            }
        }
    }

    /**
     * 设置文字UI自适应的最大字号
     */
    public void setInputMaxSize(int maxTextSizeSp) {
        this.maxTextSizeSp = maxTextSizeSp;
    }

    /**
     * 设置文字UI自适应的最小字号
     */
    public void setInputMinSize(int minTextSizeSp) {
        this.minTextSizeSp = minTextSizeSp;
    }


    /**
     * 读取输入框文字，更新UI
     */
    public final void adjustTextSize() {
        String inputText = amountEdit.getText().toString();
        if (TextUtils.isEmpty(inputText)) {
            return;
        }

        // The unit width and the padding are subtracted on both sides. Example: a 300px view with
        // a 50px unit and 5px padding leaves 300 - 55*2 = 190px for the number.
        int visibleWidth = (int) (viewWidth - (unitWidth + horizontalPadding) * 2);

        // Before the first onSizeChanged, viewWidth is 0, so the result is negative and both the
        // resizing and the capping below are skipped.
        if (visibleWidth < 0) return;

        //以最大字号为基准
        TextPaint textPaint = new TextPaint(amountEdit.getPaint());
        float textSize = maxTextSizeSp;
        textPaint.setTextSize(textSize);
        // Shrinks in 1px steps from the maximum until the text fits or the minimum is reached; the
        // minimum size is kept even if the text still overflows.
        while (textPaint.measureText(inputText) > visibleWidth && textSize > minTextSizeSp) {
            textPaint.setTextSize(--textSize);
        }
        amountEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        //输入不超过外部设置的maxInputNum
        double currentInputNum = DecimalUtils.safeDouble(amountEdit.getText().toString(), 0);
        // Capping writes the text back, which fires the watcher and this method again, this time
        // with a value equal to the cap.
        if (currentInputNum > maxInputNum) {
            currentInputNum = maxInputNum;
            amountEdit.setText(DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(currentInputNum, precision)));
            amountEdit.setSelection(amountEdit.getText().length());
        }

    }

    public void setPrecision(int precision) {
        this.precision = precision;
        // inputFilter is created in initView, which both constructors call, so it exists by the
        // time this runs.
        inputFilter.setInputTypeDecimal(precision);
    }

    public void setInputText(String text) {
        // Empty text shows "0" rather than a blank field, the same rule the watcher applies.
        if (TextUtils.isEmpty(text)) {
            amountEdit.setText("0");
        } else {
            amountEdit.setText(text);
        }
        amountEdit.setSelection(amountEdit.getText().length());
    }

    public void setUnitText(String unit) {
        if (unit == null) {
            return;
        }
        unitView.setText(unit);
        // The measured width replaces the dp default, and the font is refitted right away.
        unitWidth = unitView.getPaint().measureText(unit);
        adjustTextSize();

    }

    public void setOnTextWatcher(TextWatcher textWatcher) {
        amountEdit.addTextChangedListener(textWatcher);
    }

    public interface OnTextChangeListener {
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
    }
}
