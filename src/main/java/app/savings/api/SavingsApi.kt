/*
 * Declares Retrofit suspend POST endpoints for savings actions: early redemption of fixed
 * products, transfer-out of flexible savings, auto-renew of fixed products, and an asset config
 * call. Each of them returns BaseResponse<String>.
 */
package app.savings.api

import com.selnenor.app.core.retro.BaseResponse
import com.selnenor.app.manager.earn.bean.EarnRedeemReqParams
import retrofit2.http.Body
import retrofit2.http.POST

interface SavingsApi {

    /* 定期产品提前赎回 */
    @POST("selnenor-wm/wm-order/timed-redemption")
    suspend fun earlyRedeemFixedSavings(@Body bodyMap: Map<String, Any>): BaseResponse<String>

    /* 灵活理财转出 */
    @POST("selnenor-wm/account/asset/transfer")
    suspend fun redeemFlexibleSavings(@Body body: EarnRedeemReqParams): BaseResponse<String>

    /* 定期产品自动续期 */
    @POST("selnenor-wm/wm-order/autoRenew")
    suspend fun requestAutoRenew(@Body body: Map<String, Any>): BaseResponse<String>

    /**
     * This call is named for auto transfer but posts its untyped map body to the account asset
     * config path.
     */
    @POST("selnenor-wm/account/asset/config")
    suspend fun requestAutoTransfer(@Body body: Map<String, Any>): BaseResponse<String>



}
