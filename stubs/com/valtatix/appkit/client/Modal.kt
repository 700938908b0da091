// Stand-in for the wallet-connect AppKit SDK (not served by any registry): only the members this app calls,
// under the short names the app's code uses for them.
package com.valtatix.appkit.client

/**
 * AppKit's event and data models.
 */
object Modal {
    /** Open (not sealed): the app matches only the events it handles. */
    abstract class Model {
        /** Relay connection state. */
        data class e_2(val isAvailable: Boolean, val reason: String? = null) : Model()

        /** An error reported by AppKit. */
        data class g_2(val throwable: Throwable) : Model()

        /** A session proposal that expired before a wallet answered. */
        data class i_2(val pairingTopic: String, val proposerPublicKey: String) : Model()

        /** A request that expired before a wallet answered. */
        data class j_2(val topic: String, val id: Long) : Model()

        /** A session that a wallet approved. */
        abstract class a_2 : Model() {
            data class b_2(
                val topic: String,
                val metaData: Map<String, String>?,
                val namespaces: Map<String, l_2.b_2>,
                val accounts: List<String>,
            ) : a_2()

            data class c_2(val address: String, val chain: String) : a_2()
        }

        /** A session that was deleted. */
        abstract class f_2 : Model() {
            data class b_2(val topic: String, val reason: String) : f_2()
            data class a_2(val error: Throwable) : f_2()
        }

        /** An event that a wallet sent in a session (for example "accountsChanged"). */
        data class s_2(val topic: String, val name: String, val data: String, val chainId: String?) : Model()

        /** A session whose expiry was extended. */
        data class q_2(val topic: String, val expiry: Long) : Model()

        /** A session proposal that a wallet rejected. */
        data class n_2(val topic: String, val reason: String) : Model()

        /** A wallet's answer to a request. */
        data class t_2(val topic: String, val chainId: String?, val method: String, val result: JsonRpcResponse) : Model()

        /** A session whose namespaces were updated. */
        data class v_2(val topic: String, val namespaces: Map<String, l_2.b_2>) : Model()

        /** Namespaces: what a dapp proposes (a_2) and what a session holds (b_2). */
        sealed class l_2 : Model() {
            data class a_2(val chains: List<String>?, val methods: List<String>, val events: List<String>) : l_2()
            data class b_2(val chains: List<String>?, val accounts: List<String>, val methods: List<String>, val events: List<String>) : l_2()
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
