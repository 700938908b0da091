package app.market.index;

import com.selnenor.app.common.util.SymbolUtils;

import java.util.concurrent.ConcurrentHashMap;

import app.model.ContractTicker;
import app.model.SpotTicker;

/**
 * Keeps the latest index price per symbol, so pushes that repeat a price can be dropped.
 */
public class IndexPriceCache {

    public ConcurrentHashMap<String, IndexPriceData> indexPriceMap = new ConcurrentHashMap<>();

    public ConcurrentHashMap<String, Double> indexPriceEpMap = new ConcurrentHashMap<>();

    /**
     * Returns true for a symbol's first price or a changed indexPriceEv. An equal value leaves
     * both maps untouched and returns false.
     */
    public boolean updateAndCheckIndexPriceChanged(IndexPriceData indexPriceData) {

        IndexPriceData lastIndexPrice = indexPriceMap.get(indexPriceData.symbol);

        if (lastIndexPrice != null) {
            if (indexPriceData.indexPriceEv != lastIndexPrice.indexPriceEv) {
                indexPriceMap.put(indexPriceData.symbol, indexPriceData);

                indexPriceEpMap.put(indexPriceData.symbol, indexPriceData.indexPriceEv);
                return true;
            }
        } else {
            indexPriceMap.put(indexPriceData.symbol, indexPriceData);
            indexPriceEpMap.put(indexPriceData.symbol, indexPriceData.indexPriceEv);
            return true;
        }
        return false;
    }

    /** Index prices of the contracts' base currencies, from the contract tickers. */
    public ConcurrentHashMap<String, Double> contractIndexPriceMap = new ConcurrentHashMap<>();

    /** Records the index price a spot ticker carries, under its base currency; true when it changed. */
    public boolean updateSpot24HIndexPrice(SpotTicker spotTicker) {
        IndexPriceData data = new SpotIndexPrice(spotTicker).getIndexPrice();
        return data != null && updateAndCheckIndexPriceChanged(data);
    }

    /** Records an index tick (e.g. ".BTC" without the dot), its price scaled by 10^8. */
    public void updateTickIndexPrice(String index, long indexPriceEv) {
        if (index == null || indexPriceEv <= 0) {
            return;
        }
        updateAndCheckIndexPriceChanged(new IndexPriceData(index, indexPriceEv / 1e8, indexPriceEv));
    }

    /** Records the index price a contract ticker carries, under the contract's base currency. */
    public void updateContract24HIndexPrice(ContractTicker contractTicker) {
        if (contractTicker.indexPrice <= 0) {
            return;
        }
        String base = SymbolUtils.toBase(contractTicker.symbol);
        if (base != null && !base.isEmpty()) {
            contractIndexPriceMap.put(base, contractTicker.indexPrice);
        }
    }

    /** The last index price of a currency (e.g. "BTC"), or 0 when none was received. */
    public double getSpot24HIndexPrice(String currency) {
        IndexPriceData data = currency == null ? null : indexPriceMap.get(currency);
        return data == null ? 0 : data.indexPrice;
    }

    /** The contract index price of a currency, falling back to the spot index price. */
    public double getContract24HIndexPrice(String currency) {
        Double price = currency == null ? null : contractIndexPriceMap.get(currency);
        return price != null && price > 0 ? price : getSpot24HIndexPrice(currency);
    }
}
