/*
 * Custom view that draws a horizontal track with section points, optional section titles, a round
 * thumb and a value bubble. A SeekbarAdapter converts between the 0–1 progress field and integer
 * values. onMeasure computes the track geometry that onTouchEvent and onDraw read, so both depend
 * on a prior layout pass. Touches either drag the thumb or, on a plain tap, snap to a nearby
 * section; both paths update progress, notify the adapter with a vibration tick and redraw. A
 * main-looper handler turns a held press into a drag and hides the bubble after release.
 */
package com.selnenor.app.ui.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.util.BuildInfo;
import app.util.DensityUtils;
import app.util.VibrationUtil;

import com.selnenor.app.R;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

public class SelnenorSeekbar extends View {

    /**
     * drawTrack reuses this for both the background and the active rectangle.
     */
    public final RectF trackRect = new RectF();
    public int primaryColor;
    public int backgroundColor;
    public SeekbarAdapter adapter;
    public int sidePadding;
    public int sectionPointSize;
    public int touchHeight;
    public int strokeWidth;
    public int trackHeight;
    public int bubbleHeight;
    public int bubbleRadius;
    public int labelTextSize;
    public int bubblePadding;
    public int bubbleSpacing;
    public int bubbleGap;
    public int bubbleOffset;
    public int contentHeight;
    public int sectionTitleHeight;
    public int trackColor;
    public int sectionTitleColor;
    public int inactivePointColor;
    public final Paint textPaint;
    public final Paint strokePaint;
    public final Path trackPath;
    public final boolean showSectionPoints;
    public final boolean showBubble;
    /**
     * Thumb position as a fraction of trackWidth, from 0 to 1. Drawing and getValue both read it.
     */
    public float progress = 0;
    public float downX;
    public float downY;
    public boolean dragging;
    public int measuredHeight;
    public int trackY;
    public int trackStartX;
    public int trackEndX;
    public int trackWidth;
    public boolean bubbleVisible;
    /**
     * False while the view shows the adapter's default value. setValue sets it, and so does every
     * touch through positionToProgress.
     */
    public boolean customValue;
    /**
     * Last value reported to the adapter, so a drag notifies only when the integer value changes.
     */
    public int lastValue;
    public int thumbSize;
    /**
     * Message 1 starts dragging once a press is held for 200 ms. Message 2 hides the bubble 1500
     * ms after release. onTouchEvent schedules and cancels both.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        switch (msg.what) {
            case 1:
                onDragDelayElapsed(this);
                break;
            case 2:
                onHideDelayElapsed(this);
                break;
            default:
                break;
        }
        return true;
    });
    /**
     * True only while snapToSection notifies the adapter, so a setValue call made from inside
     * onValueChanged is ignored instead of overwriting the tapped progress.
     */
    public boolean updatingFromTouch;

    public SelnenorSeekbar(Context context) {
        this(context, null);
    }

