/*
 * Draws a market depth chart. Cumulative bid volume forms a filled polyline from the center toward
 * the left edge, and cumulative ask volume does the same toward the right edge. Under the plot sit
 * a price band and a buy/sell legend, a quantity scale runs down the right side, and a long press
 * adds a cursor with tooltips. The nested DepthLoader polls the order book manager and the market
 * ticker, builds a DepthData snapshot and hands it to onPostData, which stores it and invalidates.
 * onDraw reads only that snapshot. show() starts polling, while hide() and detaching stop it.
 * setSymbol must set a non-empty symbol before data can appear, because the loader returns an
 * empty snapshot otherwise and onPostData drops it. Drawing the bid and ask curves refills
 * bidPoints and askPoints, and the cursor code in the same onDraw interpolates on them, so the
 * curves must be drawn first.
 */
package com.selnenor.app.ui.main.kline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.kline.PriceScaleConfig;

import app.util.BuildInfo;
import app.util.CollectionUtils;
import app.util.ColorUtils;
import app.util.DecimalUtils;
import app.util.DensityUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.task.PollingTask;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;

import app.market2.MarketManager;

import app.model.MarketTicker;

import app.orderbook.OrderBookLevel;

import app.config.TradeConfig;

import orderbook.OrderBookManager;

import java.util.ArrayList;
import java.util.List;

import drawing.TextMeasureUtil;

public class OrderDepthView extends View {

    public Context context;

    public String symbol;
    /**
     * Set by setSymbol and read by the loader to pick the trade unit and the ticker source.
     */
    public boolean isContract;
    public boolean supportsTwoWay;

    public DepthLoader loader = new DepthLoader();
    /**
     * Latest accepted snapshot, replaced whole by onPostData; onDraw copies it into a local so one
     * frame always uses a single snapshot.
     */
    public DepthData depthData;

    /**
     * The *Gradient colors are the opaque top of each side's fill gradient, while upColor and
     * downColor stroke the curves and color the legend badges and cursor markers.
     */
    public int upColor;
    public int upColorGradient;
    public int downColor;
    public int downColorGradient;
    public TextPaint labelPaint;
    /**
     * Translucent black drawn over the chart outside the two cursor columns while the cursor is
     * shown.
     */
    public Paint maskPaint;

    public Paint bidFillPaint;
    public Paint bidStrokePaint;
    public Paint askFillPaint;
    public Paint askStrokePaint;
    /**
     * Screen vertices of the last drawn bid curve, starting at the bottom center; rebuilt on every
     * drawBidDepth call and read by interpolateY for the cursor.
     */
    public List<Point2> bidPoints = new ArrayList<>();
    public List<Point2> askPoints = new ArrayList<>();

    /**
     * Set true by the long-click listener and cleared on ACTION_DOWN, UP and CANCEL, so the cursor
     * only shows between a long press and the end of that gesture.
     */
    public boolean touching;
    public Paint gridPaint;
    public TextPaint markerTextPaint;
    public Paint markerPaint;
    public Paint tooltipShadowPaint;
    public Paint tooltipPaint;
    public TextPaint tooltipTextPaint;
    public float touchX, touchY;
    /**
     * Both lists are indexed together by drawCursorTooltip: labels hold range, price and amount in
     * that order, and values are refilled in the same order on every tooltip draw.
     */
    public List<String> tooltipLabels;
    public List<String> tooltipValues;

    public String buyLabel;
    public String sellLabel;

    public OrderDepthView(Context context) {
        this(context, null);
    }

    public OrderDepthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        upColor = context.getResources().getColor(R.color.upColor);
        upColorGradient = context.getResources().getColor(R.color.upColor_gradient);
        downColor = context.getResources().getColor(R.color.downColor);
        downColorGradient = context.getResources().getColor(R.color.downColor_gradient);

        labelPaint = new TextPaint();
        labelPaint.setTextSize(DensityUtils.dp2Px(12));
        labelPaint.setStyle(Paint.Style.FILL);
        // Resources.getFont needs API 26, so older devices keep the paint's default typeface.
        if (BuildInfo.AT_LEAST_26){
            Typeface typeface = getResources().getFont(R.font.selnenor_txt_stand);
            labelPaint.setTypeface(typeface);
        }

        labelPaint.setColor(context.getResources().getColor(R.color.text_h4));
        labelPaint.setAntiAlias(true);

        bidFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bidFillPaint.setStyle(Paint.Style.FILL);
        bidStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bidStrokePaint.setStyle(Paint.Style.STROKE);
        bidStrokePaint.setStrokeWidth(DensityUtils.dp2px(1, getContext()));
        bidStrokePaint.setColor(upColor);
        askFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        askFillPaint.setStyle(Paint.Style.FILL);
        askStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        askStrokePaint.setStyle(Paint.Style.STROKE);
        askStrokePaint.setStrokeWidth(DensityUtils.dp2px(1, getContext()));
        askStrokePaint.setColor(downColor);

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(ColorUtils.createColorWithAlpha(Color.BLACK, 0.08f));

        markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markerPaint.setStyle(Paint.Style.FILL);
        tooltipShadowPaint = new Paint();
        tooltipShadowPaint.setColor(Color.TRANSPARENT);
        tooltipShadowPaint.setAntiAlias(true);
        // The fill is transparent, so only the blurred shadow layer with no offset shows, forming
        // a halo behind the tooltip body drawn over it.
        tooltipShadowPaint.setShadowLayer(DensityUtils.dp2Px(15), 0, 0, Color.parseColor("#10000000"));
        tooltipPaint = new Paint();
        tooltipPaint.setAntiAlias(true);
        tooltipPaint.setColor(context.getResources().getColor(R.color.background0));
        tooltipTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        tooltipTextPaint.setTextSize(DensityUtils.dp2Px(10));
        if (BuildInfo.AT_LEAST_26){
            Typeface typeface = getResources().getFont(R.font.selnenor_txt_stand);
            tooltipTextPaint.setTypeface(typeface);
        }
        tooltipTextPaint.setAntiAlias(true);
        tooltipTextPaint.setColor(context.getResources().getColor(R.color.text_h2));

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setStrokeWidth(1);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(context.getResources().getColor(R.color.background2));

        markerTextPaint = new TextPaint();
        markerTextPaint.setTextSize(DensityUtils.dp2Px(12));
        if (BuildInfo.AT_LEAST_26){
            Typeface typeface = getResources().getFont(R.font.selnenor_txt_stand);
            markerTextPaint.setTypeface(typeface);
        }
        markerTextPaint.setColor(context.getResources().getColor(R.color.text_h3));
        markerTextPaint.setAntiAlias(true);

        tooltipLabels = new ArrayList<>(3);
        tooltipLabels.add(context.getString(R.string.kline_range) + ": ");
        tooltipLabels.add(context.getString(R.string.kline_price) + ": ");
        tooltipLabels.add(context.getString(R.string.kline_amount) + ": ");
        tooltipValues = new ArrayList<>(3);

        buyLabel = context.getString(R.string.orderBuy);
        sellLabel = context.getString(R.string.orderSell);

