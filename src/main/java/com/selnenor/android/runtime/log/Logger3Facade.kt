package com.selnenor.android.runtime.log

/**
 * Logger3 as a named entry point: callers write `Logger3.tLog(...)` / `Logger3.tError(...)` from
 * Kotlin and Java alike; each call goes to the top-level function of the same name.
 */
object Logger3 {

    @JvmStatic
    fun tLog(message: String) = com.selnenor.android.runtime.log.tLog(null, message, LogLevel2.Verbose)

    @JvmStatic
    @JvmOverloads
    fun tLog(tag: String?, message: String, level: LogLevel2 = LogLevel2.Verbose) =
        com.selnenor.android.runtime.log.tLog(tag, message, level)

    @JvmStatic
    fun tError(message: String, e: Throwable?) = com.selnenor.android.runtime.log.tError(null, message, e)

    @JvmStatic
    fun tError(tag: String?, message: String, e: Throwable?) =
        com.selnenor.android.runtime.log.tError(tag, message, e)
}
