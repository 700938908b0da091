package app.report

import com.selnenor.app.core.config.ConfigManager

/** Display text of trading pairs for the copy-trading pages. */
object SymbolDisplayUtils {

    /** The pairs' display names joined with ", "; empty when there are none. */
    @JvmStatic
    fun symbolStr(symbols: List<String>?): String =
        symbols.orEmpty().joinToString(", ") { ConfigManager.getInstance().getDisplayName(it) }
}
