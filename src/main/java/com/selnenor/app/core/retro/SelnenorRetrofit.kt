/*
 * Process-wide singleton that holds a Retrofit client for the main API URL and creates service
 * interfaces from it. resetMainUrl rebuilds the client, so services created earlier keep the old
 * instance and only later calls to createService see the new base URL.
 */
package com.selnenor.app.core.retro

import app.context.AppGlobals
import app.network.ApiInterceptor
import app.network.GsonRetrofitConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import app.url.ApiUrls
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import com.selnenor.android.net.http.HttpClientProvider
import retrofit2.Retrofit

class SelnenorRetrofit {
    companion object {
        @JvmStatic
        val def: SelnenorRetrofit
            get() = instance

        private val instance = SelnenorRetrofit()
    }

    private lateinit var retrofit: Retrofit

    fun <T> createService(clazz: Class<T>): T {
        return retrofit.create(clazz)
    }

    /**
     * Runs when the single instance is created, so retrofit is initialised before createService
     * can be reached.
     */
    init {
        resetMainUrl()
    }

    fun resetMainUrl() {
        val retrofitBuilder = Retrofit.Builder()
        val okHttpClient = NBSOkHttp3Instrumentation.builderInit(
            HttpClientProvider.getDefault(AppGlobals.application)
                .createOKHttpClientBuilder()
                .addInterceptor(ApiInterceptor())
        )
        // Retrofit tries converter factories in the order they were added, so String and primitive
        // bodies go to the scalars converter and everything else falls through to Gson.
        retrofitBuilder.baseUrl(ApiUrls.getMainUrl())
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonRetrofitConverterFactory.create())
        retrofit = retrofitBuilder.build()
    }
}
