package com.selnenor.app.ui.finance.underline;

import java.util.List;

/**
 * One underlined range of an UnderlineTextView: the text range, the line colour and style, the
 * clickable span over it, and the segments worked out from the text layout.
 */
public class UnderlineLineInfo {
    /**
     * Line style drawn as a dashed line; any other value is drawn solid.
     */
    public static final int STYLE_DASHED = 1;

    private final int lineStart;
    private final int lineEnd;
    private final int lineColor;
    private final int lineStyle;
    private final UnderlineSpan2 clickableSpan;
    private String content;
    /**
     * float[4] entries {x, top, secondary x, bottom}, taken in start/end pairs, one pair per
     * segment.
     */
    private List<float[]> lineXYs;

    /**
     * A dashed underline over start..end, tied to the given clickable span (may be null).
     */
    public UnderlineLineInfo(int lineStart, int lineEnd, int lineColor, UnderlineSpan2 clickableSpan) {
        this.lineStart = lineStart;
        this.lineEnd = lineEnd;
        this.lineColor = lineColor;
        this.lineStyle = STYLE_DASHED;
        this.clickableSpan = clickableSpan;
    }

    public int getLineStart() {
        return lineStart;
    }

    public int getLineEnd() {
        return lineEnd;
    }

    public int getLineColor() {
        return lineColor;
    }

    public int getLineStyle() {
        return lineStyle;
    }

    public UnderlineSpan2 getClickableSpan() {
        return clickableSpan;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<float[]> getLineXYs() {
        return lineXYs;
    }

    public void setLineXYs(List<float[]> lineXYs) {
        this.lineXYs = lineXYs;
    }
}
