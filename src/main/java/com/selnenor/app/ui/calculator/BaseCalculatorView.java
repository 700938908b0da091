/*
 * Abstract frame layout that holds the symbol its calculator page works on; subclasses override
 * setSymbol to reset themselves whenever a new symbol arrives.
 */
package com.selnenor.app.ui.calculator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseCalculatorView extends FrameLayout {
    public String mSymbol;

    public BaseCalculatorView(Context context) {
        super(context);
    }

    public BaseCalculatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSymbol(String symbol) {
        mSymbol = symbol;
    }
}
