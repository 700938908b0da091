/*
 * Maps a verification config to supported account types and to how confirmation is done.
 */
package com.selnenor.app.manager.trade.withdraw

import androidx.annotation.Keep
import com.google.common.collect.Sets
import com.selnenor.app.manager.account.AccountType

@Keep
data class VerifyConfig(
    val confirmType: String = "",
    val supportAccounts: List<String> = emptyList(),
) {
    fun getAccountSet(): Set<AccountType> {
        // Unknown codes are ignored and an empty list yields an empty set.
        val accountSet = Sets.newHashSet<AccountType>()
        if (supportAccounts.contains("SPOT")) {
            accountSet.add(AccountType.Spot)
        }
        if (supportAccounts.contains("CONTRACT")) {
            accountSet.add(AccountType.Contract)
        }
        if (supportAccounts.contains("LENDING")) {
            accountSet.add(AccountType.Lending)
        }
        if (supportAccounts.contains("MARGIN")) {
            // The MARGIN code maps to SpotMargin.
            accountSet.add(AccountType.SpotMargin)
        }
        return accountSet
    }

    /**
     * Any type other than MAIL_LINK, including empty, means an email code.
     */
    val isConfirmEmailCode: Boolean
        get() = confirmType != "MAIL_LINK"
}