    public SelnenorSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelnenorSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelnenorSeekbar, defStyleAttr, 0);
        // Attribute index 5 equal to 1 selects the smaller touch, track and text sizes below; any
        // other value keeps the larger set.
        int type = typedArray.getInt(5, 0);
        primaryColor = ContextCompat.getColor(context, R.color.text_h1);
        backgroundColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.background_level0));
        showSectionPoints = typedArray.getBoolean(4, true);
        showBubble = typedArray.getBoolean(3, true);
        typedArray.recycle();
        sidePadding = DensityUtils.dp2Px(1.0f);
        sectionPointSize = thumbSize = DensityUtils.dp2Px(8.0f);
        touchHeight = DensityUtils.dp2Px(type == 1 ? 12.0f : 16.0f);
        trackHeight = DensityUtils.dp2Px(type == 1 ? 2.0f : 2.5f);
        strokeWidth = trackHeight;
        bubbleHeight = DensityUtils.dp2Px(22.0f);
        bubbleRadius = DensityUtils.dp2Px(6.0f);
        labelTextSize = DensityUtils.dp2Px(type == 1 ? 12.0f : 14.0f);
        bubblePadding = DensityUtils.dp2Px(8.0f);
        bubbleSpacing = DensityUtils.dp2Px(10.0f);
        bubbleGap = DensityUtils.dp2Px(3.0f);
        bubbleOffset = DensityUtils.dp2Px(1.0f);
        // Without a bubble the content is just the touch band. With one, room for the bubble, its
        // gap and its offset is reserved above the track.
        contentHeight = showBubble ? touchHeight + bubbleHeight + bubbleGap + bubbleOffset : touchHeight;
        sectionTitleHeight = DensityUtils.dp2px(18.0f);
        trackPath = new Path();
        trackColor = getResources().getColor(R.color.seekbar_track_color);
        sectionTitleColor = getResources().getColor(R.color.text_h4);
        inactivePointColor = getResources().getColor(R.color.seekbar_small_point_normal);

        // config text paint
        textPaint = new Paint();
        // textPaint also serves as the fill paint for track, points, thumb and bubble, so every
        // draw method sets its color right before drawing.
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(labelTextSize);

        // Resources.getFont exists only from API 26, so older devices keep the default typeface.
        if (BuildInfo.AT_LEAST_26) {
            Typeface typeface = getResources().getFont(R.font.selnenor_txt_stand);
            textPaint.setTypeface(typeface);
        }

        textPaint.setDither(true);

        // config stroke paint
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(primaryColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
    }

    public void setAdapter(SeekbarAdapter adapter) {
        this.adapter = adapter;
        // A new layout is needed because the adapter decides whether section title space is added
        // to the measured height.
        requestLayout();
    }

    public void setProgress(float progress) {
        // Only the value is clamped here; the adapter is not notified, since only touch paths call
        // notifyValueChanged.
        this.progress = Math.min(1, Math.max(0, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setValue(int value) {
        // External updates are ignored while the finger drags, while a tap is being reported, and
        // before an adapter exists.
        if (dragging || updatingFromTouch || adapter == null) return;

        // A value equal to the adapter's default marks the value as not custom, and getValue then
        // returns that default even if clamping moves the thumb. For example, 0 on the 1–100
        // percent adapter puts the thumb at 1, yet getValue stays 0.
        if (adapter.enableDefaultValue() && value == adapter.getDefaultValue()) {
            customValue = false;
        } else {
            customValue = true;
        }

        value = Math.max(adapter.getMinValue(), value);
        value = Math.min(adapter.getMaxValue(), value);

        this.progress = adapter.convertValueToProgress(value);
        // Programmatic changes hide the bubble.
        bubbleVisible = false;
        invalidate();
    }

    public int getValue() {
        if (adapter == null) return 0;
        // The thumb's progress is converted back through the adapter unless the default is in
        // effect.
        if (customValue || !adapter.enableDefaultValue()) {
            return adapter.convertProgressToValue(progress);
        }
        return adapter.getDefaultValue();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean down;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Presses farther than half the touch band from the track line are refused.
                // Returning false on DOWN means the rest of that gesture is not delivered here.
                if (Math.abs(event.getY() - trackY) > touchHeight / 2) {
                    return false;
                }

                downX = event.getX();
                downY = event.getY();
                bubbleVisible = false;
                handler.removeMessages(1);
                handler.removeMessages(2);
                // If the finger stays down 200 ms without passing the drag test, message 1
                // switches to drag mode anyway.
                handler.sendEmptyMessageDelayed(1, 200);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeMessages(1);
                // The bubble stays visible for 1.5 s after release before message 2 hides it, and
                // the parent may intercept touches again.
                handler.sendEmptyMessageDelayed(2, 1500);
                getParent().requestDisallowInterceptTouchEvent(false);

                // A drag ends at the release point and a tap without drag snaps to a section.
                // CANCEL without a drag leaves progress unchanged.
                if (dragging) {
                    dragTo(event);
                    dragging = false;
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    snapToSection(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dx = Math.abs(event.getX() - downX);
                    float dy = Math.abs(event.getY() - downY);
                    // A drag starts once horizontal travel reaches the system touch slop and
                    // exceeds vertical travel, for example dx 20 with dy 10. Mostly vertical
                    // motion stays available to a scrolling parent, and dy of 0 counts as
                    // horizontal.
                    down = dx >= ViewConfiguration.get(getContext()).getScaledTouchSlop() && (dy == 0 || dx / dy > 1);

                    dragging = down;
                    if (dragging) {
                        bubbleVisible = true;
                        // Once the gesture is claimed as a drag, the parent may no longer
                        // intercept it.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }

                if (dragging) {
                    dragTo(event);
                }
                break;
        }
        return true;
    }

    public static void onDragDelayElapsed(SelnenorSeekbar selnenorSeekbar) {
        selnenorSeekbar.startDragging();
    }

    public final void startDragging() {
        // Reached from message 1 while the press is still held, so later move events go to dragTo.
        dragging = true;
        bubbleVisible = true;
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    public static void onHideDelayElapsed(SelnenorSeekbar selnenorSeekbar) {
        selnenorSeekbar.hideBubble();
    }

    public final void hideBubble() {
        bubbleVisible = false;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int res;
        // Nothing is drawn before an adapter is set or while the view has no size.
        if (adapter == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        final int startX = trackStartX;
        final int endX = trackEndX;
        final int trackWidth = this.trackWidth;
        final int y = trackY;
        drawTrack(canvas, startX, y, endX, trackWidth);
        int[] sectionValues = adapter.getSectionValues();
        int sectionLength = sectionValues.length;
        for (int i = 0; i < sectionLength; i++) {
            int valueX;
            float sectionProgress;
            // The first and last points sit half a thumb inside the track ends so their circles
            // stay on it. Inner points sit at their exact progress.
            if (i == 0) {
                valueX = startX + thumbSize / 2;
                sectionProgress = 0.0f;
            } else if (i == sectionLength - 1) {
                valueX = endX - thumbSize / 2;
                sectionProgress = 1.0f;
            } else {
                sectionProgress = adapter.convertValueToProgress(sectionValues[i]);
                valueX = (int) (startX + trackWidth * sectionProgress);
            }
            if (showSectionPoints && adapter.isPointVisible(sectionValues[i])) {
                drawSectionPoint(canvas, sectionProgress, valueX, y);
            }
            if (adapter.isSectionTitleEnable()) {
                drawSectionTitle(canvas, sectionValues[i], valueX, startX, endX);
            }
        }

        int thumbX = (int) (trackWidth * progress) + startX;
        // The thumb centre is clamped so its circle, sized from touchHeight, stays within the
        // track ends widened by sidePadding. The active track fill still follows the raw progress.
        int currentThumb = Math.min(Math.max(thumbX, startX + touchHeight / 2 - sidePadding), endX - touchHeight / 2 + sidePadding);

        drawThumb(canvas, currentThumb, y);

        if (!showBubble) return;
        // The bubble appears during touch interaction or permanently when the adapter asks for it,
        // and it is anchored just above the touch band.
        if (bubbleVisible || adapter.isBubbleShowAlways()) {
            res = y - touchHeight / 2 - bubbleOffset;
            drawBubble(canvas, currentThumb, res);
        }
    }

    public final void drawSectionPoint(Canvas canvas, float sectionProgress, int x, int y) {
        // The radius leaves room for three quarters of the stroke width. The background fill goes
        // first so the track does not show through the outline.
        float radius = (thumbSize - strokeWidth * 0.75f) / 2.0f;
        textPaint.setColor(backgroundColor);
        canvas.drawCircle(x, y, radius, textPaint);

        // Points at or before the thumb's progress use the primary color; later ones use the
        // inactive color.
        strokePaint.setColor(sectionProgress <= progress ? primaryColor : inactivePointColor);
        canvas.drawCircle(x, y, radius, strokePaint);
    }

    public final void drawTrack(Canvas canvas, int startX, int y, int endX, int trackWidth) {
        float top = y - trackHeight / 2f;
        textPaint.setColor(trackColor);
        trackRect.set(startX, top, endX, top + trackHeight);
        // The full track is drawn first and the active part up to progress over it, both with ends
        // rounded by half the track height.
        canvas.drawRoundRect(trackRect, trackHeight / 2f, trackHeight / 2f, textPaint);
        if (progress > 0) {
            textPaint.setColor(primaryColor);
            trackRect.set(startX, top, startX + trackWidth * progress, top + trackHeight);
            canvas.drawRoundRect(trackRect, trackHeight / 2f, trackHeight / 2f, textPaint);
        }
    }

    public final void drawSectionTitle(Canvas canvas, int value, int valueX, int startX, int endX) {
        String title = adapter.getSectionTitle(value);
        if (TextUtils.isEmpty(title)) return;

        int textWidth = (int) textPaint.measureText(title);
        int titleX;
        // Titles near either end are shifted so the whole text stays between startX and endX
        // instead of centring on its point.
        if (valueX - textWidth / 2 < startX) {
            titleX = startX + textWidth / 2;
        } else if (valueX + textWidth / 2 > endX) {
            titleX = endX - textWidth / 2;
        } else {
            titleX = valueX;
        }
        textPaint.setColor(sectionTitleColor);
        // The baseline centres the text in a bubble-height band that starts at the bottom of the
        // touch band.
        float titleY = trackY + touchHeight / 2f + (bubbleHeight - textPaint.descent() - textPaint.ascent()) / 2f;
        canvas.drawText(title, titleX, titleY, textPaint);
    }

    public final void drawThumb(Canvas canvas, int x, int y) {
        // The radius keeps the stroke inside the touch band, minus one pixel.
        int radius = (touchHeight - strokeWidth) / 2;
        radius -= 1;
        textPaint.setColor(backgroundColor);
        canvas.drawCircle(x, y, radius, textPaint);
        strokePaint.setColor(primaryColor);
        canvas.drawCircle(x, y, radius, strokePaint);
    }

    public final void drawBubble(Canvas canvas, int x, int y) {
        // The label comes from getValue, so a default value shows the default's text rather than
        // the value at the thumb.
        String text = adapter.getBubbleTitle(getValue());
        int bubbleWidth = (int) textPaint.measureText(text) + bubblePadding * 2;
        int left = x - bubbleWidth / 2;
        int right = x + bubbleWidth / 2;
        // The bubble moves, keeping its width, so it stays within the track ends widened by
        // sidePadding.
        if (left < trackStartX - sidePadding) {
            left = trackStartX - sidePadding;
            right = left + bubbleWidth;
        } else if (right > trackEndX + sidePadding) {
            right = trackEndX + sidePadding;
            left = right - bubbleWidth;
        }

        textPaint.setColor(primaryColor);
        RectF rectF = new RectF(left, y - bubbleGap - bubbleHeight, right, y - bubbleGap);
        canvas.drawRoundRect(rectF, bubbleRadius, bubbleRadius, textPaint);
        textPaint.setColor(backgroundColor);

        final float textX = left + bubbleWidth / 2.0f;
        // The text baseline is centred vertically in the bubble rectangle.
        final float textY = (rectF.height() - textPaint.descent() - textPaint.ascent()) / 2.0f + rectF.top;
        canvas.drawText(text, textX, textY, textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // Height comes from the content alone and ignores the spec. Width takes the spec's size
        // whatever its mode.
        measuredHeight = paddingTop + contentHeight + paddingBottom;
        // The track line sits at the centre of the touch band at the bottom of the content, with
        // bubble space above it and title space below.
        trackY = paddingTop + contentHeight - touchHeight / 2;
        if (adapter != null && adapter.isSectionTitleEnable()) {
            measuredHeight += sectionTitleHeight;
        }

        trackStartX = paddingLeft + sidePadding;
        // These bounds are the coordinate system that positionToProgress and onDraw both use.
        trackEndX = parentWidth - paddingRight - sidePadding;
        trackWidth = trackEndX - trackStartX;

        setMeasuredDimension(parentWidth, measuredHeight);
    }

    public final void snapToSection(MotionEvent event) {
        float tmpV = positionToProgress(event.getX());
        int[] sectionValues = adapter.getSectionValues();
        // A tap within 0.06 of a section's progress snaps to the first such section in array
        // order. On the 1–100 percent adapter, a tap at 0.28 becomes 0.25, which is value 25.
        float threshold = 0.06f;
        for (int sectionV : sectionValues) {
            float sectionPos = adapter.convertValueToProgress(sectionV);
            if (Math.abs(tmpV - sectionPos) <= threshold) {
                tmpV = sectionPos;
                break;
            }
        }
        progress = tmpV;
        bubbleVisible = true;
        updatingFromTouch = true;
        // Forcing reports even an unchanged value, so every tap ticks and notifies.
        // updatingFromTouch blocks setValue during the callback.
        notifyValueChanged(true);
        updatingFromTouch = false;
        invalidate();
    }

    public final void dragTo(MotionEvent event) {
        progress = positionToProgress(event.getX());
        // Unforced, so sliding within one integer value neither ticks nor notifies again.
        notifyValueChanged(false);
        invalidate();
    }

    public final float positionToProgress(float x) {
        // Every touch-derived progress marks the value as custom, so getValue stops returning the
        // adapter default.
        customValue = true;
        return Math.max(0f, Math.min(1f, (x - trackStartX) * 1f / trackWidth));
    }

    public final void notifyValueChanged(boolean force) {
        int value = getValue();
        if (lastValue != value || force) {
            lastValue = value;
            // The vibration tick comes before the adapter callback for each reported value.
            VibrationUtil.tick();
            adapter.onValueChanged(value);
        }
    }
}
