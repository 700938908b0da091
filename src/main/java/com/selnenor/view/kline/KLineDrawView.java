/*
 * Draws a scrollable, zoomable candlestick chart: a main price area, optional stacked sub-chart
 * areas, a bottom time axis, price-axis labels, a last-price tag, high/low markers and trading
 * overlays (positions, open orders, strategy orders, history bubbles). Candle data and overlay
 * lists are read from a ChartDataProvider. onDraw first resets per-frame state, then
 * computeViewport derives the visible index range and padded price extents. The draw steps that
 * follow all read those fields, so their order matters. Horizontal placement rests on translateX,
 * which is recomputed from the inherited scroll offset through a CandleScrollHelper on every
 * scroll, scale, size or data change. Clicks and long presses set selectedIndex and mSelectY for
 * the next frame, and hit-test rects recorded during the previous draw.
 */
package com.selnenor.view.kline;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.util.BuildInfo;
import app.util.CollectionUtils;
import app.util.DecimalUtils;
import app.util.DensityUtils;
import app.util.VibrationUtil;

import androidx.core.content.ContextCompat;
import drawing.TextMeasureUtil;
import app.chart.indicator.MainChartRenderer;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.app.AppState;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.view.kline.draw.HistoryOrderBubble;
import com.selnenor.view.kline.draw.OrderBubbleDraw;
import entity.CandleItem;
import entity.ChildDrawEntity;
import kline.CandleScrollHelper;
import kline.ChartStyle;
import kline.IndicatorSettings;
import com.selnenor.view.kline.draw.DefaultDateFormatter;
import formatter.PriceValueFormatter;
import app.kline.model.FilledOrder;
import app.kline.model.OpenOrder;
import app.kline.model.Position;
import app.kline.model.StrategyOrder;
import com.selnenor.view.kline.base.ChartDataProvider;
import com.selnenor.view.kline.base.DateFormatter;
import com.selnenor.view.kline.base.IndicatorDrawer;
import com.selnenor.view.kline.base.ValueFormatter;
import com.selnenor.view.kline.draw.Status;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Subclasses must supply isLoadReachEnd, which the coordinate helper's viewport queries when it
 * works out scroll limits.
 */
@NBSInstrumented
public abstract class KLineDrawView extends KLineScrollScaleView {
    //当view的x方向坐标translate时对应的滑动值
    public float translateX = Float.MIN_VALUE;
    /**
     * Set in onSizeChanged and zero until the first layout; onDraw draws nothing while the width
     * is still zero.
     */
    public int viewWidth;
    public int viewHeight;
    //主区域用来显示数据的范围
    public Rect contentRect;
    //顶部留白高度
    public int topPadding;
    //时间轴的高度
    public int timeAxisHeight;
    /**
     * Created in initStyle with a viewport that reads itemCount, mScaleX, viewWidth and
     * isLoadReachEnd on each call, so its candle positions and scroll limits follow these fields
     * without being told about changes.
     */
    protected CandleScrollHelper mCoordinateHelper;
    //数据条数
    public int itemCount;
    //对应的主图和副图的实现类
    public MainChartRenderer mainDraw;

    /**
     * Every sub-chart drawer that has been registered; only those picked by index in
     * setShowChildList are laid out and drawn.
     */
    public final List<IndicatorDrawer> childDraws = new ArrayList<>();
    //副图
    public List<ChildDrawEntity> childEntities = new ArrayList<>(4);
    /**
     * computeViewport resets this to Float.MIN_VALUE, whose magnitude is below 0.01, so after
     * every viewport pass it ends up as 15.
     */
    public Float tickSize = Float.MAX_VALUE;//刻度尺间隔
    /**
     * Given here in dp and turned into pixels once in initStyle, so reading it before construction
     * finishes yields the dp figure.
     */
    public int textMinWidth = 10;
    public float lineWidth;
    public int textTopPadding;
    public int textLeftPadding;
    public int tickPadding;
    public ChartDataProvider adapter;
    /**
     * Despite the comment, this holds pixels per price unit: the content height divided by the
     * padded visible price range, which getMainY and convertViewYToPrice both use.
     */
    public float pricePerPixel = 1;//每单位价格对应的像素数
    /**
     * Padded extents of the main drawer's values over the visible candles, recomputed every frame;
     * positions, orders and strategy orders outside this band are not drawn.
     */
    public float maxVisiblePrice = Float.MAX_VALUE, minVisiblePrice = Float.MIN_VALUE;//当前显示的数据最大实际数值，最小实际数值
    /**
     * Unpadded extremes of the visible candles' high and low prices, with the candle index of
     * each, used only to place the high/low markers.
     */
    public float highPrice = 0, lowPrice = 0;
    public int highIndex = 0, lowIndex = 0;
    public Float scaleStep = Float.MIN_VALUE;//整体的比例尺间隔
    /**
     * Inclusive index range of the candles under the view edges, derived from view x 0 and
     * viewWidth each frame.
     */
    public int firstVisibleIndex = 0;//当前显示的第一个点在List中的index
    public int lastVisibleIndex = 0;
    public DateFormatter dateTimeFormatter;
    /**
     * In dp; converted in drawPriceAxis to the right margin of every price-axis label.
     */
    public final int priceAxisMargin = 4;
    /**
     * Number of price-axis labels: one at the top, one at the bottom and axisLabelCount - 2 evenly
     * spaced between.
     */
    public final int axisLabelCount = 5;
    //文字和线的画笔
    public final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Paints are shared across draw steps and recoloured by each one, so every step sets its own
     * colour before drawing.
     */
    public final Paint axisTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint axisTextPaintAlt = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Main paint for chart labels; on API 26 and later initStyle gives it a font resource, and
     * setTypeface may replace it afterwards.
     */
    public final TextPaint labelTextPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    /**
     * Several steps change this paint's colour and stroke width and leave them changed, so later
     * steps must set what they need again.
     */
    public final Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int candleWidth;
    /**
     * Candle index step between time-axis labels, recomputed in computeViewport; drawCandles adds
     * a label on every index divisible by it.
     */
    public int labelInterval = Integer.MAX_VALUE;
    /**
     * Filled by drawCandles, read by drawTimeAxis and cleared by resetFrameState, so drawCandles
     * must run before drawTimeAxis in each frame.
     */
    public final List<TimeLabel> timeLabels = new ArrayList<>();
    /**
     * Set only when the last-price tag is drawn inside the chart; onClick uses it to jump back to
     * the newest candle. Cleared at the start of every frame.
     */
    public RectF lastPriceRect;
    /**
     * Hit area of the price-alert button, set in drawSelectionLabels and cleared at the start of
     * every frame.
     */
    public RectF priceAlertRect;
    /**
     * Keeps the label text of the last price-alert button drawn. resetFrameState leaves it alone,
     * but onClick also requires priceAlertRect, which is cleared.
     */
    public String priceAlertText;
    /**
     * Cleared at the start of each frame, so only bubbles added after resetFrameState and before
     * drawOrderBubbles in the same frame get painted.
     */
    public List<HistoryOrderBubble> orderBubbles = new ArrayList<>();
    public OrderBubbleDraw orderBubbleDraw;
    /**
     * Length of the leader line for the high/low markers; given in dp here and converted to pixels
     * in initStyle.
     */
    public int axisLabelGap = 30;
    public FullScreenClickListener fullScreenClickListener;
    /**
     * Touch area of the full-screen button: the bitmap plus fullScreenPadding on every side. It is
     * recomputed only when the button is drawn.
     */
    public RectF fullScreenRect;
    public int fullScreenPadding;
    public KLineSelectionListener selectionListener = null;
    /**
     * Cleared each frame, then set from the last candle's animation or by setAnimRunningFlag;
     * while it is true, onDraw schedules another frame.
     */
    public boolean animRunning;
    public IndicatorSettings indicatorConfig; // 指标设置
    /**
     * 3dp; the finger must move more than this on either axis before another vibration tick plays.
     */
    public float touchSlop;
    /**
     * -1 means nothing is selected; computeViewport sets it to -1 whenever neither a long press
     * nor a click is active.
     */
    public int selectedIndex;
    /**
     * Close of the newest candle, refreshed in drawLastPrice and passed to the adapter when the
     * price-alert button is clicked.
     */
    public float lastClosePrice;
    public final Paint downColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint upColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueFormatter valueFormatter;
    /**
     * Start time of the last candle that caused an automatic scroll, so that each new candle
     * scrolls the chart only once.
     */
    public long lastNewCandleTime;

    /**
     * Vertical gradient spanning contentRect, rebuilt in updateChildRects whenever the areas
     * change, and used as the fill shader in drawMainMinuteLine.
     */
    public LinearGradient gridGradient;
    public float lastTouchY;
    /**
     * Drawn only in type 2 style; while it is null, no full-screen button is drawn and
     * fullScreenRect is not set.
     */
    public Bitmap fullScreenBitmap;
    public KLineDrawView(Context context) {
        this(context, null);
    }

    public KLineDrawView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Built in initStyle from the style-type attribute, which defaults to 2, and read by most draw
     * steps for colours, sizes and feature switches.
     */
    protected ChartStyle mUIStyle;
    /**
     * Measured in drawLastPrice but read by the next computeViewport, so the off-view decision
     * uses the previous frame's width, which is 0 before the first draw.
     */
    public int lastPriceLabelWidth = 0;
    /**
     * True when the area where the last-price label would sit lies past the final candle;
     * drawLastPrice then draws the detached label with its countdown.
     */
    public boolean lastPriceOffView = false;
    /**
     * Touch position at the last vibration tick; together with lastTouchY it throttles ticks while
     * a finger moves.
     */
    public float lastTouchX;
    /**
     * Decoded on first use by getPriceAlertBitmap and kept for later frames.
     */
    public Bitmap priceAlertBitmap;

