/*
 * Drives a trader profile screen: on creation it requests the profile, follow state, PnL and ROI
 * chart series, trading-pair allocation and copy limits, and publishes each result through
 * LiveData the activity observes. Chart series are cached per period in two maps, and a separate
 * timestamp LiveData only signals observers to reread those maps. The copy button runs a chain of
 * checks: copy status, role, parent account, loaded limits and current copying count. It then
 * fetches the user's traders and opens either a copy settings screen or the quick-copy dialog.
 * copyingCount and copierStatus are filled in by CopierInfoCallback, so copy limits depend on
 * getKolApplication having succeeded first.
 */
package com.selnenor.app.ui.leaderboard.kolhome

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import app.analytics.Analytics2
import app.log.Toast2
import app.net.callback.CommonResponseCallback
import app.net.callback.ResultCallback
import app.report.ScreenReporter
import app.url.ApiUrls
import app.util.CollectionUtils
import app.util.JsonUtil
import com.google.gson.Gson
import com.selnenor.android.net.http.HttpUtils
import com.selnenor.android.runtime.sp.PreferenceCache
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.manager.zalmevik.ZalmeVikHttpApi
import com.selnenor.app.manager.zalmevik.PairsAllocationData
import com.selnenor.app.manager.zalmevik.dto.KolHomeResponse
import com.selnenor.app.manager.zalmevik.dto.PnlValueItem
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.leaderboard.AddCommentaryActivity
import com.selnenor.app.ui.leaderboard.CopySettingActivity
import com.selnenor.app.ui.leaderboard.KolDiscoveryActivity
import com.selnenor.app.ui.leaderboard.KolHomeActivity
import com.selnenor.app.ui.leaderboard.SmartCopySettingActivity
import com.selnenor.app.ui.leaderboard.TraderSettingsActivity
import com.selnenor.app.ui.leaderboard.item.AccountStatusInfo
import com.selnenor.app.ui.leaderboard.item.CopierInfo
import com.selnenor.app.ui.leaderboard.item.KolConfigModel
import com.selnenor.app.ui.leaderboard.item.KolUserModel
import com.selnenor.app.ui.leaderboard.item.MyTradersModel
import com.selnenor.app.ui.leaderboard.widget.ZalmeVikQuickCopyDialog
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

/**
 * The follow flag passed in seeds the follow state so the screen can show it before the home data
 * arrives, after which the server value replaces it.
 */
