/*
 * Runs copy-trading requests against a LeaderboardApi service and publishes their results as
 * LiveData. Each public method starts a coroutine through launches with a private error handler,
 * awaits one service call, and posts the response or its data to the matching FreshLiveData field.
 * addInvestment, getCopySettingInitData and toCopy move the shared loadStateLiveData from Loading
 * to NotLoading or Error, while getCopierAccount posts only NotLoading or Error. Most failure
 * handlers post null to the response LiveData, and some also toast the server error message. The
 * only call order enforced is that getCopierAccount ignores calls while one is still running.
 */
package qr

import androidx.lifecycle.MutableLiveData
import app.analytics.Analytics2
import app.context.AppGlobals
import app.log.Toast2
import app.paging.BaseViewModel
import app.paging.FreshLiveData
import app.paging.LoadState
import app.paging.launches
import app.util.DecimalUtils.safeDouble
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.getString
import com.selnenor.app.core.retro.BaseResponse
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.core.retro.SuccessState
import com.selnenor.app.ui.leaderboard.item.AddInvestmentReq
import com.selnenor.app.ui.leaderboard.item.CopierAccountModel
import com.selnenor.app.ui.leaderboard.item.CopyAmount
import com.selnenor.app.ui.leaderboard.item.CopySetModel
import com.selnenor.app.ui.leaderboard.item.CopySetReq
import com.selnenor.app.ui.leaderboard.item.CopySetReqMulti
import com.selnenor.app.ui.leaderboard.item.QuickCopyMulti
import com.selnenor.app.ui.leaderboard.item.TraderSettingReqBean
import kol.trader.LeaderboardApi

class ZalmeVikViewModel : BaseViewModel(AppGlobals.getApplication()) {
    /**
     * The Retrofit service is built once, on first access through service, so no service is
     * created until the first request.
     */
    private val serviceLazy: LeaderboardApi by lazy {
        createService()
    }

    internal val service: LeaderboardApi
        get() = serviceLazy

    private fun createService(): LeaderboardApi {
        return SelnenorRetrofit.def.createService(LeaderboardApi::class.java)
    }

    /**
     * Guard for getCopierAccount, cleared both after the response arrives and in the error
     * handler, so a failed request does not block later calls.
     */
    var copierAccountLoading = false
    val accountModelLD = FreshLiveData<CopierAccountModel?>()
    val addInvestmentLD = FreshLiveData<SuccessState?>()
    val copySetModelLD: MutableLiveData<CopySetModel?> = FreshLiveData()
    val kolConfigLD = FreshLiveData<BaseResponse<*>?>()

    val finishLD: MutableLiveData<Boolean> = FreshLiveData()
    val accountStatusInfoBean =
        FreshLiveData<BaseResponse<*>?>()//获取KOL账户状态。getAccountStatusInfo,

    val copierInfoBean =
        FreshLiveData<BaseResponse<*>?>()//查询是否申请领航员。getUserApplication,

    val tradersSettingBean =
        FreshLiveData<BaseResponse<*>?>()//获取跟单员所有带单员信息及设置。traderSettings,

    val upgradeTraderBean =
        FreshLiveData<BaseResponse<*>?>()//升级跟单现有带单员。upgradeMulti,SuccessState

    val multiCreateOrUpdateBean =
        FreshLiveData<BaseResponse<*>?>()//跟单多个交易员create, update,设置结果

    val quickCreateBean =
        FreshLiveData<BaseResponse<*>?>()//quickCreate,设置结果

    /**
     * addInvestmentRv is parsed with safeDouble into a single CopyAmount for coin; block gets true
     * and null on success, or false from onAddInvestmentError.
     */
    fun addInvestment(
        traderId: String,
        addInvestmentRv: String,
        coin: String? = null,
        block: (Boolean, SelnenorException?) -> Unit
    ) {
        loadStateLiveData.postValue(LoadState.Loading())
        launches({ onAddInvestmentError(block, it) }) {
            val req = AddInvestmentReq(
                traderId,
                mutableListOf(
                    CopyAmount(
                        coin,
                        safeDouble(addInvestmentRv)
                    )
                )
            )
            val rsp = service.addInvestment(req)
            // NotLoading and the callback follow any successful call; only the LiveData post needs
            // data.
            loadStateLiveData.postValue(LoadState.NotLoading())
            // The callback runs before the SuccessState is posted to addInvestmentLD.
            block.invoke(true, null)
            rsp.data?.let {
                addInvestmentLD.postValue(it)
            }
        }

    }

    private fun onAddInvestmentError(
        block: (Boolean, SelnenorException?) -> Unit,
        it: Throwable
    ) {
        loadStateLiveData.postValue(LoadState.Error())
        val exception: Throwable? = it
        // A failure that is not a SelnenorException still reports false, but with a null exception.
        block.invoke(
            false,
            if (exception is SelnenorException) exception
            else null
        )
    }



    /**
     * 获取KOL账户状态
     */
    fun getAccountStatusInfo() {
        launches({ onAccountStatusError(it) }) {
            val rsp = service.getAccountStatusInfo()
            // The whole BaseResponse is posted on success, including any server-side status
            // fields; null is posted only when the call throws.
            accountStatusInfoBean.postValue(rsp)
        }

    }

    private fun onAccountStatusError(it: Throwable) {
        accountStatusInfoBean.postValue(null)
    }

