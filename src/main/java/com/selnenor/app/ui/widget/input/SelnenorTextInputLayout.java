/*
 * Bordered text field built on a LinearLayout that inflates an AutoCompleteEditText with clear,
 * show-password and email buttons, and flags invalid input. Focus changes call updateState with
 * the focus flag and text changes with the input flag, so the InputListener gets onFocusChange or
 * onInputChange. Each call also recomputes the background and the visibility of the clear and eye
 * buttons. Validation depends on inputType, set through setInputType, and on the checkInputError
 * and checkInputErrorSticky flags. The constructor runs updateState(false, false) once to set the
 * first look without calling the listener.
 */
package com.selnenor.app.ui.widget.input;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;

public class SelnenorTextInputLayout extends LinearLayout {
    /**
     * These codes differ from SelnenorOutlinedInputLayout's. inputType also decides which validation
     * updateState applies.
     */
    public static final int INPUT_TYPE_TEXT = 1;
    public static final int INPUT_TYPE_NUMBER = 2;
    public static final int INPUT_TYPE_PASSWORD = 3;
    public static final int INPUT_TYPE_EMAIL = 4;
    public static final int INPUT_TYPE_EMAIL_SHOW_LIST = 5;
    /**
     * Optional, and every use is null-checked. It receives focus changes, input changes with their
     * error flag and editor actions, and in sticky mode it also decides the error.
     */
    public InputListener callback;
    public AutoCompleteEditText editText;
    public View clearButton;
    public ImageView showPwdButton;
    public ImageView showEmailButton;
    /**
     * Stored by setInputType and read by updateState to choose the validation and whether the eye
     * button may show.
     */
    public int inputType = INPUT_TYPE_TEXT;
    /**
     * When true, password and email types are checked with StringUtil. This takes precedence over
     * the sticky flag when deciding whether there is an error.
     */
    public boolean checkInputError;
    /**
     * When checkInputError is false, this lets the listener decide the error. Whenever it is true,
     * it also makes the error background win over the focus background.
     */
    public boolean checkInputErrorSticky;
    public boolean passwordVisible;
    protected int mBgNormalResId;
    protected int mBgFocusResId;
    protected int mBgErrorResId;


    public SelnenorTextInputLayout(Context context) {
        this(context, null);
    }

