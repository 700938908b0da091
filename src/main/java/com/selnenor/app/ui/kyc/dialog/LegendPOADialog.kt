/*
 * Shows a dialog where the user picks an address-proof document type and a file, then uploads them
 * through KycInfoViewModel. The constructor clears both view-model states, and onCreateView then
 * observes them. Each change refreshes the views and re-checks whether confirm is enabled, using
 * buildSubmitBody as the one rule for validity. Confirm runs submit, which shows a loading dialog
 * and uploads. On success, what happens next depends on whether a poaStatus was passed (re-upload
 * mode) and whether the view model has a legendPoaFlow. The dialog keeps no file state itself: its
 * click handlers call view-model methods, and the views follow the observed states.
 */
package com.selnenor.app.ui.kyc.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.net.callback.ResultCallback
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.android.runtime.widget.dialog.BaseDialog
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.databinding.KycDialogLegendPoaBinding
import com.selnenor.app.manager.kyc.item.BasicKycBody
import com.selnenor.app.manager.kyc.item.LegendPoaStatus
import com.selnenor.app.manager.kyc.item.Option
import com.selnenor.app.ui.kyc.dialog.KycInfoViewModel.ProofFile
import app.util.BuildInfo
import app.text.SpanBuilder
import app.context.ThemeManager
import app.log.Toast2

class LegendPOADialog : BaseDialog {
    private val viewModel: KycInfoViewModel
    /**
     * Non-null means re-upload mode: the dialog shows the failure reason and a re-upload title,
     * the confirm label becomes submit, and isReUpload is passed to the upload.
     */
    private val poaStatus: LegendPoaStatus?

    constructor(context: Context, mViewModel: KycInfoViewModel, poaStatus: LegendPoaStatus? = null) : super(context, 3, R.style.VerifyCodeDialogStandard) {
        this.viewModel = mViewModel
        this.poaStatus = poaStatus
        setStatusBarLight(!ThemeManager.getInstance().isDark)
        // The safe call skips registration when the view model has no legendPoaFlow.
        mViewModel.legendPoaFlow?.registerPoaDialog(this)

        // 每次弹出都清空上次选择的文件类型和文件
        mViewModel.addressProofFileState.value = null
        // Because both states are cleared before onCreateView observes them, each observer starts
        // from null, so the placeholder shows and confirm starts disabled.
        mViewModel.addressFileTypeOptionState.value = null
    }

    private lateinit var mBinding: KycDialogLegendPoaBinding

    private val isDebug: Boolean = SelnenorLog.isDebug()

    companion object {
        // Builds and shows the dialog at once, and returns it so callers can keep a reference.
        fun show(context: Context, viewModel: KycInfoViewModel, poaStatus: LegendPoaStatus? = null): LegendPOADialog {
            val dialog = LegendPOADialog(context, viewModel, poaStatus)
            dialog.show()
            return dialog
        }
    }

    /**
     * Both observers call this, so a change to either the type or the file re-evaluates the button
     * against the same rule submit uses.
     */
    private fun updateConfirmButton() {
        mBinding.btnConfirm.isEnabled = buildSubmitBody() != null
    }

    override fun getLayoutResId(): Int {
        return -1
    }

    override fun buildRootView(): View {
        // mBinding is lateinit and set only here, so this must run before onCreate's insets
        // listener, onCreateView and any observer touch the views.
        mBinding = KycDialogLegendPoaBinding.inflate(LayoutInflater.from(mContext))
        return mBinding.root
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With ADJUST_RESIZE, the insets listener below can move content above the keyboard by
        // padding the root.
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), object : OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
                val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Top padding follows the system bars, and bottom padding takes the larger of the
                // system-bar and keyboard insets. For example, a 48 px navigation bar with an 800
                // px keyboard gives 800, and the same bar with the keyboard closed gives 48. Left
                // and right keep the root's current padding.
                val imeBars: Insets = insets.getInsets(WindowInsetsCompat.Type.ime())
                // Apply the insets paddings to the view.
                v.setPadding(mBinding.getRoot().getPaddingLeft(), systemBars.top, mBinding.getRoot().getPaddingRight(),
                        Math.max(systemBars.bottom, imeBars.bottom))

