/*
 * Wraps another wallet comparator and breaks its ties by comparing currency codes in ascending
 * order, so equal wallets still get a fixed order.
 */
package app.fiat.deposit

import com.selnenor.app.manager.funds.fiat.FiatWallet

class FallbackCurrencyComparator(private val comparator: Comparator<FiatWallet>) : Comparator<FiatWallet> {
    override fun compare(o1: FiatWallet, o2: FiatWallet): Int {
        val compare = comparator.compare(o1, o2)
        return if (compare != 0) {
            compare
        } else {
            compareValues(o1.currency, o2.currency)
        }
    }
}
