/*
 * Draws a table of recent trades under a header of price, size and time titles. updateData copies
 * at most maxRows entries into trades and records itemCount. onDraw measures the header once,
 * draws it, then draws one row per trade. When cleared, it paints the background over the row area
 * instead. setSizeTitleStr must run before the first draw, because updateLayoutMetrics measures
 * sizeTitle and timeTitle and drawHeader draws all three titles.
 */
package com.selnenor.app.ui.main.tabcontract;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import app.util.BuildInfo;
import app.util.DensityUtils;

import com.selnenor.app.R;

import app.text.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

import app.market.trades.TradeEntry;

public class RecentTradesView extends View {

    public String sizeTitle;
    public String priceTitle;
    public String timeTitle;
    public int headerBaseline;
    /**
     * Left x of the size column, shared by the header title and every row's size text.
     */
    public int sizeX;

    public int sizeTitleWidth;
    public int timeTitleWidth;
    /**
     * Number of trades copied by the last updateData, bounding the row loop.
     */
    public int itemCount;
    public Rect textBounds = new Rect();

    public int maxRows = 15;
    public List<TradeEntry> trades = new ArrayList<>();
    public boolean clearView = false;

    public int rowHeight;
    public int horizontalPadding;
    public int textSize;
    public int indexColor;
    public int primaryTextColor;
    public int upColor;
    public int downColor;

    public final Paint paint;
    public int backgroundColor;

    /**
     * Length and width of the last time string measured, reused by measureTextWidth.
     */
    public int cachedTextLength;
    public int cachedTextWidth;

    public RecentTradesView(Context context) {
        this(context, null);
    }

    public RecentTradesView(Context context, AttributeSet attrs) {
        super(context, attrs);

        rowHeight = DensityUtils.dp2Px(30);
        horizontalPadding = DensityUtils.dp2Px(15);
        textSize = DensityUtils.dp2Px(12);

        indexColor = getResources().getColor(R.color.text_h4);
        primaryTextColor = getResources().getColor(R.color.text_h1);
        upColor = getResources().getColor(R.color.upColor);
        downColor = getResources().getColor(R.color.downColor);

        paint = new TextPaint();
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);

        if (BuildInfo.AT_LEAST_26) {
            paint.setTypeface(this.getResources().getFont(R.font.selnenor_num_400));
        }
        paint.setAntiAlias(true);

        // color
        backgroundColor = getResources().getColor(R.color.background0);
    }

    // width is cached by text length only
    public final int measureTextWidth(String s, Paint paint, Rect bounds) {
        // On a hit, bounds is left untouched and the earlier width is returned, so "12:30:05"
        // followed by "09:01:47" is measured once.
        if (cachedTextLength == s.length()) {
            return cachedTextWidth;
        }
        cachedTextLength = s.length();
        paint.getTextBounds(s, 0, s.length(), bounds);
        cachedTextWidth = bounds.width();
        return cachedTextWidth;
    }

    public final void drawHeader(Canvas canvas, int viewLeft, int viewRight) {
        paint.setColor(indexColor);
        canvas.drawText(priceTitle, viewLeft + horizontalPadding, headerBaseline, paint);
        canvas.drawText(sizeTitle, sizeX, headerBaseline, paint);
        canvas.drawText(timeTitle, viewRight - timeTitleWidth - horizontalPadding, headerBaseline, paint);
    }

    public final void drawTradeRow(Canvas canvas, TradeEntry trade, int columnLeft, int columnRight, int rowBaseline) {
        // Buy trades use the up colour and sell trades the down colour, for the price only.
        paint.setColor(trade.isBuy ? upColor : downColor);
        canvas.drawText(PriceFormatter.INSTANCE.displayPrice(trade.priceStr), columnLeft, rowBaseline, paint);

        paint.setColor(primaryTextColor);
        canvas.drawText(trade.displaySizeStr, sizeX, rowBaseline, paint);

        int tradeWidth = measureTextWidth(trade.timeStr, paint, textBounds);
        // Time is right-aligned to the right edge of the content area.
        canvas.drawText(trade.timeStr, columnRight - tradeWidth, rowBaseline, paint);
    }

    public final void updateLayoutMetrics(int viewWidth) {
        // Runs once, so a later width change does not move sizeX.
        if (headerBaseline == 0) {
            paint.getTextBounds(sizeTitle, 0, sizeTitle.length(), textBounds);
            sizeTitleWidth = textBounds.width();
            // Centres header text vertically: rowHeight 90 and title height 30 give baseline 60.
            headerBaseline = rowHeight / 2 + textBounds.height() / 2;

            paint.getTextBounds(timeTitle, 0, timeTitle.length(), textBounds);
            timeTitleWidth = textBounds.width();

            // Centres the size title: width 1080 and title width 100 give sizeX = 490.
            sizeX = (viewWidth / 2) - (sizeTitleWidth / 2) ;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        final int viewWidth = getWidth();
        final int viewHeight = getHeight();
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }

        updateLayoutMetrics(viewWidth);

        drawHeader(canvas, 0, viewWidth);
        int viewLeft = horizontalPadding;
        int viewRight = viewWidth - horizontalPadding;

        // The header stays visible, and only the band between the first and last row heights is
        // covered.
        if (clearView) {
            paint.setColor(backgroundColor);
            canvas.drawRect(viewLeft, rowHeight, viewRight, viewHeight - rowHeight, paint);
            return;
        }

        if (itemCount > 0) {
            for (int i = 0; i < itemCount; i++) {
                // Row i sits one rowHeight below the previous one, after the header row.
                int rowBaseline = rowHeight * (i + 1) + headerBaseline;
                drawTradeRow(canvas, trades.get(i), viewLeft, viewRight, rowBaseline);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        // 1 for header
        int height = (maxRows + 1) * rowHeight;
        this.setMeasuredDimension(parentWidth, height);
    }

    // @---------- public api -----------@
    public void setIsClearView(boolean isClearView) {
        this.clearView = isClearView;
        invalidate();
    }

    /**
     * Sets the size column title and loads the time and price column titles.
     */
    public void setSizeTitleStr(String sizeText) {
        this.sizeTitle = sizeText;
        this.timeTitle = getResources().getString(R.string.orderTime);
        this.priceTitle = getResources().getString(R.string.marketPrice);
    }

    public void updateData(List<TradeEntry> tradeList) {
        if (tradeList == null || clearView) {
            return;
        }
        trades.clear();
        if (tradeList.size() <= maxRows) {
            trades.addAll(tradeList);
        } else {
            // Keeps only the first maxRows entries: 20 trades with maxRows 15 keep entries 0 to
            // 14.
            trades.addAll(new ArrayList<>(tradeList.subList(0, maxRows)));
        }
        itemCount = trades.size();

        invalidate();
    }
}
