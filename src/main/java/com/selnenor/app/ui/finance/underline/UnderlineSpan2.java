/*
 * Clickable span that draws its text in one fixed colour with no underline and, on a tap, passes
 * the span's text and a stored x/y point to an optional listener. Its range, text and point are
 * plain fields that the laying-out view fills in after measuring, so a click reports whatever
 * values were last set.
 */
package com.selnenor.app.ui.finance.underline;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class UnderlineSpan2 extends ClickableSpan {

    public SpanClickListener listener;
    public int start;
    public int end;
    public int color;
    /**
     * Point reported to the listener on a click; both stay 0 until setX and setY are called.
     */
    public int x;
    public int y;
    public String content;

    public interface SpanClickListener {
        void onClick(View view, String content, int x, int y);
    }

    /**
     * Leaves start and end at 0 and content null; callers set them later.
     */
    public UnderlineSpan2(int color) {
        this.color = color;
    }

    public UnderlineSpan2(int start, int end) {
        this(start, end, "", Color.RED);
    }

    public UnderlineSpan2(int start, int end, String content, int color) {
        this.start = start;
        this.end = end;
        this.content = content;
        this.color = color;
    }

    public int getStart() {
        return this.start;
    }

    public int getEnd() {
        return this.end;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOnClickListener(SpanClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The parent applies the link colour and underline; the next two lines override both, so
        // this span's own colour is used and no underline is drawn.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(this.color);
    }

    @Override
    public void onClick(View widget) {
        NBSActionInstrumentation.onClickEventEnter(widget);
        // The listener is optional; without one a tap only runs the instrumentation enter and exit
        // calls.
        if (this.listener != null) {
            this.listener.onClick(widget, this.content, x, y);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
