package com.selnenor.view.kline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.selnenor.app.manager.kline.item.KLinePriceSource;
import com.selnenor.app.manager.kline.item.KLineTimeType;
import com.selnenor.view.kline.draw.Status;

import java.util.ArrayList;
import java.util.List;

import app.chart.indicator.KdjIndicatorRenderer;
import app.chart.indicator.MacdIndicatorRenderer;
import app.chart.indicator.MainChartRenderer;
import app.chart.indicator.RsiIndicator;
import app.chart.indicator.VolumeIndicator;
import app.chart.indicator.WrIndicator;
import app.kline.model.OpenOrder;
import app.kline.model.Position;
import app.kline.model.StrategyOrder;
import kline.ChartStyle;

/**
 * The K-line chart of the market, trade and full-screen pages: KLineDrawView's drawing plus the
 * loading state (older candles are asked for when the scroll reaches the oldest candle, until the
 * data source says there are no more), the symbol, period and price source shown, the main chart
 * mode, a watermark, and grid-strategy price lines.
 */
public class KLineChartView extends KLineDrawView {

    /** Asked for older candles when the scroll reaches the oldest one loaded. */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener loadMoreListener;
    private boolean loading;
    private boolean loadReachEnd;
    private boolean loadMoreFailed;

    private String symbol = "";
    private KLinePriceSource priceSource;
    private KLineTimeType timeType;
    private long timePeriodMs;

    private boolean mainDrawLine;
    private List<Integer> showChildList = new ArrayList<>();
    private List<String> selectPopText = new ArrayList<>();
    private Typeface typeface;
    private int selnenorBitmap;
    private Bitmap watermark;

    private List<Double> gridBuyPrices;
    private List<Double> gridSellPrices;
    private final Paint watermarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public KLineChartView(Context context) {
        this(context, null);
    }

