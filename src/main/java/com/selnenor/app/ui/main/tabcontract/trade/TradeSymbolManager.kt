/*
 * Tracks the selected contract symbol using a LiveData of the current symbol, seeded from the last
 * stored selection, and an in-memory map of the last symbol chosen for each margin type.
 * getSymbolType sorts a symbol into USDT, USDC or coin margin, with 0 for empty or unrecognised
 * symbols. getDefaultSymbol(type) looks in the map first, then at the stored symbol, and finally
 * uses a fixed BTC pair.
 */
package com.selnenor.app.ui.main.tabcontract.trade

import androidx.lifecycle.MutableLiveData
import com.selnenor.app.core.config.ConfigManager
import app.config.TradeConfig
import app.account.service.ContractHelper

object TradeSymbolManager {

    const val MARGIN_TYPE_USDT = 1
    const val MARGIN_TYPE_USDC = 2
    const val MARGIN_TYPE_COIN = 3

    val symbolState = MutableLiveData<String>()

    /**
     * Keyed by getSymbolType results, so unrecognised symbols are stored under 0.
     */
    val tabSymbolMap = mutableMapOf<Int, String>()

    init {
        symbolState.value = getDefaultSymbol()
    }

    fun getDefaultSymbol(): String {
        return TradeConfig.getLastSelectContractSymbol()
    }

    fun getSymbolType(symbol: String?): Int {
        if (symbol.isNullOrEmpty()) return 0
        // The checks run in this order, so a symbol that matches more than one gets the first
        // matching type.
        return if (ContractHelper.isUSDTContract(symbol)) {
            MARGIN_TYPE_USDT
        } else if (ContractHelper.isUSDCContract(symbol)) {
            MARGIN_TYPE_USDC
        } else if (ConfigManager.getInstance().isReverseContract(symbol)) {
            MARGIN_TYPE_COIN
        } else {
            0
        }
    }

    fun saveSelectSymbol(symbol: String?) {
        if (symbol.isNullOrEmpty()) return
        // In mock trading the LiveData and the map stay unchanged, but the symbol is still saved
        // to TradeConfig.
        if (!TradeConfig.isInMockTrading()) {
            symbolState.value = symbol
            tabSymbolMap[getSymbolType(symbol)] = symbol
        }
        TradeConfig.setSelectContractSymbol(symbol)
    }

    fun getDefaultSymbol(symbolType: Int): String {
        val tab = tabSymbolMap[symbolType]
        if (!tab.isNullOrEmpty()) return tab
        val help = getDefaultSymbol()
        // The stored symbol is used only if it has the requested type; for example, a USDC request
        // with nothing in the map and a stored USDT symbol falls through to "BTCUSDC".
        if (help.isNotEmpty() && getSymbolType(help) == symbolType) {
            return help
        }
        return when (symbolType) {
            MARGIN_TYPE_USDT -> "BTCUSDT"
            MARGIN_TYPE_USDC -> "BTCUSDC"
            MARGIN_TYPE_COIN -> "BTCUSD"
            else -> "BTCUSDT"
        }
    }
}
