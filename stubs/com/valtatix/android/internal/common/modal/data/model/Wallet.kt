// Stand-in for the wallet-connect core SDK (its dependency tree is not served by the registry): only the members this app calls.
package com.valtatix.android.internal.common.modal.data.model

/** A wallet app as the wallet explorer lists it, with the links that open it. */
data class Wallet(
    val id: String,
    val name: String,
    val homePage: String,
    val imageUrl: String,
    val order: String,
    val mobileLink: String?,
    val playStore: String?,
    val webAppLink: String?,
)

/** One page of the wallet explorer's list. */
data class WalletListing(
    val page: Int,
    val totalCount: Int,
    val wallets: List<Wallet>,
)
