/*
 * Text view that draws its own solid or dashed underlines beneath chosen character ranges and can
 * turn its whole text into one clickable span. setUnderLine wraps the text in an UnderlineSpan2,
 * then setLines posts processLines so measuring runs later on the UI thread. addLineRects turns
 * each range into pairs of points, one pair per text line, and keeps the range in lineSpans.
 * onDraw joins each pair with a stroke along the line bottoms. The span's x/y and content are
 * filled in while measuring, so its click reports the midpoint under the first line.
 */
package com.selnenor.app.ui.finance.underline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.selnenor.app.R;
import com.selnenor.app.common.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtils;

public class UnderlineTextView extends AppCompatTextView {

    /**
     * Ranges already measured, as UnderlineLineInfo; onDraw reads only these, so a range is drawn
     * only after addLineRects accepts it.
     */
    public List lineSpans = new ArrayList();
    public Paint paint;
    public Path path = new Path();
    /**
     * Serves as both the stroke width and the dash base: dashes and gaps are each twice this
     * value.
     */
    public float dashUnit = DensityUtils.dp2Px(1.5f);

    public UnderlineTextView(Context context) {
        this(context, null);
    }

    public UnderlineTextView(Context context, AttributeSet attrSet) {
        this(context, attrSet, 0);
    }

