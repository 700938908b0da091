/*
 * Outcomes that QrAuthContract.parseResult maps activity results onto.
 */
package com.selnenor.app.ui.login.qrcode.controller

sealed interface QrAuthResult {
    object Success : QrAuthResult

    class Cancelled(val code: Int) : QrAuthResult

    class Failure(val code: Int, val msg: String) : QrAuthResult

}
