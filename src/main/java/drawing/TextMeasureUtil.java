package drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Measures text drawn with a Paint and places it: widths, heights and the baseline that centres a
 * line of text on a given y.
 */
public final class TextMeasureUtil {

    private static final Rect BOUNDS = new Rect();

    private TextMeasureUtil() {
    }

    /** Width of the text drawn with this paint; 0 for null text. */
    public static float getTextWidth(Paint paint, CharSequence text) {
        return text == null ? 0f : paint.measureText(text, 0, text.length());
    }

    /** Height of one line of this paint's font (descent - ascent). */
    public static float getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /** Height of the glyphs of this text (its bounds); 0 for null or empty text. */
    public static float getTextHeight(Paint paint, CharSequence text) {
        if (text == null || text.length() == 0) {
            return 0f;
        }
        synchronized (BOUNDS) {
            paint.getTextBounds(text.toString(), 0, text.length(), BOUNDS);
            return BOUNDS.height();
        }
    }

    /** Distance from the top of a line of this paint's font to its baseline (-ascent). */
    public static float getTextBaseLine(Paint paint) {
        return -paint.getFontMetrics().ascent;
    }

    /** The baseline y that centres a line of this paint's font on centerY. */
    public static float getTextBaseLine(Paint paint, float centerY) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return centerY - (fm.ascent + fm.descent) / 2f;
    }

    /** The y to pass to drawText so the text is centred on centerY. */
    public static float getTextDrawY(float centerY, Paint paint) {
        return getTextBaseLine(paint, centerY);
    }

    /** Fills the rect with its left corners rounded by radius and its right corners square. */
    public static void drawRectWithLeftCorner(Canvas canvas, Paint paint, RectF rect, float radius) {
        Path path = new Path();
        path.addRoundRect(rect, new float[]{radius, radius, 0f, 0f, 0f, 0f, radius, radius}, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
