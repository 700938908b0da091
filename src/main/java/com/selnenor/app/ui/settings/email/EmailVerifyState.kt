/*
 * Immutable snapshot of the code screen: typed code, error text and send counter.
 */
package com.selnenor.app.ui.settings.email

data class EmailVerifyState(
    val inputCode: String,
    val errorMessage: String,
    val sendVersion: Int
)