    public KLineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The main chart, then the sub charts at IndicatorSettings' indices: VOL, MACD, KDJ, RSI, WR.
        setMainDraw(new MainChartRenderer(this, mUIStyle, mCoordinateHelper));
        addChildDraw(new VolumeIndicator(this, mUIStyle, mCoordinateHelper));
        addChildDraw(new MacdIndicatorRenderer(this, mUIStyle, mCoordinateHelper));
        addChildDraw(new KdjIndicatorRenderer(this, mUIStyle, mCoordinateHelper));
        addChildDraw(new RsiIndicator(this, mUIStyle, mCoordinateHelper));
        addChildDraw(new WrIndicator(this, mUIStyle, mCoordinateHelper));
    }

    // region loading

    @Override
    public boolean isLoadReachEnd() {
        return loadReachEnd;
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /** A fresh load starts: older candles may be asked for again. */
    public void showLoading() {
        loading = true;
        loadReachEnd = false;
        loadMoreFailed = false;
        invalidate();
    }

    /** Marks a load as running without touching the end-of-data state. */
    public void justShowLoading() {
        loading = true;
        invalidate();
    }

    public void finishLoading() {
        loading = false;
        invalidate();
    }

    public void onLoadComplete() {
        finishLoading();
    }

    /** The last request for older candles failed; the next scroll to the end asks again. */
    public void loadMoreFail() {
        loading = false;
        loadMoreFailed = true;
        invalidate();
    }

    /** The data source has no older candles. */
    public void onNoMoreData() {
        loading = false;
        loadReachEnd = true;
        invalidate();
    }

    public void setLoadEnd() {
        onNoMoreData();
    }

    public void resetLoadState() {
        loading = false;
        loadReachEnd = false;
        loadMoreFailed = false;
    }

    public void resetLoadMoreEnd() {
        loadReachEnd = false;
    }

    public boolean isLoadMoreFailed() {
        return loadMoreFailed;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The scroll offset grows towards older candles: the largest offset shows the oldest one.
        if (l > oldl && l >= getMaxScrollX() && itemCount > 0 && !loading && !loadReachEnd
                && loadMoreListener != null) {
            loading = true;
            loadMoreFailed = false;
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * The candles changed: a load-more answer ends the loading state (and may mark the end of
     * data); the first candles of a new load scroll to the latest one.
     */
    public void notifyCandleDataChange(boolean nowStart, boolean loadMoreFlag, boolean isEndLoadMore, boolean hasData) {
        if (loadMoreFlag) {
            loading = false;
        }
        if (isEndLoadMore) {
            loadReachEnd = true;
        }
        if (hasData) {
            loading = false;
        }
        if (getAdapter() != null) {
            notifyOnDataChanged();
        }
        if (nowStart) {
            refreshLatest();
        }
        invalidate();
    }

    public void notifyChanged() {
        if (getAdapter() != null) {
            notifyOnDataChanged();
        }
        invalidate();
    }

    // endregion

    // region what is shown

    public void changeSymbol(String symbol) {
        this.symbol = symbol == null ? "" : symbol;
        gridBuyPrices = null;
        gridSellPrices = null;
        resetLoadState();
        hideSelectData();
    }

    public String getSymbol() {
        return symbol;
    }

    public void setTimeType(KLineTimeType timeType, long timePeriodMs) {
        this.timeType = timeType;
        this.timePeriodMs = timePeriodMs;
        resetLoadState();
        hideSelectData();
    }

    public KLineTimeType getTimeType() {
        return timeType;
    }

    public long getTimePeriodMs() {
        return timePeriodMs;
    }

    public void setPriceSource(KLinePriceSource priceSource) {
        this.priceSource = priceSource;
        invalidate();
    }

    public KLinePriceSource getPriceSource() {
        return priceSource;
    }

    /** Switches the main chart between candles and the time-share line. */
    public void changeChartMode() {
        setMainDrawLine(!mainDrawLine);
    }

    public void changeStatus(Status status) {
        changeMainDrawType(status);
        invalidate();
    }

    public boolean getMainDrawLine() {
        return mainDrawLine;
    }

    public void setMainDrawLine(boolean line) {
        this.mainDrawLine = line;
        if (mainDraw != null) {
            mainDraw.setLineTimeType(line);
        }
        invalidate();
    }

    public List<Integer> getShowChildList() {
        return showChildList;
    }

    @Override
    public void setShowChildList(List<Integer> list) {
        this.showChildList = list == null ? new ArrayList<>() : list;
        super.setShowChildList(this.showChildList);
    }

    public List<String> getSelectPopText() {
        return selectPopText;
    }

    @Override
    public void setSelectPopText(List<String> popTextList) {
        this.selectPopText = popTextList;
        super.setSelectPopText(popTextList);
    }

    public Typeface getTypeface() {
        return typeface;
    }

    @Override
    public void setTypeface(Typeface tf) {
        this.typeface = tf;
        super.setTypeface(tf);
    }

    public ChartStyle getUIStyle() {
        return mUIStyle;
    }

    /** The watermark drawn in the middle of the main chart, by drawable id (0: none). */
    public int getSelnenorBitmap() {
        return selnenorBitmap;
    }

    public void setSelnenorBitmap(int resId) {
        this.selnenorBitmap = resId;
        watermark = resId == 0 ? null : NBSBitmapFactoryInstrumentation.decodeResource(getResources(), resId);
        invalidate();
    }

    // endregion

    // region selection, orders and grid lines

    /** Ends a tap or long-press selection. */
    public void hideSelectData() {
        isLongPress = false;
        isClick = false;
        selectedIndex = -1;
        invalidate();
    }

    public void redraw() {
        invalidate();
    }

    /** Scrolls back to the latest candle. */
    public void refreshLatest() {
        scrollTo(getDefaultScrollX(), 0);
        invalidate();
    }

    /** Position and order lines of the shown symbol changed in the data source. */
    public void updatePositions(String symbol, List<Position> positionLines, List<OpenOrder> orderLines) {
        if (symbol == null || symbol.equals(this.symbol) || this.symbol.isEmpty()) {
            invalidate();
        }
    }

    public void updateStrategyOrders(List<StrategyOrder> buyOrders, List<StrategyOrder> sellOrders) {
        if (getAdapter() instanceof AbstractKLineData) {
            ((AbstractKLineData) getAdapter()).updateStrategyOrders(buyOrders, sellOrders);
        }
        invalidate();
    }

    /** Price lines of a grid strategy being set up: buy levels and sell levels (null: none). */
    public void setGridPrices(List<Double> buyPrices, List<Double> sellPrices) {
        this.gridBuyPrices = buyPrices;
        this.gridSellPrices = sellPrices;
        invalidate();
    }

    public void release() {
        loadMoreListener = null;
        loading = false;
        watermark = null;
    }

    // endregion

    @Override
    public void onDraw(Canvas canvas) {
        if (watermark != null && contentRect != null) {
            canvas.drawBitmap(watermark, contentRect.centerX() - watermark.getWidth() / 2f,
                    contentRect.centerY() - watermark.getHeight() / 2f, watermarkPaint);
        }
        super.onDraw(canvas);
        if (contentRect != null && itemCount > 0) {
            drawGridPrices(canvas, gridBuyPrices, mUIStyle.colorUpDash);
            drawGridPrices(canvas, gridSellPrices, mUIStyle.colorDownDash);
        }
    }

    private void drawGridPrices(Canvas canvas, List<Double> prices, int color) {
        if (prices == null) {
            return;
        }
        dashPaint.setColor(color);
        for (Double price : prices) {
            if (price == null) {
                continue;
            }
            float y = getMainY(price.floatValue());
            if (y >= contentRect.top && y <= contentRect.bottom) {
                canvas.drawLine(contentRect.left, y, contentRect.right, y, dashPaint);
            }
        }
    }
}
