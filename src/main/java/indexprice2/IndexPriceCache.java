/*
 * Caches the latest IndexPriceData per symbol and reports whether an update changed the stored
 * indexPriceEv.
 */
package indexprice2;

import java.util.concurrent.ConcurrentHashMap;

import app.market.index.IndexPriceData;

public class IndexPriceCache {
    public ConcurrentHashMap<String, IndexPriceData> indexPriceMap = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, Double> indexPriceEpMap = new ConcurrentHashMap<>();

    /**
     * A new symbol or a different indexPriceEv replaces the entries in both maps and returns true;
     * an equal value leaves them untouched and returns false.
     */
    public boolean updateAndCheckIndexPriceChanged(IndexPriceData data) {
        IndexPriceData oldData = indexPriceMap.get(data.symbol);
        if (oldData != null) {
            if (data.indexPriceEv != oldData.indexPriceEv) {
                indexPriceMap.put(data.symbol, data);
                indexPriceEpMap.put(data.symbol, data.indexPriceEv);
                return true;
            }
        } else {
            indexPriceMap.put(data.symbol, data);
            indexPriceEpMap.put(data.symbol, data.indexPriceEv);
            return true;
        }
        return false;
    }
}
