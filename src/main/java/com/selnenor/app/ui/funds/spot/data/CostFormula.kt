/*
 * Maps each cost formula to a stored string value and a string resource for its display label,
 * with lookup by value.
 */
package com.selnenor.app.ui.funds.spot.data

import android.content.Context
import com.selnenor.app.R

enum class CostFormula(val value: String, val nameRes: Int) {
    AVG_COST("avg", R.string.spot_pnl_avg_cost),
    DILUTED_COST("diluted", R.string.spot_pnl_diluted_cost);
    
    fun getName(context: Context): String {
        return context.getString(nameRes)
    }
    
    companion object {
        fun fromValue(value: String): CostFormula {
            // Any unknown value falls back to AVG_COST.
            return values().find { it.value == value } ?: AVG_COST
        }
    }
}
