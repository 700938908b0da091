/*
 * A singleton that fetches reward voucher counts and cashback voucher lists from a Retrofit
 * privilege API and publishes them through LiveData holders that the UI reads for badges and
 * balances. Each refreshBonusVoucher call is picked by a type code and launches its own IO
 * coroutine. UPDATE_CONFIG loads a BonusVoucherConfig, and later count requests build their
 * filters from that config's type lists, so they use the default type strings until a config load
 * succeeds. The getters return the last posted values, and jumpToLandPage opens a web page for the
 * same type codes. A failed request is caught: counts become 0, lists become null and the config
 * stays as it was.
 */
package app.bonus.voucher

import android.content.Context
import app.analytics.Analytics2
import app.paging.FreshLiveData
import app.text2.ifEmpty2
import app.url.ApiUrls
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.manager.setting.item.TPrivilegeData
import com.selnenor.app.ui.main.bonus.BonusVoucherConfig
import com.selnenor.app.ui.web.WebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BonusVoucherManager {

    /**
     * Fallback comma-separated filter for the futures reward count, passed to ifEmpty2 with the
     * joined contractTypeList.
     */
    const val DEF_TYPE_FUTURES =
        "AIR_POSITIONS,CONTRACT_FEE_DEDUCT,BONUS_REDEEM,TRADING_BOTS_VOUCHER"
    const val DEF_TYPE_ALL =
        "AIR_POSITIONS,CONTRACT_FEE_DEDUCT,BONUS_REDEEM,SPOT_FEE_DEDUCT,EARN_CRYPTO_VOUCHER,TRADING_BOTS_VOUCHER"

    /**
     * Type codes shared by refreshBonusVoucher, getBadgeSum and jumpToLandPage; UPDATE_CONFIG only
     * reloads the config and has no badge or page.
     */
    const val UPDATE_CONFIG = 0

    const val TYPE_USER_CENTER = 1
    const val TYPE_FUTURES_REWARDS = 2
    const val TYPE_FUTURES_CASHBACK = 3

    const val TYPE_SPOT_REWARDS = 4
    const val TYPE_SPOT_CASHBACK = 5

    private val allBonusVoucherSumLiveData = FreshLiveData<Int>()
    @JvmField
    val FuturesBonusVoucherSumLiveData = FreshLiveData<Int>()
    @JvmField
    val spotBonusVoucherSumLiveData = FreshLiveData<Int>()
    /**
     * Starts as a default BonusVoucherConfig and is replaced only when an UPDATE_CONFIG request
     * returns non-null data; getThreshold reads its minBonus.
     */
    private var bonusVoucherConfig = BonusVoucherConfig()

    @JvmField
    val futuresPrivilegeLiveData = FreshLiveData<List<TPrivilegeData.Privilege>?>()
    @JvmField
    val spotPrivilegeLiveData = FreshLiveData<List<TPrivilegeData.Privilege>?>()

    private fun createApiService() = SelnenorRetrofit.def.createService(PrivilegeApi::class.java)
    /**
     * Lazy, so the Retrofit service is created on the first request rather than when this object
     * is initialised.
     */
    private val apiServiceLazy = lazy { createApiService() }
    private val apiService: PrivilegeApi get() = apiServiceLazy.value

    @JvmStatic
    fun getThreshold() = bonusVoucherConfig.minBonus

    @JvmStatic
    fun getBadgeSum(type: Int): Int {
        return when (type) {
            TYPE_USER_CENTER -> allBonusVoucherSumLiveData.value ?: 0
            TYPE_FUTURES_REWARDS -> FuturesBonusVoucherSumLiveData.value ?: 0
            TYPE_SPOT_REWARDS -> spotBonusVoucherSumLiveData.value ?: 0
            else -> 0
        }
    }

    /**
     * Adds remain over every privilege with a non-null body, e.g. remain values 150000000 and
     * 50000000 give 1.5 + 0.5 = 2.0; a null list gives 0.0.
     */
    @JvmStatic
    fun getCashbackVoucherAmount(futuresCashback: Boolean): Double {
        // remain is kept scaled by 1e8
        return (if (futuresCashback) futuresPrivilegeLiveData.value else spotPrivilegeLiveData.value)?.mapNotNull {
            it.privilegeBody
        }?.sumOf { it.remain.toDouble().div(1e8) } ?: 0.0
    }

    @JvmStatic
    fun jumpToLandPage(context: Context, type: Int) {
        // An unknown type code returns here without opening any page.
        val url = when (type) {
            TYPE_USER_CENTER -> ApiUrls.getReferenceH5DomainUrl("rewards-hub/my-rewards")
            TYPE_FUTURES_REWARDS -> ApiUrls.getReferenceH5DomainUrl("rewards-hub/futures-rewards")
            TYPE_FUTURES_CASHBACK -> ApiUrls.getReferenceH5DomainUrl("rewards-hub/futures-rewards?type=CONTRACT_FEE_DEDUCT")
            TYPE_SPOT_REWARDS -> ApiUrls.getReferenceH5DomainUrl("rewards-hub/spot-rewards")
            TYPE_SPOT_CASHBACK -> ApiUrls.getReferenceH5DomainUrl("rewards-hub/spot-rewards?type=SPOT_FEE_DEDUCT")
            else -> return
        }
        WebViewActivity.start(
            context,
            StringUtil.getString(R.string.social_pt_rewards), url
        )
    }

    @JvmStatic
    fun reportTradingRewards(position: String) {
        // Sends a "trading_rewards" event whose only parameter is ui_position.
        Analytics2.eventByMap("trading_rewards",
            linkedMapOf<String, String>().apply {
                put("ui_position", position)
            })
    }

    @JvmStatic
    @JvmOverloads
    fun refreshBonusVoucher(type: Int = UPDATE_CONFIG, callback: ((Int) -> Unit)? = null) {
        when (type) {
            UPDATE_CONFIG -> {
                CoroutineScope(Dispatchers.IO).launch {
                    runCatching { apiService.getBonusVoucherConfig() }.getOrNull()?.data?.let {
                        bonusVoucherConfig = it
                    }
                }
            }
            TYPE_USER_CENTER -> {
                CoroutineScope(Dispatchers.IO).launch {
                    val count = runCatching {
                        // For example, a typeList of [A, B] joins to "A,B"; DEF_TYPE_ALL is the
                        // fallback.
                        val joinedTypes = bonusVoucherConfig.typeList?.joinToString(",")
                        val typeStr = joinedTypes.ifEmpty2(DEF_TYPE_ALL)
                        // count = true asks for the total only; a failure or missing data yields
                        // 0, which is still posted and sent to the callback.
                        apiService.getPrivilegeList(status = typeStr, count = true)
                    }.getOrNull()?.data?.total ?: 0
                    // postValue is used because this runs on an IO thread, while the callback is
                    // switched to the main thread.
                    allBonusVoucherSumLiveData.postValue(count)
                    withContext(Dispatchers.Main) {
                        callback?.invoke(count)
                    }
                }
            }
            TYPE_FUTURES_REWARDS -> {
                CoroutineScope(Dispatchers.IO).launch {
                    val typeStr = bonusVoucherConfig.contractTypeList?.joinToString(",").ifEmpty2(
                        DEF_TYPE_FUTURES
                    )
                    val count = runCatching {
                        apiService.getPrivilegeList(
                            status = typeStr,
                            count = true
                        )
                    }.getOrNull()?.data?.total ?: 0
                    FuturesBonusVoucherSumLiveData.postValue(count)
                    withContext(Dispatchers.Main) {
                        callback?.invoke(count)
                    }
                }
            }
            TYPE_FUTURES_CASHBACK -> {
                CoroutineScope(Dispatchers.IO).launch {
                    // count = false fetches the voucher rows themselves; null on failure, which
                    // getCashbackVoucherAmount treats as 0.0.
                    val count = runCatching {
                        apiService.getPrivilegeList(
                            status = "CONTRACT_FEE_DEDUCT",
                            count = false
                        )
                    }.getOrNull()?.data?.rows
                    futuresPrivilegeLiveData.postValue(count)
                }
            }
            TYPE_SPOT_REWARDS -> {
                CoroutineScope(Dispatchers.IO).launch {
                    // Unlike the futures count, the spot reward count always filters on
                    // SPOT_FEE_DEDUCT and ignores the config's lists.
                    val count = runCatching {
                        apiService.getPrivilegeList(
                            status = "SPOT_FEE_DEDUCT",
                            count = true
                        )
                    }.getOrNull()?.data?.total ?: 0
                    spotBonusVoucherSumLiveData.postValue(count)
                    withContext(Dispatchers.Main) {
                        callback?.invoke(count)
                    }
                }
            }
            TYPE_SPOT_CASHBACK -> {
                CoroutineScope(Dispatchers.IO).launch {
                    val count = runCatching {
                        apiService.getPrivilegeList(
                            status = "SPOT_FEE_DEDUCT",
                            count = false
                        )
                    }.getOrNull()?.data?.rows
                    // The spot row list feeds getCashbackVoucherAmount(false); this branch, like
                    // futures cashback, takes no callback.
                    spotPrivilegeLiveData.postValue(count)
                }
            }
        }
    }
}
