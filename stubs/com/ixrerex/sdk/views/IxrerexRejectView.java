// Stand-in for the identity verification SDK (not served by any registry): only the members this app calls.
package com.ixrerex.sdk.views;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.sdk.enums.IxrerexCredentialPart;
import com.ixrerex.sdk.handler.IxrerexRejectHandler;

/**
 * Shows a rejected image with rounded corners and a border.
 */
public class IxrerexRejectView extends FrameLayout {
    private final GradientDrawable border = new GradientDrawable();
    private int cornerRadius;
    private IxrerexCredentialPart part;

    public IxrerexRejectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes, int index) {
        super(context, attrs, defStyleAttr, defStyleRes);
        border.setColor(0);
        setForeground(border);
        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
    }

    /** Shows the rejected image of one part of the handler's scan. */
    public void attach(@NonNull IxrerexRejectHandler handler, @NonNull IxrerexCredentialPart part) {
        this.part = part;
        setContentDescription(part.name());
    }

    @Nullable
    public IxrerexCredentialPart getPart() {
        return part;
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        border.setCornerRadius(radius);
        invalidateOutline();
    }

    public void setBorderColor(@ColorInt int color) {
        border.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), color);
    }
}
