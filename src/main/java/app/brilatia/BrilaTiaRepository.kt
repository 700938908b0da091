/*
 * Wraps the product-detail call in a Result so callers get failures as values, not exceptions.
 */
package app.brilatia

import com.selnenor.app.core.retro.BaseResponse
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.ui.brilatia.bean.BrilaTiaProductDetailBean
import app.setting.LanguageUtils
import java.util.concurrent.CancellationException

object BrilaTiaRepository {

    /**
     * The Retrofit service is built on first use and then reused for every call.
     */
    private val serviceLazy = lazy { createService() }

    private fun createService() = SelnenorRetrofit.def.createService(BrilaTiaApi::class.java)

    private fun getService() = serviceLazy.value

    suspend fun suspendGetOEProduct(
        productId: Long, lang: String = LanguageUtils.getAppLanguage()
    ): Result<BrilaTiaProductDetailBean> {
        return try {
            val resp: BaseResponse<BrilaTiaProductDetailBean> =
                getService().getOEProduct(mutableMapOf("productId" to productId, "lang" to lang))
            // A null data field makes !! throw, and the Throwable branch turns that into a
            // failure.
            Result.success(resp.data!!)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
