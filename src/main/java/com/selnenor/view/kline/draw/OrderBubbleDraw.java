/*
 * A single instance reuses its two paints and the rect on every call, so draw recolours the fill
 * paint per bubble and overlapping calls would share that state. The radius and stem are converted
 * from dp once, when the object is built.
 */
package com.selnenor.view.kline.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.util.DensityUtils;
import kline.ChartStyle;

/**
 * Draws a fill's bubble: a round tag with "B" (up colour) or "S" (down colour) just above the
 * bubble's point, with a short stem down to it.
 */
public class OrderBubbleDraw {

    private final ChartStyle style;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius = DensityUtils.dp2Px(7f);
    private final float stem = DensityUtils.dp2Px(4f);

    public OrderBubbleDraw(ChartStyle style) {
        this.style = style;
        fillPaint.setStyle(Paint.Style.FILL);
        // The stroke width only sets the stem's thickness, because drawOval fills and ignores it.
        fillPaint.setStrokeWidth(DensityUtils.dp2Px(1f));
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(radius * 1.2f);
        textPaint.setFakeBoldText(true);
    }

    public void draw(Canvas canvas, HistoryOrderBubble bubble) {
        if (bubble == null || bubble.order == null) {
            return;
        }
        boolean buy = bubble.order.isBuy;
        fillPaint.setColor(buy ? style.colorUpDash : style.colorDownDash);
        // The circle sits a stem plus a radius above the point. For example, with a 7 px radius, a
        // 4 px stem and y = 100, the centre is at 89 and the circle's bottom is at 96, where the
        // stem ends.
        float centerY = bubble.y - stem - radius;
        canvas.drawLine(bubble.x, bubble.y, bubble.x, centerY + radius, fillPaint);
        rect.set(bubble.x - radius, centerY - radius, bubble.x + radius, centerY + radius);
        canvas.drawOval(rect, fillPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent lowers the baseline until
        // the letter's line box is centred on centerY.
        float baseline = centerY - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(buy ? "B" : "S", bubble.x, baseline, textPaint);
    }
}
