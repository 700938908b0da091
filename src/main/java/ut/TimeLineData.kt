/*
 * Holds one timeline entry: its event state, a name, and a date kept as a string.
 */
package ut

import com.selnenor.app.ui.main.tabwallet.bean.TimeLineEventState

data class TimeLineData(
    val eventState: TimeLineEventState,
    val eventName: String,
    val date: String,
)
