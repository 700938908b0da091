/*
 * Closed set of singleton log levels that tLog's when matches exhaustively.
 */
package com.selnenor.android.runtime.log

sealed class LogLevel2 {
    object Verbose : LogLevel2()
    object Debug2 : LogLevel2()
    object Info : LogLevel2()
    object Warning : LogLevel2()
    object Error : LogLevel2()
}
