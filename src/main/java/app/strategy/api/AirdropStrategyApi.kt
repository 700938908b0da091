/*
 * Declares two Retrofit calls for airdrop strategies: a query that returns recommendations for a
 * given invest amount, and a POST that sends the create parameters.
 */
package app.strategy.api

import com.selnenor.app.core.retro.BaseResponse
import com.selnenor.app.ui.trade.strategy.bean.StrategyAirdropCreateParam
import com.selnenor.app.ui.trade.strategy.bean.StrategyRecommendAirdropBeanList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AirdropStrategyApi {

    /**
     * investAmount is sent as the Double's text form; for example, 100.0 becomes
     * investAmount=100.0.
     */
    @GET("selnenor-strategy/strategy/airdrop/recommendation")
    suspend fun getRecommendStrategy(@Query("investAmount") investAmount: Double): BaseResponse<StrategyRecommendAirdropBeanList>

    @POST("selnenor/marketing/privilege/use")
    suspend fun createAirdropStrategy(@Body body: StrategyAirdropCreateParam): BaseResponse<Any>
}
