/*
 * Builds a six-box verification code entry from one invisible, full-size EditText layered over a
 * horizontal row of inflated TextView boxes. Typed text goes into the hidden field, which accepts
 * only digits and at most codeLength characters. Every text change calls updateDigits, which
 * paints each box through its DigitViewHolder and passes a full code to the
 * OnInputCompleteListener. onMeasure fits the boxes to the width. resetInput, setCodeError and
 * attaching to a window each request focus and the keyboard again after a short delay.
 */
package com.selnenor.app.ui.widget.input;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DensityUtils;
import app.util.KeyboardUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.selnenor.app.R;

import java.util.ArrayList;
import java.util.List;

public class VerifyCodeInputLayout extends FrameLayout {

    public EditText inputEditText;
    /**
     * Set to 6 in the constructor before initViews, which uses it for the length filter and the
     * number of boxes.
     */
    public final int codeLength;

    /**
     * Parallel raw lists: index i in digitViews and in digitHolders refers to the same box,
     * ordered left to right.
     */
    public final List digitViews = new ArrayList<>();
    public final List digitHolders = new ArrayList<>();
    public OnInputCompleteListener inputCallback;

    public VerifyCodeInputLayout(Context context) {
        this(context, null);
    }

    public VerifyCodeInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        codeLength = 6;
        initViews(context);
    }

    public final void initViews(Context context) {
        LinearLayout digitsContainer = new LinearLayout(context);
        digitsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(digitsContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // init input
        inputEditText = new EditText(context);
        // This field is added after the box row, so the transparent field is drawn over the boxes
        // and covers the whole area.
        addView(inputEditText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        inputEditText.setAlpha(0);
        inputEditText.setMaxEms(codeLength);
        // The length filter caps the text at codeLength characters, and the digits key listener
        // limits typed characters to 0-9.
        inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
        inputEditText.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        inputEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change repaints the boxes, including the clear in resetInput and the text
                // set by setCode.
                updateDigits();
            }

        });

        // init digits
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < codeLength; i++) {
            // The box is inflated with no parent, so adding it to the row gives it default
            // LinearLayout params, which onMeasure later casts and edits.
            TextView digitView = (TextView) inflater.inflate(R.layout.layout_verify_code_edt, null);
            DigitViewHolder holder = new DigitViewHolder(digitView);
            // Returning true consumes long presses on a box; the body only reports the event to
            // the instrumentation.
            digitView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    NBSActionInstrumentation.onLongClickEventEnter(v);
                    NBSActionInstrumentation.onLongClickEventExit();
                    return true;
                }
            });
            digitsContainer.addView(digitView);
            digitViews.add(digitView);
            digitHolders.add(holder);
        }

        // Clearing the text runs updateDigits, which leaves box 0 focused and the other boxes
        // disabled; it also schedules the keyboard.
        resetInput(false);
    }

    /**
     * Maps the hidden text onto the boxes: each character goes to the box at its index, the first
     * empty box looks focused and the later boxes are disabled. For example, "12" fills boxes 0
     * and 1, focuses box 2 and disables boxes 3 to 5.
     */
    public final void updateDigits() {
        String text = inputEditText.getText().toString();
        if (text.isEmpty()) {
            for (int i = 0; i < codeLength; i++) {
                DigitViewHolder holder = (DigitViewHolder) digitHolders.get(i);
                if (i == 0) {
                    holder.showFocused();
                } else {
                    holder.showDisabled();
                }
            }
        } else if (text.length() >= codeLength) {
            for (int i = 0; i < codeLength; i++) {
                DigitViewHolder holder = (DigitViewHolder) digitHolders.get(i);
                holder.showDigit(String.valueOf(text.charAt(i)));
            }
            if (inputCallback != null) {
                inputCallback.onInputComplete(getInputCode());
            }
        } else {
            for (int i = 0; i < codeLength; i++) {
                DigitViewHolder holder = (DigitViewHolder) digitHolders.get(i);
                if (i < text.length()) {
                    holder.showDigit(String.valueOf(text.charAt(i)));
                } else if (i == text.length()) {
                    holder.showFocused();
                } else {
                    holder.showDisabled();
                }
            }
        }
    }

    public String getInputCode() {
        return inputEditText.getText().toString();
    }

    public void hideKeyBoard() {
        inputEditText.clearFocus();
        KeyboardUtils.hideInputKeyboard(getContext(), inputEditText);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach clears any entered code and requests focus and the keyboard again.
        resetInput(false);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // An unknown or zero size falls back to normal measuring and leaves the box sizes
        // untouched.
        if (widthSize == 0 || heightSize == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int digitHeight = heightSize - getPaddingTop() - getPaddingBottom();
            int digitWidth = DensityUtils.dp2Px(45f);
            // Boxes start 45dp wide and the leftover width is split over the codeLength - 1 gaps:
            // at density 1 with width 360 and no padding, space = (360 - 270) / 5 = 18.
            int space = (widthSize - codeLength * digitWidth - getPaddingLeft() - getPaddingRight()) / (codeLength - 1);
            // A gap below 10dp is fixed at 10dp and the boxes shrink instead: with width 300 the
            // space would be 6, so it becomes 10 and digitWidth = (300 - 50) / 6 = 41 after
            // integer division.
            if (space < DensityUtils.dp2px(10f)) {
                space = DensityUtils.dp2Px(10f);
                digitWidth = (widthSize - getPaddingLeft() - getPaddingRight() - (codeLength - 1) * space) / codeLength;
            }

            for (int i = 0; i < codeLength; i++) {
                View child = (TextView) digitViews.get(i);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                params.width = digitWidth;
                params.height = digitHeight;
                if (i != 0) {
                    params.leftMargin = space;
                }

                child.setLayoutParams(params);
            }
        }

        // Measuring after the params are set makes the row lay out the boxes at the computed
        // sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void resetInput(boolean isCodeError) {
        // The cleared text reaches updateDigits through the watcher, which also replaces any error
        // backgrounds.
        inputEditText.setText("");
        showKeyBoard();
    }

    public void setCode(String code) {
        // A code that is empty or not exactly codeLength long is ignored.
        if (!TextUtils.isEmpty(code) && code.length() == codeLength) {
            inputEditText.setText(code);
        }
    }

    public void setCodeError() {
        // Every box gets the error background, which stays until the next text change repaints the
        // boxes through updateDigits.
        for (int i = 0; i < codeLength; i++) {
            DigitViewHolder holder = (DigitViewHolder) digitHolders.get(i);
            holder.showError(i == codeLength - 1);
        }

        showKeyBoard();
    }

    public void setInputCallback(OnInputCompleteListener callback) {
        inputCallback = callback;
    }

    public void showKeyBoard() {
        // The focus and keyboard request runs 200 ms later from the view's message queue; the NBS
        // calls only wrap run for instrumentation.
        postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                inputEditText.requestFocus();
                KeyboardUtils.showInputKeyboard(VerifyCodeInputLayout.this.getContext(), inputEditText);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 200);
    }

    public interface OnInputCompleteListener {
        void onInputComplete(String code);
    }

    /**
     * Wraps one box TextView and switches its text and background between the digit, focused,
     * disabled and error looks.
     */
    public static class DigitViewHolder {
        public final TextView textView;

        public DigitViewHolder(TextView itemView) {
            this.textView = itemView;
            itemView.setText("");
        }

        public void showError(boolean isCodeFocused) {
            textView.setBackgroundResource(R.drawable.edt_bg_error_corner_8dp);
        }

        public void showDigit(String digit) {
            textView.setText(digit);
            textView.setBackgroundResource(R.drawable.edt_bg_normal_corner_8dp);
        }

        public void showFocused() {
            textView.setText("");
            textView.setBackgroundResource(R.drawable.edt_bg_focus_corner_8dp);
        }

        public void showDisabled() {
            // This state disables the box as well as clearing it; showDigit and showFocused change
            // only the text and background.
            textView.setEnabled(false);
            textView.setText("");
            textView.setBackgroundResource(R.drawable.edt_bg_normal_corner_8dp);
        }
    }
}
