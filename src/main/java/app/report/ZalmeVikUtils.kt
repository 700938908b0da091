package app.report

import app.util.DecimalUtils
import app.util.currency.CurrencyUtils
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper
import com.selnenor.app.manager.zalmevik.ZalmeVikHttpApi
import com.selnenor.app.ui.leaderboard.item.CopierAccountModel
import com.selnenor.app.ui.leaderboard.item.FollowModel
import com.selnenor.app.ui.leaderboard.item.KolHistoryModel
import com.selnenor.app.ui.leaderboard.item.KolPositionModel
import com.selnenor.app.ui.leaderboard.item.SymbolsModel
import com.selnenor.app.ui.leaderboard.item.TraderHistoryModel
import app.net.callback.ResultCallback
import com.selnenor.app.common.exception.SelnenorException

/**
 * Copy-trading helpers: the position side of the copy-trading models, scaled amounts, the order of
 * the pairs in the copy settings, and the balances of the copy-trading account.
 */
object ZalmeVikUtils {
    private const val LONG = "Long"
    private const val SHORT = "Short"

    /** Refresh the account balances at most this often when they are read. */
    private const val ACCOUNT_REFRESH_MS = 10_000L

    @Volatile
    private var account: CopierAccountModel? = null

    @Volatile
    private var accountTime = 0L

    @Volatile
    private var loading = false

    /** posSide when the model carries Long or Short, else the side of the order: Buy is Long. */
    private fun posSideOf(posSide: String?, side: String?): String = when {
        LONG.equals(posSide, true) -> LONG
        SHORT.equals(posSide, true) -> SHORT
        "Buy".equals(side, true) -> LONG
        else -> SHORT
    }

    @JvmStatic
    fun getPosSide(data: KolPositionModel.PositionData): String = posSideOf(data.posSide, data.side)

    @JvmStatic
    fun getPosSide(data: KolHistoryModel.HistoryData): String = posSideOf(data.posSide, data.side)

    @JvmStatic
    fun getPosSide(data: TraderHistoryModel.HistoryData): String = posSideOf(data.posSide, data.side)

    @JvmStatic
    fun getPosSide(data: FollowModel.FollowUserInfo.CurrentPositions): String = posSideOf(data.posSide, data.side)

    @JvmStatic
    fun getPosSide(data: TPositionModelWrapper): String = posSideOf(data.posSide, data.side)

    @JvmStatic
    fun isLongSide(posSide: String?): Boolean = LONG.equals(posSide, true)

    /** An amount scaled by the currency's value scale, as a plain number. */
    @JvmStatic
    fun scaleValueToRawValue(currency: String?, amount: Double): Double =
        CurrencyUtils.scaleValueToRawValue(currency, amount)

    @JvmStatic
    fun scaleValueToRawValue(currency: String?, amount: String?): Double =
        scaleValueToRawValue(currency, DecimalUtils.safeDouble(amount))

    /** The plain amount with the currency after it, e.g. "12.5 USDT". */
    @JvmStatic
    fun scaleValueToRawValueStr(currency: String?, amount: String?): String =
        DecimalUtils.doubleToString(scaleValueToRawValue(currency, amount)) + " " + (currency ?: "")

    /** Selected pairs first, then by name; the list given is not changed. */
    @JvmStatic
    fun sortSettingsSymbols(symbols: List<SymbolsModel>): List<SymbolsModel> =
        symbols.sortedWith(compareBy<SymbolsModel>({ !it.selected }, { it.symbol }))

    /**
     * The last known copy-trading account. Reading it asks the server again once the value is older
     * than [ACCOUNT_REFRESH_MS], so later reads see fresh balances.
     */
    private fun account(): CopierAccountModel? {
        val now = System.currentTimeMillis()
        if (!loading && now - accountTime > ACCOUNT_REFRESH_MS) {
            loading = true
            ZalmeVikHttpApi.getKolCopierAccount(object : ResultCallback<CopierAccountModel> {
                override fun onSuccess(result: CopierAccountModel) {
                    account = result
                    accountTime = System.currentTimeMillis()
                    loading = false
                }

                override fun onError(selnenorException: SelnenorException) {
                    accountTime = System.currentTimeMillis()
                    loading = false
                }
            })
        }
        return account
    }

    /** The copy-trading account balance in [currency]; 0 when the account holds another currency. */
    @JvmStatic
    fun getAccountBalance(currency: String): Double =
        account()?.accountBalance?.takeIf { it.currency == currency }?.amount ?: 0.0

    /** The part of the balance invested in copies. */
    @JvmStatic
    fun getInUseBalance(currency: String): Double =
        account()?.zalmeVikInvested?.takeIf { it.currency == currency }?.amount ?: 0.0

    /** The balance not invested in copies, never below 0. */
    @JvmStatic
    fun getAvailableBalance(currency: String): Double =
        (getAccountBalance(currency) - getInUseBalance(currency)).coerceAtLeast(0.0)

    /** The available balance, capped by the server's limit for one investment when it gives one. */
    @JvmStatic
    fun getMaxAvailableBalance(currency: String, maxInvestAmountRv: Double?): Double {
        val available = getAvailableBalance(currency)
        val cap = maxInvestAmountRv ?: return available
        return minOf(available, cap)
    }

    /** USDT and USDC balances of the copy-trading account added up. */
    @JvmStatic
    fun calculateUSDTAndUSDCBalance(): Double = getAccountBalance("USDT") + getAccountBalance("USDC")
}
