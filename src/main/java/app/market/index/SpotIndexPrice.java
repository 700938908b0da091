/*
 * Turns a spot ticker's index value into an IndexPriceData keyed by base currency, rescaled to
 * eight decimals.
 */
package app.market.index;

import app.util.DecimalUtils;

import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;

import app.model.SpotTicker;

import app.product.ProductConfig;

public class SpotIndexPrice {
    public String symbol;
    public double indexPrice;
    public long indexEp;

    public SpotIndexPrice(SpotTicker spotTicker) {
        indexEp = spotTicker.indexPriceEp;
        indexPrice = spotTicker.indexPrice;
        symbol = spotTicker.symbol;

        ProductConfig spotProduct = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
        if (spotProduct != null) {
            // For example, priceScale 4 and indexEp 123456 give 123456 × 10^4 = 1234560000, which
            // calIndexPrice divides by 10^8 to get 12.3456. When no product config is found, the
            // raw value is kept unscaled.
            indexEp = (long) (indexEp * Math.pow(10, 8 - spotProduct.priceScale));
        }
    }


    public IndexPriceData getIndexPrice() {
        // A zero value yields null, which updateSpot24HIndexPrice treats as no change.
        if (indexEp == 0) {
            return null;
        }
        return calIndexPrice(symbol, indexEp);
    }

    public static IndexPriceData calIndexPrice(String symbol, long indexEp) {
        symbol = SymbolUtils.toBase(symbol);
        double price = DecimalUtils.divide((double) indexEp, Math.pow(10, 8));
        return new IndexPriceData(symbol, price, indexEp);
    }
}
