// Stand-in for the wallet-connect core SDK (its dependency tree is not served by the registry): only the members this app calls.
package com.valtatix.android.relay

/** AUTOMATIC opens the relay socket at start, MANUAL when the app asks. */
enum class ConnectionType { AUTOMATIC, MANUAL }
