/*
 * Builds a styled SpannableString from one text. It records which substrings get which style, then
 * applies them all in build. Each add method ignores empty substrings and returns the builder for
 * chaining, and the color methods also ignore a color of 0. build applies foreground, background,
 * bold, underline, dashed underline and then click spans. Each one is located by searching the
 * text at build time, so a part that does not appear in the text is skipped without error.
 */
package app.text;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.CollectionUtils;
import app.util.DensityUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class SpanBuilder {
    /**
     * Each list keeps insertion order and allows duplicates. For every style except click, a
     * substring added twice gets two spans on its first occurrence.
     */
    public List<String> boldParts = new ArrayList<>();
    public List<String> underlineParts = new ArrayList<>();
    public List<String> dashlineParts = new ArrayList<>();
    public List<Pair<String, Integer>> foregroundParts = new ArrayList<>();
    public List<Pair<String, Integer>> backgroundParts = new ArrayList<>();
    public List<Pair<String, ClickSpan>> clickParts = new ArrayList<>();

    public String text;

    public SpanBuilder(String text) {
        this.text = text;
    }

    public static SpanBuilder create(String text) {
        return new SpanBuilder(text);
    }

    @NonNull
    public SpanBuilder addBackgroundPart(String text, int color) {
        if (!TextUtils.isEmpty(text) && color != 0) {
            Pair<String, Integer> pair = new Pair(text, color);
            backgroundParts.add(pair);
        }
        return this;
    }

    @NonNull
    public SpanBuilder addBoldPart(String text) {
        // A color of 0 means bold only, with no foreground entry recorded.
        return addBoldPart(text, 0);
    }

    @NonNull
    public SpanBuilder addBoldPart(String text, int fgColor) {
        if (!TextUtils.isEmpty(text)) {
            boldParts.add(text);
            if (fgColor != 0) {
                Pair<String, Integer> pair = new Pair(text, fgColor);
                foregroundParts.add(pair);
            }
        }
        return this;
    }

    @NonNull
    public SpanBuilder addClickPart(String text, int fgColor, boolean underlineText, View.OnClickListener onClickListener) {
        if (!TextUtils.isEmpty(text)) {
            // The ClickSpan is created here, so its color, underline flag and listener are fixed
            // when the part is added, not when build runs.
            ClickSpan clickSpan = new ClickSpan(fgColor, underlineText, onClickListener);
            Pair<String, ClickSpan> pair = new Pair(text, clickSpan);
            clickParts.add(pair);
        }
        return this;
    }

    @NonNull
    public SpanBuilder addDashlinePart(String text) {
        if (!TextUtils.isEmpty(text)) dashlineParts.add(text);
        return this;
    }

    @NonNull
    public SpanBuilder addForegroundPart(String text, int color) {
        if (!TextUtils.isEmpty(text) && color != 0) {
            Pair<String, Integer> pair = new Pair(text, color);
            foregroundParts.add(pair);
        }
        return this;
    }

    @NonNull
    public SpanBuilder addUnderlinePart(String text) {
        if (!TextUtils.isEmpty(text)) underlineParts.add(text);
        return this;
    }

    @NonNull
    public SpannableString build() {
        SpannableString spannableString = new SpannableString(text);

        if (!CollectionUtils.isEmpty(foregroundParts)) {
            for (Pair<String, Integer> pair : foregroundParts) {
                // Only the first occurrence is styled: in "1 of 1", styling "1" covers index 0
                // alone. The background, bold, underline and dashed loops below work the same way.
                int index = text.indexOf(pair.first);
                if (index >= 0) {
                    ForegroundColorSpan span = new ForegroundColorSpan(pair.second);
                    spannableString.setSpan(span, index, index + pair.first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        if (!CollectionUtils.isEmpty(backgroundParts)) {
            for (Pair<String, Integer> pair : backgroundParts) {
                int index = text.indexOf(pair.first);
                if (index >= 0) {
                    BackgroundColorSpan span = new BackgroundColorSpan(pair.second);
                    spannableString.setSpan(span, index, index + pair.first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        if (!CollectionUtils.isEmpty(boldParts)) {
            for (String part : boldParts) {
                int index = text.indexOf(part);
                if (index >= 0) {
                    StyleSpan span = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(span, index, index + part.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }

        if (!CollectionUtils.isEmpty(underlineParts)) {
            for (String part : underlineParts) {
                int index = text.indexOf(part);
                if (index >= 0) {
                    UnderlineSpan span = new UnderlineSpan();
                    spannableString.setSpan(span, index, index + part.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }

        if (!CollectionUtils.isEmpty(dashlineParts)) {
            for (String part : dashlineParts) {
                int index = text.indexOf(part);
                if (index >= 0) {
                    // A new span instance is made for each range, because one span object attached
                    // to a Spannable a second time is moved rather than duplicated.
                    DashedUnderlineSpan span = new DashedUnderlineSpan();
                    spannableString.setSpan(span, index, index + part.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }

        if (!CollectionUtils.isEmpty(clickParts)) {
            // Holds the half-open ranges [start, end) of click spans already placed, so that two
            // click parts never share characters.
            List<Pair<Integer, Integer>> clickSpans = new ArrayList<>();
            for (Pair<String, ClickSpan> pair : clickParts) {
                int start = 0;
                String part = pair.first;
                // Scans successive occurrences of the part and places the span on the first one
                // that does not overlap an earlier click range, then stops. Example: in "ab ab"
                // with two click parts both "ab", the first gets 0 to 2. The second finds 0
                // overlapping, resumes at 2, finds 3 and gets 3 to 5.
                while (start < text.length()) {
                    int index = text.indexOf(part, start);
                    if (index < 0) break;
                    // start moves past this occurrence before the overlap check, so a rejected
                    // occurrence is not found again on the next pass.
                    start = index + part.length();
                    // 与已添加的点击区间重叠时继续向后查找
                    boolean overlap = false;
                    for (Pair<Integer, Integer> add : clickSpans) {
                        // Two ranges are disjoint when this one ends at or before the other
                        // starts, or starts at or after it ends. Touching ranges such as 0 to 2
                        // and 2 to 4 do not count as overlapping.
                        if (start <= add.first || index >= add.second) {
                            continue;
                        }
                        overlap = true;
                        break;
                    }
                    if (overlap) continue;
                    spannableString.setSpan(pair.second, index, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    clickSpans.add(new Pair(index, start));
                    break;// 如果有多个相同的链接文字是否需要处理
                }
            }
        }
        return spannableString;
    }

    /**
     * A click span that draws its text in the given color, with an optional underline, and passes
     * clicks to an optional listener.
     */
    public static class ClickSpan extends ClickableSpan {
        public final int color;
        public final boolean underline;
        public final View.OnClickListener listener;

        public ClickSpan(int fgColor, boolean underline, View.OnClickListener listener) {
            color = fgColor;
            this.underline = underline;
            this.listener = listener;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // The listener call is bracketed by instrumentation enter and exit hooks. A null
            // listener still produces both hooks.
            NBSActionInstrumentation.onClickEventEnter(widget);
            if (listener != null) listener.onClick(widget);
            NBSActionInstrumentation.onClickEventExit();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(underline);
            ds.setColor(color);
            // Clearing bgColor and the shadow keeps the default link highlight from drawing behind
            // the text. The color set just above replaces the default link color.
            ds.bgColor = 0;
            ds.clearShadowLayer();
        }
    }

    /**
     * As a ReplacementSpan, this takes over drawing of its characters, so it draws them itself and
     * reports their measured width as its size.
     */
    public static class DashedUnderlineSpan extends ReplacementSpan {
        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            return Math.round(paint.measureText(text, start, end));
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, @NonNull Paint paint) {
            // The text is drawn at baseline y with the incoming paint. The dash paint is a copy,
            // so its stroke and path effect do not change the caller's paint.
            canvas.drawText(text, start, end, x, y, paint);
            float width = paint.measureText(text, start, end);
            Paint dashPaint = new Paint(paint);
            dashPaint.setStrokeWidth(DensityUtils.dp2Px(1));
            dashPaint.setStyle(Paint.Style.STROKE);
            float size = DensityUtils.dp2Px(2);
            // Dashes and gaps are both 2dp long, and the pattern starts with a dash at phase 0.
            PathEffect pathEffect = new DashPathEffect(new float[]{size, size}, 0);
            dashPaint.setPathEffect(pathEffect);
            // The line sits one stroke width (1dp) below the baseline and spans exactly the
            // measured text width.
            canvas.drawLine(x, y + dashPaint.getStrokeWidth(), x + width, y + dashPaint.getStrokeWidth(), dashPaint);
        }
    }
}
