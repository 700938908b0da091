/*
 * Retrofit endpoint that fetches the futures guide's content rows for a location and language,
 * returning a nullable rows response of notice items.
 */
package com.selnenor.app.ui.main.tabcontract.guide

import com.selnenor.app.core.retro.BaseRowsResponse
import com.selnenor.app.manager.operation.item.THomeNoticeResp
import retrofit2.http.GET
import retrofit2.http.Query

interface FuturesGuideApi {
    /**
     * The _t default is evaluated on each call, so each request URL differs.
     */
    @GET("selnenor-activity/contents/list")
    suspend fun getFuturesGuideBannerConfig(
        @Query("location") location: Int,
        @Query("lang") lang: String,
        @Query("itemKey") key: String = "banner",
        @Query("device") device: String = "app",
        @Query("_t") time: String = System.currentTimeMillis().toString()
    ): BaseRowsResponse<THomeNoticeResp.TNoticeItem>?
}
