/*
 * Turns a contract ticker's symbol and index price into IndexPriceData keyed by the index symbol,
 * with a scaled value.
 */
package indexprice;

import app.model.ContractTicker;

import app.util.DecimalUtils;

import com.selnenor.app.core.config.ConfigManager;

import app.market.index.IndexPriceData;

public class PriceSnapshot {
    
    public String symbol;
    public double indexPrice;
    public double priceScale;
    
    public PriceSnapshot(ContractTicker ticker) {
        symbol = ticker.symbol;
        indexPrice = ticker.indexPrice;
        // priceScale is 10 to the contract's price scale; for example, a scale of 4 gives 10000.0.
        priceScale = Math.pow(10.0, ConfigManager.getInstance().contractPriceScale(symbol));
    }
    
    public final IndexPriceData buildIndexPrice() {
        String indexPriceSymbol = ConfigManager.getInstance().getIndexSymbol(symbol);
        // Example: an index price of 1.2345 with a priceScale of 10000 gives an indexPriceEv of
        // 12345.
        double indexPriceEv = DecimalUtils.multiply(indexPrice , priceScale);
        return new IndexPriceData(indexPriceSymbol, indexPrice, indexPriceEv);
    }
    
    public IndexPriceData getIndexPrice() {
        // A zero index price is treated as absent and yields null.
        if(indexPrice == 0)
            return null;
        return buildIndexPrice();
    }
    
}