                // Return CONSUMED if you don't want the window insets to keep being
                // passed down to descendant views.
                return insets
            }
        })
    }

    public override fun onCreateView(root: View) {
        val isReUpload: Boolean = poaStatus != null
        // UI
        mBinding.btnConfirm.text = mContext.getString(if (isReUpload) R.string.kyc_submit else R.string.fiat_withdraw_next)
        mBinding.tvPoaDesc.visibility = if (isReUpload) View.GONE else View.VISIBLE
        mBinding.layoutUploadReason.visibility = if (isReUpload) View.VISIBLE else View.GONE
        if (isReUpload) {
            // poaStatus is a val, and isReUpload is true only when it is non-null, so the
            // assertion holds in this branch.
            mBinding.tvReUploadReason.text = poaStatus!!.failureReason
            mBinding.tvHeadTitle.text = mContext.getString(R.string.legend_poa_reupload_proof)
        }


        // 点击事件
        mBinding.btnClose.setOnClickListener(View.OnClickListener { view -> onCloseClick(view) })
        mBinding.btnDeleteProof.setOnClickListener(View.OnClickListener { view -> onDeleteProofClick(view) })
        mBinding.tvProofFileName.setOnClickListener(View.OnClickListener { view -> onProofPreviewClick(view) })

        // The three-argument Typeface.create needs API 28. The field starts at weight 400, and
        // onAddressFileTypeChanged switches it to 500. On older APIs the existing typeface is left
        // unchanged.
        if (BuildInfo.AT_LEAST_28) {
            mBinding.tvAddressFileType.setTypeface(Typeface.create(mBinding.tvAddressFileType.getTypeface(), 400, false))
        }
        // 地址证明文件类型变更
        viewModel.addressFileTypeOptionState.observe(this, LegendPOADialogObserver<Option?> { option -> onAddressFileTypeChanged(option) })

        // 上传文件名回显
        viewModel.addressProofFileState.observe(this, LegendPOADialogObserver<ProofFile?> { proofFile -> onProofFileChanged(proofFile) })

        mBinding.inputAddressFileType.setOnClickListener(View.OnClickListener { view -> onAddressFileTypeClick(view) })
        mBinding.layoutUploadPlaceholder.setOnClickListener(View.OnClickListener { view -> onUploadPlaceholderClick(view) })
        mBinding.btnReupload.setOnClickListener(View.OnClickListener { view -> onReuploadClick(view) })

        showDocRequirements()
        mBinding.btnConfirm.setOnClickListener(View.OnClickListener { view -> onConfirmClick(view) })
    }

    /**
     * A body is always built, but it is returned only when both a file and an option are present.
     * The type code falls back to "" when there is no option. For example, a file with a null
     * option returns null, which disables confirm and makes submit return early.
     */
    private fun buildSubmitBody(): BasicKycBody? {
        val theBody: BasicKycBody = BasicKycBody()
        val file: ProofFile? = viewModel.addressProofFileState.value
        val option: Option? = viewModel.addressFileTypeOptionState.value
        val code: String = option?.value ?: ""
        theBody.addressProofFileType = code
        theBody.addressProofFile = file
        return theBody.takeIf { file != null && option != null }
    }

    private fun submit() {
        // Validity is checked again at click time, so a tap after either state was cleared sends
        // nothing.
        val body: BasicKycBody = buildSubmitBody() ?: return
        ActivityUtils.showLoadingDialog(mContext)
        val isReUpload: Boolean = poaStatus != null
        viewModel.onClickUploadPOAFile(body, isReUpload, object : ResultCallback<String?> {
            override fun onError(error: SelnenorException) {
                ActivityUtils.cancelLoadingDialog(mContext)
                Toast2.with(this@LegendPOADialog).error(error.errorMsg)
            }

            override fun onSuccess(data: String?) {
                ActivityUtils.cancelLoadingDialog(mContext)
                val poaFlow = viewModel.legendPoaFlow
                if (poaFlow != null){
                    // On a first upload the dialog stays open while the checker starts the
                    // question step. On a re-upload it dismisses and asks the question dialog, if
                    // any, to trigger its re-upload. With no flow it only dismisses.
                    if (!isReUpload){
                        poaFlow.legendKycChecker.startQueryQuestions(mContext, viewModel)
                    }else{
                        dismiss()
                        poaFlow.getQuestionDialog()?.triggerReUpload()
                    }
                }else{
                    dismiss()
                }

            }
        })
    }

    /**
     * Builds four bulleted requirement lines, separated by newlines, with no newline after the
     * last.
     */
    fun showDocRequirements() {
        val sb = StringBuilder()
        sb.append("•  ").append(mContext.getString(R.string.legend_poa_doc_age_limit)).append("\n")
        sb.append("•  ").append(mContext.getString(R.string.legend_poa_doc_clear_details)).append("\n")
        sb.append("•  ").append(mContext.getString(R.string.legend_poa_no_edits_allowed)).append("\n")
        sb.append("•  ").append(mContext.getString(R.string.legend_poa_upload_original_pdf))
        mBinding.tvDocRequirementsList.setText(sb.toString())
    }

    //region ui event

    private fun onCloseClick(view: View?) {
        // Each click handler wraps its action between onClickEventEnter and onClickEventExit, so
        // any new handler body belongs between that pair.
        NBSActionInstrumentation.onClickEventEnter(view)
        dismiss()
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onDeleteProofClick(view: View?) {
        NBSActionInstrumentation.onClickEventEnter(view)
        // The dialog changes none of its views here. They update only through the
        // addressProofFileState observer if the view model changes that state.
        viewModel.deleteAddressProofFile()
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onProofPreviewClick(view: View?) {
        NBSActionInstrumentation.onClickEventEnter(view)
        viewModel.onClickProofPreview()
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onAddressFileTypeClick(view: View?) {
        NBSActionInstrumentation.onClickEventEnter(view)
        viewModel.showAddressFileTypeSelectDialog(mContext)
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onUploadPlaceholderClick(view: View?) {
        NBSActionInstrumentation.onClickEventEnter(view)
        viewModel.showAddressProofSelectDialog(mContext)
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onConfirmClick(view: View?) {
        NBSActionInstrumentation.onClickEventEnter(view)
        submit()
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onReuploadClick(view: View?) {
        NBSActionInstrumentation.onClickEventEnter(view)
        // The re-upload button opens the same file selection as the upload placeholder.
        viewModel.showAddressProofSelectDialog(mContext)
        NBSActionInstrumentation.onClickEventExit()
    }

    //endregion
    //region data event

    private fun onAddressFileTypeChanged(option: Option?) {
        if (BuildInfo.AT_LEAST_28) {
            mBinding.tvAddressFileType.setTypeface(Typeface.create(mBinding.tvAddressFileType.getTypeface(), 500, false))
        }
        // The text is empty when there is no option or when its translated name is null.
        mBinding.tvAddressFileType.text = if (option == null) "" else option.getTranslateName(mContext) ?: ""
        updateConfirmButton()
    }

    private fun onProofFileChanged(proofFile: ProofFile?) {
        if (proofFile == null) {
            mBinding.layoutUploadPlaceholder.visibility = View.VISIBLE
            mBinding.layoutSelectedFile.visibility = View.GONE
        } else {
            mBinding.layoutUploadPlaceholder.visibility = View.GONE
            mBinding.layoutSelectedFile.visibility = View.VISIBLE
            val fileName: String? = proofFile.fileName
            // The file name is underlined, and tapping it opens the preview through
            // onProofPreviewClick.
            mBinding.tvProofFileName.setText(SpanBuilder.create(fileName).addUnderlinePart(fileName).build())
        }
        updateConfirmButton()
    }

    //endregion
}
