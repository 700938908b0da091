/*
 * Screen for creating price alerts on one symbol and listing the alerts already set. onCreate
 * hands the launch intent to the presenter, finds the views, binds the click handlers and asks the
 * presenter for data. The presenter answers through the PriceAlertView callbacks, such as
 * updateView, which rebuilds the page tabs and price labels differently for spot and contract
 * symbols. Live prices arrive as bus events and overwrite the last and mark price labels, which
 * onAddAlert later parses back into numbers. The alert list is fetched again on every resume, and
 * each row sends its deletion straight to the presenter.
 */
package com.selnenor.app.ui.alert;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alert.ui.AlertPageAdapter;
import com.selnenor.app.R;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import app.event.UiEvent;
import app.market2.MarketManager;
import app.model.ContractTicker;
import app.model.MarketTicker;
import app.model.SpotTicker;
import app.product.ProductConfig;
import app.tab.TabSelectListener;
import app.util.KeyboardUtils;
import app.util.DecimalUtils;
import app.util.DensityUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.android.view.flycotablayout.SlidingTabLayout;
import com.selnenor.app.common.bean.AlertResponseEntity;
import com.selnenor.app.ui.alert.page.AlertBasePage;
import com.selnenor.app.ui.alert.page.AmplitudeAlertPage;
import com.selnenor.app.ui.alert.page.IndicatorAlertPage;
import com.selnenor.app.ui.alert.page.PriceAlertPage;
import com.selnenor.app.ui.alert.presenter.PriceAlertPresenter;
import com.selnenor.app.ui.alert.presenter.PriceAlertPresenterApi;
import com.selnenor.app.ui.alert.presenter.PriceAlertView;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.search.SearchContractSpotActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class AlertActivity extends BaseActivity implements PriceAlertView {

    /**
     * Key for the symbol extra set by startActivity; the whole intent is later passed to
     * presenter.init.
     */
    public static final String INTENT_KEY_SYMBOL = "key_symbol";
    public View choosePriceLayout;
    public TextView titleText, symbolText, lastPriceText, markPriceText, choosePriceText;
    public RecyclerView recyclerView;
    public PopupWindow priceTypePopup;
    public ImageView choosePriceArrow;
    public View emptyLayout, listHeaderLayout;
    public AlertListAdapter alertAdapter = null;
    /**
     * The presenter receives this screen both as its Context and as its view, and it is created
     * with the field, before onCreate runs.
     */
    public final PriceAlertPresenterApi presenter = new PriceAlertPresenter(this, this);
    /**
     * The three input pages live as long as the screen, so setupPageTabs reuses these same
     * instances each time it rebuilds the tabs.
     */
    public final PriceAlertPage priceInputPage = new PriceAlertPage(this);
    public final AmplitudeAlertPage amplitudePage = new AmplitudeAlertPage(this);
    public final IndicatorAlertPage indicationPage = new IndicatorAlertPage(this);
    /**
     * Decimal places for the current symbol, set in updateView and used to round mark prices; it
     * stays 0 until updateView first runs.
     */
    public int pricePrecision;

    /**
     * Caches the views that later callbacks write to, so it needs setContentView to have run
     * first. The header and empty views start hidden, so nothing shows until showAlertListView or
     * showAlertEmptyView picks one.
     */
    private void initView() {
        titleText = findViewById(R.id.titleTv);
        lastPriceText = findViewById(R.id.lastPriceTv);
        markPriceText = findViewById(R.id.markPriceTv);
        choosePriceLayout = findViewById(R.id.choosePriceLayout);
        choosePriceText = findViewById(R.id.choosePriceTv);
        choosePriceArrow = findViewById(R.id.choosePriceArrowIv);
        symbolText = findViewById(R.id.symbolTv);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(this));
        emptyLayout = findViewById(R.id.emptyLayout);
        listHeaderLayout = findViewById(R.id.listHeaderLayout);
        listHeaderLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        // The adapter is built once here and kept in the field; showAlertListView only swaps its
        // data.
        recyclerView.setAdapter(alertAdapter = new AlertListAdapter(this, R.layout.adapter_alert_activity_item));
    }

    public static void startActivity(Context context, String symbol) {
        Intent starter = new Intent(context, AlertActivity.class);
        starter.putExtra(INTENT_KEY_SYMBOL, symbol);
        context.startActivity(starter);
    }

    /**
     * Builds the input tabs: the price page always, plus the amplitude and indicator pages when
     * isContract is true, so a spot symbol gets one tab and a contract gets three. Only page 0
     * starts visible, and a new adapter and listener are set on each call, which updateView makes
     * on every symbol update.
     */
    public final void setupPageTabs(boolean isContract) {
        SlidingTabLayout pageTabLayout = findViewById(R.id.tl_tab_layout);
        RecyclerView contentRv = findViewById(R.id.rv_price_content);

        List<AlertBasePage> alertPageList = new ArrayList<>();
        alertPageList.add(priceInputPage);
        if (isContract) {
            alertPageList.add(amplitudePage);
            alertPageList.add(indicationPage);
        }

        String[] title = new String[alertPageList.size()];
        for (int index = 0; index < alertPageList.size(); index++) {
            AlertBasePage page = alertPageList.get(index);
            page.setVisible(index == 0);
            title[index] = alertPageList.get(index).getPageTitle();
        }
        pageTabLayout.setTitle(title);
        AlertPageAdapter pageAdapter = new AlertPageAdapter(this, alertPageList);
        pageTabLayout.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Hides the keyboard before switching, so it does not stay up for a page that is
                // no longer shown.
                KeyboardUtils.hideKeyboard(AlertActivity.this);
                pageAdapter.setShow(position);
                // The last/mark price chooser only applies to the price page at tab 0, so it is
                // hidden on the other tabs.
                choosePriceLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        contentRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        contentRv.setAdapter(pageAdapter);
        // Selecting tab 0 matches the visibility set in the loop above.
        pageTabLayout.setCurrentTab(0);

    }


    public final void refreshData() {
        presenter.updateData();
    }

    /**
     * These click handlers wrap their work between instrumentation enter and exit calls, and each
     * one only delegates.
     */
    public final void onBackClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onTitleClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        openSymbolSearch();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onChoosePriceClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        showPriceTypePopup();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onViewAllClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        startActivity(new Intent(this, PriceAlertListActivity.class));
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onDeleteAllClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        presenter.deleteAllAlert();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Reads the current prices back from the labels. The mark label's "M " prefix is stripped
     * first, so "M 1234.5" becomes 1234.5, and 0.0 is passed as the fallback for text that cannot
     * be parsed.
     */
    public final void onAddAlert(double alertPrice, boolean isAbove) {
        presenter.addAlert(alertPrice, isAbove, DecimalUtils.safeDouble(lastPriceText.getText().toString(), 0.0), DecimalUtils.safeDouble(markPriceText.getText().toString().replace("M ", ""), 0.0));
    }

    /**
     * The presenter receives value before key, the reverse of this method's parameter order.
     */
    public final void onIndicationChange(int key, int value, boolean enable) {
        presenter.modifyIndicator(value, key, enable);
    }
    /**
     * isSpot is not forwarded; the presenter works from the symbol alone.
     */
    public final void onSymbolChosen(String symbol, boolean isSpot) {
        presenter.onSymbolChoose(symbol);
    }

    /**
     * Price type codes sent to the presenter are 1 for the mark price here and 0 for the last
     * price below. The popup is dismissed first because the choice is already made.
     */
    public final void onMarkPriceSelected(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        priceTypePopup.dismiss();
        presenter.onPriceTypeChoose(1);
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onLastPriceSelected(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        priceTypePopup.dismiss();
        presenter.onPriceTypeChoose(0);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Wires the layout's click targets and the callbacks of the three pages. Amplitude additions
     * go straight to the presenter, with no handling on this screen.
     */
    public final void bindListeners() {


        findViewById(R.id.backIv).setOnClickListener(this::onBackClick);
        findViewById(R.id.titleLayout).setOnClickListener(this::onTitleClick);
        findViewById(R.id.choosePriceLayout).setOnClickListener(this::onChoosePriceClick);
        findViewById(R.id.pref_view_all).setOnClickListener(this::onViewAllClick);
        findViewById(R.id.deleteAllTv).setOnClickListener(this::onDeleteAllClick);

        priceInputPage.setOnAddListener(this::onAddAlert);
        amplitudePage.setOnAmplitudeAddListener(presenter::addAmplitude);
        indicationPage.setOnIndicationClickListener(this::onIndicationChange);

    }


    public final void openSymbolSearch() {
        SearchContractSpotActivity.start(this, 0, symbolListener);
    }

    /** The search screen holds its listener weakly: this screen keeps it until a choice comes back. */
    private final SearchContractSpotActivity.SearchResultListener symbolListener = this::onSymbolChosen;

    /**
     * setContentView must come before initView so that findViewById finds the views. refreshData
     * comes last, so the views and listeners exist before the presenter is asked for data. The bus
     * registration here is paired with the unregistration in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert);
        EventBus.getDefault().register(this);
        presenter.init(getIntent());
        initView();
        bindListeners();
        refreshData();
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Closes any loading dialog that is still open, so it does not outlive the screen.
        cancelLoadingDialog();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // Fetches the alert list again on every resume, so changes made elsewhere, such as on the
        // full list screen, show when the user returns.
        presenter.getAlertData();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onSymbolChanged(String symbol) {
        priceInputPage.clearText();
        amplitudePage.clearText();
        indicationPage.clear();
    }

    /**
     * Runs on the main thread, so it can set label text directly. The message string decides how
     * event.data is cast, and tickers for symbols other than the presenter's are ignored. Spot
     * tickers update only the last price. Contract tickers also refresh the mark price, rounded to
     * pricePrecision and shown with the "M " prefix that onAddAlert strips.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(UiEvent event) {
        if ("_ui_event_spot_24h".equals(event.msg)) {
            SpotTicker tickerModel = (SpotTicker) event.data;
            if (presenter.getSymbol().equals(tickerModel.symbol)) {
                lastPriceText.setText(tickerModel.priceStr);
            }
        } else if ("_ui_event_Contract_24h".equals(event.msg)) {
            ContractTicker tickerModel = (ContractTicker) event.data;
            if (presenter.getSymbol().equals(tickerModel.symbol)) {
                lastPriceText.setText(tickerModel.priceStr);
                String markPriceStr = DecimalUtils.safeFixed(tickerModel.markPrice, pricePrecision);
                markPriceText.setText("M " + markPriceStr);
            }
        }
    }

    /**
     * The popup is built on first use and kept; later calls only show it again.
     */
    public final void showPriceTypePopup() {
        if (priceTypePopup == null) {
            priceTypePopup = new PopupWindow(this);
            View contentView = LayoutInflater.from(this).inflate(R.layout.layout_pop_alert_select_price, null);
            contentView.findViewById(R.id.markTv).setOnClickListener(this::onMarkPriceSelected);
            contentView.findViewById(R.id.lastTv).setOnClickListener(this::onLastPriceSelected);

            priceTypePopup.setContentView(contentView);
            // The background drawable lets the outside-touchable popup close when the user taps
            // outside it.
            priceTypePopup.setBackgroundDrawable(new ColorDrawable());
            priceTypePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            priceTypePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            priceTypePopup.setOutsideTouchable(true);
            priceTypePopup.setAnimationStyle(R.style.AssetSymbolPopAnimation);
        }
        // Shifts the popup 15dp to the left of the chooser's edge.
        int xOff = DensityUtils.dp2px(15f, this);
        priceTypePopup.showAsDropDown(choosePriceLayout, -xOff, 0, Gravity.CENTER);
    }


    /* View层 */

    @Override
    public void showAlertEmptyView() {
        listHeaderLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showAlertListView(List<AlertResponseEntity.AlertEntity> data) {
        listHeaderLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        alertAdapter.setData(data);
    }

    @Override
    public void updateIndicateView(int indicatorType, int klineInterval, boolean enable) {
        indicationPage.updateIndicate(indicatorType, klineInterval, enable);
    }

    @Override
    public void updatePriceTypeView(int priceTypeStrId) {
        choosePriceText.setText(priceTypeStrId);
    }

    /**
     * Applies a symbol: stores its precision, sets both titles, rebuilds the tabs and resets the
     * chooser label to last price. Spot symbols take the price step from their product config,
     * disable the chooser and hide the mark price. Contracts use the trading price span as the
     * step and show both prices from the cached ticker, if there is one.
     */
    @Override
    public void updateView(String symbol) {
        this.pricePrecision = ConfigManager.getInstance().pricePrecision(symbol);
        String displaySymbol = ConfigManager.getInstance().getDisplayName(symbol);
        symbolText.setText(displaySymbol);
        titleText.setText(displaySymbol);
        boolean isSpot = SymbolUtils.isSpot(symbol);

        setupPageTabs(!isSpot);
        choosePriceText.setText(R.string.ChartLastPrice);

        if (isSpot) {
            double spotPricePrecision;
            ProductConfig spotItem = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
            if (spotItem != null) {
                int valueScale = ConfigManager.getInstance().currencyValueScale(spotItem.quoteCurrency);
                double pow = Math.pow(10, valueScale);
                // The step is the raw tick divided by 10 to the quote currency's scale, so a tick
                // of 5 with scale 2 gives 0.05. If no spot config exists, the price page keeps its
                // previous initial values.
                spotPricePrecision = DecimalUtils.divide(spotItem.quoteTickSizeEv, pow);
                priceInputPage.setInitValue(Double.MAX_VALUE, pricePrecision, spotPricePrecision);
            }

            // Spot symbols have only a last price, so the chooser is disabled and its arrow
            // hidden.
            choosePriceLayout.setEnabled(false);
            choosePriceArrow.setVisibility(View.GONE);

            // The cached ticker fills the label until the first bus event arrives; with no cached
            // ticker, the label keeps its current text.
            MarketTicker model = MarketManager.getInstance().getSpotItemModel(symbol);
            if (model != null) {
                lastPriceText.setText(model.priceStr);
            }

            markPriceText.setVisibility(View.GONE);
        } else {
            double contractPricePrecision = ConfigManager.getInstance().tradingPriceSpan(symbol);
            priceInputPage.setInitValue(Double.MAX_VALUE, pricePrecision, contractPricePrecision);

            choosePriceLayout.setEnabled(true);
            choosePriceArrow.setVisibility(View.VISIBLE);

            markPriceText.setVisibility(View.VISIBLE);
            ContractTicker model = MarketManager.getInstance().getContractItemModel(symbol);
            if (model != null) {
                lastPriceText.setText(model.priceStr);
                String markPriceStr = DecimalUtils.safeFixed(model.markPrice, pricePrecision);
                markPriceText.setText("M " + markPriceStr);
            }
        }
    }


    /**
     * Binds one alert row. Type 2 rows show the amplitude as a percent, and all other rows show a
     * scaled price under a rose or fell title.
     */
    public class AlertListAdapter extends BaseRecyclerAdapter<AlertResponseEntity.AlertEntity> {
        public AlertListAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, AlertResponseEntity.AlertEntity data) {
            TextView title = (TextView) holder.findViewById(R.id.titleTv);
            TextView priceTv = (TextView) holder.findViewById(R.id.priceTv);
            TextView repeatTv = (TextView) holder.findViewById(R.id.repeatTv);
            boolean isSpot = SymbolUtils.isSpot(data.symbol);

            // repeatAlert 1 means a repeating alert; any other value shows as once only.
            if (data.repeatAlert == 1) {
                repeatTv.setText(R.string.AlertRepeatalerts);
            } else {
                repeatTv.setText(R.string.alert_once_only);
            }

            if (data.priceAlertType == 2) {
                title.setText(R.string.alert_quote_change);
                // The amplitude is shown to one decimal with a percent sign, for example 3.5 as
                // "3.5%".
                priceTv.setText(DecimalUtils.safeFixed(data.amplitude, 1).concat("%"));
            } else {
                if (isSpot) {
                    int precision;
                    double precisionPrice;
                    ProductConfig spotProductsBySymbol = ConfigManager.getInstance().getSpotProductsBySymbol(data.symbol);
                    if (spotProductsBySymbol == null) {
                        // With no spot config, the price cannot be scaled and is left blank.
                        priceTv.setText("");
                    } else {
                        int valueScale = ConfigManager.getInstance().currencyValueScale(spotProductsBySymbol.quoteCurrency);
                        precision = spotProductsBySymbol.pricePrecision;
                        double pow = Math.pow(10, valueScale);
                        // Spot prices are stored as integers: a priceEp of 123450 with scale 4
                        // gives 12.345, which is then rounded to the product's pricePrecision.
                        precisionPrice = DecimalUtils.divide(data.priceEp, pow);
                        priceTv.setText(DecimalUtils.safeFixed(precisionPrice, precision));
                    }
                } else {
                    int precision = ConfigManager.getInstance().pricePrecision(data.symbol);
                    String checkSymbol = data.symbol;
                    // Mark symbols are mapped to their trading symbol before the two-way check,
                    // while precision and scale below still use the original symbol.
                    if (SymbolUtils.isMark(checkSymbol)) {
                        checkSymbol = ConfigManager.getInstance().markToSymbol(data.symbol);
                    }

                    boolean supportUBit = SymbolUtils.isSupportTwoWayContract(checkSymbol);
                    if (supportUBit) {
                        // These contracts carry a ready price string, which is shown as is,
                        // without rounding.
                        priceTv.setText(data.priceRp);
                    } else {
                        int contractPriceScale = ConfigManager.getInstance().contractPriceScale(data.symbol);
                        double pow = Math.pow(10, contractPriceScale);
                        // Contracts use the same scaling with the contract price scale, so a
                        // priceEp of 50000000 with scale 4 gives 5000.0.
                        double precisionPrice = DecimalUtils.divide(data.priceEp, pow);
                        priceTv.setText(DecimalUtils.safeFixed(precisionPrice, precision));
                    }
                }

                if (data.isUp()) {
                    // The title's format argument is filled with an empty string, because the
                    // price sits in its own view.
                    title.setText(StringUtil.getString(R.string.alert_rose_to, ""));
                } else {
                    title.setText(StringUtil.getString(R.string.alert_fell_to, ""));
                }
            }

            // The listener is replaced on each bind, so a recycled row deletes the alert it now
            // shows.
            holder.findViewById(R.id.deleteLayout).setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                presenter.deleteAlert(data.id);
                NBSActionInstrumentation.onClickEventExit();
            });
        }

    }

    /**
     * The overrides below only report touches, keys and lifecycle steps to instrumentation around
     * the normal super calls.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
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
