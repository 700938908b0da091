/*
 * Sends finance product requests through a Retrofit service and posts each reply into its own
 * FreshLiveData field for screens to observe. Each public method builds a string-keyed parameter
 * map where the call needs one, runs the request inside launches with a matching error handler,
 * and posts the response to that request's field. Stake and redeem failures post a BaseResponse
 * carrying a mapped error message, while every other handler posts null instead. The service is
 * built lazily, on the first request made through this instance.
 */
package app.teltera

import android.app.Application
import app.context.AppGlobals
import app.errorcode.ErrorCodeMapping
import app.brilatia.BrilaTiaApi
import app.paging.BaseViewModel
import app.paging.FreshLiveData
import app.paging.launches
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.core.retro.BaseResponse
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.manager.trade.item.FinProductData
import com.selnenor.app.ui.brilatia.bean.AllProductGroupData
import com.selnenor.app.ui.brilatia.bean.BrilaTiaBean
import com.selnenor.app.ui.brilatia.bean.BrilaTiaHisOrdersBean
import com.selnenor.app.ui.brilatia.bean.BrilaTiaPositionBean
import com.selnenor.app.ui.brilatia.bean.BrilaTiaProductDetailBean
import com.selnenor.app.ui.brilatia.bean.SavingGroupData
import com.selnenor.app.ui.brilatia.bean.StakeResultBean

class BrilaTiaViewModel(application: Application = AppGlobals.application) : BaseViewModel(application) {

    /**
     * Lazy creation means the Retrofit service is built once, on the first call of any request
     * method, and then shared by all later requests of this view model.
     */
    private val apiService by lazy { createApiService() }

    private fun createApiService(): BrilaTiaApi {
        return SelnenorRetrofit.def.createService(BrilaTiaApi::class.java)
    }

    /**
     * Every field is nullable because the error handlers of all requests except stake and redeem
     * post null, so observers must treat a null value as a failed load.
     */
    val brilaTiaOrdersBean = FreshLiveData<BaseResponse<BrilaTiaHisOrdersBean>?>()
    val brilaTiaPositionBean = FreshLiveData<BaseResponse<BrilaTiaPositionBean>?>()
    val brilaTiaSavingBean = FreshLiveData<BaseResponse<List<SavingGroupData>>?>()
    val brilaTiaBean = FreshLiveData<BaseResponse<BrilaTiaBean>?>()
    val brilaTiaRedeemBean = FreshLiveData<BaseResponse<StakeResultBean>?>()
    val brilaTiaRecommendBean = FreshLiveData<BaseResponse<List<FinProductData.FinHomeItem>>?>()
    val brilaTiaAllProductsBean = FreshLiveData<BaseResponse<List<AllProductGroupData>>?>()
    val brilaTiaProductDetailBean = FreshLiveData<BaseResponse<BrilaTiaProductDetailBean>?>()
    val brilaTiaStakeBean = FreshLiveData<BaseResponse<StakeResultBean>?>()

    private fun onStakeError(t: Throwable) {
        // Failures that are not a SelnenorException carry no server code, so they fall back to -1.
        // Observers of the stake result always get a BaseResponse with null data, never null, and
        // can show the mapped message.
        val errorCode = (t as? SelnenorException)?.errorCode ?: -1
        val errorMsg = ErrorCodeMapping.getErrorMsg(errorCode)
        brilaTiaStakeBean.postValue(BaseResponse(errorCode, errorMsg, null))
    }

    /**
     * These handlers ignore the throwable and post null, so the cause of the failure is not passed
     * on to observers.
     */
    private fun onAllProductsError(t: Throwable) {
        brilaTiaAllProductsBean.postValue(null)
    }

    private fun onProductDetailError(t: Throwable) {
        brilaTiaProductDetailBean.postValue(null)
    }

    private fun onEarnError(t: Throwable) {
        brilaTiaBean.postValue(null)
    }

    private fun onRecommendError(t: Throwable) {
        brilaTiaRecommendBean.postValue(null)
    }

    private fun onPositionError(t: Throwable) {
        brilaTiaPositionBean.postValue(null)
    }

    private fun onOrdersError(t: Throwable) {
        brilaTiaOrdersBean.postValue(null)
    }

