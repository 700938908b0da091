/*
 * Declares a Retrofit service of suspend calls for leaderboard features: preferences, copier and
 * trader settings, system config, account status, avatars, trader applications, and funding of
 * copy investments. Retrofit builds the implementation, each method must be called from a
 * coroutine, and each yields the decoded body wrapped in BaseResponse. Several paths are shared,
 * read with GET and written with POST, so changing one path means checking its pair.
 */
package kol.trader

import com.selnenor.app.core.retro.BaseResponse
import com.selnenor.app.core.retro.SuccessState
import com.selnenor.app.manager.zalmevik.dto.KolHomeResponse
import com.selnenor.app.ui.leaderboard.item.AccountStatusInfo
import com.selnenor.app.ui.leaderboard.item.AddInvestmentReq
import com.selnenor.app.ui.leaderboard.item.ApplyTraderReqBean
import com.selnenor.app.ui.leaderboard.item.Avatars
import com.selnenor.app.ui.leaderboard.item.CopierAccountModel
import com.selnenor.app.ui.leaderboard.item.CopierInfo
import com.selnenor.app.ui.leaderboard.item.CopySetModel
import com.selnenor.app.ui.leaderboard.item.CopySetReq
import com.selnenor.app.ui.leaderboard.item.CopySetReqMulti
import com.selnenor.app.ui.leaderboard.item.IncreaseInvest
import com.selnenor.app.ui.leaderboard.item.KolConfigModel
import com.selnenor.app.ui.leaderboard.item.KolSetInfoModel
import com.selnenor.app.ui.leaderboard.item.KolTradeSettingReqBean
import com.selnenor.app.ui.leaderboard.item.QuickCopyMulti
import com.selnenor.app.ui.leaderboard.item.TradeSetModel
import com.selnenor.app.ui.leaderboard.item.TraderSettingReqBean
import com.selnenor.app.ui.leaderboard.item.TradersSettingBean
import com.selnenor.app.ui.leaderboard.item.UpdatePreferenceReqBean
import com.selnenor.app.ui.leaderboard.item.WithdrawFundsRespBean
import com.selnenor.app.ui.leaderboard.item.WithdrawReq

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Relative paths carry no leading slash, so Retrofit resolves them against the base URL's path
 * instead of replacing that path.
 */
interface LeaderboardApi {

    @GET("selnenor-lb/user/preferences")
    suspend fun getPreferences(): BaseResponse<KolSetInfoModel>

    /**
     * Posts to the same path that getPreferences reads and returns the same model type.
     */
    @POST("selnenor-lb/user/preferences")
    suspend fun setPreferences(@Body body: UpdatePreferenceReqBean): BaseResponse<KolSetInfoModel>

    /**
     * traderId is sent as a query parameter, so 42 becomes ?traderId=42; setCopy writes to this
     * same path with POST.
     */
    @GET("selnenor-lb/copier/v3/setting")
    suspend fun getCopierSetting(@Query("traderId") traderId: Int): BaseResponse<CopySetModel>

    @GET("selnenor-lb/public/data/v3/sys/config")
    suspend fun getKolSysConfig(): BaseResponse<KolConfigModel>

    @GET("selnenor-lb/v3/user/account-status-info")
    suspend fun getAccountStatusInfo(): BaseResponse<AccountStatusInfo>

    /**
     * This is the only path here under the selnenor-user prefix, while every other path begins
     * with selnenor-lb.
     */
    @GET("selnenor-user/users/avatars")
    suspend fun getUserAvatars(): BaseResponse<Avatars>

    /**
     * Each map entry becomes one query parameter with the value's toString as its text; Retrofit
     * rejects null keys or values, so the map must hold none.
     */
    @GET("selnenor-lb/v3/user/me")
    suspend fun getUserMe(@QueryMap queryMap: MutableMap<String, Any>): BaseResponse<KolHomeResponse>

    @GET("selnenor-lb/copier/v3/account")
    suspend fun getKolCopierAccount(): BaseResponse<CopierAccountModel>

    /**
     * BaseResponse<Any> gives the payload no specific type.
     */
    @POST("selnenor-lb/copier/v3/setting")
    suspend fun setCopy(@Body body: CopySetReq): BaseResponse<Any>

    @GET("selnenor-lb/copier/upgrade/trader-settings")
    suspend fun traderSettings(): BaseResponse<MutableList<TradersSettingBean>>

    @POST("selnenor-lb/copier/upgrade/multi")
    suspend fun upgradeMulti(@Body body: TraderSettingReqBean): BaseResponse<WithdrawFundsRespBean>

    /**
     * 成为KOL
     */
    @POST("selnenor-lb/user/application")
    suspend fun applyTraderApplication(@Body reqBean: ApplyTraderReqBean): BaseResponse<CopierInfo>

    /**
     * 获取KOL申请状态
     */
    @GET("selnenor-lb/user/application")
    suspend fun getUserApplication(): BaseResponse<CopierInfo>

    /**
     * 设置KOL交易配置
     */
    @POST("selnenor-lb/trader/v3/setting")
    suspend fun updateTraderSetting(@Body body: KolTradeSettingReqBean): BaseResponse<Any>

    /**
     * 获取KOL交易配置
     */
    @GET("selnenor-lb/trader/v3/setting")
    suspend fun getTraderSetting(): BaseResponse<TradeSetModel>

    /**
     * quickCreate and create post to the same path and differ only in body type, QuickCopyMulti
     * versus CopySetReqMulti.
     */
    @POST("selnenor-lb/copier/setting/create")
    suspend fun quickCreate(@Body body: QuickCopyMulti): BaseResponse<WithdrawFundsRespBean>

    @POST("selnenor-lb/copier/setting/create")
    suspend fun create(@Body body: CopySetReqMulti): BaseResponse<WithdrawFundsRespBean>

    /**
     * Takes the same body type as create, so one built request object can be sent to either path.
     */
    @POST("selnenor-lb/copier/setting/update")
    suspend fun update(@Body body: CopySetReqMulti): BaseResponse<WithdrawFundsRespBean>

    /**
     * Increase and decrease share the IncreaseInvest body type and differ only in path.
     */
    @POST("selnenor-lb/copier/incr-invest")
    suspend fun increaseInvest(@Body body: IncreaseInvest): BaseResponse<WithdrawFundsRespBean>

    @POST("selnenor-lb/copier/decr-invest")
    suspend fun decreaseInvest(@Body body: IncreaseInvest): BaseResponse<WithdrawFundsRespBean>

    @POST("selnenor-lb/copier/upgrade/transfer-out")
    suspend fun transferOut(@Body body: WithdrawReq): BaseResponse<WithdrawFundsRespBean>

    /**
     * Unlike the other funding calls here, which return WithdrawFundsRespBean, this one returns
     * SuccessState.
     */
    @POST("selnenor-lb/copier/v3/investment/add")
    suspend fun addInvestment(@Body body: AddInvestmentReq): BaseResponse<SuccessState>

}
