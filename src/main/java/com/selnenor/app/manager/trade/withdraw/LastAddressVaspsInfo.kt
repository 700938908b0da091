/*
 * Holds an address check result and turns its string codes into yes/no answers by exact,
 * case-sensitive matches, so the empty defaults answer false.
 */
package com.selnenor.app.manager.trade.withdraw

import androidx.annotation.Keep
import org.json.JSONObject

// 交易所平台地址校验
@Keep
data class LastAddressVaspsInfo(
    var name: String = "", // 交易所名称
    var addressOwnership: String = "",
    var addressWalletType: String = "", // 用于判断是否交易所平台
    var originatorInfo: JSONObject = JSONObject(),
    var beneficiaryInfo: JSONObject = JSONObject(),
    var dataStatus: String = "",
) {
    fun isExchangePlatform() = addressWalletType == "VASP"

    fun isMyAddress() = addressOwnership == "SELF"

    fun isVerifyComplete() = dataStatus == "VALID"

    /**
     * Separate from isVerifyComplete; any other status makes both false.
     */
    fun isVerifyProcessing() = dataStatus == "INTERMEDIATE" // 认证中

    companion object
}
