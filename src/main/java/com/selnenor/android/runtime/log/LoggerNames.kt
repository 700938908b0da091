package com.selnenor.android.runtime.log

/** The tagged logger that [SelnenorLog.t] hands out, under the names its Kotlin callers use. */
typealias LogPrinter = Logger2

/** See [LogPrinter]. */
typealias TagLogger = Logger2
