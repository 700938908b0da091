/*
 * Builds WalletConnect-style links, fetches a fixed set of wallet records sorted by a display
 * order, and opens a chosen wallet. Opening tries the wallet's mobile link, then its web app link,
 * then its store link. Each attempt fires an ACTION_VIEW intent, and onError runs only when all
 * three fail. The walletOrder map is only read after it is built.
 */
package app.wallet3

import android.app.Activity
import android.content.Intent
import android.net.Uri

import app.util.JsonUtil

import app.lanvero.WalletFetcher

import com.selnenor.android.runtime.log.SelnenorLog
import com.valtatix.android.internal.common.modal.data.model.Wallet

object WalletManager {
    /**
     * Same ID as the first walletOrder entry and the first ID passed to fetchWallets.
     */
    const val WALLET_ID_META_MASK = "c57ca95b47569778a828d19178114f4db188b89b763c899ba0be274e97267d96"

    // Wallet ID -> display order
    private val walletOrder = hashMapOf<String, Int>().apply {
        put("c57ca95b47569778a828d19178114f4db188b89b763c899ba0be274e97267d96", 1)  // MetaMask
        put("971e689d0a5be527bac79629b4ee9b925e82208e5168b733496a09c0faed0709", 2)
        put("4622a2b2d6af1c9844944291e5e7351a6aa24cd7b23099efac1b2fd875da31a0", 3)
        put("ef333840daf915aafdc4a004525502d6d49d77bd9c65e0642dbaefb3c2893bef", 4)
        put("38f5d18bd8522c244bdd70cb4a68e0e718865155811c043f052fb9f1c51de662", 5)
    }

    // Link Builder
    fun buildWalletLink(link: String, uri: String): String = "${link}wc?uri=${WalletFetcher.run { uri.encodeUri() }}"
    fun buildWebAppLink(webAppLink: String, uri: String): String {
        val baseUrl = if (webAppLink.endsWith('/')) webAppLink.dropLast(1) else webAppLink
        return "$baseUrl/wc?uri=${WalletFetcher.run { uri.encodeUri() }}"
    }

    // Wallet
    fun getOrder(walletId: String?) = walletOrder[walletId] ?: 0
    /**
     * Takes the third colon-separated field, e.g. "eip155:1:0xabc" gives "0xabc". With fewer than
     * three fields it throws IndexOutOfBoundsException.
     */
    fun getAddressFromAccount(accountInfo: String) = accountInfo.split(":")[2]
    fun getWalletsDefault(onSuccess: (List<Wallet>) -> Unit, onError: (Exception) -> Unit) {
        // The trailing lambda sorts by getOrder in ascending order. IDs missing from walletOrder
        // get 0 and so sort ahead of the listed ones.
        WalletFetcher.fetchWallets(
            listOf(
                "c57ca95b47569778a828d19178114f4db188b89b763c899ba0be274e97267d96",
                "971e689d0a5be527bac79629b4ee9b925e82208e5168b733496a09c0faed0709",
                "4622a2b2d6af1c9844944291e5e7351a6aa24cd7b23099efac1b2fd875da31a0",
                "ef333840daf915aafdc4a004525502d6d49d77bd9c65e0642dbaefb3c2893bef",
                "38f5d18bd8522c244bdd70cb4a68e0e718865155811c043f052fb9f1c51de662"
            ), onSuccess, onError
        ) { list -> list.sortedWith { w1, w2 -> getOrder(w1.id) - getOrder(w2.id) } }
    }

    /**
     * Each opener returns false when its link is blank or launching throws, which moves on to the
     * next fallback.
     */
    fun jumpWallet(activity: Activity, uri: String, wallet: Wallet, onError: () -> Unit) {
        getLogger().debug("jumpWallet wallet, uri=%s, wallet=%s", uri, JsonUtil.toJson(wallet))
        if (!openMobileLink(activity, uri, wallet)) {
            if (!openWebApp(activity, uri, wallet)) {
                if (!openPlayStore(activity, wallet)) {
                    onError.invoke()
                }
            }
        }
    }

    private fun openMobileLink(activity: Activity, uri: String, wallet: Wallet): Boolean {
        try {
            if (!wallet.mobileLink.isNullOrBlank()) {
                launchUri(activity, buildWalletLink(wallet.mobileLink!!, uri))
                return true
            }
        } catch (_: Exception) {}
        return false
    }

    private fun openWebApp(activity: Activity, uri: String, wallet: Wallet): Boolean {
        try {
            if (!wallet.webAppLink.isNullOrBlank()) {
                launchUri(activity, buildWebAppLink(wallet.webAppLink!!, uri))
                return true
            }
        } catch (_: Exception) {}
        return false
    }

    private fun openPlayStore(activity: Activity, wallet: Wallet): Boolean {
        try {
            if (!wallet.playStore.isNullOrBlank()) {
                // The store link is launched as-is, without the connection URI.
                launchUri(activity, wallet.playStore!!)
                return true
            }
        } catch (_: Exception) {}
        return false
    }

    private fun launchUri(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun getLogger() = SelnenorLog.forTag("WCN-WalletManager")
}
