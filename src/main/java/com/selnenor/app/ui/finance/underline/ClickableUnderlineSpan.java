package com.selnenor.app.ui.finance.underline;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * Clickable span drawn in the given colour with the platform underline. Subclasses say what a
 * click does by overriding onClick.
 */
public abstract class ClickableUnderlineSpan extends ClickableSpan {

    public final int color;

    public ClickableUnderlineSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(this.color);
        ds.setUnderlineText(true);
    }
}
