// Stand-in for a wallet app on the phone (MetaMask), which the app opens with a wc: pairing and which answers
// through the wallet-connect relay (the AppKit stand-in): what it does when its user approves what the app asks.
package walletapp

import com.valtatix.appkit.client.AppKit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.json.JSONArray

object WalletApp {
    /** The user approves the app's connection, with the wallet's account [address]. */
    fun approveConnection(address: String) = AppKit.walletApproved("MetaMask", address)

    /**
     * The user approves the app's personal_sign request: the wallet signs the message with the
     * account's key. The stand-in has no key: its 65-byte signature is an HMAC of the message under
     * the address (r, s) and v = 27; nothing recovers a signer from it, so a server checks it by [signature].
     */
    fun approveSignature() {
        val params = JSONArray(AppKit.pendingRequest!!.second.params)
        val message = params.getString(0).removePrefix("0x").chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        AppKit.walletAnswered(signature(message, params.getString(1)))
    }

    /** The signature of [message] by the account [address], as hex; a server checks one against it. */
    @JvmStatic
    fun signature(message: ByteArray, address: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(address.lowercase().toByteArray(), "HmacSHA256"))
        val r = mac.doFinal(message)
        val s = mac.doFinal(r)
        return "0x" + (r + s + byteArrayOf(27)).joinToString("") { "%02x".format(it) }
    }
}