class KolHomeViewModel(
    private val mActivity: KolHomeActivity,
    private val mUserId: String,
    isFollow: Boolean = false
) {

    private val _tradePairsAllocationState = MutableLiveData<PairsAllocationData?>()
    val tradePairsAllocationState: MutableLiveData<PairsAllocationData?>
        get() = _tradePairsAllocationState
    /**
     * Holds an elapsedRealtime reading rather than chart data; LiveData notifies observers on
     * every set even when the value is unchanged, so each set works purely as a trigger to reread
     * the two PnL maps.
     */
    private val _pnlDataState = MutableLiveData<Long?>()
    val pnlDataState: MutableLiveData<Long?>
        get() = _pnlDataState
    private val _copierInfoBean = MutableLiveData<CopierInfo?>()
    val copierInfoBean: MutableLiveData<CopierInfo?>
        get() = _copierInfoBean
    /**
     * Keyed by period, and a period's list is replaced on every successful fetch; a missing key
     * means that period has not loaded yet or its request failed.
     */
    val pnlValueCachedMap: MutableMap<TimePeriodType, List<PnlValueItem>> = HashMap()
    val pnlRoiCachedMap: MutableMap<TimePeriodType, List<PnlValueItem>> = HashMap()
    /**
     * Starts at day30 to match the period requested in init.
     */
    private var selectedPeriod: TimePeriodType = TimePeriodType.day30
    /**
     * Computed once at construction by comparing the profile id with the logged-in user's id as
     * strings, so it decides which endpoints and prompts apply for this instance's lifetime.
     */
    private var isSelf: Boolean = mUserId == UserManager.getInstance().userInfo.userId.toString()
    private val _followState = MutableLiveData(isFollow)
    val isFollowState: MutableLiveData<Boolean>
        get() = _followState
    private val _kolHomeResponseState = MutableLiveData<KolHomeResponse>()
    val kolUserHomeResponseState: MutableLiveData<KolHomeResponse>
        get() = _kolHomeResponseState
    val oldKolUserData = MutableLiveData<KolUserModel>()
    private var copierStatus = ""
    /**
     * Compared against the copy limit in onClickBtnCopy; stays 0 until CopierInfoCallback succeeds
     * with its flag false.
     */
    private var copyingCount = 0
    private var maxAllowedTraderPerCopier: Int = 0
    private var maxAllowedTraderPerMultiCopier: Int = 0
    /**
     * Set only after both limits are stored, so a true value means both hold server values.
     */
    private var kolSysConfigLoaded = false
    var accountStatusInfoBean: MutableLiveData<AccountStatusInfo?> = MutableLiveData<AccountStatusInfo?>()

    /**
     * Refreshing the home data also loads the user info and copier application, so construction
     * sends seven independent requests whose callbacks may finish in any order.
     */
    init {
        refreshHomeData()
        getPnlRoiData(selectedPeriod)
        loadTradePairsAllocation()
        loadKolSysConfig()
    }

    /**
     * The loading dialog is cancelled on both paths. On success the requested value is set first,
     * then the refresh overwrites it with the server's followStatus; on error the state is left
     * unchanged.
     */
    fun changeFollowState(follow: Boolean) {
        mActivity.showLoadingDialog()
        ZalmeVikHttpApi.changeFollowState(mUserId, follow, object : ResultCallback<String> {
            override fun onSuccess(data: String) {
                mActivity.cancelLoadingDialog()
                _followState.value = follow // ✅ 用 MutableLiveData
                refreshHomeData()
            }

            override fun onError(e: SelnenorException) {
                mActivity.cancelLoadingDialog()
                Toast2.error(e.errorMsg)
            }
        })
    }

    /**
     * Tapping the current period does nothing, but switching back to an earlier period refetches
     * it even though its lists are already cached.
     */
    fun changePnlTimePeriod(period: TimePeriodType) {
        if (selectedPeriod == period) return
        selectedPeriod = period
        getPnlRoiData(period)
    }

    /**
     * Prompts only on the user's own profile when no symbols are being copied, and only once per
     * preference store, because the flag is saved before the dialog opens and stays set however
     * the dialog is closed.
     */
    private fun showUsdtSettingsPrompt(response: KolHomeResponse) {
        if (!isSelf) return
        if (!CollectionUtils.isEmpty(response.zalmeVikData.copyingSymbols)) return

        val store = PreferenceCache.get("selnenor_copy_trader")
        val hasShown = store.getBoolean(KEY_USER_USDT_SETTINGS, false)
        if (!hasShown) {
            store.saveBoolean(KEY_USER_USDT_SETTINGS, true)
            showCopySettingsDialog()
        }
    }

    private fun loadKolSysConfig() {
        ZalmeVikHttpApi.getKolSysConfig(object : ResultCallback<KolConfigModel> {
            override fun onSuccess(data: KolConfigModel) {
                // The per-copier limit is converted with toInt while the multi-copier limit is
                // stored as received.
                maxAllowedTraderPerCopier = data.maxAllowedTraderPerCopier.toInt()
                maxAllowedTraderPerMultiCopier = data.maxAllowedTraderPerMultiCopier
                kolSysConfigLoaded = true
            }

            // On error both limits stay 0 until a later copy click requests them again.
            override fun onError(e: SelnenorException) {
            }
        })
    }

    fun refreshHomeData() {
        ZalmeVikHttpApi.getKolHomeData(mUserId, isSelf, object : ResultCallback<KolHomeResponse> {
            override fun onSuccess(data: KolHomeResponse) {
                // Only the exact string "Following" counts as followed; any other status,
                // including null, sets the state to false.
                _followState.value = "Following" == data.followStatus
                _kolHomeResponseState.value = data
                showUsdtSettingsPrompt(data)
            }

            override fun onError(e: SelnenorException) {
                // The activity may already be finishing when the error arrives, so the dialog and
                // toast are skipped in that case.
                if (!ActivityUtils.isActivityValid(mActivity)) {
                    return
                }
                ActivityUtils.cancelLoadingDialog(mActivity)
                Toast2.error(e.errorMsg)
                // On this error code the profile screen is replaced by the discovery screen.
                if (e.errorCode == 30090) {
                    KolDiscoveryActivity.start(mActivity)
                    mActivity.finish()
                }
            }
        })
        // These run right after the home request is sent and do not wait for its result.
        loadKolUserInfo()
        getKolApplication()
    }

    fun getAccountStatusInfo() {
        ZalmeVikHttpApi.getAccountStatusInfo(object : ResultCallback<AccountStatusInfo> {
            override fun onSuccess(data: AccountStatusInfo) {
                accountStatusInfoBean.value = data
            }

            // Errors are ignored, so the bean keeps whatever value it held before.
            override fun onError(e: SelnenorException?) {
            }
        })
    }

    /**
     * With the flag true the callback only updates copierInfoBean; with the default false it
     * updates copyingCount and copierStatus instead. Within this class only false is passed.
     */
    fun getKolApplication(update2CopierInfoBeanFlag: Boolean = false) {
        val url = ApiUrls.getRealUrl("selnenor-lb/user/application")
        HttpUtils.get(url, CopierInfoCallback(update2CopierInfoBeanFlag))
    }

    /**
     * Sends the ROI and value requests in parallel. The timestamp is bumped at the start and after
     * each response, success or failure, so observers are notified three times per call. Each
     * callback stores under the period it was started with, so a late reply for an older period
     * never overwrites the selected one.
     */
    fun getPnlRoiData(period: TimePeriodType) {
        updatePnlTimestamp()

        ZalmeVikHttpApi.getKolPnlRoiData(mUserId, period.dayCount, object : ResultCallback<List<PnlValueItem>> {
            override fun onSuccess(data: List<PnlValueItem>) {
                pnlRoiCachedMap.put(period, data)
                updatePnlTimestamp()
            }

            override fun onError(e: SelnenorException) {
                updatePnlTimestamp()
            }
        })

        ZalmeVikHttpApi.getKolPnlValueData(mUserId, period.dayCount, object : ResultCallback<List<PnlValueItem>> {
            override fun onSuccess(data: List<PnlValueItem>) {
                pnlValueCachedMap.put(period, data)
                updatePnlTimestamp()
            }

            override fun onError(e: SelnenorException) {
                updatePnlTimestamp()
            }
        })
    }

    /**
     * Asks only for the first page of 20 traders. When onResult is given it receives a list on
     * both paths, and an error yields an empty list, which the copy flow treats as not already
     * copying this trader.
     */
    fun getTraders(onResult: ((List<MyTradersModel.TradersData>) -> Unit)? = null) {
        val url = ApiUrls.getRealUrl("selnenor-lb/copier/v3/my-traders")
        val params: MutableMap<String?, String?> = HashMap()
        params.put("pageSize", "20")
        params.put("pageNum", "1")

        HttpUtils.get(url, params, object : CommonResponseCallback<List<MyTradersModel.TradersData>>() {

            override fun onSuccess(response: List<MyTradersModel.TradersData>, code: Int) {
                onResult?.invoke(response)
            }

            override fun onError(e: SelnenorException) {
                onResult?.invoke(ArrayList())
            }

            // Each element of "rows" is turned back into a string and parsed with Gson. A missing
            // "rows" gives an empty list, and a JSONException returns the entries parsed before
            // it.
            override fun parseResponse(data: String): List<MyTradersModel.TradersData> {
                val tradersData: MutableList<MyTradersModel.TradersData> = ArrayList()
                try {
                    val jsonObject = JSONObject(data)
                    val rows = jsonObject.optJSONArray("rows")
                    if (rows != null) {
                        val gson = Gson()
                        val count: Int = rows.length()
                        for (i in 0 until count) {
                            tradersData.add(gson.fromJson<MyTradersModel.TradersData?>(rows.optJSONObject(i).toString(), MyTradersModel.TradersData::class.java)!!)
                        }
                    }
                    return tradersData
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                return tradersData
            }
        })
    }

    fun loadKolUserInfo() {
        // The own profile uses the "me" path, but userId is sent as a query parameter either way.
        val path = if (isSelf) "selnenor-lb/v3/user/me" else "selnenor-lb/v3/user"
        val params: MutableMap<String?, String?> = HashMap()
        params.put("userId", mUserId) // 放入参数
        val builder: HttpClientRequest.RequestBuilder = HttpClientRequest.get(path)
        builder.setQueryParams(params)
        builder.setCustomParser { data -> parseKolUserModel(data) }
        // Only a success callback is set, so a failed request leaves oldKolUserData unchanged.
        builder.setSuccessCallback(HttpClientRequest.ResultCallback<KolUserModel?> { response -> updateOldKolUserData(response) }).build().request()
    }

    fun loadTradePairsAllocation() {
        ZalmeVikHttpApi.getTradePairsAllocationData(mUserId, object : ResultCallback<PairsAllocationData> {
            override fun onSuccess(data: PairsAllocationData) {
                _tradePairsAllocationState.value = data
            }

            // Errors are ignored, so the allocation chart keeps its previous data or stays empty.
            override fun onError(e: SelnenorException) {
            }
        })
    }

    private fun updateOldKolUserData(response: KolUserModel?) {
        oldKolUserData.value = response
    }

    private fun updatePnlTimestamp() {
        _pnlDataState.value = SystemClock.elapsedRealtime()
    }

    private fun showCopySettingsDialog() {
        // The prompt has a single right-hand button, which opens trader settings.
        CommonAlertDialog.Builder(mActivity)
                .setMessageColor(mActivity.getResources().getColor(R.color.text_h1))
                .setMessage(mActivity.getString(R.string.copy_firstSettings))
                .hideLeftButton()
                .setRightButtonTextColor(mActivity.getResources().getColor(R.color.main))
                .setRightButtonText(mActivity.getString(R.string.copy_goSettings))
                .setRightButtonCallback({ dialog: CommonAlertDialog? -> openTraderSettings(mActivity, dialog) }).build()
                .show()
    }

    // === Public API for Activity ===
    fun onClickToggleFollow() {
        // The reported label describes the action being taken: "unfollow" when the current state
        // is following, otherwise "following". A null state counts as not following, so the toggle
        // then requests follow.
        ScreenReporter.reportWithExtraData("CopyTrading_TraderProfile_Favorite_click", "trader_detail", "follow", mapOf("trader_id" to mUserId, "if_follow" to (if (_followState.value == true) "unfollow" else "following")), "detail")
        changeFollowState(isFollowState.value != true)
    }

    fun onClickShare(context: Context) {
        ScreenReporter.report( "CopyTrading_TraderProfile_Share_click", "trader_detail","share")
        // Sharing is silently skipped until the home data has loaded.
        kolUserHomeResponseState.value?.let { KolUserShareDialog.show(context, it) }
    }

    fun onClickKolSettings(context: Context) {
        TraderSettingsActivity.start(context)
    }

    fun onClickAddComment(context: Context) {
        // Does nothing until the home data has loaded.
        kolUserHomeResponseState.value?.let {
            AddCommentaryActivity.start(context, it.avatar, it.nickName)
        } ?: return
    }

    fun onClickBtnCopy(context: Context, sourceExtra: String?) {
        // Without loaded home data the click is ignored.
        val response = kolUserHomeResponseState.value ?: return
        val copyStatus = response.zalmeVikData.copyStatus

        // Any of these four statuses disables copying, and the click returns before the analytics
        // event is sent.
        val disable = "Copying" == copyStatus || "Full" == copyStatus ||
                "NotReady" == copyStatus || "NA" == copyStatus

        // A user with no copier info cannot copy, and the role check below needs that info.
        if (disable || UserManager.getInstance().userInfo.copierInfo == null) return

        val params = HashMap<String, Any>()
        params.put("trader_id", response.userId.toString())
        Analytics2.click("trader_detail", "Copy", params)

        // A "Trader" cannot copy. A "Copier" and any other role are both blocked when parentId is
        // non-zero; otherwise a copier goes through the limit check, and any other role first
        // applies to become a copier.
        when (UserManager.getInstance().userInfo.copierInfo.role) {
            "Trader" -> {
                Toast2.success(context.getString(R.string.copy_traderCannot))
                return
            }
            "Copier" -> {
                if (UserManager.getInstance().userInfo.parentId != 0) {
                    Toast2.success(context.getString(R.string.copy_cannotCopy))
                    return
                }

                // Until loadKolSysConfig succeeds the limits are unknown, so the click requests
                // them again and stops here. When shouldUpgrade() is
                // true the per-copier limit applies, otherwise the multi-copier limit.
                // copyingCount only changes when getKolApplication runs with the default flag.
                if (!kolSysConfigLoaded) {
                    loadKolSysConfig()
                    return
                }
                // For example, if shouldUpgrade() is true, maxAllowedTraderPerCopier is 10 and
                // copyingCount is 10, then 10 <= 10 and the toast shows "10" instead of starting
                // the copy.
                val maxAllowed = if (copierInfoBean.value?.shouldUpgrade() == true) maxAllowedTraderPerCopier else maxAllowedTraderPerMultiCopier
                if (maxAllowed <= copyingCount) {
                    Toast2.success(context.getString(R.string.copy_canCopyNum,
                        (if (copierInfoBean.value?.shouldUpgrade() == true) maxAllowedTraderPerCopier else maxAllowedTraderPerMultiCopier).toString()))
                    return
                }

                // The trader list is fetched only to learn whether this trader is already copied,
                // which decides the screen the copy flow opens.
                getTraders { traders ->
                    startCopyFlow(response, context, sourceExtra, traders)
                }
            }
            else -> {
                if (UserManager.getInstance().userInfo.parentId != 0) {
                    Toast2.success(context.getString(R.string.copy_cannotCopy))
                    return
                }
                applyAsCopier(context, response, sourceExtra)
            }
        }
    }

    /**
     * Registers the user as a copier, stores the returned info in UserManager, and then opens the
     * quick-copy dialog. Errors are ignored, so a failed application leaves the click with no
     * visible result.
     */
    private fun applyAsCopier(context: Context, response: KolHomeResponse, sourceExtra: String?) {
        val url = ApiUrls.getRealUrl("selnenor-lb/user/application")
        val map: MutableMap<String?, Any?> = HashMap()
        map.put("role", "Copier")
        HttpUtils.postJson(url, map, object : CommonResponseCallback<CopierInfo?>() {
            override fun parseResponse(s: String?): CopierInfo = JsonUtil.fromJson(s, CopierInfo::class.java)

            override fun onSuccess(info: CopierInfo?, code: Int) {
                UserManager.getInstance().userInfo.updateCopierInfo(info)
                ZalmeVikQuickCopyDialog(
                    context,
                    response.userId,
                    response.syncMaster,
                    response.avatar,
                    response.nickName,
                    "TraderDetail",
                    sourceExtra
                ).show()

            }

            override fun onError(e: SelnenorException?) {}
        })
    }

    /**
     * Four outcomes follow from two facts. An already copied trader opens the settings screen
     * through startReally with true: the full screen when shouldUpgrade() is true, otherwise the
     * smart one. A new trader opens CopySettingActivity with false when shouldUpgrade() is true,
     * otherwise the quick-copy dialog.
     */
    private fun startCopyFlow(response: KolHomeResponse, context: Context, sourceExtra: String?, traders: List<MyTradersModel.TradersData>) {
        val alreadyCopied = traders.any { it.traderId == response.userId }
        if (alreadyCopied) {
            if (copierInfoBean.value?.shouldUpgrade() == true) {
                CopySettingActivity.startReally(context, response.userId, response.avatar, response.nickName, true)
            } else {
                SmartCopySettingActivity.startReally(context, response.userId, response.avatar, response.nickName, true)
            }
        } else {
            if (copierInfoBean.value?.shouldUpgrade() == true) {
                CopySettingActivity.start(context, response.userId, response.avatar, response.nickName, false)
            } else {
                ZalmeVikQuickCopyDialog(context, response.userId, response.syncMaster, response.avatar, response.nickName, "TraderDetail", sourceExtra).show()
            }
        }
    }

    /**
     * The user's copier info in UserManager is updated before either branch runs, so it changes
     * whichever flag was passed.
     */
    private inner class CopierInfoCallback(private val updateBeanOnly: Boolean) : CommonResponseCallback<CopierInfo>() {
        override fun parseResponse(s: String?): CopierInfo = JsonUtil.fromJson(s, CopierInfo::class.java)


        override fun onSuccess(response: CopierInfo, code: Int) {
            UserManager.getInstance().userInfo.updateCopierInfo(response)

            if (updateBeanOnly) {
                copierInfoBean.value = response
                return
            }

            // These values are what onClickBtnCopy uses to compare against the copy limits.
            copyingCount = response.copierCopyingCount
            copierStatus = response.status

            // Unlike the first-settings prompt in showUsdtSettingsPrompt, this one has no stored
            // flag, so it appears on every default-flag success for the own profile while the
            // status is "NotReady".
            if (response.traderCopyStatus == "NotReady" && isSelf) {
                showCopySettingsDialog()
            }
        }

        override fun onError(e: SelnenorException?) {}
    }

    fun refreshKolData() {
        this.refreshHomeData()
    }

    companion object {
        /**
         * The key is read and written in the "selnenor_copy_trader" preference store.
         */
        const val KEY_USER_USDT_SETTINGS: String = "key_user_usdt_settings"

        /**
         * Needs all four sections; getJSONObject or getJSONArray throws when one is missing, and
         * the catch then returns an empty KolUserModel. A failure after the full Gson parse
         * returns a partly filled model.
         */
        fun parseKolUserModel(data: String): KolUserModel {
            var kolUserModel = KolUserModel()
            try {
                val root = JSONObject(data)

                val accountDataJson = root.getJSONObject("accountData")
                val tradeDataJson = root.getJSONObject("tradeData")
                val zalmeVikDataJson = root.getJSONObject("zalmeVikData")
                val snsAccountsJson = root.getJSONArray("snsAccounts")

                // The whole document is parsed once with Gson, and the lines below then refill or
                // replace each nested section from its own JSON.
                kolUserModel = JsonUtil.fromJson(data, KolUserModel::class.java)

                // 用 fromJson 填充内部 data 对象
                kolUserModel.accountData.fromJson(accountDataJson)
                // accountData and tradeData are filled through their own fromJson methods from
                // JSONObject, while zalmeVikData and each SNS entry are parsed again with
                // JsonUtil.
                kolUserModel.tradeData.fromJson(tradeDataJson)

                kolUserModel.zalmeVikData =
                    JsonUtil.fromJson(zalmeVikDataJson.toString(), KolUserModel.ZalmeVikData::class.java)

                val snsList = mutableListOf<KolUserModel.SnsAccounts>()
                for (i in 0 until snsAccountsJson.length()) {
                    val itemJson = snsAccountsJson.get(i).toString()
                    val item =
                        JsonUtil.fromJson(itemJson, KolUserModel.SnsAccounts::class.java)
                    snsList.add(item)
                }

                kolUserModel.snsAccounts = snsList

                return kolUserModel
            } catch (e: Exception) {
                e.printStackTrace()
                return kolUserModel
            }
        }

        /**
         * Opens the trader settings screen from the first-settings prompt's button.
         */
        private fun openTraderSettings(activity: KolHomeActivity, dialog: CommonAlertDialog?) {
            TraderSettingsActivity.start(activity)
        }
    }
}
