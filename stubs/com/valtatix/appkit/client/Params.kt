// Stand-in for the wallet-connect AppKit SDK (not served by any registry): only the members this app calls.
package com.valtatix.appkit.client

import com.valtatix.android.Core
import com.valtatix.android.CoreClient

/**
 * AppKit's call parameters.
 */
sealed class Params {
    /** Parameters of AppKit.initialize. */
    data class Init(
        val core: CoreClient,
        val coinbaseEnabled: Boolean = true,
        val enableAnalytics: Boolean? = null,
    ) : Params()

    /** Parameters of AppKit.connect. */
    data class Connect(
        val namespaces: Map<String, Modal.Model.Namespace.Proposal>? = null,
        val optionalNamespaces: Map<String, Modal.Model.Namespace.Proposal>? = null,
        val properties: Map<String, String>? = null,
        val pairing: Core.Model.Pairing,
    ) : Params()
}
