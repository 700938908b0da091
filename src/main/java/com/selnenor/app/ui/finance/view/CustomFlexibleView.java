/*
 * Horizontal drag bar for picking a day from 0 to 60: touches move a marker to the finger's x,
 * report the day through a ClickListener and redraw, while setDays positions the marker from code.
 * onDraw clips to a rounded rectangle, paints the filled part left of touchX and the track right
 * of it, masks a curve in the background colour, strokes the border and draws a marker whose
 * height grows with x. A parent passed to setParent is asked not to intercept touches during a
 * drag.
 */
package com.selnenor.app.ui.finance.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.selnenor.app.R;

import app.net.callback.ClickListener;

public class CustomFlexibleView extends View {
    //设置画笔
    public Paint paint = new Paint();
    public float touchX, touchY;

    public float arcOffset;

    //圆角半径
    public float cornerRadius;
    /**
     * Eight radii, all equal to cornerRadius, giving the clip path's four corners.
     */
    public float[] cornerRadii;
    //边框宽度
    public float strokeWidth;
    //设置主颜色
    public int primaryColor = Color.parseColor("#0040E6");

    public int trackColor = Color.parseColor("#80edeff3");
    public int progressColor = Color.parseColor("#37D201");

    public int bgColor;
    public int borderColor;

    public RectF arcBounds;

    public ClickListener clickCallback;

    //设置多种构造器
    public CustomFlexibleView(Context context) {
        this(context, null);
    }

    public CustomFlexibleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomFlexibleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.bgColor = context.getResources().getColor(R.color.background0);
        this.borderColor = context.getResources().getColor(R.color.dividingLine);

        // Sizes are fixed at construction: a 9 dp arc overshoot, 8 dp corners and a 1 dp border.
        this.arcOffset = dpToPx(context, 9);
        this.cornerRadii = new float[8];
        this.cornerRadius = dpToPx(context, 8);
        for (int i = 0; i < this.cornerRadii.length; i++) {
            this.cornerRadii[i] = this.cornerRadius;
        }
        this.strokeWidth = dpToPx(context, 1);
    }

    public ViewGroup parentView;

    public void setParent(ViewGroup parentView) {
        this.parentView = parentView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction() ;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                //通知父类View不要拦截TouchEvent事件，这个方法会让父类View层层上报，都不要拦截这次TouchEvent事件，这样就可以完美解决滑动冲突
                if (this.parentView != null) {
                    this.parentView.requestDisallowInterceptTouchEvent(true);
                }
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_UP:
                //通知父类View及时拦截TouchEvent事件，保证一次完整的Touch事件一定是一起的
                if (this.parentView != null) {
                    this.parentView.requestDisallowInterceptTouchEvent(false);
                }
                return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        //消除锯齿
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), cornerRadii,  Path.Direction.CW);
        canvas.clipPath(path);

        //buffer bar
        paint.setColor(trackColor);
        // The track and the filled part meet at touchX; both are limited by the rounded clip
        // above.
        canvas.drawRect(touchX, 0, getWidth(), getHeight(), paint);

        //drag bar
        paint.setColor(progressColor);
        canvas.drawRect(0,0, touchX, getHeight(), paint);

        //ARC
        paint.setColor(bgColor);
        // Bounds are taken from the size at the first draw after each size change. The quarter ellipse centred at the
        // top-left is painted in the background colour, so the bars show only below and right of
        // the curve. arcOffset pushes the ellipse past the right edge so a strip stays visible
        // there.
        if (arcBounds == null)
            arcBounds = new RectF(-getWidth() - arcOffset, -getHeight(), getWidth() + arcOffset, getHeight());
        // Start angle 0 is the right edge and a 90 degree sweep goes clockwise to the bottom, so
        // the wedge covers the quadrant inside the view; useCenter true makes it a filled pie
        // wedge.
        canvas.drawArc(arcBounds, 0, 90, true, paint);

        //绘制边框
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(borderColor);
        // Inset by half the stroke width so the whole border stays inside the view.
        canvas.drawRoundRect(strokeWidth/2, strokeWidth/2, getWidth() - strokeWidth/2, getHeight() - strokeWidth/2, cornerRadius, cornerRadius, paint);

        //滑块
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(primaryColor);

        float xdp = pxToDp(getContext(), touchX);
        // Marker height grows with the square of x in dp; e.g. at density 2, touchX 200 px gives
        // 100.5 dp (pxToDp adds 0.5), then 100.5² × 0.0018 ≈ 18.18 dp ≈ 36.86 px, drawn up from
        // the bottom as a bar two stroke widths wide.
        float ydp = xdp * xdp * 0.0018f;
        float y = dpToPx(getContext(), ydp);
        canvas.drawRect((touchX - strokeWidth), getHeight() - y, (touchX + strokeWidth), getHeight(), paint);

        canvas.restore();
    }

    //触摸的时候的响应事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        if (clickCallback != null) {
            // Every event, including up, moves the marker and reports a day: width 300 px and x
            // 150 give 30, and an x beyond either edge is clamped to 0 or 60.
            int day = (int) (touchX / getWidth() * 60);
            if (day > 60) {
                day = 60;
            } else if (day < 0) {
                day = 0;
            }
            clickCallback.onClick(day);
        }
        int action = event.getAction();
        // Only down and move trigger a redraw; returning true keeps the rest of the gesture coming
        // to this view.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                invalidate();
        }
        return true;
    }

    public void setClickCallback(ClickListener listener) {
        this.clickCallback = listener;
    }

    private int pendingDay = -1;

    public void setDays(int curDay) {
        // Before layout the width is 0, so the day is kept and applied once the size is known.
        if (getWidth() == 0) {
            pendingDay = curDay;
        }
        // E.g. width 300 and day 15 give touchX 75.
        touchX = getWidth() * curDay / 60f;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clearing arcBounds makes the next draw rebuild it for the new size.
        arcBounds = null;
        if (pendingDay >= 0) {
            touchX = w * pendingDay / 60f;
            pendingDay = -1;
        }
        invalidate();
    }


    public static float dpToPx(Context context, float dp){
        // Adds 0.5 px but returns a float, so nothing is rounded: 8 dp at density 3 gives 24.5.
        return dp * getDensity(context) + 0.5f;
    }

    public static float pxToDp(Context context, float px){
        return px / getDensity(context) + 0.5f;
    }

    /**
     * Static cache filled by the first getDensity call and shared by all instances.
     */
    public static float density;

    public static float getDensity(Context context){
        if (density == 0.0f)
            density = context.getResources().getDisplayMetrics().density;

        return density;
    }
}
