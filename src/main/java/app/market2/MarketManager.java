/*
 * Keeps live market tickers for contract and spot products, filled from socket messages and read
 * by many getters. onReceiveSocketMsg runs on the HandlerThread made in registerSocketMsgReceiver.
 * It routes ticker arrays to updateContractTickers or updateSpotTickers, which parse each entry,
 * refresh indexPriceCache, add, replace or drop the ticker in both the list and the map of the
 * shared MarketFavorStore, and post UI events. Getters read that store and re-check each product's
 * config with updateStatus and isCanShowInMarket, so a cached ticker can still be hidden. A
 * separate scheduled executor reloads trend data every 30 seconds while the app is in the
 * foreground.
 */
package app.market2;

import android.os.HandlerThread;
import android.text.TextUtils;

import com.selnenor.android.runtime.app.AppState;
import com.selnenor.app.common.enumtype.SortType;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.BaseProduct;
import com.selnenor.app.core.config.PrivacyProductManager;
import com.selnenor.app.core.socket.SocketMsgReceiver;
import com.selnenor.app.core.socket.SocketManager;
import com.selnenor.app.manager.market.MarketTrendModel;

import app.product.SymbolLists;
import app.product.ProductConfig;
import app.product.ContractProduct;
import app.model.ContractTicker;
import app.model.MarketTicker;
import app.model.SpotTicker;
import app.market3.TickData;
import app.config.TradeConfig;
import app.market.trades.LastTradeManager;
import app.event.UiEventNotifier;
import app.favorite.FavoriteManager;
import currency.CurrencyManager;
import socket.message.SocketMessage;
import app.market.index.IndexPriceCache;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton that is both the socket receiver writing the ticker cache and the query point that UI
 * code reads prices and ticker lists from.
 */
public class MarketManager implements SocketMsgReceiver {

    /**
     * volatile is what makes the double-checked locking in getInstance correct: another thread
     * cannot see a reference to a half-constructed MarketManager.
     */
    public static volatile MarketManager instance;



    /**
     * Holds a contract list and map plus a spot list and map. Each list keeps arrival order for
     * display, and each map gives lookup by symbol. Every update touches both so they hold the
     * same symbols. The whole store is replaced, not cleared, in clearCache and on a mock-trading
     * resubscribe.
     */
    public MarketFavorStore cache = new MarketFavorStore();
    public IndexPriceCache indexPriceCache = new IndexPriceCache();//指数价格缓存
    public MarketTrendModel trendModel = new MarketTrendModel();

    /**
     * Double-checked locking: the first null check skips the lock on the common path, and the
     * second one inside the lock stops two racing threads from each creating an instance.
     */
    public static MarketManager getInstance() {
        if (instance == null) {
            synchronized (MarketManager.class) {
                if (instance == null) {
                    instance = new MarketManager();
                }
            }
        }
        return instance;

    }

    /**
     * A fresh store is swapped in, so a caller still holding the old store keeps its old data.
     * indexPriceCache and trendModel are left untouched.
     */
    public void clearCache() {
        cache = new MarketFavorStore();
    }

    /**
     * 过滤隐私合约
     */
    public void filterPrivacy(SymbolLists lists) {
        if (lists != null) {
            if (lists.contractSymbolList != null && cache.marketContractMap != null) {
                for (String symbol : lists.contractSymbolList
                ) {
                    if (cache.marketContractMap.containsKey(symbol)) {
                        ContractTicker item = cache.marketContractMap.remove(symbol);
                        updateContractList(cache.marketContractList, item, true);
                    }
                }
            }
            if (lists.spotSymbolList != null && cache.marketSpotMap != null) {
                for (String symbol : lists.spotSymbolList
                ) {
                    if (cache.marketSpotMap.containsKey(symbol)) {
                        SpotTicker item = cache.marketSpotMap.remove(symbol);
                        updateSpotList(cache.marketSpotList, item, true);
                    }
                }
            }
        }
    }

