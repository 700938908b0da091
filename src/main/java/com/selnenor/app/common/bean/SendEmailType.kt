/*
 * Wraps the emailType verification-code parameter, with constants for old and new email
 * verification.
 */
package com.selnenor.app.common.bean

/**
 * 验证码 emailType 的参数
 */
@JvmInline
value class SendEmailType(val value: String) {
    companion object {
        val OldEmail: SendEmailType = SendEmailType("OLD_EMAIL_VERIFY")
        val newEmail: SendEmailType = SendEmailType("NEW_EMAIL_VERIFY")
    }
}
