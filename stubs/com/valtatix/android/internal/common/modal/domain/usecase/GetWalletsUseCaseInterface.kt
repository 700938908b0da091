// Stand-in for the wallet-connect core SDK (its dependency tree is not served by the registry): only the members this app calls.
// The wallet explorer is a remote server that this build cannot reach, so every request fails with an IOException.
package com.valtatix.android.internal.common.modal.domain.usecase

import com.valtatix.android.internal.common.modal.data.model.WalletListing
import java.io.IOException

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
    override suspend fun invoke(
        ecosystemId: String,
        page: Int,
        search: String?,
        excludeIds: List<String>?,
        recommendedIds: List<String>?,
    ): WalletListing = throw IOException("wallet explorer not reachable (ecosystem $ecosystemId, page $page)")
}
