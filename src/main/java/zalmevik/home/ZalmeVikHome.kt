/*
 * Holds process-wide copy-trading state as LiveData and plain fields, and routes the copy and
 * profile buttons. On first use it fills the banners from the preference cache and a built-in
 * guide, fills the FAQ from local strings on an IO coroutine, and requests the copier caps. The
 * load functions fire HTTP requests whose private callbacks write back into the same LiveData and
 * counters. onClickBtnCopy reads copyingCount, the caps, shouldUpgrade and the stored role, so
 * CopierInfoCallback and KolConfigCallback must have succeeded for a copier to get past the cap
 * check.
 */
package zalmevik.home

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.analytics.Analytics2
import app.context.AppGlobals
import app.log.Toast2
import app.net.callback.CommonResponseCallback
import app.net.callback.ResultCallback
import app.report.ScreenReporter
import app.setting.LanguageUtils
import app.url.ApiUrls
import app.util.JsonUtil
import com.google.gson.Gson
import com.selnenor.android.net.http.HttpUtils
import com.selnenor.android.runtime.app.AppState
import com.selnenor.android.runtime.sp.PreferenceCache
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.zalmevik.ZalmeVikHttpApi
import com.selnenor.app.manager.zalmevik.dto.FaqItemData
import com.selnenor.app.manager.zalmevik.dto.KolHomeResponse
import com.selnenor.app.manager.zalmevik.dto.KolUserInfo
import com.selnenor.app.manager.operation.OperationHttpApi
import com.selnenor.app.manager.operation.item.THomeBannerResp
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.leaderboard.CopySettingActivity
import com.selnenor.app.ui.leaderboard.KolHomeActivity
import com.selnenor.app.ui.leaderboard.MyCopyActivity
import com.selnenor.app.ui.leaderboard.SmartCopySettingActivity
import com.selnenor.app.ui.leaderboard.item.CopierAccountModel
import com.selnenor.app.ui.leaderboard.item.CopierInfo
import com.selnenor.app.ui.leaderboard.item.KolConfigModel
import com.selnenor.app.ui.leaderboard.item.MyTradersModel
import com.selnenor.app.ui.leaderboard.widget.ZalmeVikQuickCopyDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared copy-trade state (banners, FAQ, account data, role) and the copy / profile click handling.
 */
object ZalmeVikHome {

    /**
     * Home banner data
     */
    val homeBannerDataState = MutableLiveData<THomeBannerResp>()

    /**
     * guide banner data
     */
    val guideBannerDataState = MutableLiveData<THomeBannerResp>()

    /**
     * FAQ data
     */
    val faqDataState = MutableLiveData<List<FaqItemData>>()

    /**
     * Copier account data
     */
    val copierAccountDataDataState = MutableLiveData<CopierAccountModel>()

    /**
     * Trader account data
     */
    val traderAccountDataDataState = MutableLiveData<KolHomeResponse>()

    /**
     * Current user copy trading identity
     * Copier: role = Copier
     * Trader: role = Trader
     */
    val kolRoleState = MutableLiveData<String>()

    /**
     * Whether the user copy trading status should be upgraded
     */
    val shouldUpgrade = MutableLiveData<Boolean>()
    /**
     * Set from the server's copierCopyingCount in CopierInfoCallback; compared against the cap in
     * onClickBtnCopy.
     */
    var copyingCount = 0
    /**
     * The two caps come from KolConfigCallback; onClickBtnCopy uses the multi cap unless
     * shouldUpgrade is true.
     */
    var maxTradersPerCopier = 0
    var maxTradersPerMultiCopier = 0
    /**
     * Becomes true only after a successful config response and is never reset, so a later config
     * failure keeps the old caps.
     */
    private var kolConfigLoaded = false
    var copierStatus = ""
    /**
     * Banner cache key is "<this>_<lang>_<type>" in the "selnenor_copy_trader" preferences, so each
     * language and banner type has its own slot.
     */
    const val CACHE_BANNER_DATA_KEY = "copy_trade_banner_cache"

    // region ====== 初始化 ======

