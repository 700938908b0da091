/*
 * Loads and saves trader display preferences, trader settings, system config, avatars and trader
 * applications through a LeaderboardApi service. Each public method runs the request in launches
 * and posts the result to its own FreshLiveData. On failure, a per-call handler posts an error
 * form to that LiveData or to loadStateLiveData. Loading, settings and preference calls also
 * update loadStateLiveData. Saving trader settings also reports an analytics event.
 */
package kol.trader

import app.analytics.Analytics2
import app.context.AppGlobals
import app.errorcode.ErrorCodeMapping
import app.paging.BaseViewModel
import app.paging.FreshLiveData
import app.paging.LoadResult
import app.paging.LoadState
import app.paging.launches
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.core.retro.BaseResponse
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.ui.leaderboard.item.ApplyTraderReqBean
import com.selnenor.app.ui.leaderboard.item.KolConfigModel
import com.selnenor.app.ui.leaderboard.item.KolSetInfoModel
import com.selnenor.app.ui.leaderboard.item.KolTradeSettingReqBean
import com.selnenor.app.ui.leaderboard.item.TradeSetModel
import com.selnenor.app.ui.leaderboard.item.UpdatePreferenceReqBean

class KolTraderViewModel : BaseViewModel(AppGlobals.application) {

    /**
     * Gets preferences that were read. kolSetInfoForUpdateLD gets the server's reply after
     * setPreferences, so observers can tell a load from a save.
     */
    val kolSetInfoLD = FreshLiveData<KolSetInfoModel>()
    val kolSetInfoForUpdateLD = FreshLiveData<KolSetInfoModel>()
    val traderSettingLD = FreshLiveData<TradeSetModel>()
    val kolSysConfigLD = FreshLiveData<KolConfigModel>()
    /**
     * Holds the raw response on success and null on failure.
     */
    val userAvatarsBean = FreshLiveData<BaseResponse<*>?>()
    /**
     * On failure this holds an error response built by onApplyTraderError instead of null.
     */
    val applyTraderBean = FreshLiveData<BaseResponse<*>?>()
    /**
     * On success this holds data with NotLoading; on failure it holds null data with Error.
     */
    val updateTraderSettingResultLD = FreshLiveData<LoadResult<*>>()

    /**
     * The Retrofit service is created on the first request, not when the ViewModel is built.
     */
    private val apiLazy = lazy { createApiService() }

    private val api: LeaderboardApi get() = apiLazy.value

    private fun createApiService() = SelnenorRetrofit.def.createService(LeaderboardApi::class.java)

    /**
     * smart copy 申请
     */
    fun applyTraderApplication(reqBean: ApplyTraderReqBean) = launches(::onApplyTraderError) {
        val result = api.applyTraderApplication(reqBean)
        applyTraderBean.postValue(result)
    }

    /**
     * 获取系统配置
     */
    fun getKolSysConfig() = launches {
        // No error handler is passed here, and null data posts nothing.
        api.getKolSysConfig().data?.let {
            kolSysConfigLD.postValue(it)
        }
    }

    /**
     * 获取trader 展示设置
     */
    fun getPreferences() = launches(::onPreferencesError) {
        val result = api.getPreferences()
        // Unlike getTraderSetting, no Loading state is posted before this request.
        loadStateLiveData.postValue(LoadState.NotLoading())
        result.data?.let {
            kolSetInfoLD.postValue(it)
        }
    }

    /**
     * 获取trader 设置
     */
    fun getTraderSetting() {
        // Loading is posted before the launch. On success and on failure, loading ends with
        // NotLoading.
        loadStateLiveData.postValue(LoadState.Loading())
        launches(::onTraderSettingError) {
            val result = api.getTraderSetting()
            loadStateLiveData.postValue(LoadState.NotLoading())
            result.data?.let {
                traderSettingLD.postValue(it)
            }
        }
    }

    /**
     * 获取头像
     */
    fun getUserAvatars() = launches(::onUserAvatarsError) {
        val result = api.getUserAvatars()
        userAvatarsBean.postValue(result)
    }

    /**
     * 设置展示
     */
    fun setPreferences(setInfoModel: KolSetInfoModel) {
        loadStateLiveData.postValue(LoadState.Loading())
        // The request body is copied from the model's fields now, before the coroutine runs.
        val bean = UpdatePreferenceReqBean(
            setInfoModel.avatar,
            setInfoModel.nickName,
            setInfoModel.showPosition,
            setInfoModel.showBalance,
            setInfoModel.syncMaster
        )
        launches(::onSetPreferencesError) {
            val result = api.setPreferences(bean)
            loadStateLiveData.postValue(LoadState.NotLoading())
            // If data is null, loading still ends but no update is posted.
            result.data?.let {
                kolSetInfoForUpdateLD.postValue(it)
            }
        }
    }


    fun updateTraderSetting(reqBean: KolTradeSettingReqBean) {
        loadStateLiveData.postValue(LoadState.Loading())
        // onTradeSettingSaved records success as this lambda's argument being null.
        launches(::onUpdateTraderSettingError, {
            onTradeSettingSaved(reqBean, it)
        }) {
            val result = api.updateTraderSetting(reqBean)
            // The outcome goes to updateTraderSettingResultLD with its own state, not to
            // loadStateLiveData.
            updateTraderSettingResultLD.postValue(
                LoadResult(result.data, LoadState.NotLoading()))
        }
    }

    private fun onApplyTraderError(e: Throwable) {
        // Failures that are not SelnenorException map to code -1. They are posted to the same
        // LiveData as a BaseResponse, so observers tell failure from success by its code.
        val errorCode = if (e is SelnenorException) e.errorCode else -1
        val errorMsg = ErrorCodeMapping.getErrorMsg(errorCode)
        applyTraderBean.postValue(BaseResponse<Any>(errorCode, errorMsg, null))
    }

    private fun onPreferencesError(e: Throwable) {
        loadStateLiveData.postValue(LoadState.Error(throwable = e))
    }

    /**
     * This posts NotLoading, not Error, so a failed settings load only ends the loading state.
     */
    private fun onTraderSettingError(e: Throwable?) {
        loadStateLiveData.postValue(LoadState.NotLoading())
    }

    private fun onUserAvatarsError(e: Throwable) {
        userAvatarsBean.postValue(null)
    }

    private fun onSetPreferencesError(e: Throwable) {
        loadStateLiveData.postValue(LoadState.Error(throwable = e))
    }

    private fun onUpdateTraderSettingError(e: Throwable) {
        updateTraderSettingResultLD.postValue(LoadResult(null, LoadState.Error(throwable = e)))
    }

    private fun onTradeSettingSaved(model: KolTradeSettingReqBean, e: Throwable?) {
        Analytics2.eventByMap("copy_setting_trader_save",
            HashMap<String, Any?>().apply {
                put("syncMaster", model.syncMaster)
                put("minCopyInvestmentBlock", model.minCopyInvestmentBlock)
                // A list with one entry, currency "A" and amount 5, becomes "[A-5]"; a null list
                // becomes the string "null".
                put("minCopyInvestmentAmount",
                    model.minCopyInvestments?.map { it.currency + "-" + it.amount }?.toList().toString()
                )
                put("success", e == null)
            })
    }
}
