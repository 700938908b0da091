package io;

/**
 * The user's assets summed up: contract, spot and total each in USD, USDT and BTC, and the other
 * account kinds in USD only.
 */
public class FinancialData {

    /** One amount given in USD, USDT and BTC. */
    public static class AssetSummary {
        public double usdValue;
        public double usdtValue;
        public double btcValue;
    }

    public AssetSummary contract = new AssetSummary();
    public AssetSummary spot = new AssetSummary();
    public AssetSummary total = new AssetSummary();

    public double spotMarginUSD;
    public double pilotContractUSD;
    public double savingInvestmentUSD;
    public double investmentUSD;
    public double memeUSD;
    public double fiatUSD;
    public double lendingUSD;
}
