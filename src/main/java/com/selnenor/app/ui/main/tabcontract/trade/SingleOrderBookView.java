/*
 * Draws one side of an order book, bids or asks, as up to rowCount rows of equal height. Each row
 * has its price on the left, its amount right-aligned, and a colored depth bar growing from the
 * right edge. A small triangle marks rows whose price is in the limit price list. updateData
 * merges new levels into the held list, and each changed row's bar animates from its drawn width
 * to its new width over 300 ms. onDraw keeps requesting frames while any bar or tap flash is still
 * moving. Holding a row for 100 ms highlights it, and releasing within the touch slop reports the
 * row's price to the listener and analytics, then fades the highlight out.
 */
package com.selnenor.app.ui.main.tabcontract.trade;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.util.BuildInfo;
import app.util.CollectionUtils;
import app.util.ColorUtils;
import app.util.DecimalUtils;
import app.util.DensityUtils;
import app.util.VibrationUtil;

import com.selnenor.android.runtime.task.MainThreadHandler;
import com.selnenor.app.R;
import com.selnenor.app.third.sensors.AnalyticsEvent;

import androidx.core.content.ContextCompat;

import app.orderbook.OrderBookLevel;

import java.util.ArrayList;
import java.util.List;

public class SingleOrderBookView extends View {
    /**
     * Limits both how many rows are drawn and how many indexes mergeData touches.
     */
    public int rowCount = 6;

    public SingleOrderBookView(Context context) {
        this(context, null);
    }

    /**
     * When positive, this height overrides rowCount * rowHeight in onMeasure.
     */
    public int fixedHeight;

    public boolean isBid;

    public SingleOrderBookView(Context context, AttributeSet attrs) {
        super(context, attrs);

        textPaint = new TextPaint();
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);
        // Resources.getFont exists only from API 26, so older devices keep the default typeface.
        if (BuildInfo.AT_LEAST_26) {
            Typeface typeface = getResources().getFont(R.font.selnenor_num_400);
            textPaint.setTypeface(typeface);
        }
        textPaint.setAntiAlias(true);

        highlightPaint.setAntiAlias(true);
        highlightPaint.setStyle(Paint.Style.FILL);
        // Base color for both the held highlight and the fading flash, which scales its alpha.
        selectedBgColor = getResources().getColor(R.color.background_level1);
        highlightPaint.setColor(selectedBgColor);

        arrowPaint.setAntiAlias(true);
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setColor(ContextCompat.getColor(context, R.color.main));

        // The arrow is drawn from x = 0, and the price text starts at arrowWidth + textPadding so
        // the two never overlap.
        arrowWidth = DensityUtils.dp2Px(5.0f);
        arrowHeight = DensityUtils.dp2Px(6.0f);

        textPadding = DensityUtils.dp2Px(2.0f);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    public interface OrderBookClickListener {
        void onClick(double price);
    }

    public OrderBookClickListener clickListener;

    public String symbol;

    public float arrowWidth;
    public float arrowHeight;
    public float textPadding;

    public int defaultRowHeight = DensityUtils.dp2Px(24.0f);
    public int rowHeight = defaultRowHeight;
    public int textSize = DensityUtils.dp2Px(12.0f);
    public int textColor = getResources().getColor(R.color.text_h1);
    public int upColor = getResources().getColor(R.color.upColor);
    public int downColor = getResources().getColor(R.color.downColor);

    public int downBgColor = getResources().getColor(R.color.downBgColor_order_book);
    public int upBgColor = getResources().getColor(R.color.upBgColor_order_book);

    public int measuredWidth;

    public Paint textPaint;

    //	高亮
    public Rect textBounds = new Rect();
    public Paint highlightPaint = new Paint();
    public int selectedBgColor;

    public Paint arrowPaint = new Paint();

    /**
     * Taken once per onDraw, so every row animates against the same clock in a frame.
     */
    public long frameTimeMillis;

    public static final int DEFAULT_TIME_DURATION = 300;

    /**
     * Holds OrderBookLevel entries and is changed in place by mergeData. A list passed to
     * forceRefreshData is therefore edited by later updateData calls.
     */
    public List dataList = new ArrayList<>();

    public int touchSlop;
    /**
     * -1 means no held row; flashIndex and flashTime track the fading highlight after a tap.
     */
    public int selectedIndex = -1;
    public List limitPriceList;

    public int flashIndex = -1;
    public long flashTime = -1;

    public Pair<Integer, Integer> touchDownPosition;

