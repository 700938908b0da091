/*
 * Text view that always reports itself focused and ignores window focus changes, so
 * focus-dependent TextView behaviour such as marquee scrolling acts as if the view had focus.
 */
package com.selnenor.app.ui.finance.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FocusedTextView extends AppCompatTextView {
    public FocusedTextView(Context context) {
        super(context);
    }

    public FocusedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean focus) {
        // Override to do nothing
    }
}
