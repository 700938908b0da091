package app.market.index;

import java.util.concurrent.ConcurrentHashMap;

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
}
