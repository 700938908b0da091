/*
 * Wraps the appeal text field with a live character counter. A length filter caps input at
 * maxLength, and a watcher rewrites the counter after each change, so the count never exceeds the
 * limit. The activity reads the text through getText and attaches its own watcher through
 * getEditText.
 */
package com.selnenor.app.ui.c2c.appeal;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnenor.app.R;

public class AppealInputLayout extends FrameLayout {

    private final EditText editText;
    private final TextView countText;

    /**
     * Read by the filter once in the constructor and by each counter update; with no text the
     * counter shows "0/1000".
     */
    private int maxLength = 1000;

    public AppealInputLayout(@NonNull Context context) {
        this(context, null);
    }

    public AppealInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppealInputLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        LayoutInflater.from(context).inflate(R.layout.layout_c2c_appeal_input, this);

        editText = findViewById(R.id.edt_content);
        countText = findViewById(R.id.tv_count);

        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount(s.length());
            }
        });

        // Sets the counter before any edit, since the watcher only fires on changes.
        updateCount(0);
    }

    private void updateCount(int count) {
        countText.setText(count + "/" + maxLength);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }
}
