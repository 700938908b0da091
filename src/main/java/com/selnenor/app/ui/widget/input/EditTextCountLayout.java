/*
 * Wraps an EditText and a 'typed/max' counter inflated from one layout. The constructor reads a
 * hint and a maximum length from the EditTextCountLayout attributes, caps input with a
 * LengthFilter and shows '0/max'. Nothing here listens to the text, so the owner must call
 * updateCount with the new length to keep the counter current.
 */
package com.selnenor.app.ui.widget.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selnenor.app.R;

public class EditTextCountLayout extends FrameLayout {
    public final EditText editText;
    public final TextView countView;
    /**
     * Default cap used when the attribute is absent. It is read before the filter and the counter
     * are built, so both use the same value.
     */
    public int maxLength = 200;

    public EditTextCountLayout(Context context) {
        this(context, null);
    }

    public EditTextCountLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextCountLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        LayoutInflater.from(context).inflate(R.layout.layout_edit_text_count, this);
        editText = findViewById(R.id.edt_content);
        countView = findViewById(R.id.tv_count);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EditTextCountLayout);
        // Attribute index 2 supplies the maximum length and index 0 the hint. Recycling follows
        // both reads.
        maxLength = ta.getInt(2, maxLength);
        String hint = ta.getString(0);
        ta.recycle();
        if (hint != null) {
            editText.setHint(hint);
        }
        InputFilter[] filters = new InputFilter[] {
                new InputFilter.LengthFilter(maxLength)
        };
        editText.setFilters(filters);
        updateCount(0);
    }

    public final void updateCount(int len) {
        // For len 12 with the default cap, this shows '12/200'.
        countView.setText(len + "/" + maxLength);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

}
