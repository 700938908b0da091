/*
 * Derives spot-margin account values: which currencies can serve as collateral, whether the user
 * may use margin and has it opened, and how much of a currency can leave the margin wallet or is
 * locked there. The transferable amount combines the wallet item, the collateral config, the
 * account risk level and account-wide USD equity and debt, priced at the currency's 24h index
 * price. jumpTrade opens page index 3 with the tab extras for this account.
 */
package app.account.service

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.util.DecimalUtils
import app.util.currency.CurrencyUtils
import app.funds.FundsManager
import app.market2.MarketManager
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.main.MainTabActivity

object SpotMarginHelper {
    val allCollateralCurrency: Set<String>
        get() {
            val list = ConfigManager.instance.allSpotMarginCollaterals
            return list.map { it.currency }.toMutableSet()
        }

    fun isFeatureSupport(): Boolean {
        val userInfo = UserManager.instance.userInfo
        // Only accounts with parentId 0 qualify.
        return  0 == userInfo.parentId
    }

    /**
     * 是否开通
     */
    fun isUserEnable(): Boolean {
        val userInfo = UserManager.instance.userInfo
        if (userInfo.isMainAccount) {
            val marginTradingAccountInfo = userInfo.marginTradingAccountInfo
            // A sub-account or missing margin info gives false, and any non-zero status counts as
            // opened.
            return marginTradingAccountInfo != null && marginTradingAccountInfo.marginAccountStatus != 0
        }
        return false
    }

    /**
     * 获取账户内币种的可划转资金
     */
    fun getTransferAvailableBalance(currency: String?): Double {
        if (currency.isNullOrEmpty()) {
            return 0.0
        }
        val scale = CurrencyUtils.getAssetDisplayPrecision(currency)
        val marginWalletItem = FundsManager.getInstance().getMarginWalletByCurrency(currency)
        val collateral = ConfigManager.instance.getCollateralByCurrency(
            currency
        )
        // Without both a wallet item and a collateral config the result is 0.0. A collateral
        // marked deleted releases the whole available amount, floored at 0, and skips the risk
        // check.
        if (marginWalletItem != null && collateral != null) {
            if (collateral.markDelete) {
                return DecimalUtils.safeFixedDouble(
                    0.0.coerceAtLeast(marginWalletItem.availableValue),
                    scale
                )
            }
            // A risk level of 2 or below allows no transfer.
            if (FundsManager.getInstance().getSpotMarginRiskLevel() <= 2) {
                return DecimalUtils.safeFixedDouble(0.0, scale)
            }
            // The USD headroom is equity minus twice the debt. With equity 1000 and debt 300 that
            // is 400 USD, which at price 20 is 20 units. That is capped at an available 15 to give
            // 15, and floored at 0.
            val usd = FundsManager.getInstance().getSpotMarginTotalEquityUsdValue() -
                DecimalUtils.multiply(2.0, FundsManager.getInstance().getSpotMarginTotalDebtUsdValue())
            val newPrice = MarketManager.getInstance().getSpot24HIndexPrice(currency)
            var transferable = DecimalUtils.divide(
                usd,
                newPrice
            ).coerceAtMost(marginWalletItem.availableValue)
            if (transferable < 0) {
                transferable = 0.0
            }
            return DecimalUtils.safeFixedDouble(transferable, scale)
        } else {
            return DecimalUtils.safeFixedDouble(0.0, scale)
        }
    }

    /**
     * 获取账户内币种的限制划转资金 = 交易锁定 + 提现锁定
     */
    fun getLockedTransfer(currency: String?): Double {
        if (currency.isNullOrEmpty()) {
            return 0.0
        }
        val scale = CurrencyUtils.getAssetDisplayPrecision(currency)
        val spotWalletItem = FundsManager.getInstance().getMarginWalletByCurrency(currency) ?: return 0.0
        // A missing wallet item gives 0.0. Otherwise the two Rq amounts are added and the sum is
        // rounded to display precision.
        return DecimalUtils.safeFixedDouble(
            spotWalletItem.lockedTradingBalanceRq + spotWalletItem.lockedWithdrawRq,
            scale
        )
    }

    fun jumpTrade(
        context: Context,
        symbol: String?
    ) {
        val intent = Intent(context, MainTabActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("pageIndex", 3)
        if (!TextUtils.isEmpty(symbol)) {
            intent.putExtra("symbol", symbol)
        }
        intent.putExtra("child_index", 1)
        intent.putExtra("tabIndex", 1)
        context.startActivity(intent)
    }
}
