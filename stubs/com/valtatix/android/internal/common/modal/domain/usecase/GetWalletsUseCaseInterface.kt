// Stand-in for the wallet-connect core SDK (its dependency tree is not served by the registry): only the members this app calls.
// The wallet explorer (a remote server) is stood in for by the one wallet it lists here, MetaMask, whose app stands in walletapp.WalletApp.
package com.valtatix.android.internal.common.modal.domain.usecase

import com.valtatix.android.internal.common.modal.data.model.Wallet
import com.valtatix.android.internal.common.modal.data.model.WalletListing

/** Reads a page of wallets from the wallet explorer. */
interface GetWalletsUseCaseInterface {
    suspend operator fun invoke(
        ecosystemId: String,
        page: Int,
        search: String? = null,
        excludeIds: List<String>? = null,
        recommendedIds: List<String>? = null,
    ): WalletListing
}

internal class GetWalletsUseCase : GetWalletsUseCaseInterface {
    private val wallets = listOf(
        Wallet(
            "c57ca95b47569778a828d19178114f4db188b89b763c899ba0be274e97267d96", "MetaMask", "https://metamask.io/",
            "https://api.web3modal.com/getWalletImage/018b2d52-10e9-4158-1fde-a5d5bac5aa00", "1", "metamask://",
            "https://play.google.com/store/apps/details?id=io.metamask", null,
        ),
    )

    override suspend fun invoke(
        ecosystemId: String,
        page: Int,
        search: String?,
        excludeIds: List<String>?,
        recommendedIds: List<String>?,
    ): WalletListing {
        val listed = wallets.filter { (recommendedIds == null || it.id in recommendedIds) && (excludeIds == null || it.id !in excludeIds) }
        return WalletListing(page, listed.size, listed)
    }
}
