/*
 * Caches a holder reward activity's state for the current user and refreshes it from the server
 * through HttpClientRequest callbacks. The activity status is kept in memory and in preferences
 * under a per-user key, so init can restore the last known status before fetchYieldConfig updates
 * it and the APR. When the activity is online, refreshData also requests the VIP profile, reward
 * status and reward total. Each of those three successes posts a YieldRefreshEvent on the default
 * EventBus so listeners reread the fields. onUserLogin clears all cached values.
 */
package network

import android.content.Context
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.manager.trade.fee.UserVipLevel
import com.selnenor.app.manager.user.UserLoginState
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.main.tabwallet.bean.YieldRewardBean
import com.selnenor.app.ui.main.tabwallet.bean.YieldRewardConfig
import com.selnenor.app.ui.main.tabwallet.bean.YieldRewardStatus
import event.YieldRefreshEvent
import org.greenrobot.eventbus.EventBus
import app.util.PreferencesHelper
import app.wallet.ui.WalletFragment

object YieldRewardManager {
    //-1是未知状态，0不在活动中，1在活动中
    private var status: Int = -1
    /**
     * Annual rate text from the last config response; it stays empty until one arrives, and a
     * login reset empties it again.
     */
    var apr: String = ""
        private set
    var userVipLevel = UserVipLevel()
        private set
    var rewardStatus = YieldRewardStatus()
        private set

    /**
     * 记录上一次的活动状态
     */
    private fun getYieldStatusKey() = "key_yield_status_" + UserManager.getInstance().userInfo.userId


    var rewardBean: YieldRewardBean? = null
        private set

    fun init() {
        // Restores the status saved for this user id, or -1 when nothing was saved, so isOnline
        // can answer before the config request returns.
        status = PreferencesHelper.getInt(getYieldStatusKey(), -1)
        fetchYieldConfig()
    }

    /**活动进行中
     */
    fun isOnline() = status == 1

    /**活动未进行
     */
    fun isOffline() = status == 0

    /**
     *未知
     */
    fun isUnknown() = status == -1

    //是否是和利宝币种
    fun isYieldCurrency(currency: String) = currency == "BTC"

    //是否是和利宝合约
    fun isYieldSymbol(symbol: String) = ConfigManager.getInstance().baseCurrency(symbol) == "BTC"


    private fun fetchVipProfile(
        onSuccess: (UserVipLevel) -> Unit,
        onFail: (e: SelnenorException) -> Unit = {}
    ) {
        val userId = UserManager.getInstance().userInfo.userId
        HttpClientRequest.get("acme-account/users/vip/profile")
            .setQueryParams(mapOf("userId" to userId.toString()))
            .setResponseDataType(UserVipLevel::class.java)
            .setErrorCallback {
                // Failures go to onFail, which by default does nothing.
                onFail(it as SelnenorException)
            }
            .setSuccessCallback {
                onSuccess(it as UserVipLevel)
            }.build().request()
    }

    private fun fetchRewardStatus(
        onSuccess: (status: YieldRewardStatus) -> Unit,
        onFail: (e: SelnenorException) -> Unit = {}
    ) {
        HttpClientRequest.get("acme-activity/holder/status")
            .setResponseDataType(YieldRewardStatus::class.java)
            .setErrorCallback {
                onFail(it as SelnenorException)
            }
            .setSuccessCallback {
                onSuccess(it as YieldRewardStatus)
            }.build().request()
    }

    /**
     * 查询总共的奖励
     */
    fun fetchYieldReward(
        onSuccess: () -> Unit = {},
        onFail: (e: SelnenorException) -> Unit = {}
    ) {
        HttpClientRequest.get("acme-activity/holder/total")
            .setResponseDataType(YieldRewardBean::class.java)
            .setErrorCallback {
                onFail(it as SelnenorException)
            }
            .setSuccessCallback {
                // The total is stored before onSuccess and the refresh event run, so both see the
                // new rewardBean.
                rewardBean = it as YieldRewardBean
                onSuccess()
                postRefreshEvent()
            }.build().request()
    }

    fun fetchYieldConfig(
        onSuccess: (config: YieldRewardConfig) -> Unit = {},
        onFail: (e: SelnenorException) -> Unit = {}
    ) {
        HttpClientRequest.get("acme-activity/public/data/holder/config")
            .setResponseDataType(YieldRewardConfig::class.java)
            .setErrorCallback {
                onFail(it as SelnenorException)
            }.setSuccessCallback {
                val config = it as YieldRewardConfig
                // Only the config response sets status, and it is saved under the per-user key so
                // the next init starts from it; no refresh event is posted here.
                status = config.status
                apr = config.aprPr
                PreferencesHelper.saveInt(getYieldStatusKey(), config.status)
                onSuccess(config)
            }.build().request()

    }

    fun claimReward(
        onSuccess: () -> Unit,
        onFail: (e: SelnenorException) -> Unit
    ) {
        // The response body is read as a String and not kept, and no cached field is updated after
        // a claim.
        HttpClientRequest.post("acme-activity/holder/claimRequest")
            .setResponseDataType(String::class.java)
            .setErrorCallback {
                onFail(it as SelnenorException)
            }
            .setSuccessCallback {
                onSuccess()
            }.build().request()
    }

    fun onUserLogin(type: UserLoginState.LoginType, ) {
        // Every cached value returns to its default so data from the previous account is not
        // shown; only a switch to a sub account calls init again, which reads the new user's saved
        // status and refetches the config.
        status = -1
        apr = ""
        userVipLevel = UserVipLevel()
        rewardStatus = YieldRewardStatus()
        rewardBean = null
        if (type == UserLoginState.LoginType.ChangeSubAccount) {
            init()
        }
    }

    fun jumpYieldPage(context: Context) {
        WalletFragment.startAccount(
            context,
            AccountType.Investment,
            4
        )
    }

    fun refreshData() {
        // While the status is offline or unknown, only the config is refetched, which may set
        // status to online for the next call.
        if (isOnline()) {
            reloadAll()
        } else {
            fetchYieldConfig()
        }
    }

    private fun postRefreshEvent() {
        EventBus.getDefault().post(YieldRefreshEvent())
    }

    private fun reloadAll() {
        fetchYieldConfig()
        // The four requests are started in sequence and each handles its own result; failures of
        // the VIP and status requests are ignored.
        fetchVipProfile({
            userVipLevel = it
            postRefreshEvent()
        }, {})
        fetchRewardStatus({
            rewardStatus = it
            postRefreshEvent()
        }, {})
        fetchYieldReward()
    }

}
