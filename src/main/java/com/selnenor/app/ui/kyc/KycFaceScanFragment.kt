/*
 * Drives the face-scan screen. A scan is started through KycFaceScanViewModel, and the scanner's
 * callbacks feed handleScanStep and handleScanUpdate. Steps move scanState forward: PREPARE, FOCUS
 * on STARTED, then TAKEN, PROCESSING, RETRY and FINISH. Updates drop TAKEN or RETRY back to FOCUS
 * so hints show again. updateScanUi maps the current state to the chip text and the loading view.
 * On CAN_FINISH the scan is closed, the shared flow advances and KycSuccessFragment is shown.
 */
package com.selnenor.app.ui.kyc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.enums.IxrerexScanUpdate
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface
import com.ixrerex.sdk.retry.IxrerexRetryReason
import com.selnenor.app.R
import com.selnenor.app.databinding.KycFragmentFaceScanBinding
import app.util.JsonUtil

class KycFaceScanFragment : BaseKycFragment() {
    private lateinit var mBinding: KycFragmentFaceScanBinding

    private lateinit var mScanViewModel: KycFaceScanViewModel

    //当前扫描状态
    private var scanState = STATE_PREPARE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // A new wrapper is built for each view creation, so it starts with no active scan part and
        // its startScan is not refused.
        mScanViewModel = KycFaceScanViewModel(kycViewModel)

        mBinding = KycFragmentFaceScanBinding.inflate(inflater, container, false)

        //back button
        mBinding.btnBack.setupBackButton(2)

        // Lets the scan view follow this fragment's view lifecycle events.
        viewLifecycleOwner.lifecycle.addObserver(mBinding.scanView)

