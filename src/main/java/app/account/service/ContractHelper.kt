/*
 * Resolves contract-account facts for UI callers: the contract symbol to open for a settle
 * currency, the currencies the account holds, and how much of a currency is locked. It also tells
 * whether a symbol settles in USDT or USDC. Each method reads ConfigManager, FundsManager or
 * RiskAccountCalculator on every call, so results follow whatever those singletons hold at that
 * moment.
 */
package app.account.service

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.util2.add
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.manager.funds.ras.RiskAccountCalculator
import com.selnenor.app.ui.main.MainTabActivity
import app.funds.FundsManager

object ContractHelper {
    /**
     * USDT and USD map straight to fixed BTC symbols. Any other currency takes the first
     * configured contract product whose settleCurrency matches, and an unmatched currency falls
     * back to BTCUSDT.
     */
    fun getSymbolByBaseCurrency(baseCurrency: String?): String? {
        if (StringUtil.equals(baseCurrency, "USDT")) {
            return USDT_M_BTC
        }
        if (StringUtil.equals(baseCurrency, "USD")) {
            return USD_M_BTC
        }
        val list = ConfigManager.instance.allContractProducts
        for (p in list) {
            if (StringUtil.equals(p.settleCurrency, baseCurrency)) {
                return p.symbol
            }
        }
        return USDT_M_BTC
    }

    fun getAllCurrency(): Set<String> {
        val list = FundsManager.getInstance().contractAssetList
        // Duplicate currencies collapse into one entry, and PT and PUSD are added even when the
        // account holds no such asset.
        val result: MutableSet<String> = list.map { it.currency }.toMutableSet()
        result.add("PT")
        result.add("PUSD")
        return result
    }

    fun jumpTrade(
        context: Context,
        symbol: String?
    ) {
        val intent = Intent(context, MainTabActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses a running MainTabActivity instead of stacking a new
        // one. pageIndex 2 selects the page, and the symbol extra is left out when it is null or
        // empty.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("pageIndex", 2)
        if (!TextUtils.isEmpty(symbol)) {
            intent.putExtra("symbol", symbol)
        }
        context.startActivity(intent)
    }

    /**
     * 合约账户是否开放PT抵扣
     */
    fun isRenraViaEnable(): Boolean {
        val accountModel = FundsManager.getInstance().getAccountModel("PT")
        // Gives false when there is no PT account model, and only status 1 counts as enabled.
        return accountModel != null && accountModel.status == 1
    }

    fun hasPositionUsedOfCurrency(currency: String?): Boolean {
        // A null or empty currency, a missing account model and a used balance of zero or less all
        // give false.
        if (!currency.isNullOrEmpty()) {
            val accountModel = FundsManager.getInstance().getAccountModel(currency)
            if (accountModel != null) {
                return accountModel.totalUsedBalanceEv > 0
            }
        }
        return false
    }

    /**
     * 获取账户内币种的可划转资金
     */
    fun getTransferAvailableBalance(currency: String?): Double {
        return if (currency.isNullOrEmpty()) {
            0.0
        } else FundsManager.getInstance().getAvailableBalanceByTransfer(currency)
    }

    /**
     * 获取账户内币种的限制划转资金 = 负债 + 抵押冻结 + 仓位及订单占用
     */
    fun getLockedTransfer(currency: String?): Double {
        // A null or empty currency returns 0.0 without querying RiskAccountCalculator.
        return if (currency.isNullOrEmpty()) {
            0.0
        } else add(
            add(
                RiskAccountCalculator.getCurrencyTotalDebt(currency),
                RiskAccountCalculator.getCurrencyFrozenAsCollateral(currency)
            ),
            RiskAccountCalculator.getTotalPosAndOrderUsed(currency)
        )
    }

    fun isUSDTContract(symbol: String): Boolean {
        return "USDT" == contractCurrency(symbol)
    }

    fun isUSDCContract(symbol: String): Boolean {
        return "USDC" == contractCurrency(symbol)
    }

    /**
     * Both isUSDTContract and isUSDCContract depend on this lookup, so any other resolved string
     * makes both false.
     */
    fun contractCurrency(symbol: String): String {
        return ConfigManager.instance.contractCurrency(symbol)
    }

    const val USDT_M_BTC = "BTCUSDT"

    /**
     * USD本位BTC eg.uBTCUSD
     */
    const val USD_M_BTC = "uBTCUSD"
    const val USD_M_ETH = "ETHUSD"

    /**
     * 币本位BTC eg.BTCUSD
     */
    const val COIN_M_BTC = "BTCUSD"

    /**
     * 币本位ETH eg.cETHUSD
     */
    const val COIN_M_ETH = "cETHUSD"

    /**
     * USDT本位ETH eg.ETHUSDT
     */
    const val USDT_M_ETH = "ETHUSDT"
    const val USDC_M_BTC = "BTCUSDC"
}
