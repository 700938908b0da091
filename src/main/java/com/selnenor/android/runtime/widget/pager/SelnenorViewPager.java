package com.selnenor.android.runtime.widget.pager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The app's ViewPager, as its layouts and bindings name it.
 */
public class SelnenorViewPager extends ViewPager {

    public SelnenorViewPager(Context context) {
        super(context);
    }

    public SelnenorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
