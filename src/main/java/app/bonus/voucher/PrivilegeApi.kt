package app.bonus.voucher

import com.selnenor.app.core.retro.BaseResponse
import com.selnenor.app.core.retro.BaseRowsResponse
import com.selnenor.app.manager.setting.item.TPrivilegeData
import com.selnenor.app.ui.main.bonus.BonusVoucherConfig
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Both calls default to channel ANDROID and scene TRADE. Responses are nullable, so callers must
 * handle null.
 */
interface PrivilegeApi {
    /**
     * status (the typeList query) and statusList are marked encoded, so their comma-joined values must arrive already
     * escaped. count (the onlyCount query) defaults to true.
     */
    @GET("selnenor/marketing/privilege/list/v2")
    suspend fun getPrivilegeList(
        @Query("typeList", encoded=true) status: String,
        @Query("statusList", encoded=true) statusList: String = "INIT,VALID,USING",
        @Query("channel") channel: String = "ANDROID",
        @Query("onlyCount") count: Boolean = true,
        @Query("scene") scene: String = "TRADE",
        ): BaseRowsResponse<TPrivilegeData.Privilege>?

    @GET("selnenor/marketing/public/md/privilege/config")
    suspend fun getBonusVoucherConfig(
        @Query("channel") channel: String = "ANDROID",
        @Query("scene") scene: String = "TRADE",
    ): BaseResponse<BonusVoucherConfig>?
}
