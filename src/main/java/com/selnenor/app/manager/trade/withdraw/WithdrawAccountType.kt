/*
 * Lists withdrawal target kinds keyed by integer codes.
 */
package com.selnenor.app.manager.trade.withdraw

enum class WithdrawAccountType(val type: Int) {
    //提现地址
    ADDRESS(0),

    //邮箱
    EMAIL(1),

    //UID
    UID(2);

    companion object {
        fun fromType(type: Int): WithdrawAccountType {
            // Unknown codes fall back to ADDRESS.
            return values().firstOrNull { it.type == type } ?: ADDRESS
        }
    }
}
