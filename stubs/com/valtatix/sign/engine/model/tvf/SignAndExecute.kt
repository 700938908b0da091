// Stand-in for the wallet-connect sign SDK (not served by any registry under this name): only the
// transaction-verification models that the JSON adapters in the tree read and write.
package com.valtatix.sign.engine.model.tvf

/**
 * Result parts of a sign-and-execute request on a Move chain: status, gas, changed objects and
 * balance changes.
 */
object SignAndExecute {
    data class Status(val status: String?)

    data class GasUsed(val computation_cost: Long?, val storage_cost: Long?, val storage_rebate: Long?)

    data class ObjectChange(val type: String?, val object_id: String?, val owner: String?, val version: Long?)

    data class CoinBalanceChange(val owner: String?, val coin_type: String?, val amount: Long?)
}
