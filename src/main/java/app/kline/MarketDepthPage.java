/*
 * Shows a market-depth panel whose ViewPager tabs hold an order book, recent trades and, when the
 * server says so, a coin-info page. setSymbol works out the depth-merge step, the size unit, the
 * precisions and a size column title for the symbol, passes them to the tab fragments, fetches
 * coin info and subscribes to the order book. Tab changes and parent visibility go through
 * dispatchUserVisible, so the visible fragment picks its feed: the order book drops the last-price
 * feed and the recent-trades tab drops the order book. Last-trade events from EventBus and
 * order-book messages pass through to the fragments' loaders. While isCleared is set, those events
 * are ignored and the depth control stays hidden.
 */
package app.kline;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.analytics.Analytics2;
import app.config.TradeConfig;
import app.event.LastTradePriceEvent;
import app.event.UiEvent;
import app.leverage.ContractSizeCalculator;
import app.log.Toast2;
import app.market.trades.LastTradeManager;
import app.market.trades.TradeEntry;
import app.net.callback.ResultCallback;
import app.product.ProductConfig;
import app.setting.LanguageUtils;
import app.util.DecimalUtils;
import app.util.PreferencesHelper;
import app.util.currency.CurrencyUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.pager.AbstractPage;
import com.selnenor.android.runtime.widget.pager.SimplePageAdapter;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.HttpClientRequest;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.main.tabcontract.OrderBookView;
import com.selnenor.app.ui.main.tabcontract.RecentTradesView;
import com.selnenor.app.ui.main.tabspot.info.CoinInfoBean;
import com.selnenor.app.ui.main.tabspot.info.CoinInfoView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import orderbook.OrderBookManager;
import orderbook.OrderBookUtils;

public class MarketDepthPage extends BasePage {
    /**
     * Depth-merge step in use, passed with each order-book subscription; it is the empty string
     * when merging is off or the symbol has no depth options.
     */
    private String selectedDepth = "";
    private View depthLayout;
    private TextView depthText;
    /**
     * Depth strings from OrderBookUtils.calOrderBookDepth for the current symbol, shown as the
     * choices in DepthDialog.
     */
    private List depthOptions;
    /**
     * Built on the first depth click and set back to null in setSymbol, so the next click builds a
     * dialog with the new symbol's options.
     */
    private DepthDialog depthDialog = null;

    /**
     * Set by isPreList and reset to false by setSymbol; while true, trade and order-book events
     * are dropped and the depth control is kept hidden.
     */
    private boolean isCleared = false;
    private SlidingScaleTabLayout tabLayout;
    private ViewPager orderBookPager;

    /**
     * PageFragment instances in tab order; an index here must match a ViewPager position, because
     * getCurrentPage and dispatchUserVisible look pages up by getCurrentItem.
     */
    private List pages;

    private OrderBookFragment orderBookFragment;
    private CoinInfoFragment coinInfoFragment;
    private RecentTradesFragment recentTradesFragment;

    private String symbol;

    /**
     * Size display unit: contracts use 1 (base coin), 2 (quote currency value) or 3 (contracts),
     * and spot uses 4 (quote currency) or 5 (base coin), as chosen in setSymbol and read in
     * updateDisplaySizes.
     */
    private int tradeUnit;

    private int coinPrecision = 8;
    private int pricePrecision = 2;
    /**
     * Decimal exponent of the base currency's raw spot sizes; updateDisplaySizes divides sizes by
     * ten to this power.
     */
    private int spotValueScale = 0;
    private String quoteCurrency;

