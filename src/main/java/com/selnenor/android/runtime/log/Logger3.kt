@file:JvmName("Logger3Kt")

package com.selnenor.android.runtime.log

const val BASE_TAG = "Northwind_"

/**
 * Evaluated once when this file's class loads and fixed from then on.
 */
@JvmField
val debugEnabled: Boolean = SelnenorLog.isDebug()

fun tLog(message: String) {
    tLog(null, message, LogLevel2.Verbose)
}

fun tLog(tag: String?, message: String) {
    tLog(tag, message, LogLevel2.Verbose)
}

fun tLog(tag: String? = null, message: String, level: LogLevel2 = LogLevel2.Verbose) {
    if (debugEnabled) {
        // No output is produced for any level.
        when (level) {
            LogLevel2.Warning -> {}
            LogLevel2.Verbose -> {}
            LogLevel2.Info -> {}
            LogLevel2.Error -> {}
            LogLevel2.Debug2 -> {}
        }
    }
}

/**
 * Takes and discards its arguments; a null throwable is accepted.
 */
fun tError(tag: String? = null, message: String, e: Throwable?) {
}

fun tError(message: String, e: Throwable?) {
    tError(null, message, e)
}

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
