/*
 * Describes one withdrawal wallet row by currency and account type, with mutable selection and
 * cost.
 */
package ui.withdraw

import com.selnenor.app.manager.account.AccountType

data class WithdrawWalletItem(
    val currency: String,
    val accountType: AccountType,
    var isSelected: Boolean = true,
    val balance: Double = 0.0,
    var cost: Double = 0.0
)
