/*
 * Gives passkey tracing a shared logger tagged PassKeyTrace and a debug flag read once.
 */
package app.passkey.trace

import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog

object PassKeyTraceLogger {
    private val debugEnabled: Boolean = SelnenorLog.isDebug()
    val debugEnable: Boolean
        get() = debugEnabled

    fun log(): Logger2 = SelnenorLog.forTag("PassKeyTrace")
}