    fun getCopierAccount() {
        // A call made while the previous one is in flight returns without a request; no Loading
        // state is posted for this request.
        if (copierAccountLoading) return
        copierAccountLoading = true
        launches({ onCopierAccountError(it) }) {
            val rsp = service.getKolCopierAccount()
            copierAccountLoading = false
            loadStateLiveData.postValue(LoadState.NotLoading())
            rsp.data?.let {
                accountModelLD.postValue(it)
            }
        }

    }
    private fun onCopierAccountError(it: Throwable) {
        copierAccountLoading = false
        loadStateLiveData.postValue(LoadState.Error())
    }


    fun getCopySettingInitData(traderId: Int) {
        loadStateLiveData.postValue(LoadState.Loading())
        launches({ onCopySettingInitError(it) }) {
            val rsp = service.getCopierSetting(traderId)
            // A response without data leaves copySetModelLD unchanged, but NotLoading is still
            // posted.
            rsp.data?.let {
                copySetModelLD.postValue(it)
            }
            loadStateLiveData.postValue(LoadState.NotLoading())
        }
    }

    private fun onCopySettingInitError(it: Throwable) {
        loadStateLiveData.postValue(LoadState.Error())
        val exception: Throwable? = it
        // Only a SelnenorException gets a toast: code 91201 shows a fixed string resource, any
        // other code shows errorMsg; other throwables update only the load state.
        if (exception is SelnenorException) {
            when (exception.errorCode) {
                91201 -> Toast2.error(R.string.copy_copy_restriciton_error.getString())
                else -> Toast2.error(exception.errorMsg)
            }
        }
    }


    fun getKolSysConfig() {
        launches({ onKolConfigError(it) }) {
            val rsp = service.getKolSysConfig()
            kolConfigLD.postValue(rsp)
        }
    }

    private fun onKolConfigError(it: Throwable) {
        // Unlike the other handlers, this posts an empty BaseResponse instead of null, so
        // kolConfigLD receives a non-null value even on failure.
        kolConfigLD.postValue(BaseResponse<Any>())
    }
    fun getUserApplication() {
        launches({ onUserApplicationError(it) }) {
            val rsp = service.getUserApplication()
            copierInfoBean.postValue(rsp)
        }
    }


    private fun onUserApplicationError(it: Throwable) {
        copierInfoBean.postValue(null)
    }
    fun quickCreate(req:QuickCopyMulti) {
        launches({ onQuickCreateError(it) }) {
            val rsp = service.quickCreate(req)
            quickCreateBean.postValue(rsp)
        }
    }
    private fun onQuickCreateError(it: Throwable) {
        quickCreateBean.postValue(null)
        val exception: Throwable? = it
        if (exception is SelnenorException) {
            Toast2.error(exception.errorMsg)
        }
    }

    fun toCopy(req: CopySetReq) {
        loadStateLiveData.postValue(LoadState.Loading())
        // The second lambda receives a nullable Throwable and hands it to logZalmeVikResult.
        launches({ onToCopyError(it) }, {
            logZalmeVikResult(req, it)
        }) {
            // The response is ignored; success means only that setCopy returned without throwing,
            // after which finishLD tells the observer to finish.
            service.setCopy(req)
            loadStateLiveData.postValue(LoadState.NotLoading())
            Toast2.success("success")
            finishLD.postValue(true)
        }
    }

    private fun onToCopyError(it: Throwable) {
        loadStateLiveData.postValue(LoadState.Error())
        val exception: Throwable? = it
        if (exception is SelnenorException) {
            Toast2.error(exception.errorMsg)
        }
    }

    private fun logZalmeVikResult(
        req: CopySetReq,
        it: Throwable?
    ) {
        // Logs one copy_trade_result event with the trader id; success is true exactly when the
        // passed throwable is null.
        Analytics2.eventByMap(
            "copy_trade_result",
            mapOf(
                "traderId" to req.traderId,
                "success" to (it == null),
            )
        )
    }
  fun toCreateOrUpdate(update:Boolean,req:CopySetReqMulti) {
        launches({ onCreateOrUpdateError(it) }) {
           // The update flag picks the endpoint; both post to multiCreateOrUpdateBean, so
           // observers cannot tell which one ran.
           val rsp = if (update) service.update(req) else service.create(req)
            multiCreateOrUpdateBean.postValue(rsp)
        }
    }
    private fun onCreateOrUpdateError(it: Throwable) {
        multiCreateOrUpdateBean.postValue(null)
        val exception: Throwable? = it
        if (exception is SelnenorException) {
            Toast2.error(exception.errorMsg)
        }
    }

   fun traderSettings() {
        launches({ onTraderSettingsError(it) }) {
            val rsp = service.traderSettings()
            tradersSettingBean.postValue(rsp)
        }
    }
    private fun onTraderSettingsError(it: Throwable) {
        // Failure posts null without a toast or a load-state change, as in onUpgradeMultiError.
        tradersSettingBean.postValue(null)
    }


    fun upgradeMulti(bean: TraderSettingReqBean) {
        launches({ onUpgradeMultiError(it) }) {
            val rsp = service.upgradeMulti(bean)
            upgradeTraderBean.postValue(rsp)
        }
    }

    private fun onUpgradeMultiError(it: Throwable) {
        upgradeTraderBean.postValue(null)
    }


}