    public MarketDepthPage(Activity activity, View rootView, boolean isSpotPage) {
        super(activity, rootView, isSpotPage);

        // Registration lets EventBus deliver LastTradePriceEvent to onLastTradeDataChange.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        tabLayout = findViewById(R.id.orderBookTabLayout);
        depthLayout = findViewById(R.id.depthLayout);
        // Stays hidden until setSymbol knows whether the symbol has depth options.
        depthLayout.setVisibility(View.GONE);
        depthText = findViewById(R.id.depthTv);
        orderBookPager = findViewById(R.id.orderBookViewPager);
        // Starts with only the order book and recent trades; loadCoinInfo rebuilds the list and
        // adds coin info when the server allows it.
        pages = new ArrayList(3);
        orderBookFragment = new OrderBookFragment(mActivity);
        recentTradesFragment = new RecentTradesFragment(mActivity);
        pages.add(orderBookFragment);
        pages.add(recentTradesFragment);
        // Built now but added to pages only by loadCoinInfo, so it can hold a symbol and data
        // before its tab exists.
        coinInfoFragment = new CoinInfoFragment(mActivity);

        SimplePageAdapter adapter = new SimplePageAdapter(pages);
        orderBookPager.setAdapter(adapter);
        tabLayout.setViewPager(orderBookPager);
        orderBookPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Read from the current pages list, which loadCoinInfo may have replaced, so the
                // cast sees the same fragments as the adapter.
                final PageFragment page = (PageFragment) pages.get(position);
                // Sends visibility again so the newly selected page becomes visible and the others
                // invisible; this is what moves the subscription to the new tab.
                onParentVisible(true);
                // Position 0 is always the order book, so the depth control can appear only there,
                // and only when not cleared and depth merging is enabled.
                if (position == 0) {
                    if (isCleared) {
                        depthLayout.setVisibility(View.GONE);
                    } else {
                        depthLayout.setVisibility(TradeConfig.showOrderBookDeepMerge ? View.VISIBLE : View.GONE);
                    }
                } else {
                    depthLayout.setVisibility(View.GONE);
                    if (mIsSpotPage) {
                        Analytics2.click("spot_charts", "contracts_recent_trades");
                    } else {
                        Analytics2.click("contract_charts", "contracts_recent_trades");
                    }
                }
                if (mIsSpotPage) {
                    if (page instanceof CoinInfoFragment) {
                        Analytics2.click("spot_charts", "spot_charts_information");
                    } else if (page instanceof RecentTradesFragment) {
                        Analytics2.click("spot_charts", "spot_charts_rencenttrades");
                    } else if (page instanceof OrderBookFragment) {
                        Analytics2.click("spot_charts", "spot_charts_orderbook");
                    }
                } else {
                    if (page instanceof CoinInfoFragment) {
                        Analytics2.click("contract_charts", "contract_charts_information");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * When isCleared is true, stops the order-book and last-price feeds for the current symbol and
     * points coin info at newSymbol. When false, it only sets the flag on the views; feeds come
     * back through setSymbol or visibility changes.
     */
    public void isPreList(boolean isCleared, String newSymbol) {
        this.isCleared = isCleared;
        if (orderBookFragment != null && orderBookFragment.orderBookView != null) {
            orderBookFragment.orderBookView.setIsClearView(isCleared);
        }
        if (recentTradesFragment != null && recentTradesFragment.recentTradesView != null) {
            recentTradesFragment.recentTradesView.setIsClearView(isCleared);
        }
        if (isCleared) {
            if (depthLayout != null) {
                depthLayout.setVisibility(View.GONE);
            }
        }
        if (isCleared) {// Stop order book and last price updates
            OrderBookManager.getInstance().unsubscribeOrderBook(symbol);
            LastTradeManager.getInstance().unSubscribeLastPrice(true);
            if(coinInfoFragment != null){
                coinInfoFragment.setSymbol(newSymbol);
            }
        }
    }


    /**
     * Base for the tabs; keeps visibility as a Boolean that stays null until the first
     * notification, so the first notifyUserVisibleChange call always reaches onUserVisibleChange.
     */
    protected abstract class PageFragment extends AbstractPage {
        private Boolean userVisible2;

        public PageFragment(Context activity) {
            super(activity);
        }

        public boolean isUserVisible() {
            return userVisible2 != null && userVisible2;
        }

        public void notifyUserVisibleChange(boolean userVisible) {
            // Repeated values are ignored: for example, two calls with true in a row fire
            // onUserVisibleChange only once, which keeps subscriptions from being repeated.
            if (userVisible2 != null && userVisible2 == userVisible) {
                return;
            }
            userVisible2 = userVisible;
            onUserVisibleChange(userVisible);
        }

        @Override
        public abstract CharSequence getTitle();

        public abstract void onRefresh();

        public abstract void onUserVisibleChange(boolean isVisible);
    }

    private class RecentTradesFragment extends PageFragment {
        private RecentTradesView recentTradesView;
        private String symbol;
        private String sizeTitle = "";

        public RecentTradesFragment(Context activity) {
            super(activity);
        }

        @Override
        public CharSequence getTitle() {
            return MarketDepthPage.this.getString(R.string.contractRecenttrades);
        }

        @Override
        public View onCreateView(ViewGroup parent) {
            recentTradesView = new RecentTradesView(MarketDepthPage.this.mActivity);
            // The title may be set by setParams before the view exists, so it is applied here when
            // the view is created.
            recentTradesView.setSizeTitleStr(sizeTitle);
            return recentTradesView;
        }

        @Override
        public void onRefresh() {
            if (TextUtils.isEmpty(MarketDepthPage.this.symbol)) {
                return;
            }
            LastTradeManager.getInstance().subscribeLastPrice();
        }


        @Override
        public void onUserVisibleChange(boolean isVisible) {
            if (isVisible && !TextUtils.isEmpty(MarketDepthPage.this.symbol)) {
                // Making this tab visible moves the feed from the order book to last price for the
                // outer symbol and forces a reload.
                OrderBookManager.getInstance().unsubscribeOrderBook(MarketDepthPage.this.symbol);
                LastTradeManager.getInstance().subscribeLastPrice(MarketDepthPage.this.symbol);
                recentTradesThrottle.refresh(true);
            }
        }

        /**
         * Loader results are dropped while the view is not yet created or the tab is hidden, so
         * hidden tabs do no formatting.
         */
        private RecentTradesLoader recentTradesThrottle = new RecentTradesLoader(5 * 3) {
            @Override
            public void onPostData(TradesResult result) {
                if (recentTradesView == null) {
                    return;
                }
                if (isUserVisible()) {
                    // Must run before updateData so each entry already carries displaySizeStr in
                    // the current unit.
                    updateDisplaySizes(result.list);
                    recentTradesView.updateData(result.list);
                }
            }
        };

        /**
         * Switches LastTradeManager to the new symbol and subscribes, stores the title for a view
         * created later, then points the loader at the symbol and forces a reload.
         */
        public void setParams(String newSymbol, String sizeTitle) {
            LastTradeManager.getInstance().changeSymbol(newSymbol);
            LastTradeManager.getInstance().subscribeLastPrice();
            this.sizeTitle = sizeTitle;
            this.symbol = newSymbol;
            if (recentTradesView != null) {
                recentTradesView.setSizeTitleStr(sizeTitle);
            }
            recentTradesThrottle.setSymbol(newSymbol);
            recentTradesThrottle.refresh(true);
        }

        private void onTradeData(LastTradePriceEvent event) {
            // Only events for this fragment's symbol, and only while the tab is visible, cause a
            // refresh; that refresh is not forced, so the loader can merge bursts of events.
            if (TextUtils.equals(event.symbol, symbol) && isUserVisible()) {
                recentTradesThrottle.refresh(false);
            }
        }
    }

    private class OrderBookFragment extends PageFragment {
        private String symbol;
        private OrderBookView orderBookView;
        private String titleStr;

        public OrderBookFragment(Context activity) {
            super(activity);
        }

        @Override
        public CharSequence getTitle() {
            return MarketDepthPage.this.getString(R.string.placeOrderOrderBook);
        }

        @Override
        public View onCreateView(ViewGroup parent) {
            orderBookView = new OrderBookView(MarketDepthPage.this.mActivity);
            // titleStr is null until setParams runs; in that case the view keeps its own default
            // title.
            if (titleStr != null) {
                orderBookView.setTitleStr(titleStr);
            }
            return orderBookView;
        }

        @Override
        public void onRefresh() {
            if (TextUtils.isEmpty(MarketDepthPage.this.symbol)) {
                return;
            }
            // Resubscribes with the current depth step so a refresh keeps the chosen merge level.
            OrderBookManager.getInstance().subscriberOrderBook(MarketDepthPage.this.symbol, selectedDepth);
        }


        @Override
        public void onUserVisibleChange(boolean isVisible) {
            if (AbstractPage.DEBUG)
                log().d("onUserVisibleChange: %s", isVisible);
            // Uses the symbol stored by setParams, not the outer field; before setParams has run,
            // becoming visible does nothing.
            if (isVisible && !TextUtils.isEmpty(symbol)) {
                OrderBookManager.getInstance().subscriberOrderBook(symbol, selectedDepth);

                // The last-price feed is not needed while the order book is on screen, so it is
                // dropped here.
                LastTradeManager.getInstance().unSubscribeLastPrice();
                orderBookThrottle.refresh(true);
            }
        }

        private OrderBookLoader orderBookThrottle = new OrderBookLoader(5 * 3) {
            @Override
            public void onPostData(OrderBookResult result) {
                if (orderBookView == null) {
                    return;
                }
                if (isUserVisible()) {
                    // Bid and ask sizes are converted in place to the current unit before the view
                    // sees them.
                    convertAmountUnit(result.bidList, false);
                    convertAmountUnit(result.askList, true);
                    orderBookView.updateData(result.bidList, result.askList);
                }
            }
        };

        public void setParams(String newSymbol, String sizeTitle) {
            this.symbol = newSymbol;
            this.titleStr = sizeTitle;
            if (orderBookView != null) {
                // A null title falls back to the plain tradeSize string, with no unit suffix.
                orderBookView.setTitleStr(sizeTitle == null ? StringUtil.getString(R.string.tradeSize) : sizeTitle);
            }
            orderBookThrottle.refresh(true);
        }

        public void receiveOrderBookMessage(UiEvent event) {
            if (AbstractPage.DEBUG)
                log().d("receiveOrderBookMessage");

            // event.data is expected to be a PriceScaleConfig; a null payload or one for a
            // different symbol is ignored.
            PriceScaleConfig orderBookMessage = (PriceScaleConfig) event.data;
            if (orderBookMessage == null)
                return;

            final String symbolX = orderBookMessage.symbol;
            if (!symbolX.equals(MarketDepthPage.this.symbol)) {
                return;
            }

            // A new depth step updates the label and forces a reload; the same step only asks for
            // a normal refresh.
            if (!TextUtils.equals(orderBookMessage.depthStr, selectedDepth)) {
                selectedDepth = orderBookMessage.depthStr;
                depthText.setText(selectedDepth);

                orderBookThrottle.refresh(true);
            } else {
                orderBookThrottle.refresh(false);
            }
        }
    }


    /**
     * Keeps the symbol and data it is given so a view created later, in onCreateView, starts with
     * them.
     */
    private class CoinInfoFragment extends PageFragment {
        private CoinInfoBean coinInfoData;
        private CoinInfoView coinInfoView;
        private String symbol;

        public CoinInfoFragment(Context activity) {
            super(activity);
        }

        @Override
        public CharSequence getTitle() {
            return MarketDepthPage.this.getString(R.string.coininfo);
        }

        @Override
        public View onCreateView(ViewGroup parent) {
            coinInfoView = new CoinInfoView(MarketDepthPage.this.mActivity, mIsSpotPage);
            if (symbol != null) {
                coinInfoView.setSymbol(symbol);
            }
            if (coinInfoData != null) {
                coinInfoView.setCoinInfoData(coinInfoData);
            }
            return coinInfoView;
        }


        @Override
        public void onRefresh() {
            if (TextUtils.isEmpty(MarketDepthPage.this.symbol)) {
                return;
            }

            if (coinInfoView != null) {
                coinInfoView.refresh();
            }

        }


        @Override
        public void onUserVisibleChange(boolean isVisible) {
            if (isVisible) {
                if (TextUtils.isEmpty(MarketDepthPage.this.symbol)) {
                    return;
                }
            }
        }

        public void setCoinInfoData(CoinInfoBean data) {
            this.coinInfoData = data;
            if (coinInfoView != null) {
                coinInfoView.setCoinInfoData(data);
            }
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
            if (coinInfoView != null) {
                coinInfoView.setSymbol(symbol);
            }
        }
    }

    /**
     * Passes the list to OrderBookProcessor's spot or contract conversion according to
     * mIsSpotPage, using the current symbol and tradeUnit; the list is changed in place.
     */
    private void convertAmountUnit(List list, boolean isAsk) {
        if (mIsSpotPage) {
            OrderBookProcessor.INSTANCE.convertAmountUnitOfSpot(list, symbol, tradeUnit);
        } else {
            OrderBookProcessor.INSTANCE.convertAmountUnitOfContract(list, symbol, tradeUnit);
        }
    }

    @Subscribe
    public void onLastTradeDataChange(LastTradePriceEvent event) {
        // Events that arrive while the panel is cleared are dropped.
        if (!isCleared) {
            if (recentTradesFragment != null) {
                recentTradesFragment.onTradeData(event);
            }
        }
    }

    public void receiveOrderBookMessage(UiEvent event) {
        if (!isCleared) {
            // Forwards only while not cleared, so a pre-list symbol's depth changes never reach
            // the order book.
            if (orderBookFragment != null) {
                orderBookFragment.receiveOrderBookMessage(event);
            }
        }
    }

    /**
     * Becoming visible lets the current tab subscribe through its onUserVisibleChange. Becoming
     * hidden stops both the order-book and last-price feeds first, then marks every page
     * invisible.
     */
    public void onParentVisible(boolean b) {
        if (b) {
            dispatchUserVisible(true);
        } else {
            OrderBookManager.getInstance().unsubscribeOrderBook(symbol);
            LastTradeManager.getInstance().unSubscribeLastPrice();
            dispatchUserVisible(false);
        }
    }

    /**
     * Fetches coin info again, which may rebuild the tabs, then asks the current tab to
     * resubscribe its own feed.
     */
    public void refresh() {
        loadCoinInfo();
        getCurrentPage().onRefresh();
    }

    private void loadCoinInfo() {
        Map<String, String> map = new HashMap<>(2);
        // The currency parameter is SymbolUtils.toBase applied twice to the symbol; the language
        // is the app's setting.
        map.put("currency", SymbolUtils.toBase(SymbolUtils.toBase(symbol)));
        map.put("lang", LanguageUtils.getAppLanguage());

        HttpClientRequest.get("exchange-common-service/public/data/coin/module/info").
                setQueryParams(map).setResponseDataType(CoinInfoBean.class).
                setCommonCallback(new ResultCallback<CoinInfoBean>() {
                    @Override
                    public void onError(SelnenorException exception) {
                        Toast2.error(exception.errorMsg);
                    }

                    @Override
                    public void onSuccess(CoinInfoBean result) {
                        // A new list and a new adapter are installed instead of changing the old
                        // list, so getCurrentPage and dispatchUserVisible read the rebuilt tab
                        // order.
                        pages = new ArrayList(3);
                        pages.add(orderBookFragment);
                        pages.add(recentTradesFragment);
                        // Coin info becomes the third tab only when getShowState equals YES,
                        // ignoring case.
                        if (StringUtil.equalsIgnoreCase(result.getShowState(), "YES")) {

                            pages.add(coinInfoFragment);
                        }

                        SimplePageAdapter adapter = new SimplePageAdapter(pages);
                        orderBookPager.setAdapter(adapter);
                        tabLayout.setViewPager(orderBookPager);
                        // The data is handed over even when the tab is not shown, so it is ready
                        // if a later load adds the tab.
                        if (coinInfoFragment != null) {
                            coinInfoFragment.setCoinInfoData(result);

                        }
                    }
                }).build().request();
    }


    @Override
    public void setListener() {
        depthLayout.setOnClickListener(v -> onDepthMergeClick(v));
    }

    public void setSymbol(String newSymbol) {
        boolean isSpotAccount = SymbolUtils.isSpot(newSymbol);
        depthOptions = OrderBookUtils.calOrderBookDepth(newSymbol);
        // The depth control appears only when merging is enabled and the symbol has depth options.
        // The manager's default step is used if it has one; otherwise the first option is used.
        // For example, options ["0.01","0.1"] with no default give "0.01".
        if (TradeConfig.showOrderBookDeepMerge && depthOptions.size() > 0) {
            String s = OrderBookManager.getInstance().getDefaultDepth(newSymbol);
            if (TextUtils.isEmpty(s)) {
                s = (String) depthOptions.get(0);
            }
            selectedDepth = s;
            depthText.setText(selectedDepth);
            depthLayout.setVisibility(View.VISIBLE);
        } else {
            selectedDepth = "";
            depthLayout.setVisibility(View.GONE);
        }

        // Must be set before loadCoinInfo and the contract or spot lookups below, because they
        // read this.symbol.
        this.symbol = newSymbol;

        String sizeTitle = StringUtil.getString(R.string.tradeSize);

        loadCoinInfo();

        if (!isSpotAccount) {
            // For contracts the unit comes from config: the two-way unit if the symbol supports
            // two-way contracts, else the normal contract unit.
            if (SymbolUtils.isSupportTwoWayContract(symbol)) {
                tradeUnit = TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT;
            } else {
                tradeUnit = TradeConfig.CONTRACT_TRADE_UNIT;
            }
            ConfigManager config3 = ConfigManager.getInstance();
            String currency = config3.getQuoteCurrencyBySymbol(symbol);
            pricePrecision = config3.pricePrecision(this.symbol);
            currency = CurrencyUtils.getDisplayName(currency);
            final String baseCurrency = SymbolUtils.toBase(symbol);
            coinPrecision = OrderBookProcessor.INSTANCE.getContractCoinPrecision(symbol);

            // Adds a unit suffix to the title: unit 1 uses the base currency, 2 the quote
            // currency's display name, and 3 the contracts string, giving the form title(BTC) for
            // unit 1 on a BTC contract.
            if (tradeUnit == 1) {
                sizeTitle = StringUtil.format("%s(%s)", sizeTitle, baseCurrency);
            } else if (tradeUnit == 2) {
                sizeTitle = StringUtil.format("%s(%s)", sizeTitle, currency);
            } else if (tradeUnit == 3) {
                sizeTitle = StringUtil.format("%s(%s)", sizeTitle, StringUtil.getString(R.string.trade_cont));
            }
        } else {
            // Spot unit comes from preferences and defaults to 5, the base coin.
            tradeUnit = PreferencesHelper.getInt("spot_trade_unit", 5);
            ProductConfig product = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
            // With no product config the method ends here: fragments keep their old parameters,
            // nothing is subscribed and isCleared is not reset.
            if (product == null) {
                return;
            }
            pricePrecision = product.pricePrecision;
            ConfigManager config3 = ConfigManager.getInstance();
            quoteCurrency = product.quoteCurrency;
            spotValueScale = config3.currencyValueScale(product.baseCurrency);

            // Spot unit 4 adds the quote currency to the title and 5 adds the base currency; any
            // other value leaves the title plain.
            if (tradeUnit == 4) {
                sizeTitle = StringUtil.format("%s(%s)", sizeTitle, quoteCurrency);
            } else if (tradeUnit == 5) {
                sizeTitle = StringUtil.format("%s(%s)", sizeTitle, SymbolUtils.toBase(symbol));
            }
        }

        if (orderBookFragment != null) {
            orderBookFragment.setParams(newSymbol, sizeTitle);
        }
        if (recentTradesFragment != null) {
            recentTradesFragment.setParams(newSymbol, sizeTitle);
        }
        if (coinInfoFragment != null) {
            coinInfoFragment.setSymbol(newSymbol);
        }

        // A new symbol ends any cleared state and returns to the order-book tab.
        isCleared = false;
        orderBookPager.setCurrentItem(0);

        // Discarded so the next depth click builds a dialog from this symbol's options.
        depthDialog = null;
        // Subscribes right away because tab 0, the order book, is now current.
        OrderBookManager.getInstance().subscriberOrderBook(newSymbol, selectedDepth);
        if (orderBookFragment != null && orderBookFragment.orderBookView != null) {
            orderBookFragment.orderBookView.setIsClearView(false);
        }
        if (recentTradesFragment != null && recentTradesFragment.recentTradesView != null) {
            recentTradesFragment.recentTradesView.setIsClearView(isCleared);
        }
    }

    private PageFragment getCurrentPage() {
        // Relies on pages matching the adapter's positions.
        return (PageFragment) pages.get(orderBookPager.getCurrentItem());
    }

    private void setDepthMerge(String depth) {
        // Picking the step already in use does nothing; otherwise the label changes and the order
        // book is resubscribed at the new step.
        if (TextUtils.equals(depth, selectedDepth)) {
            return;
        }
        selectedDepth = depth;
        depthText.setText(selectedDepth);
        OrderBookManager.getInstance().subscriberOrderBook(symbol, selectedDepth);
    }

    private void onDepthMergeClick(View view) {
        // The enter and exit calls bracket the click handling for the NBS instrumentation.
        NBSActionInstrumentation.onClickEventEnter(view);
        if (mIsSpotPage) {
            Analytics2.click("spot_charts", "contract_deep_merge_decimal");
        } else {
            Analytics2.click("contract_charts", "contract_deep_merge_decimal");
        }
        // One dialog is reused across clicks; its options and starting selection are fixed when it
        // is built.
        if (depthDialog == null) {
            depthDialog = new DepthDialog(mActivity, depthOptions, selectedDepth);
            depthDialog.setOnDepthSelectListener(d -> setDepthMerge(d));
        }
        depthDialog.show();

        NBSActionInstrumentation.onClickEventExit();
    }

    // Fills each trade's displaySizeStr in the currently selected trade unit.
    private void updateDisplaySizes(List resultList) {
        // For example, a spotValueScale of 8 gives 1e8, so a raw size of 150000000 becomes 1.5. At
        // price 20000 that gives a quote amount of 30000, formatted with pricePrecision.
        final double scaleFactor = Math.pow(10, spotValueScale);

        Iterator li = resultList.iterator();
        while (li.hasNext()) {
            TradeEntry entry = (TradeEntry) li.next();

            // Contract unit 1 converts to a coin amount, 2 to a quote currency value and 3 shows
            // the raw size; any other unit leaves displaySizeStr as it was.
            if (!mIsSpotPage) {
                // An unparsable price becomes 0 because of safeDouble's default, which makes the
                // converted size 0.
                double price = DecimalUtils.safeDouble(entry.priceStr, 0);
                if (tradeUnit == 1) {
                    double coinSize = ContractSizeCalculator.calSizeToCoin(symbol, price, entry.size);
                    entry.displaySizeStr = DecimalUtils.simplifyNumber(coinSize, coinPrecision, false);
                } else if (tradeUnit == 2) {
                    final double quoteCurrencyValue = ContractSizeCalculator.calSizeToQuoteCurrencyValue(symbol, price, entry.size);
                    entry.displaySizeStr = DecimalUtils.simplifyNumber(quoteCurrencyValue, pricePrecision, false);
                } else if (tradeUnit == 3) {
                    entry.displaySizeStr = entry.sizeStr;
                }
            } else {
                // Spot unit 5 shows the raw size; every other spot unit shows the quote amount,
                // size divided by scaleFactor and multiplied by price.
                if (tradeUnit == 5) {
                    entry.displaySizeStr = entry.sizeStr;
                } else {
                    double price = DecimalUtils.safeDouble(entry.priceStr, 0);
                    double bigRealQty = DecimalUtils.divide(entry.size, scaleFactor);
                    double bigQuoteCurrencyAmount = DecimalUtils.multiply(price, bigRealQty);
                    entry.displaySizeStr = DecimalUtils.simplifyNumber(bigQuoteCurrencyAmount, pricePrecision, false);
                }
            }

        }
    }

    /**
     * Only the current page gets true, and only when the parent is visible; all other pages get
     * false. notifyUserVisibleChange then skips pages whose state did not change.
     */
    private void dispatchUserVisible(boolean isParentVisible) {
        final int pageIndex = orderBookPager.getCurrentItem();
        final PageFragment currentPage = (PageFragment) pages.get(pageIndex);
        for (PageFragment cur : (List<PageFragment>) pages) {
            cur.notifyUserVisibleChange(isParentVisible && cur == currentPage);
        }
    }
}