        // A long press turns the cursor on and asks the parent not to intercept, so later
        // horizontal drags move the cursor instead of scrolling the parent; returning true
        // consumes the long click.
        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                NBSActionInstrumentation.onLongClickEventEnter(v);
                touching = true;
                invalidate();
                getParent().requestDisallowInterceptTouchEvent(true);
                NBSActionInstrumentation.onLongClickEventExit();
                return true;
            }
        });
    }

    /**
     * Neither restarts polling nor clears depthData; the next poll reads the new symbol and flags.
     */
    public void setSymbol(String symbol, boolean isContract) {
        this.symbol = symbol;
        this.isContract = isContract;
        supportsTwoWay = SymbolUtils.isSupportTwoWayContract(symbol);
    }

    public void show() {
        setVisibility(View.VISIBLE);
        loader.startPolling();
    }

    public void hide() {
        setVisibility(View.GONE);
        loader.stopPolling();
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops polling once the view leaves the window so the loader no longer posts data to it.
        loader.stopPolling();
    }

    @Override
    public void onDraw(Canvas canvas) {
        DepthData data = depthData;
        int w = getWidth();
        int h = getHeight();
        // Nothing is drawn until a snapshot has been accepted and the view has a size.
        if (data == null || w == 0 || h == 0) return;

        // Vertical layout from the top: the plot fills 0..max, the price band (22dp) fills
        // max..min, and the legend (34dp) fills min..h. With 3 px per dp and h=600, btmSize=66,
        // btmReserved=102, max=432 and min=498.
        int btmSize = DensityUtils.dp2Px(22);
        int btmReserved = DensityUtils.dp2Px(34);
        int max = h - btmSize - btmReserved;
        int min = max + btmSize;

        drawPriceAxis(canvas, max, min, w, data);
        drawBuySellLabels(canvas, min, h, w);
        drawQuantityAxis(canvas, 0, max, w, data.quantityList);

        // An 8dp gap above the plot, so the largest cumulative volume reaches y=top rather than
        // the view's edge.
        int top = DensityUtils.dp2Px(8);
        // The curves must be drawn before drawCursorLines, because their point lists feed the
        // cursor's interpolation.
        drawBidDepth(canvas, data, top, max, w);
        drawAskDepth(canvas, data, top, max, w);

        // The cursor is drawn only while the last touch position lies inside the view.
        if (touching && touchX >= 0 && touchX <= w && touchY >= 0 && touchY <= h) {
            drawCursorLines(canvas, data, w, top, max);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event updates the touch position so the cursor follows the finger. DOWN clears
        // touching so the cursor waits for the long press, and UP/CANCEL also releases the parent
        // intercept. super.onTouchEvent is still called because it drives long-click detection.
        int action = event.getAction();
        touchX = event.getX();
        touchY = event.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = false;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            getParent().requestDisallowInterceptTouchEvent(false);
            touching = false;
        }
        invalidate();
        return super.onTouchEvent(event);
    }

    /**
     * Picks the TradeConfig unit for spot, ordinary contract or two-way contract. The loader uses
     * it to convert level amounts and format the quantity labels, and the tooltip uses it to
     * format amounts.
     */
    public final int resolveTradeUnit(boolean isContract, boolean isTwoWayContract) {
        if (isContract) {
            if (isTwoWayContract) {
                return TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT;
            }
            return TradeConfig.CONTRACT_TRADE_UNIT;
        }
        return TradeConfig.SPOT_TRADE_UNIT;
    }

    // Linear interpolation of the depth curve's y at targetX between the two surrounding points
    public final float interpolateY(List<Point2> points, float targetX, boolean isBid) {
        // Points run outward from the center, so bid x values fall and ask x values rise along the
        // list. The loop leaves p0 as the last point still on the center side of targetX and p1 as
        // the first point at or past it. The list must hold at least one point.
        Point2 p0 = points.get(0);
        Point2 p1 = p0;

        if (isBid) {
            for (int i = 1; i < points.size(); i++) {
                p1 = points.get(i);
                if (p1.x > targetX) {
                    p0 = p1;
                } else {
                    break;
                }
            }
            // Example bid: points at x 540, 400 and 300 with targetX 350 give p0=400, p1=300 and
            // percent=(400-350)/(400-300)=0.5, so y lies halfway between their y values.
            float percent = (p0.x - targetX) / (p0.x - p1.x);
            return p0.y + (p1.y - p0.y) * percent;
        } else {
            // Mirror of the bid walk for the right half, where x grows away from the center.
            for (int i = 1; i < points.size(); i++) {
                p1 = points.get(i);
                if (p1.x < targetX) {
                    p0 = p1;
                } else {
                    break;
                }
            }
            float percent = (targetX - p0.x) / (p1.x - p0.x);
            return p0.y + (p1.y - p0.y) * percent;
        }
    }

    /**
     * Polling task that turns the shared order book into a chart snapshot; 300 is passed to
     * PollingTask as given.
     */
    public class DepthLoader extends PollingTask<DepthData> {
        public DepthLoader() {
            super("DepthLoader", 300);
        }

        /**
         * Only snapshots with both sides populated are shown; any other result leaves the previous
         * chart on screen.
         */
        @Override public void onPostData(DepthData data) {
            if (!CollectionUtils.isEmpty(data.askList) && !CollectionUtils.isEmpty(data.bidList)){
                depthData = data;
                invalidate();
            }
        }

        /**
         * Returns a DepthData whose lists stay null when the symbol is empty, a side has no valid
         * levels, or the price scale config is missing; onPostData then rejects it.
         */
        @Override public DepthData loadDataBackground() {
            DepthData depthData = new DepthData();
            if (TextUtils.isEmpty(symbol)) {
                return depthData;
            }

            OrderBookManager obm = OrderBookManager.getInstance();
            PriceScaleConfig param = obm.getOrderBookParam();

            final int MAX_DEPTH = 30;
            // Takes copies of up to 30 levels per side and keeps only the leading valid run of
            // each.
            List<OrderBookLevel> ask = filterValidOrders(obm.getAskOrdersCopy(MAX_DEPTH));
            List<OrderBookLevel> bid = filterValidOrders(obm.getBidOrdersCopy(MAX_DEPTH));

            // Truncates both sides to the same length so the curves cover equal level counts, e.g.
            // 30 asks and 12 bids become 12 each. New ArrayLists detach the result from the
            // subList views.
            if (!ask.isEmpty() && !bid.isEmpty()) {
                int size2 = Math.min(ask.size(), bid.size());
                ask = new ArrayList<>(ask.subList(0, size2));
                bid = new ArrayList<>(bid.subList(0, size2));
            }
            if (param != null && !CollectionUtils.isEmpty(ask) && !CollectionUtils.isEmpty(bid) && ask.size() == bid.size()) {
                int tradeUnit = resolveTradeUnit(isContract, supportsTwoWay);

                // convertByTradeUnit runs on every level in place before unitConvertAmount and
                // priceValue are read below.
                for (OrderBookLevel order : ask) {
                    order.convertByTradeUnit(symbol, isContract, tradeUnit, param);
                }
                for (OrderBookLevel order : bid) {
                    order.convertByTradeUnit(symbol, isContract, tradeUnit, param);
                }

                depthData.bookParam = param;
                depthData.tradeUnit = tradeUnit;
                depthData.askList = ask;
                depthData.bidList = bid;

                // Sums each side's converted amount, and tracks the highest-priced ask and the
                // lowest-priced bid by their price field; these are the outer ends of the price
                // range.
                OrderBookLevel topAsk = ask.get(0);
                for (OrderBookLevel order : depthData.askList) {
                    depthData.totalAskSize += order.unitConvertAmount;
                    if (order.price > topAsk.price) {
                        topAsk = order;
                    }
                }
                OrderBookLevel bottomBid = bid.get(0);
                for (OrderBookLevel order : depthData.bidList) {
                    depthData.totalBidSize += order.unitConvertAmount;
                    if (order.price < bottomBid.price) {
                        bottomBid = order;
                    }
                }

                // Uses the ticker's close as the center price. If there is no ticker or the close
                // is zero, it uses the mean of the first ask and first bid, e.g. 101 and 99 give
                // 100.
                double lastTradePrice = 0;
                MarketTicker itemModel = isContract ? MarketManager.getInstance().getContractItemModel(symbol)
                        : MarketManager.getInstance().getSpotItemModel(symbol);
                if (itemModel != null) {
                    lastTradePrice = itemModel.close;
                }
                if (lastTradePrice == 0) {
                    lastTradePrice = (ask.get(0).priceValue + bid.get(0).priceValue) / 2.f;
                }

                depthData.lastTradePrice = lastTradePrice;
                // Makes the range symmetric around the last price by mirroring the side farther
                // from it. Example: last=100, topAsk=106, bottomBid=97 gives diffs 6 and 3, so
                // maxAsk=106, priceDiff=6 and minBid=94. The center of the view is then the last
                // price, and each half spans priceDiff.
                double topAskDiff = Math.abs(topAsk.priceValue - lastTradePrice);
                double bottomBidDiff = Math.abs(bottomBid.priceValue - lastTradePrice);
                if (topAskDiff > bottomBidDiff) {
                    depthData.maxAskPrice = topAsk.priceValue;
                    depthData.priceDiff = Math.abs(depthData.maxAskPrice - lastTradePrice);
                    depthData.minBidPrice = lastTradePrice - depthData.priceDiff;
                } else {
                    depthData.minBidPrice = bottomBid.priceValue;
                    depthData.priceDiff = Math.abs(depthData.minBidPrice - lastTradePrice);
                    depthData.maxAskPrice = lastTradePrice + depthData.priceDiff;
                }

                // Axis strings are fixed to the book's price precision.
                depthData.lastTradePriceStr = DecimalUtils.safeFixed(depthData.lastTradePrice, param.pricePrecision);
                depthData.minBidPriceStr = DecimalUtils.safeFixed(depthData.minBidPrice, param.pricePrecision);
                depthData.maxAskPriceStr = DecimalUtils.safeFixed(depthData.maxAskPrice, param.pricePrecision);

                // The larger side total becomes the full plot height. Five labels step evenly up
                // to it: totalAsk 50 and totalBid 80 give 16, 32, 48, 64 and 80.
                double maxSize = Math.max(depthData.totalAskSize, depthData.totalBidSize);
                List<String> quantityList = new ArrayList<>(5);
                for (int i = 0; i < 5; i++) {
                    quantityList.add(OrderBookLevel.formatTradeUnitAmount(((i + 1) * maxSize) / 5, isContract, tradeUnit, param));
                }
                depthData.quantityList = quantityList;
                depthData.totalMaxSize = maxSize;
            }
            return depthData;
        }

        // Keeps the leading valid levels, stopping at the first empty or non-positive one
        public final List<OrderBookLevel> filterValidOrders(List<OrderBookLevel> orders) {
            List<OrderBookLevel> result = new ArrayList<>();
            if (CollectionUtils.isEmpty(orders)) {
                return result;
            }

            // At most 30 levels are examined, whatever the input size.
            int checkCount = Math.min(30, orders.size());
            for (int i = 0; i < checkCount; i++) {
                OrderBookLevel order = orders.get(i);
                // !(x > 0) also rejects NaN. Every level after the first rejected one is dropped,
                // even if it is valid.
                if (order == null || !(order.size > 0) || !(order.price > 0)) {
                    return result;
                }
                result.add(order);
            }

            return result;
        }
    }

    /**
     * One chart frame's data: both sides' levels, the symmetric price range around lastTradePrice
     * with its display strings, side totals, and the quantity labels.
     */
    public static class DepthData {
        public PriceScaleConfig bookParam;
        public int tradeUnit;
        public List<OrderBookLevel> askList;
        public List<OrderBookLevel> bidList;
        public List<String> quantityList;
        public double lastTradePrice;
        public String lastTradePriceStr;
        public double minBidPrice;
        public String minBidPriceStr;
        public double maxAskPrice;
        public String maxAskPriceStr;
        /**
         * Price distance from lastTradePrice to either horizontal edge of the chart.
         */
        public double priceDiff;
        public double totalAskSize;
        public double totalBidSize;
        /**
         * Volume mapped to the full plot height; the larger of the two side totals.
         */
        public double totalMaxSize;

    }

    /**
     * Screen coordinate of one curve vertex.
     */
    public static class Point2 {
        public float x, y;

        public Point2(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * Here top is the plot's bottom edge and bottom is the top of the legend. Draws the divider,
     * then the min bid price left-aligned, the max ask price right-aligned and the last price
     * centered, all vertically centered in the band.
     */
    public final void drawPriceAxis(Canvas canvas, int top, int bottom, int totalWidth, DepthData data) {
        canvas.drawLine(0, top, totalWidth, top, gridPaint);
        TextPaint paint = labelPaint;
        float y = TextMeasureUtil.getTextDrawY((bottom + top) / 2, paint);
        float spacing = DensityUtils.dp2Px(10);

        float startX = 0;
        canvas.drawText(StringUtil.formatNumberComma3(data.minBidPriceStr), startX + spacing, y, paint);
        float endX = totalWidth - TextMeasureUtil.getTextWidth(paint, StringUtil.formatNumberComma3(data.maxAskPriceStr)) - spacing;
        canvas.drawText(StringUtil.formatNumberComma3(data.maxAskPriceStr), endX, y, paint);
        float centerX = totalWidth / 2
                - TextMeasureUtil.getTextWidth(paint, StringUtil.formatNumberComma3(data.lastTradePriceStr)) / 2f;
        canvas.drawText(StringUtil.formatNumberComma3(data.lastTradePriceStr), centerX, y, paint);
    }

    /**
     * The buy badge and label are laid out so that the label text ends 15dp left of center, and
     * the sell badge starts 15dp right of center. buyLeft subtracts the gap, text width, spacing
     * and badge size from the middle.
     */
    public final void drawBuySellLabels(Canvas canvas, int top, int bottom, int totalWidth) {
        canvas.drawLine(0, top, totalWidth, top, gridPaint);
        int centerY = (top + bottom) / 2;
        int radius = DensityUtils.dp2Px(2);
        int badgeSize = DensityUtils.dp2Px(12);
        int centerGap = DensityUtils.dp2Px(15);
        int textSpacing = DensityUtils.dp2Px(5);
        float buyTextWidth = TextMeasureUtil.getTextWidth(markerTextPaint, buyLabel);
        int half = totalWidth / 2;
        float buyLeft = half - centerGap - buyTextWidth - textSpacing - badgeSize;
        markerPaint.setColor(upColor);
        int badgeTop = centerY - badgeSize / 2;
        float buyRight = buyLeft + badgeSize;
        canvas.drawRoundRect(buyLeft, badgeTop, buyRight, centerY + badgeSize / 2, radius, radius, markerPaint);
        canvas.drawText(buyLabel, buyRight + textSpacing, TextMeasureUtil.getTextDrawY(centerY, markerTextPaint), markerTextPaint);

        float sellLeft = half + centerGap;
        markerPaint.setColor(downColor);
        float sellRight = sellLeft + badgeSize;
        canvas.drawRoundRect(sellLeft, badgeTop, sellRight, centerY + badgeSize / 2, radius, radius, markerPaint);
        canvas.drawText(sellLabel, sellRight + textSpacing, TextMeasureUtil.getTextDrawY(centerY, markerTextPaint), markerTextPaint);
    }

    /**
     * Walks the labels in reverse so the largest quantity sits at the top. Row i is placed at top
     * + padding + step*i. A 432px plot with 5 labels gives a step of 86.4px.
     */
    public final void drawQuantityAxis(Canvas canvas, int top, int bottom, int totalWidth, List<String> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        int padding = DensityUtils.dp2px(5);
        float spacing = DensityUtils.dp2Px(10);

        TextPaint paint = labelPaint;
        float step = (bottom - top) * 1.f / list.size();
        for (int i = 0; i < list.size(); i++) {
            String label = list.get(list.size() - 1 - i);
            float textHeight = TextMeasureUtil.getTextHeight(paint, label);
            float x = totalWidth - spacing - TextMeasureUtil.getTextWidth(paint, label);
            canvas.drawText(label, x, TextMeasureUtil.getTextDrawY(top + padding + step * i + textHeight / 2, paint), paint);
        }
    }

    /**
     * Starts at the bottom center. Each level maps to x2=(1-(last-price)/priceDiff)*w/2 and to a
     * height from its running amount total. With w=1080, last=100 and priceDiff=6, a bid at 97
     * gives percent 0.5 and x2=270. A running total of 40 against totalMaxSize 80 on a 424px plot
     * rises 212px.
     */
    public final void drawBidDepth(Canvas canvas, DepthData data, int top, int bottom, int totalWidth) {
        bidPoints.clear();
        Paint fill = bidFillPaint;
        Paint stroke = bidStrokePaint;
        // A new vertical gradient each draw: full upColorGradient at y=0, fading to 3% alpha at
        // the plot bottom.
        fill.setShader(new LinearGradient(0, 0, 0, bottom, upColorGradient, ColorUtils.createColorWithAlpha(upColorGradient,0.03f), Shader.TileMode.MIRROR));

        int totalDepthHeight = bottom - top;

        List<OrderBookLevel> orderList = data.bidList;
        int listSize = orderList.size();

        // totalWidth / 2 is integer division, so an odd width drops the half pixel before
        // conversion to float.
        float x = totalWidth / 2;
        float y = bottom;
        float ox = x;

        Path path = new Path();
        bidPoints.add(new Point2(ox, y));
        path.moveTo(ox, y);

        double totalHeightValue = 0;

        for (int i = 0; i < listSize; i++) {
            OrderBookLevel depth = orderList.get(i);

            // Bids priced above the last price are clamped to the center instead of crossing into
            // the ask half.
            double diffPrice = Math.max(0, data.lastTradePrice - depth.priceValue);
            double percent = diffPrice / data.priceDiff;

            float x2 = (float) (1.0 - percent) * totalWidth / 2.f;
            totalHeightValue += depth.unitConvertAmount;
            float offsetY = (float) (totalHeightValue * 1.f / data.totalMaxSize * totalDepthHeight);
            float y2 = bottom - offsetY;

            path.lineTo(x2, y2);
            bidPoints.add(new Point2(x2, y2));

            canvas.drawLine(x, y, x2, y2, stroke);

            x = x2;
            y = y2;

        }
        // Extends the curve flat at the final cumulative height to the left edge, then closes
        // along the bottom so the fill covers the whole area under the curve.
        path.lineTo(0, y);
        canvas.drawLine(x, y, 0, y, stroke);
        path.lineTo(0, bottom);
        path.close();
        canvas.drawPath(path, fill);
    }

    /**
     * Mirror of drawBidDepth for the right half: x2=(1+percent)*w/2, so an ask at last+priceDiff
     * lands on the right edge.
     */
    public final void drawAskDepth(Canvas canvas, DepthData data, int top, int bottom, int totalWidth) {
        askPoints.clear();
        Paint fill = askFillPaint;
        Paint stroke = askStrokePaint;
        fill.setShader(new LinearGradient(0, 0, 0, bottom, downColorGradient, ColorUtils.createColorWithAlpha(downColorGradient,0.03f), Shader.TileMode.MIRROR));

        int totalDepthHeight = bottom - top;

        List<OrderBookLevel> orderList = data.askList;
        int listSize = orderList.size();

        float x = totalWidth / 2;
        float y = bottom;

        Path path = new Path();
        askPoints.add(new Point2(x, y));
        path.moveTo(x, y);

        double totalHeightValue = 0;

        for (int i = 0; i < listSize; i++) {
            OrderBookLevel ask = orderList.get(i);

            // Asks priced below the last price are clamped to the center.
            double diffPrice = Math.max(0, ask.priceValue - data.lastTradePrice);
            double percent = diffPrice / data.priceDiff;

            float x2 = (float) (percent + 1.0) * totalWidth / 2.f;
            totalHeightValue += ask.unitConvertAmount;
            float offsetY = (float) (totalHeightValue * 1.f / data.totalMaxSize * totalDepthHeight);
            float y2 = bottom - offsetY;

            path.lineTo(x2, y2);
            askPoints.add(new Point2(x2, y2));

            canvas.drawLine(x, y, x2, y2, stroke);

            x = x2;
            y = y2;

        }
        // Flat extension to the right edge at the total ask height, closed along the bottom for
        // the fill.
        path.lineTo(totalWidth, y);
        canvas.drawLine(x, y, totalWidth, y, stroke);
        path.lineTo(totalWidth, bottom);
        path.close();
        canvas.drawPath(path, fill);
    }

    /**
     * The touch is mirrored into the left half, and both outer strips are masked. diffRatio is 0
     * at the center and 1 at the edges: w=1080 with a touch at 900 gives x=180 and
     * diffRatio=(540-180)/540≈0.667.
     */
    public final void drawCursorLines(Canvas canvas, DepthData data, int totalWidth, int top, int bottom) {
        float x = touchX;
        float center = totalWidth / 2;
        // Mirror the touch into the left half so both sides use the same distance from the center
        if (x > center) {
            x = totalWidth - x;
        }
        canvas.drawRect(0, 0, x, bottom, maskPaint);
        canvas.drawRect(totalWidth-x, 0, totalWidth, bottom, maskPaint);

        int dur = bottom - top;
        float diffRatio = (center - x) * 1f / center;
        drawBidCursor(canvas, data, x, diffRatio, totalWidth, top, bottom, dur);
        drawAskCursor(canvas, data, x, diffRatio, totalWidth, top, bottom, dur);
    }

    public final void drawBidCursor(Canvas canvas, DepthData data, float x, float diffRatio,
            int totalWidth, int top, int bottom, int dur) {
        // Price under the left cursor column: last=100, priceDiff=6 and ratio 0.667 give 96.
        double cursorPrice = data.lastTradePrice - diffRatio * data.priceDiff;

        int index = 0;
        double height = 0;
        // Counts and sums every bid priced above the cursor price, meaning the levels between the
        // cursor and the center; the sum is the cumulative size shown in the tooltip.
        for (int i = 0; i < data.bidList.size(); i++) {
            OrderBookLevel b = data.bidList.get(i);
            if (b.priceValue > cursorPrice) {
                index += 1;
                height += b.unitConvertAmount;
            }
        }

        float y;
        // When every level is included, the cursor lies beyond the last vertex on the flat
        // extension, so y comes from the total. Otherwise it is interpolated on the drawn bid
        // curve.
        if (index == data.bidList.size()) {
            y = bottom - (float) (height * 1.f / data.totalMaxSize * dur);
        } else {
            y = interpolateY(bidPoints, x, true);
        }
        drawCursorMarker(canvas, x, y, true);
        drawCursorTooltip(canvas, data, totalWidth, top, bottom, x, y, DecimalUtils.safeFixed(cursorPrice,
                data.bookParam.pricePrecision), height, true);
    }

    public final void drawAskCursor(Canvas canvas, DepthData data, float x, float diffRatio,
            int totalWidth, int top, int bottom, int dur) {
        // Ask price under the right cursor column, which sits at totalWidth - x.
        double cursorPrice = data.lastTradePrice + diffRatio * data.priceDiff;

        int index = 0;
        double height = 0;
        for (int i = 0; i < data.askList.size(); i++) {
            OrderBookLevel a = data.askList.get(i);
            if (a.priceValue < cursorPrice) {
                index += 1;
                height += a.unitConvertAmount;
            }
        }

        float y;
        // Same choice as the bid side: use the full total on the flat extension, else interpolate
        // on askPoints at the mirrored x.
        if (index == data.askList.size()) {
            y = bottom - (float) (height * 1.f / data.totalMaxSize * dur);
        } else {
            y = interpolateY(askPoints, totalWidth - x, false);
        }
        drawCursorMarker(canvas, totalWidth - x, y, false);
        drawCursorTooltip(canvas, data, totalWidth, top, bottom, totalWidth - x, y, DecimalUtils.safeFixed(cursorPrice,
                data.bookParam.pricePrecision), height, false);
    }

    /**
     * Two concentric circles: a 12dp disc at 30% alpha under a solid 6dp disc. Corner radii equal
     * to the half-sizes make the round rects circular.
     */
    public final void drawCursorMarker(Canvas canvas, float x, float y, boolean isBid) {
        final Paint paint = markerPaint;
        int color = isBid ? upColor : downColor;
        paint.setColor(ColorUtils.createColorWithAlpha(color,0.3f));
        float outerW = DensityUtils.dp2Px(6);
        float outerH = DensityUtils.dp2Px(6);
        canvas.drawRoundRect(x - outerW, y - outerH, x + outerW, y + outerH, outerW, outerH, paint);

        paint.setColor(color);
        float innerW = outerW / 2f;
        float innerH = outerH / 2f;
        canvas.drawRoundRect(x - innerW, y - innerH, x + innerW, y + innerH, innerW, innerH, paint);
    }

    public final void drawCursorTooltip(Canvas canvas, DepthData data, float totalWidth, float top, int bottom,
            float x, float y, String price, double size, boolean isBid) {
        float textWidth1 = 0, textWidth2 = 0;
        final TextPaint paint = tooltipTextPaint;

        List<String> labels = tooltipLabels;
        List<String> values = tooltipValues;
        values.clear();

        // Change is relative to the parsed last price string: price 96 against last 100 gives
        // -4.00%. A non-positive last price shows "--" instead of dividing by it.
        double lastPrice = DecimalUtils.parseDoubleSafe(data.lastTradePriceStr);
        if (lastPrice > 0){
            double priceDecline = (DecimalUtils.parseDoubleSafe(price) - lastPrice) / lastPrice * 100;
            values.add(DecimalUtils.safeFixed(priceDecline, 2) + "%");
        }else{
            values.add("--");
        }

        values.add(StringUtil.formatNumberComma3(price));
        values.add(OrderBookLevel.formatTradeUnitAmount(size, isContract, data.tradeUnit, data.bookParam));

        final float horizontalPadding = DensityUtils.dp2Px(5);
        for (String label : labels) {
            textWidth1 = Math.max(textWidth1, paint.measureText(label));
        }
        for (String value : values) {
            textWidth2 = Math.max(textWidth2, paint.measureText(value));
        }
        // Width is the widest label plus the widest value plus three paddings (left, middle,
        // right). Height is three rows plus four gaps.
        float width = textWidth1 + textWidth2 + horizontalPadding * 3;
        float textHeight = TextMeasureUtil.getTextHeight(paint);
        final float verticalSpace = horizontalPadding;
        float height = textHeight * labels.size() + verticalSpace * (labels.size() + 1);

        float cornerRadius = horizontalPadding;
        final float margin = DensityUtils.dp2Px(4);

        // Prefer placing the tooltip beside the cursor; otherwise it goes above or below it
        boolean placeVertically = true;
        // For bids the tooltip goes left of the cursor when there is room; failing that, right of
        // it when it fits before the center; otherwise it is centered on the cursor and placed
        // above or below it. Asks mirror this within the right half. The clamps keep bid tooltips
        // from starting left of 0 and ask tooltips from starting left of the center.
        float left;
        if (isBid) {
            left = x - width - margin;
            if (x > width + margin) {
                placeVertically = false;
            } else if (totalWidth / 2f - x > width + margin) {
                left = x + margin;
                placeVertically = false;
            } else {
                left = x - width / 2f;
            }
            left = Math.max(0, left);
        } else {
            float rightSpace = totalWidth - x;
            if (rightSpace > width + margin) {
                left = x + margin;
                placeVertically = false;
            } else if (totalWidth / 2f - rightSpace > width + margin) {
                left = x - width - margin;
                placeVertically = false;
            } else {
                left = x - width / 2f;
            }
            left = Math.max(totalWidth / 2f, left);
        }

        // When centered on the cursor, the tooltip goes above the marker if the marker is in the
        // lower half of the plot, else below it. When placed beside, it is centered on the marker
        // and pushed up to end at bottom. Finally it is kept below top.
        float tooltipY;
        if (placeVertically) {
            if (y > (bottom + top) / 2f) {
                tooltipY = y - margin - height;
            } else {
                tooltipY = y + margin;
            }
        } else {
            tooltipY = y - height / 2f;
            if (tooltipY + height > bottom) {
                tooltipY = bottom - height;
            }
        }
        tooltipY = Math.max(top, tooltipY);

        float right = width + left;
        RectF rectF = new RectF(left, tooltipY, right, height + tooltipY);
        // The shadow is drawn first so the body covers its inner area and only the blurred halo
        // shows.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, tooltipShadowPaint);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, tooltipPaint);

        // Rows start one gap below the tooltip top; labels are left-aligned, values right-aligned,
        // and each row advances by textHeight plus the gap.
        float textY = TextMeasureUtil.getTextDrawY(tooltipY + verticalSpace + textHeight / 2, paint);
        for (int i=0;i<labels.size();i++) {
            String label = labels.get(i);
            String value = values.get(i);
            canvas.drawText(label, left + horizontalPadding, textY, paint);
            canvas.drawText(value, right - horizontalPadding - TextMeasureUtil.getTextWidth(paint, value), textY, paint);
            textY += textHeight + verticalSpace;
        }
    }
}
