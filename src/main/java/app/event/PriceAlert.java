/*
 * Holds one price alert's settings, all set by the constructor, which may replace the given symbol
 * with a mark symbol.
 */
package app.event;

import com.selnenor.app.core.config.ConfigManager;

import app.product.ContractProduct;

public class PriceAlert {

    public String symbol;
    public long priceEp;
    public String priceRp = "";
    public String transactionType;
    public String priceType;

    public int repeatAlert;

    public boolean aboveCurrentPrice;

    public PriceAlert(String symbol, long priceEp, String priceRp, String transactionType, String priceType, int repeatAlert, boolean aboveCurrentPrice) {
        this.symbol = symbol;
        this.priceEp = priceEp;
        this.transactionType = transactionType;
        this.priceType = priceType;

        // Only the exact, case-sensitive "market" price type triggers the lookup. If ConfigManager
        // finds no contract product, the given symbol is kept.
        if ("market".equals(priceType)) {
            //mark price need  -> markSymbol
            ContractProduct product = ConfigManager.getInstance().getContractProductBySymbol(symbol);
            if (product != null) {
                this.symbol = product.markSymbol;
            }
        }
        this.repeatAlert = repeatAlert;
        // Overwrites the empty-string default, so a null argument leaves priceRp null.
        this.priceRp = priceRp;

        this.aboveCurrentPrice = aboveCurrentPrice;

    }
}
