/*
 * Wraps the KYC approval and proof-of-address endpoints. The two suspend calls wrap their outcome
 * in a Result.
 */
package app.kyb

import app.net.callback.ResultCallback
import com.selnenor.app.common.util.HttpClientRequest

object KycApi {

    suspend fun checkProved(): Result<Boolean> {
        return HttpClientRequest.get("otc/legend/query-kyc-approved/v3")
            .setCustomParser { jsonStr ->
                jsonStr.equals("true", ignoreCase = true)
            }
            .awaitResult().map { it as Boolean }
    }

    suspend fun checkAndSync(needSync: Boolean = false): Result<String> {
        // Uses the same path as checkProved but posts it with a needSync body flag, and returns
        // the server's text unchanged.
        return HttpClientRequest.post("otc/legend/query-kyc-approved/v3")
            .setBodyParams(mapOf("needSync" to needSync))
            .setResponseDataType(String::class.java)
            .awaitResult().map { it as String }
    }

    fun uploadPoa(callback: ResultCallback<String>? = null) {
        HttpClientRequest.post("otc/legend/upload-poa")
            .setResponseDataType(String::class.java)
            .setCommonCallback(callback)
            .build().request()
    }
}
