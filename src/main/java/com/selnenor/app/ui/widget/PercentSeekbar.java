/*
 * A 0 to 100 percent slider that draws a rounded track, the filled part up to the current
 * progress, a ringed thumb, and a bubble above the thumb showing the percentage. onMeasure fixes
 * the height and computes the track geometry that onDraw and xToProgress read. A press on the
 * track band becomes a drag after horizontal movement past touch slop or after a 200ms hold;
 * otherwise it ends on lift as a tap that jumps to the finger. Both paths set progress and report
 * through updateValue, while setValue from outside is skipped during a drag.
 */
package com.selnenor.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.util.DensityUtils;
import app.util.VibrationUtil;

import com.selnenor.app.R;

import androidx.core.content.ContextCompat;

public class PercentSeekbar extends View {

    public int trackHeight;        // trackbar height
    public int outlineWidth;       // als 外层圆形边框宽度
    public int thumbSize;          // als 把手直径
    public int bubbleGap;          // 把手和气泡距离
    public int bubbleHeight;       // 气泡高度(不包含三角)
    public int bubbleRadius;       // 气泡圆角
    public int textSize;
    public int arrowWidth;         // 气泡尖角宽度
    public int arrowHeight;        // 气泡尖角高度
    public int bubblePaddingH;     // 气泡文字水平两端hitpadding

    public int trackColor;         // 轨道颜色
    public int activeColor;        // 已激活部分颜色
    public int thumbColor;         // 滑块颜色

    public float progress;        // 0 - 1f

    public int horizontalInset;    // 左右间距，用于留出滑块长度，保证数值正确映射到对应的递增百分比

    public int contentHeight;

    public ValueChangedListener callback;

    public Paint paint;
    public final Paint outlinePaint;

    public int trackCenterY;
    public int trackLeft;
    public int trackRight;
    public int trackWidth;          // 需要计算可手动滑动区域，引入到滑块的长度，减去滑块以后的部分
    public Rect bounds = new Rect();
    public RectF trackRect = new RectF();
    public int measuredHeight;
    public Path arrowPath;

    public PercentSeekbar(Context context) {
        this(context, null);
    }

    public PercentSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackHeight = DensityUtils.dp2px(4.0F);
        outlineWidth = trackHeight;
        thumbSize = DensityUtils.dp2Px(20.0F);
        bubbleGap = DensityUtils.dp2Px(5.0F);
        horizontalInset = DensityUtils.dp2Px(1.0F);
        bubbleHeight = DensityUtils.dp2Px(22.0F);
        bubbleRadius = DensityUtils.dp2Px(6.0F);
        textSize = DensityUtils.dp2Px(14.0F);
        bubblePaddingH = DensityUtils.dp2Px(8.0F);
        arrowWidth = DensityUtils.dp2Px(10.0F);
        arrowHeight = DensityUtils.dp2Px(3.0F);
        // With the defaults this is 20 + 22 + 3 + 5 = 50dp: the thumb at the bottom, with the gap,
        // arrow and bubble stacked above it.
        contentHeight = thumbSize + bubbleHeight + arrowHeight + bubbleGap;
        arrowPath = new Path();
        trackColor = ContextCompat.getColor(context, R.color.background_level1);
        activeColor = getResources().getColor(R.color.text_h1);
        thumbColor = ContextCompat.getColor(context, R.color.background_level0);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setDither(true);

        outlinePaint = new Paint();
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(activeColor);
        outlinePaint.setStrokeWidth(outlineWidth);
        outlinePaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (getWidth() == 0 || getHeight() == 0)
            return;

        int realLeft = trackLeft;
        int realRight = trackRight;
        int realWidth = this.trackWidth;

        int y = trackCenterY; //数值相同，为了统一表达

        // draw base line
        paint.setStrokeWidth(trackHeight);
        paint.setColor(trackColor);
        trackRect.set(realLeft, y - trackHeight / 2, realRight, y + trackHeight / 2);
        canvas.drawRoundRect(trackRect, trackHeight / 2, trackHeight / 2, paint);

