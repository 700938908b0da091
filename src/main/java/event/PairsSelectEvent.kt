/*
 * Carries the selected list of SymbolsModel pairs as one event value.
 */
package event

import com.selnenor.app.ui.leaderboard.item.SymbolsModel

data class PairsSelectEvent(val pairs: List<SymbolsModel>)