    public UnderlineTextView(Context context, AttributeSet attrSet, int defStyle) {
        super(context, attrSet, defStyle);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dashUnit);
        // A transparent highlight keeps a tapped span from being tinted.
        this.setHighlightColor(Color.TRANSPARENT);
    }

    private void setLines(List<UnderlineLineInfo> lines) {
        lineSpans.clear();
        // Clearing first drops older underlines at once; measuring is posted because it reads
        // getLayout(), which is only available once the text has been laid out.
        post(() -> processLines(lines));
    }

    public final boolean addLineRects(UnderlineLineInfo line) {
        int s = line.getLineStart();
        int e = line.getLineEnd();
        // Rejects a range lying wholly outside the text (start past the end, or end below 0), and
        // processLines stops at the first rejection; a partly outside range is clipped instead,
        // e.g. 2..99 on a 10-character text becomes 2..10.
        if (s > getText().toString().length() || e < 0){
            return false;
        }
        if (s < 0) s = 0;
        if (e > getText().toString().length()) e = getText().toString().length();
        line.setContent(getText().toString().substring(s, e));
        if (line.getClickableSpan() != null) {
            line.getClickableSpan().setStart(s);
            line.getClickableSpan().setEnd(e);
            line.getClickableSpan().setContent(getText().toString().substring(s, e));
        }
        // Each bounds array is {x, line top, secondary x, line bottom}; onDraw uses only [0] and
        // [3], so every stored point sits on the bottom of a text line.
        float[] sXY = getOffsetBounds(s);
        float[] eXY = getOffsetBounds(e);
        List rects = new ArrayList();
        // An equal top means both offsets are on one line, giving a single segment; the click
        // point is its midpoint at the line bottom, e.g. x 10 and 50 give 30.
        if (sXY[1] == eXY[1]) {
            rects.add(sXY);
            rects.add(eXY);
            float x = sXY[0] + (eXY[0] - sXY[0]) / 2;
            if (line.getClickableSpan() != null) {
                line.getClickableSpan().setX((int) x);
                line.getClickableSpan().setY((int) sXY[3]);
            }
            line.setLineXYs(rects);
        } else {
            // For a range over several lines, each line adds its own pair: the first line runs
            // from the start offset to its right end (line start x plus getLineMax), the last from
            // its left edge to the end offset, and any middle line spans its full width.
            int startLine = getLayout().getLineForOffset(s);
            int endLine = getLayout().getLineForOffset(e);
            for (int i = startLine; i <= endLine; i++) {
                Rect lineRect = new Rect();
                getLayout().getLineBounds(i, lineRect);
                if (i == startLine) {
                    float startMax = getLayout().getLineMax(i) + getOffsetBounds(getLayout().getLineStart(i))[0];
                    float[] sampleXY = new float[]{startMax, sXY[1],
                            getLayout().getLineMax(i) + getOffsetBounds(getLayout().getLineStart(i))[2],
                            sXY[3]};
                    rects.add(sXY);
                    rects.add(sampleXY);
                    float x = sXY[0] + (sampleXY[0] - sXY[0]) / 2;
                    if (line.getClickableSpan() != null) {
                        line.getClickableSpan().setX((int) x);
                        line.getClickableSpan().setY((int) sXY[3]);
                    }
                } else if (i == endLine) {
                    float endMin = getOffsetBounds(getLayout().getLineStart(i))[0];
                    float[] sampleXY = new float[]{endMin, eXY[1],
                            getOffsetBounds(getLayout().getLineStart(i))[2],
                            eXY[3]};
                    rects.add(sampleXY);
                    rects.add(eXY);
                } else {
                    Rect rect = new Rect();
                    getLayout().getLineBounds(i, rect);
                    float startMin = getOffsetBounds(getLayout().getLineStart(i))[0];
                    float startMax = getLayout().getLineMax(i) + getOffsetBounds(getLayout().getLineStart(i))[0];
                    float[] rect1 = new float[]{startMin, rect.top + getPaddingTop(),
                            getOffsetBounds(getLayout().getLineStart(i))[2], rect.bottom + getPaddingTop()};
                    float[] rect2 = new float[]{startMax, rect.top + getPaddingTop(),
                            getLayout().getLineMax(i) + getOffsetBounds(getLayout().getLineStart(i))[2], rect.bottom + getPaddingTop()};
                    rects.add(rect1);
                    rects.add(rect2);
                }
            }
            line.setLineXYs(rects);
        }
        lineSpans.add(line);
        return true;
    }

    /**
     * Stops at the first range outside the text but skips any range whose measuring throws; a
     * single invalidate then redraws all accepted ranges.
     */
    public final void processLines(List<UnderlineLineInfo> lines) {
        for (UnderlineLineInfo line : lines) {
            try {
                if (!addLineRects(line)) {
                    break;
                }
            } catch (Exception e) {
                continue;
            }
        }

        invalidate();
    }

    /**
     * Horizontal positions come from the layout plus padding; vertical ones come from the offset's
     * line bounds shifted by the top padding.
     */
    public final float[] getOffsetBounds(int offset) {
        Layout layout = getLayout();
        int line = layout.getLineForOffset(offset);
        Rect bounds = new Rect();
        layout.getLineBounds(line, bounds);
        return new float[]{
                layout.getPrimaryHorizontal(offset) + getPaddingLeft(),
                bounds.top + getPaddingTop(),
                layout.getSecondaryHorizontal(offset) + getPaddingRight(),
                bounds.bottom + getPaddingTop()
        };
    }

    @Override
    public void onDetachedFromWindow() {
        // Measured ranges are dropped on detach, so underlines do not return on reattach unless
        // setLines runs again.
        lineSpans.clear();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int j = 0; j < lineSpans.size(); j++) {
            List<float[]> lines = ((UnderlineLineInfo) lineSpans.get(j)).getLineXYs();
            if (lines == null){
                continue;
            }
            // Style 1 is dashed and any other value is solid; the shared paint's effect and colour
            // are set again for each range, so nothing carries over between ranges.
            if (((UnderlineLineInfo) lineSpans.get(j)).getLineStyle() == 1) {
                DashPathEffect effect = new DashPathEffect(new float[]{dashUnit * 2, dashUnit * 2}, 0);
                paint.setPathEffect(effect);
            } else {
                paint.setPathEffect(null);
            }
            paint.setColor(((UnderlineLineInfo) lineSpans.get(j)).getLineColor());
            // Points come in pairs: an even index starts a segment and the next odd one ends and
            // draws it, after which the reused path is reset; a trailing unpaired point is not
            // drawn.
            for (int i = 0; i < lines.size(); i++) {
                if (i % 2 == 0) {
                    path.moveTo(lines.get(i)[0], lines.get(i)[3]);
                } else {
                    path.lineTo(lines.get(i)[0], lines.get(i)[3]);
                    canvas.drawPath(path, paint);
                    path.reset();
                }
            }
        }
    }

    public void setUnderLine(String linkStr, @ColorRes int id) {
        setUnderLine(linkStr, id, null);
    }

    /**
     * Reads the current text, so call this after setText. The whole text becomes one span in the
     * given colour resource and one greyColor underline covering it is queued. A tap shows the
     * shareTips bottom tips with linkStr when that is non-empty, then calls the listener if one
     * was given.
     */
    public void setUnderLine(String linkStr, @ColorRes int id, View.OnClickListener listener) {
        SpannableString spannableString = new SpannableString(getText());
        UnderlineSpan2 linkInfo = new UnderlineSpan2(getContext().getResources().getColor(id));
        linkInfo.setOnClickListener(new UnderlineSpan2.SpanClickListener() {
            @Override
            public void onClick(View textView, String content, int x, int y) {
                if (linkStr != null && !linkStr.isEmpty()) {
                    DialogUtils.showBottomTips(getContext(), getResources().getString(R.string.shareTips), linkStr);
                }
                if (listener != null) {
                    listener.onClick(textView);
                }
            }
        });
        spannableString.setSpan(linkInfo, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);
        // Without LinkMovementMethod the span's onClick is never delivered.
        setMovementMethod(LinkMovementMethod.getInstance());
        List<UnderlineLineInfo> lines = new ArrayList<>();

        lines.add(new UnderlineLineInfo(0, spannableString.length(), getContext().getResources().getColor(
                R.color.greyColor), linkInfo));
        setLines(lines);
    }

    @Override
    public boolean performClick() {
        // When a clickable span overlaps the selection, the view reports no click, so its own
        // click listener does not run alongside the span's handler.
        if (getText() instanceof Spannable
                && ((Spannable) getText()).getSpans(getSelectionStart(), getSelectionEnd(), ClickableSpan.class).length > 0) {
            return false;
        } else {
            return super.performClick();
        }
    }
}
