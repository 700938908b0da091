package com.selnenor.app.ui.widget.input

import com.selnenor.app.manager.user.UserManager

/**
 * 获取当前用户的邮箱地址，并隐藏其中一部分（保护用户隐私）
 *
 * 例如：test@example.com → tes*@example.com
 *      a@b.com → *@b.com
 *
 * 规则：
 * - 如果前缀长度 > 3：保留前3位，后面补上最多3个 *
 * - 如果前缀长度 <= 3：全部替换为 *
 * - 域名部分完整保留
 */
fun anonymizeEmailAddress(): String {
    // Throws if the user's email is null.
    val email = UserManager.instance.getUserInfo().email!!

    // 查找 "@" 的位置
    val atIndex = email.indexOf('@')

    // 如果没有找到 "@" 符号，说明格式不正确，返回原字符串
    if (atIndex == -1) {
        return email
    }

    val localPart = email.take(atIndex)  // 前缀部分
    val domainPart = email.substring(atIndex)  // 域名部分（包括@）

    // 前缀长度大于3时保留前3个字符，后面补上（多余长度，最多3个）"*"
    // 否则前缀全部用 "*" 替换
    val anonymizedLocalPart = if (localPart.length > 3) {
        localPart.take(3) + "*".repeat((localPart.length - 3).coerceAtMost(3))
    } else {
        "*".repeat(localPart.length)  // 前缀太短，全部替换为 *
    }

    return "$anonymizedLocalPart$domainPart"
}
