/*
 * Retrofit declarations for signing one spot term by posting a SpotSignPost body and for fetching
 * every term's sign status as a list; both suspend and return nullable wrappers.
 */
package app.spot.sign

import com.selnenor.app.core.retro.BaseListResponse
import com.selnenor.app.core.retro.BaseResponse
import com.selnenor.app.ui.trade.spot.signAgreement.SpotSignPost
import com.selnenor.app.ui.trade.spot.signAgreement.SpotSignTerm

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SpotSignApi {
    @POST("selnenor-account/users/term/sign")
    suspend fun signTerm(@Body body: SpotSignPost): BaseResponse<Any>?

    @GET("selnenor-account/users/term/batch/query")
    suspend fun getTermsSignStatus(): BaseListResponse<SpotSignTerm>?
}
