/*
 * Runs the face-capture step of the KYC flow. When the view is built, it starts a scan through
 * KycFaceScanViewModel and receives step and update callbacks from the scan SDK. Steps move a
 * string state field through focus, taken, processing, retry and finish. updateScanUI maps that
 * state, plus a hint for update events, onto the progress chip and loading view. An update
 * arriving after a capture or retry returns the state to focus. On CAN_FINISH the scan and the
 * whole flow are finished and ResultProgressingFragment is opened.
 */
package com.selnenor.app.ui.kyc.ixrerex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.util.JsonUtil
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.enums.IxrerexScanUpdate
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface
import com.ixrerex.sdk.retry.IxrerexRetryReason
import com.selnenor.app.R
import com.selnenor.app.databinding.KycFragmentFaceScanBinding

class KycFaceScanFragment : BaseKycFragment() {

    private lateinit var binding: KycFragmentFaceScanBinding
    private lateinit var scanViewModel: KycFaceScanViewModel
    /**
     * Stays STATE_PREPARE until the SDK reports STARTED; in this state and in STATE_RETRY,
     * updateScanUI leaves the chip as it was and hides only the loading view.
     */
    private var state = STATE_PREPARE

    override fun buildContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        scanViewModel = KycFaceScanViewModel(kycViewModel)
        binding = KycFragmentFaceScanBinding.inflate(inflater, container, false)
        // A back press on this screen shows the exit-reason dialog instead of leaving directly.
        setBackPressMode(binding.btnBack, BACK_REASON_DIALOG)
        // Ties the scan view to the view lifecycle, so it follows view creation and destruction
        // rather than the fragment's own lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(binding.scanView)

        /*--- Start scan part ---*/
        scanViewModel.startScan(object : IxrerexScanPartInterface {
            override fun onScanStep(scanStep: IxrerexScanStep, data: Any?) {
                handleScanStep(scanStep, data)
            }

            override fun onUpdate(value: IxrerexScanUpdate, data: Any?) {
                handleScanUpdate(value, data)
            }
        })

        return binding.root
    }

    private fun handleScanStep(step: IxrerexScanStep, data: Any?) {
        if (debugEnable) {
            log().debug(
                "handleScanStep:%s, data=%s",
                JsonUtil.toJson(step),
                JsonUtil.toJson(data)
            )
        }

        if (step == IxrerexScanStep.SCAN_VIEW) {
            /*--- Start scan mode ---*/
            val part = scanViewModel.scanPart
            if (part != null) {
                // The scan part is attached only once the SDK signals SCAN_VIEW; if the view model
                // has none yet, nothing is attached.
                binding.scanView.attach(part)
            }
        } else if (step == IxrerexScanStep.STARTED) {
            state = STATE_FOCUS
        } else if (step == IxrerexScanStep.IMAGE_TAKEN) {
            state = STATE_TAKEN
        } else if (step == IxrerexScanStep.PROCESSING) {
            state = STATE_PROCESSING
        } else if (step == IxrerexScanStep.RETRY) {
            state = STATE_RETRY
            // Data that is not a IxrerexRetryReason is passed as null.
            scanViewModel.retry(data as? IxrerexRetryReason)
        } else if (step == IxrerexScanStep.CAN_FINISH) {
            // Order: the success prompt is shown, then the scan is finished, then the flow, then
            // the next screen is opened.
            state = STATE_FINISH
            updateScanUI()
            scanViewModel.finishScan(true)
            kycViewModel.finishFlow()
            startFragment(ResultProgressingFragment())
        }

        // Runs for every step, so after CAN_FINISH the chip is set a second time to the same
        // success text.
        updateScanUI()
    }

    private fun handleScanUpdate(ixrerexScanUpdate: IxrerexScanUpdate, data: Any?) {
        if (debugEnable) {
            log().debug(
                "handleScanUpdate:%s, data=%s, extraction=%s",
                JsonUtil.toJson(ixrerexScanUpdate),
                JsonUtil.toJson(data),
                binding.scanView.extraction
            )
        }

        // Puts the state back to focus so the hint text is shown; in processing or finish state
        // the hint passed to updateScanUI is not used.
        if (state == STATE_TAKEN || state == STATE_RETRY) {
            /*--- Retry action ---*/
            state = STATE_FOCUS
        }
        updateScanUI(getUpdateMessage(ixrerexScanUpdate))
    }

    private fun getUpdateMessage(value: IxrerexScanUpdate): String {
        val res = when (value) {
            IxrerexScanUpdate.CENTER_FACE -> R.string.ixrerex_liveness_prompt_no_target
            IxrerexScanUpdate.LEVEL_EYES_AND_DEVICE -> R.string.ixrerex_face_help_generic_angle
            IxrerexScanUpdate.FACE_TOO_CLOSE -> R.string.ixrerex_id_scan_prompt_too_close
            IxrerexScanUpdate.MOVE_FACE_CLOSER -> R.string.ixrerex_liveness_prompt_too_far
            IxrerexScanUpdate.HOLD_STILL -> R.string.ixrerex_id_scan_prompt_hold_still
            else -> -1
        }

        // Unmapped updates give -1 and so an empty string, which updateScanUI in focus state
        // treats as no hint and hides the chip; real resource ids are positive.
        return if (res > 0) {
            getString(res)
        } else {
            ""
        }
    }

    private fun updateScanUI(tipStr: String? = null) {
        // Nothing is drawn before the view model holds a scan part, so early steps such as STARTED
        // change only the state field.
        val scanPart = scanViewModel.scanPart ?: return

        if (debugEnable) {
            log().debug("updateScanUI, state=%s, scanMode=%s", state, scanPart.scanMode)
        }

        if (state == STATE_FOCUS) {
            if (tipStr.isNullOrEmpty()) {
                binding.tvProgressChip.isVisible = false
            } else {
                /*--- Show prompt ---*/
                binding.tvProgressChip.isVisible = true
                binding.tvProgressChip.text = tipStr
            }
        } else if (state == STATE_TAKEN) {
            binding.tvProgressChip.isVisible = true
            binding.tvProgressChip.text = getString(R.string.ixrerex_id_scan_prompt_captured)
        } else if (state == STATE_PROCESSING) {
            binding.tvProgressChip.isVisible = true
            binding.tvProgressChip.text = getString(R.string.ixrerex_id_scan_prompt_processing)
        } else if (state == STATE_FINISH) {
            binding.tvProgressChip.isVisible = true
            binding.tvProgressChip.text = getString(R.string.ixrerex_id_scan_prompt_capture_success)
        }

        /*--- Set loading view ---*/
        binding.loadingView.isVisible = (state == STATE_PROCESSING)
    }

    companion object {
        const val STATE_PREPARE = "state_prepare"
        const val STATE_FOCUS = "state_focus"
        const val STATE_TAKEN = "state_taken"
        const val STATE_PROCESSING = "state_processing"
        const val STATE_RETRY = "state_retry"
        const val STATE_FINISH = "state_finish"
    }
}
