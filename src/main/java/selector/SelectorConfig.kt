/*
 * Holds symbol selection options and adapts the optional Kotlin callback to a
 * SymbolChooseListener.
 */
package selector

import app.net.callback.SymbolChooseListener
import app.model.MarketTicker

data class SelectorConfig(
    val symbol: String = "",
    val isSpot: Boolean = false,
    val isSpotMargin: Boolean = false,
    val onSymbolChoose: ((marketTicker: MarketTicker) -> Unit)? = null,
) {
    fun toListener(): SymbolChooseListener? {
        // No callback gives a null listener.
        val block = onSymbolChoose ?: return null
        return SymbolChooseListener { block.invoke(it!!) }
    }
}
