package com.selnenor.android.runtime.fitwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnenor.android.runtime.app.SelnenorActivity;

import app.insets.InsetsUtils;

/**
 * A view to reserve the inset top beyond the top of {@link FitWindowFrameLayout}.
 */
public class StatusBarInsetView extends FrameLayout {
    public StatusBarInsetView(Context context) {
        this(context, null);
    }

    public StatusBarInsetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarInsetView(
            @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
    }

    /**
     * Returns 0 only for a SelnenorActivity context that keeps the status bar out of its layout.
     * Other contexts always reserve the top inset.
     */
    private int getInsetTop() {
        if (getContext() instanceof SelnenorActivity &&
                !((SelnenorActivity) getContext()).getWindowSettings().isLayoutStatusBar()) {
            // if we don't layout our UI into fullscreen, we don't reserve space for our insets.
            return 0;
        }
        return InsetsUtils.getWindowInsetTop(this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height comes only from the inset. heightMeasureSpec and children do not affect it.
        setMeasuredDimension(widthMeasureSpec, getInsetTop());
    }
}
