/*
 * Declares Retrofit suspend endpoints for product listings, product detail, user positions, order
 * history, and stake and redeem requests. Read calls are GETs whose parameters come from a
 * caller-built map expanded into query parameters, while the two write calls send their map as the
 * request body. Each call returns a BaseResponse around the typed payload, which callers must
 * unwrap themselves, as the repository does for product detail.
 */
package app.brilatia

import com.selnenor.app.core.retro.BaseResponse
import com.selnenor.app.manager.trade.item.FinProductData
import com.selnenor.app.ui.brilatia.bean.AllProductGroupData
import com.selnenor.app.ui.brilatia.bean.BrilaTiaBean
import com.selnenor.app.ui.brilatia.bean.BrilaTiaHisOrdersBean
import com.selnenor.app.ui.brilatia.bean.BrilaTiaPositionBean
import com.selnenor.app.ui.brilatia.bean.BrilaTiaProductDetailBean
import com.selnenor.app.ui.brilatia.bean.SavingGroupData
import com.selnenor.app.ui.brilatia.bean.StakeResultBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface BrilaTiaApi {

    @GET("selnenor-wm/public/product/v2/recommend")
    suspend fun getRecommend(@QueryMap queryMap: MutableMap<String, Any>): BaseResponse<List<FinProductData.FinHomeItem>>

    @GET("selnenor-wm/public/product/v3/on-sale")
    suspend fun getSavingOnSale(@QueryMap queryMap: MutableMap<String, Any>): BaseResponse<List<SavingGroupData>>

    /**
     * Takes no parameters, so the request never varies with caller input.
     */
    @GET("selnenor-wm/public/app/v2/diversify-your-earnings")
    suspend fun getAllProducts(): BaseResponse<List<AllProductGroupData>>

    @GET("selnenor-oe/v2/oe-products")
    suspend fun getOEProducts(): BaseResponse<BrilaTiaBean>

    @GET("selnenor-oe/oe-product")
    suspend fun getOEProduct(@QueryMap queryMap: MutableMap<String, Any>): BaseResponse<BrilaTiaProductDetailBean>

    @GET("selnenor-oe/user/positions")
    suspend fun getPositions(): BaseResponse<BrilaTiaPositionBean>

    @GET("selnenor-oe/hist/orders")
    suspend fun hisOrders(@QueryMap queryMap: MutableMap<String, Any>): BaseResponse<BrilaTiaHisOrdersBean>

    /**
     * Stake and redeem share StakeResultBean, so one result handler can serve both.
     */
    @POST("selnenor-oe/stake")
    suspend fun stake(@Body bodyMap: MutableMap<String, Any>): BaseResponse<StakeResultBean>

    @POST("selnenor-oe/redeem/v2")
    suspend fun redeemV2(@Body bodyMap: MutableMap<String, Any>): BaseResponse<StakeResultBean>
}