    /**
     * Message 1 is posted 100 ms after a touch down. If the finger is still within the slop by
     * then, the row under it is highlighted with a tick.
     */
    public Handler clickHandler = new MainThreadHandler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                //	timeOut
                if (touchDownPosition != null) {
                    selectedIndex = getClickIndex();
                    //	touch interval, tick tactile feedback
                    VibrationUtil.tick();
                    invalidate();
                }
            }
        }
    };

    public void setOrderBookClickCallback(OrderBookClickListener callback) {
        this.clickListener = callback;
    }

    public void setLimitPriceList(List<Double> list) {
        this.limitPriceList = list;
        invalidate();
    }

    public void setFixedHeight(int height, int rowCount) {
        fixedHeight = height;
        this.rowCount = rowCount;
        // Integer division: 150 px over 6 rows gives 25 px each, while 100 px gives 16 px rows and
        // leaves 4 px unused at the bottom.
        this.rowHeight = height / rowCount;
        requestLayout();
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public List<OrderBookLevel> getData() {
        return dataList;
    }

    public void setIsBid(boolean isBid) {
        this.isBid = isBid;
    }

    /**
     * Only computes a count and does not set rowCount. With a 72 px default row, a height of 250
     * rounds 3.47 down to 3. The result is capped at 15, and a non-positive height gives 0.
     */
    public int calculateItemSize(int height) {
        if (height <= 0) {
            return 0;
        }
        int rowCount = Math.round(height * 1.0f / defaultRowHeight);
        return rowCount > 15 ? 15 : rowCount;
    }

    public void forceRefreshData(List<OrderBookLevel> dataList) {
        // Replaces the list outright, so no bar animates.
        this.dataList = dataList;
        invalidate();
    }

    public void updateData(List<OrderBookLevel> newDataList) {
        if (newDataList == null) {
            return;
        }
        // Redraws only when at least one row was added or changed.
        if (mergeData(dataList, newDataList)) {
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        int viewHeight = getHeight();
        int width = getWidth();
        if (width == 0 || viewHeight == 0) {
            return;
        }

        boolean anyAnimationRunning = false;
        frameTimeMillis = SystemClock.elapsedRealtime();
        for (int i = 0; i < rowCount; i++) {
            int top = i * rowHeight;
            boolean animRunning = drawRow(canvas, i, top, measuredWidth);
            // Each row is drawn regardless of the others; the flag becomes true if any row reports
            // a running bar or flash.
            if (!anyAnimationRunning && !animRunning) {
                anyAnimationRunning = false;
            } else {
                anyAnimationRunning = true;
            }
        }
        if (anyAnimationRunning) {
            // Calling invalidate from onDraw schedules the next frame, which repeats until every
            // bar reaches its target and the flash has faded.
            invalidate();
        }
    }

    public final boolean drawRow(Canvas canvas, int index, int top, int width) {
        // Indexes past the data, and null entries, draw nothing and report no animation.
        OrderBookLevel orderBookLevel = index < dataList.size() ? (OrderBookLevel) dataList.get(index) : null;

        if (orderBookLevel == null) {
            return false;
        }

        boolean needFlash = false;
        // A held selection takes priority over a flash on the same row.
        if (selectedIndex == index) {
            Rect bgRect = new Rect(0, top, width, top + rowHeight);
            highlightPaint.setColor(selectedBgColor);
            canvas.drawRect(bgRect, highlightPaint);
        } else if (flashIndex == index) {
            long elapsed = SystemClock.elapsedRealtime() - flashTime;
            // The flash fades linearly, for example to alpha 0.5 after 150 ms. From 300 ms on,
            // alpha is 0 and flashIndex is cleared.
            float progress = elapsed * 1.0f / DEFAULT_TIME_DURATION;
            float alpha = Math.max(0, 1 - progress);
            if (alpha > 0) {
                Rect bgRect = new Rect(0, top, width, top + rowHeight);
                highlightPaint.setColor(ColorUtils.multiAlpha(selectedBgColor, alpha));
                canvas.drawRect(bgRect, highlightPaint);
                needFlash = true;
            } else {
                flashIndex = -1;
            }
        }

        int newSizeWidth;
        // needAnim is set by mergeData. The first draw stamps this frame's time as the start and
        // draws the start width.
        if (orderBookLevel.needAnim) {
            orderBookLevel.animStartTimeMills = frameTimeMillis;
            newSizeWidth = orderBookLevel.animStartWidth;
            orderBookLevel.animRunning = true;
            orderBookLevel.needAnim = false;
        } else {
            if (orderBookLevel.animRunning) {
                float elapsed = (frameTimeMillis - orderBookLevel.animStartTimeMills) * 1.0f;
                int targetValue = orderBookLevel.animEndWidth - orderBookLevel.animStartWidth;
                // Example: from 40 to 100 px, 150 ms in gives 60 * 150 / 300 + 40 = 70. After 300
                // ms the value is clamped at 100 and the animation stops. Shrinking bars clamp
                // with max instead.
                int value = (int) (targetValue * elapsed / DEFAULT_TIME_DURATION) + orderBookLevel.animStartWidth;
                if (orderBookLevel.animEndWidth > orderBookLevel.animStartWidth) {
                    value = Math.min(orderBookLevel.animEndWidth, value);
                    //	is increasing
                    orderBookLevel.animRunning = value < orderBookLevel.animEndWidth;
                } else if (orderBookLevel.animEndWidth < orderBookLevel.animStartWidth) {
                    value = Math.max(orderBookLevel.animEndWidth, value);
                    orderBookLevel.animRunning = value > orderBookLevel.animEndWidth;
                } else {
                    orderBookLevel.animRunning = false;
                }
                newSizeWidth = value;
            } else {
                newSizeWidth = orderBookLevel.sizeWidth;
            }
        }
        // Records the drawn width, so a later merge starts from where the bar visibly is, even in
        // the middle of an animation.
        orderBookLevel.currentWidth = newSizeWidth;

//        draw size background
        textBounds.set(width - newSizeWidth, top, width, top + rowHeight);
        textPaint.setColor(isBid ? upBgColor : downBgColor);
        canvas.drawRect(textBounds, textPaint);

//        draw price
        textPaint.getTextBounds(orderBookLevel.displayPriceStr, 0, orderBookLevel.displayPriceStr.length(), textBounds);
        // Puts the baseline at half the row plus half the text height. For a 72 px row and 26 px
        // text, that is 49 px below the row top.
        int priceBaseLine = rowHeight / 2 + textBounds.height() / 2;
        textPaint.setColor(isBid ? upColor : downColor);
        canvas.drawText(orderBookLevel.displayPriceStr, arrowWidth + textPadding, top + priceBaseLine, textPaint);
        //	draw price end
//        draw size
        textPaint.getTextBounds(orderBookLevel.displayAmountStr, 0, orderBookLevel.displayAmountStr.length(), textBounds);
        int sizeBaseLine = rowHeight / 2 + textBounds.height() / 2;
        textPaint.getTextBounds(orderBookLevel.displayAmountStr, 0, orderBookLevel.displayAmountStr.length(), textBounds);
        textPaint.setColor(textColor);
        // Right-aligned by subtracting the measured text width from the view width.
        canvas.drawText(orderBookLevel.displayAmountStr, measuredWidth - textPaint.measureText(orderBookLevel.displayAmountStr), top + sizeBaseLine, textPaint);
        //	draw size end
//       draw arrow
        if (!CollectionUtils.isEmpty(limitPriceList) && limitPriceList.contains(orderBookLevel.price) && orderBookLevel.price > 0) {
            drawArrow(canvas, top);
        }
//        draw arrow end
        return orderBookLevel.animRunning || needFlash;
    }

    public final void drawArrow(Canvas canvas, int top) {
        arrowPaint.setColor(isBid ? upColor : downColor);
        Path path = new Path();
        // A right-pointing triangle at the left edge, centered vertically. For a 72 px row and an
        // 18 px arrow, it starts 27 px down.
        float centerY = top + (rowHeight - arrowHeight) / 2;
        path.moveTo(0, centerY);
        path.lineTo(arrowWidth, centerY + arrowHeight / 2);
        path.lineTo(0, centerY + arrowHeight);
        path.lineTo(0, centerY);
        path.close();
        canvas.drawPath(path, arrowPaint);
    }

    /**
     * Merges newRows into oldRows in place, for the first rowCount indexes only. An empty slot
     * takes the new row without animation. A changed row is replaced and animates from its drawn
     * width to its new sizeWidth. Rows missing from newRows keep their old value.
     */
    public final boolean mergeData(List oldRows, List newRows) {
        int oldSize = oldRows.size();
        int newSize = newRows.size();
        boolean refresh = false;
        for (int i = 0; i < rowCount; i++) {
            OrderBookLevel oldLevel = oldSize > i 
                    ? (OrderBookLevel) oldRows.get(i) : null;
            OrderBookLevel newLevel = newSize > i 
                    ? (OrderBookLevel) newRows.get(i) : null;
            // no existing row at this index
            if (oldLevel == null) {
                // oldLevel is null both past the end and for a stored null. Past the end, each
                // index appends one entry, null if newRows is shorter. With 2 old rows, 5 new rows
                // and rowCount 6, indexes 2–4 receive new rows, index 5 gets null, and the list
                // size becomes 6. These rows get no needAnim, so their bars appear at full width.
                if (oldSize > i) {
                    oldRows.set(i, newLevel);
                } else {
                    oldRows.add(i, newLevel);
                }
                refresh = true;
                continue;
            }
            // An unchanged row keeps its old object, along with any animation still running on it.
            if (newLevel == null || !oldLevel.isDifferent(newLevel)) {
                continue;
            }
            newLevel.needAnim = true;
            // The new level takes over the old one's drawn width as its starting point.
            newLevel.animStartWidth = oldLevel.currentWidth;
            newLevel.currentWidth = newLevel.animStartWidth;
            newLevel.animEndWidth = newLevel.sizeWidth;
            oldRows.set(i, newLevel);
            refresh = true;
        }
        return refresh;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The width is the spec size whatever its mode, and measuredWidth is also used for hit
        // testing and text alignment.
        int height = fixedHeight > 0 ? fixedHeight : rowCount * rowHeight;
        setMeasuredDimension(measuredWidth, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownPosition = new Pair<>((int) event.getX(), (int) event.getY());
                selectedIndex = -1;
                flashIndex = -1;
                // Resets any earlier selection or flash, then schedules the hold highlight.
                clickHandler.sendEmptyMessageDelayed(1, 100);
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchDownPosition != null) {
                    float x = event.getX();
                    float y = event.getY();
                    // Moving past the slop cancels the tap. Removing the pending message means no
                    // highlight appears later.
                    if (Math.abs(x - touchDownPosition.first) > touchSlop
                            || Math.abs(y - touchDownPosition.second) > touchSlop) {
                        touchDownPosition = null;
                        selectedIndex = -1;
                        flashIndex = -1;
                        clickHandler.removeMessages(1);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchDownPosition != null) {
                    // Ticks on release only if the hold highlight has not already ticked.
                    if (selectedIndex == -1) {
                        VibrationUtil.tick();
                    }
                    // Must run before touchDownPosition is cleared, since notifyRowClick and
                    // getClickIndex both read it.
                    notifyRowClick();
                    flashIndex = getClickIndex();
                    touchDownPosition = null;
                    selectedIndex = -1;
                    flashTime = SystemClock.elapsedRealtime();
                    clickHandler.removeMessages(1);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                touchDownPosition = null;
                selectedIndex = -1;
                // Cancel clears the gesture without reporting a click.
                flashTime = SystemClock.elapsedRealtime();
                clickHandler.removeMessages(1);
                break;

        }

        invalidate();
        // Always claims the event, so this view receives the rest of the gesture.
        return true;
    }

    public final void notifyRowClick() {
        if (touchDownPosition != null) {
            int xAsTouch = touchDownPosition.first;
            int indexOf = getClickIndex();
            // The x position must lie strictly inside the view, and the row must exist in the
            // data. The price sent out is parsed from priceStr, not read from the numeric price
            // field.
            if (xAsTouch > 0 && xAsTouch < measuredWidth && indexOf >= 0
                    && indexOf < rowCount && indexOf < dataList.size()) {
                double price = DecimalUtils.parseDoubleSafe(((OrderBookLevel) dataList.get(indexOf)).priceStr);
                AnalyticsEvent.click().putScreenName("futures").putElementContent("orderbook_price_row")
                        .put("price", String.valueOf(price)).put("side", isBid ? "bid" : "ask").put("symbol", symbol)
                        .track();

                if (clickListener != null) {
                    clickListener.onClick(price);
                }
            }

        }
    }

    private int getClickIndex() {
        if (touchDownPosition == null) {
            return -1;
        }
        int x = touchDownPosition.first;
        // The row comes from the touch-down y, not the release point. For example, with 72 px
        // rows, y = 150 gives row 2.
        int indexOf = touchDownPosition.second / rowHeight;
        if (x > 0 && x < measuredWidth && indexOf >= 0 && indexOf < rowCount) {
            return indexOf;
        }
        return -1;
    }
}
