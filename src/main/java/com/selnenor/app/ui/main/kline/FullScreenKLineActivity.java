/*
 * Shows a full-screen candlestick chart for one symbol passed by intent, with a row of interval
 * tabs, main-indicator tabs, sub-indicator tabs and a price header. onCreate builds the views in
 * initView, wires clicks in bindListeners, then applies the intent's symbol and interval in
 * loadIntentData. That order matters because loadIntentData uses the adapter, the tab arrays and
 * the presenter created earlier. Tab clicks update mainStatus or subDiagramList, recolor the tabs,
 * push the choice into the KLineChartPresenter and save it to KLineSettings. EventBus price events
 * for the same symbol rerun refreshPrice, and onDestroy unregisters from the bus and releases the
 * presenter.
 */
package com.selnenor.app.ui.main.kline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.kline.LastPriceHelper;

import app.util.CollectionUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.databinding.ActivityFullScreenKlineBinding;
import com.selnenor.app.manager.kline.item.KLinePriceSource;
import com.selnenor.app.manager.kline.item.KLineTimeType;
import app.text.NumberFormatter;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.main.kline.controller.KLineUIType;
import com.selnenor.app.ui.main.kline.settings.KLineSettings;
import app.kline2.KLineManager;
import app.kline3.KLineChartPresenter;
import app.event.price.KLinePriceEvent;
import app.market2.MarketManager;
import app.model.MarketTicker;
import com.selnenor.view.kline.KLineChartView;
import com.selnenor.view.kline.draw.Status;
import com.selnenor.view.kline.tradingview.TradingView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class FullScreenKLineActivity extends BaseActivity {
    public ActivityFullScreenKlineBinding binding;

    public KLineTimeAdapter timeAdapter;
    public String symbol;
    public boolean isSpot;

    public KLineChartPresenter klineController;
    public View nativeKlineArea;
    public TradingView tradingView;
    public RecyclerView timeRecyclerView;

    /**
     * Main-chart indicator tabs, where index i stands for Status ordinal i + 1; index 3 is hidden
     * for spot symbols.
     */
    public final TextView[] maTextViews = new TextView[4];

    public Status mainStatus = Status.MA;

    /**
     * Sub-chart indicator tabs, where the tab index itself is the Integer value kept in
     * subDiagramList.
     */
    public final TextView[] subTextViews = new TextView[5];

    public int selectedTextColor;
    public int unselectedTextColor;


    /**
     * Raw list of Integer tab indices of the sub charts shown; it is null until loadIntentData
     * reads it from KLineSettings.
     */
    public List subDiagramList;

    /**
     * Decimal places used for every formatted price; it stays 2 until loadIntentData reads the
     * symbol's precision from ConfigManager.
     */
    public int pricePrecision = 2;

    public int upColor;
    public int downColor;


    /**
     * The extra keys must match the ones read in loadIntentData; the interval travels as a
     * Serializable extra and is cast back there.
     */
    public static void startFullScreenKLineActivity(Context context, String symbol, KLineTimeType selectTimeType) {
        Intent intent = new Intent(context, FullScreenKLineActivity.class);
        intent.putExtra("intent_key_symbol", symbol);
        intent.putExtra("intent_key_timetype", selectTimeType);
        context.startActivity(intent);
    }

    /**
     * Applies the intent extras: selects the interval tab, returns early on an empty symbol, then
     * sets up the spot or contract header, restores the indicator choices, configures the
     * presenter and fills in the prices.
     */
    private void loadIntentData() {
        symbol = getIntent().getStringExtra("intent_key_symbol");
        pricePrecision = ConfigManager.getInstance().pricePrecision(symbol);
        KLineTimeType timeType = (KLineTimeType) getIntent().getSerializableExtra("intent_key_timetype");
        timeAdapter.setSelectTime(timeType);
        int selectPosition = timeAdapter.getSelectPosition(timeType);
        // Scrolls only when the selected tab sits past position 9: position 12 scrolls to 12,
        // while position 5 scrolls to 0 and the list shows from its start.
        timeRecyclerView.scrollToPosition(selectPosition > 9 ? selectPosition : 0);

        // The interval selection above still runs with no symbol; everything below needs one.
        if (TextUtils.isEmpty(symbol)){
            return;
        }
        isSpot = SymbolUtils.isSpot(symbol);

        // Spot symbols hide the margin labels, the secondary price row and the fourth main tab.
        if (isSpot) {
            binding.marginTv.setVisibility(View.GONE);
            binding.tvMarginInfo.setVisibility(View.GONE);
            binding.symbolTv.setText(ConfigManager.getInstance().getDisplayName(symbol));
            binding.tvPriceSubTitle.setVisibility(View.GONE);
            binding.tvPriceSubValue.setVisibility(View.GONE);
            maTextViews[3].setVisibility(View.GONE);
        } else {
            binding.marginTv.setVisibility(View.VISIBLE);
            binding.tvMarginInfo.setVisibility(View.VISIBLE);
            binding.symbolTv.setText(ConfigManager.getInstance().getDisplayName(symbol));
            binding.marginTv.setText(ConfigManager.getInstance().contractCurrency(symbol) + "-" + getString(R.string.tradeMargin));
            binding.tvPriceSubTitle.setVisibility(View.VISIBLE);
            binding.tvPriceSubValue.setVisibility(View.VISIBLE);
            KLinePriceSource contractPriceSource = KLineSettings.getInstance().getContractPriceSource();
            // The secondary row names the other source: mark price when the chart follows last
            // price, last price for any other setting, including index price.
            if (contractPriceSource == KLinePriceSource.LastPrice) {
                binding.tvPriceSubTitle.setText(KLinePriceSource.Companion.getPriceSourceTitle(this, KLinePriceSource.MarkPrice));
            } else {
                binding.tvPriceSubTitle.setText(KLinePriceSource.Companion.getPriceSourceTitle(this, KLinePriceSource.LastPrice));
            }
            maTextViews[3].setVisibility(View.VISIBLE);
        }


        // Indicator choices are pushed to the presenter before its symbol and interval are set.
        mainStatus = KLineSettings.getInstance().getMainDrawStatus(isSpot);
        updateMainDrawType();
        subDiagramList = KLineSettings.getInstance().getSubDiagramList();
        updateSubDiagramColors();
        klineController.setSymbol(symbol);
        // Only contract symbols get a price source set on the presenter here.
        if (SymbolUtils.isContract(symbol)) {
            klineController.setPriceSource(KLineSettings.getInstance().getContractPriceSource());
        }
        klineController.setTimeType(timeType);
        // Fills the header at once instead of waiting for the first price event.
        refreshPrice();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // Hides the status bar for the full-screen chart.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityFullScreenKlineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        bindListeners();
        // Must follow initView, because it uses timeAdapter, timeRecyclerView, maTextViews and
        // klineController.
        loadIntentData();
        // Registration comes after the first refreshPrice, so price events only arrive once symbol
        // and isSpot are set.
        EventBus.getDefault().register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops delivering events to this
        // finished activity.
        EventBus.getDefault().unregister(this);
        klineController.release();
    }

    private void bindListeners() {
        findViewById(R.id.closeIv).setOnClickListener(v -> onCloseClick(v));
        for (int i = 0; i < maTextViews.length; i++) {
            // Each listener captures its own tab index through this final copy of the loop
            // counter.
            final int index = i;
            maTextViews[i].setOnClickListener(v -> onMainTypeClick(index, v));
        }

        for (int i = 0; i < subTextViews.length; i++) {
            final int index = i;
            subTextViews[i].setOnClickListener(v -> onSubTypeClick(index, v));
        }

        timeAdapter.setOnTimeSelectListener(type -> onTimeTypeChange(type));
    }

    private void onCloseClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void initView() {
        selectedTextColor = ContextCompat.getColor(this, R.color.text_h2);
        unselectedTextColor = ContextCompat.getColor(this, R.color.text_h4);

        KLineChartView klineView = findViewById(R.id.klineView);
        nativeKlineArea = findViewById(R.id.native_kline_area);
        tradingView = findViewById(R.id.trading_view);
        // One presenter drives both the native chart and the TradingView chart;
        // updateChartVisibility decides which one is shown.
        klineController = new KLineChartPresenter(this,klineView,tradingView, KLineUIType.FullScreen);


        maTextViews[0] = findViewById(R.id.maTv);
        maTextViews[1] = findViewById(R.id.emaTv);
        maTextViews[2] = findViewById(R.id.bollTv);
        maTextViews[3] = findViewById(R.id.markTv);


        subTextViews[0] = findViewById(R.id.volTv);
        subTextViews[1] = findViewById(R.id.macdTv);
        subTextViews[2] = findViewById(R.id.kdjTv);
        subTextViews[3] = findViewById(R.id.rsiTv);
        subTextViews[4] = findViewById(R.id.wrTv);

        timeRecyclerView = findViewById(R.id.timeRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        timeRecyclerView.setLayoutManager(linearLayoutManager);
        timeAdapter = new KLineTimeAdapter(this);
        timeRecyclerView.setAdapter(timeAdapter);

        upColor = getResources().getColor(R.color.upColor);
        downColor = getResources().getColor(R.color.downColor);
        updateChartVisibility();
    }

    /**
     * Shows exactly one of the two chart areas, chosen by the TradingView setting in
     * KLineSettings.
     */
    public final void updateChartVisibility() {
        if (KLineSettings.getInstance().isTradingViewChart()) {
            nativeKlineArea.setVisibility(View.GONE);
            tradingView.setVisibility(View.VISIBLE);
        } else {
            nativeKlineArea.setVisibility(View.VISIBLE);
            tradingView.setVisibility(View.GONE);
        }
    }

    /**
     * For example, ordinal 2 highlights tab 1, and ordinal 0 gives -1, which leaves every main tab
     * unselected.
     */
    public final void updateMainDrawType() {
        // main tabs map to Status ordinals starting at 1
        int i = mainStatus.ordinal() - 1;
        highlightMainTab(i);
        klineController.changeMainDrawType(mainStatus);
    }

    /**
     * Tab i is highlighted when the list contains the boxed Integer i; the whole list is then
     * handed to the presenter.
     */
    public final void updateSubDiagramColors() {
        for (int i = 0; i < subTextViews.length; i++) {
            if (subDiagramList.contains(i)) {
                subTextViews[i].setTextColor(selectedTextColor);
            } else {
                subTextViews[i].setTextColor(unselectedTextColor);
            }
        }
        klineController.setShowChildList(subDiagramList);
    }

    /**
     * Converts the tab index back to a Status with the same +1 offset that updateMainDrawType
     * undoes, redraws, then saves the choice separately for spot or contract.
     */
    public final void onMainTypeClick(int type, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        mainStatus = Status.getByOrdinal(type + 1);
        updateMainDrawType();
        KLineSettings.getInstance().saveMainDrawStatus(isSpot,mainStatus);
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onSubTypeClick(int index, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // A null list ignores the click, so nothing is toggled or saved.
        if (subDiagramList == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (subDiagramList.contains(index)) {
            // Boxing to Integer makes remove match by value; remove with an int would drop the
            // element at that position instead.
            Integer value = index;
            subDiagramList.remove(value);
        } else {
            subDiagramList.add(index);
        }
        updateSubDiagramColors();
        KLineSettings.getInstance().saveSubDiagramList(subDiagramList);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Picking the interval already shown returns early, so nothing is saved and setTimeType is not
     * called again.
     */
    public final void onTimeTypeChange(KLineTimeType timeType) {
        if (timeType == klineController.getTimeType()) {
            return;
        }
        KLineSettings.getInstance().saveCandleTimeType(timeType);
        klineController.setTimeType(timeType);
    }

    /**
     * Any selectedIndex outside 0 to 3 leaves every tab in the unselected color.
     */
    public final void highlightMainTab(int selectedIndex) {
        for (int i = 0; i < maTextViews.length; i++) {
            if (i == selectedIndex) {
                maTextViews[i].setTextColor(selectedTextColor);
            } else {
                maTextViews[i].setTextColor(unselectedTextColor);
            }
        }
    }

    /**
     * Reads the cached last, index and mark prices from KLineManager and formats each to
     * pricePrecision with comma grouping. For contracts the main line shows the configured source;
     * the secondary line shows last price, or mark price when the main line already shows last
     * price.
     */
    public final void refreshPrice() {
        if (TextUtils.isEmpty(symbol))return;
        KLineManager kLineManager = KLineManager.getInstance();
        double latestPrice = kLineManager.getLastPrice(symbol, KLinePriceSource.LastPrice);
        if(isSpot){
            binding.priceTv.setText(NumberFormatter.of(latestPrice).precision(pricePrecision).comma3Style().toPlainString());
        }else {
            double indexPrice = kLineManager.getLastPrice(symbol, KLinePriceSource.IndexPrice);
            double lastMarkPrice = kLineManager.getLastPrice(symbol, KLinePriceSource.MarkPrice);

            KLinePriceSource contractPriceSource = KLineSettings.getInstance().getContractPriceSource();
            if (contractPriceSource == KLinePriceSource.IndexPrice) {
                binding.priceTv.setText(NumberFormatter.of(indexPrice).precision(pricePrecision).comma3Style().toPlainString());
                binding.tvPriceSubValue.setText(NumberFormatter.of(latestPrice).precision(pricePrecision).comma3Style().toPlainString());
            } else if (contractPriceSource == KLinePriceSource.MarkPrice) {
                binding.priceTv.setText(NumberFormatter.of(lastMarkPrice).precision(pricePrecision).comma3Style().toPlainString());
                binding.tvPriceSubValue.setText(NumberFormatter.of(latestPrice).precision(pricePrecision).comma3Style().toPlainString());
            } else {
                binding.priceTv.setText(NumberFormatter.of(latestPrice).precision(pricePrecision).comma3Style().toPlainString());
                binding.tvPriceSubValue.setText(NumberFormatter.of(lastMarkPrice).precision(pricePrecision).comma3Style().toPlainString());
            }
        }

        // The main price color comes from LastPriceHelper, whatever source is shown.
        binding.priceTv.setTextColor(LastPriceHelper.getPriceColor(this));

        MarketTicker marketTicker;
        if (isSpot) {
            marketTicker = MarketManager.getInstance().getSpotItemModel(symbol);
        } else {
            marketTicker = MarketManager.getInstance().getContractItemModel(symbol);
        }
        // With no ticker, the change rate, volume, high and low keep whatever text they already
        // show.
        if (marketTicker != null) {
            binding.changeRateTv.setText(marketTicker.getchangeRateStr() + "%");
            if (marketTicker.isRise) {
                binding.changeRateTv.setTextColor(upColor);
            } else {
                binding.changeRateTv.setTextColor(downColor);
            }
            binding.volumeValueTv.setText(marketTicker.turnoverStr);
            // High and low are reformatted to pricePrecision, while the turnover text is shown as
            // given.
            binding.highPriceValueTv.setText(NumberFormatter.of(marketTicker.highStr).precision(pricePrecision).comma3Style().toPlainString());
            binding.lowPriceValueTv.setText(NumberFormatter.of(marketTicker.lowStr).precision(pricePrecision).comma3Style().toPlainString());
        }

    }



    /**
     * Delivered on the main thread, so the views can be updated here; events for other symbols are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(KLinePriceEvent event) {
        if (TextUtils.isEmpty(symbol)){
            return;
        }
        if (symbol.equals(event.getSymbol())){
            refreshPrice();
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();

        if (klineController != null) {
            klineController.onResume();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reports the touch to the gesture instrumentation before normal dispatch; the other
        // lifecycle and key overrides below likewise only add instrumentation calls around the
        // superclass call.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}
