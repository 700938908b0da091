package app.passkey.trace

import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog as RuntimeLog

object PassKeyTraceLogger {
    /**
     * Read once when the object initializes, so later changes are not picked up.
     */
    private val debugEnabled: Boolean = RuntimeLog.isDebug()
    val debugEnable: Boolean
        get() = debugEnabled

    fun log(): Logger2 = RuntimeLog.forTag("PassKeyTrace")
}
