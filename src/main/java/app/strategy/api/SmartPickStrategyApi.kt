package app.strategy.api

import com.selnenor.app.core.retro.BaseResponse
import com.selnenor.app.ui.trade.strategy.bean.SmartPickMarketplaceResponse
import retrofit2.http.GET

/**
 * Neither search takes parameters; the two differ only in the spot-strategy versus selnenor-strategy
 * prefix.
 */
interface SmartPickStrategyApi {

    @GET("spot-strategy/strategy/public/data/smart-pick/marketplace/search")
    suspend fun searchSmartPickSpotStrategies(): BaseResponse<SmartPickMarketplaceResponse>

    @GET("selnenor-strategy/strategy/public/data/smart-pick/marketplace/search")
    suspend fun searchSmartPickStrategies(): BaseResponse<SmartPickMarketplaceResponse>

}
