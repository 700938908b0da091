package app.report

import android.content.Context
import app.log.Toast2
import app.ui.loading.LoadingDialogs
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.core.retro.SelnenorRetrofit
import kol.trader.LeaderboardApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Asks for the copier settings of the trader before the copy settings open: a copier the trader
 * restricts gets code 91201 and the restriction message, any other failure its own message, and
 * only a successful answer runs [checkCopyRestriction]'s callback. The loading dialog the caller
 * showed is closed either way.
 */
object CopyRestrictionChecker {

    private const val CODE_COPY_RESTRICTED = 91201

    fun checkCopyRestriction(traderId: Int, context: Context, onAllowed: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            val allowed = try {
                SelnenorRetrofit.def.createService(LeaderboardApi::class.java).getCopierSetting(traderId)
                true
            } catch (e: SelnenorException) {
                if (e.errorCode == CODE_COPY_RESTRICTED) Toast2.error(R.string.copy_copy_restriciton_error)
                else Toast2.error(e.errorMsg)
                false
            } catch (e: Exception) {
                false
            }
            LoadingDialogs.cancelLoadingDialog(context)
            if (allowed) onAllowed()
        }
    }
}