    /**
     * Keeps every ticker whose symbol has no contract config, plus those whose refreshed config
     * allows market display; pilot contracts are included.
     */
    public List<ContractTicker> getAllContractProductList() {
        List<ContractTicker> contractItemList = new ArrayList<>();
        for (ContractTicker item : cache.marketContractList) {
            ContractProduct product = ConfigManager.getInstance().getContractProductBySymbol(item.symbol);
            if (product == null) {
                contractItemList.add(item);
            } else {
                product.updateStatus();
                if (product.isCanShowInMarket()) {
                    contractItemList.add(item);
                }
            }
        }
        return contractItemList;
    }


    public double getContract24HIndexPrice(String symbol) {
        return indexPriceCache.getContract24HIndexPrice(symbol);
    }

    /**
     * Picks the less favourable of mark price and the opposite best quote. Buy with mark 100 and
     * bid 99 gives 99; sell with mark 100 and ask 101 gives 101. When that quote is 0, for example
     * because the ticker is hidden or missing, the mark price is returned as is, and it may be 0
     * too.
     */
    public double getContractConservedMarkPrice(String symbol, boolean isBuy) {
        double ask1 = getInstance().getContractSymbolAsk1(symbol);
        double bid1 = getInstance().getContractSymbolBid1(symbol);
        double markPrice = getInstance().getSymbolMarkPrice(symbol);
        if (isBuy && bid1 > 0) {
            return Math.min(markPrice, bid1);
        } else if (!isBuy && ask1 > 0) {
            return Math.max(markPrice, ask1);
        }
        return markPrice;
    }

