package com.selnenor.android.runtime.fitwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.selnenor.android.runtime.app.SelnenorActivity;

import app.insets.InsetsUtils;

/**
 * A View which reserves the inset space for the navigation bar. Its height depends on whether
 * the activity lays its content out behind the navigation bar.
 */
public class NavigationInsetView extends FrameLayout {
    public NavigationInsetView(Context context) {
        this(context, null);
    }

    public NavigationInsetView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationInsetView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
    }

    /**
     * Returns 0 only for a SelnenorActivity context that does not lay content behind the navigation
     * bar. Any other context always gets the inset value.
     */
    private int getInsetBottom() {
        if (getContext() instanceof SelnenorActivity &&
                !((SelnenorActivity) getContext()).getWindowSettings().isLayoutNavigation()) {
            // if we don't layout our UI into fullscreen, we don't reserve space for our insets.
            return 0;
        }
        return InsetsUtils.getWindowInsetBottom(this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the inset in pixels alone. heightMeasureSpec and children have no effect
        // on it.
        setMeasuredDimension(widthMeasureSpec, getInsetBottom());
    }
}