    init {
        // Runs once, when the object is first touched; work goes to an IO coroutine, so LiveData
        // is filled with postValue rather than value.
        CoroutineScope(Dispatchers.IO).launch {
            val appLan = LanguageUtils.getAppLanguage()
            // The guide banner always gets a value: the cached type 32 rows or, when missing or
            // empty, the built-in three-item guide.
            var guideData = getBannerOrDefault(appLan, 32)
            val cacheData = loadCachedBanner(appLan, 31)
            guideBannerDataState.postValue(guideData)
            // The home banner is posted only when the cache has rows, so observers see nothing
            // until loadHomeBannerData answers.
            if (cacheData != null && cacheData.rows.isNotEmpty()) {
                homeBannerDataState.postValue(cacheData)
            }

            // Local FAQ shown before the server list; FaqCallback replaces it if loadFaq succeeds.
            faqDataState.postValue(buildFaqList())
        }
        // Until KolConfigCallback succeeds, both caps stay 0, and onClickBtnCopy requests them
        // again and stops there for an existing copier.
        loadKolConfig()
    }

    // endregion ====== 初始化 ======

    // region ====== Exposed method area ======
    fun getTraders(callback: ((List<MyTradersModel.TradersData>) -> Unit)? = null) {
        // Only the first page of 20 rows is fetched, so handleTradersResult can find the trader
        // only among those 20.
        val requestMap = HashMap<String, String>()
        requestMap["pageSize"] = "20"
        requestMap["pageNum"] = "1"
        HttpUtils.get(
            ApiUrls.getRealUrl("selnenor-lb/copier/v3/my-traders"),
            requestMap,
            TradersCallback(callback)
        )
    }

    fun handleTradersResult(
        kolUserData: KolUserInfo, context: Context, from: String, tradersList: List<MyTradersModel.TradersData>
    ) {
        // Found means the user already copies this trader, which opens the settings screen with
        // its last flag true; otherwise a new copy starts.
        val index = tradersList.indexOfFirst { it.traderId == kolUserData.userId }
        if (index != -1) {
            // shouldUpgrade not true, including null, picks the smart-copy screen or the quick
            // dialog; true picks the CopySettingActivity screens.
            if (shouldUpgrade.value != true) {
                SmartCopySettingActivity.startReally(
                    context, kolUserData.userId, kolUserData.avatar, kolUserData.nickName, true
                )
            } else {
                CopySettingActivity.startReally(
                    context, kolUserData.userId, kolUserData.avatar, kolUserData.nickName, true
                )
            }
        } else {
            if (shouldUpgrade.value != true) {
                ZalmeVikQuickCopyDialog(
                    context, kolUserData.userId, kolUserData.syncMaster,
                    kolUserData.avatar, kolUserData.nickName, from
                ).show()
            } else {
                // Uses start with false here, not startReally, as the trader is not in the list.
                CopySettingActivity.start(
                    context, kolUserData.userId, kolUserData.avatar,
                    kolUserData.nickName, false
                )
            }
        }
    }

    fun showCopyDialog(context: Context, kolUserData: KolUserInfo, from: String) {
        ZalmeVikQuickCopyDialog(
            context, kolUserData.userId, kolUserData.syncMaster,
            kolUserData.avatar, kolUserData.nickName, from
        ).show()
    }

    fun openMyCopy(context: Context) {
        MyCopyActivity.start(context)
    }

    private class TradersCallback(private val callback: ((List<MyTradersModel.TradersData>) -> Unit)?) :
        CommonResponseCallback<List<MyTradersModel.TradersData>>() {
        override fun onSuccess(
            tradersList: List<MyTradersModel.TradersData>,
            reqeustId: Int
        ) {
            // The callback gets whatever parseResponse built, possibly an empty list.
            callback?.invoke(tradersList)
        }

        override fun onError(e: SelnenorException) {
            // An error is reported as an empty list, which sends handleTradersResult down the
            // not-copied branch.
            callback?.invoke(arrayListOf())
        }

        override fun parseResponse(data: String): List<MyTradersModel.TradersData> {
            val tradersList = mutableListOf<MyTradersModel.TradersData>()
            try {
                // Reads the "rows" array from the body; a missing array gives an empty list.
                val jsonObj = JSONObject(data)
                val rowsArr = jsonObj.optJSONArray("rows")
                if (rowsArr != null) {
                    val gson = Gson()
                    for (i in 0 until rowsArr.length()) {
                        val data = rowsArr.optJSONObject(i)
                        // Each row is mapped with Gson onto TradersData one at a time.
                        val reqData = gson.fromJson(data.toString(), MyTradersModel.TradersData::class.java)
                        tradersList.add(reqData)
                    }
                }
            } catch (e: JSONException) {
                // A JSON error stops parsing but still returns the rows parsed before it.
                e.printStackTrace()
            }
            return tradersList
        }
    }

