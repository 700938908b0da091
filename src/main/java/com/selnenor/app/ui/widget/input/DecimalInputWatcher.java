/*
 * Keeps an EditText's text a valid decimal or whole number while it is typed. onTextChanged
 * derives a corrected string from the current text and writes it back only when it differs.
 * setInputTypeDecimal and setInputTypeInteger choose the mode and the decimal limit that the next
 * change uses.
 */
package com.selnenor.app.ui.widget.input;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.selnenor.app.common.util.StringUtil;

public class DecimalInputWatcher implements TextWatcher {

    public EditText editText;
    /**
     * Default count of digits allowed after the point; it is read only when integerOnly is false.
     */
    public int maxDecimals = 8;
    public boolean integerOnly;

    public DecimalInputWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            return;
        }

        try {
            String originStr = s.toString();
            String newString = originStr;
            if (integerOnly) {
                // Integer mode clears a lone ".", a lone "0" or any text that starts with ".";
                // otherwise a trailing point is cut off, so "12." becomes "12".
                if (originStr.trim().equals(".") || originStr.trim().equals("0") || originStr.startsWith(".")) {
                    newString = "";
                } else if (originStr.endsWith(".")) {
                    int pos = originStr.indexOf(".");
                    newString = originStr.substring(0, pos);
                }
            } else {
                if (originStr.trim().equals(".")) {
                    // A lone point is completed to "0." so the value keeps a leading digit.
                    newString = "0.";
                } else if (originStr.startsWith("0") && originStr.trim().length() > 1) {
                    // A leading zero that is not followed by a point keeps only the zero, so "05"
                    // becomes "0".
                    if (!originStr.substring(1, 2).equals(".")) {
                        newString = originStr.substring(0, 1);
                    }
                }

                if (originStr.contains(".")) {
                    // Digits after the first point are capped by cutting the tail: with
                    // maxDecimals 2, "1.234" has 5 - 1 - 1 = 3 decimals and becomes substring(0,
                    // 4) = "1.23".
                    if (originStr.length() - 1 - originStr.indexOf(".") > maxDecimals) {
                        int pos = originStr.indexOf(".");
                        newString = originStr.substring(0, pos + maxDecimals + 1);
                    }
                }
            }

            // setText fires onTextChanged again, and writing only on a difference ends that loop
            // once the text is valid; setSelection puts the cursor at the end of the shortened
            // text.
            if (!StringUtil.equals(originStr, newString)) {
                editText.setText(newString);
                editText.setSelection(newString.length());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }


    /**
     * 设置小数点支持的最大位数
     *
     * @param maxDecimals
     */
    public void setInputTypeDecimal(int maxDecimals) {
        // A positive count switches to decimal mode with that limit; zero or a negative count
        // switches to integer mode and leaves maxDecimals unchanged.
        if (maxDecimals > 0) {
            this.integerOnly = false;
            this.maxDecimals = maxDecimals;
        } else {
            this.integerOnly = true;
        }

    }

    public void setInputTypeInteger(boolean integerOnly) {
        this.integerOnly = integerOnly;
    }
}
