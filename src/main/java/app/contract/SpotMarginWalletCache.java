/*
 * Caches one spot bot's margin wallets by currency and works out its USD totals from a socket
 * payload. handleData marks the payload as a snapshot or an incremental update. updateWallets then
 * merges the wallets, recomputes every derived value in calcAssets4SpotMargin, and reports the
 * result to analytics, in that order, because the report reads fields the calculation sets. The
 * per-currency FiatAsset models and the three totals are rebuilt on each update and read by
 * BotTradeFundsManager.
 */
package app.contract;

import app.util.DecimalUtils;
import app.util.JsonUtil;

import com.selnenor.app.manager.funds.margintrading.TSpotMarginWallet;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.analytics.Analytics2;
import app.market2.MarketManager;
import app.wallet2.FiatAsset;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpotMarginWalletCache {
    /**
     * Totals set only by calcAssets4SpotMargin; mNetEquityUsdValue equals the total equity minus
     * the total debt.
     */
    public double mTotalEquityUsdValue;
    public double mTotalDebtUsdValue;
    public double mNetEquityUsdValue;
    // currency -> wallet
    public Map wallets = new ConcurrentHashMap<>();

    public boolean isSnapshot = false;

    public void handleData(JSONObject subData) {
        // Any type other than "snapshot", including a missing one, is treated as an incremental
        // update.
        isSnapshot = "snapshot".equals(subData.optString("type", ""));
        updateWallets(subData);
    }

    public final void updateWallets(final JSONObject walletJO) {
        // A snapshot replaces the whole wallet set, while an update overwrites only the currencies
        // it contains; a wallet keyed by currency keeps its latest copy.
        if (isSnapshot) {
            wallets.clear();
        }
        JSONArray js = walletJO.optJSONArray("wallets_mao");
        if (js == null) {
            return;
        }
        for (int j = 0; j < js.length(); ++j) {
            JSONObject jo = js.optJSONObject(j);
            if (jo != null) {
                TSpotMarginWallet wallet = JsonUtil.fromJson(jo.toString(), TSpotMarginWallet.class);
                if (wallet != null) {
                    wallets.put(wallet.currency, wallet);
                }
            }
        }
        calcAssets4SpotMargin();

        // 上报钱包数据
        this.publishWallets();
    }

    /**
     * Sends every cached wallet with a nonzero balance or borrow, not only the ones in this
     * message, along with the values computed during the last calculation.
     */
    public final void publishWallets() {
        JSONArray wallets = new JSONArray();
        for (TSpotMarginWallet wallet : (Iterable<TSpotMarginWallet>) this.wallets.values()) {
            if (wallet.balanceRq == 0 && wallet.borrowedRq == 0) {
                continue;
            }
            try {
                JSONObject item = new JSONObject();
                item.put("uid", wallet.userID);
                item.put("currency", wallet.currency);
                item.put("balanceRq", wallet.balanceRq);
                item.put("borrowedRq", wallet.borrowedRq);
                item.put("cumInterestRq", wallet.cumInterestRq);
                item.put("lockedTradingBalanceRq", wallet.lockedTradingBalanceRq);
                item.put("lockedWithdrawRq", wallet.lockedWithdrawRq);
                item.put("maxAmountToBorrowRq", wallet.maxAmountToBorrowRq);
                item.put("positionValue", wallet.positionValue);
                item.put("positionUsdValue", wallet.positionUsdValue);
                item.put("availableValue", wallet.availableValue);
                item.put("debtValue", wallet.debtValue);
                wallets.put(item);
            } catch (Exception error) {
                error.printStackTrace();
            }
        }


        Map<String, Object> argument = new HashMap<String, Object>(2);
        argument.put("is_snapshot", this.isSnapshot);
        argument.put("wallets", wallets);
        Analytics2.eventByMap("spot_margin_receive_wallet", argument);
    }
    /**
     * Rebuilt from scratch on every calculation, so a currency whose wallet is skipped there has
     * no model and the getters return null for it.
     */
    public final HashMap<String, FiatAsset> currencyAssetModels = new HashMap<>();
    public final void updateCurrencyAssets(String currency, double assets, double assetUsdValues) {
        FiatAsset fiatAsset = currencyAssetModels.get(currency);
        if (null == fiatAsset) {
            fiatAsset = FiatAsset.create(currency);
            currencyAssetModels.put(currency, fiatAsset);
        }
        fiatAsset.update(assets, assetUsdValues);
    }
    /**
     * 现货杠杆资产计算：
     * 总资产 = 各币种 balanceRq 的USD折算之和
     * 总负债 = 各币种 borrowedRq 与 cumInterestRq 的USD折算之和
     * 净资产 = 总资产 - 总负债
     */
    public void calcAssets4SpotMargin() {
        // Wallets that are all zero are skipped below and keep their previous derived fields.
        // Example at price 100: balance 2, borrowed 0.5 and interest 0.01 give equity 200, debt 51
        // and net value 1.49, worth 149 USD.
        currencyAssetModels.clear();
        double totalEquityUSDValue = 0;
        double totalDebtUSDValue = 0;
        for (TSpotMarginWallet wallet : (Collection<TSpotMarginWallet>) this.wallets.values()) {
            // 跳过余额、借贷、利息均为0的钱包
            if (wallet.balanceRq == 0
                    && wallet.borrowedRq == 0
                    && wallet.cumInterestRq == 0) {
                continue;
            }

            String currency = wallet.currency;
            // The price comes from the market's 24h index price for the currency, and every USD
            // figure below is an amount times this price.
            double price = MarketManager.getInstance().getSpot24HIndexPrice(currency);

            //总资产
            double equityUSDValue = DecimalUtils.multiply(wallet.balanceRq, price);
            totalEquityUSDValue += equityUSDValue;
            wallet.balanceUsdValue = equityUSDValue;

            //可用资产
            wallet.availableValue = DecimalUtils.subtract(wallet.balanceRq, wallet.lockedTradingBalanceRq);
            wallet.availableValue = DecimalUtils.subtract(wallet.availableValue, wallet.lockedWithdrawRq);
            wallet.availableValue = DecimalUtils.safeFixedDouble(wallet.availableValue, 8);
            wallet.availableUsdValue = DecimalUtils.multiply(wallet.availableValue, price);

            //总负债
            if (wallet.borrowedRq > 0
                    || wallet.cumInterestRq > 0
            ) {
                double debtUSDValue = 0;
                debtUSDValue += DecimalUtils.multiply(wallet.borrowedRq, price);
                debtUSDValue += DecimalUtils.multiply(wallet.cumInterestRq, price);
                wallet.debtValue = DecimalUtils.add(wallet.borrowedRq, wallet.cumInterestRq);
                wallet.debtValue = DecimalUtils.safeFixedDouble(wallet.debtValue, 8);
                wallet.debtUsdValue = DecimalUtils.multiply(wallet.debtValue, price);
                totalDebtUSDValue += debtUSDValue;
            }

            //持仓金额
            wallet.netEquityValue = DecimalUtils.subtract(wallet.balanceRq, wallet.borrowedRq);
            wallet.netEquityValue = DecimalUtils.subtract(wallet.netEquityValue, wallet.cumInterestRq);
            wallet.netEquityValue = DecimalUtils.safeFixedDouble(wallet.netEquityValue, 8);

            //持仓usd折算
            wallet.netEquityUsdValue = DecimalUtils.multiply(wallet.netEquityValue, price);
            // Position value is the net equity, and it is what gets stored in the per-currency
            // FiatAsset model.
            wallet.positionValue = wallet.netEquityValue;
            wallet.positionUsdValue = wallet.netEquityUsdValue;
            updateCurrencyAssets(currency, wallet.positionValue, wallet.positionUsdValue);
        }
        this.mTotalEquityUsdValue = totalEquityUSDValue;
        this.mTotalDebtUsdValue = totalDebtUSDValue;
        this.mNetEquityUsdValue = DecimalUtils.subtract(totalEquityUSDValue, totalDebtUSDValue);
    }

    /**
     * Clears only the wallets; the totals and the currency models keep their values until the next
     * calculation.
     */
    public void clearCache() {
        wallets.clear();
    }

    public List<TSpotMarginWallet> getAllWalletList() {
        return new ArrayList<>(wallets.values());
    }

    public FiatAsset getCurrencyAssetModel(String currency) {
        return currencyAssetModels.get(currency);
    }

    /**
     * 获取净资产不为0的钱包
     */
    public List<TSpotMarginWallet> getHavePositionWalletList(){
        List<TSpotMarginWallet> ret = new ArrayList<>();
        for (TSpotMarginWallet wallet : (Iterable<TSpotMarginWallet>) wallets.values()) {
            // Relies on netEquityValue from the last calculation; a skipped all-zero wallet keeps
            // its earlier value.
            if (wallet.netEquityValue != 0) {
                ret.add(wallet);
            }
        }
        return ret;
    }

    public TSpotMarginWallet getMarginWalletByCurrency(String currency){
        // Empty or null currency returns null without a map lookup.
        if (TextUtils.isEmpty(currency)) {
            return null;
        }
        return (TSpotMarginWallet) wallets.get(currency);
    }
}