    private fun buildFaqList(): MutableList<FaqItemData> {
        // Uses the application context, so it works off the main thread, unlike
        // buildGuideBannerResp.
        val context = AppGlobals.getAppContext()
        val list = mutableListOf<FaqItemData>()

        // Each item is a group name, its position in the group, a question string and an answer
        // string; three per group.
        list.add(FaqItemData("Copiers", 1, context.getString(R.string.zalmevik_start_copying), context.getString(R.string.zalmevik_start_guide)))
        list.add(FaqItemData("Copiers", 2, context.getString(R.string.zalmevik_view_my_trades), context.getString(R.string.zalmevik_trade_details)))
        list.add(FaqItemData("Copiers", 3, context.getString(R.string.zalmevik_copy_fail), context.getString(R.string.zalmevik_fail_reasons)))

        list.add(FaqItemData("Traders", 1, context.getString(R.string.zalmevik_elite_reqs), context.getString(R.string.zalmevik_elite_criteria)))
        list.add(FaqItemData("Traders", 2, context.getString(R.string.zalmevik_elite_earn), context.getString(R.string.zalmevik_earn_rebates)))
        list.add(FaqItemData("Traders", 3, context.getString(R.string.zalmevik_gain_exposure), context.getString(R.string.zalmevik_exposure_boost)))

        return list
    }

    fun buildGuideBannerResp(): THomeBannerResp {
        val guideData = THomeBannerResp();

        // Needs a current activity for its strings; with none it returns a response with no rows.
        val context = AppState.getInstance().currentActivity ?: return guideData
        val guideCopyTrading = THomeBannerResp.THomeBannerItem();
        guideCopyTrading.detail.title = context.getString(R.string.zalmevik_copy_trading_guide);
        // Each item is an "h5" link to a help-center page under the release H5 domain.
        guideCopyTrading.detail.appLinkType = "h5"
        guideCopyTrading.detail.appLink = ApiUrls.getReleaseReferenceH5DomainUrl("help-center/futures-copy-trading")

        val guideElite = THomeBannerResp.THomeBannerItem();
        guideElite.detail.title = context.getString(R.string.zalmevik_identify_elite_trader);
        guideElite.detail.appLinkType = "h5"
        guideElite.detail.appLink = ApiUrls.getReleaseReferenceH5DomainUrl("help-center/how-to-identify-an-elite-trader")

        val guideEliteRank = THomeBannerResp.THomeBannerItem();
        guideEliteRank.detail.title = context.getString(R.string.zalmevik_elite_trader_ranking);
        guideEliteRank.detail.appLinkType = "h5"
        guideEliteRank.detail.appLink = ApiUrls.getReleaseReferenceH5DomainUrl("help-center/how-are-elite-traders-displayed-and-ranked")

        guideData.rows.add(guideCopyTrading)
        guideData.rows.add(guideElite)
        guideData.rows.add(guideEliteRank)

        return guideData
    }

    fun fetchCopierInfo() {
        val url = ApiUrls.getRealUrl("selnenor-lb/user/application")
        HttpUtils.get(url, CopierInfoCallback())
    }

    private fun loadCachedBanner(lang: String, type: Int): THomeBannerResp? {
        return try {
            // Key is built as CACHE_BANNER_DATA_KEY, language and type, e.g. lang "en" and type 31
            // gives "copy_trade_banner_cache_en_31".
            val localData = PreferenceCache.get("selnenor_copy_trader")
                .getString("${CACHE_BANNER_DATA_KEY}_${lang}_${type}", "")
            // An empty stored string means no cache; a read or parse exception also yields null.
            if (localData.isNotEmpty()) {
                JsonUtil.fromJson(localData, THomeBannerResp::class.java)
            } else {
                null
            }
        } catch (_: Exception) {
            null
        }
    }

    private fun getBannerOrDefault(lang: String, type: Int): THomeBannerResp {
        val cachedData = loadCachedBanner(lang, type)
        // Null and empty cache are treated alike: both fall back to the built guide.
        return if (cachedData == null || cachedData.rows.isEmpty()) {
            buildGuideBannerResp()
        } else {
            cachedData
        }
    }

    private fun loadBanner(type: Int) {
        val appLanguage = LanguageUtils.getAppLanguage()
        // The language is captured at request time so the response is cached under the language it
        // was asked for.
        OperationHttpApi.getBannerList(type.toString(), BannerCallback(type, appLanguage))
    }

