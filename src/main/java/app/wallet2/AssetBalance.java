/*
 * Holds one currency's balance, its USD value and unrealised profit and loss; create sets only the
 * currency and leaves every amount at zero.
 */
package app.wallet2;

public class AssetBalance {
    public String currency;
    public double assets = 0;
    public double assetsUsdValues = 0;

    public double unrealisedPnl;
    public double unrealisedPnlUsdValues;

    public static AssetBalance create(String coinCode) {
        AssetBalance ab = new AssetBalance();
        ab.currency = coinCode;
        return ab;
    }
}
