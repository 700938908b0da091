// Stand-in for the wallet-connect sign SDK (not served by any registry under this name): only the
// transaction-verification models that the JSON adapters in the tree read and write.
package com.valtatix.sign.engine.model.tvf

/**
 * Parts of a Cosmos direct-sign response.
 */
object CosmosSignDirect {
    /** The signer's public key: its type URL and base64 value. */
    data class PubKey(val type: String, val value: String)
}
