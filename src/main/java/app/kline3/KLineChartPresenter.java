/*
 * Drives a candlestick chart. It keeps the current session (symbol, period, displayed price
 * source) and the candle list, hands load, merge and indicator work to KlineCalcManager, and
 * subscribes KLineManager for pushed data, which arrives as KlineDataEvent through EventBus.
 * setSymbol, setTimeType and setPriceSource update the session and run reloadKLine, which clears
 * all state, loads cached candles and subscribes for updates. Each async result is checked against
 * a copy of the session taken when it was submitted and is dropped if it no longer matches.
 * Accepted results replace candleList and go through refreshCandleView to the view and
 * CandleDataSource. The constructor registers with EventBus, so release must be called to
 * unregister, stop order polling and shut down the calculator.
 */
package app.kline3;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Pair;

import app.event.KlineDataEvent;
import app.event.price.KLineParams;
import app.event.price.KLineSession;
import app.kline.calc.KlineCalcManager;
import indicators.DefaultIndicatorSettings;
import app.kline.chart.KLineViewController;
import app.kline2.KLineManager;
import app.kline2.KLineTimeConfig;
import app.navigation.ActivityLauncher;
import app.net.callback.ResultCallback;
import app.util.CollectionUtils;

import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.kline.item.KLinePriceSource;
import com.selnenor.app.manager.kline.item.KLineTimeType;
import com.selnenor.app.third.firebase.RemoteConfigManager;
import com.selnenor.app.ui.main.kline.controller.KLineUIType;
import com.selnenor.app.ui.main.kline.settings.KLineSettings;
import com.selnenor.app.ui.main.kline.settings.KLineSettingsMarker;
import com.selnenor.view.kline.AbstractKLineData;
import com.selnenor.view.kline.IndicatorCalculator;
import com.selnenor.view.kline.KLineChartView;
import com.selnenor.view.kline.KLineEntity;
import com.selnenor.view.kline.draw.Status;
import com.selnenor.view.kline.tradingview.TradingView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.kline.model.FilledOrder;
import app.kline.model.StrategyOrder;

import viewmodel.KLineChartData;

/**
 * K 线图主控器 —— 连接 {@link KLineViewController}、指标计算与 K 线数据层。
 *
 * <p>计算任务提交给 {@link KlineCalcManager}，回调时先检查 {@link #session} 是否一致（丢弃过期数据），
 * 再通过 {@link #refreshCandleView(boolean, boolean, boolean)} 刷新图表。
 */
@SuppressWarnings("unchecked")
public class KLineChartPresenter {

    // ============ 依赖 ============
    private final Context context;
    /**
     * uiType is only forwarded to PriceAlertDialog.show.
     */
    private final KLineUIType uiType;
    /**
     * Read once from remote config in the constructor and passed, with animEnable, to every
     * incremental merge, so later config changes do not reach this instance.
     */
    private final boolean fakeCandleAnim;
    private final boolean animEnable;


    // ============ 核心模块 ============
    private final CandleDataSource candleDataSource;
    /**
     * Holds the indicator on/off flags; the same instance goes to IndicatorCalculator and to
     * chartView.initView, so flag setters followed by submitRecalculate change what is computed
     * and drawn.
     */
    private final DefaultIndicatorSettings indicatorPanel;
    private final IndicatorCalculator chartRenderer;
    private final KLineManager klineRepository;
    private final KLineViewController chartView;
    private KLineSettings settings;

    // ============ 状态管理 ============
    /** 当前会话：币对、周期、价格来源等 */
    private KLineSession session = new KLineSession();

    /** K 线视图接口：由外部实现，供 CandleDataSource 委托查询可见性 */
    private KLineView view;

    // ============ 运行时状态 ============
    private int childChartType = 2;

    /** 当前蜡烛数据 */
    private List candleList = new ArrayList();

