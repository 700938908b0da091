/*
 * Describes one withdrawal address with its currency, chain, tag, remark and lock state; id
 * defaults to -1 and addressType to WithdrawAccountType.ADDRESS.
 */
package com.selnenor.app.manager.trade.withdraw

import androidx.annotation.Keep

@Keep
data class ChainAddressResp(
    var id: Int = -1,//地址ID
    var addressType: Int = WithdrawAccountType.ADDRESS.type,//地址类型
    var currencyCode: Int = 0,//默认连接的币种
    var chainCode: Int = 0,//默认连接的链Code
    val address: String = "",//地址
    var tag: String = "",//memo:索引
    var remark: String = "", //备注
    var whiteListNewAddrLocked: Boolean = false,//是否锁定内部划转
    var lockEndTime: Long = 0L
)
