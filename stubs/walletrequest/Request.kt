// Stand-in for the wallet-connect AppKit SDK (not served by any registry): its request parameters,
// under the name its caller imports.
package walletrequest

/** A JSON-RPC request sent to the wallet of the current session. */
data class Request(val method: String, val params: String, val expiry: Long? = null)
