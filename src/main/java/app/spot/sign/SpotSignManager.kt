/*
 * Keeps two spot terms, innovation and delisting, in memory and backs their signed status with
 * per-user preferences. requestSpotTermsSignStatus fetches the server's terms and overwrites both
 * the objects and the stored status. The is...Signed checks fall back to preferences while the
 * in-memory status is 0. needSignSpotTerm pairs a symbol check with those checks, and signTerms
 * posts the held term's id and version, marks it signed on success and refetches.
 */
package app.spot.sign

import android.content.Context

import androidx.lifecycle.lifecycleScope

import app.errorcode.toastIfSelnenorException
import app.log.Toast2
import app.util.PreferencesHelper

import com.selnenor.android.runtime.log.Logger3
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.trade.spot.signAgreement.SpotSignPost
import com.selnenor.app.ui.trade.spot.signAgreement.SpotSignTerm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// 现货特别处理
object SpotSignManager {
    /**
     * Lazy, so the Retrofit service is created on the first api access rather than when the object
     * loads.
     */
    private val apiLazy = lazy {
        SelnenorRetrofit.def.createService(SpotSignApi::class.java)
    }

    var innovationTerm = SpotSignTerm(TERM_CODE_INNOVATION, 1)
     var delistingTerm = SpotSignTerm(TERM_CODE_DELISTING, 2)

    @JvmStatic
    fun isInnovationAgreementSigned(): Boolean {
        // A status of 0 is treated as unknown and reloaded from preferences under a key ending in
        // the user id; only 1 counts as signed, for this and the delisting check.
        if (innovationTerm.status == 0) {
            val userId = UserManager.instance.userInfo.userId
            innovationTerm.status =
                PreferencesHelper.getInt("key_innovation_terms_status_$userId", 0)
        }
        return innovationTerm.status == 1
    }

    @JvmStatic
    fun isDelistingReminderSigned(): Boolean {
        if (delistingTerm.status == 0) {
            val userId = UserManager.instance.userInfo.userId
            delistingTerm.status =
                PreferencesHelper.getInt("key_delisting_reminder_status_$userId", 0)
        }
        return delistingTerm.status == 1
    }

    const val TERM_CODE_INNOVATION = "spot_pilot_questinnaire"
    const val TERM_CODE_DELISTING = "special_treatment_questionnaire"

    private val api: SpotSignApi
        get() {
            return apiLazy.value
        }


    // 请求所有同意书/风险问卷，成功后在需要弹窗的地方，执行方法弹出 dialog，然后从 prefs 获取 status 判断是否已经签署
    @JvmStatic
    fun requestSpotTermsSignStatus(activity: BaseActivity? = null, callback: (() -> Unit)? = null) {
        // Without an activity, the coroutine runs in a new MainScope that no lifecycle cancels.
        val scope = activity?.lifecycleScope ?: MainScope()
        scope.launch {
            // Network or parse failures become null here, which leaves both cached terms and the
            // preferences untouched.
            val ret = runCatching {
                api.getTermsSignStatus()
            }.getOrNull()
            val list = ret?.data
            if (list != null) {
                // If the list repeats a code, the later entry wins for both the field and the
                // stored status.
                for (term in list) {
                    when (term.code) {
                        TERM_CODE_DELISTING -> {
                            // The server object replaces the field, so signTerms later posts its
                            // termId and version.
                            delistingTerm = term
                            // 更新签署状态
                            PreferencesHelper.saveInt(
                                "key_delisting_reminder_status_${UserManager.instance.userInfo.userId}",
                                term.status
                            )
                        }

                        TERM_CODE_INNOVATION -> {
                            innovationTerm = term
                            // 更新签署状态
                            PreferencesHelper.saveInt(
                                "key_innovation_terms_status_${UserManager.instance.userInfo.userId}",
                                term.status
                            )
                        }

                        else -> {
                            Logger3.tLog("SpotSign", "error term CODE: ${term.code}")
                        }
                    }
                }
            }
            // Runs after success or failure alike, so callers cannot tell from it whether the
            // refresh worked.
            callback?.invoke()
        }
    }

    // 是否需要合规签约，true -- 需要签约
    @JvmStatic
    @JvmOverloads
    fun needSignSpotTerm(
        symbol: String,
        termCode: String? = TERM_CODE_DELISTING
    ): Boolean {
        // A null or unknown code never needs signing. Example: an ST symbol with delisting status
        // 0 in memory and in preferences gives true.
        val needSign = when (termCode) {
            TERM_CODE_DELISTING -> ConfigManager.instance.isSpotSTSymbol(symbol) && !isDelistingReminderSigned()
            TERM_CODE_INNOVATION -> SymbolUtils.isSpotInnovation(symbol) && !isInnovationAgreementSigned()
            else -> false
        }
        return needSign
    }

    // 展示退市风险问卷，true -- 已经展示
    @JvmStatic
    @JvmOverloads
    fun showDelistingDialog(context: Context, showSubAccountToast: Boolean = true): Boolean {
        // A sub account gets a toast and still returns true; false comes only for a sub account
        // when the toast is suppressed.
        if (UserManager.instance.userInfo.isMainAccount) {
            SpotDelistingDialog(context).show()
            return true
        } else if (showSubAccountToast) {
            Toast2.error(StringUtil.getString(R.string.delisting_switch_main))
            return true
        } else {
            return false
        }
    }

    // 展示创新板风险问卷/同意书，true -- 已经展示
    @JvmStatic
    @JvmOverloads
    fun showInnovationSignDialog(context: Context, showSubAccountToast: Boolean = true): Boolean {
        if (UserManager.instance.userInfo.isMainAccount) {
            SpotAgreementDialog(context).show()
            return true
        } else if (showSubAccountToast) {
            Toast2.error(StringUtil.getString(R.string.inno_switch_main))
            return true
        } else {
            return false
        }
    }

    fun signTerms(
        uiLifeCycleScope: CoroutineScope,
        termCode: String,
        callback: ((Boolean) -> Unit)
    ) {
        var prefKey = ""
        val term = when (termCode) {
            TERM_CODE_DELISTING -> {
                prefKey = "key_delisting_reminder_status_"
                delistingTerm
            }

            TERM_CODE_INNOVATION -> {
                prefKey = "key_innovation_terms_status_"
                innovationTerm
            }
            else -> null
        }
        // An unknown code reports failure at once, without any request.
        if (term == null) {
            callback.invoke(false)
            return
        }

        uiLifeCycleScope.launch {
            val post = SpotSignPost(
                term.termId,
                term.version
            )
            val ret = runCatching {
                api.signTerm(post)
            }.onFailure {
                toastIfSelnenorException(it)
            }.getOrNull()
            // Success needs a non-null response with code 0. The callback runs before status
            // becomes 1, so is...Signed calls inside it still see the old value.
            callback.invoke(ret != null && ret.code == 0)
            if (ret != null && ret.code == 0) {
                // 更新签署状态
                val uid = UserManager.instance.userInfo.userId
                // term is the object held by the matching field, so this updates the cache as well
                // as preferences.
                term.status = 1
                // The refetch that follows runs in a MainScope, and its server result overwrites
                // the status just saved.
                PreferencesHelper.saveInt("$prefKey$uid", term.status)
                // 刷新未签署状态
                requestSpotTermsSignStatus()
            }
        }
    }
}