    public SelnenorTextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelnenorTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        initViews(context);
        updateState(false,false);
    }

    public void initViews(Context context) {
        mBgNormalResId = R.drawable.edt_bg_normal_corner_8dp;
        mBgFocusResId = R.drawable.edt_bg_normal_corner_8dp;
        mBgErrorResId = R.drawable.edt_bg_normal_corner_8dp;
        LayoutInflater.from(context).inflate(R.layout.layout_input_text, this);
        editText = findViewById(R.id.edit_text);
        clearButton = findViewById(R.id.btn_clear);
        showPwdButton = findViewById(R.id.btn_show);
        showEmailButton = findViewById(R.id.btn_show_email);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A focus change reports only onFocusChange, never onInputChange.
                refreshState(SelnenorTextInputLayout.this,true,false);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                // A trailing space is trimmed and written back, and that setText runs this watcher
                // again with the trimmed text, which does the refresh. Trimming also removes
                // leading spaces, so ' bob ' becomes 'bob'.
                if(input.endsWith(" ")) {
                    String newStr = input.trim();
                    getEditTextOf(SelnenorTextInputLayout.this).setText(newStr);
                    getEditTextOf(SelnenorTextInputLayout.this).setSelection(newStr.length());
                } else {
                    refreshState(SelnenorTextInputLayout.this,false,true);
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (getCallbackOf(SelnenorTextInputLayout.this) != null) {
                    getCallbackOf(SelnenorTextInputLayout.this).onEditorAction(actionId);
                }
                // Returning false leaves the action unconsumed, so the default handling of the
                // editor action still runs after the listener is told.
                return false;
            }
        });
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The button is hidden at once. The setText below also reaches updateState through
                // the watcher, which keeps it hidden for the empty text.
                getClearButtonOf(SelnenorTextInputLayout.this).setVisibility(GONE);
                getEditTextOf(SelnenorTextInputLayout.this).setText("");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        showPwdButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The flag is flipped first, and the icon and input type are then derived from it
                // so that the two match. The cursor is moved to the end afterwards.
                setPasswordVisible(SelnenorTextInputLayout.this,!isPasswordVisible(SelnenorTextInputLayout.this));
                getShowPwdButtonOf(SelnenorTextInputLayout.this).setImageResource(isPasswordVisible(SelnenorTextInputLayout.this) ? R.drawable.ic_security_eye_open : R.drawable.ic_security_eye_close);
                getEditTextOf(SelnenorTextInputLayout.this).setInputType((isPasswordVisible(SelnenorTextInputLayout.this) ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD) | InputType.TYPE_CLASS_TEXT);
                getEditTextOf(SelnenorTextInputLayout.this).setSelection(getEditTextOf(SelnenorTextInputLayout.this).getText().length());
                NBSActionInstrumentation.onClickEventExit();
            }

        });
    }

    public void setTypefaceNumber() {
    }
    public EditText getEditText() {
        return editText;
    }

    public View getShowEmail() {
        return showEmailButton;
    }

    public String getText() {
        if(editText.getText()==null)
        {
            return "";
        }
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    /**
     * The two flags only select which listener methods fire. Background and buttons are recomputed
     * on every call.
     */
    public final void updateState(boolean is_changedFocus,boolean is_changedInput) {
        boolean hasFocus = editText.isFocused();
        String input = editText.getText().toString();
        boolean isError = false;
        if (checkInputError) {
            if (inputType == INPUT_TYPE_PASSWORD) {
                // Empty input is never an error, so a blank field keeps the normal look. A
                // non-empty value rejected by StringUtil.checkPassword is an error.
                isError = !TextUtils.isEmpty(input) && !StringUtil.checkPassword(input);
            } else if (inputType == INPUT_TYPE_EMAIL) {
                isError = !TextUtils.isEmpty(input) && !StringUtil.checkEmailAddress(input);
            } else if (inputType == INPUT_TYPE_EMAIL_SHOW_LIST) {
                isError = !TextUtils.isEmpty(input) && !StringUtil.checkEmailAddress(input);
            }
        } else if (checkInputErrorSticky) {
            // In sticky mode with no listener, no error is ever reported.
            isError = callback != null && callback.checkInputError(input);
        }
        // In sticky mode, an error shows even while the field is focused. Otherwise focus hides
        // the error background until the field loses focus. For example, a focused invalid email
        // with only checkInputError set gets the focus background, yet onInputChange still
        // receives isError true.
        if(checkInputErrorSticky){
            if (isError) {
                this.setBackgroundResource(mBgErrorResId);
            }else if(hasFocus) {
                this.setBackgroundResource(mBgFocusResId);
            } else {
                this.setBackgroundResource(mBgNormalResId);
            }
        }else{
            if(hasFocus) {
                this.setBackgroundResource(mBgFocusResId);
            } else if (isError) {
                this.setBackgroundResource(mBgErrorResId);
            } else {
                this.setBackgroundResource(mBgNormalResId);
            }
        }

        // The clear button needs both focus and text.
        if (hasFocus && input.length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(GONE);
        }

        // The eye button shows only for INPUT_TYPE_PASSWORD with text, so it hides again once the
        // field is emptied.
        if (input.length() > 0 && inputType == INPUT_TYPE_PASSWORD) {
            showPwdButton.setVisibility(VISIBLE);
        } else {
            showPwdButton.setVisibility(GONE);
        }
        if(callback!=null) {
            if(is_changedFocus)callback.onFocusChange(hasFocus);
            if(is_changedInput)callback.onInputChange(input, isError);
        }

    }


    public boolean hasInputFocus() {
        return editText.hasFocus();
    }


    /**
     * The container is asked for focus first and the edit text second, so the edit text ends up
     * focused.
     */
    public void requestInputFocus() {
        super.requestFocus();
        editText.requestFocus();
    }

    public void clearInputFocus() {
        super.clearFocus();
        editText.clearFocus();
    }

    /**
     * This does not call updateState, so the new type affects validation and buttons from the next
     * focus or text change. Both email codes load suggestions, and unknown codes become plain
     * text.
     */
    public void setInputType(int inputType) {
        this.inputType = inputType;
        if (inputType == INPUT_TYPE_NUMBER) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (inputType == INPUT_TYPE_PASSWORD) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else if (inputType == INPUT_TYPE_EMAIL) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
            editText.initEmailSuggestions();
        } else if (inputType == INPUT_TYPE_EMAIL_SHOW_LIST) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
            editText.initEmailSuggestions();
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    public void setMaxInputLength(int maxLength) {
        // Replaces every filter on the field with a single length cap, dropping any filter set
        // earlier.
        InputFilter[] filters = new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)
        };
        editText.setFilters(filters);
    }

    public void setOnInputCallback(InputListener callback) {
        this.callback = callback;
    }

    /**
     * This flag and the sticky one are read only in updateState, so a change shows on the next
     * focus or text change.
     */
    public void setCheckInputError(boolean checkInputError) {
        this.checkInputError = checkInputError;
    }

    public void setCheckInputErrorStick(boolean checkInputError) {
        this.checkInputErrorSticky = checkInputError;
    }

    /**
     * Static helpers that let the anonymous listeners in initViews reach this layout's fields and
     * flag.
     */
    public static AutoCompleteEditText getEditTextOf(SelnenorTextInputLayout layout) {
        return layout.editText;
    }

    public static View getClearButtonOf(SelnenorTextInputLayout layout) {
        return layout.clearButton;
    }

    public static ImageView getShowPwdButtonOf(SelnenorTextInputLayout layout) {
        return layout.showPwdButton;
    }

    public static InputListener getCallbackOf(SelnenorTextInputLayout layout) {
        return layout.callback;
    }

    public static boolean isPasswordVisible(SelnenorTextInputLayout layout) {
        return layout.passwordVisible;
    }

    public static void setPasswordVisible(SelnenorTextInputLayout layout,boolean passwordVisible) {
        layout.passwordVisible=passwordVisible;
    }

    /**
     * Entry point for the listeners in initViews. Focus changes pass (true, false) and text
     * changes pass (false, true).
     */
    public static void  refreshState(SelnenorTextInputLayout layout,boolean is_changedFocus, boolean is_changedInput) {
        layout.updateState(is_changedFocus,is_changedInput);
    }

}
