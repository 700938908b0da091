package app.report

import android.content.Context
import app.errorcode.toastIfSelnenorException
import app.net.callback.ResultCallback
import app.ui.loading.LoadingDialogs
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.zalmevik.ZalmeVikHttpApi
import com.selnenor.app.manager.zalmevik.dto.KolHomeResponse

/**
 * Checks the trader's copy status before the copy settings open. A trader whose copying is
 * restricted or full (as the trader page shows it) is not opened; a failed request shows its error.
 * Either way the loading dialog the caller showed is closed.
 */
object CopyRestrictionChecker {

    fun checkCopyRestriction(traderId: Int, context: Context, onAllowed: () -> Unit) {
        ZalmeVikHttpApi.getKolHomeData(traderId.toString(), false, object : ResultCallback<KolHomeResponse> {
            override fun onSuccess(data: KolHomeResponse) {
                LoadingDialogs.cancelLoadingDialog(context)
                val status = data.zalmeVikData.copyStatusV2
                if (status != "RestrictCopy" && status != "Full") {
                    onAllowed()
                }
            }

            override fun onError(e: SelnenorException?) {
                LoadingDialogs.cancelLoadingDialog(context)
                e.toastIfSelnenorException()
            }
        })
    }
}
