/*
 * Shows a dialog that hosts a web questionnaire, with a poa flag taken from the view model, and
 * reacts to text messages posted from that page through the WebView delegate. Completion markers
 * cancel the loading dialog and close every dialog of the shared tracker. A "JSON:" message of
 * type legendPoaStatus that reports a re-uploadable failure opens a bottom notice, whose button
 * dismisses the tracker's other dialogs and opens LegendPOADialog. triggerReUpload sets a flag
 * that stops further failure prompts and asks the page to reload, and dismiss tears the WebView
 * down before closing.
 */
package com.selnenor.app.ui.kyc.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.context.ThemeManager
import app.url.ApiUrls
import app.util.JsonUtil
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.android.runtime.widget.dialog.BaseDialog
import com.selnenor.app.R
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.KycDialogLegendQuestionBinding
import com.selnenor.app.manager.kyc.item.LegendPoaStatus
import com.selnenor.app.ui.web.SelnenorWebView
import com.selnenor.app.ui.widget.dialog.BottomNoticeImageDialog
import kyc.ui.KycDialogTracker
import org.json.JSONObject

class LegendQuestionDialog(
    context: Context,
    private val viewModel: KycInfoViewModel? = null
) : BaseDialog(context, 3, R.style.VerifyCodeDialogStandard) {
    /**
     * Assigned only in buildRootView; onCreateView, onCreate, dismiss and triggerReUpload all read
     * it, so calling them before buildRootView throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: KycDialogLegendQuestionBinding
    private val debugEnabled = SelnenorLog.isDebug()

    // Track whether user has initiated re-upload flow
    private var reUploading = false

    /**
     * Null whenever no view model is passed; completion markers then only cancel the loading
     * dialog, and failure statuses are never checked.
     */
    private val legendPoaFlow: KycDialogTracker? = viewModel?.legendPoaFlow

    /**
     * Registration happens at construction, so the tracker knows this dialog before it is shown.
     */
    init {
        // Register this dialog with the POA flow
        legendPoaFlow?.registerQuestionDialog(this)
        // Light status bar content is used exactly when the current theme is not dark.
        setStatusBarLight(!ThemeManager.getInstance().isDark)
    }

    /**
     * Each read builds the logger again through forTag instead of caching it.
     */
    private val logger: Logger2
        get() = SelnenorLog.forTag("Kyc-LegendQuestion")

    override fun buildRootView(): View {
        mBinding = KycDialogLegendQuestionBinding.inflate(
            LayoutInflater.from(
                mContext
            )
        )
        return mBinding.root
    }

    override fun onCreateView(root: View) {
        mBinding.btnClose.setOnClickListener { this.onCloseClicked(it) }
        // The poa query value is "1" only when a view model exists and isNeedPOA() is true,
        // otherwise "0".
        val referenceH5DomainUrl =
            ApiUrls.getReferenceH5DomainUrl(
                "legend-trading/write-questionnaire/v2?poa=" + (if (this.viewModel != null && this.viewModel.isNeedPOA()) "1" else "0")
            )
        mBinding.webview.setCustomDelegate(object : SelnenorWebView.JsDelegate {
            override fun handleJSData(data: String?): Boolean {
                if (debugEnabled) {
                    this@LegendQuestionDialog.logger.debug(
                        "handleJSData: %s",
                        data
                    )
                }
                // Any exception, such as malformed JSON after the prefix, is swallowed here and
                // the method falls through to return false.
                try {
                    // Completion markers sent from the H5 page
                    if (StringUtil.equalsIgnoreCase(
                            "legendPoaCompleted",
                            data
                        ) || StringUtil.equalsIgnoreCase(
                            "legendKycCompleted",
                            data
                        )
                    ) {
                        ActivityUtils.cancelLoadingDialog(mContext)
                        legendPoaFlow?.closeAllDialog()
                        return true
                    }

                    // Only check for failure if we haven't already initiated re-upload
                    if (legendPoaFlow != null && !reUploading && data != null) {
                        // Failure statuses arrive as text with a "JSON:" prefix; other messages
                        // are ignored.
                        if (data.startsWith("JSON:")) {
                            // Drops the five-character prefix, so
                            // "JSON:{\"type\":\"legendPoaStatus\"}" becomes
                            // "{\"type\":\"legendPoaStatus\"}".
                            val json = data.substring(5)
                            val `object` = JSONObject(json)
                            if (`object`.optString("type") == "legendPoaStatus") {
                                val params = `object`.optJSONObject("params")
                                val response = params?.optJSONObject("response")
                                // Passes the response object's JSON text; when params or response
                                // is missing, the template yields the text "null".
                                val status = JsonUtil.fromJson(
                                    "$response",
                                    LegendPoaStatus::class.java
                                )
                                if (status != null) {
                                    this@LegendQuestionDialog.logger.debug(
                                        "legendPoaStatus: %s",
                                        status
                                    )
                                    // Both flags are required; a failure that cannot be
                                    // re-uploaded, or a success, falls through to return false.
                                    if (status.canReupload && status.isFail) {
                                        this@LegendQuestionDialog.showFailureDialog(
                                            mContext,
                                            status
                                        )
                                        return true
                                    }
                                }
                            }
                        }
                    }
                } catch (ignored: Exception) {
                }
                // Returning false reports that this delegate did not handle the message.
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Hides the loading view that was made visible just before loadUrl.
                mBinding.loadingView.visibility = View.GONE
            }
        })
        mBinding.loadingView.visibility = View.VISIBLE
        // The !! throws NullPointerException if no URL is returned.
        NBSWebLoadInstrument.loadUrl(mBinding.webview as View, referenceH5DomainUrl!!)
    }

    private fun onCloseClicked(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        this.dismiss()
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun showFailureDialog(context: Context, status: LegendPoaStatus) {
        val dialog = BottomNoticeImageDialog.Builder(context)
            .setIconRes(R.drawable.ic_trade_result_fail)
            .setTitle(context.getString(R.string.legend_poa_address_verify_failed))
            .setMessage(status.failureReason)
            .setMessageTextColor(R.color.red_main)
            .setBtnText(context.getString(R.string.legend_poa_reupload_now))
            .setBtnCallback { dialog1: DialogInterface, which: Int ->
                this.onReUploadClicked(
                    status,
                    dialog1,
                    which
                )
            }
            .build()
        // Cancelling the notice closes this dialog and the whole flow, whereas its button starts
        // re-upload instead.
        dialog.setOnCancelListener { dialog1: DialogInterface -> this.onCancelDialog(dialog1) }
        dialog.show()
    }

    /**
     * dialog1 and which are not used. viewModel!! holds here because the notice is only shown when
     * legendPoaFlow is non-null, and that flow comes from viewModel.
     */
    private fun onReUploadClicked(status: LegendPoaStatus, dialog1: DialogInterface, which: Int) {
        legendPoaFlow?.getPoaDialog()?.dismiss()
        legendPoaFlow?.getBasicInfoDialog()?.dismiss()
        LegendPOADialog.show(mContext, this.viewModel!!, status)
    }

    private fun onCancelDialog(dialog: DialogInterface) {
        this.dismiss()
        legendPoaFlow?.closeAllDialog()
    }

    /**
     * The soft input mode and the insets listener are set after super.onCreate.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val window = getWindow()
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        // Top padding follows the status bar; bottom padding uses the larger of the system bar and
        // keyboard insets, e.g. 48 and 900 give 900. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot()) { v: View, insets: WindowInsetsCompat ->
            val systemBarsInsets: Insets =
                insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val imeInsets: Insets = insets.getInsets(WindowInsetsCompat.Type.ime())

            v.setPadding(
                mBinding.getRoot().getPaddingLeft(),
                systemBarsInsets.top,
                mBinding.getRoot().getPaddingRight(),
                Math.max(systemBarsInsets.bottom, imeInsets.bottom)
            )

            insets
        }
    }

    /**
     * Stops loading, loads a blank page, clears history, removes child views, then destroys the
     * WebView; any Throwable is logged so super.dismiss still runs.
     */
    public override fun dismiss() {
        try {
            mBinding.webview.stopLoading()
            NBSWebLoadInstrument.loadUrl(mBinding.webview as View, "about:blank")
            mBinding.webview.clearHistory()
            mBinding.webview.removeAllViews()
            mBinding.webview.destroy()
        } catch (t: Throwable) {
            logger.logThrowableWithMessage(t, "WebView destroy error")
        }
        super.dismiss()
    }

    /**
     * Returns -1 because the root view is built from the binding in buildRootView.
     */
    public override fun getLayoutResId(): Int {
        return -1
    }

    fun triggerReUpload() {
        // The flag is set before the reload so that failure statuses the reloaded page sends no
        // longer open the notice.
        reUploading = true
        // The result callback is null, so nothing the page function returns is read.
        mBinding.webview.evaluateJavascript("window.legendPoaReload()", null)
    }

    companion object {
        /**
         * Creates and shows the dialog, returning it so callers can keep a reference.
         */
        fun show(context: Context, viewModel: KycInfoViewModel? = null): LegendQuestionDialog {
            val dialog = LegendQuestionDialog(context, viewModel)
            dialog.show()
            return dialog
        }
    }
}
