// Stand-in for the wallet-connect core SDK (its dependency tree is not served by the registry): only the members this app calls.
package com.valtatix.android.internal.common

import com.valtatix.android.internal.common.modal.domain.usecase.GetWalletsUseCase
import com.valtatix.android.internal.common.modal.domain.usecase.GetWalletsUseCaseInterface
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

private val sdkKoinApp: KoinApplication by lazy {
    koinApplication {
        modules(module { single<GetWalletsUseCaseInterface> { GetWalletsUseCase() } })
    }
}

/** The SDK's own Koin container, apart from any container of the app. */
fun getWcKoinApp(): KoinApplication = sdkKoinApp
