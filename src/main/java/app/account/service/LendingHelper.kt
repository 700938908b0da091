/*
 * Builds lending-account views from LendingManager's config and asset lists: the currencies that
 * can be pledged, borrowed or supplied, per-currency asset records with defaults filled in,
 * display-rounded balances, and a loan-to-value ratio priced through MarketManager. Currency codes
 * become names through CurrencyUtils, and a code that yields a null or empty name is dropped.
 * Record lookups by currency return a freshly created default instead of null when nothing
 * matches, while balance lookups return 0.0.
 */
package app.account.service

import app.util.DecimalUtils
import app.util.currency.CurrencyUtils
import app.market2.MarketManager
import com.selnenor.app.manager.lending.LendingManager
import com.selnenor.app.manager.lending.item.LendingCurrencyAsset
import com.selnenor.app.manager.lending.item.LendingSupplyAssets
import com.selnenor.app.manager.user.UserManager
import android.text.TextUtils

object LendingHelper {
    fun isFeatureSupport(): Boolean {
        val userInfo = UserManager.instance.userInfo
        return userInfo.isMainAccount
    }

    /**
     * Requires both a main account and an opened lending account.
     */
    fun isUserEnable(): Boolean {
        return isFeatureSupport() && UserManager.instance.isLendingAccountOpen
    }

    fun getAllLendingCurrency(): Set<String> {
        // LinkedHashSet keeps config order, with collateral currencies before loan currencies, and
        // drops a currency that is listed in both.
        val currencies: MutableSet<String> = LinkedHashSet()
        val lendingConfig = LendingManager.getInstance().lendingConfig
        for (collateralCurrency in lendingConfig.collateralCurrencies) {
            val currency = CurrencyUtils.getCurrencyByCode(collateralCurrency)
            if (!currency.isNullOrEmpty()) {
                currencies.add(currency)
            }
        }
        for (loanCurrency in lendingConfig.loanCurrencies) {
            val currency = CurrencyUtils.getCurrencyByCode(loanCurrency)
            if (!currency.isNullOrEmpty()) {
                currencies.add(currency)
            }
        }
        return currencies
    }

    fun getAllSupplyCurrency(): Set<String> {
        val currencies: MutableSet<String> = LinkedHashSet()
        val lendingConfig = LendingManager.getInstance().lendingConfig
        for (supplyCurrency in lendingConfig.supplyCurrencies) {
            val currency = CurrencyUtils.getCurrencyByCode(supplyCurrency)
            if (!currency.isNullOrEmpty()) {
                currencies.add(currency)
            }
        }
        return currencies
    }

    /**
     * Divides the USD value of the max side by that of the min side, using 24h index prices. For
     * example, 15000 of a currency priced 1 against 1 of a currency priced 30000 gives 15000 /
     * 30000 = 0.5. A negative result is raised to 0.0, and any exception during pricing or
     * division yields 0.0.
     */
    fun calculateLTV(
        loanMinCur: Int,
        minLoanAmount: Double,
        loanMaxCur: Int,
        maxLoanAmount: Double
    ): Double {
        try {
            val newMinPrice = MarketManager.getInstance().getSpot24HIndexPrice(
                CurrencyUtils.getCurrencyByCode(loanMinCur)
            )
            val newMaxPrice = MarketManager.getInstance().getSpot24HIndexPrice(
                CurrencyUtils.getCurrencyByCode(loanMaxCur)
            )
            val minUsdValue = DecimalUtils.multiply(minLoanAmount, newMinPrice)
            val maxUsdValue = DecimalUtils.multiply(maxLoanAmount, newMaxPrice)
            return DecimalUtils.divide(maxUsdValue, minUsdValue).coerceAtLeast(0.0)
        } catch (e: Exception) {
            return 0.0
        }
    }

