/*
 * Answers spot-account questions from ConfigManager and FundsManager: the spot symbol to open for
 * a base currency, the currencies the account holds, and the available, total and locked amounts
 * per currency. It also tells whether the spot user has the discount setting on. Each balance
 * method returns 0.0 for a null or empty currency or a missing wallet item, and scales its result
 * to the currency's display precision.
 */
package app.account.service

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.util.DecimalUtils
import app.util.currency.CurrencyUtils
import app.funds.FundsManager
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.main.MainTabActivity

object SpotHelper {

    const val BTC_USDT = "sBTCUSDT"
    const val ETH_USDT = "sETHUSDT"

    /**
     * USDT maps to sBTCUSDT. Other currencies take the first spot product whose baseCurrency
     * matches, and fall back to sBTCUSDT when none does.
     */
    fun getSymbolByBaseCurrency(baseCurrency: String?): String? {
        if ("USDT" == baseCurrency) {
            return BTC_USDT
        }
        val tempList = ConfigManager.instance.allSpotProducts
        for (p in tempList) {
            if (StringUtil.equals(p.baseCurrency, baseCurrency)) {
                return p.symbol
            }
        }
        return BTC_USDT
    }

    fun getAllCurrency(): Set<String> {
        val list = FundsManager.getInstance().spotAssetList
        val result: MutableSet<String> = list.map { it.currency }.toMutableSet()
        // PUSD is included even when there is no matching asset.
        result.add("PUSD")
        return result
    }

    fun getAvailableBalance(currency: String?): Double {
        if (currency.isNullOrEmpty()) {
            return 0.0
        }
        val spotWalletItem =
            FundsManager.getInstance().getWalletItem(
                currency
            ) ?: return 0.0
        return DecimalUtils.safeFixedDouble(
            spotWalletItem.availableCalc,
            CurrencyUtils.getAssetDisplayPrecision(currency)
        )
    }


    fun getTotalBalance(currency: String?): Double {
        if (currency.isNullOrEmpty()) {
            return 0.0
        }
        val spotWalletItem =
            FundsManager.getInstance().getWalletItem(
                currency
            ) ?: return 0.0
        return DecimalUtils.safeFixedDouble(
            spotWalletItem.balanceCalc,
            CurrencyUtils.getAssetDisplayPrecision(currency)
        )
    }

    fun getLockedTransfer(currency: String?): Double {
        if (currency.isNullOrEmpty()) {
            return 0.0
        }
        val spotWalletItem =
            FundsManager.getInstance().getWalletItem(
                currency
            ) ?: return 0.0
        // The two Ev amounts are added first, so the sum goes through a single conversion to a
        // display value.
        return CurrencyUtils.scaleValueToAssetDisplayValue(
            currency,
            (spotWalletItem.lockedTradingBalanceEv + spotWalletItem.lockedWithdrawEv).toDouble()
        )
    }


    fun jumpTrade(
        context: Context,
        symbol: String?
    ) {
        val intent = Intent(context, MainTabActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // pageIndex 3 with tabIndex 0 is set here. SpotMarginHelper.jumpTrade targets the same
        // page index with tabIndex 1 plus child_index, so the tab index tells the two apart.
        intent.putExtra("pageIndex", 3)
        if (!TextUtils.isEmpty(symbol)) {
            intent.putExtra("symbol", symbol)
        }
        intent.putExtra("tabIndex", 0)
        context.startActivity(intent)
    }

    /**
     * 现货账户是否开启抵扣
     */
    fun isRenraViaEnable(): Boolean {
        val spotUserItem =
            FundsManager.getInstance().getSpotUser(
                UserManager.instance.userInfo.userId
            )
        // Requires a spot user record for the current user id and a discountWithCcy of exactly
        // 399. Any other value counts as off.
        return spotUserItem != null && spotUserItem.discountWithCcy == 399
    }
}
