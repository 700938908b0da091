// Stand-in for the wallet-connect AppKit SDK (not served by any registry): only the members this app calls,
// under the short names the app's code uses for them.
package com.valtatix.appkit.client

import com.valtatix.android.Core
import com.valtatix.android.CoreClient

/**
 * AppKit's call parameters.
 */
sealed class b_2 {
    /** Parameters of AppKit.initialize. */
    data class e_2(
        val core: CoreClient,
        val coinbaseEnabled: Boolean = true,
        val enableAnalytics: Boolean? = null,
    ) : b_2()

    /** Parameters of AppKit.connect. */
    data class c_2(
        val namespaces: Map<String, Modal.Model.l_2.a_2>? = null,
        val optionalNamespaces: Map<String, Modal.Model.l_2.a_2>? = null,
        val properties: Map<String, String>? = null,
        val pairing: Core.Model.Pairing,
    ) : b_2()
}
