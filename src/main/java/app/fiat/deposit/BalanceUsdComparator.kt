/*
 * Orders fiat wallets by USD balance, largest first, by comparing the second wallet's balance
 * against the first's.
 */
package app.fiat.deposit

import com.selnenor.app.manager.funds.fiat.FiatWallet

class BalanceUsdComparator : Comparator<FiatWallet> {
    override fun compare(o1: FiatWallet, o2: FiatWallet): Int {
        return compareValues(o2.balanceUsd, o1.balanceUsd)
    }
}
