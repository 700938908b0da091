/*
 * Holds per-currency investment balances received as snapshot or incremental JSON, values them in
 * USD and in scaled BTC units, and reports them. handleInvestmentData stores the models, then
 * calcAssets4Investment rebuilds currencyAssetModels and both totals, and then reportInvestments
 * sends one JSON row per currency. handleInvestmentData, calcAssets4Investment, clearCache and the
 * lookups are synchronized on the instance. The total getters read the fields without locking.
 */
package investment;

import app.aop.OrderDelayReporter;
import app.util.NumberUtils;

import app.wallet2.FiatAsset;

import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.investment.item.TInvestmentModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.market2.MarketManager;

/**
 * 投资资产
 */
public class InvestmentAssets {
  /**
   * Scaled BTC units held in a double and set by calcAssets4Investment.
   */
  public double investmentBtcEv = 0;
  public double totalInvestmentUsd = 0;
  /**
   * Keyed by currency code, with TInvestmentModel values.
   */
  public final Map investmentModels = new ConcurrentHashMap<>();
  /**
   * Cleared and refilled on each valuation, with one FiatAsset per priced currency.
   */
  public final HashMap currencyAssetModels;

  public InvestmentAssets() {
    totalInvestmentUsd = 0;
    investmentBtcEv = 0;
    currencyAssetModels = new HashMap<>();
  }

  /**
   * Every row carries the same portfolio-wide totalUsd, not a per-currency value. A row that
   * throws while being built is skipped, and nothing is sent when there are no models.
   */
  public final void reportInvestments(boolean isSnapshot) {
    if (this.investmentModels.size() <= 0)
      return;
    JSONArray ja = new JSONArray();
    for (Object value : this.investmentModels.values()) {
      TInvestmentModel investmentModel = (TInvestmentModel)value;
      try {
        JSONObject j = new JSONObject();
        j.put("currency", investmentModel.currency);
        j.put("balanceEv", investmentModel.balanceEv);
        j.put("totalUsd", totalInvestmentUsd);
        ja.put(j);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
    OrderDelayReporter.reportAccounts("account_receive_investments", ja, isSnapshot);
  }

  /**
   * Reuses the stored FiatAsset or creates one, so the put below matters only for a new currency.
   * Inside this class it is called only under calcAssets4Investment's lock.
   */
  public final void updateCurrencyAsset(String currency, double balance, double amount) {
    FiatAsset currencyAssetModel = (FiatAsset) this.currencyAssetModels.get(currency);
    if (currencyAssetModel == null) {
      currencyAssetModel = FiatAsset.create(currency);
    }
    currencyAssetModel.update(balance, amount);
    this.currencyAssetModels.put(currency, currencyAssetModel);
  }

  /**
   * 计算投资资产USD金额和BTC金额
   */

  public synchronized void calcAssets4Investment() {
    // Each balanceEv is divided by 10^scale of its currency and valued at the 24h index price. A
    // currency without a positive balance and a positive price is left out of currencyAssetModels
    // and the totals. The amount variable sums the USD value of non-BTC currencies only.
    double amount = 0.0, totalUsd = 0;
    double totalBtc;

    this.currencyAssetModels.clear();
    double spotPrice = 0;
    int scaleMultiplier = 0;
    double changeRateEv = 0;
    double usd = 0;

    double btc = 0;
    for (Object value : this.investmentModels.values()) {
      TInvestmentModel investmentModel = (TInvestmentModel)value;
      String currency = investmentModel.currency;
      spotPrice = MarketManager.getInstance().getSpot24HIndexPrice(currency);
      scaleMultiplier = ConfigManager.getInstance().currencyValueScale(currency);
      changeRateEv = NumberUtils.divide(investmentModel.balanceEv, Math.pow(10, scaleMultiplier));
      if (!currency.equals("BTC")) {
        if (changeRateEv > 0 && spotPrice > 0) {
          usd = NumberUtils.multiply(changeRateEv, spotPrice);
          amount += usd;
          updateCurrencyAsset(currency, changeRateEv, usd);
          totalUsd += usd;
        }
      } else {
        // BTC's own balance goes into the BTC total raw, in scaled units, while its USD value
        // still counts in totalUsd.
        btc = investmentModel.balanceEv;
        if (changeRateEv > 0 && spotPrice > 0) {
          usd = NumberUtils.multiply(changeRateEv, spotPrice);
          updateCurrencyAsset(currency, changeRateEv, usd);
          totalUsd += usd;
        }
      }
    }
    totalBtc = btc;
    spotPrice = MarketManager.getInstance().getSpot24HIndexPrice("BTC");
    scaleMultiplier = ConfigManager.getInstance().currencyValueScale("BTC");
    
    if (spotPrice != 0) {
      // The non-BTC USD amount is converted back to scaled BTC. Example: 5000 USD at a BTC price
      // of 50000 with BTC scale 8 adds 0.1 × 10^8 = 10,000,000. When the BTC price is 0, only the
      // raw BTC balance remains.
      totalBtc += NumberUtils.multiply(NumberUtils.divide(amount, spotPrice), Math.pow(10, scaleMultiplier));
    }
    totalInvestmentUsd = totalUsd;
    investmentBtcEv = totalBtc;
  }

  /**
   * Only the models are dropped; currencyAssetModels and the totals keep their last values until
   * the next valuation.
   */
  public synchronized void clearCache() {
    this.investmentModels.clear();
  }

  public synchronized TInvestmentModel geInvestmentModel(String symbol) {
    return (TInvestmentModel)this.investmentModels.get(symbol);
  }

  public synchronized FiatAsset getCurrencyAssetModel(String currency) {
    return (FiatAsset)this.currencyAssetModels.get(currency);
  }

  public synchronized HashSet<String> getCurrencyMap() {
    return new HashSet<>(this.currencyAssetModels.keySet());
  }

  public double getInvestmentBTCEv() {
    return this.investmentBtcEv;
  }

  public String getInvestmentTotalUSDValue() {
    int usdPrecision = ConfigManager.getInstance().currencyValuePrecision("USD");
    return NumberUtils.safeFixed(totalInvestmentUsd, usdPrecision);
  }

  public double getTotalInvestmentUsdValue() {
    return totalInvestmentUsd;
  }

  /**
   * A "snapshot" type drops all models first, and any other type merges by currency, replacing
   * same-currency entries. If the investments array is absent, the method returns with no
   * valuation or report, even after a snapshot clear.
   */
  public synchronized void handleInvestmentData(JSONObject object) {
    String action = object.optString("type", "");
    if (action.equals("snapshot")) {
      this.investmentModels.clear();
    }
    JSONArray dataArray = object.optJSONArray("investments");
    if (dataArray == null) {
      return;
    }
    for (int index = 0; index < dataArray.length(); index++) {
      JSONObject data = (JSONObject) dataArray.opt(index);
      String currency = data.optString("currency");
      TInvestmentModel model = new TInvestmentModel();
      model.phraseFromJson(data);
      this.investmentModels.put(currency, model);
    }
    calcAssets4Investment();
    boolean isSnapshot = "snapshot".equals(action);
    reportInvestments(isSnapshot);
  }
}
