package com.selnenor.app.core.retro

import androidx.annotation.Keep

/**
 * Body reduced to a single success flag.
 */
@Keep
data class SuccessState(val success: Boolean)
