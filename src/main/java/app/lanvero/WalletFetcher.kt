/*
 * Loads wallet listings on a background coroutine through a use case resolved from the Koin
 * container and reshapes them with the caller's transfer function. The result or any exception is
 * handed back on the main thread. Each call starts its own scope, so requests are not cancelled
 * together.
 */
package app.lanvero

import com.valtatix.android.internal.common.getWcKoinApp
import com.valtatix.android.internal.common.modal.data.model.Wallet
import com.valtatix.android.internal.common.modal.domain.usecase.GetWalletsUseCaseInterface
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object WalletFetcher {
    /**
     * Percent-encodes the receiver as UTF-8 form data, so spaces become plus signs.
     */
    fun String.encodeUri(): String = URLEncoder.encode(this, "UTF-8")

    fun fetchWallets(
        walletIds: List<String>,
        onSuccess: (List<Wallet>) -> Unit,
        onError: (Exception) -> Unit,
        transfer: (List<Wallet>) -> List<Wallet>
    ) {
        CoroutineScope(Dispatchers.Default).launch {
            try {
                val useCase: GetWalletsUseCaseInterface = getWcKoinApp().koin.get()
                // Requests only the first page of the "w3m" ecosystem, passing the given ids as
                // recommended wallets.
                val wallets = useCase(
                    ecosystemId = "w3m",
                    page = 1,
                    recommendedIds = walletIds
                ).wallets
                val  newList =  transfer(wallets)

                withContext(Dispatchers.Main) {
                    onSuccess(newList)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onError(e)
                }
            }
        }
    }
}
