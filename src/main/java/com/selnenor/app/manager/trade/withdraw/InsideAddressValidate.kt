/*
 * Holds the check result for an internal withdrawal recipient: user ids, email, whether the
 * address exists, and an addressCheck status code.
 */
package com.selnenor.app.manager.trade.withdraw

import androidx.annotation.Keep

@Keep
data class InsideAddressValidate(
    val userId: String = "",//email地址所属的userId
    val withdrawEmail: String = "",//提币接收方的email
    val withdrawUserId: String = "",//提币接收方userId
    val addressExist: Boolean = false,
    var addressCheck: Int = ADDRESS_PASS,
    val creditRefund: Boolean = false
){
    /**
     * addressCheck defaults to ADDRESS_PASS, so a missing status reads as passing.
     */
    companion object {
        const val ADDRESS_PASS = 1 //账户可用
        const val ADDRESS_ERROR = 2//账户不存在
        const val ADDRESS_SELF = 3//不能给自己提币
        const val ADDRESS_DISABLE = 4//此账户禁止接收资产
        const val ADDRESS_NEED_KYC = 5
    }
}
