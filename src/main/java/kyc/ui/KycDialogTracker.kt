/*
 * Holds the current instance of each of three KYC dialogs (trading info, POA, question) through
 * weak references, so the tracker does not keep them in memory. Registering a new instance
 * dismisses the earlier one if it is still showing. The getters return a dialog only while it is
 * showing. closeAllDialog dismisses every tracked dialog that has not yet been collected.
 */
package kyc.ui

import com.selnenor.app.ui.kyc.LegendKycChecker
import com.selnenor.app.ui.kyc.dialog.KycTradingInfoDialog
import com.selnenor.app.ui.kyc.dialog.LegendPOADialog
import com.selnenor.app.ui.kyc.dialog.LegendQuestionDialog
import java.lang.ref.WeakReference

class KycDialogTracker(val legendKycChecker: LegendKycChecker) {
    /**
     * This is null until the first register call. After collection, get() returns null and the
     * dialog counts as absent.
     */
    private var basicInfoDialog: WeakReference<KycTradingInfoDialog>? = null
    private var poaDialog: WeakReference<LegendPOADialog>? = null
    private var questionDialog: WeakReference<LegendQuestionDialog>? = null

    /**
     * Dismisses each dialog that still exists without checking isShowing. The references stay set,
     * so a later register of the same instance is still a no-op.
     */
    fun closeAllDialog() {
        var dialog: KycTradingInfoDialog?
        val basicInfoRefDialog = this.basicInfoDialog
        if (basicInfoRefDialog != null) {
            dialog = basicInfoRefDialog.get()
            if (dialog != null) {
                dialog.dismiss()
            }
        }
        var innerDialog: LegendPOADialog?
        val poaRefDialog = this.poaDialog
        if (poaRefDialog != null) {
            innerDialog = poaRefDialog.get()
            if (innerDialog != null) {
                innerDialog.dismiss()
            }
        }
        var questionDialog: LegendQuestionDialog?
        val questionRefDialog = this.questionDialog
        if (questionRefDialog != null) {
            questionDialog = questionRefDialog.get()
            if (questionDialog != null) {
                questionDialog.dismiss()
            }
        }
    }

    /**
     * Returns null in three cases: nothing was registered, the dialog was collected, or it is no
     * longer showing.
     */
    fun getBasicInfoDialog(): KycTradingInfoDialog? {
        val dialog = this.basicInfoDialog
        if (dialog == null) {
            return null
        }
        val ret = dialog.get()
        val retRet =
            if (ret != null && ret.isShowing) {
                ret
            } else
                null
        return retRet
    }

    /**
     * Same rule as getBasicInfoDialog, for the POA dialog.
     */
    fun getPoaDialog(): LegendPOADialog? {
        val dialog = this.poaDialog
        if (dialog == null) {
            return null
        }
        val ret = dialog.get()
        val retRet =
            if (ret != null && ret.isShowing) {
                ret
            } else
                null
        return retRet
    }

    /**
     * Same rule as getBasicInfoDialog, for the question dialog.
     */
    fun getQuestionDialog(): LegendQuestionDialog? {
        val dialog = this.questionDialog
        if (dialog == null) {
            return null
        }
        val ret = dialog.get()
        val retRet =
            if (ret != null && ret.isShowing) {
                ret
            } else
                null
        return retRet
    }

    fun registerBasicInfoDialog(basicInfoDialog: KycTradingInfoDialog) {
        val dialog = this.basicInfoDialog
        val ret = dialog?.get()
        // Registering the instance already held changes nothing and does not dismiss it.
        if (ret === basicInfoDialog) {
            return
        }
        // A different earlier dialog is dismissed only if it is showing, so only one trading-info
        // dialog stays on screen.
        if (ret != null && ret.isShowing()) {
            ret.dismiss()
        }
        this.basicInfoDialog = WeakReference(basicInfoDialog)
    }

    fun registerPoaDialog(poaDialog: LegendPOADialog) {
        val dialog = this.poaDialog
        val ret = dialog?.get()
        // The same one-at-a-time rule applies to POA dialogs: the same instance is a no-op, and a
        // showing predecessor is dismissed.
        if (ret === poaDialog) {
            return
        }
        if (ret != null && ret.isShowing()) {
            ret.dismiss()
        }
        this.poaDialog = WeakReference(poaDialog)
    }

    fun registerQuestionDialog(questionDialog: LegendQuestionDialog) {
        val dialog = this.questionDialog
        val ret = dialog?.get()
        // The same one-at-a-time rule applies to question dialogs.
        if (ret === questionDialog) {
            return
        }
        if (ret != null && ret.isShowing()) {
            ret.dismiss()
        }
        this.questionDialog = WeakReference(questionDialog)
    }
}
