/*
 * Holds a coin's symbol, name and coin name for a selectable list, selected by default.
 */
package viewmodel;

import app.url.ApiUrls;

public class CoinInfo {
    public String symbol;
    public String name;
    public String coinName;
    public boolean isSelect = true;

    /**
     * The icon URL is built from coinName alone.
     */
    public String getIconUrl() {
        return ApiUrls.getCoinImageUrl(coinName);
    }

    public CoinInfo() {

    }

    public CoinInfo(String symbol, String name, String coinName) {
        this.symbol = symbol;
        this.name = name;
        this.coinName = coinName;
    }

}
