/*
 * Compact candlestick chart for the trade page that inflates a time menu and a KLineChartView and
 * drives them through a KLineChartPresenter in Mini mode. Price selections on the chart are
 * debounced through a Handler before they reach a PriceSelectListener. Time menu picks go to the
 * presenter and are saved to KLineSettings. setSymbol and onVisibleToUser reload the time type,
 * price source and draw type from those settings. The presenter reads userVisible once
 * setupController is called, and onVisibleToUser does nothing until setSymbol has stored a symbol.
 */
package com.selnenor.app.ui.main.tabcontract.trade;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.util.Pair;

import com.selnenor.android.runtime.task.MainThreadHandler;
import com.selnenor.app.R;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.manager.kline.item.KLineTimeType;
import com.selnenor.app.ui.main.kline.KLineTimeMenuView;
import com.selnenor.app.ui.main.kline.controller.KLineUIType;
import com.selnenor.app.ui.main.kline.settings.KLineSettings;
import com.selnenor.view.kline.KLineChartView;
import com.selnenor.view.kline.KLineDrawView;

import java.util.List;

import app.kline3.KLineTimeListener;
import app.kline3.KLineChartPresenter;
import app.kline.model.StrategyOrder;

/**
 * 交易页简略 Kline Chart
 */

public class TradeKLineView extends LinearLayout {

    /**
     * Created in the constructor and released on detach; most public methods forward to it.
     */
    public KLineChartPresenter controller;
    public KLineChartView chartView;
    public KLineTimeMenuView timeMenu;

    public void onRefresh() {
        controller.onRefresh();
    }

    public interface PriceSelectListener {
        void onPriceSelectChanged(float price);
    }

    public String symbol;

    public TradeKLineView(Context context) {
        this(context, null);
    }

    public TradeKLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Read by the presenter through setupController's isKlineVisible and changed only by
     * setUserVisible.
     */
    public boolean userVisible = false;

    public TradeKLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.layout_trade_kline, this);
        timeMenu = findViewById(R.id.time_type_menu);
        timeMenu.setMiniStyle();

        chartView = findViewById(R.id.tradeKlineView);
        chartView.setOnSelectedChangedListener(new KLineDrawView.KLineSelectionListener() {
            @Override
            public void onSelectedPriceChanged(float price) {
                // Each new selection cancels the pending message and posts a new one delayed by
                // 300 ms, so from a burst of changes only the last price reaches the listener.
                handler.removeMessages(1);
                Message message = handler.obtainMessage(1, price);
                handler.sendMessageDelayed(message, 300);
            }
        });
        // The selection listener above uses the handler field, which is already set because field
        // initializers run before this constructor body.
        controller = new KLineChartPresenter(context, chartView, KLineUIType.Mini);
        timeMenu.setOnTimeChangeListener(new KLineTimeListener() {
            @Override
            public void onTimeChange(KLineTimeType type) {
                // Reselecting the current type does nothing, so the settings are not rewritten.
                if (type == controller.getTimeType())
                    return;
                controller.setTimeType(type);
                // Saved so that the next setSymbol or onVisibleToUser restores this type.
                KLineSettings.getInstance().saveCandleTimeType(type);
            }
        });
    }

    public void setupController() {
        // Replaces any presenter view set through setKLinePresenter; whichever of the two is
        // called last wins.
        controller.setPresenter(new KLineChartPresenter.KLineView() {
            @Override
            public boolean isKlineVisible() {
                return userVisible;
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        controller.release();
    }

    public void onVisibleToUser(boolean userVisible) {
        // An empty symbol means setSymbol has not stored one yet, so there is nothing to resume.
        if (userVisible && !TextUtils.isEmpty(symbol)) {
            boolean spot = SymbolUtils.isSpot(symbol);
            KLineTimeType timeType = KLineSettings.getInstance().getCandleTimeType();
            controller.setTimeType(timeType);
            if (!spot) {
                controller.setPriceSource(KLineSettings.getInstance().getContractPriceSource());
            }
            controller.changeMainDrawType(KLineSettings.getInstance().getMainDrawStatus(spot));
            timeMenu.setSelectTimeType(timeType);
            // Settings are read again each time the chart becomes visible, so changes made while
            // it was hidden apply before it resumes.
            controller.onResume();
        }
    }

    public void setSymbol(String symbol) {
        // Empty symbols are ignored and the previous symbol stays.
        if (TextUtils.isEmpty(symbol))
            return;

        this.symbol = symbol;

        KLineTimeType timeType = KLineSettings.getInstance().getCandleTimeType();
        boolean isContract = SymbolUtils.isContract(this.symbol);
        if (isContract) {
            // The price source reaches the presenter before the symbol does.
            controller.setPriceSource(KLineSettings.getInstance().getContractPriceSource());
        }
        controller.setSymbol(this.symbol);
        controller.setTimeType(timeType);
        timeMenu.setSelectTimeType(timeType);
    }

    public void setStrategyOrderList(List<StrategyOrder> strategyOrderList, List<StrategyOrder> positionSLTPList) {
        controller.setStrategyOrderList(strategyOrderList, positionSLTPList);
    }
  
    public void setStrategyOrderData(List<Double> strategyOrders, List<Double> positionSLTPList) {
        controller.setStrategyOrderData(strategyOrders, positionSLTPList);
    }

    public void setStrategyOrderDataWithTag(List<Pair<String, Double>> strategyOrders, List<Pair<String, Double>> positionSLTPList) {
        controller.setStrategyOrderDataWithTag(strategyOrders, positionSLTPList);
    }

    public void setIsStrategyTrade(boolean isStrategyTrade) {
        controller.setIsStrategyTrade(isStrategyTrade);
    }

    public void setStrategyOrderData(List<Double> strategyOrders, List<Double> positionSLTPList, int highLow) {
        controller.setStrategyOrderData(strategyOrders, positionSLTPList, highLow);
    }

    public void setStrategyOrderDataWithTag(List<Pair<String, Double>> strategyOrders, List<Pair<String, Double>> positionSLTPList, int highLow) {
        controller.setStrategyOrderDataWithTag(strategyOrders, positionSLTPList, highLow);
    }

    public void setUserVisible(boolean userVisible) {
        //当前页面回显，重新绘制KLine
        if (userVisible && !this.userVisible) {
            chartView.invalidate();
        }
        this.userVisible = userVisible;
    }

    public PriceSelectListener priceSelectListener;

    public void setOnPriceSelectChangeCallback(PriceSelectListener listener) {
        this.priceSelectListener = listener;
    }

    /**
     * Message 1 carries the selected price boxed as a Float and is delivered only if a listener is
     * set when it arrives.
     */
    public Handler handler = new MainThreadHandler("TradeKLineView") {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (null != priceSelectListener) {
                    priceSelectListener.onPriceSelectChanged((float) msg.obj);
                }
            }
        }
    };

    /**
     * 添加presenter
     */
    public void setKLinePresenter(KLineChartPresenter.KLineView presenter) {
        // Overrides the view installed by setupController, so isKlineVisible then comes from the
        // caller's view.
        controller.setPresenter(presenter);
    }
}