    /**
     * Central lookup for every contract price getter. An empty symbol gives null. With no config
     * the cached ticker is returned unchecked. With a config its status is refreshed first, and a
     * hidden product returns null even though its ticker is still cached, so hidden contracts read
     * as 0 in the price getters.
     */
    public ContractTicker getContractItemModel(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return null;
        }
        ContractProduct product = ConfigManager.getInstance().getContractProductBySymbol(symbol);
        if (product == null) {
            return cache.marketContractMap.get(symbol);
        }
        product.updateStatus();
        return product.isCanShowInMarket() ? cache.marketContractMap.get(symbol) : null;
    }


    /**
     * 获取普通合约数据
     */
    public List<MarketTicker> getContractProductItemList() {
        List<MarketTicker> contractItemList = new ArrayList<>();
        for (ContractTicker item : cache.marketContractList) {
            ContractProduct product = ConfigManager.getInstance().getContractProductBySymbol(item.symbol);
            if (product == null) {
                contractItemList.add(item);
            } else {
                product.updateStatus();
                if (product.isCanShowInMarket() && !product.isPilot()) {
                    contractItemList.add(item);
                }
            }
        }
        return contractItemList;
    }

    /**
     * Unlike getContractProductItemList, a ticker with no contract config is skipped here, so only
     * configured, displayable, non-pilot contracts are returned.
     */
    public List<ContractTicker> getContractProductListWithoutPilot() {
        List<ContractTicker> contractItemList = new ArrayList<>();
        for (ContractTicker item : cache.marketContractList) {
            ContractProduct product = ConfigManager.getInstance().getContractProductBySymbol(item.symbol);
            if (product == null) {
                continue;
            } else {
                product.updateStatus();
                if (!product.isPilot() && product.isCanShowInMarket()) {
                    contractItemList.add(item);
                }
            }
        }
        return contractItemList;
    }

    /**
     * 0 stands for "no quote": the ticker is hidden, missing or the symbol is empty.
     * getContractConservedMarkPrice relies on this by checking for a value above 0.
     */
    public double getContractSymbolAsk1(String symbol) {
        ContractTicker model = getContractItemModel(symbol);
        return model == null ? 0 : model.ask;
    }

    public double getContractSymbolBid1(String symbol) {
        ContractTicker model = getContractItemModel(symbol);
        return model == null ? 0 : model.bid;
    }

    /**
     * 合约市场最新价格
     */
    public double getContractSymbolLastPrice(String symbol) {
        // Prefers the price from LastTradeManager and falls back to the cached ticker's close. A
        // non-positive value from either source is treated as missing, so the result is 0 when
        // neither is above 0.
        if (TextUtils.isEmpty(symbol))
            return 0;
        double price = 0;
        price = LastTradeManager.getInstance().getLastPrice(symbol);
        if (price > 0) {
            return price;
        }
        MarketTicker model = getContractItemModel(symbol);
        if (model != null && model.close > 0) {
            price = model.close;
            return price;
        }
        return 0;
    }

    /**
     * 获取自选合约数据
     */
    public ArrayList<MarketTicker> getFavorProductList() {
        // Builds the list from the favourite symbols that FavoriteManager reports, resolved
        // against the current cache.
        return cache.getFavorList(FavoriteManager.getInstance().getFavorSymbols());
    }


    public HashMap<String, ContractTicker> getMarketContractMap() {

        // A new map on each call, keyed by symbol, holding only tickers that have no config or
        // whose refreshed config allows display.
        HashMap<String, ContractTicker> favorList = new HashMap<>();
        for (ContractTicker item : cache.marketContractList) {
            ContractProduct product = ConfigManager.getInstance().getContractProductBySymbol(item.symbol);
            if (product == null) {
                favorList.put(item.symbol, item);
            } else {
                product.updateStatus();
                if (product.isCanShowInMarket()) {
                    favorList.put(item.symbol, item);
                }
            }
        }
        return favorList;
    }

    /**
     * 去掉 ST币
     */
    public HashMap<String, SpotTicker> getMarketSpotMapWithoutST() {
        HashMap<String, SpotTicker> favorMap = new HashMap<>();
        for (SpotTicker item : cache.marketSpotList) {
            ProductConfig productConfig = ConfigManager.getInstance().getSpotProductsBySymbol(item.symbol);
            if (productConfig == null) {
                favorMap.put(item.symbol, item);
            } else {
                productConfig.updateStatus();
                if (productConfig.isCanShowInMarket() && productConfig.stStatus != 1) {
                    favorMap.put(item.symbol, item);
                }
            }
        }
        return favorMap;
    }
    /**
     * 获取试点合约数据
     */
    public List<MarketTicker> getPilotContractProductItemList() {
        // Only configured pilot contracts qualify. isPilot is read before updateStatus refreshes
        // the config, and only the display check uses the refreshed state.
        List<MarketTicker> contractItemList = new ArrayList<>();
        for (ContractTicker item : cache.marketContractList) {
            ContractProduct product = ConfigManager.getInstance().getContractProductBySymbol(item.symbol);
            if (product == null || !product.isPilot()) {
                continue;
            }
            product.updateStatus();
            if (product.isCanShowInMarket()) {
                contractItemList.add(item);
            }
        }
        return contractItemList;
    }

    /**
     * 获取合约排序方式
     *
     * @param sortType sortType
     * @return 排序规则
     */

    public Comparator<MarketTicker> getSortComparator(SortType sortType) {
        Comparator<MarketTicker> comparator;
        if (sortType == SortType.byRiseDown) {

            comparator = (item1, item2) -> {
                // A null on either side returns 1 instead of throwing.
                if (item1 == null || item2 == null)
                    return 1;
                // Arguments are swapped for descending order: change rates 5.0 and 2.0 give
                // Double.compare(2.0, 5.0) = -1, so the 5.0 item sorts first.
                return Double.compare(item2.changeRateS, item1.changeRateS);
            };
        } else if (sortType == SortType.byRiseUp) {

            comparator = (item1, item2) -> {
                if (item1 == null || item2 == null)
                    return 1;
                return Double.compare(item1.changeRateS, item2.changeRateS);
            };
        } else if (sortType == SortType.byVolumeDown) {

            comparator = (item1, item2) -> {
                if (item1 == null || item2 == null)
                    return 1;
                return Double.compare(item2.currencyVolume, item1.currencyVolume);
            };
        } else if (sortType == SortType.byVolumeUp) {

            comparator = (item1, item2) -> {
                if (item1 == null || item2 == null)
                    return 1;
                return Double.compare(item1.currencyVolume, item2.currencyVolume);
            };
        } else if (sortType == SortType.byListingTime) {

            comparator = (item1, item2) -> {
                if (item1 == null || item2 == null)
                    return 1;
                // Spot is only used when both symbols are spot. A mixed pair or a contract pair
                // looks up contract configs, and a missing config counts as list time 0, so it
                // sorts last among the newest-first results.
                if (SymbolUtils.isSpot(item1.symbol) && SymbolUtils.isSpot(item2.symbol)) {
                    BaseProduct productItem1 = ConfigManager.getInstance().getSpotProductsBySymbol(item1.symbol);
                    BaseProduct productItem2 = ConfigManager.getInstance().getSpotProductsBySymbol(item2.symbol);
                    return Long.compare(productItem2 == null ? 0 : productItem2.listTime, productItem1 == null ? 0 : productItem1.listTime);
                } else {
                    BaseProduct productItem1 = ConfigManager.getInstance().getContractProductBySymbol(item1.symbol);
                    BaseProduct productItem2 = ConfigManager.getInstance().getContractProductBySymbol(item2.symbol);
                    long listTimeItem1 = productItem1 == null ? 0 : productItem1.listTime;
                    long listTimeItem2 = productItem2 == null ? 0 : productItem2.listTime;
                    // Equal list times, including two missing configs, fall back to ascending
                    // symbol order so the contract ordering stays stable; the spot branch has no
                    // such tie-break.
                    if (listTimeItem1 == listTimeItem2) {
                        return item1.symbol.compareTo(item2.symbol);
                    }
                    return Long.compare(listTimeItem2, listTimeItem1);
                }
            };
        } else if (sortType == SortType.byPriceDown) {

            comparator = (item1, item2) -> {
                if (item1 == null || item2 == null)
                    return 1;
                return Double.compare(item2.close, item1.close);
            };
        } else if (sortType == SortType.byPriceUp) {
            comparator = (item1, item2) -> {
                if (item1 == null || item2 == null)
                    return 1;
                return Double.compare(item1.close, item2.close);
            };
        } else if (sortType == SortType.byNameDown) {
            comparator = (item1, item2) -> {
                if (item1 == null || item2 == null)
                    return 1;
                return CharSequence.compare(item2.getMarketDisplayName(), item1.getMarketDisplayName());
            };
        } else if (sortType == SortType.byNameUp) {
            comparator = (item1, item2) -> {
                if (item1 == null || item2 == null)
                    return 1;
                return CharSequence.compare(item1.getMarketDisplayName(), item2.getMarketDisplayName());
            };
        } else {
            // Default ordering: highest sortValue first.
            comparator = (item1, item2) -> {
                if (item1 == null || item2 == null)
                    return 1;
                return Double.compare(item2.sortValue, item1.sortValue);
            };
        }
        return comparator;
    }

    /**
     * 获取币币24H指数价格
     *
     * @param symbol symbol
     */
    public double getSpot24HIndexPrice(String symbol) {
        return indexPriceCache.getSpot24HIndexPrice(symbol);
    }

    /**
     * 获取币币行情项目数据
     *
     * @param symbol symbol
     * @return SpotTicker
     */
    public SpotTicker getSpotItemModel(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return null;
        }
        ProductConfig product = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
        if (product == null) {
            return cache.marketSpotMap.get(symbol);
        }
        product.updateStatus();
        return product.isCanShowInMarket() ? cache.marketSpotMap.get(symbol) : null;
    }

    /**
     * 获取币币产品信息
     *
     * @return 币币产品列表数据
     */
    public List<MarketTicker> getSpotProductItemList() {
        // Keeps tickers with no spot config and those whose refreshed config allows display; ST
        // products are included.
        List<MarketTicker> spotProductList = new ArrayList<>();
        for (SpotTicker item : cache.marketSpotList) {
            ProductConfig spotProducts = ConfigManager.getInstance().getSpotProductsBySymbol(item.symbol);
            if (spotProducts == null) {
                spotProductList.add(item);
            } else {
                spotProducts.updateStatus();
                if (spotProducts.isCanShowInMarket()) {
                    spotProductList.add(item);
                }
            }
        }
        return spotProductList;
    }
    /**
     * 去掉ST币
     *
     * @return 币币产品列表数据
     */
    public List<MarketTicker> getSpotProductItemListWithoutST() {
        // As getSpotProductItemList, but products with stStatus 1 are dropped.
        List<MarketTicker> spotProductList = new ArrayList<>();
        for (SpotTicker item : cache.marketSpotList) {
            ProductConfig spotProducts = ConfigManager.getInstance().getSpotProductsBySymbol(item.symbol);
            if (spotProducts == null) {
                spotProductList.add(item);
            } else {
                spotProducts.updateStatus();
                if (spotProducts.isCanShowInMarket() && spotProducts.stStatus != 1) {
                    spotProductList.add(item);
                }
            }
        }
        return spotProductList;
    }


    /**
     * 所有币币产品列表
     *
     * @return 币币产品列表
     */
    public List<SpotTicker> getSpotProductList() {
        // Same filter as getSpotProductItemList, typed as SpotTicker for callers that need spot
        // fields.
        List<SpotTicker> spotProductList = new ArrayList<>();
        for (SpotTicker item : cache.marketSpotList) {
            ProductConfig spotProducts = ConfigManager.getInstance().getSpotProductsBySymbol(item.symbol);
            if (spotProducts == null) {
                spotProductList.add(item);
            } else {
                spotProducts.updateStatus();
                if (spotProducts.isCanShowInMarket()) {
                    spotProductList.add(item);
                }
            }
        }
        return spotProductList;
    }


    /**
     * 所有币币产品列表-》去掉ST币种
     *
     * @return 币币产品列表
     */
    public List<SpotTicker> getSpotProductListWithoutST() {
        // Same filter as getSpotProductItemListWithoutST, typed as SpotTicker.
        List<SpotTicker> spotProductList = new ArrayList<>();
        for (SpotTicker item : cache.marketSpotList) {
            ProductConfig spotProducts = ConfigManager.getInstance().getSpotProductsBySymbol(item.symbol);
            if (spotProducts == null) {
                spotProductList.add(item);
            } else {
                spotProducts.updateStatus();
                if (spotProducts.isCanShowInMarket() && spotProducts.stStatus != 1) {
                    spotProductList.add(item);
                }
            }
        }
        return spotProductList;
    }

    /**
     * 只有ST币种
     */
    public List<MarketTicker> getSpotSTProductItemList() {
        // Only configured, displayable products with stStatus 1; a ticker with no config is
        // skipped.
        List<MarketTicker> spotProductList = new ArrayList<>();
        for (SpotTicker item : cache.marketSpotList) {
            ProductConfig spotProducts = ConfigManager.getInstance().getSpotProductsBySymbol(item.symbol);
            if (spotProducts == null) {
                continue;
            }
            spotProducts.updateStatus();
            if (spotProducts.isCanShowInMarket() && spotProducts.stStatus == 1) {
                spotProductList.add(item);
            }
        }
        return spotProductList;
    }

    /**
     * 币币卖一价格
     *
     * @param symbol symbol
     * @return 卖一价格
     */
    public double getSpotSymbolAsk1(String symbol) {
        // Returns 0 when the spot ticker is hidden, missing or the symbol is empty.
        SpotTicker model = getSpotItemModel(symbol);
        return model == null ? 0 : model.ask;
    }


    /**
     * 币币买一价格
     *
     * @param symbol symbol
     * @return 买一价格
     */
    public double getSpotSymbolBid1(String symbol) {
        SpotTicker model = getSpotItemModel(symbol);
        return model == null ? 0 : model.bid;
    }

    /**
     * 现货market暂时没计算这一块，使用last
     *
     * @param symbol symbol
     * @return double
     */
    public double getSpotSymbolEstimatedPrice(String symbol) {
        // Uses the reverse order of getSpotSymbolLastPrice: the ticker's close first, then the
        // last trade price, and 0 if neither is above 0.
        SpotTicker model = getSpotItemModel(symbol);
        if (model != null && model.close > 0) {
            return model.close;
        }
        double lastPrice = LastTradeManager.getInstance().getLastPrice(symbol);
        if (lastPrice > 0) {
            return lastPrice;
        }
        return 0;
    }

    /**
     * 获取24小时指数值，最新值
     *
     * @param symbol BTCUSDT
     * @return double类型
     */
    public double getSpotSymbolIndexPrice(String symbol) {
        // With no visible ticker, falls back to the cached 24-hour index price keyed by
        // SymbolUtils.toBase of the symbol instead of the full symbol.
        SpotTicker model = getSpotItemModel(symbol);
        if (model == null) {
            return indexPriceCache.getSpot24HIndexPrice(SymbolUtils.toBase(symbol));
        } else {
            return model.indexPrice;
        }
    }

    /**
     * 获取最新价格
     *
     * @param symbol symbol
     * @return double
     */
    public double getSpotSymbolLastPrice(String symbol) {
        // Last trade price first, then the ticker's close, then 0. No empty-symbol guard here,
        // unlike the contract version; getSpotItemModel handles that case.
        double price = 0;
        price = LastTradeManager.getInstance().getLastPrice(symbol);
        if (price > 0) {
            return price;
        }
        SpotTicker model = getSpotItemModel(symbol);
        if (model != null && model.close > 0) {
            price = model.close;
            return price;
        }
        return 0;
    }

    /**
     * Mark price is only available through a visible contract ticker; otherwise 0.
     */
    public double getSymbolMarkPrice(String symbol) {
        if (TextUtils.isEmpty(symbol))
            return 0;
        ContractTicker contractTicker = getContractItemModel(symbol);
        if (contractTicker == null) {
            return 0;
        }
        return contractTicker.markPrice;
    }


    //趋势
    public List<Double> getTrendDataBySymbol(String symbol) {
        return trendModel.getTrendDataBySymbol(symbol);
    }

    /**
     * fetchAll is passed straight to trendModel.loadData; the scheduled refresh always passes
     * false.
     */
    public void getTrendInfo(boolean fetchAll) {
        trendModel.loadData(fetchAll);
    }


    /**
     * Each element is itself a JSONArray parsed into a new ContractTicker. isPack changes how it
     * is parsed and whether one batch notification follows the per-ticker ones.
     */
    public final void updateContractTickers(JSONArray dataArray, boolean isPack) {
        if (dataArray != null && dataArray.length() > 0) {
            for (int i = 0; i < dataArray.length(); i++) {
                JSONArray jsonArray = dataArray.optJSONArray(i);
                ContractTicker contractTicker = new ContractTicker();
                contractTicker.phraseFromJson(jsonArray, isPack);
                // The index cache is updated before the symbol and config checks, so even tickers
                // that are skipped below still refresh the 24-hour index price.
                indexPriceCache.updateContract24HIndexPrice(contractTicker);
                String symbol = contractTicker.symbol;
                if (symbol == null || symbol.isEmpty()) {
                    return;
                }
                BaseProduct product = ConfigManager.getInstance().getContractProductBySymbol(symbol);
                if (product == null || !product.isCanShowInMarket()) {
                    continue;
                }
                Map<String, ContractTicker> contractTickerMap = cache.marketContractMap;

                // A private ticker is removed from both list and map, even if it was cached
                // before; any other ticker replaces the old entry or is appended.
                boolean isPrivacy = PrivacyProductManager.getInstance().isPrivacyProduct(contractTicker);
                updateContractList(cache.marketContractList, contractTicker, isPrivacy);
                if (isPrivacy) {
                    contractTickerMap.remove(symbol);
                } else {
                    contractTickerMap.put(symbol, contractTicker);
                }
                // The per-ticker event fires for every stored or removed ticker, including private
                // ones.
                UiEventNotifier.notifyContractMarket24H(contractTicker);
            }
            if (isPack) {
                UiEventNotifier.notifyContractMarket24HPACK();
            }
        }
    }


    /**
     * Only tick symbols starting with "." are treated as index prices; all other ticks are
     * ignored.
     */
    public final void updateIndexPriceTicker(JSONObject tickerData) {
        TickData tickData = new TickData();
        tickData.pharseFromJson(tickerData);
        if (tickData.symbol.startsWith(".")) {
            // Every dot is removed, so ".ABC" is stored under "ABC".
            String index = tickData.symbol.replaceAll("\\.", "");
            // Converts to a fixed-point long with 8 decimals: last 123.45 with scale 2 gives
            // 123.45 × 10^6 = 123450000. The cast truncates, so any digits past the eighth are
            // lost.
            long indexPrice = (long) (tickData.last * Math.pow(10, 8 - tickData.scale));
            indexPriceCache.updateTickIndexPrice(index, indexPrice);
            //更新币价
            CurrencyManager.getInstance().onReceiveIndexPriceData(tickData);
        }
    }

    public final void updateSpotTickers(JSONArray dataArray) {
        if (dataArray != null && dataArray.length() > 0) {

            // Collects symbols whose spot index price changed, each followed by a comma (for
            // example "A,B,"), so that one event can carry the whole batch.
            StringBuilder indexSymbolDiff = new StringBuilder();
            for (int i = 0; i < dataArray.length(); i++) {
                JSONArray jsonArray = dataArray.optJSONArray(i);
                SpotTicker spotTicker = new SpotTicker();
                spotTicker.phraseFromJson(jsonArray);
                if (indexPriceCache.updateSpot24HIndexPrice(spotTicker)) {
                    indexSymbolDiff.append(spotTicker.symbol).append(',');
                }
                //判断symbol是否存在
                String symbol = spotTicker.symbol;
                if (symbol == null || symbol.isEmpty()) {
                    return;
                }
                ProductConfig product = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
                if (product == null || !product.isCanShowInMarket()) {
                    continue;
                }
                Map<String, SpotTicker> spotTickerMap = cache.marketSpotMap;
                boolean isPrivacy = PrivacyProductManager.getInstance().isPrivacyProduct(spotTicker);
                updateSpotList(cache.marketSpotList, spotTicker, isPrivacy);
                if (isPrivacy) {
                    if (spotTickerMap.containsKey(symbol)) {
                        spotTickerMap.remove(symbol);
                    }
                } else {
                    spotTickerMap.put(symbol, spotTicker);
                }
                UiEventNotifier.notifySpotMarket24H(spotTicker);
            }
            // The spot batch event fires after every non-empty array, unlike the contract path
            // where it depends on isPack.
            UiEventNotifier.notifySpotMarket24HPACK();
            if (indexSymbolDiff.length() > 0) {
                UiEventNotifier.notifySpotIndexPriceChanged(indexSymbolDiff.toString());
            }
        }
    }

    /**
     * Only the executor from the latest scheduledGetTrendInfo call is kept here.
     */
    public ScheduledExecutorService trendExecutor;

    /**
     * Skips the trend reload while the app is in the background; the executor keeps firing, and
     * only the load is skipped.
     */
    public final void refreshTrendIfForeground() {
        if (AppState.getInstance().isAppForeground()) {
            getTrendInfo(false);
        }
    }

    @Override
    public void onReceiveSocketMsg(SocketMessage message) {
        // Type 101 is a contract array parsed unpacked and 115 the same array packed; 102 is a
        // spot array; 103 is a single index tick object. The data is cast without a type check, so
        // each type must carry the matching JSON shape.
        int type = message.type;
        if (type == 101) {
            updateContractTickers((JSONArray) message.data, false);
        } else if (type == 115) {
            updateContractTickers((JSONArray) message.data, true);
        } else if (type == 102) {
            updateSpotTickers((JSONArray) message.data);
        } else if (type == 103) {
            //如果是指数信息
            updateIndexPriceTicker((JSONObject) message.data);
        } else if (type == 10000 && message.getDataBoolean()) {
            // In mock trading, both the ticker store and the index cache are replaced before
            // resubscribing so that old data cannot mix with the fresh feed.
            if (TradeConfig.ENTERED_MOCK_TRADING) {
                //去除模拟盘数据
                cache = new MarketFavorStore();
                indexPriceCache = new IndexPriceCache();
            }
            //订阅行情
            SocketManager.getInstance().subscribeMarkets();
            SocketManager.getInstance().subscribeMarketsOfSpot();
            //订阅指数
            for (String tempIndex : ConfigManager.getInstance().getAllQuoteCurrencyIndex()) {
                SocketManager.getInstance().subscribeIndexPrice(tempIndex);
            }
            //开启币价监听
            CurrencyManager.getInstance().startListenCurrency();
        }
    }

    /**
     * Linear scan by symbol. A match is replaced in place so the list order shown in the UI does
     * not change.
     */
    public final void updateContractList(List<ContractTicker> contractTickers, ContractTicker item, boolean isPrivacy) {
        boolean isContained = false;
        int pos = 0;
        for (int i = 0; i < contractTickers.size(); i++) {
            ContractTicker temp = contractTickers.get(i);
            if (temp.symbol.equals(item.symbol)) {
                isContained = true;
                pos = i;
                contractTickers.set(i, item);
                break;
            }
        }
        // With isPrivacy true, a present symbol is removed at its position and an absent one is
        // ignored. Otherwise an absent symbol is appended at the end. For example, [A,B] with
        // private B becomes [A], and with a new C it becomes [A,B,C].
        if (isPrivacy) {
            if (isContained) {
                contractTickers.remove(pos);
            }
        } else {
            if (!isContained) {
                contractTickers.add(item);
            }
        }
    }

    /**
     * Same add, replace or remove rule as updateContractList, applied to spot tickers.
     */
    public final void updateSpotList(List<SpotTicker> spotTickers, SpotTicker item, boolean isPrivacy) {
        boolean isContained = false;
        int pos = 0;
        for (int i = 0; i < spotTickers.size(); i++) {
            if (spotTickers.get(i).symbol.equals(item.symbol)) {
                isContained = true;
                pos = i;
                spotTickers.set(i, item);
                break;
            }
        }
        if (isPrivacy) {
            if (isContained) {
                spotTickers.remove(pos);
            }
        } else {
            if (!isContained) {
                spotTickers.add(item);
            }
        }
    }


    @Override
    public void registerSocketMsgReceiver() {
        // A new HandlerThread is started on each call, and the dispatcher delivers messages on its
        // looper. All cache writes from onReceiveSocketMsg therefore run on that thread, not the
        // main thread.
        HandlerThread handlerThread = new HandlerThread("MarketManager");
        handlerThread.start();
        // These codes must match the branches in onReceiveSocketMsg. A type missing here is never
        // delivered, and a type listed here without a branch is ignored.
        int[] types = {
                10000,
                101,
                115,
                102,
                103
        };

        SocketManager.getInstance().getMessageDispatcher().registerReceiver(
                this,
                "MarketManager",
                types,
                handlerThread.getLooper());
    }


    /**
     * Shuts down any previous executor first, so repeated calls leave a single running schedule.
     */
    public void scheduledGetTrendInfo() {
        if (trendExecutor != null) {
            trendExecutor.shutdownNow();
        }
        trendExecutor = Executors.newSingleThreadScheduledExecutor();
        // The first run comes 3 seconds after scheduling, then one every 30 seconds at a fixed
        // rate, each gated on the app being in the foreground.
        trendExecutor.scheduleAtFixedRate(() -> refreshTrendIfForeground(),
                3000, 30000, TimeUnit.MILLISECONDS);
    }

}