        // getScanPart() stays null until startScan returns, so until then a SCAN_VIEW step
        // attaches nothing and updateScanUi returns early.
        mScanViewModel.startScan(object : IxrerexScanPartInterface {
            override fun onScanStep(ixrerexScanStep: IxrerexScanStep, data: Any?) {
                handleScanStep(ixrerexScanStep, data)
            }

            override fun onUpdate(ixrerexScanUpdate: IxrerexScanUpdate, data: Any?) {
                handleScanUpdate(ixrerexScanUpdate, data)
            }
        })
        return mBinding.root
    }

    private fun handleScanStep(step: IxrerexScanStep, data: Any?) {
        if (isDebugLogging) {
            logger.c("handleScanStep:%s, data=%s", JsonUtil.toJson(step), JsonUtil.toJson(data))
        }
        when (step) {
            IxrerexScanStep.SCAN_VIEW -> {
                //扫描视图就绪，进行视图绑定
                mScanViewModel.getScanPart()?.let {
                    mBinding.scanView.attach(it)
                }
            }

            IxrerexScanStep.STARTED -> {
                //扫描开始
                scanState = STATE_FOCUS
            }

            IxrerexScanStep.IMAGE_TAKEN -> {
                //图片拍摄完成
                scanState = STATE_TAKEN
            }

            IxrerexScanStep.PROCESSING -> {
                //扫描已经完成，正在进行数据提取
                scanState = STATE_PROCESSING
            }

            IxrerexScanStep.RETRY -> {
                //扫描失败，重试扫描
                scanState = STATE_RETRY
                // Data that is not an IxrerexRetryReason becomes null here, and retryScan then
                // only logs without retrying.
                val retryReason = data as? IxrerexRetryReason
                mScanViewModel.retryScan(retryReason)
            }

            // The chip is refreshed before finishScan, which clears the scan part. After that, the
            // shared updateScanUi call at the end of this method returns early, so the
            // capture-success text stays on screen.
            IxrerexScanStep.CAN_FINISH -> {
                //数据都完成了，当前阶段可以结束
                scanState = STATE_FINISH
                updateScanUi()
                //finish this scan part
                mScanViewModel.finishScan(true)
                //finish face scan part and move to next step
                kycViewModel.moveToNextStep()
                startFragment(KycSuccessFragment())
            }
            else -> {
            }
        }
        // Every step refreshes the UI without a tip. For example, in FOCUS the chip hides until
        // the next update brings a hint.
        updateScanUi()
    }

    /**
     * Each update refreshes the chip. Example: FACE_TOO_CLOSE arriving in TAKEN switches to FOCUS
     * and shows the too-close prompt. In PROCESSING or FINISH the tip is ignored and the state
     * text stays.
     */
    private fun handleScanUpdate(value: IxrerexScanUpdate, data: Any?) {
        if (isDebugLogging) {
            logger.c(
                "handleScanUpdate:%s, data=%s, extraction=%s",
                JsonUtil.toJson(value),
                JsonUtil.toJson(data),
                mBinding.scanView.extraction
            )
        }
        // switch back state to STATE_FOCUS in order to display hints again
        // in case a document has been found and user moves away physical document
        // or document moves away from hot spot
        if (scanState == STATE_TAKEN || scanState == STATE_RETRY) {
            scanState = STATE_FOCUS
        }
        val tipStr = getTipForUpdate(value)
        updateScanUi(tipStr)
    }

    /**
     * Updates not listed map to an empty string, which hides the chip while focusing.
     */
    private fun getTipForUpdate(value: IxrerexScanUpdate) = when (value) {
        IxrerexScanUpdate.CENTER_FACE -> getString(R.string.ixrerex_liveness_prompt_no_target)
        IxrerexScanUpdate.LEVEL_EYES_AND_DEVICE -> getString(R.string.ixrerex_face_help_generic_angle)
        IxrerexScanUpdate.FACE_TOO_CLOSE -> getString(R.string.ixrerex_liveness_prompt_too_close)
        IxrerexScanUpdate.MOVE_FACE_CLOSER -> getString(R.string.ixrerex_liveness_prompt_too_far)
        IxrerexScanUpdate.HOLD_STILL -> getString(R.string.ixrerex_id_scan_prompt_hold_still)
        else -> ""
    }

    /**
     * States without a branch, PREPARE and RETRY, leave the chip as it was. Nothing changes while
     * no scan part exists.
     */
    private fun updateScanUi(tipStr: String? = null) {
        val scanPart = mScanViewModel.getScanPart() ?: return
        if (isDebugLogging) {
            logger.c("updateScanUI, state=%s, scanMode=%s", scanState, scanPart.scanMode)
        }

        if (scanState == STATE_FOCUS) {
            //当前处于聚焦状态，要显示提醒Tip
            if (tipStr.isNullOrEmpty()) {
                mBinding.tvProgressChip.isGone = true
            } else {
                mBinding.tvProgressChip.isVisible = true
                mBinding.tvProgressChip.text = tipStr
            }
        } else if (scanState == STATE_TAKEN) {
            mBinding.tvProgressChip.isVisible = true
            mBinding.tvProgressChip.text = getString(R.string.ixrerex_id_scan_prompt_captured)
        } else if (scanState == STATE_PROCESSING) {
            mBinding.tvProgressChip.isVisible = true
            mBinding.tvProgressChip.text = getString(R.string.ixrerex_id_scan_prompt_processing)
        } else if (scanState == STATE_FINISH) {
            mBinding.tvProgressChip.isVisible = true
            mBinding.tvProgressChip.text = getString(R.string.ixrerex_id_scan_prompt_capture_success)
        }

        // The spinner shows only during PROCESSING and is hidden in every other state, including
        // RETRY.
        mBinding.loadingView.isVisible = scanState == STATE_PROCESSING
    }

    /**
     * The state tags are plain strings compared with ==. They only need to be distinct and
     * readable in logs.
     */
    companion object {
        private const val STATE_PREPARE = "state_prepare"

        private const val STATE_FOCUS = "state_focus"

        private const val STATE_TAKEN = "state_taken"

        private const val STATE_PROCESSING = "state_processing"

        private const val STATE_RETRY = "state_retry"

        private const val STATE_FINISH = "state_finish"
    }

}
