/*
 * Runs a search screen over futures, spot, on-chain and, when upcoming listings exist, coming-soon
 * markets, with a recent-search history panel. onCreate builds the tab pages, loads product lists
 * and history, wires listeners and calls setQuery(""), which chooses between the history panel and
 * filtered results. Each text change calls setQuery, which feeds showSearchResults, which filters
 * each list by where the keyword occurs. Item clicks record history and then either hand the
 * symbol to the static listener and finish, or open a K-line screen. EventBus ticker events reload
 * the product lists and reapply the current query.
 */
package com.selnenor.app.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.util.CollectionUtils;
import app.util.PreferencesHelper;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.task.MainThreadHandler;
import com.selnenor.app.R;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.BaseProduct;
import com.selnenor.app.databinding.ActivitySearchContractSpotBinding;
import com.selnenor.app.third.sensors.AnalyticsEvent;
import com.selnenor.app.ui.base.BaseActivity;

import app.event.UiEvent;
import app.market2.MarketManager;
import app.model.MarketTicker;
import app.navigation.ActivityLauncher;
import app.ui.pager.TabPagerAdapter;
import decoration.DebouncedClickListener;
import app.text.SimpleTextWatcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 合约、币币列表，加上内存中新币挂公示列表联合查询
 */
@NBSInstrumented
public class SearchContractSpotActivity extends BaseActivity {

    /**
     * Set after the first debounced input event is tracked, so each activity instance reports at
     * most one search-input event.
     */
    public boolean inputTracked = false;
    /**
     * True while the search box holds text; click events report it as channal "0", and as "1" when
     * the user picks from unfiltered lists.
     */
    public boolean hasQuery = false;

    public interface SearchResultListener{
        void onSearchResult(String symbol,boolean isSpot);
    }

    /**
     * Held weakly, so a caller that keeps no other reference may lose its listener; openProduct
     * then falls back to opening the K-line screen.
     */
    public static WeakReference searchResultListener = new WeakReference(null);

    public static final int TYPE_SHOW_ALL = 0;
    public static final int TYPE_SHOW_ONLY_SPOT = 1;
    public static final String KEY_BUNDLE_SHOW_TYPE = "key_bundle_show_type";