    fun stake(
        productId: Long,
        currency: Int,
        amount: String,
        exchangeRate: String,
        estReceiptAmount: String,
        estApy: String
    ) {
        // The block is handed onStakeError, which turns a failure into a BaseResponse on the same
        // field that a successful reply uses.
        launches(::onStakeError) {
            // Values keep their own types in one map, a Long id, an Int currency and String
            // amounts, so amounts reach the request exactly as the caller formatted them.
            val map = mutableMapOf<String, Any>()
            map["productId"] = productId
            map["currency"] = currency
            map["amount"] = amount
            map["exchangeRate"] = exchangeRate
            map["estReceiptAmount"] = estReceiptAmount
            map["estApy"] = estApy
            val res = apiService.stake(map)
            // The response is posted without checking its contents, so a reply that the server
            // marks as an error still arrives here as a normal value.
            brilaTiaStakeBean.postValue(res)
        }
    }

    /**
     * getAllProducts
     */
    fun getAllProducts() {
        launches(::onAllProductsError) {
            val res = apiService.getAllProducts()
            brilaTiaAllProductsBean.postValue(res)
        }
    }

    /**
     * The detail request sends the product id together with the language string the caller
     * supplies.
     */
    fun getOEProduct(productId: Long, lang: String) {
        launches(::onProductDetailError) {
            val map = mutableMapOf<String, Any>()
            map["productId"] = productId
            map["lang"] = lang
            val res = apiService.getOEProduct(map)
            brilaTiaProductDetailBean.postValue(res)
        }
    }

    /**
     * getOEProducts
     */
    fun getOEProducts() {
        // The product list is posted to brilaTiaBean, and its failures go through onEarnError.
        launches(::onEarnError) {
            val res = apiService.getOEProducts()
            brilaTiaBean.postValue(res)
        }
    }

    fun getPositions() {
        launches(::onPositionError) {
            val res = apiService.getPositions()
            brilaTiaPositionBean.postValue(res)
        }
    }

    /**
     * recommend
     */
    fun getRecommend() {
        launches(::onRecommendError) {
            val map = mutableMapOf<String, Any>()
            // Each recommend request sends the same fixed area value, so the caller cannot choose
            // an area.
            map["area"] = "1"
            val res = apiService.getRecommend(map)
            brilaTiaRecommendBean.postValue(res)
        }
    }

    fun getSavingOnSale() {
        launches(::onSavingError) {
            val map = mutableMapOf<String, Any>()
            // The current time in milliseconds is sent as a string, so calls made at different
            // moments send differing query values.
            map["_t"] = System.currentTimeMillis().toString()
            val res = apiService.getSavingOnSale(map)
            brilaTiaSavingBean.postValue(res)
        }
    }

    fun hisOrders() {
        launches(::onOrdersError) {
            val map = mutableMapOf<String, Any>()
            // Only the first page of up to ten pending orders is requested, and nothing here asks
            // for later pages or other statuses.
            map["orderStatus"] = "PENDING"
            map["pageNum"] = "1"
            map["pageSize"] = "10"
            val res = apiService.hisOrders(map)
            brilaTiaOrdersBean.postValue(res)
        }
    }

    private fun onSavingError(t: Throwable) {
        brilaTiaSavingBean.postValue(null)
    }

    private fun onRedeemError(t: Throwable) {
        // Same rule as the stake path: redeem failures post a BaseResponse carrying the code (-1
        // when the throwable is not a SelnenorException) and its mapped message, not null.
        val errorCode = (t as? SelnenorException)?.errorCode ?: -1
        val errorMsg = ErrorCodeMapping.getErrorMsg(errorCode)
        brilaTiaRedeemBean.postValue(BaseResponse(errorCode, errorMsg, null))
    }

    fun redeemV2(
        productId: Long,
        receiptAsset: String,
        receiptAmount: String,
        exchangeRate: String,
        estAmount: String,
        estApy: String,
        assetSource: List<String>
    ) {
        // Redeem failures are reported by onRedeemError through brilaTiaRedeemBean, the same field
        // that receives successful replies.
        launches(::onRedeemError) {
            val map = mutableMapOf<String, Any>()
            map["productId"] = productId
            map["receiptAsset"] = receiptAsset
            map["receiptAmount"] = receiptAmount
            map["exchangeRate"] = exchangeRate
            map["estAmount"] = estAmount
            map["estApy"] = estApy
            // The asset source list goes into the map as a list object, unlike the single string
            // and number values used everywhere else in this file.
            map["assetSource"] = assetSource
            val res = apiService.redeemV2(map)
            brilaTiaRedeemBean.postValue(res)
        }
    }
}
