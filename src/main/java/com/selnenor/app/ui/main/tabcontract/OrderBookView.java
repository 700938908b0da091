/*
 * Draws a two-sided order book, with bids in the left half and asks in the right half, each row's
 * depth bar growing outward from the centre line. updateData merges incoming levels into leftRows
 * and rightRows through mergeRows, which flags changed levels to animate from their on-screen bar
 * width to their new sizeWidth. onDraw stamps frameTimeMillis, computes layout metrics, draws the
 * header and every row, then invalidates itself again while any bar is still moving. A touch-down
 * records the position, and the click that follows maps it to a row and column and posts the value
 * on the EventBus.
 */
package com.selnenor.app.ui.main.tabcontract;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import app.util.BuildInfo;
import app.util.DecimalUtils;
import app.util.DensityUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;

import app.orderbook.OrderBookLevel;
import orderbook.OrderBookUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.event.UiEvent;
import app.event.FloatDataEvent;

/**
 * Dual-sided order book view (bids left, asks right).
 *
 * <p>Animation:
 * - needAnim=true 时，记录动画起点与起始时间，逐帧向终点插值
 * - 终点为 sizeWidth
 * - 变更判定基于 OrderBookLevel.isDifferent
 */
public class OrderBookView extends View {

    /**
     * Length of a bar animation in milliseconds, used as the divisor when interpolating between
     * start and end widths.
     */
    public static final int DEFAULT_TIME_DURATION = 300;

    /**
     * layout: 2 sides
     **/
    public int maxRows = 15;

    /**
     * dimension
     */
    public int rowHeight;
    /**
     * Inset from the view's left and right edges for the index column and header titles.
     */
    public int horizontalPadding;
    public int textSize;
    public int columnGap;

    public int viewWidth;

    /**
     * text metrics cache
     */
    public int textBaseline;
    public String sizeTitle;
    public String priceTitle;
    public int titleWidth;
    public int priceTitleWidth;
    public int digitWidth;
    /**
     * Width of "15", used as the widest row index so the amount column and right-side index line
     * up whatever the index is.
     */
    public int twoDigitWidth;

    /**
     * Scratch rectangle shared by text measuring and bar drawing, so each draw step must use it
     * before the next step overwrites it.
     */
    public Rect textBounds = new Rect();
    /**
     * Position of the last ACTION_DOWN, read by postClickData when the click fires.
     */
    public Pair<Integer, Integer> touchDownPos;

    /**
     * animation
     */
    public long frameTimeMillis;

    /**
     * data (双侧各一份)
     */
    public List<OrderBookLevel> leftRows = new ArrayList<>();
    /**
     * Slots can hold null after mergeRows, so readers must handle empty levels.
     */
    public List<OrderBookLevel> rightRows = new ArrayList<>();

    /**
     * While true, rows are painted with the background colour and updateData ignores new data.
     */
    public boolean clearView = false;

    /**
     * color
     */
    public int indexColor;
    public int primaryTextColor;
    public int upColor;
    public int downColor;
    public int downBgColor;
    public int upBgColor;
    public int backgroundColor;

    public final Paint paint;

    /**
     * view params x position
     */
    public int indexX;
    public int amountX;
    public int priceX;
    /**
     * Right edge that right-side amounts are right-aligned to, leaving room for the two-digit
     * index column and a gap.
     */
    public int amountRightX;

    public interface OrderBookClickCallback {
    }

    public void setOrderBookClickCallback(OrderBookClickCallback callback) {
    }

    public OrderBookView(Context context) {
        this(context, null);
    }

    public OrderBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // color
        indexColor = getResources().getColor(R.color.text_h4);
        primaryTextColor = getResources().getColor(R.color.text_h1);
        upColor = getResources().getColor(R.color.upColor);
        downColor = getResources().getColor(R.color.downColor);
        downBgColor = getResources().getColor(R.color.downBgColor_order_book);
        upBgColor = getResources().getColor(R.color.upBgColor_order_book);
        backgroundColor = getResources().getColor(R.color.background0);