    public List contractProducts;
    public List spotProducts;
    public List preListProducts;
    public ArrayList searchHistory;
    public ActivitySearchContractSpotBinding binding;
    public ConSpotView contractView;
    public ConSpotView spotView;
    public SearchComingSoonView comingSoonView;
    public OnChainSearchView onChainView;
    /**
     * Null while the history panel is shown, otherwise the last applied query ("" when nothing is
     * typed and there is no history).
     */
    public String currentQuery;
    /**
     * Time of the last refresh triggered by a ticker event, used to drop events arriving within
     * 300 ms of it.
     */
    public long lastUiEventTime;
    /**
     * Posts the delayed search-input tracking; cleared on each keystroke and in onDestroy.
     */
    public final Handler handler3 = new MainThreadHandler();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        binding = ActivitySearchContractSpotBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // tabViews and tabs are filled in step so that a page index maps to both its title and its
        // view in onPageSelected.
        List<View> tabViews = new ArrayList<>();
        contractView = new ConSpotView(this);
        spotView = new ConSpotView(this);
        onChainView = new OnChainSearchView(this);
        int showType = TYPE_SHOW_ALL;
        if (getIntent() != null ){
            showType = getIntent().getIntExtra(KEY_BUNDLE_SHOW_TYPE, TYPE_SHOW_ALL);
        }
        List<String> tabs = new ArrayList<>();
        // With TYPE_SHOW_ONLY_SPOT only the spot tab, plus coming-soon when there are pre-listed
        // products, is shown.
        if (showType != TYPE_SHOW_ONLY_SPOT){
            tabs.add(getString(R.string.investmentContract));
            tabViews.add(contractView);
        }
        tabs.add(getString(R.string.investmentSpot));
        tabViews.add(spotView);
        if ( showType != TYPE_SHOW_ONLY_SPOT ){
            tabs.add(getString(R.string.onchain_title));
            tabViews.add(onChainView);
        }
        List<BaseProduct> allPreListProduct = ConfigManager.getInstance().getAllPreListProduct();
        // comingSoonView stays null when there are no pre-listed products, which is why every
        // later use checks it for null.
        if ( !allPreListProduct.isEmpty() ){
            comingSoonView = new SearchComingSoonView(this);
            tabViews.add(comingSoonView);
            tabs.add(getString(R.string.coinpair_Comingsoon));
            comingSoonView.setItemClickListener(this::onComingSoonItemClick);
        }
        binding.viewpager.setAdapter(new TabPagerAdapter(tabViews, tabs));
        binding.searchTabLayout.setViewPager(binding.viewpager);

        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override public void onPageScrollStateChanged(int state) {}
            @Override
            public void onPageSelected(int position) {
                String page = "";
                View view = tabViews.get(position);
                if ( view == spotView ){
                    page = "spot";
                } else if ( view == contractView ){
                    page = "Futures";
                } else if ( view == onChainView ){
                    page = "onchain";
                } else if ( view == comingSoonView ){
                    page = "comingSoon";
                }
                AnalyticsEvent.click()
                        .putScreenName("app_search")
                        .putElementContent("search_click")
                        .put("appf_tab", page)
                        .track();
            }
        });
        loadProducts();
        // Sorted by listTime ascending; it must be assigned before setQuery("") below, which
        // passes it to the coming-soon view.
        allPreListProduct.sort(Comparator.comparingLong((BaseProduct o) -> o.listTime));
        preListProducts = allPreListProduct;
        // Must run before setQuery, which dereferences searchHistory.
        searchHistory = loadHistory();
        if (searchHistory.isEmpty()) {
            binding.layoutSearchHistory.setVisibility(View.GONE);
        } else {
            binding.layoutSearchHistory.setVisibility(View.VISIBLE);
        }
        if ( !CollectionUtils.isEmpty(searchHistory) ){
            binding.layoutSearchHistory.setVisibility(View.VISIBLE);
            binding.historySelectView.setData(searchHistory);
            // Setting the text fires the text watcher, which already runs setQuery(data); the
            // explicit showSearchResults and the hiding of the panel repeat that result.
            binding.historySelectView.setCallback(new HistoryCurrencySelectView.SelectCallback() {
                @Override
                public void onSelect(String data) {
                    binding.edtSearch.setText(data);
                    showSearchResults(data);
                    binding.layoutSearchHistory.setVisibility(View.GONE);
                    AnalyticsEvent.click()
                            .putScreenName("app_search")
                            .putElementContent("search_history")
                            .put("appf_name", data).track();
                }
            });
        } else {
            binding.layoutSearchHistory.setVisibility(View.GONE);
        }
        // The tabs stay hidden until setQuery shows results.
        binding.searchTabLayout.setVisibility(View.GONE);
        binding.tabLayoutDivider.setVisibility(View.GONE);
        setupSearchInput();
        binding.txtCancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                AnalyticsEvent.click()
                        .putScreenName("app_search")
                        .putElementContent("search_cancel")
                        .track();
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        binding.btnClearHistory.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                AnalyticsEvent.click()
                        .putScreenName("app_search")
                        .putElementContent("search_history")
                        .put("appf_tab", "delete")
                        .track();
                clearSearchHistory();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        contractView.setItemClickListener(this::onFuturesItemClick);
        spotView.setItemClickListener(this::onSpotItemClick);
        onChainView.setOnItemClick(this::onOnChainItemClick);
        // Empty query: shows the history panel if there is history, otherwise every product,
        // because an empty keyword matches all of them.
        setQuery("");
        EventBus.getDefault().register(this);
        AnalyticsEvent.view().putScreenName("app_search").track();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops any pending search-input tracking so it cannot run after destruction.
        handler3.removeCallbacksAndMessages(null);
    }

    @Subscribe
    public void onUIEvent(UiEvent uiEvent) {
        long now = System.currentTimeMillis();
        // Any event within 300 ms of the last refresh is ignored, including events that would not
        // have triggered one.
        if ( now - lastUiEventTime < 300 ){
            return;
        }
        if (uiEvent.msg.equals("_ui_event_Contract_24h")
                || uiEvent.msg.equals("_ui_event_spot_24h")) {
            lastUiEventTime = now;
            runOnUiThread(this::refreshProducts);
        }
    }

    public final void onClearClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        binding.edtSearch.setText("");
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onComingSoonItemClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The tag must hold a BaseProduct; anything else is ignored.
        if (v.getTag() == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (!(v.getTag() instanceof BaseProduct)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        BaseProduct product = (BaseProduct) v.getTag();
        // History stores the base currency, while the K-line screen gets the full symbol and is
        // opened as spot only when the product type is "Spot".
        addToHistory(SymbolUtils.toBase(product.symbol));
        ActivityLauncher.startKLineActivity(this, product.symbol, "Spot".equals(product.type));
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onFuturesItemClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v.getTag() == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The tag is cast without a type check, so futures list items must carry a MarketTicker
        // tag.
        MarketTicker pro = (MarketTicker) v.getTag();
        AnalyticsEvent.click()
                .putScreenName("app_search")
                .putElementContent("search_click")
                .put("appf_tab", "Futures")
                .put("appf_name", pro.getMarketDisplayName())
                .put("channal", hasQuery ? "0" : "1")
                .track();
        // false selects the futures variant of the result.
        openProduct(pro, false);
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onSpotItemClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v.getTag() == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        MarketTicker pro = (MarketTicker) v.getTag();
        AnalyticsEvent.click()
                .putScreenName("app_search")
                .putElementContent("search_click")
                .put("appf_tab", "spot")
                .put("appf_name", pro.getMarketDisplayName())
                .put("channal", hasQuery ? "0" : "1")
                .track();
        openProduct(pro, true);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Returns Unit so it can serve as the on-chain view's item callback. It records history and
     * analytics only and opens no screen here.
     */
    public final Unit onOnChainItemClick(String s) {
        addToHistory(s);
        AnalyticsEvent.click()
                .putScreenName("app_search")
                .putElementContent("search_click")
                .put("appf_tab", "onchain")
                .put("appf_name", s)
                .put("channal", hasQuery ? "0" : "1")
                .track();
        return Unit.INSTANCE;
    }

    public final void refreshProducts() {
        loadProducts();
        // Reapplies the current query to the new lists; a null currentQuery returns to the history
        // panel, or to the full lists when history is empty.
        setQuery(currentQuery);
    }

    public final void openProduct(MarketTicker p, boolean openSpot) {
        // History keeps the currency part of the ticker, not the symbol.
        addToHistory(p.currency);
        final SearchResultListener rListener = (SearchResultListener) searchResultListener.get();
        if ( rListener != null ){
            rListener.onSearchResult(p.symbol, openSpot);
            // The listener is cleared after one use, so a later pick in another instance opens the
            // K-line screen unless start is called with a listener again.
            searchResultListener.clear();
            finish();
            return;
        }
        ActivityLauncher.startKLineActivity(this, p.symbol, openSpot);
    }

    public final void clearSearchHistory() {
        searchHistory.clear();
        binding.layoutSearchHistory.setVisibility(View.GONE);
        // An empty stored string makes loadHistory return an empty list.
        PreferencesHelper.saveString("market_search_coin_history", "");
        // With history now empty, even a null currentQuery falls through to the results branch and
        // shows the full lists.
        setQuery(currentQuery);
    }

    public final void loadProducts() {
        contractProducts = MarketManager.getInstance().getAllContractProductList();
        spotProducts = MarketManager.getInstance().getSpotProductList();
    }

    public final ArrayList<String> loadHistory() {
        // Reads the comma-joined string written by saveHistory; an empty string yields an empty
        // list rather than one blank entry.
        ArrayList<String> searchHistory = new ArrayList<>();
        String s = PreferencesHelper.getString("market_search_coin_history", "");
        if ( !s.isEmpty() ){
            searchHistory.addAll(Arrays.asList(s.split(",")));
        }
        return searchHistory;
    }

    public final void setupSearchInput() {
        binding.btnSearchClear.setOnClickListener(this::onClearClick);
        binding.edtSearch.setHint("  " + getString(R.string.transactionTreatySearchcoinpairs));
        // Input is upper-cased as typed; matching also upper-cases both sides, so case never
        // affects results.
        binding.edtSearch.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        binding.edtSearch.requestFocus();
        binding.edtSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String kw = s.toString();
                hasQuery = !kw.isEmpty();
                if ( !TextUtils.isEmpty(kw) ){
                    // Each non-empty keystroke restarts a 500 ms timer; tracking fires only once
                    // typing pauses and reports the text as it was then.
                    handler3.removeCallbacksAndMessages(null);
                    handler3.postDelayed(() -> trackSearchInput(kw), 500);
                }
                // Runs on every change, including clearing the box, which returns to the history
                // panel.
                setQuery(kw);
            }

            public final void trackSearchInput(String kw) {
                if ( !inputTracked ){
                    AnalyticsEvent.event("app_searchinput")
                            .putScreenName("app_search")
                            .put("appf_name", kw).track();
                    inputTracked = true;
                }
            }
        });
    }

    public final void setQuery(String query) {
        // The history panel appears only when the query is empty and history exists; the product
        // views are still reset to the full lists behind it.
        if (TextUtils.isEmpty(query) && !searchHistory.isEmpty()) {
            currentQuery = null;
            contractView.init(contractProducts, false);
            spotView.init(spotProducts, true);
            if ( comingSoonView != null ){
                comingSoonView.init(preListProducts);
            }
            binding.searchTabLayout.setVisibility(View.GONE);
            binding.tabLayoutDivider.setVisibility(View.GONE);
            binding.listLayout.setVisibility(View.GONE);
            binding.btnSearchClear.setVisibility(View.GONE);
            binding.layoutSearchHistory.setVisibility(View.VISIBLE);
            return;
        }
        // With no history the panel is already hidden, so it is not touched here.
        if ( !searchHistory.isEmpty() ){
            binding.layoutSearchHistory.setVisibility(View.GONE);
        }
        binding.btnSearchClear.setVisibility(View.VISIBLE);
        binding.searchTabLayout.setVisibility(View.VISIBLE);
        binding.tabLayoutDivider.setVisibility(View.VISIBLE);
        binding.listLayout.setVisibility(View.VISIBLE);
        // Null is normalised to "", so currentQuery is non-null whenever results are shown.
        currentQuery = query == null ? "" : query;
        showSearchResults(currentQuery);
    }

    public final void saveHistory(ArrayList<String> keywords) {
        StringBuilder history = new StringBuilder();
        for ( String keyword : keywords ){
            history.append(keyword).append(",");
        }
        // Drops the trailing comma; keywords must be non-empty, which addToHistory guarantees by
        // adding an entry before saving.
        String result = history.substring(0, history.length() - 1);
        PreferencesHelper.saveString("market_search_coin_history", result);
    }

    public final void addToHistory(String kw) {
        // Removing any existing copy first moves a repeated keyword to the front instead of
        // duplicating it. Example: adding C to [A, B, C] gives [C, A, B].
        searchHistory.remove(kw);
        // Caps history at six entries: adding G to [A, B, C, D, E, F] drops F and gives [G, A, B,
        // C, D, E].
        if ( searchHistory.size() >= 6 ){
            searchHistory.remove(5);
        }
        searchHistory.add(0, kw);
        saveHistory(searchHistory);
    }

    /**
     * Same grouping as filterProducts, but it matches on the base currency taken from the symbol
     * and orders each group by listTime ascending.
     */
    public final List filterPreListProducts(String query) {
        List<BaseProduct> result = new ArrayList<>();
        if (preListProducts == null) {
            return result;
        }
        Map<String, List<BaseProduct>> container = new HashMap<>();
        for (BaseProduct product : (List<BaseProduct>)preListProducts) {
            // Matching is case-insensitive. An empty query matches at index 0, so every product
            // lands in one group.
            final String currency = SymbolUtils.toBase(product.symbol);
            int indexOf = currency.toUpperCase(Locale.ROOT).indexOf(query.toUpperCase(Locale.ROOT));
            if (indexOf >= 0) {
                List<BaseProduct> souce = container.get(String.valueOf(indexOf));
                if (souce == null) {
                    souce = new ArrayList<>();
                }
                souce.add(product);
                souce.sort(Comparator.comparingLong((BaseProduct o) -> o.listTime));
                container.put(String.valueOf(indexOf), souce);
            }
        }
        Set<String> keySet = container.keySet();
        List<String> keys = new ArrayList<>(keySet);
        // Keys are compared as integers; string order would put "10" before "2".
        keys.sort(Comparator.comparingInt(Integer::parseInt));
        for (String key : keys) {
            result.addAll(container.get(key));
        }
        return result;
    }

    // groups matches by match position, earlier matches first; each group ordered by sortValue descending
    public final void filterProducts(ArrayList out, List products, String query) {
        // Buckets are keyed by the match index as a string. Example: for query "BT", "BTC" lands
        // in "0" and "WBTC" in "1", so BTC is listed first.
        Map<String, List<MarketTicker>> container = new HashMap<>();
        for (MarketTicker product : (List<MarketTicker>)products) {
            int indexOf = product.currency.toUpperCase(Locale.ROOT).indexOf(query.toUpperCase(Locale.ROOT));
            if (indexOf >= 0) {
                List<MarketTicker> souce = container.get(String.valueOf(indexOf));
                if (souce == null) {
                    souce = new ArrayList<>();
                }
                souce.add(product);
                // Within a bucket, a higher sortValue comes first.
                souce.sort((left, right) -> Double.compare(right.sortValue, left.sortValue));
                container.put(String.valueOf(indexOf), souce);
            }
        }
        Set<String> keySet = container.keySet();
        List<String> keys = new ArrayList<>(keySet);
        // Numeric sort of the string keys keeps earlier match positions ahead of later ones.
        keys.sort(Comparator.comparingInt(Integer::parseInt));
        for (String key : keys) {
            out.addAll(container.get(key));
        }
    }

    public final void showSearchResults(String kw){
        // A null keyword is treated as "" and matches every product.
        if ( kw == null ){
            kw = "";
        }
        ArrayList contractResults = new ArrayList();
        filterProducts(contractResults, contractProducts, kw);
        contractView.init(contractResults, false);
        ArrayList spotResults = new ArrayList();
        filterProducts(spotResults, spotProducts, kw);
        spotView.init(spotResults, true);
        if ( comingSoonView != null ){
            final List prePro = filterPreListProducts(kw);
            comingSoonView.init(prePro);
        }
        // The on-chain tab does its own search with the same keyword.
        onChainView.search(kw);
    }

    /**
     * Adds the display mode and CLEAR_TOP to the intent. The listener is stored statically and is
     * read only when an item is picked, so storing it after startActivity still reaches the new
     * screen.
     */
    public static void start(Context context, int showType, SearchResultListener searchResultLister) {
        Intent intent = new Intent(context, SearchContractSpotActivity.class);
        intent.putExtra(KEY_BUNDLE_SHOW_TYPE, showType);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        searchResultListener = new WeakReference(searchResultLister);
    }

    public static void start(Context context) {
        // Resets the listener so one left over from an earlier start cannot capture this session's
        // selection.
        searchResultListener = new WeakReference(null);
        Intent intent = new Intent(context, SearchContractSpotActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onStart() {
        // The instrumentation begin and end calls bracket the superclass call so its timing is
        // measured.
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
    	// Passes each touch to the gesture instrumentation before normal dispatch.
    	NBSGestureInstrument.dispatchTouchEvent(ev);
    	return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key code, then leaves handling to the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

     @Override  
    public void onRestart() {
        // Instrumentation bracketing matches onStart.
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Bracketed like the other lifecycle callbacks so resume time is measured.
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
}
