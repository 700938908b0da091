/*
 * Caches the latest index price per symbol and reports whether an update changed its indexPriceEv
 * value.
 */
package indexprice;

import java.util.concurrent.ConcurrentHashMap;

import app.market.index.IndexPriceData;

public class IndexPriceCache {
    
    public ConcurrentHashMap<String, IndexPriceData> indexPriceMap = new ConcurrentHashMap<>();
    /**
     * Mirrors indexPriceEv per symbol and is written together with indexPriceMap.
     */
    public ConcurrentHashMap<String, Double> indexPriceEpMap = new ConcurrentHashMap<>();
    
    public boolean updateAndCheckIndexPriceChanged(IndexPriceData data) {
        IndexPriceData indexPrice = indexPriceMap.get(data.symbol);
        
        if(indexPrice != null) {
            // An equal indexPriceEv returns false and keeps the older object, even if other fields
            // differ; a new symbol is always stored and reported as a change.
            if (data.indexPriceEv != indexPrice.indexPriceEv) {
                indexPriceMap.put(data.symbol, data);
                indexPriceEpMap.put(data.symbol, data.indexPriceEv);
                return true;
            } else {
                return false;
            }
        } else {
            indexPriceMap.put(data.symbol, data);
            indexPriceEpMap.put(data.symbol, data.indexPriceEv);
            return true;
        }
    }
    
    
}
