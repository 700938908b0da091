/*
 * Outlined input field that inflates a TextInputLayout holding a LoginEmailEditText, plus clear,
 * show-password and popup buttons. Text and focus changes both pass through refreshState to
 * updateClearButton, which sets the clear button's visibility and reports the text and focus to
 * the InputChangeCallback. setInputType maps this class's own type codes to Android input types,
 * and for the auto-complete email code it also loads email suggestions. The constructor inflates
 * the views before reading attributes because applyAttributes writes to inputLayout.
 */
package com.selnenor.app.ui.widget.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.util.BuildInfo;
import app.util.DensityUtils;

import com.google.android.material.textfield.TextInputLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import android.text.TextUtils;

/**
 * 统一输入框样式
 */

public class SelnenorOutlinedInputLayout extends FrameLayout {

    /**
     * These codes differ from SelnenorTextInputLayout's, where password is 3 and email is 4, so the
     * constants of the two classes must not be mixed.
     */
    public static final int INPUT_TYPE_TEXT = 1;
    public static final int INPUT_TYPE_NUMBER = 2;
    public static final int INPUT_TYPE_EMAIL = 3;
    public static final int INPUT_TYPE_EMAIL_AUTO_COMPLETE = 4;
    public static final int INPUT_TYPE_PASSWORD = 5;

    public TextInputLayout inputLayout;
    public LoginEmailEditText editText;
    public ImageView clearButton;
    public ImageView showPwdButton;
    public ImageView showPopButton;
    /**
     * This flag is set only through setEnableClearText. While it is false, the clear button stays
     * hidden whatever the text.
     */
    public boolean enableClearText;
    /**
     * Starts false, so the first tap on the eye button reveals the password. setInputType does not
     * change it.
     */
    public boolean passwordVisible;

    public InputChangeCallback callback;

    public SelnenorOutlinedInputLayout(Context context) {
        this(context, null);
    }

