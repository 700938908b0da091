/*
 * Gives integer tag codes their own type; as an inline value class it is typically stored as a
 * plain Int.
 */
package com.selnenor.app.ui.brilatia.bean

@JvmInline
value class BrilaTiaTag(val value: Int) {
    /**
     * Named tags use codes 1 to 9, but the constructor accepts any int.
     */
    companion object {
        val New = BrilaTiaTag(1)
        val Hot = BrilaTiaTag(2)
        val Na = BrilaTiaTag(3)
        val LimitedTime = BrilaTiaTag(4)
        val LimitedOffer = BrilaTiaTag(5)
        val EarnNewUserOnly = BrilaTiaTag(6)
        val Airdrop = BrilaTiaTag(7)
        val Protocol = BrilaTiaTag(8)
        val FuturesBonus = BrilaTiaTag(9)
    }
}