    // ============ 子模块引用 ============
    private KLineOrderOverlay orderController;
    /**
     * Kept so that showPriceAlertDialog can refuse to open a second dialog while this one is
     * showing.
     */
    private PriceAlertDialog alertDialog;
    /**
     * True while a load-more request is out; tryLoadMore and loadMoreCandles send nothing new
     * until loadMoreCallback clears it on success or error.
     */
    private boolean loadingMore;
    /**
     * When true, order polling in setSymbol, history order loading and the order refresh in
     * onRefresh are all skipped.
     */
    private boolean strategyTrade;

    /**
     * Receives every load, merge and recalculation; results return through the lambda given at
     * submit time, which must re-check the session.
     */
    private KlineCalcManager dataLoader;
    /** 重新加载后置为 true，首批数据渲染后重置图表并清除 */
    private boolean snapshotPending;
    /**
     * Built once in initLoadCallback and shared by tryLoadMore and loadMoreCandles.
     */
    private ResultCallback loadMoreCallback;
    /**
     * Param of the last non-empty event for the displayed price source; it stays null until then,
     * which blocks tryLoadMore and onPositionChanged.
     */
    KLineParams lastLoadParam;

    /**
     * loadMoreCandles pages further history only while candleList is empty or holds at most this
     * many candles: with 300 it pages again, with 301 it stops.
     */
    private static final int MAX_FULL_LOAD = 300;

    // ============ CandleDataSource ============

    /**
     * K 线绘制数据源实现，查询委托 {@link KLineSettings}、当前会话与委托模块。
     */
    private class CandleDataSource extends AbstractKLineData {
        /**
         * Price alerts are offered only for contract sessions.
         */
        @Override
        public boolean isPriceAlertEnable() {
            return session.isContract();
        }

        @Override
        public boolean isGridDrawEnable() {
            return settings.isGridEnable();
        }

        @Override
        public boolean isMarkPriceDrawEnable() {
            return session.isContract() && settings.isMarkPriceEnable();
        }

        @Override
        public boolean isMarkPriceMode() {
            // Any source other than LastPrice, such as MarkPrice, counts as mark price mode.
            return session.getDisplayPriceSource() != KLinePriceSource.LastPrice;
        }

        @Override
        public void onClickAddPriceAlert(String currentContract, float lastPrice) {
            showPriceAlertDialog(currentContract, lastPrice);
        }

        /**
         * Looks up the filled buy order (true) for this position through the overlay, passing the
         * period in milliseconds; getFilledSell does the same with false.
         */
        @Override
        public FilledOrder getFilledBuy(long position) {
            return orderController.findHistoryOrder(position, true, session.getTimePeriodMs());
        }

        @Override
        public FilledOrder getFilledSell(long position) {
            return orderController.findHistoryOrder(position, false, session.getTimePeriodMs());
        }

        @Override
        public long getCandleRangeMs() {
            return session.getTimePeriodMs();
        }

        /**
         * With no KLineView set yet, the chart counts as visible.
         */
        @Override
        public boolean isUserVisible() {
            if (view == null) return true;
            return view.isKlineVisible();
        }
    }

    // ============ KLineView：K 线视图集成接口 ============

    /**
     * K 线视图接口：由外部实现，通过 {@link #setPresenter} 传入。
     */
    public interface KLineView {
        /** K 线视图是否对用户可见 */
        boolean isKlineVisible();
    }

    /**
     * 构造 K 线图主控器（不带 TradingView）。
     *
     * @param context      Context
     * @param view         K 线视图
     * @param uiType       KLine UI 类型
     */
    public KLineChartPresenter(Context context,
                               KLineChartView view,
                               KLineUIType uiType) {
        // Delegates with a null TradingView.
        this(context, view, null, uiType);
    }

