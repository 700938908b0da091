// Stand-in for the wallet-connect AppKit SDK (not served by any registry): only the members this app calls.
package com.valtatix.appkit.client

/**
 * AppKit's event and data models.
 */
object Modal {
    /** Open (not sealed): the app matches only the events it handles. */
    abstract class Model {
        /** Relay connection state. */
        data class ConnectionState(val isAvailable: Boolean, val reason: String? = null) : Model()

        /** An error reported by AppKit. */
        data class Error(val throwable: Throwable) : Model()

        /** A session proposal that expired before a wallet answered. */
        data class ExpiredProposal(val pairingTopic: String, val proposerPublicKey: String) : Model()

        /** A request that expired before a wallet answered. */
        data class ExpiredRequest(val topic: String, val id: Long) : Model()

        /** A session that a wallet approved. */
        abstract class ApprovedSession : Model() {
            data class WalletConnectSession(
                val topic: String,
                val metaData: Map<String, String>?,
                val namespaces: Map<String, Namespace.Session>,
                val accounts: List<String>,
            ) : ApprovedSession()

            data class CoinbaseSession(val address: String, val chain: String) : ApprovedSession()
        }

        /** A session that was deleted. */
        abstract class DeletedSession : Model() {
            data class Success(val topic: String, val reason: String) : DeletedSession()
            data class Error(val error: Throwable) : DeletedSession()
        }

        /** An event that a wallet sent in a session (for example "accountsChanged"). */
        data class SessionEvent(val topic: String, val name: String, val data: String, val chainId: String?) : Model()

        /** A session whose expiry was extended. */
        data class Session(val topic: String, val expiry: Long) : Model()

        /** A session proposal that a wallet rejected. */
        data class RejectedSession(val topic: String, val reason: String) : Model()

        /** A wallet's answer to a request. */
        data class SessionRequestResponse(val topic: String, val chainId: String?, val method: String, val result: JsonRpcResponse) : Model()

        /** A session whose namespaces were updated. */
        data class UpdatedSession(val topic: String, val namespaces: Map<String, Namespace.Session>) : Model()

        /** Namespaces: what a dapp proposes (Proposal) and what a session holds (Session). */
        sealed class Namespace : Model() {
            data class Proposal(val chains: List<String>?, val methods: List<String>, val events: List<String>) : Namespace()
            data class Session(val chains: List<String>?, val accounts: List<String>, val methods: List<String>, val events: List<String>) : Namespace()
        }

        sealed class JsonRpcResponse : Model() {
            abstract val id: Long

            data class JsonRpcResult(override val id: Long, val result: String?) : JsonRpcResponse()
            data class JsonRpcError(override val id: Long, val code: Int, val message: String) : JsonRpcResponse()
        }

        /** The account of the current session. */
        data class Account(val topic: String, val address: String, val chain: Chain) : Model()

        /** A chain that the app offers to wallets. */
        data class Chain(
            val chainName: String,
            val chainNamespace: String,
            val chainReference: String,
            val requiredMethods: List<String>,
            val optionalMethods: List<String>,
            val events: List<String>,
            val token: Token,
            val chainImage: Int? = null,
            val rpcUrl: String? = null,
            val blockExplorerUrl: String? = null,
        ) : Model() {
            val id: String get() = "$chainNamespace:$chainReference"
        }

        data class Token(val name: String, val symbol: String, val decimal: Int) : Model()
    }
}