    private class BannerCallback(private val type: Int, private val applang: String) :
        ResultCallback<THomeBannerResp> {
        override fun onSuccess(data: THomeBannerResp) {
            // The cache write runs on IO and ignores any error; empty responses are never cached,
            // so an old non-empty cache survives.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    if (data.rows.isNotEmpty()) {
                        PreferenceCache.get("selnenor_copy_trader").saveString(
                            "${CACHE_BANNER_DATA_KEY}_${applang}_${type}",
                            JsonUtil.toJson(data)
                        )
                    }
                } catch (_: Throwable) {
                }
            }

            // This part runs on the calling thread and uses value, which LiveData only accepts on
            // the main thread. Type 31 is set even when empty; other types than 31 and 32 are
            // cached but not shown.
            if (type == 31) {
                homeBannerDataState.value = data
            } else if (type == 32) {
                // An empty guide response keeps the built-in three links in place.
                if (data.rows.isEmpty()) {
                    guideBannerDataState.value = buildGuideBannerResp()
                } else {
                    guideBannerDataState.value = data
                }
            }
        }

        /**
         * On failure the banners keep whatever the cache or init set.
         */
        override fun onError(e: SelnenorException) {}
    }

    /**
     * Both roles are read from UserManager on every access, so they follow the last
     * updateCopierInfo call.
     */
    val isCopier: Boolean
        get() = UserManager.getInstance().userInfo.copierInfo.role == "Copier"

    val isTrader: Boolean
        get() = UserManager.getInstance().userInfo.copierInfo.role == "Trader"

    private fun loadFaq() {
        ZalmeVikHttpApi.getFaqList(FaqCallback())
    }

    private fun loadKolConfig() {
        ZalmeVikHttpApi.getKolSysConfig(KolConfigCallback())
    }

    // role=Trader 用 getKolHomeData，role=Copier 用 getKolCopierAccount
    fun loadAccountData() {
        // With neither role stored, no account request is made.
        if (isTrader) {
            // The trader's own user id is used as the kol id for the home data request.
            val kolId = UserManager.getInstance().userInfo.userId.toString()
            ZalmeVikHttpApi.getKolHomeData(kolId, true, KolHomeCallback())
        } else if (isCopier) {
            ZalmeVikHttpApi.getKolCopierAccount(CopierAccountCallback())
        }
    }

    fun loadBannerAndGuide() {
        // Starts three separate requests in this order; each callback updates only its own
        // LiveData.
        loadFaq()
        loadHomeBannerData()
        loadGuideBannerData()
    }

    fun loadGuideBannerData() {
        this.loadBanner(32);
    }

    fun loadHomeBannerData() {
        this.loadBanner(31);
    }


    fun loadUserAccountData() {
        // Both requests start together, so loadAccountData picks the endpoint from the role stored
        // before this fetch returns.
        fetchCopierInfo()
        loadAccountData()
    }

    // region ====== Network callback ======

    private class KolConfigCallback : ResultCallback<KolConfigModel> {
        override fun onSuccess(data: KolConfigModel) {
            // maxAllowedTraderPerCopier needs toInt, unlike the multi field; the loaded flag is
            // set after both caps.
            maxTradersPerCopier = data.maxAllowedTraderPerCopier.toInt()
            maxTradersPerMultiCopier = data.maxAllowedTraderPerMultiCopier
            kolConfigLoaded = true
        }

        override fun onError(e: SelnenorException) {}
    }

    private class FaqCallback : ResultCallback<MutableList<FaqItemData>> {
        override fun onSuccess(data: MutableList<FaqItemData>) {
            // Server FAQ replaces the local list built in init.
            faqDataState.value = data
        }

        override fun onError(e: SelnenorException?) {}
    }

    private class CopierAccountCallback : ResultCallback<CopierAccountModel> {
        override fun onSuccess(data: CopierAccountModel) {
            copierAccountDataDataState.value = data
        }

        override fun onError(e: SelnenorException) {}
    }

    private class KolHomeCallback : ResultCallback<KolHomeResponse> {
        override fun onSuccess(data: KolHomeResponse) {
            traderAccountDataDataState.value = data
        }

        override fun onError(e: SelnenorException) {}
    }

    private class CopierInfoCallback : CommonResponseCallback<CopierInfo>() {
        override fun onSuccess(t: CopierInfo, reqeustId: Int) {
            // User info is updated first so that the role and shouldUpgrade read below come from
            // this response.
            val userInfo = UserManager.getInstance().getUserInfo()
            userInfo.updateCopierInfo(t)
            copyingCount = t.copierCopyingCount
            copierStatus = t.status
            // Count and status are plain fields; role and shouldUpgrade are published to
            // observers.
            kolRoleState.value = userInfo.copierInfo.role
            // shouldUpgrade may be posted as null, which every check here treats the same as
            // false.
            shouldUpgrade.value = userInfo.copierInfo?.shouldUpgrade()
        }

        override fun onError(e: SelnenorException?) {
            //ignore
        }

        override fun parseResponse(data: String?): CopierInfo {
            return JsonUtil.fromJson(data, CopierInfo::class.java)
        }
    }

    fun applyAsCopier(onSuccess: () -> Unit) {
        // Posts role "Copier" to the same endpoint fetchCopierInfo reads from.
        val map = HashMap<String, Any?>()
        map["role"] = "Copier"
        val url = ApiUrls.getRealUrl("selnenor-lb/user/application")
        HttpUtils.postJson(
            url,
            map,
            CopierUpdateCallback(onSuccess)
        )
    }

    private class CopierUpdateCallback(private val callback: (() -> Unit)?) : CommonResponseCallback<CopierInfo>() {
        override fun onSuccess(t: CopierInfo?, reqeustId: Int) {
            val userInfo = UserManager.getInstance().getUserInfo()
            // The caller's callback runs before kolRoleState changes, so it sees the updated user
            // info but observers are notified after it.
            userInfo.updateCopierInfo(t)
            callback?.invoke()
            kolRoleState.value = userInfo.copierInfo.role
        }

        /**
         * On failure the callback never runs, so the dialog or My Copy screen does not open.
         */
        override fun onError(e: SelnenorException?) {
            //ignore
        }

        override fun parseResponse(data: String?): CopierInfo {
            return JsonUtil.fromJson(data, CopierInfo::class.java)
        }
    }

    // endregion ====== Network callback ======

    // region ====== 点击行为 ======

    fun onClickBtnCopy(
        context: Context, kolUserData: KolUserInfo, sourcePage: String
    ) {
        // Any of these four statuses, or no copier info at all, makes the click do nothing, not
        // even the analytics event.
        val copyStatus = kolUserData.zalmeVikData.copyStatus
        if ("Copying" == copyStatus || "Full" == copyStatus || "NotReady" == copyStatus
            || "NA" == copyStatus || UserManager.getInstance().userInfo.copierInfo == null
        ) {
            return
        }

        val entry = HashMap<String, String>()
        entry["trader_id"] = kolUserData.userId.toString()
        // The click is logged only once the status check passes, before the role checks.
        Analytics2.click("trader_detail", "Copy", entry)

        val isToptrader = UserManager.getInstance().userInfo.copierInfo
        // A trader can't copy anyone; a toast is shown and nothing else happens.
        if ("Trader" == isToptrader.role) {
            Toast2.success(context.getString(R.string.copy_traderCannot))
            return
        }

        if ("Copier" == isToptrader.role) {
            // A non-zero parentId blocks copying for both copiers and users with no role.
            if (UserManager.getInstance().userInfo.parentId != 0) {
                Toast2.success(context.getString(R.string.copy_cannotCopy))
                return
            }
            // When the caps never loaded this click only asks again; the user must click once more
            // after the response.
            if (!kolConfigLoaded) {
                loadKolConfig()
                return
            }
            val copyCap =
                if (shouldUpgrade.value != true) maxTradersPerMultiCopier else maxTradersPerCopier
            // Example: multi cap 5 and copyingCount 5 gives 5 <= 5, so a toast with "5" shows and
            // no trader list is fetched.
            if (copyCap <= copyingCount) {
                Toast2.success(
                    context.getString(
                        R.string.copy_canCopyNum, copyCap.toString()
                    )
                )
                return
            }
            // The trader list decides between editing an existing copy and starting a new one.
            getTraders {
                handleTradersResult(kolUserData, context, sourcePage, it)
            }
        } else {
            if (UserManager.getInstance().userInfo.parentId != 0) {
                Toast2.success(context.getString(R.string.copy_cannotCopy))
                return
            }

            // A user with no role is first registered as a copier, then the quick copy dialog
            // opens on success.
            applyAsCopier {
                showCopyDialog(context, kolUserData, sourcePage)
            }
        }

    }

    fun onClickMyProfile(context: Context) {
        // With no copier info the click does nothing.
        val isToptrader = UserManager.getInstance().userInfo.copierInfo ?: return
        if ("Trader" == isToptrader.role) {
            KolHomeActivity.start(context);
            return
        }

        if ("Copier" == isToptrader.role) {
            // Only the copier path sends this screen report; the trader path and the apply path
            // send none.
            ScreenReporter.report("CopyTrading_Home_MyCopyTrades_click", "copy_trading_home", "my_copy_trades")
            MyCopyActivity.start(context)
            return
        }

        // A user with neither role is made a copier first, then sent to My Copy.
        applyAsCopier {
            openMyCopy(context)
        }
    }

    // endregion ====== 点击行为 ======
}
