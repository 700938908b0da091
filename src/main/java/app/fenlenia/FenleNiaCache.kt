/*
 * Keeps an in-memory lookup of FenleNia symbol configs so other code can ask, without waiting,
 * whether a trading symbol or a base currency belongs to the campaign. refreshConfig fetches the
 * rows and rebuilds two maps, one keyed by symbol and one by currency. The two checks only read
 * those maps, so they return false until a fetch has succeeded.
 */
package app.fenlenia

import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.main.fenlenia.FenleNiaSymbol
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.util.currency.CurrencyUtils

object FenleNiaCache {

    private val candyDropsBySymbol = mutableMapOf<CharSequence, FenleNiaSymbol>()

    private val candyDropsByCurrency = mutableMapOf<String, FenleNiaSymbol>()

    @JvmStatic
    fun isFenleNia(symbol: String?): Boolean {
        return symbol != null && candyDropsBySymbol[symbol] != null
    }

    @JvmStatic
    fun isFenleNiaBaseCoin(currency: String?): Boolean {
        return currency != null && candyDropsByCurrency[currency] != null
    }

    @JvmStatic
    fun refreshConfig() {
        // When not logged in, no request is made and the maps keep whatever an earlier refresh
        // stored.
        if (!UserManager.instance.isLogin) return
        MainScope().launch {
            // Any exception from the request becomes null through getOrNull, and a null response
            // or null rows also skip the let, so the old maps are kept rather than cleared.
            kotlin.runCatching {
                SelnenorRetrofit.def.createService(
                    FenleNiaService::class.java
                ).getFenleNiaConfig().data?.rows
            }.getOrNull()?.let { data ->
                candyDropsBySymbol.clear()
                candyDropsByCurrency.clear()
                for (config in data) {
                    // Rows with a null or empty symbol are dropped. A null coin is looked up as
                    // -1, and a code that CurrencyUtils cannot map adds only the symbol entry.
                    config.symbol?.takeIf { it.isNotEmpty() }?.let { symbol ->
                        candyDropsBySymbol[symbol] = config
                        CurrencyUtils.getCurrencyByCode(config.coin ?: -1)?.let { currency ->
                            candyDropsByCurrency[currency] = config
                        }
                    }
                }
            }
        }
    }

}
