// Stand-in for the wallet-connect core SDK (its dependency tree is not served by the registry): only the members this app calls.
// The relay is the AppKit stand-in itself (it carries proposals and requests to the wallet app stand-in, walletapp.WalletApp).
package com.valtatix.android

import android.app.Application
import com.valtatix.android.relay.ConnectionType
import java.security.SecureRandom

/**
 * Entry point of the core SDK: holds the app metadata and the relay settings, and makes pairings.
 */
object CoreClient {
    /** Marker for the delegates that receive the core SDK's events. */
    interface CoreDelegate

    @Volatile
    var metaData: Core.Model.AppMetaData? = null
        private set

    @Volatile
    var relayServerUrl: String? = null
        private set

    val isInitialized: Boolean get() = metaData != null

    fun initialize(
        relayServerUrl: String,
        connectionType: ConnectionType,
        application: Application,
        metaData: Core.Model.AppMetaData,
        onError: (Core.Model.Error) -> Unit,
    ) {
        this.relayServerUrl = relayServerUrl
        this.metaData = metaData
    }

    /** Pairings are made locally: a random topic and key put into a wc: URI. */
    object Pairing {
        private val random = SecureRandom()

        fun create(onError: (Core.Model.Error) -> Unit): Core.Model.Pairing? {
            if (!isInitialized) {
                onError(Core.Model.Error(IllegalStateException("CoreClient is not initialized")))
                return null
            }
            val topic = randomHex()
            val symKey = randomHex()
            val uri = "wc:$topic@2?relay-protocol=irn&symKey=$symKey"
            return Core.Model.Pairing(topic, symKey, uri)
        }

        private fun randomHex(): String {
            val bytes = ByteArray(32)
            random.nextBytes(bytes)
            return bytes.joinToString("") { "%02x".format(it) }
        }
    }
}
