/*
 * Launches QrAuthActivity with the scanned user info and turns its activity result into a
 * QrAuthResult. OK maps to Success and CANCELED to Cancelled. Any other code becomes Failure when
 * the result intent carries details, otherwise Cancelled.
 */
package com.selnenor.app.ui.login.qrcode.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.selnenor.app.ui.login.qrcode.bean.UserScanInfo
import com.selnenor.app.ui.login.qrcode.ui.QrAuthActivity

class QrAuthContract : ActivityResultContract<UserScanInfo, QrAuthResult>() {

    companion object {
        const val INFO_KEY = "info_key"
        const val RESULT_ERROR_MSG = "msg_key"
        const val RESULT_CODE_KEY = "result_code_key"
        const val RESULT_FAIL = -2
    }

    override fun createIntent(context: Context, input: UserScanInfo): Intent {
        val intent = Intent(context, QrAuthActivity::class.java)
        intent.putExtra(INFO_KEY, input)
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing QrAuthActivity in the task instead of
        // stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): QrAuthResult {
        when (resultCode) {
            Activity.RESULT_OK -> {
                return QrAuthResult.Success
            }

            Activity.RESULT_CANCELED -> return QrAuthResult.Cancelled(resultCode)
            else -> {
                // For example, resultCode RESULT_FAIL (-2) with an intent lacking both extras
                // yields Failure with code 0 and an empty message. The same code with no intent
                // yields Cancelled(-2).
                if (intent != null) {
                    val errorCode = intent.getIntExtra(RESULT_CODE_KEY, 0)
                    val errorMsg = intent.getStringExtra(RESULT_ERROR_MSG) ?: ""
                    return QrAuthResult.Failure(errorCode, errorMsg)
                }
                return QrAuthResult.Cancelled(resultCode)
            }
        }
    }

}