    public SelnenorOutlinedInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelnenorOutlinedInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        initViews(context);
        applyAttributes(context, attrs);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public final void updateClearButton() {
        boolean hasFocus = editText.isFocused();
        final String input = editText.getText().toString();
        // The clear button shows only when clearing is enabled, the field is focused and it holds
        // text. The callback is told on every refresh, even when the button's state is unchanged.
        if (enableClearText && hasFocus && !TextUtils.isEmpty(input)) {
            clearButton.setVisibility(VISIBLE);
        } else {
            clearButton.setVisibility(GONE);
        }
        if (callback != null) {
            callback.onInputChange(input, hasFocus);
        }
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextInputLayout);
        // Attribute index 1 of CustomTextInputLayout becomes the hint on the TextInputLayout. An
        // empty or absent value leaves the hint unchanged.
        String hint = a.getString(1);
        a.recycle();
        if (!TextUtils.isEmpty(hint)) {
            inputLayout.setHint(hint);
        }
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_outlined_input_layout, this);
        inputLayout = findViewById(R.id.outlinedTextField);
        editText = findViewById(R.id.inputEdt);
        clearButton = findViewById(R.id.btn_clear_txt);
        showPwdButton = findViewById(R.id.btn_show_pwd);
        showPopButton = findViewById(R.id.btn_show_pop);
        // setTextCursorDrawable exists only from API level 29, so older devices keep the default
        // cursor.
        if (BuildInfo.AT_LEAST_29) {
            editText.setTextCursorDrawable(ContextCompat.getDrawable(context, R.drawable.edt_common_cursor));
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                // A trailing space is removed with trim, which also strips leading spaces, and the
                // result is written back. That setText fires this watcher again with the trimmed
                // text, and the second pass does the refresh. For example, 'bob ' becomes 'bob'
                // with the cursor moved after the 'b'.
                if(input.endsWith(" ")) {
                    String newStr = input.trim();
                    getEditTextOf(SelnenorOutlinedInputLayout.this).setText(newStr);
                    getEditTextOf(SelnenorOutlinedInputLayout.this).setSelection(newStr.length());
                } else {
                    refreshState(SelnenorOutlinedInputLayout.this);
                }
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                refreshState(SelnenorOutlinedInputLayout.this);
            }
        });
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Clearing goes through setText, so the text watcher runs and the refresh hides
                // this button.
                getEditTextOf(SelnenorOutlinedInputLayout.this).setText("");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        showPwdButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The next state is taken from the stored flag, not from the edit text's current
                // input type.
                changePasswordVisible(!isPasswordVisible(SelnenorOutlinedInputLayout.this));
                NBSActionInstrumentation.onClickEventExit();
            }

        });
        editText.setPadding(DensityUtils.dp2Px(16.0F),0, DensityUtils.dp2Px(72.0F),0);
    }

    public ImageView getBtnShowPop() {
        return showPopButton;
    }

    public EditText getEditText() {
        return editText;
    }

    public void setInputError(boolean isError) {
        inputLayout.setErrorEnabled(isError);
        // A single space turns on the error outline without a readable message. The empty string
        // clears the error.
        CharSequence errStr = isError ? " " : "";
        inputLayout.setError(errStr);
    }

    public void changePasswordVisible(boolean visible) {
        this.passwordVisible = visible;
        showPwdButton.setImageResource(passwordVisible ? R.drawable.ic_security_eye_open : R.drawable.ic_security_eye_close);
        editText.setInputType((passwordVisible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD) | InputType.TYPE_CLASS_TEXT);
        // The cursor is set to the end after the type change, so typing continues after the last
        // character.
        editText.setSelection(editText.getText().length());
    }

    public void setEnableClearText(boolean enableClearText) {
        this.enableClearText = enableClearText;
    }

    public void setEnableShowPwd(boolean enableShowPwd) {
        this.showPwdButton.setVisibility(enableShowPwd ? VISIBLE : GONE);
    }

    /**
     * Codes follow this class's constants, and an unknown code falls back to plain text. The code
     * is not stored. Only INPUT_TYPE_EMAIL_AUTO_COMPLETE loads suggestions, while INPUT_TYPE_EMAIL
     * just sets the keyboard.
     */
    public void setInputType(int inputType) {
        if (inputType == INPUT_TYPE_NUMBER) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (inputType == INPUT_TYPE_PASSWORD) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else if(inputType == INPUT_TYPE_EMAIL) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        } else if(inputType == INPUT_TYPE_EMAIL_AUTO_COMPLETE) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
            editText.initEmailSuggestions();
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    public void setMaxInputLength(int maxLength) {
        // Replaces every filter on the field with a single length cap, so any filter set earlier
        // is dropped.
        InputFilter[] filters = new InputFilter[] {
                new InputFilter.LengthFilter(maxLength)
        };
        editText.setFilters(filters);
    }

    public void setCallback(InputChangeCallback callback) {
        this.callback = callback;
    }

    public void requestInputFocus() {
        // The container is asked for focus first and the edit text second, so focus ends on the
        // edit text.
        super.requestFocus();
        editText.requestFocus();
    }

    public boolean hasInputFocus() {
        return editText.hasFocus();
    }

    public void clearInputFocus() {
        super.clearFocus();
        editText.clearFocus();
    }

    /**
     * Static helpers that let the anonymous listeners in initViews reach this layout's fields.
     */
    public static LoginEmailEditText getEditTextOf(SelnenorOutlinedInputLayout layout) {
        return layout.editText;
    }

    public static boolean isPasswordVisible(SelnenorOutlinedInputLayout layout) {
        return layout.passwordVisible;
    }

    public static void refreshState(SelnenorOutlinedInputLayout layout) {
        layout.updateClearButton();
    }

    /**
     * Receives the current text and focus state each time updateClearButton runs. That happens
     * after each focus change, after each text change that does not end in a space, and after the
     * clear button empties the field.
     */
    public interface InputChangeCallback {
        void onInputChange(String input, boolean hasFocus);
    }
}
