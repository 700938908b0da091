// Stand-in for the wallet-connect core SDK (its dependency tree is not served by the registry): only the members this app calls.
package com.valtatix.android

/**
 * The core SDK's models: the app's metadata shown to wallets, pairings and errors.
 */
object Core {
    sealed class Model {
        data class AppMetaData(
            val name: String,
            val description: String,
            val url: String,
            val icons: List<String>,
            val redirect: String?,
        ) : Model()

        /** A pairing: its topic, the symmetric key and the wc: URI that a wallet scans or opens. */
        data class Pairing(
            val topic: String,
            val symKey: String,
            val uri: String,
        ) : Model()

        data class Error(val throwable: Throwable) : Model()
    }
}