    /**
     * Styles, paints and the coordinate helper are set up here, so they exist before the first
     * layout or data change.
     */
    public KLineDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle(context, attrs);
    }

    /**
     * Uses the current activity's resources when one is registered, otherwise the view's own
     * resources.
     */
    private Resources getCurResource() {
        if (AppState.getInstance().getCurrentActivity() != null) {
            return AppState.getInstance().getCurrentActivity().getResources();
        }
        return getResources();
    }

    /**
     * Sets up the style, pixel sizes, paints and coordinate helper. Every size given in dp goes
     * through dp2px or DensityUtils, so the layout scales with screen density.
     */
    public final void initStyle(Context context, AttributeSet attrs) {

        // Only the style type is read from the attributes, and the array is recycled right after.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KLineChartView);
        mUIStyle = new ChartStyle(context, typedArray.getInteger(R.styleable.KLineChartView_kline_style_type, 2));

        typedArray.recycle();

        // Mini style keeps 16dp above the main area for the indicator text row, other styles keep
        // 18dp.
        topPadding = DensityUtils.dp2Px(mUIStyle.isMiniStyle() ? 16 : 18);
        timeAxisHeight = DensityUtils.dp2Px(22);
        textTopPadding = (int) getResources().getDimension(R.dimen.chart_text_top_padding);
        textLeftPadding = (int) getResources().getDimension(R.dimen.chart_text_left_padding);

        tickPadding = dp2px(4);

        fullScreenPadding = DensityUtils.dp2px(15, getContext());
        candleWidth = DensityUtils.dp2px(6, getContext());


        axisTextPaintAlt.setColor(Color.WHITE);

        downColorPaint.setColor(ContextCompat.getColor(getContext(), R.color.chart_down_color));
        upColorPaint.setColor(ContextCompat.getColor(getContext(), R.color.chart_up_color));
        dp2px(1);
        textMinWidth = dp2px(textMinWidth);
        axisLabelGap = dp2px(axisLabelGap);

        touchSlop = dp2px(3);
        labelTextPaint.setTextSize(mUIStyle.textSize);
        if (BuildInfo.AT_LEAST_26) {
            // Resources.getFont exists only from API 26, so older devices keep the default
            // typeface.
            Typeface font = getResources().getFont(R.font.selnenor_num_400);
            labelTextPaint.setTypeface(font);
        }

        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(1f);
        strokePaint.setStyle(Paint.Style.STROKE);

        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setAntiAlias(true);
        // Dash pattern of 2dp drawn and 2dp gap, shared by every dashed line in the chart.
        int dashDot = DensityUtils.dp2Px(2f);
        dashPaint.setStrokeWidth(mUIStyle.dashLineWidth);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{dashDot, dashDot}, 0));

        gridPaint.setColor(mUIStyle.colorGridColor);
        gridPaint.setStrokeWidth(1);
        orderBubbleDraw = new OrderBubbleDraw(mUIStyle);

        // The viewport returns live field values on each call instead of copies, so changes to
        // itemCount, scale or width are seen without rebuilding the helper.
        mCoordinateHelper = new CandleScrollHelper(new CandleScrollHelper.ChartViewport() {
            @Override
            public int getItemCount() {
                return itemCount;
            }

            @Override
            public float getScaleX() {
                return mScaleX;
            }

            @Override
            public float getWidth() {
                return viewWidth;
            }

            @Override
            public boolean isDataReachEnd() {
                return isLoadReachEnd();
            }
        });
        // Zoom is limited from the helper's minimum scale up to 2.0.
        setScaleRange(mCoordinateHelper.getMinScaleX(), 2.0f);
    }

    /**
     * Rounds to the nearest pixel: 10sp at a scaled density of 2.75 gives 27.5 + 0.5 = 28.
     */
    public int sp2px(float spValue) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Rounds to the nearest pixel: 6dp at density 2.625 gives 15.75 + 0.5 = 16.25, which truncates
     * to 16.
     */
    public int dp2px(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public final Logger2 getLogger() {
        return SelnenorLog.forTag("KLineDrawView");
    }

    public ChartDataProvider getAdapter() {
        return adapter;
    }

    /**
     * The adapter must not be null, because notifyOnDataChanged reads its candle count straight
     * away.
     */
    public void setAdapter(ChartDataProvider adapter) {
        this.adapter = adapter;
        notifyOnDataChanged();
    }

    /**
     * 设置表格文字大小
     *
     * @param textSize textSize
     */
    public void setTextSize(float textSize) {
        this.axisTextPaint.setTextSize(textSize);
        this.axisTextPaintAlt.setTextSize(textSize);
    }

    /**
     * 设置表格文字颜色
     *
     * @param color color
     */
    public void setTextColor(int color) {
        this.axisTextPaint.setColor(color);
    }


    public float getTextSize() {
        return this.axisTextPaint.getTextSize();
    }

    public Paint getTextPaint() {
        return axisTextPaint;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }


    public final boolean isType1Style() {
        return mUIStyle.type == 1;
    }

    public final boolean isType2Style() {
        return mUIStyle.type == 2;
    }

    public final boolean isType3Style() {
        return mUIStyle.type == 3;
    }

    /**
     * 更换主要绘制类型
     *
     * @param status Status {}
     */
    public void changeMainDrawType(Status status) {
        // Does nothing while no main drawer is set or when the status is unchanged; otherwise the
        // main drawer and every registered child drawer get the new status, then the view redraws.
        if (mainDraw != null && mainDraw.getMainStatus() != status) {
            mainDraw.setMainStatus(status);
            for (IndicatorDrawer childDraw : childDraws) {
                childDraw.setMainStatus(status);
            }
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Checked left to right, so contentRect and the adapter are read only once a width exists;
        // itemCount stays 0 until notifyOnDataChanged has read an adapter.
        if (viewWidth == 0 || contentRect.height() == 0 || itemCount == 0 || !adapter.isUserVisible()) {
            // 没有数据可绘制
            return;
        }

        if (isDebugLogging()) {
            getLogger().d("onDraw start, mItemCount=%s", itemCount);
        }

        // Must come before computeViewport and before any drawing, since it clears the labels,
        // bubbles, hit rects and animation flag that the steps below fill in.
        resetFrameState();

        computeViewport();

        //画全屏按钮
        drawFullScreenButton(canvas);
        canvas.save();
        canvas.scale(1, 1);

        // drawCandles fills timeLabels for drawTimeAxis, and drawPriceAxis paints the last-price
        // and selection labels last, so they sit over the axis text.
        drawGrid(canvas);
        drawCandles(canvas);
        drawOrderBubbles(canvas);
        drawTimeAxis(canvas);
        drawHighLowMarkers(canvas);
        drawPriceAxis(canvas);
        drawNoticeTexts(canvas);
        // During a long press or click the value texts show the selected candle; otherwise they
        // show the last visible one.
        drawValueTexts(canvas, isLongPress || isClick ? selectedIndex : lastVisibleIndex);

        // Position and open-order tags are left out in line style, and each kind also needs its
        // own style switch.
        if (!mainDraw.isCandleLineStyle()) {
            if (mUIStyle.isPositionTagEnable()) {
                drawPositions(canvas);
            }

            if (mUIStyle.isOrderTagEnable()) {
                drawOpenOrders(canvas);
            }
        }

        drawStrategyOrders(canvas);

        mainDraw.drawSelector(canvas, this);

        canvas.restore();
        // Keeps frames coming while the last candle is animating or a drawer has called
        // setAnimRunningFlag during this frame.
        if (animRunning) {
            postInvalidateOnAnimation();
        }

        if (isDebugLogging()) {
            getLogger().d("onDraw end");
        }
    }

    public final void resetFrameState() {
        timeLabels.clear();
        orderBubbles.clear();
        lastPriceRect = null;
        priceAlertRect = null;
        animRunning = false;
    }

    public final void computeViewport() {
        // Selection survives only while a long press or click is active; otherwise it is dropped
        // for this frame.
        if (!isLongPress() && !isClick) {
            selectedIndex = -1;
        }

        // Extremes start inverted, so the first visible value replaces them; the same is done for
        // highPrice/lowPrice and each child's range below.
        maxVisiblePrice = Float.MIN_VALUE;
        minVisiblePrice = Float.MAX_VALUE;
        tickSize = Float.MIN_VALUE;
        scaleStep = Float.MAX_VALUE;
        //计算区域内最大值和最小值
        firstVisibleIndex = indexOfTranslateX(convertViewXToCandleX(0));
        // Both ends of the visible range come from converting the view edges 0 and viewWidth to
        // candle x and then to an index.
        lastVisibleIndex = indexOfTranslateX(convertViewXToCandleX(viewWidth));

        highIndex = lowIndex = firstVisibleIndex;
        highPrice = Float.MIN_VALUE;
        lowPrice = Float.MAX_VALUE;

        if (!childEntities.isEmpty()) {
            for (int i = 0; i < childEntities.size(); i++) {
                ChildDrawEntity childEntity = childEntities.get(i);
                childEntity.maxValue = Float.MIN_VALUE;
                childEntity.minValue = Float.MAX_VALUE;
            }
        }

        //获取整体的最大值和最小值和最高价和最低价
        for (int i = firstVisibleIndex; i <= lastVisibleIndex; i++) {
            // Every visible candle feeds both the main range and each shown child's range in one
            // pass.
            CandleItem point = getItem(i);
            if (mainDraw != null) {
                maxVisiblePrice = Math.max(maxVisiblePrice, mainDraw.getMaxValue(point));
                minVisiblePrice = Math.min(minVisiblePrice, mainDraw.getMinValue(point));
                // Only a strictly higher high or strictly lower low moves the index, so on ties
                // the earliest candle keeps the marker.
                if (highPrice != Math.max(highPrice, point.getHighPrice())) {
                    highPrice = point.getHighPrice();
                    highIndex = i;
                }
                if (lowPrice != Math.min(lowPrice, point.getLowPrice())) {
                    lowPrice = point.getLowPrice();
                    lowIndex = i;
                }
            }

            if (!childEntities.isEmpty()) {
                for (int j = 0; j < childEntities.size(); j++) {
                    ChildDrawEntity max = childEntities.get(j);
                    max.maxValue = Math.max(max.maxValue, max.childDraw.getMaxValue(point));
                    max.minValue = Math.min(max.minValue, max.childDraw.getMinValue(point));
                }
            }
        }

        // A flat range is widened by 5% of the value on each side: 100..100 becomes 95..105. An
        // all-zero range stays 0..0, so the max is set to 1 to keep the height division finite.
        if (maxVisiblePrice == minVisiblePrice) {
            maxVisiblePrice += Math.abs(maxVisiblePrice * 0.05f);
            minVisiblePrice -= Math.abs(minVisiblePrice * 0.05f);

            if (maxVisiblePrice == 0f) {
                maxVisiblePrice = 1f;
            }

        } else {
            // Pads 5% of the range above and below: 90..110 has a range of 20 and becomes 89..111.
            float paddingRange = (maxVisiblePrice - minVisiblePrice) * 0.05f;
            maxVisiblePrice = maxVisiblePrice + paddingRange;
            minVisiblePrice = minVisiblePrice - paddingRange;
        }


        if (Math.abs(tickSize) < 0.01) {
            tickSize = 15f;
        }

        if (!childEntities.isEmpty()) {
            for (ChildDrawEntity childEntity : childEntities) {
                // Child ranges get the same flat-range widening, but no 5% padding when the range
                // is not flat.
                if (childEntity.maxValue == childEntity.minValue) {
                    childEntity.maxValue += Math.abs(childEntity.maxValue * 0.05f);
                    childEntity.minValue -= Math.abs(childEntity.minValue * 0.05f);
                    if (childEntity.maxValue == 0f) {
                        childEntity.maxValue = 1f;
                    }
                }

            }
        }


        // Example: a 400px content height over the range 89..111 gives 400 / 22 ≈ 18.18 pixels per
        // price unit.
        pricePerPixel = this.contentRect.height() * 1f / (this.maxVisiblePrice - this.minVisiblePrice);
        //每1/4屏宽设置一个时间标记
        labelInterval = (int) ((DensityUtils.getScreenWidth() / 4) / mCoordinateHelper.getCandleItemWidth());

        // The newest candle's animation is advanced once per frame here, and its running state is
        // folded into animRunning.
        CandleItem endItem = getItem(adapter.getCandleCount() - 1);
        if (endItem != null && endItem.getCandleAnimData() != null) {
            endItem.getCandleAnimData().calculateAnim();
            animRunning |= endItem.getCandleAnimData().animRunning;
        }
        // Converts the view x of the last-price label's left edge into candle units; at or beyond
        // itemCount means no candle lies under the label. Example: 20px candles, 100 candles, left
        // edge at candle x 2010 gives 100.5, so the label is off-view.
        lastPriceOffView = convertViewXToCandleX(viewWidth - lastPriceLabelWidth) / mCoordinateHelper.getCandleItemWidth() >= itemCount;
    }

    /**
     * 画全屏按钮
     */
    public final void drawFullScreenButton(Canvas canvas) {
        // The hit rect extends fullScreenPadding beyond the bitmap on every side, anchored to
        // contentRect's bottom-left; a 40px bitmap with 15px padding gives a 70 by 70 touch area
        // with the image inset by 15.
        if (fullScreenBitmap != null && isType2Style()) {
            fullScreenRect = new RectF(contentRect.left,
                    contentRect.bottom - fullScreenPadding * 2 - fullScreenBitmap.getHeight(),
                    contentRect.left + fullScreenBitmap.getWidth() + fullScreenPadding * 2,
                    contentRect.bottom);
            RectF rectF = new RectF(contentRect.left + fullScreenPadding,
                    contentRect.bottom - fullScreenPadding - fullScreenBitmap.getHeight(),
                    contentRect.left + fullScreenBitmap.getWidth() + fullScreenPadding,
                    contentRect.bottom - fullScreenPadding);
            canvas.drawBitmap(fullScreenBitmap, null, rectF, bitmapPaint);
        }
    }

    /**
     * The resource is decoded through an instrumented decode using getCurResource, and replaces
     * any bitmap set before.
     */
    public void setFullScreenBitmap(int resId) {
        Resources resources = getCurResource();
        fullScreenBitmap = NBSBitmapFactoryInstrumentation.decodeResource(resources, resId);
    }

    public final void drawHighLowMarkers(Canvas canvas) {
        // Markers are skipped in line style. Each leader line points toward the chart middle: a
        // marker in the left half gets its line and text to the right, one in the right half gets
        // them to the left.
        if (!mainDraw.isCandleLineStyle()) {
            //最高最低的线
            strokePaint.setColor(mUIStyle.colorText1);
            labelTextPaint.setColor(mUIStyle.colorText1);
            //画最低价
            float x = convertCandleXToViewX(getX(lowIndex));
            float y = getMainY(lowPrice);
            String v = formatPriceValue(lowPrice);
            float itemWidth = TextMeasureUtil.getTextWidth(labelTextPaint, v);
            float payWidth = TextMeasureUtil.getTextHeight(labelTextPaint, v);
            // getWidth() / 2 is integer division, so on a 1081px view the split is at 540.
            if (x < getWidth() / 2) {
                //画左边
                canvas.drawLine(x, y, x + axisLabelGap, y, strokePaint);
                canvas.drawText(v, x + axisLabelGap + 5, y + payWidth / 2, labelTextPaint);
            } else {
                canvas.drawLine(x, y, x - axisLabelGap, y, strokePaint);
                canvas.drawText(v, x - itemWidth - axisLabelGap - 5, y + payWidth / 2, labelTextPaint);
            }
            //画最高价
            x = convertCandleXToViewX(getX(highIndex));
            y = getMainY(highPrice);
            String highV = formatPriceValue(highPrice);
            itemWidth = TextMeasureUtil.getTextWidth(labelTextPaint, highV);
            // 高度按最低价文字测量
            float highPayWidth = TextMeasureUtil.getTextHeight(labelTextPaint, v);
            if (x < getWidth() / 2) {
                //画左边
                canvas.drawLine(x, y, x + axisLabelGap, y, strokePaint);
                canvas.drawText(highV, x + axisLabelGap + 5, y + highPayWidth / 2, labelTextPaint);
            } else {
                canvas.drawLine(x, y, x - axisLabelGap, y, strokePaint);
                canvas.drawText(highV, x - itemWidth - axisLabelGap - 5, y + highPayWidth / 2, labelTextPaint);
            }

        }
    }


    public IndicatorDrawer getMainDraw() {
        return mainDraw;
    }

    /**
     * The argument is cast to MainChartRenderer, so any other IndicatorDrawer throws
     * ClassCastException here.
     */
    public void setMainDraw(IndicatorDrawer mainDraw) {
        this.mainDraw = (MainChartRenderer) mainDraw;
    }

    /**
     * Registration only; the drawer is laid out and drawn after setShowChildList picks its index.
     */
    public void addChildDraw(IndicatorDrawer childDraw) {
        childDraws.add(childDraw);
    }

    public float getChildY(float point, ChildDrawEntity childEntity) {
        return childEntity.calculateY(point);
    }

    /**
     * An index past the shown children yields 0 instead of throwing.
     */
    public float getChildY(float point, int index) {
        if (index >= childEntities.size()) {
            return 0f;
        }
        return getChildY(point, childEntities.get(index));
    }

    /**
     * Updates all three text paints and every drawer; the main drawer is skipped while unset.
     */
    public void setTypeface(Typeface tf) {
        axisTextPaint.setTypeface(tf);
        axisTextPaintAlt.setTypeface(tf);
        labelTextPaint.setTypeface(tf);
        if (mainDraw != null) {
            mainDraw.setTypeface(tf);
        }
        for (IndicatorDrawer childDraw : childDraws) {
            childDraw.setTypeface(tf);
        }
    }

    public final boolean isDebugLogging() {
        return false;
    }

    /**
     * The bubble's x is converted to view x using the translateX in effect at call time, and the
     * list is cleared at each frame start, so bubbles must be added during the frame they belong
     * to.
     */
    public void addHistoryOrderBubble(FilledOrder order, int candleIdx, float highY) {
        HistoryOrderBubble bubble = new HistoryOrderBubble();
        bubble.order = order;
        bubble.x = getCandleViewX(candleIdx);
        bubble.y = highY;
        orderBubbles.add(bubble);
    }

    public final void drawOrderBubbles(Canvas canvas) {
        for (HistoryOrderBubble bubble : orderBubbles) {
            orderBubbleDraw.draw(canvas, bubble);
        }
    }

    /**
     * Candle-space x of the index, shifted to view x with the current translateX.
     */
    public final float getCandleViewX(int candleIdx) {
        float x = getX(candleIdx);
        return convertCandleXToViewX(x);
    }

    /**
     * Draws every visible candle through the main and child drawers in candle coordinates,
     * collects time labels, then draws the selection crosshair.
     */
    public final void drawCandles(Canvas canvas) {
        canvas.save();
        // After this translate, drawers paint at raw candle x and the canvas shifts them into
        // view.
        canvas.translate(translateX, 0f);

        for (int i = firstVisibleIndex; i <= lastVisibleIndex; i++) {
            CandleItem point = getItem(i);
            float candleXPos = getX(i);
            // Each drawer gets the previous candle and x for joining lines; at index 0 the candle
            // is paired with itself.
            CandleItem lastPoint = i == 0 ? point : getItem(i - 1);
            float lastX = i == 0 ? candleXPos : getX(i - 1);
            if (mainDraw != null) {
                mainDraw.drawTranslated(lastPoint, point, lastX, candleXPos, canvas, this, i);
            }
            if (!childEntities.isEmpty()) {
                for (ChildDrawEntity childDrawEntity : childEntities) {
                    childDrawEntity.childDraw.drawTranslated(lastPoint, point, lastX, candleXPos, canvas, this, i);
                }
            }
            if (i % labelInterval == 0) {
                TimeLabel timeLabel = new TimeLabel();
                timeLabel.timeStr = adapter.getCandleDate(i);
                // Stored in view coordinates by adding translateX back, because drawTimeAxis runs
                // after the translation is undone.
                timeLabel.coordinateX = candleXPos + translateX;
                timeLabels.add(timeLabel);
            }
        }

        if (isLongPress || isClick) {
            CandleItem point = getItem(selectedIndex);
            // If the selected candle no longer exists the selection is dropped, and the canvas is
            // restored before returning so save and restore stay paired.
            if (point == null) {
                isLongPress = false;
                isClick = false;
                canvas.restore();
                return;
            }

            //长按显示选中位置的十字线
            dashPaint.setColor(mUIStyle.colorText1);
            dashPaint.setStrokeWidth(mUIStyle.dashLineWidth);
            float x = getX(selectedIndex);
            // The vertical crosshair runs from the top of the canvas to the bottom of the main
            // area, then again through each child area.
            canvas.drawLine(x, 0, x, contentRect.bottom, dashPaint);
            if (!childEntities.isEmpty()) {
                for (ChildDrawEntity childEntity : childEntities) {
                    canvas.drawLine(x, childEntity.rect.top, x, childEntity.rect.bottom, dashPaint);
                }
            }

            //画横线

            float y = mSelectY;
            // mSelectY is -1 when the touch fell outside the main area, so the horizontal line
            // falls back to the selected candle's close.
            if (!(y > 0)) {
                y = getMainY(point.getClosePrice());
            }
            dashPaint.setStrokeWidth(mUIStyle.dashLineWidth);
            // In the translated canvas, -translateX to -translateX + viewWidth covers exactly the
            // visible width.
            canvas.drawLine(-translateX, y, -translateX + viewWidth, y, dashPaint);
        }
        canvas.restore();
    }


    //价格转换为主图Y坐标
    public float getMainY(float y) {
        // Example: max 111, 18.18 px per unit and top at 50 put price 100 at (111 - 100) × 18.18 +
        // 50 ≈ 250.
        return (this.maxVisiblePrice - y) * this.pricePerPixel + contentRect.top;
    }

    /**
     * Centres each label's text on its x, with the text's vertical centre on the middle of the
     * bottom time-axis band.
     */
    public final void drawTimeAxis(Canvas canvas) {
        if (!CollectionUtils.isEmpty(timeLabels)) {
            float baseLine = TextMeasureUtil.getTextBaseLine(labelTextPaint);
            float labelHeight = TextMeasureUtil.getTextHeight(labelTextPaint);
            // Half the band height, minus half the text height, plus the baseline offset puts the
            // glyphs centred in the band.
            float timeAxisY = viewHeight - timeAxisHeight / 2 - labelHeight / 2f + baseLine;
            labelTextPaint.setColor(mUIStyle.colorText4);
            for (TimeLabel label : timeLabels) {
                float textWidth = TextMeasureUtil.getTextWidth(labelTextPaint, label.timeStr);
                canvas.drawText(label.timeStr, label.coordinateX - textWidth / 2f, timeAxisY, labelTextPaint);
            }
        }
    }

    /**
     * Right-aligned price labels: the padded maximum at the top edge, the padded minimum at the
     * bottom edge, and evenly spaced values between.
     */
    public final void drawPriceAxis(Canvas canvas) {
        //绘制价格轴刻度文字
        Paint mPaint = labelTextPaint;
        // Sets the shared label paint's colour; drawLastPrice and drawSelectionLabels, called at
        // the end, recolour it as they need.
        mPaint.setColor(mUIStyle.colorText4);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();

        if (mainDraw != null) {
            int margin = DensityUtils.dp2Px(priceAxisMargin);

            String maxPrice = this.formatPriceValue(this.maxVisiblePrice);
            String miniPrice = this.formatPriceValue(this.minVisiblePrice);

            float textHeight = TextMeasureUtil.getTextHeight(mPaint);
            float paintWidth = measureTextWidth(maxPrice) + margin;

            canvas.drawText(
                    maxPrice,
                    viewWidth - paintWidth,
                    TextMeasureUtil.getTextDrawY(contentRect.top + textHeight / 2, mPaint),
                    mPaint);

            canvas.drawText(
                    miniPrice,
                    viewWidth - measureTextWidth(miniPrice) - margin,
                    TextMeasureUtil.getTextDrawY(contentRect.bottom - textHeight / 2, mPaint),
                    mPaint);

            // Example with range 89..111: the step is 22 / 4 = 5.5, so rows 1, 2 and 3 show 105.5,
            // 100 and 94.5. The row height is integer division of the content height by 4.
            float priceStep = (this.maxVisiblePrice - this.minVisiblePrice) / (axisLabelCount - 1);
            float gridRowHeight = contentRect.height() / (axisLabelCount - 1);

            for (int i = 1; i < axisLabelCount - 1; i++) {
                float priceValue = priceStep * (axisLabelCount - 1 - i) + this.minVisiblePrice;
                String priceStr = formatPriceValue(priceValue);
                float y = gridRowHeight * i + contentRect.top;
                float mLabelWidth = measureTextWidth(priceStr);
                canvas.drawText(
                        priceStr,
                        viewWidth - mLabelWidth - margin,
                        TextMeasureUtil.getTextDrawY(y, mPaint),
                        mPaint);
            }
        }
        // Drawn after the axis labels so these tags cover any label they overlap.
        drawLastPrice(canvas);
        drawSelectionLabels(canvas);
    }

    /**
     * Measures with axisTextPaint bounds plus 3px, even where the text is drawn with
     * labelTextPaint, so widths follow axisTextPaint's size.
     */
    public final int measureTextWidth(String text) {
        Rect rect = new Rect();
        axisTextPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.width() + 3;
    }

    /**
     * Draws the newest price in one of two ways. When lastPriceOffView is set, a tag holding price
     * and countdown is placed at the right edge with a dashed line from the last bar. Otherwise a
     * dashed line crosses the chart and a rounded tag with an arrow is drawn, and its rect is
     * saved for click handling.
     */
    public final void drawLastPrice(Canvas canvas) {
        float labelHeight = TextMeasureUtil.getTextHeight(labelTextPaint);
        float baseline = TextMeasureUtil.getTextBaseLine(labelTextPaint);

        // Returns silently when the adapter has no candles, since getItem yields null for index
        // -1.
        int lastIndex = adapter.getCandleCount() - 1;
        CandleItem lastCandle = getItem(lastIndex);
        if (lastCandle == null) return;

        lastClosePrice = lastCandle.getClosePrice();
        float candleClose = lastCandle.getClosePrice();
        float candleOpen = lastCandle.getOpenPrice();
        boolean badDepth = lastCandle.isFakeCandle();
        if (badDepth) {
            badDepth = lastCandle.isFakePriceUP();
        }
        //动画进行中时显示动画收盘价
        float displayPrice = lastClosePrice;
        // While the last candle animates, the tag follows the animated close instead of the final
        // one.
        CandleAnimData candleAnim = lastCandle.getCandleAnimData();
        if (candleAnim != null && candleAnim.animRunning) {
            displayPrice = candleAnim.animClosePrice;
        }

        float priceY = getMainY(displayPrice);
        String lastPriceStr = formatPriceValue(displayPrice);
        String countdown = formatCountdown(lastCandle.getTimeMs());
        int priceWidth = measureTextWidth(lastPriceStr);
        int countdownWidth = measureTextWidth(countdown);
        int labelWidth = Math.max(priceWidth, countdownWidth);
        // Stored with 8dp of slack for the next frame's off-view check in computeViewport.
        lastPriceLabelWidth = labelWidth + DensityUtils.dp2Px(8f);
        if (lastPriceOffView) {
            //当前滚动距离超出右边了
            //画从最后一个bar引出的虚线
            float space = DensityUtils.dp2Px(2f);
            float lastBarRight = convertCandleXToViewX(getX(lastIndex));
            float paddingX = DensityUtils.dp2Px(4f);
            float paddingY = DensityUtils.dp2Px(2f);

            // The tag ends 2dp from the right edge; its width is the wider of price and countdown
            // text plus 4dp padding on each side.
            float labelX = (viewWidth - (paddingX * 2 + labelWidth)) - DensityUtils.dp2Px(2f);
            // 如果开启了标记价格，显示上下两个标签，否则只显示一个最新成交价标签
            dashPaint.setStrokeWidth(1);
            dashPaint.setColor(mUIStyle.colorText1);
            canvas.drawLine(lastBarRight, priceY, viewWidth - (paddingX * 2 + labelWidth), priceY, dashPaint);

            RectF labelRect = new RectF();
            labelRect.left = labelX;
            labelRect.right = labelX + (paddingX * 2 + labelWidth);
            labelRect.top = priceY - labelHeight / 2 - paddingY;
            // Two text lines tall plus vertical padding: the price on the first line and the
            // countdown on the second, both right-aligned.
            labelRect.bottom = labelRect.top + (labelHeight * 2 + paddingY * 2 + space * 0);

            fillPaint.setColor(mUIStyle.colorBackground0);
            canvas.drawRoundRect(labelRect, space, space, fillPaint);
            canvas.drawRoundRect(labelRect, space, space, strokePaint);

            //最后一笔的成交
            float x1 = labelRect.right - paddingX - priceWidth;
            float y1 = labelRect.top + paddingY + baseline;
            labelTextPaint.setColor(mUIStyle.colorText1);
            canvas.drawText(lastPriceStr, x1, y1, labelTextPaint);

            //时间倒计时
            float x2 = labelRect.right - paddingX - countdownWidth;
            float y2 = labelRect.bottom - paddingY - labelHeight + baseline;
            canvas.drawText(countdown, x2, y2, labelTextPaint);

            // The mark-price tag is skipped in type 1 style and when the adapter turns it off.
            if (!isType1Style() && adapter.isMarkPriceDrawEnable()) {
                //画标记价格
                float extHeight = labelHeight + paddingY * 2;
                RectF markRect = new RectF(labelRect);
                // The mark tag goes directly above the last-price tag, with a 1px gap, when the
                // mark is at or above the displayed price, and below it otherwise.
                if (lastCandle.getMarkPrice() >= displayPrice) {
                    markRect.bottom = markRect.top - 1;
                    markRect.top = markRect.bottom - extHeight;
                } else {
                    markRect.top = markRect.bottom + 1;
                    markRect.bottom = markRect.top + extHeight;
                }
                float markPriceX = markRect.right - paddingX - priceWidth;
                fillPaint.setColor(mUIStyle.colorMarkPriceBg);
                canvas.drawRoundRect(markRect, space, space, fillPaint);

                String markPriceStr = formatPriceValue(lastCandle.getMarkPrice());
                labelTextPaint.setColor(mUIStyle.colorWhite);
                canvas.drawText(markPriceStr, markPriceX, markRect.centerY() - labelHeight / 2 + baseline, labelTextPaint);
            }
        } else {
            // In-chart mode pins the line and tag to the top or bottom edge of the main area when
            // the price is outside the visible range.
            if (priceY < getMainY(maxVisiblePrice)) {
                priceY = getMainY(maxVisiblePrice);
            } else if (priceY > getMainY(this.minVisiblePrice)) {
                priceY = getMainY(this.minVisiblePrice);
            }

            //绘制虚线
            dashPaint.setColor(mUIStyle.colorDivider);
            // A negative scroll shortens the dashed line by that many pixels from the right.
            if (mScrollX < 0) {
                canvas.drawLine(0, priceY, viewWidth - Math.abs(mScrollX), priceY, dashPaint);
            } else {
                canvas.drawLine(0, priceY, viewWidth, priceY, dashPaint);
            }

            //绘制背景圆角矩形
            float rectHeight = DensityUtils.dp2Px(16f);
            // The tag width is the label width plus 4dp padding on each side and 8dp more, which
            // leaves room for the arrow bitmap.
            float recWidth = labelWidth + DensityUtils.dp2px(4f) * 2 + DensityUtils.dp2px(8f);
            float rightMargin = DensityUtils.dp2px(85f);
            float cornerSize = DensityUtils.dp2Px(2f);
            float rectRight = contentRect.right;
            // The tag is placed 85dp left of the main area's right edge.
            float rectLeft = rectRight - rightMargin - recWidth;
            RectF rightRect = new RectF(rectLeft, priceY - rectHeight / 2f, rectLeft + recWidth, priceY + rectHeight / 2f);

            // 绘制背景
            fillPaint.setColor(mUIStyle.colorLastPriceRoundBg);
            canvas.drawRoundRect(rightRect, cornerSize, cornerSize, fillPaint);
            // 绘制边框
            strokePaint.setColor(mUIStyle.colorLastPriceRoundStroke);
            canvas.drawRoundRect(rightRect, cornerSize, cornerSize, strokePaint);

            // 绘制右箭头
            float xRight = rightRect.right - DensityUtils.dp2px(11.0f);
            Rect imageRect = new Rect((int) xRight, (int) (priceY - DensityUtils.dp2px(4.0f)), (int) (xRight + DensityUtils.dp2px(8f)), (int) (priceY + DensityUtils.dp2px(4f)));
            fillPaint.setColor(mUIStyle.colorText4);
            canvas.drawBitmap(mUIStyle.lastPriceArrowBitmap, null, imageRect, fillPaint);

            //绘制文字
            float textLeft = rectLeft + DensityUtils.dp2px(4f);
            labelTextPaint.setColor(mUIStyle.colorText2);

            canvas.drawText(lastPriceStr, textLeft, priceY - labelHeight / 2 + baseline, labelTextPaint);
            // 记录右侧的绘制范围, 点击时用, 可以跳转到最新的k线
            lastPriceRect = rightRect;
        }

        if (isDebugLogging()) {
            getLogger().d("drawLastPricePart, lastPriceStr=%s", lastPriceStr);
        }
    }

    /**
     * Converts a candle-space x to an index by dividing by the candle width, truncating toward
     * zero; 130 with 20px candles gives 6. With under two candles it returns 0; with two it snaps
     * to the nearer end.
     */
    public int indexOfTranslateX(float translateX) {
        int minIdx = itemCount - 1;
        if (minIdx > 0) {
            int index = (int) (translateX / mCoordinateHelper.getCandleItemWidth());
            float mMaxCandleX = getX(minIdx);
            float mMinCandleX = getX(0);
            // With exactly two candles the last index is 1, so both candidates are the ends.
            if (minIdx == 1) {
                //只有2根k线时，判断取最大值还是最小值
                float x = getX(index);
                if (Math.abs(x - mMinCandleX) < Math.abs(x - mMaxCandleX)) {
                    index = 0;
                } else {
                    index = minIdx;
                }
            } else if (index <= minIdx && index >= 0) {
                //当前的滑动在list范围内
            } else if (index > minIdx) {
                //超出范围
                float x = getX(index);
                // Past the end, the result is whichever of the last two positions lies closer to
                // x.
                if (Math.abs(x - getX(minIdx - 1)) < Math.abs(x - mMaxCandleX)) {
                    index = minIdx - 1;
                } else {
                    index = minIdx;
                }
            } else {
                // Below zero, the result is whichever of the first two positions lies closer to x.
                float x = getX(index);
                if (Math.abs(x - mMinCandleX) < Math.abs(x - getX(1))) {
                    index = 0;
                } else {
                    index = 1;
                }
            }
            return index;
        }
        return 0;
    }

    /**
     * The settings are stored and passed on to the main drawer, if set, and to every registered
     * child drawer.
     */
    public void setIndicatorConfig(IndicatorSettings mainSetting) {
        this.indicatorConfig = mainSetting;
        if (mainDraw != null) {
            mainDraw.setIndicatorConfig(indicatorConfig);
        }
        for (IndicatorDrawer childDraw : childDraws) {
            childDraw.setIndicatorConfig(indicatorConfig);
        }

    }

    public int getChartWidth() {
        return viewWidth;
    }

    /**
     * Area rects and translateX are rebuilt only for a positive size; a zero size keeps the old
     * rects.
     */
    @Override
    public void onSizeChanged(int w, int h, int ow, int oldh) {
        super.onSizeChanged(w, h, ow, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        if (w > 0 && h > 0) {
            updateChildRects();
            setTranslateXFromScrollX(mScrollX);
        }
    }

    @Override
    public void onUpEvent(float x, float y) {
    }


    /**
     * Checks hits in order: price-alert button, full-screen button, in-chart last-price tag, and
     * otherwise selects the candle under the finger. Hit tests use the press-down position
     * mDownX/mDownY, not the event's position.
     */
    @Override
    public void onClick(MotionEvent event) {
        super.onClick(event);
        // Needs both stored alert text and a rect from the latest frame.
        if (!TextUtils.isEmpty(priceAlertText) && priceAlertRect != null && priceAlertRect.contains(mDownX, mDownY)) {
            adapter.onClickAddPriceAlert(priceAlertText, lastClosePrice);
        } else if (fullScreenRect != null && fullScreenRect.contains(mDownX, mDownY) && fullScreenClickListener != null) {
            //点击了全屏按钮
            this.isClick = false;
            if (fullScreenClickListener != null) {
                fullScreenClickListener.onClick();
            }
        } else if (!lastPriceOffView && lastPriceRect != null && lastPriceRect.contains(mDownX, mDownY)) {
            //点击了当前滚到了最后一条的时候最新价格右边的框,跳转到最新的k线
            this.isClick = false;
            // Clears the click selection and animates back to the default scroll position over 240
            // ms.
            smoothScrollTo(getDefaultScrollX(), 0, 240);
        } else {
            // The old index is kept so the listener fires only when the selection actually moves
            // to another candle.
            int selectedIndex = this.selectedIndex;
            updateSelectedIndex(event.getX());
            if (selectedIndex != this.selectedIndex) {
                onSelectedChanged(this, getItem(this.selectedIndex), this.selectedIndex);
            }
            float y = event.getY();
            // Touches outside the main area give -1, which later steps read as "use the close
            // price".
            if (y < contentRect.top || y > contentRect.bottom) {
                y = -1;
            }
            // The price listener is told only when the selected y differs from the last one.
            if (mSelectY != y) {
                notifySelectedPrice(y);
            }
            mSelectY = y;
            invalidate();
            //限制一下震动频率
            if (Math.abs(lastTouchX - event.getX()) > touchSlop || Math.abs(lastTouchY - event.getY()) > touchSlop) {
                // A tick plays only after the finger has moved more than touchSlop since the last
                // tick.
                VibrationUtil.tick();
                lastTouchX = event.getX();
                lastTouchY = event.getY();
            }
        }
    }

    /**
     * 刷新通知
     */
    public void notifyOnDataChanged() {
        // Re-reads the candle count and adjusts scroll: jumps to the default position on the first
        // load that fills the width, then clamps the scroll, and scrolls again when a new candle
        // arrives.
        int oldCount = this.itemCount;
        itemCount = adapter.getCandleCount();
        if (isDebugLogging()) {
            getLogger().d("notifyOnDataChanged,  mItemCount=%s", itemCount);
        }

        if (itemCount != 0) {
            // True when the old data was narrower than the view and the new data is wider.
            // Example: 20px candles on a 1000px view, going from 30 candles (600px) to 80
            // (1600px), counts as a first load.
            boolean firstLoadData = mCoordinateHelper.getCandleItemWidth() * oldCount < viewWidth
                    && mCoordinateHelper.getCandleItemWidth() * itemCount > viewWidth;
            if (firstLoadData) {
                this.mScrollX = getDefaultScrollX();
            }

            checkAndFixScrollX();
            //新产生一根K线并且没有超过右边界时，滚动一下图表
            if (!firstLoadData && mScrollX < 0) {
                CandleItem lastPoint = getItem(adapter.getCandleCount() - 1);
                CandleAnimData candleAnimData = lastPoint.getCandleAnimData();
                // Each new candle start time triggers this once, and only if its animation data
                // flags a new candle.
                if (lastNewCandleTime != lastPoint.getTimeMs() &&
                        candleAnimData != null && candleAnimData.newCandleFlag
                ) {
                    lastNewCandleTime = lastPoint.getTimeMs();
                    int scrollX = mScrollX;
                    // The scroll is pushed one candle width ahead, then animated back to the old
                    // offset over 300 ms.
                    mScrollX = (int) mCoordinateHelper.getCandleItemWidth() + scrollX;
                    smoothScrollTo(scrollX, 0, 300);
                }
            }
            setTranslateXFromScrollX(mScrollX);
        } else {
            // With no candles the scroll offset returns to 0.
            setScrollX(0);
        }
        invalidate();
    }


    /**
     * Passed on only when a main drawer is set; otherwise ignored.
     */
    public void setSelectPopText(List<String> popTextList) {
        if (mainDraw != null) {
            mainDraw.setSelectPopText(popTextList);
        }
    }

    /**
     * 设置显示的副图
     *
     * @param mList 副图在 childDraws 中的下标
     */
    public void setShowChildList(List<Integer> mList) {
        // Rebuilds the shown children from indexes into childDraws; an index past that list throws
        // IndexOutOfBoundsException.
        if (this.childEntities == null) {
            childEntities = new ArrayList<>(4);
        } else {
            childEntities.clear();
        }
        for (int i = 0; i < mList.size(); i++) {
            int index = mList.get(i);
            IndicatorDrawer child = childDraws.get(index);
            ChildDrawEntity childDrawEntity = new ChildDrawEntity();
            childDrawEntity.childDraw = child;
            childDrawEntity.paddingTop = DensityUtils.dp2Px(15);
            childDrawEntity.minHeight = DensityUtils.dp2Px(2);
            // Each drawer learns its position among the shown children and its entity, which holds
            // the rect and value range the draw steps fill in.
            child.setChildIndex(i);
            child.setChildEntity(childDrawEntity);
            this.childEntities.add(childDrawEntity);
        }
        updateChildRects();
        invalidate();
    }

    /**
     * Returns early until a size is known; onSizeChanged calls it again once the view has one.
     */
    public final void updateChildRects() {
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }
        // The usable height excludes the top padding band and the time axis band.
        int totalViewHeight = this.viewHeight - topPadding - timeAxisHeight;
        int defaultSubHeight = mUIStyle.subDiagramHeight;
        if (childEntities == null || childEntities.isEmpty()) {
            contentRect = new Rect(0, topPadding, viewWidth, topPadding + totalViewHeight);
        } else {
            // By default each child gets subDiagramHeight and the main area gets the rest: 1000px
            // usable with two 150px children leaves a 700px main area.
            int childAreaHeight = totalViewHeight - childEntities.size() * defaultSubHeight;
            // 如果 最小边 / 3 > 高度, 则统一使用 最小边 / 3
            int minLengthSize = Math.min(DensityUtils.getScreenWidth(getContext()), DensityUtils.getScreenHeight(getContext()));
            // In type 3, when the main area would be under a third of the smaller screen side, it
            // is fixed at that third. Each sub chart then gets 1/n of the rest: with 1000px
            // usable, a 1080px side and 2 sub charts, that is 360px main and 640 / 2 = 320px each.
            if (isType3Style() && childAreaHeight < minLengthSize / 3) {
                childAreaHeight = (totalViewHeight - minLengthSize / 3);
                defaultSubHeight = childAreaHeight / childEntities.size();
                contentRect = new Rect(0, topPadding, viewWidth, topPadding + minLengthSize / 3);
                for (int i = 0; i < childEntities.size(); i++) {
                    childEntities.get(i).rect = new Rect(0, contentRect.bottom + i * defaultSubHeight, viewWidth, contentRect.bottom + (i + 1) * defaultSubHeight);
                }
            } else {
                contentRect = new Rect(0, topPadding, viewWidth, topPadding + childAreaHeight);
                for (int i = 0; i < childEntities.size(); i++) {
                    childEntities.get(i).rect = new Rect(0, contentRect.bottom + i * defaultSubHeight, viewWidth, contentRect.bottom + (i + 1) * defaultSubHeight);
                }
            }
        }
        //分时图的渐变填充
        gridGradient = new LinearGradient(0, contentRect.top, 0, contentRect.bottom, Color.parseColor("#5884D0"), Color.parseColor("#305884D0"), Shader.TileMode.MIRROR);
    }

    /**
     * Scroll limits come from the coordinate helper, which reads item count, scale, width and load
     * state through the viewport.
     */
    @Override
    public int getMinScrollX() {
        return mCoordinateHelper.getMinScrollX();
    }

    @Override
    public int getMaxScrollX() {
        return mCoordinateHelper.getMaxScrollX();
    }


    /**
     * Candle-space x, before translateX is applied.
     */
    public float getX(int position) {
        return mCoordinateHelper.getCandleX(position);
    }

    /**
     * Out-of-range positions, including -1, give null, so callers can pass selectedIndex without
     * checking it first.
     */
    public CandleItem getItem(int position) {
        if (adapter != null && position >= 0 && position < adapter.getCandleCount()) {
            return adapter.getCandleItem(position);
        } else {
            return null;
        }
    }

    @Override
    public int getDefaultScrollX() {
        return mCoordinateHelper.getDefaultScrollX();
    }

    /**
     * Reads mainDraw directly, so a main drawer must be set before this is called.
     */
    public boolean isLineTimeType() {
        return mainDraw.isCandleLineStyle();
    }

    public boolean isLongPress() {
        return isLongPress;
    }

    public abstract boolean isLoadReachEnd();

    public boolean isClick() {
        return isClick;
    }

    /**
     * Both conversions use the current translateX, so results change after any scroll or scale.
     */
    public float convertCandleXToViewX(float candleX) {
        return mCoordinateHelper.convertCandleXToViewX(translateX, candleX);
    }

    public float convertViewXToCandleX(float viewX) {
        return mCoordinateHelper.convertViewXToCandleX(translateX, viewX);
    }

    /**
     * Keeps translateX matching a scroll offset; every path that changes mScrollX calls this
     * afterwards.
     */
    private void setTranslateXFromScrollX(int translateX2X) {
        this.translateX = mCoordinateHelper.convertScrollXToTranslateX(translateX2X);
    }


    /**
     * The parent updates the scroll first, and translateX is then recomputed from it.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        setTranslateXFromScrollX(mScrollX);
    }

    public float getTopPadding() {
        return topPadding;
    }

    /**
     * The new scroll comes from the current translateX and the scale factor. It is clamped and
     * turned into a new translateX before the parent is notified.
     */
    @Override
    public void onScaleChanged(float scale, float scaleFactor) {
        mScrollX = mCoordinateHelper.calculateScrollXOnScaleChange(translateX, scaleFactor, scale);
        checkAndFixScrollX();
        setTranslateXFromScrollX(mScrollX);
        super.onScaleChanged(scale, scaleFactor);
    }

    /**
     * Forwarded to the selection listener only when one is set.
     */
    public void onSelectedChanged(KLineDrawView view, Object o, int index) {
        if (this.selectionListener != null) {
            this.selectionListener.onSelectedChanged(view, o, index);
        }

    }

    public void setDateTimeFormatter(DateFormatter dateTimeFormatter) {
        this.dateTimeFormatter = dateTimeFormatter;
    }

    public void setOnSelectedChangedListener(KLineSelectionListener l) {
        this.selectionListener = l;
    }

    public void setOnFullScreenClickListener(FullScreenClickListener ll) {
        fullScreenClickListener = ll;
    }

    /**
     * A default formatter is installed on first use when none has been set.
     */
    public String formatDateTime(Date date) {
        if (this.getDateTimeFormatter() == null) {
            this.setDateTimeFormatter(new DefaultDateFormatter());
        }
        return this.getDateTimeFormatter().format(date);
    }

    /**
     * Installs a default price formatter on first use when none has been set.
     */
    public String formatValue(float value) {
        if (this.getValueFormatter() == null) {
            this.setValueFormatter(new PriceValueFormatter());
        }
        return this.getValueFormatter().format(value);
    }

    /**
     * Same as formatValue, then the result goes through DecimalUtils.formatNumberComma3; all price
     * labels on the chart use this path.
     */
    public String formatPriceValue(float value) {
        if (this.getValueFormatter() == null) {
            this.setValueFormatter(new PriceValueFormatter());
        }
        return DecimalUtils.formatNumberComma3(this.getValueFormatter().format(value));
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public DateFormatter getDateTimeFormatter() {
        return this.dateTimeFormatter;
    }

    public ValueFormatter getValueFormatter() {
        return this.valueFormatter;
    }

    /**
     * Inverse of getMainY: with max 111, top 50 and 18.18 px per unit, y 250 maps back to 111 -
     * 200 / 18.18 ≈ 100.
     */
    public final float convertViewYToPrice(float y) {
        return maxVisiblePrice - (y - contentRect.top) / pricePerPixel;
    }

    /**
     * Reports the price at y, or the selected candle's close when y is -1; nothing is sent without
     * a listener or a selected candle.
     */
    public final void notifySelectedPrice(float y) {
        if (selectionListener != null) {
            CandleItem item = getItem(selectedIndex);
            if (item == null) {
                return;
            }
            selectionListener.onSelectedPriceChanged(y > 0 ? convertViewYToPrice(y) : item.getClosePrice());
        }
    }

    /**
     * Only the two y values are converted from prices; the x values are used as given.
     */
    public void drawMainLine(Canvas canvas, Paint paint, float startX, float startY, float stopX, float stopY) {
        canvas.drawLine(startX, getMainY(startY), stopX, getMainY(stopY), paint);
    }

    /**
     * Fills the band from the bottom of the main area up to the segment between the two price
     * points.
     */
    public void drawMainMinuteLine(Canvas canvas, Paint paint, float startX, float startY, float stopX, float stopY) {
        // The shader stays set on the caller's paint after this call returns.
        paint.setShader(gridGradient);
        Path path = new Path();
        path.moveTo(startX, contentRect.bottom);
        path.lineTo(startX, getMainY(startY));
        path.lineTo(stopX, getMainY(stopY));
        path.lineTo(stopX, contentRect.bottom);
        path.close();
        canvas.drawPath(path, paint);
    }

    public void drawVolLine(Canvas canvas, Paint paint, float startX, float startY, float stopX, float stopY) {
    }

    /**
     * Each drawer's legend text goes in the top padding band for the main chart, and at the top of
     * its rect for each child.
     */
    public final void drawNoticeTexts(Canvas canvas) {
        Paint.FontMetrics fontMetrics = axisTextPaint.getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        // Baseline offset measured from the text box top. Example: ascent -28, descent 7, top -30,
        // bottom 8 give a height of 35 and an offset of (35 - 8 + 30) / 2 = 28.5.
        float baseLine = (textHeight - fontMetrics.bottom - fontMetrics.top) / 2;
        int padding = 0;
        if (mainDraw != null) {
            float y = topPadding / 2 - textHeight / 2 + baseLine;
            mainDraw.drawNoticeText(canvas, this, textLeftPadding, y + padding);
        }

        if (!childEntities.isEmpty()) {

            for (ChildDrawEntity childEntity : childEntities) {
                float y = childEntity.rect.top + textTopPadding + baseLine;
                childEntity.childDraw.drawNoticeText(canvas, this, textLeftPadding, y);
            }
        }
    }

    /**
     * Draws each drawer's values for one candle; a position outside 0..itemCount-1, such as -1,
     * draws nothing.
     */
    public final void drawValueTexts(Canvas canvas, int position) {
        Paint.FontMetrics fontMetrics = axisTextPaint.getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        float baseLine = (textHeight - fontMetrics.bottom - fontMetrics.top) / 2;

        if (position >= 0 && position < itemCount) {
            if (mainDraw != null) {
                float y = topPadding / 2 - textHeight / 2 + baseLine;
                mainDraw.drawText(canvas, this, position, textLeftPadding, y);
            }
            if (!childEntities.isEmpty()) {
                for (ChildDrawEntity childEntity : childEntities) {
                    float y = childEntity.rect.top + textTopPadding + baseLine;
                    childEntity.childDraw.drawText(canvas, this, position, textLeftPadding, y);
                }
            }
        }
    }

    public final void drawGrid(Canvas canvas) {
        // When enabled, draws horizontal lines at the top of the main area and every quarter below
        // it, plus five vertical lines that move with the scroll.
        if (adapter.isGridDrawEnable()) {
            for (int i = 0; i < 4; i++) {
                float rowSpace = contentRect.height() / 4;
                float y = contentRect.top + i * rowSpace;
                canvas.drawLine(0, y, viewWidth, y, gridPaint);
            }
            //画竖线
            float columnSpace = viewWidth / 5;
            // The phase follows the scroll offset from its default. Java's % keeps the sign, so
            // negative phases are wrapped: a 200px column with offset -130 gives -130 + 200 = 70.
            float startX = (mScrollX - getDefaultScrollX()) % columnSpace;
            if (startX < 0) {
                startX += columnSpace;
            }
            for (int i = 0; i < 5; i++) {
                float x = startX + i * columnSpace;
                canvas.drawLine(x, contentRect.top, x, contentRect.bottom, gridPaint);
            }
        }
        //主图底部分割线
        canvas.drawLine(0, contentRect.bottom, viewWidth, contentRect.bottom, gridPaint);
        // Child bottom separators are skipped in type 1 style. The loop stops at the first child
        // that has no rect yet.
        if (!isType1Style() && !childEntities.isEmpty()) {
            for (ChildDrawEntity childEntity : childEntities) {
                if (childEntity == null || childEntity.rect == null) {
                    break;
                }
                canvas.drawLine(0, childEntity.rect.bottom, viewWidth, childEntity.rect.bottom, gridPaint);
            }
        }
    }

    /**
     * Indexes past the shown children draw nothing.
     */
    public void drawChildLine(int index, Canvas canvas, Paint paint, float startX, float startY, float stopX, float stopY) {
        if (index >= childEntities.size()) {
            return;
        }
        canvas.drawLine(startX, getChildY(startY, childEntities.get(index)), stopX, getChildY(stopY, childEntities.get(index)), paint);
    }

    /**
     * 长按
     *
     * @param event MotionEvent
     */
    @Override
    public void onLongPress(MotionEvent event) {
        super.onLongPress(event);
        // Shares the selection path with onClick: move the selected index, report a change, record
        // the touch y (or -1 outside the main area), redraw, and throttle vibration.
        int selectedIndex = this.selectedIndex;
        this.updateSelectedIndex(event.getX());
        if (selectedIndex != this.selectedIndex) {
            onSelectedChanged(this, getItem(this.selectedIndex), this.selectedIndex);
        }
        float y = event.getY();
        if (y < contentRect.top || y > contentRect.bottom) {
            y = -1;
        }
        if (mSelectY != y) {
            notifySelectedPrice(y);
        }
        mSelectY = y;
        invalidate();
        // 限制一下震动频率
        if (Math.abs(lastTouchX - event.getX()) > touchSlop || Math.abs(lastTouchY - event.getY()) > touchSlop) {
            VibrationUtil.tick();
            lastTouchX = event.getX();
            lastTouchY = event.getY();
        }
    }

    /**
     * Each visible position gets a tag at its entry price at the left edge. The tag has a
     * profit/loss segment and a value segment inside a 1dp border, and a dashed line runs from it
     * to the right edge.
     */
    public final void drawPositions(Canvas canvas) {
        List<Position> positions = adapter.getPositions();
        if (CollectionUtils.isEmpty(positions)) {
            return;
        }

        Paint paint = labelTextPaint;
        RectF tempPnlRect = new RectF();
        RectF tempValRect = new RectF();
        RectF tempBgRect = new RectF();
        float baseline = TextMeasureUtil.getTextBaseLine(paint);
        final int paddingH = DensityUtils.dp2Px(3);
        final int paddingV = DensityUtils.dp2Px(1);
        final int tempBorder = DensityUtils.dp2Px(1);
        final int leftPadding = DensityUtils.dp2Px(3);
        final float radius = DensityUtils.dp2Px(2);
        for (Position position : positions) {
            // Positions whose entry price lies outside the padded visible range are skipped.
            if (position.entryPrice > maxVisiblePrice || position.entryPrice < minVisiblePrice) {
                continue;
            }

            // The profit/loss segment uses the up colour when unrealised PnL is zero or more; the
            // value text and dashed line follow the position side.
            boolean profit = position.unrealisedPnlValue >= 0;
            boolean bull = position.isLong;
            // 绘制入场价位置
            float y = getMainY((float) position.entryPrice);


            // 标签高度 = 文本高度 + 纵向内边距的2倍
            float labelHeight = TextMeasureUtil.getTextHeight(paint);
            float pnlWidth = TextMeasureUtil.getTextWidth(paint, position.pnlPart);
            // The value segment starts where the profit/loss segment ends, and adds 2dp extra
            // beyond its text and padding.
            float pnlRight = leftPadding + tempBorder + paddingH * 2 + pnlWidth;
            float pnlTop = y - (paddingV * 2 + labelHeight) / 2;
            float pnlBottom = y + (paddingV * 2 + labelHeight) / 2;

            tempPnlRect.set(leftPadding + tempBorder, pnlTop, pnlRight, pnlBottom);

            // 数量区域
            float valWidth = TextMeasureUtil.getTextWidth(paint, position.valuePart);
            float valRight = valWidth + DensityUtils.dp2px(2) + pnlRight + paddingH * 2;

            tempValRect.set(pnlRight, tempPnlRect.top, valRight, tempPnlRect.bottom);
            tempBgRect.set(leftPadding, tempPnlRect.top - tempBorder, valRight + tempBorder, tempPnlRect.bottom + tempBorder);

            // 画边框
            paint.setColor(mUIStyle.colorOrderBorder);
            // The border is a filled rect in the border colour; the rect is then inset by the
            // border width and filled with the background, leaving a 1dp rim.
            canvas.drawRoundRect(tempBgRect, radius, radius, paint);

            // 画背景
            tempBgRect.inset(tempBorder, tempBorder);
            paint.setColor(mUIStyle.colorOrderBg);
            canvas.drawRoundRect(tempBgRect, radius, radius, paint);

            // 画盈亏背景
            paint.setColor(profit ? mUIStyle.colorUp : mUIStyle.colorDown);
            TextMeasureUtil.drawRectWithLeftCorner(canvas, paint, tempPnlRect, radius);

            // 画盈亏标签
            paint.setColor(mUIStyle.colorWhite);
            canvas.drawText(position.pnlPart, tempPnlRect.left + paddingH, y - labelHeight / 2 + baseline, paint);

            // 画数量
            paint.setColor(bull ? mUIStyle.colorUp : mUIStyle.colorDown);
            canvas.drawText(position.valuePart, pnlRight + paddingH, y - labelHeight / 2 + baseline, paint);

            // 画虚线
            float endX = viewWidth;
            // The inset rect's right edge is where the dashed line starts.
            dashPaint.setColor(bull ? mUIStyle.colorUpDash : mUIStyle.colorDownDash);
            canvas.drawLine(tempBgRect.right, y, endX, y, dashPaint);
        }
    }

    /**
     * Time left is candle range plus candle start minus now, floored at 0.
     */
    public final String formatCountdown(long timeMs) {
        long candleCountDown = adapter.getCandleRangeMs() + timeMs;
        long countdown = System.currentTimeMillis();
        countdown = Math.max(0, candleCountDown - countdown);
        String countdownStr;
        // Under an hour shows mm:ss, e.g. 125000 ms gives "02:05"; under a day shows hh:mm:ss.
        if (countdown < 3600000L) {
            countdownStr = String.format("%02d:%02d", countdown / 60000L, countdown % 60000L / 1000L);
        } else if (countdown < 86400000L) {
            countdownStr = String.format("%02d:%02d:%02d", countdown / 3600000L, countdown % 3600000L / 60000L, countdown % 60000L / 1000L);
        } else {
            // From a day up, any leftover within the hour rounds the hours up: 90061000 ms is 1d
            // 1h 1m 1s, so it shows "1D:2H".
            long hours = countdown % 86400000L / 3600000L + (countdown % 3600000L > 0 ? 1 : 0);
            countdownStr = String.format("%dD:%dH", countdown / 86400000L, hours);
        }
        return countdownStr;
    }

    /**
     * Uses the same tag layout as drawPositions, with the price segment coloured by side and the
     * size text in a neutral colour.
     */
    public final void drawOpenOrders(Canvas canvas) {
        List<OpenOrder> orders = adapter.getOpenOrders();
        if (CollectionUtils.isEmpty(orders)) {
            return;
        }

        Paint paint = labelTextPaint;
        RectF tempPriceRect = new RectF();
        RectF tempSizeRect = new RectF();
        RectF tempBgRect = new RectF();
        float baseline = TextMeasureUtil.getTextBaseLine(paint);
        final int leftPadding = DensityUtils.dp2Px(3);
        final int verticalPadding = DensityUtils.dp2Px(1);
        final int paddingH = DensityUtils.dp2Px(3);
        final float radius = DensityUtils.dp2Px(2);
        final float tempBorder = DensityUtils.dp2Px(1);
        float labelHeight = TextMeasureUtil.getTextHeight(paint);
        for (OpenOrder order : orders) {
            // Orders priced outside the padded visible range are skipped.
            if (order.price > maxVisiblePrice || order.price < minVisiblePrice) {
                continue;
            }

            boolean bull = order.isLong;
            // 绘制委托价位置
            float y = getMainY((float) order.price);

            // 标签高度 = 文本高度 + 纵向内边距的2倍
            float priceWidth = TextMeasureUtil.getTextWidth(paint, order.pricePart);
            float priceRight = leftPadding + tempBorder + paddingH * 2 + priceWidth;
            float priceTop = y - labelHeight / 2 - verticalPadding;
            float priceBottom = y + labelHeight / 2 + verticalPadding;

            // 画委托价
            tempPriceRect.set(leftPadding + tempBorder, priceTop, priceRight, priceBottom);

            // 数量区域
            float valWidth = TextMeasureUtil.getTextWidth(paint, order.sizePart);
            float valRight = priceRight + DensityUtils.dp2px(2) + valWidth + paddingH * 2;
            tempSizeRect.set(priceRight, tempPriceRect.top, valRight, tempPriceRect.bottom);
            tempBgRect.set(leftPadding, tempPriceRect.top - tempBorder, valRight + tempBorder, tempPriceRect.bottom + tempBorder);

            // 画边框
            paint.setColor(mUIStyle.colorOrderBorder);
            canvas.drawRoundRect(tempBgRect, radius, radius, paint);
            tempBgRect.inset(tempBorder, tempBorder);
            paint.setColor(mUIStyle.colorOrderBg);
            canvas.drawRoundRect(tempBgRect, radius, radius, paint);

            // Orders flagged isLiq or isTPSL use orange for the segment and the dashed line,
            // whatever their side.
            paint.setColor((order.isLiq || order.isTPSL) ? mUIStyle.colorOrange : bull ? mUIStyle.colorUp : mUIStyle.colorDown);
            TextMeasureUtil.drawRectWithLeftCorner(canvas, paint, tempPriceRect, radius);
            paint.setColor(mUIStyle.colorWhite);
            canvas.drawText(order.pricePart, tempPriceRect.left + paddingH, y - labelHeight / 2 + baseline, paint);

            // 画数量
            paint.setColor(mUIStyle.colorText3);
            canvas.drawText(order.sizePart, tempSizeRect.left + paddingH, y - labelHeight / 2 + baseline, paint);

            float endX = viewWidth;
            dashPaint.setColor((order.isLiq || order.isTPSL) ? mUIStyle.colorOrange : bull ? mUIStyle.colorUpDash : mUIStyle.colorDownDash);
            canvas.drawLine(tempBgRect.right, y, endX, y, dashPaint);
        }
    }

    /**
     * 长按或点击时绘制选中位置的价格标签、价格提醒按钮和时间标签
     */
    public final void drawSelectionLabels(Canvas canvas) {
        // Only draws during a long press or click with a real selection; a vanished candle also
        // clears both flags.
        if ((!isLongPress && !isClick) || selectedIndex == -1) {
            return;
        }
        CandleItem item = getItem(selectedIndex);
        if (item == null) {
            isLongPress = false;
            isClick = false;
            return;
        }

        float mLabelHeight = TextMeasureUtil.getTextHeight(labelTextPaint);
        float baseline = TextMeasureUtil.getTextBaseLine(labelTextPaint);
        final float RECT_RADIUS = DensityUtils.dp2Px(2f);
        RectF mRectF = new RectF();
        float labelSize = DensityUtils.dp2px(16);
        float labelPadding = DensityUtils.dp2Px(4f);

        //矩形
        float rectHeight = labelSize;
        float labelY;
        String labelStr;
        // The price label follows the touch y when it lies in the main area, otherwise the
        // selected candle's close.
        if (mSelectY > 0) {
            labelStr = formatPriceValue(convertViewYToPrice(mSelectY));
            labelY = mSelectY;
        } else {
            labelStr = formatPriceValue(item.getClosePrice());
            labelY = getMainY(item.getClosePrice());
        }
        float labelWidth = TextMeasureUtil.getTextWidth(labelTextPaint, labelStr) + labelPadding * 2;

        float selectedX = convertCandleXToViewX(getX(selectedIndex));
        // A candle in the left half puts the label at the left edge; a candle in the right half
        // puts it at the right edge.
        if (selectedX < getChartWidth() / 2) {
            mRectF.left = 0;
            mRectF.right = mRectF.left + labelWidth;
        } else {
            mRectF.left = viewWidth - labelWidth;
            mRectF.right = viewWidth;
        }
        mRectF.top = labelY - rectHeight / 2;
        mRectF.bottom = mRectF.top + rectHeight;
        fillPaint.setColor(mUIStyle.colorSelectRect);
        canvas.drawRoundRect(mRectF, RECT_RADIUS, RECT_RADIUS, fillPaint);

        //文本
        labelTextPaint.setColor(mUIStyle.colorSelectText);
        canvas.drawText(labelStr, mRectF.left + labelPadding, labelY - mLabelHeight / 2 + baseline, labelTextPaint);

        // Needs both the style switch and the adapter's consent; the button sits 1dp beside the
        // label toward the chart middle.
        if (mUIStyle.isPriceAlertEnable() && adapter.isPriceAlertEnable()) {
            //画价格提醒按钮的背景
            RectF alertBgRect = new RectF();
            if (mRectF.left == 0) {
                alertBgRect.left = mRectF.right + DensityUtils.dp2px(1f);
            } else {
                alertBgRect.left = mRectF.left - DensityUtils.dp2px(1f) - labelSize;
            }
            alertBgRect.right = alertBgRect.left + labelSize;
            alertBgRect.top = mRectF.top;
            alertBgRect.bottom = mRectF.bottom;
            canvas.drawRoundRect(alertBgRect, RECT_RADIUS, RECT_RADIUS, fillPaint);

            //画按钮中的图标
            mRectF.set(alertBgRect);
            mRectF.inset(DensityUtils.dp2Px(1.5f), DensityUtils.dp2Px(1.5f));
            canvas.drawBitmap(getPriceAlertBitmap(), null, mRectF, labelTextPaint);
            // This stores the same object that is widened below, so the click area grows by 10dp
            // on each side after the drawing is done.
            priceAlertRect = alertBgRect;
            // 扩大点击范围
            alertBgRect.inset(-DensityUtils.dp2Px(10), -DensityUtils.dp2Px(10));

            // Kept so a later click on the button sends this exact label text to the adapter.
            priceAlertText = labelStr;
        }


        // The date label is centred under the selected candle in the time-axis band.
        String dateStr = adapter.getCandleDate(selectedIndex);

        //圆角矩形
        float extSizeX = labelPadding * 2;
        float extSizeY = DensityUtils.dp2px(16);
        labelWidth = TextMeasureUtil.getTextWidth(labelTextPaint, dateStr);
        float labelX = convertCandleXToViewX(getX(selectedIndex));
        labelY = viewHeight - timeAxisHeight / 2;
        rectHeight = extSizeY;
        // Clamped so the box stays fully in view: a 100px-wide box whose centre would be at x 20
        // is moved to 50.
        labelX = Math.min(Math.max(labelX, (labelWidth + extSizeX) / 2f), viewWidth - (labelWidth + extSizeX) / 2f);
        mRectF.left = labelX - (labelWidth + extSizeX) / 2f;
        mRectF.right = labelX + (labelWidth + extSizeX) / 2f;
        mRectF.top = labelY - rectHeight / 2f;
        mRectF.bottom = mRectF.top + rectHeight;

        fillPaint.setColor(mUIStyle.colorSelectRect);
        canvas.drawRoundRect(mRectF, RECT_RADIUS, RECT_RADIUS, fillPaint);

        //文本
        labelTextPaint.setColor(mUIStyle.colorSelectText);
        canvas.drawText(dateStr, mRectF.left + labelPadding, labelY - mLabelHeight / 2 + baseline, labelTextPaint);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void resetOnSnapshot() {
        scrollTo(getDefaultScrollX(), 0);
    }

    /**
     * Both methods have empty defaults, so a listener overrides only the one it needs.
     */
    public interface KLineSelectionListener {
        default void onSelectedChanged(KLineDrawView view, Object data, int index) {
        }

        default void onSelectedPriceChanged(float price) {
        }
    }

    public interface FullScreenClickListener {
        void onClick();
    }

    /**
     * The index is clamped to the visible range found by the last computeViewport, so a touch past
     * the data selects the nearest visible candle.
     */
    public final void updateSelectedIndex(float x) {
        selectedIndex = indexOfTranslateX(convertViewXToCandleX(x));
        if (selectedIndex < firstVisibleIndex) {
            selectedIndex = firstVisibleIndex;
        }
        if (selectedIndex > lastVisibleIndex) {
            selectedIndex = lastVisibleIndex;
        }
    }

    /**
     * Draws a text tag at the left edge and a price tag at the right edge of the order's price
     * row, with a dashed line between them.
     */
    public final void drawStrategyOrder(Canvas canvas, StrategyOrder order) {
        if (order == null) {
            return;
        }
        // Null orders and orders priced outside the visible padded range are skipped.
        if (order.price > maxVisiblePrice || order.price < minVisiblePrice) {
            return;
        }

        Paint paint = labelTextPaint;
        RectF tempRect = new RectF();
        float baseline = TextMeasureUtil.getTextBaseLine(paint);

        final int textPadding = DensityUtils.dp2Px(4);
        final int verticalPadding = DensityUtils.dp2Px(1);
        final int leftPadding = DensityUtils.dp2Px(3);
        final float radius = DensityUtils.dp2Px(2);
        float y = getMainY((float) order.price);

        float labelHeight = TextMeasureUtil.getTextHeight(paint);
        float textWidth = TextMeasureUtil.getTextWidth(paint, order.text);
        int textColor = order.isBuy ? mUIStyle.colorUp : mUIStyle.colorDown;
        // With userCustomColor set, the order's own colours replace the side-based up/down colours
        // for both tags and the price text.
        paint.setColor(order.userCustomColor ? order.textBgColor : textColor);
        tempRect.set(leftPadding,
                y - labelHeight / 2 - verticalPadding,
                textWidth + leftPadding + textPadding * 2,
                labelHeight / 2 + y + verticalPadding);
        canvas.drawRoundRect(tempRect, radius, radius, paint);
        paint.setColor(mUIStyle.colorWhite);
        canvas.drawText(order.text, leftPadding + textPadding, y - labelHeight / 2 + baseline, paint);

        String priceTx = order.priceStr;
        float priceWidth = TextMeasureUtil.getTextWidth(paint, priceTx);
        paint.setColor(order.userCustomColor ? order.priceBgColor : (order.isBuy ? mUIStyle.colorUpBg : mUIStyle.colorDownBg));
        tempRect.set(viewWidth - textPadding * 2 - priceWidth,
                y - labelHeight / 2 - verticalPadding,
                viewWidth,
                labelHeight / 2 + y + verticalPadding);
        TextMeasureUtil.drawRectWithLeftCorner(canvas, paint, tempRect, radius);
        paint.setColor(order.userCustomColor ? order.priceColor : order.isBuy ? mUIStyle.colorUp : mUIStyle.colorDown);
        canvas.drawText(priceTx, textPadding + (viewWidth - textPadding * 2 - priceWidth), y - labelHeight / 2 + baseline, paint);

        dashPaint.setColor(order.isBuy ? mUIStyle.colorUpDash : mUIStyle.colorDownDash);
        // The dash starts at the left tag's right edge and ends at the price tag's left edge.
        canvas.drawLine(textWidth + leftPadding + textPadding * 2, y, viewWidth - textPadding * 2 - priceWidth, y, dashPaint);
    }

    /**
     * Each list is walked from its end, so earlier entries are drawn later and end up on top; sell
     * orders are drawn after all buy orders.
     */
    public final void drawStrategyOrders(Canvas canvas) {
        List<StrategyOrder> buy = adapter.getStrategyBuyOrders();
        List<StrategyOrder> sell = adapter.getStrategySellOrders();
        if (!CollectionUtils.isEmpty(buy)) {
            for (int i = buy.size() - 1; i >= 0; i--) {
                StrategyOrder order = buy.get(i);
                drawStrategyOrder(canvas, order);
            }
        }

        if (!CollectionUtils.isEmpty(sell)) {
            for (int i = sell.size() - 1; i >= 0; i--) {
                StrategyOrder order = sell.get(i);
                drawStrategyOrder(canvas, order);
            }
        }
    }

    /**
     * Decoded once through an instrumented decode using getCurResource, then reused for every
     * later frame.
     */
    private Bitmap getPriceAlertBitmap() {
        if (priceAlertBitmap == null) {
            Resources resources = getCurResource();

            priceAlertBitmap = NBSBitmapFactoryInstrumentation.decodeResource(resources, R.drawable.kline_price_alert_add);
        }
        return priceAlertBitmap;
    }

    /**
     * resetFrameState clears this flag at the start of each frame, so only a call made while a
     * frame is being drawn keeps the next frame coming.
     */
    public void setAnimRunningFlag() {
        animRunning = true;
    }

    /**
     * One time-axis label: the date text and its centre x in view coordinates.
     */
    public class TimeLabel {
        public String timeStr;
        public float coordinateX;
    }
}
