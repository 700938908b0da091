/*
 * Holds contract and spot tickers keyed by symbol and turns favourite symbols into tickers to
 * display. For each symbol, getFavorList looks up its product in ConfigManager and refreshes the
 * product's status. It keeps the symbol only if the product may show in favourites, using the
 * stored ticker or else a "-" placeholder. The collections are concurrent, so they can be written
 * while being read.
 */
package app.market2;

import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import app.model.ContractTicker;
import app.model.MarketTicker;
import app.model.SpotTicker;
import app.product.ContractProduct;
import app.product.ProductConfig;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MarketFavorStore {
    /**
     * getFavorList uses an entry here when present and otherwise builds a placeholder.
     */
    public Map<String, ContractTicker> marketContractMap = new ConcurrentHashMap<>();
    public Map<String, SpotTicker> marketSpotMap = new ConcurrentHashMap<>();
    public CopyOnWriteArrayList<ContractTicker> marketContractList = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<SpotTicker> marketSpotList = new CopyOnWriteArrayList<>();

    public ArrayList<MarketTicker> getFavorList(ArrayList<String> allFavSymbols) {
        ArrayList<MarketTicker> dataList = new ArrayList<>();
        // Output keeps the order of allFavSymbols. A symbol is dropped if it is neither contract
        // nor spot, or if its product is null or not showable.
        for (String symbol : allFavSymbols) {
            // The contract test runs first, so a symbol passing both tests is handled as a
            // contract.
            if (SymbolUtils.isContract(symbol)) {
                ContractProduct contractProduct = ConfigManager.getInstance().getContractProductBySymbol(symbol);
                if (marketContractMap.get(symbol) != null) {
                    if (contractProduct != null) {
                        // Status is refreshed before isCanShowInFavor is read, in both the
                        // stored-ticker and placeholder branches.
                        contractProduct.updateStatus();
                        if (contractProduct.isCanShowInFavor()) {
                            CollectionUtils.appendListNonNull(dataList, marketContractMap.get(symbol));
                        }
                    }
                } else {
                    if (contractProduct != null) {
                        contractProduct.updateStatus();
                        if (contractProduct.isCanShowInFavor()) {
                            // A favourite contract with a showable product but no stored ticker
                            // yields a ContractTicker with that symbol, priceStr "-" and isSpot
                            // false.
                            MarketTicker ticker = new ContractTicker();
                            ticker.symbol = symbol;
                            ticker.priceStr = "-";
                            ticker.isSpot = false;
                            dataList.add(ticker);
                        }
                    }
                }
            } else if (SymbolUtils.isSpot(symbol)) {
                ProductConfig spotProduct = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
                if (marketSpotMap.get(symbol) != null) {
                    if (spotProduct != null) {
                        spotProduct.updateStatus();
                        if (spotProduct.isCanShowInFavor()) {
                            CollectionUtils.appendListNonNull(dataList, marketSpotMap.get(symbol));
                        }
                    }

                } else {
                    if (spotProduct != null) {
                        spotProduct.updateStatus();
                        if (spotProduct.isCanShowInFavor()) {
                            MarketTicker ticker = new SpotTicker();
                            ticker.symbol = symbol;
                            ticker.priceStr = "-";
                            ticker.isSpot = true;
                            dataList.add(ticker);
                        }
                    }
                }
            }
        }
        return dataList;
    }

    public HashMap<String, ContractTicker> getMarketContractMap() {
        // Returns a new HashMap snapshot that later puts or removals do not change, though the
        // ticker objects are shared.
        return new HashMap<>(marketContractMap);
    }
}
