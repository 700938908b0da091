// Stand-in for the wallet-connect sign SDK (not served by any registry under this name): only the
// transaction-verification models that the JSON adapters in the tree read and write.
package com.valtatix.sign.engine.model.tvf

/**
 * Parts of a NEAR sign-transaction response.
 */
object NearSignTransaction {
    /** A serialized buffer: its type name and data. */
    data class BufferData(val type: String?, val data: Any)
}
