/*
 * Builds a travel rule validation request for a destination address. The change methods map
 * booleans onto the two mutable string fields and the is-methods compare them back, so a value set
 * directly to another string makes them return false.
 */
package com.selnenor.app.manager.trade.withdraw

import androidx.annotation.Keep
import org.json.JSONObject

@Keep
data class TravelRuleValidateRequest(
    //---------------------TravelRule校验-------------------
    val currency: String = "",
    val destinationAddress: String = "",
    val destinationAddressTag: String? = null,
    val network: String = "",
    val amount: String = "",
    var addressOwnership: String = "SELF",  //  "SELF","OTHER"  判断是否是自己名下的地址
    var addressWalletType: String = "VASP",  //   "VASP","PERSONAL"  判断是交易所还是个人钱包

    val originatorInfo: JSONObject = JSONObject(),
    val beneficiaryInfo: JSONObject = JSONObject()

) {

    fun changeOwnerShip(isMyAddress: Boolean){
        addressOwnership = if (isMyAddress) "SELF" else  "OTHER"
    }

    fun changeWalletType(isExchangePlatform: Boolean){
        addressWalletType = if (isExchangePlatform) "VASP" else "PERSONAL"
    }

    /**
     * Example: after changeWalletType(false) the field holds "PERSONAL", so this returns false.
     */
    fun isExchangePlatform(): Boolean {
        return addressWalletType == "VASP"
    }

    fun isMyOwner(): Boolean {
        return addressOwnership == "SELF"
    }
}
