package app.funds;

/**
 * The user's assets summed by account group, as FundsManager computes them. The groups with an
 * AssetSummary are held in USD, USDT and BTC; the other groups in USD only.
 */
public class FinancialData {
    public AssetSummary total = new AssetSummary();
    public AssetSummary contract = new AssetSummary();
    public AssetSummary spot = new AssetSummary();

    public double spotMarginUSD;
    public double pilotContractUSD;
    public double savingInvestmentUSD;
    /** Savings plus launch pool, prediction and on-chain earn. */
    public double investmentUSD;
    public double memeUSD;
    public double fiatUSD;
    public double lendingUSD;

    /**
     * One value in the three units the asset pages show.
     */
    public static class AssetSummary {
        public double usdValue;
        public double usdtValue;
        public double btcValue;
    }
}
