/*
 * Builds the candle chart area of a chart page. The area has a native chart, a TradingView chart,
 * a time menu, an indicator panel, an order depth view and a price change list.
 * KLineChartPresenter drives both charts, and the time menu decides which of the chart views or
 * the depth view is visible. KLineSettings holds the state shared between these parts: the chart
 * kind, the saved candle time type, the main chart height and the contract price source. The page
 * subscribes to EventBus from construction until the host activity is destroyed, and updates the
 * current price from KLinePriceEvent. initView must run before setSymbol, setListener or
 * onVisibleToUser, because those use the views it finds.
 */
package app.kline;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.app.R;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.manager.kline.item.KLineTimeType;
import com.selnenor.app.ui.main.kline.KLineTimeMenuView;
import com.selnenor.app.ui.main.kline.OrderDepthView;
import com.selnenor.app.ui.main.kline.controller.KLineUIType;
import com.selnenor.app.ui.main.kline.settings.KLineSettings;
import com.selnenor.app.ui.main.tabcontract.view.PriceUpDownController;
import com.selnenor.view.kline.KLineChartView;
import com.selnenor.view.kline.tradingview.TradingView;

import app.analytics.Analytics2;
import app.event.price.KLinePriceEvent;
import app.kline2.KLineManager;
import app.kline3.KLineChartPresenter;
import app.kline3.KLineTimeListener;
import app.navigation.ActivityLauncher;
import app.util.DecimalUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KLinePage extends BasePage {

    /**
     * Set from the symbol in setSymbol. It can differ from mIsSpotPage, which is fixed when the
     * page is built.
     */
    public boolean isSpot = false;

    // kline chart
    public KLineChartView chartView;
    public TradingView tradingView;
    public KLineTimeMenuView timeMenu;

    public KLineIndicatorPanel chartUpdater;

    /**
     * Null until setSymbol is called. The price handler and onVisibleToUser do nothing while it is
     * empty.
     */
    public String symbol;

    public KLineChartPresenter kLineController;

    public View chartContainer;

    public OrderDepthView depthView;

    public PriceUpDownController tickerPanel;

    public KLinePage(Activity activity, View view, boolean isSpotPage) {
        super(activity, view, isSpotPage);
        // Registration happens in the constructor, so price events can arrive once the page
        // exists. The observer below removes the registration when the host activity's lifecycle
        // reaches onDestroy. The host must be an AppCompatActivity, or this cast throws.
        EventBus.getDefault().register(this);
        ((AppCompatActivity) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                EventBus.getDefault().unregister(KLinePage.this);
            }
        });
    }

    @Override
    public void initView() {
        chartView = (KLineChartView) findViewById(R.id.contract_klinechart);
        tradingView = (TradingView) mView.findViewById(R.id.trading_view);
        // One presenter drives both the native chart and the TradingView chart. onChartModeChanged
        // later switches which one it uses.
        kLineController = new KLineChartPresenter(mActivity, chartView, tradingView, KLineUIType.Normal);
        // Only contract pages take the price source from settings. Spot pages keep whatever the
        // presenter defaults to.
        if (!mIsSpotPage) {
            kLineController.setPriceSource(KLineSettings.getInstance().getContractPriceSource());
        }
        timeMenu = (KLineTimeMenuView) mView.findViewById(R.id.time_type_menu);

        chartUpdater = new KLineIndicatorPanel(mActivity, mView, kLineController, chartView);
        chartContainer = mView.findViewById(R.id.kline_content_layout);
        depthView = (OrderDepthView) mView.findViewById(R.id.order_depth_view);

        Analytics2.view(mIsSpotPage ? "spot_charts" : "contract_charts", "");

        // Restores the last saved candle time type into both the presenter and the menu, so they
        // start out agreeing.
        KLineTimeType last = KLineSettings.getInstance().getCandleTimeType();
        kLineController.setTimeType(last);
        timeMenu.setSelectTimeType(last);
        updateChartHeight();
        // Called after the menu selection is restored, so a Depth selection is respected and
        // visibility is left to the time listener.
        updateChartVisibility();

        tickerPanel = new PriceUpDownController((RecyclerView) findViewById(R.id.recyclerDaysUpAndDown));

    }

    /**
     * While Depth is the selected type, visibility is left to the time change listener. That listener
     * hides both charts and shows the depth view.
     */
    public final void updateChartVisibility() {
        if (timeMenu.getSelectTimeType() == KLineTimeType.Depth) {
            return;
        }
        // Shows exactly one chart view, chosen by the chart kind saved in settings.
        if (KLineSettings.getInstance().isTradingViewChart()) {
            chartContainer.setVisibility(View.GONE);
            tradingView.setVisibility(View.VISIBLE);
        } else {
            chartContainer.setVisibility(View.VISIBLE);
            tradingView.setVisibility(View.GONE);
        }
    }

    /**
     * Only the TradingView chart is resized here. The native chart container keeps its layout
     * height.
     */
    public final void updateChartHeight() {
        ViewGroup.LayoutParams params = tradingView.getLayoutParams();
        params.height = KLineSettings.getInstance().getKlineMainHeight();
        tradingView.setLayoutParams(params);
    }

    public KLineChartPresenter getKLineController() {
        return kLineController;
    }

    /**
     * The visibility is switched first, then the presenter is told to change mode. The presenter
     * therefore changes mode after the chosen chart view has been made visible.
     */
    public void onChartModeChanged() {
        updateChartVisibility();
        kLineController.changeChartMode();
    }

    @Override
    public void onDestroyView() {
        kLineController.release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(KLinePriceEvent event) {
        // Ignores events for other symbols. The event only signals a change, and the price itself
        // is read from KLineManager using the contract price source setting, then formatted as
        // text.
        if (!TextUtils.isEmpty(symbol) && symbol.equals(event.getSymbol())) {
            double price = KLineManager.getInstance().getLastPrice(symbol, KLineSettings.getInstance().getContractPriceSource());
            String priceStr = DecimalUtils.doubleToString(price);
            tickerPanel.updateCurrentPrice(priceStr);
        }
    }

    // Called when the page becomes visible or hidden
    public void onVisibleToUser(boolean isVisibleToUser) {
        // Re-applies the saved candle time type when the page is shown, so a type saved while it
        // was hidden takes effect. While Depth is selected, the menu, presenter and indicator
        // panel are left unchanged, but the presenter is still resumed.
        if (isVisibleToUser && !TextUtils.isEmpty(symbol)) {
            KLineTimeType timeType = KLineSettings.getInstance().getCandleTimeType();
            if (timeMenu.getSelectTimeType() != KLineTimeType.Depth) {// depth isn't kline, skip
                timeMenu.setSelectTimeType(timeType);
                kLineController.setTimeType(timeType);
                if (chartUpdater != null) {
                    chartUpdater.updateData(isSpot);
                }
            }

            kLineController.onResume();
        }
    }




    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

        timeMenu.setOnMenuItemClickListener(new KLineTimeMenuView.OnMenuItemClickListener() {
            @Override
            public void onFullScreenClick() {
                // Full screen opens only once a symbol is set, and it starts with the saved candle
                // time type.
                if (!TextUtils.isEmpty(getSymbol(KLinePage.this))) {
                    ActivityLauncher.startFullScreenKLineActivity(mActivity, getSymbol(KLinePage.this), KLineSettings.getInstance().getCandleTimeType());
                }
            }

            @Override
            public void onTVIndicatorClick() {
                // Both TradingView menus do nothing while the native chart is the selected kind.
                if (KLineSettings.getInstance().isTradingViewChart()) {
                    Analytics2.event("kline_tv_indicator");
                    getTradingView(KLinePage.this).showIndicatorMenu();
                }
            }

            @Override
            public void onTVPropertiesClick() {
                if (KLineSettings.getInstance().isTradingViewChart()) {
                    getTradingView(KLinePage.this).showPropertiesMenu();
                }
            }
        });

    }

    /**
     * Pushes the symbol to the indicator panel, time menu, depth view, presenter and price list,
     * then attaches a fresh time listener.
     */
    public void setSymbol(String sm) {
        symbol = sm;
        isSpot = SymbolUtils.isSpot(sm);
        chartUpdater.updateData(isSpot);
        timeMenu.setIsContract(chartView, tradingView, !isSpot);
        depthView.setSymbol(symbol, !isSpot);
        kLineController.setSymbol(sm);
        tickerPanel.setSymbol(sm);
        //listener
        timeMenu.setOnTimeChangeListener(new KLineTimeListener() {
            @Override
            public void onTimeChange(KLineTimeType timeType) {
                // Depth hides both chart views and is never saved, so the next startup or
                // onVisibleToUser brings back the last candle type. Any other type hides the depth
                // view, shows the chart kind chosen in settings, saves the type, and then applies
                // it to the presenter.
                if (timeType == KLineTimeType.Depth) {
                    getDepthView(KLinePage.this).show();
                    getChartContainer(KLinePage.this).setVisibility(View.GONE);
                    getTradingView(KLinePage.this).setVisibility(View.GONE);
                } else {
                    getDepthView(KLinePage.this).hide();
                    if (KLineSettings.getInstance().isTradingViewChart()) {
                        getTradingView(KLinePage.this).setVisibility(View.VISIBLE);
                    } else {
                        getChartContainer(KLinePage.this).setVisibility(View.VISIBLE);
                    }
                    KLineSettings.getInstance().saveCandleTimeType(timeType);
                    getKLineControllerOf(KLinePage.this).setTimeType(timeType);
                }
            }
        });
    }

    /**
     * These static accessors let the anonymous listeners read the page's fields through the page
     * instance.
     */
    public static KLineChartPresenter getKLineControllerOf(KLinePage instance) {
        return instance.getKLineController();
    }

    public static View getChartContainer(KLinePage instance) {
        return instance.chartContainer;
    }

    public static TradingView getTradingView(KLinePage instance) {
        return instance.tradingView;
    }

    public static OrderDepthView getDepthView(KLinePage instance) {
        return instance.depthView;
    }

    public static String getSymbol(KLinePage instance) {
        return instance.symbol;
    }
}