        // dimension
        rowHeight = DensityUtils.dp2Px(30);
        horizontalPadding = DensityUtils.dp2Px(15);
        textSize = DensityUtils.dp2Px(12);
        columnGap = DensityUtils.dp2Px(8);

        paint = new TextPaint();
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);

        if (BuildInfo.AT_LEAST_26) {
            paint.setTypeface(this.getResources().getFont(R.font.selnenor_num_400));
        }
        paint.setAntiAlias(true);

        // Clicks go through the instrumentation enter and exit hooks, and exceptions from
        // dispatchClick are swallowed so the exit hook still runs.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                try {
                    OrderBookView.dispatchClick(OrderBookView.this);
                } catch (Exception e) {
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        sizeTitle = StringUtil.getString(R.string.tradeSize);
        priceTitle = StringUtil.getString(R.string.marketPrice);
    }

    public static void dispatchClick(OrderBookView view) {
        view.postClickData();
    }

    /**
     * Measures the tight glyph bounds into bounds and returns their width, overwriting whatever
     * the rectangle held before.
     */
    public final int measureTextWidth(String s, Paint paint, Rect bounds) {
        paint.getTextBounds(s, 0, s.length(), bounds);
        return bounds.width();
    }

    /**
     * 渲染左侧数量、价格
     */
    public final boolean drawLeftRow(Canvas canvas, int rowIndex, int rowBaselineY, int rowStartY, int scopeCenter) {
        // Clearing and empty slots report no animation, so onDraw stops looping for these rows.
        boolean hasAnim = false;
        if (clearView) {
            // canvas clear
            textBounds.set(0, rowStartY, scopeCenter, rowStartY + rowHeight);
            paint.setColor(backgroundColor);
            canvas.drawRect(textBounds, paint);
            return hasAnim;
        }

        // anim
        OrderBookLevel rowData = rowIndex < leftRows.size() ? leftRows.get(rowIndex) : null;
        if (rowData == null) {
            return hasAnim;
        }

        int runtimeWidth;
        // On the first frame after a change, this frame's time becomes the start time and the bar
        // is drawn at its start width.
        if (rowData.needAnim) {
            rowData.animStartTimeMills = frameTimeMillis;
            runtimeWidth = rowData.animStartWidth;
            rowData.animRunning = true;
            rowData.needAnim = false;
        } else if (rowData.animRunning) {
            float dt = frameTimeMillis - rowData.animStartTimeMills;
            int delta = rowData.animEndWidth - rowData.animStartWidth;
            // Linear interpolation by elapsed time: start 100, end 200, 150 ms elapsed gives 100 +
            // 150 * 100 / 300 = 150.
            runtimeWidth = ((int) (dt * 1f * delta / DEFAULT_TIME_DURATION)) + rowData.animStartWidth;
            // animRunning check
            if (rowData.animEndWidth > rowData.animStartWidth) {
                // Clamping stops overshoot: at 400 ms the formula gives 233, drawn as 200, and
                // animRunning turns false.
                runtimeWidth = Math.min(rowData.animEndWidth, runtimeWidth);
                rowData.animRunning = runtimeWidth < rowData.animEndWidth;
            } else if (rowData.animEndWidth < rowData.animStartWidth) {
                // A shrinking bar clamps from below instead: start 200, end 100, 400 ms gives 67,
                // drawn as 100.
                runtimeWidth = Math.max(rowData.animEndWidth, runtimeWidth);
                rowData.animRunning = runtimeWidth > rowData.animEndWidth;
            } else {
                rowData.animRunning = false;
            }
        } else {
            runtimeWidth = rowData.sizeWidth;
        }

        // Storing the width drawn this frame lets mergeRows start the next animation from where
        // the bar currently is.
        rowData.currentWidth = runtimeWidth;

        // bg
        textBounds.set(scopeCenter - runtimeWidth, rowStartY, scopeCenter, rowStartY + rowHeight);
        paint.setColor(upBgColor);
        canvas.drawRect(textBounds, paint);

        // price text
        paint.setColor(upColor);
        // The price is right-aligned a gap left of the centre line.
        int priceTextWidth = measureTextWidth(rowData.displayPriceStr, paint, textBounds);
        canvas.drawText(rowData.displayPriceStr, scopeCenter - priceTextWidth - columnGap, rowBaselineY, paint);

        // row number
        paint.setColor(indexColor);
        canvas.drawText(String.valueOf(rowIndex + 1), indexX, rowBaselineY, paint);

        // amount
        paint.setColor(primaryTextColor);
        canvas.drawText(rowData.displayAmountStr, amountX, rowBaselineY, paint);

        // Returns true while the bar has not reached its end width, so the caller keeps scheduling
        // frames.
        return rowData.animRunning;
    }

    /**
     * 渲染右侧数量、价格
     */
    public final boolean drawRightRow(Canvas canvas, int rowIndex, int rowBaselineY, int rowStartY, int scopeCenter, int viewRight) {
        boolean hasAnim = false;
        if (clearView) {
            // canvas clear
            textBounds.set(scopeCenter, rowStartY, viewRight, rowStartY + rowHeight);
            paint.setColor(backgroundColor);
            canvas.drawRect(textBounds, paint);
            return hasAnim;
        }

        // anim
        OrderBookLevel rowData = rowIndex < rightRows.size() ? rightRows.get(rowIndex) : null;
        if (rowData == null) {
            return hasAnim;
        }

        int runtimeWidth;
        if (rowData.needAnim) {
            rowData.animStartTimeMills = frameTimeMillis;
            runtimeWidth = rowData.animStartWidth;
            rowData.animRunning = true;
            rowData.needAnim = false;
        } else if (rowData.animRunning) {
            float dt = frameTimeMillis - rowData.animStartTimeMills;
            int delta = rowData.animEndWidth - rowData.animStartWidth;
            runtimeWidth = ((int) (dt * 1f * delta / DEFAULT_TIME_DURATION)) + rowData.animStartWidth;
            // animRunning check
            if (rowData.animEndWidth > rowData.animStartWidth) {
                runtimeWidth = Math.min(rowData.animEndWidth, runtimeWidth);
                rowData.animRunning = runtimeWidth < rowData.animEndWidth;
            } else if (rowData.animEndWidth < rowData.animStartWidth) {
                runtimeWidth = Math.max(rowData.animEndWidth, runtimeWidth);
                rowData.animRunning = runtimeWidth > rowData.animEndWidth;
            } else {
                rowData.animRunning = false;
            }
        } else {
            runtimeWidth = rowData.sizeWidth;
        }

        rowData.currentWidth = runtimeWidth;

        // bg
        textBounds.set(scopeCenter, rowStartY, scopeCenter + runtimeWidth, rowStartY + rowHeight);
        paint.setColor(downBgColor);
        canvas.drawRect(textBounds, paint);

        // price text
        paint.setColor(downColor);
        canvas.drawText(rowData.displayPriceStr, priceX, rowBaselineY, paint);

        // row number
        int indexText = rowIndex + 1;
        paint.setColor(indexColor);
        // Picks a cached one- or two-digit width so the index is right-aligned against the right
        // padding without measuring each frame.
        int numberTextWidth = indexText >= 10 ? this.twoDigitWidth : this.digitWidth;
        canvas.drawText(String.valueOf(indexText), viewRight - horizontalPadding - numberTextWidth, rowBaselineY, paint);

        // amount text
        paint.getTextBounds(rowData.displayAmountStr, 0, rowData.displayAmountStr.length(), textBounds);
        int amountTextWidth = textBounds.width();
        paint.setColor(primaryTextColor);
        // The amount is right-aligned at amountRightX.
        canvas.drawText(rowData.displayAmountStr, amountRightX - amountTextWidth, rowBaselineY, paint);

        return rowData.animRunning;
    }

    public final void drawHeader(Canvas canvas, int viewLeft, int viewRight) {
        paint.setColor(indexColor);
        canvas.drawText(sizeTitle, viewLeft + horizontalPadding, textBaseline, paint);
        // The same size title is drawn again, right-aligned over the right side's columns.
        canvas.drawText(sizeTitle, viewRight - titleWidth - horizontalPadding, textBaseline, paint);
        // Centres the price title when viewLeft is 0: width 1080 and title width 100 give x = 490.
        int priceTitleX = (viewRight - priceTitleWidth) / 2;
        canvas.drawText(priceTitle, priceTitleX, textBaseline, paint);
    }

    /**
     * Walks the first maxRows slots, keeping the old level object when unchanged so its animation
     * state survives. Removed levels become null slots, changed levels replace old ones with an
     * animation from the old level's currentWidth to the new sizeWidth, and empty slots take the
     * new level, appending past the current size, null included. Returns true only when a slot
     * visibly changed.
     */
    public final boolean mergeRows(List<OrderBookLevel> currentRows, List<OrderBookLevel> incomingRows) {
        boolean modified = false;
        int currentSize = currentRows.size();
        int incomingSize = incomingRows.size();

        for (int i = 0; i < maxRows; i++) {
            OrderBookLevel oldLevel = currentSize > i ? currentRows.get(i) : null;
            OrderBookLevel newLevel = incomingSize > i ? incomingRows.get(i) : null;

            if (oldLevel != null) {
                if (newLevel == null) {
                    currentRows.set(i, null);
                    modified = true;
                } else if (oldLevel.isDifferent(newLevel)) {
                    // new anim
                    newLevel.needAnim = true;
                    // Starting from currentWidth rather than the old sizeWidth keeps the bar
                    // continuous when a change arrives mid-animation.
                    newLevel.currentWidth = newLevel.animStartWidth = oldLevel.currentWidth;
                    newLevel.animEndWidth = newLevel.sizeWidth;
                    currentRows.set(i, newLevel);
                    modified = true;
                }
            } else {
                if (i < currentSize) {
                    currentRows.set(i, newLevel);
                } else {
                    currentRows.add(newLevel);
                }
                // Filling an empty slot with null is not counted as a change.
                modified = modified || newLevel != null;
            }
        }

        return modified;
    }

    public final void postClickData() {
        if (touchDownPos != null) {
            int x = touchDownPos.first;
            int y = touchDownPos.second;
            // Row 0 is the header, so y / rowHeight is shifted down by one: with rowHeight 90, y =
            // 200 gives index 1, the second data row.
            int rowIndex = y / rowHeight - 1;
            // The middle half of the width counts as the price column and the outer quarters as
            // the amounts, and the left half selects bids.
            boolean priceClick = x > viewWidth / 4 && x < viewWidth * 3 / 4;
            boolean buyClick = x < viewWidth / 2;
            if (rowIndex >= 0 && rowIndex < maxRows) {
                List<OrderBookLevel> rowsData = buyClick ? leftRows : rightRows;
                OrderBookLevel target = rowsData.get(rowIndex);
                double targetValue = DecimalUtils.parseDoubleSafe(
                        priceClick ? target.priceStr : target.sizeStr
                );
                // The second argument is 0 for a price click and 1 for an amount click.
                FloatDataEvent dataEvent = new FloatDataEvent((float) targetValue, priceClick ? 0 : 1);

                UiEvent event = new UiEvent("_order_book_data", dataEvent);
                EventBus.getDefault().post(event);
            }
        }
    }

    /**
     * Title widths, baseline and left-side positions are measured only once, while textBaseline is
     * still 0. Title text, rowHeight and the little-card style must therefore be set before the
     * first draw. The right-side positions depend on the width and are recomputed on every call.
     */
    public final void updateLayoutMetrics(int viewWidth) {
        if (textBaseline == 0) {
            paint.getTextBounds(sizeTitle, 0, sizeTitle.length(), textBounds);
            // Centres text vertically in the header row: rowHeight 90 and text height 30 give
            // baseline 45 + 15 = 60.
            textBaseline = rowHeight / 2 + textBounds.height() / 2;
            titleWidth = textBounds.width();

            paint.getTextBounds(priceTitle, 0, priceTitle.length(), textBounds);
            priceTitleWidth = textBounds.width();

            paint.getTextBounds("8", 0, "8".length(), textBounds);
            digitWidth = textBounds.width();

            paint.getTextBounds("15", 0, "15".length(), textBounds);
            twoDigitWidth = textBounds.width();

            indexX = horizontalPadding;
            // The amount starts after the widest two-digit index plus one gap.
            amountX = indexX + twoDigitWidth + columnGap;
        }
        priceX = (viewWidth / 2) + columnGap;
        amountRightX = viewWidth - horizontalPadding - twoDigitWidth - columnGap;
    }

    // ----------------- override -----------------

    @Override
    public void onDraw(Canvas canvas) {
        final int viewWidth = getWidth();
        final int viewHeight = getHeight();
        // Nothing is drawn before layout has given the view a size.
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }

        // One timestamp per frame, so every row interpolates against the same time.
        frameTimeMillis = SystemClock.elapsedRealtime();
        // Must run before the row draws, which read indexX, amountX, priceX and amountRightX.
        updateLayoutMetrics(viewWidth);

        boolean anyAnimRunning = false;
        int viewHalfCenter = viewWidth / 2;
        drawHeader(canvas, 0, viewWidth);

        for (int rowBaselineY, rowStartY, i = 0; i < maxRows; i++) {
            // Rows start one rowHeight down because the first row band holds the header.
            rowStartY = rowHeight + i * rowHeight;
            rowBaselineY = rowStartY + textBaseline;
            boolean anim1 = drawLeftRow(canvas, i, rowBaselineY, rowStartY, viewHalfCenter);
            boolean anim2 = drawRightRow(canvas, i, rowBaselineY, rowStartY, viewHalfCenter, viewWidth);
            if (!anyAnimRunning && (anim1 || anim2)) {
                anyAnimRunning = true;
            }
        }

        // animation loop
        if (anyAnimRunning) {
            // Re-invalidating each frame drives the animation until no row reports motion.
            invalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        // 1 for header
        int height = (maxRows + 1) * rowHeight;
        // Cached for postClickData's column tests.
        viewWidth = parentWidth;
        this.setMeasuredDimension(parentWidth, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int downX = (int) event.getX();
            int downY = (int) event.getY();
            touchDownPos = new Pair<>(downX, downY);
        }
        // Passing the event on keeps the normal click handling, which ends in postClickData.
        return super.onTouchEvent(event);
    }

    // ----------------- public API -----------------

    public void setIsClearView(boolean isClearView) {
        this.clearView = isClearView;
        invalidate();
    }

    public void setTitleStr(String titleStr) {
        this.sizeTitle = titleStr;
    }

    /**
     * 传入双侧订单簿
     */
    public void updateData(List<OrderBookLevel> newLeftRows, List<OrderBookLevel> newRightRows) {
        // New data is dropped while cleared or when either side is missing.
        if (clearView || newLeftRows == null || newRightRows == null) {
            return;
        }

        // 校准长度
        int viewHalfCenter = getWidth() / 2;
        // Passes half the view width to OrderBookUtils.handleSizeWidth before merging, because
        // mergeRows takes each new level's sizeWidth as its animation end width.
        OrderBookUtils.handleSizeWidth(newRightRows, newLeftRows, viewHalfCenter);

        // Both merges are stored before testing, so the right side is merged even when the left
        // side already changed.
        boolean leftChanged = mergeRows(leftRows, newLeftRows);
        boolean rightChanged = mergeRows(rightRows, newRightRows);

        if (leftChanged || rightChanged) {
            invalidate();
        }
    }

    /**
     * rowHeight and maxRows feed onMeasure and the cached baseline, so this must be called before
     * measuring and the first draw.
     */
    public void setLittleCardStyle() {
        maxRows = 5;
        horizontalPadding = DensityUtils.dp2Px(20);
        rowHeight = DensityUtils.dp2Px(20);
    }

}