        //draw active line
        if (progress > 0) {
            paint.setStrokeWidth(trackHeight);
            paint.setColor(activeColor);
            trackRect.set(realLeft, y - trackHeight / 2, realLeft + realWidth * progress, y + trackHeight / 2);
            canvas.drawRoundRect(trackRect, trackHeight / 2, trackHeight / 2, paint);
        }
        int thumbX = (int) (progress * realWidth) + realLeft;
        // The clamp keeps the whole thumb inside the padding: the lowest center, trackLeft +
        // thumbSize/2 - inset, equals paddingLeft + thumbSize/2. Near either end the thumb
        // therefore stops moving while the filled track keeps growing.
        thumbX = Math.min(Math.max(thumbX, realLeft + thumbSize / 2 - horizontalInset), realRight - thumbSize / 2 + horizontalInset);
        //draw thumb
        drawThumb(canvas, thumbX, y);
        //draw bubble
        drawBubble(canvas, thumbX, y - thumbSize / 2 - bubbleGap);
    }

    /**
     * bubbleBase is the y of the arrow tip, one gap above the thumb's top; the rounded body sits
     * arrowHeight above it.
     */
    public final void drawBubble(Canvas canvas, int thumbX, int bubbleBase) {
        String value = getValue() + "%";
        int txtWidth = (int) paint.measureText(value);
        int bubbleWidth = txtWidth + bubblePaddingH * 2;
        int startX = thumbX - bubbleWidth / 2;   // 气泡左侧坐标
        int endX = thumbX + bubbleWidth / 2;     // 气泡右侧坐标


        //气泡需要完全在scroller内
        if (startX < trackLeft - horizontalInset) {
            // The bubble is shifted, keeping its width, so it stays between the padding edges. The
            // arrow still follows thumbX, so near an end it sits off the bubble's center.
            startX = trackLeft - horizontalInset;
            endX = startX + bubbleWidth;
        } else if (endX > trackRight + horizontalInset) {
            endX = trackRight + horizontalInset;
            startX = endX - bubbleWidth;
        }

        paint.setColor(activeColor);
        RectF rect = new RectF(startX, bubbleBase - arrowHeight - bubbleHeight, endX, bubbleBase - arrowHeight);
        canvas.drawRoundRect(rect, bubbleRadius, bubbleRadius, paint);

        // 文字基线相对气泡顶部的偏移
        paint.setColor(Color.WHITE);
        // ascent is negative, so this centers the ascent-to-descent box in the bubble: ascent -13,
        // descent 3 and a 66px bubble put the baseline 38px below the bubble's top.
        float baseLineRatio = (bubbleHeight - paint.descent() - paint.ascent()) / 2.0F;
        // 文字横向居中, 纵向baseline居中
        canvas.drawText(value, startX + bubbleWidth / 2, rect.top + baseLineRatio, paint);

        paint.setColor(activeColor);
        arrowPath.reset();
        //draw bottom arrow
        arrowPath.moveTo(thumbX, bubbleBase);// 此点为多边形的起点
        arrowPath.lineTo(thumbX - arrowWidth / 2, bubbleBase - arrowHeight);
        arrowPath.lineTo(thumbX + arrowWidth / 2, bubbleBase - arrowHeight);
        arrowPath.lineTo(thumbX, bubbleBase);
        arrowPath.close(); // 连接到起始点，形成封闭区域
        canvas.drawPath(arrowPath, paint);
    }

    public final void drawThumb(Canvas canvas, int thumbX, int y) {
        // The ring's stroke is centered on the circle, so its outer edge lands at thumbSize/2 - 1.
        // For example, a 60px thumb with a 12px outline gives radius 23 and an outer edge at 29.
        int realThumbSize = (thumbSize - outlineWidth) / 2 - 1;
        paint.setColor(thumbColor);
        canvas.drawCircle(thumbX, y, realThumbSize, paint);
        outlinePaint.setColor(activeColor);
        canvas.drawCircle(thumbX, y, realThumbSize, outlinePaint);
    }

    public boolean updatingFromTouch;

    public int getValue() {
        // Truncates rather than rounds, so progress 0.999 reports 99.
        return Math.min(100, Math.max(0, (int) (progress * 100)));
    }

    public void setValue(int rate) {
        // Skipped during a drag and while a tap notifies, so a listener that echoes the value back
        // cannot move the thumb under the finger. It neither notifies nor updates lastValue.
        if (!isDragging && !updatingFromTouch) {
            setProgress(rate * 1.0f / 100);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int extPaddingLeft = getPaddingLeft();
        int extPaddingRight = getPaddingRight();
        int extPaddingTop = getPaddingTop();
        int extPaddingBottom = getPaddingBottom();
        // The height spec is ignored, and the width is the spec's size whatever its mode.
        measuredHeight = contentHeight + extPaddingTop + extPaddingBottom;
        trackCenterY = extPaddingTop + contentHeight - thumbSize / 2;

        trackLeft = extPaddingLeft + horizontalInset;
        trackRight = width - extPaddingRight - horizontalInset;
        // For example, 300px wide, no padding and a 3px inset give a track from 3 to 297, 294
        // wide.
        trackWidth = trackRight - trackLeft;

        setMeasuredDimension(width, measuredHeight);
    }

    // 是否处于拖动状态
    private static final int MSG_LONG_PRESS = 1;
    public boolean isDragging;
    public float touchDownX;
    public float touchDownY;
    public final Handler longPressHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_LONG_PRESS) {
                PercentSeekbar.this.startDragging();
            }
            return true;
        }
    });

    public final void startDragging() {
        isDragging = true;
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_DOWN:

                // 若不是点击中间滚动条，无需处理, avoid click seek or drag progress inVisibleRenderView
                if (Math.abs(event.getY() - trackCenterY) > thumbSize / 2) {
                    // Refusing DOWN leaves the rest of the gesture to other views when the press
                    // is more than half a thumb above or below the track's center.
                    return false;
                }

                touchDownX = event.getX();
                touchDownY = event.getY();
                longPressHandler.removeMessages(MSG_LONG_PRESS);
                longPressHandler.sendEmptyMessageDelayed(MSG_LONG_PRESS, 200L);

                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging) {
                    float dx = Math.abs(event.getX() - touchDownX);
                    float dy = Math.abs(event.getY() - touchDownY);
                    // A drag needs horizontal travel from the down point of at least touch slop,
                    // and more than the vertical travel. With slop 24, dx 30 and dy 20 it starts;
                    // with dy 40 it does not, and the parent may scroll.
                    isDragging = (dx >= ViewConfiguration.get(getContext()).getScaledTouchSlop())
                            && (dy == 0 || dx / dy > 1);

                    if (isDragging) {
                        // 当拦截触摸事件的时候，后面的move, up事件将不在传给该父布局，也不再传给父布局的父布局；
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }

                if (isDragging) {
                    handleDrag(event);
                }

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                longPressHandler.removeMessages(MSG_LONG_PRESS);
                getParent().requestDisallowInterceptTouchEvent(false);

                // A drag, including one begun by a still hold, ends by applying this event's
                // position. Without a drag only UP counts as a tap, so a bare cancel changes
                // nothing.
                if (isDragging) {
                    handleDrag(event);
                    isDragging = false;
                } else if (action == MotionEvent.ACTION_UP) {
                    handleTap(event);
                }

                break;
        }

        return true;
    }

    /**
     * Starts at 0, so a first drag that stays at 0 reports nothing.
     */
    public int lastValue;

    public final void handleDrag(MotionEvent event) {
        progress = xToProgress(event.getX());
        updateValue(false);
        invalidate();
    }

    public final void updateValue(boolean forceNotify) {
        int value = getValue();
        // Drags report only when the integer percent changes: progress 0.421 and 0.428 both give
        // 42, so the second is skipped.
        if (lastValue == value && !forceNotify) {
            return;
        }
        lastValue = value;

        // Each report calls VibrationUtil.tick and then the callback, which is used without a null
        // check, so setCallback must come before any touch.
        VibrationUtil.tick();

        callback.onValueChanged(value);
    }

    /**
     * 点击处理
     */
    public final void handleTap(MotionEvent event) {
        progress = xToProgress(event.getX());
        updatingFromTouch = true;
        // Forced, so tapping the current value still notifies.
        updateValue(true);
        updatingFromTouch = false;
        invalidate();
    }

    public final float xToProgress(float x) {
        // x 150 with trackLeft 3 and width 294 gives 147/294 = 0.5; positions off the track clamp
        // to 0 or 1.
        return Math.max(0, Math.min(1, ((x - trackLeft) * 1.0f / trackWidth)));
    }

    public void setCallback(ValueChangedListener callback) {
        this.callback = callback;
    }

    public interface ValueChangedListener {
        void onValueChanged(int percent);
    }

    public void setProgress(float progress) {
        // Redraws without notifying the listener.
        this.progress = Math.min(1, Math.max(0, progress));
        invalidate();
    }
}
