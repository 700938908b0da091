package app.passkey

import android.text.TextUtils
import android.util.Base64
import com.selnenor.app.manager.user.UserManager

/**
 * Passkey 工具函数
 *
 * 提供 Base64 编解码和邮箱获取功能
 */

fun getEmail(): String? {
    val userInfo = UserManager.getInstance().userInfo
    // 判断是否 sub 并过滤 sub 主账号
    if (userInfo.parentId != 0 && TextUtils.equals(userInfo.email, userInfo.parentEmail)) {
        // Returns null for a sub-account (nonzero parentId) that has the same email as its parent.
        return null
    }
    return userInfo.email
}

/**
 * 字符串 Base64 解码
 * 使用 URL_SAFE 模式
 */
fun String.decodeBase64(): ByteArray {
    // Expects URL-safe text with no '=' padding and no line breaks. Input that is not valid Base64
    // makes Base64.decode throw IllegalArgumentException.
    return Base64.decode(this, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}

/**
 * 字节数组 Base64 编码
 * 使用 URL_SAFE 模式
 */
fun ByteArray.toBase64(): String {
    // No padding is written. For example, 3 bytes encode to 4 characters and 1 byte encodes to 2.
    return Base64.encodeToString(this, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}