    fun getSupplyAssetList(): List<LendingSupplyAssets> {
        val supplyAssets = LendingManager.getInstance().supplyAssetList
        val lending: MutableList<LendingSupplyAssets> = supplyAssets.toMutableList()
        // Works on a copy, so the manager's list is not changed, and records with an empty
        // realCurrency are left out.
        return lending.filter { !TextUtils.isEmpty(it.realCurrency) }
    }

    fun getSupplyCurrencyAsset(currency: String): LendingSupplyAssets? {
        val lendingCurrencyAssetList = LendingManager.getInstance().supplyAssetList
        for (asset in lendingCurrencyAssetList) {
            if (asset.realCurrency == currency) {
                return asset
            }
        }
        // When nothing matches, a new default record for the currency is returned and is not put
        // into the manager's list.
        return LendingSupplyAssets.create(currency)
    }

    fun getLendingAssetList(): List<LendingCurrencyAsset> {
        val lendingAssetList: List<LendingCurrencyAsset> = LendingManager.getInstance().lendingAssetList
        val lending: MutableList<LendingCurrencyAsset> = lendingAssetList.toMutableList()
        val currencys: Set<String> = getAllLendingCurrency()
        //数据补充值缺失得资产进行默认初始化
        val diffCurrencies = currencys - lending.map { it.realCurrency }.toSet()
        // Only currencies that CurrencyUtils knows get a default record, and it is appended after
        // the manager's entries. For example, config BTC and ETH with only BTC held appends a
        // default ETH record.
        for (currency in diffCurrencies) {
            val currencyInfo = CurrencyUtils.getCurrencies(currency)
            if (currencyInfo != null) {
                lending.add(LendingCurrencyAsset.create(currency))
            }
        }
        return lending.filter { !TextUtils.isEmpty(it.realCurrency) }
    }

    fun getLendingCurrencyAsset(currency: String): LendingCurrencyAsset? {
        val lendingCurrencyAssetList = LendingManager.getInstance().lendingAssetList
        for (asset in lendingCurrencyAssetList) {
            if (asset.realCurrency == currency) {
                return asset
            }
        }
        return LendingCurrencyAsset.create(currency)
    }

    fun getLendingBalance(currency: String): Double {
        val lendingAssetList: List<LendingCurrencyAsset>? = LendingManager.getInstance().lendingAssetList
        if (!lendingAssetList.isNullOrEmpty()) {
            for (item in lendingAssetList) {
                if (item.realCurrency == currency) {
                    // balanceRq is parsed without throwing and rounded to the currency's display
                    // precision. An empty list or no matching realCurrency gives 0.0.
                    return DecimalUtils.safeFixedDouble(
                        DecimalUtils.parseDoubleSafe(item.balanceRq),
                        CurrencyUtils.getAssetDisplayPrecision(currency)
                    )
                }
            }
        }
        return 0.0
    }

    /**
     * Works like the String overload, but matches the numeric currency code and looks up the
     * precision by the code's name.
     */
    fun getLendingBalance(currency: Int): Double {
        val lendingAssetList: List<LendingCurrencyAsset>? = LendingManager.getInstance().lendingAssetList
        if (!lendingAssetList.isNullOrEmpty()) {
            for (item in lendingAssetList) {
                if (item.currency == currency) {
                    return DecimalUtils.safeFixedDouble(
                        DecimalUtils.parseDoubleSafe(item.balanceRq),
                        CurrencyUtils.getAssetDisplayPrecision(
                            CurrencyUtils.getCurrencyByCode(currency)
                        )
                    )
                }
            }
        }
        return 0.0
    }

    /**
     * 获取该借贷币种作为质押币的可质押数量 = 现货账户可用 + 借贷账户余额
     */
    fun getMaxAvailableCollateral(currency: Int): Double {
        val currencyName = CurrencyUtils.getCurrencyByCode(currency)
        // Each part is rounded on its own before the sum, for example spot 1.5 plus lending 0.5
        // gives 2.0.
        return SpotHelper.getAvailableBalance(currencyName) + getLendingBalance(currency)
    }
}