    /**
     * 构造 K 线图主控器，初始化所有依赖模块并注册 EventBus。
     *
     * @param context      Context
     * @param view         K 线视图
     * @param tradingView  TradingView 图表视图
     * @param uiType       KLine UI 类型
     */
    public KLineChartPresenter(Context context,
                               KLineChartView view,
                               TradingView tradingView,
                               KLineUIType uiType) {
        this.context = context;
        this.uiType = uiType;

        // A shared singleton; CandleDataSource reads the grid and mark-price flags from it on each
        // query.
        settings = KLineSettings.getInstance();
        
        // Created before the overlay and initView, because both take it.
        candleDataSource = new CandleDataSource();
        
        indicatorPanel = new DefaultIndicatorSettings(context);
        chartRenderer = new IndicatorCalculator(indicatorPanel);

        klineRepository = KLineManager.getInstance();
        dataLoader = new KlineCalcManager(chartRenderer, klineRepository);

        fakeCandleAnim = RemoteConfigManager.getInstance().isKLineFakeCandleAnim();
        animEnable = RemoteConfigManager.getInstance().isKLineAnimEnable();

        // chartView must exist before KLineOrderOverlay and initView, which both use it.
        chartView = new KLineViewController(context, view, tradingView);

        // 持仓/委托变更时回调 onPositionChanged
        orderController = new KLineOrderOverlay(context, settings, chartView, candleDataSource, (data) -> {
            // The overlay's untyped callback payload is cast back to OrderData.
            onPositionChanged((KLineOrderOverlay.OrderData) data);
        });

        // 最后一个参数为全屏跳转回调
        chartView.initView(
                KLineSettings.getInstance().isTradingViewChart()
                , indicatorPanel
                , childChartType
                , candleDataSource
                , () -> openFullScreenKLine(context));
        
        // Runs after initView, because it hands the tryLoadMore hook to chartView.
        initLoadCallback();
        // Registered last, so events reach the presenter only after every field is set; release
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Opens full screen only when a symbol is set; null is returned as the Unit result the
     * callback type expects.
     */
    public Unit openFullScreenKLine(Context context) {
        if (!TextUtils.isEmpty(session.getSymbol()))
            ActivityLauncher.startFullScreenKLineActivity(context, session.getSymbol(), session.getTimeType());
        return null;
    }

    // 切换主图指标（MA/EMA/BOLL），设置指标开关后通知视图并重新计算
    public void changeMainDrawType(Status type) {
        // MA, EMA and BOLL each enable only their own flag; any other Status turns all three off.
        indicatorPanel.setMAEnable(type == Status.MA);
        indicatorPanel.setEMAEnable(type == Status.EMA);
        indicatorPanel.setBollEnable(type == Status.BOLL);
        chartView.changeMainDrawType(type);
        // The view changes even without a valid session; only the recalculation needs one.
        if (!session.isValid()) return;
        // The result is checked against this copy, so a symbol or period change during the
        // calculation causes it to be dropped.
        KLineSession calcSession = session.duplicate();
        dataLoader.submitRecalculate(calcSession, result -> {
            applyCandlesNoRefresh(calcSession, (List) result);
        });
    }

    /** 指标设置变更：重置指标参数后重新计算 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndicatorChange(KLineSettingsMarker event) {
        // Parameters are reset before recalculating, so the result uses the settings that fired
        // this event.
        indicatorPanel.resetAll();
        if (!session.isValid()) return;
        KLineSession calcSession = session.duplicate();
        dataLoader.submitRecalculate(calcSession, result -> {
            applyCandles(calcSession, (List) result);
        });
    }

    // ============ EventBus 事件处理：K 线数据到达 ============

    /**
     * 接收 K 线数据事件：当前显示价格来源的数据按快照/增量合并；
     * 显示价格来源不同时，仅处理标记价格数据。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveKLineDataChangeEvent(KlineDataEvent event) {
        // Events missing a param or a session are ignored.
        if (event == null || event.param == null || event.param.session == null) {
            return;
        }

        // Data for another session, such as pushes left over from before a symbol or period
        // change, is dropped.
        if (!session.isSameSession(event.param.session)) {
            return;
        }

        KLinePriceSource dataSource = event.param.priceSource;
        // For example, while LastPrice is shown, MarkPrice data starts a mark price update; while
        // MarkPrice is shown, LastPrice data is ignored.
        if (session.getDisplayPriceSource() != dataSource) {
            if (dataSource == KLinePriceSource.MarkPrice) {
                final KLineSession curSession = session.duplicate();
                // Copied so that the calculator works on its own list rather than the event's.
                ArrayList inputList = new ArrayList(event.increaseList);
                dataLoader.submitMarkPriceUpdate(inputList, curSession, event.isSnapshot, event.param, result -> {
                    applyMarkPriceCandles(curSession, (List) result);
                });
            }
            return;
        }

        // Only non-empty data updates lastLoadParam; a snapshot replaces the series and an
        // increment merges into it.
        if (!CollectionUtils.isEmpty(event.increaseList)) {
            lastLoadParam = event.param;
            if (event.isSnapshot) {
                mergeSnapshot(event);
            } else {
                mergeIncrement(event.param, event.increaseList);
            }
        } else {
            // An empty snapshot is reported to the view as no more data, while an empty increment
            // is ignored.
            if (event.isSnapshot) {
                chartView.onNoMoreData();
            }
        }
    }

    /**
     * 切换显示价格来源，然后重新加载 K 线。
     */
    public void setPriceSource(KLinePriceSource type) {
        // Setting the current source again does nothing; otherwise the session changes first so
        // that the reload and the new subscription use the new source.
        if (session.getDisplayPriceSource() == type) return;
        session.setDisplayPriceSource(type);
        chartView.setPriceSource(type);
        reloadKLine();
    }

    public void setIsStrategyTrade(boolean isStrategy) {
        strategyTrade = isStrategy;
    }

    public void setPresenter(KLineView view) {
        this.view = view;
    }

    public void setStrategyOrderList(List<StrategyOrder> historyOrders, List<StrategyOrder> positions) {
        orderController.setStrategyOrderList(historyOrders, positions);
    }

    /**
     * 设置策略价格线（double 列表）。
     */
    public void setStrategyOrderData(List<Double> kLineGridArray, List<Double> sellGridPrices) {
        // -1 is passed as the interval when the caller gives none.
        orderController.setStrategyOrderData(kLineGridArray, sellGridPrices, -1);
    }

    /**
     * 设置策略价格线（double 列表 + int 参数）。
     */
    public void setStrategyOrderData(List<Double> kLineGridArray, List<Double> sellGridPrices, int interval) {
        orderController.setStrategyOrderData(kLineGridArray, sellGridPrices, interval);
    }

    /**
     * 设置带标签的策略价格线（Pair 列表 + int 参数）。
     */
    public void setStrategyOrderDataWithTag(List<Pair<String, Double>> kLineGridArray, List<Pair<String, Double>> sellGridPrices, int interval) {
        orderController.setStrategyOrderDataWithTag(kLineGridArray, sellGridPrices, interval);
    }

    public void setStrategyOrderDataWithTag(List<Pair<String, Double>> gridData, List<Pair<String, Double>> orderData) {
        orderController.setStrategyOrderDataWithTag(gridData, orderData, -1);
    }

    /**
     * 切换副图指标（0=VOL、1=MACD、2=KDJ、3=RSI、4=WR）。
     * 同时更新指标开关 + KLineViewController 副图显示列表，然后重新计算。
     */
    public void setShowChildList(List<Integer> childList) {
        // Sorts the caller's list in place, so the list must be mutable; the view receives the
        // sorted list.
        Collections.sort(childList);
        indicatorPanel.setVolEnable(childList.contains(0));
        indicatorPanel.setMacdEnable(childList.contains(1));
        indicatorPanel.setKDJEnable(childList.contains(2));
        indicatorPanel.setRSIEnable(childList.contains(3));
        indicatorPanel.setWREnable(childList.contains(4));
        indicatorPanel.setMacdEnable(childList.contains(1));
        chartView.setShowChildList(childList);
        // Flags and view change even without a valid session; only the recalculation is skipped.
        if (!session.isValid()) return;
        KLineSession calcSession = session.duplicate();
        dataLoader.submitRecalculate(calcSession, result -> {
            applyRecalculatedCandles(calcSession, (List) result);
        });
    }

    // ============ 数据加载控制 ============

    /**
     * 切换币对：更新会话与委托模块，清空旧数据并重新加载。
     */
    public void setSymbol(String symbol) {
        // Returns early when the symbol is the same by StringUtil.equals.
        if (StringUtil.equals(symbol, session.getSymbol())) return;
        session.setSymbol(symbol);
        orderController.setSymbol(symbol);
        // Precision and products are set before reloadKLine, so that the duplicated session
        // carries them.
        session.setPricePrecision(ConfigManager.getInstance().pricePrecision(symbol));
        session.setContractProduct(ConfigManager.getInstance().getContractProductBySymbol(symbol));
        session.setSpotProduct(ConfigManager.getInstance().getSpotProductsBySymbol(symbol));

        // Old candles are dropped from the drawing source before the reload starts.
        candleDataSource.clearData();
        reloadKLine();

        chartView.changeSymbol(symbol);

        // Order polling starts only outside strategy trading.
        if (!strategyTrade) {
            orderController.getOrderLoader().startPolling();
        }
        // onResume then loads history orders and runs reloadKLine again.
        onResume();
    }

    /**
     * 切换 K 线时间周期并重新加载。
     */
    public void setTimeType(KLineTimeType timeType) {
        // Before a symbol is set, the new time type is not stored at all, so it has to be set
        // again after setSymbol.
        if (TextUtils.isEmpty(session.getSymbol()) || session.getTimeType() == timeType) return;
        session.setTimeType(timeType);
        // The config value is taken as seconds: a value of 300 gives a period of 300000 ms, which
        // the session, the view and onPositionChanged then use.
        session.setTimePeriodMs(TimeUnit.SECONDS.toMillis(KLineTimeConfig.getInstance().getValue(timeType)));
        chartView.setTimeType(timeType, session.getTimePeriodMs());

        reloadKLine();
    }

    /** 获取当前时间周期类型 */
    public KLineTimeType getTimeType() {
        return session.getTimeType();
    }

    /** 加载历史委托并重新加载 K 线 */
    public void onResume() {
        // Does nothing until a symbol is set.
        if (TextUtils.isEmpty(session.getSymbol())) return;
        loadHistoryOrdersIfNeeded();
        reloadKLine();
    }

    /** 销毁时调用：取消 EventBus 注册 + 停止轮询 + 释放视图 + 关闭计算模块 */
    public void release() {
        // Unregistering first keeps new events from reaching a released view.
        EventBus.getDefault().unregister(this);
        orderController.getOrderLoader().stopPolling();
        chartView.release();
        // Shutdown errors are swallowed so that release completes.
        if (dataLoader != null) {
            try {
                dataLoader.shutdown();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * 切换图表模式：会话有效时恢复币对、周期与价格来源，并重新加载。
     */
    public void changeChartMode() {
        // After the mode switch, the view gets the session's symbol, period and price source again
        // before the reload; with an invalid session only the mode changes.
        chartView.changeChartMode();
        if (session.isValid()) {
            chartView.changeSymbol(session.getSymbol());
            chartView.setTimeType(session.getTimeType(), session.getTimePeriodMs());
            chartView.setPriceSource(session.getDisplayPriceSource());
            reloadKLine();
        }
    }

    // ============ OrderController 回调：持仓/委托标注更新 ============

    /** orderController 持仓/委托变更通知 */
    private void onPositionChanged(KLineOrderOverlay.OrderData data) {
        // Needs a loaded param and at least one candle, because the end time of the last candle
        // drives the timing below.
        if (lastLoadParam == null || CollectionUtils.isEmpty(candleList)) return;
        candleDataSource.updateOrderPositionData(data.orderLines, data.positionLines);
        chartView.updatePositions(data.symbol, data.positionLines, data.orderLines);
        KLineEntity last = (KLineEntity) candleList.get(candleList.size() - 1);
        // Example: with a 60000 ms period and the last candle at 0, nextTime is 60000. At now
        // 59500 the offset is 500, so orders refresh after 500 ms. At 61000 the offset is -1000,
        // so an empty increment is merged. At 59000 or earlier nothing happens.
        long nextTime = last.getTimeMs() + session.getTimePeriodMs();
        long timeOffset = nextTime - System.currentTimeMillis();
        // 最后一根蜡烛即将结束：延迟刷新委托；已结束：用空增量触发一次合并
        if (timeOffset < 1000) {
            if (timeOffset > 0) {
                orderController.getOrderLoader().refreshDelay(true, Math.abs(timeOffset));
            } else
                mergeIncrement(lastLoadParam,
                        Collections.emptyList());
        }
    }

    /**
     * 刷新：重新加载 K 线，非策略交易时刷新委托。
     */
    public void onRefresh() {
        // Skipped until a symbol is set; the order refresh is also skipped in strategy trading.
        if (!TextUtils.isEmpty(session.getSymbol())) {
            reloadKLine();
            if (!strategyTrade)
                orderController.getOrderLoader().refresh(true);
        }
    }

    // ============ 历史委托管理 ============

    public void loadHistoryOrdersIfNeeded() {
        if (strategyTrade) return;
        orderController.loadHistoryOrders();
    }

    // ============ 数据加载与绘制核心 ============

    /**
     * 核心加载流程：清空当前数据 → {@link KlineCalcManager#submitLoadCacheAndCalc} 加载并计算 →
     * {@link KLineManager#subscribeKLine(KLineSession)} 订阅更新。
     */
    void reloadKLine() {
        // An invalid session returns before any state is touched.
        if (!session.isValid()) return;
        // Set before clearing, so that the first refresh with data resets the chart; see
        // refreshCandleView.
        snapshotPending = true;
        // The list, the view, the drawing source and the loader's data are all cleared, so no
        // candles of the previous session survive.
        candleList.clear();
        chartView.loadKLineData();
        candleDataSource.updateCandleData(Collections.emptyList());
        dataLoader.clearData();
        KLineSession calcSession = session.duplicate();
        // The result applies only if calcSession still matches the session.
        dataLoader.submitLoadCacheAndCalc(calcSession, result -> {
            applyCachedCandles(calcSession, (List) result);
        });

        // Subscribes after the load is submitted; pushed data is filtered by session in the event
        // handler. The subscription keeps a copy, so data asked for an earlier interval or symbol
        // stays told apart from the session that changes on.
        klineRepository.subscribeKLine(session.duplicate());
    }

    /** 加载更多历史蜡烛：以 candleList 首根蜡烛的时间为起点 */
    private Boolean tryLoadMore() {
        // Needs a prior event param, at least one candle and no request in flight; otherwise it
        // returns false to tell the chart that nothing was sent.
        if (lastLoadParam != null
                && candleList.size() > 0
                && !loadingMore) {
            loadingMore = true;
            // The originDate of the candle at index 0 is passed as the anchor for the request.
            klineRepository.loadMore(lastLoadParam, loadMoreCallback,
                    ((KLineEntity) candleList.get(0)).originDate);
            return true; // 请求已发出
        }
        return false;    // 无需加载
    }

    /**
     * 数据不超过 MAX_FULL_LOAD 根时按页加载更多历史数据。
     */
    private void loadMoreCandles(final KLineParams param) {
        // Runs after a snapshot is applied and when an incremental merge returns null.
        if (CollectionUtils.isEmpty(candleList)
                || candleList.size() <= MAX_FULL_LOAD) {
            // An empty list passes null as the anchor candle.
            KLineEntity value = CollectionUtils.isEmpty(candleList) ? null : ((KLineEntity) candleList.get(0));
            // If a request is already in flight, this call does nothing.
            if (!loadingMore) {
                loadingMore = true;
                klineRepository.loadMoreByPage(param, value, loadMoreCallback);
            }
        }
    }


    /**
     * Called once from the constructor; the callback is reused by every load-more request.
     */
    void initLoadCallback() {
        // 加载更多的成功和失败回调
        this.loadMoreCallback = new ResultCallback<KLineChartData>() {

            @Override
            public void onSuccess(KLineChartData data) {
                loadingMore = false;                        // ← 重置加载标识
                // loadingMore is cleared even for a stale response, so the next request can still
                // go out while this data is dropped.
                if (data.param != null && session.isSameSession(data.param.session)) {
                    mergeLoadMore(data.data, data.param);
                }
            }

            @Override
            public void onError(SelnenorException error) {
                loadingMore = false;                        // ← 重置加载标识
                // On failure only the view is told; candleList is left as it is.
                chartView.loadMoreFail();
            }
        };

        // 图表需要更多数据时调用 tryLoadMore
        chartView.initData(this::tryLoadMore);
    }

    // ============ 计算结果应用层 ============

    /**
     * 加载并计算完成后写入数据，并以首次加载方式刷新。
     */
    private void applyCachedCandles(KLineSession calcSession, List calculatedData) {
        if (!calcSession.isSameSession(session)) return;
        // An empty cache result leaves candleList as reloadKLine cleared it, yet the refresh still
        // runs as a first load with nowStart true.
        if (!CollectionUtils.isEmpty(calculatedData)) {
            candleList.clear();
            candleList.addAll(calculatedData);
        }
        refreshCandleView(true, false, false);
    }

    /**
     * 指标设置变更后的重新计算结果。
     */
    private void applyCandles(KLineSession calcSession, List calculatedData
    ) {
        if (!calcSession.isSameSession(session)) return;
        if (!CollectionUtils.isEmpty(calculatedData)) {
            candleList.clear();
            candleList.addAll(calculatedData);
        }
        // Unlike the cached path, this refresh passes nowStart false.
        refreshCandleView(false, false, false);
    }

    /** 快照合并完成：全量设置数据 → 刷新 → 按需加载更多 */
    private void applySnapshotCandles(KLineSession calcSession, KlineDataEvent event, List candles) {
        if (!calcSession.isSameSession(session)) return;
        // A null result neither refreshes nor loads more.
        if (candles != null) {
            candleList.clear();
            candleList.addAll(candles);
            refreshCandleView(true, false, false);
            // Once the snapshot is drawn, older pages are requested while the list holds at most
            // MAX_FULL_LOAD candles.
            loadMoreCandles(event.param);
        }
    }

    /** 增量合并完成：无结果时尝试加载更多，否则全量设置数据并刷新 */
    private void applyPageOrLoadMore(KLineSession calcSession, KLineParams param, List newData) {
        if (!calcSession.isSameSession(session)) return;
        // A null merge result leaves nothing to apply, so more history is requested instead; any
        // non-null list, even an empty one, replaces candleList.
        if (newData == null) {
            loadMoreCandles(param);
        } else {
            candleList.clear();
            candleList.addAll(newData);
            refreshCandleView(false, false, false);
        }
    }

    /** 副图切换后的重新计算结果 */
    private void applyRecalculatedCandles(KLineSession calcSession, List result) {
        if (!calcSession.isSameSession(session)) return;
        // An empty result keeps the current candles but still refreshes.
        if (!CollectionUtils.isEmpty(result)) {
            candleList.clear();
            candleList.addAll(result);
        }
        refreshCandleView(false, false, false);
    }

    /** 主图指标切换后的重新计算结果 → candleList 更新 → refreshCandleView */
    private void applyCandlesNoRefresh(KLineSession calcSession, List result) {
        if (!calcSession.isSameSession(session)) return;
        if (!CollectionUtils.isEmpty(result)) {
            candleList.clear();
            candleList.addAll(result);
        }
        refreshCandleView(false, false, false);
    }

    /** 标记价格更新完成 → 刷新 chartView */
    private void applyMarkPriceCandles(KLineSession calcSession, List markPriceData) {
        // Unlike the recalculation paths, an empty mark price result leaves both the list and the
        // view untouched.
        if (calcSession.isSameSession(session) && !CollectionUtils.isEmpty(markPriceData)) {
            candleList.clear();
            candleList.addAll(markPriceData);
            refreshCandleView(false, false, false);
        }
    }

    /**
     * 通知图表数据变更；有数据、加载更多或非重新加载状态时更新蜡烛数据，重新加载后的首批数据还会重置图表。
     */
    void refreshCandleView(boolean nowStart, boolean loadMoreFlag, boolean isEndLoadMore) {
        // Example: after reloadKLine with an empty cache, wasEmpty and snapshotPending are both
        // true, so the source is not updated and the flag stays set. When a 500-candle snapshot is
        // applied later, the source is updated, the flag is cleared and resetOnSnapshot runs once.
        boolean wasEmpty = candleList.isEmpty();
        // The last argument tells the view whether any candles exist.
        chartView.notifyCandleDataChange(nowStart, loadMoreFlag, isEndLoadMore, !wasEmpty);
        // A load-more refresh updates the source even when the list is empty, and it clears the
        // pending flag.
        if (wasEmpty && !loadMoreFlag && snapshotPending) {
        } else {
            candleDataSource.updateCandleData(candleList);
            if (snapshotPending) {
                snapshotPending = false;
                chartView.resetOnSnapshot();
            }
        }
    }

    /** 增量推送：提交增量合并计算 */
    private void mergeIncrement(KLineParams params, List eventList) {
        // Pushes and timer calls for another session are ignored before any copy is made.
        if (!session.isValid() || !session.isSameSession(params.session))
            return;
        KLineSession curSession = session.duplicate();
        // Copied so that the loader works on its own list; onPositionChanged passes an immutable
        // empty list here.
        ArrayList inputList = new ArrayList(eventList);
        dataLoader.submitIncrementMergeCalc(inputList, params, fakeCandleAnim, animEnable, curSession, result -> {
            applyPageOrLoadMore(curSession, params, (List) result);
        });
    }

    private void mergeSnapshot(KlineDataEvent event) {
        if (event == null || event.param == null
                || !session.isValid()
                || !session.isSameSession(event.param.session))
            return;
        KLineSession curSession = session.duplicate();
        // The event is kept so that its param can start the load-more step after the snapshot is
        // applied.
        dataLoader.submitSnapshotMergeCalc(event.increaseList, event.param, curSession, newData -> {
            applySnapshotCandles(curSession, event, (List) newData);
        });
    }

    /** 加载更多数据到达：不足 100 根视为已到末尾，提交合并计算 */
    private void mergeLoadMore(List newData, KLineParams params) {
        // Pages for another session, or for a price source no longer displayed, are dropped.
        if (!session.isValid()
                || !session.isSameSession(params.session)
                || params.priceSource != session.getDisplayPriceSource())
            return;
        // A page of fewer than 100 candles marks the end: 60 candles give isEnd true, 100 give
        // false.
        boolean isEnd = CollectionUtils.isEmpty(newData) || newData.size() < 100;
        boolean needCopy = !CollectionUtils.isEmpty(newData);
        // An empty page is still submitted as an empty list, so that the merge and the end-of-data
        // refresh run.
        List toInput = !needCopy ? Collections.emptyList() : new ArrayList(newData);
        KLineSession curSession = session.duplicate();
        dataLoader.submitLoadMoreMergeCalc(toInput, curSession, result -> {
            applyLoadMoreCandles(curSession, isEnd, (List) result);
        });
    }

    /** 加载更多合并完成：设置数据并以加载更多方式刷新 */
    private void applyLoadMoreCandles(KLineSession calcSession, boolean isEnd, List newData) {
        if (!calcSession.isSameSession(session)) return;
        // A null result keeps the list, but the load-more refresh still runs with isEnd.
        if (newData != null) {
            candleList.clear();
            candleList.addAll(newData);
        }
        refreshCandleView(false, true, isEnd);
    }

    // ============ Dialog 展示 ============

    /** 弹价格预警设定框 */
    private void showPriceAlertDialog(String markPriceStr, float lastShow) {
        // A call while the dialog is showing is ignored.
        if (alertDialog != null && alertDialog.isShowing()) return;
        alertDialog = PriceAlertDialog.show(
                context, session.getSymbol(), markPriceStr, session.isContract(), lastShow, uiType);
    }

}
