/*
 * Drives the ID-document capture screen. It starts a scan through KycIDScanViewModel and receives
 * step and update callbacks, which it maps into the uiState string. From that state it redraws the
 * title, prompt chip, shutter, loader and guide image. Guide animations control capture through
 * scanView.extraction: it stays false while a guide plays and becomes true only when the front
 * guide's hold ends or the flip guide's final fade ends. A finish or reject step navigates away
 * without redrawing, and a help dialog offers tips and, when available, a manual fallback.
 */
package com.selnenor.app.ui.kyc

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.enums.IxrerexScanMode
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.enums.IxrerexScanUpdate
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface
import com.ixrerex.sdk.retry.IxrerexRetryReason
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.databinding.KycDialogIdScanHelpBinding
import com.selnenor.app.databinding.KycFragmentIdScanBinding
import app.util.JsonUtil
import com.walletconnect.va6
import com.walletconnect.xi0
import app.util.DensityUtils
import kotlin.math.max

/**
 * 功能描述：证件扫描页面
 */
@NBSInstrumented
class KycIDScanFragment : BaseKycFragment() {

    /**
     * Values of uiState. They are only compared with each other through == and !=, so only their
     * distinctness matters, not their text.
     */
    companion object {
        private const val STATE_PREPARE = "state_prepare"
        private const val STATE_FRONT_GUIDE = "state_front_guide"
        private const val STATE_FOCUS = "state_focus"
        private const val STATE_TAKEN = "state_taken"
        private const val STATE_PROCESSING = "state_processing"
        private const val STATE_RETRY = "state_retry"
        private const val STATE_FINISH = "state_finish"
        private const val STATE_BACK_GUIDE = "state_back_guide"
        private const val STATE_REJECT = "state_reject"

        /**
         * Milliseconds that the front-card image stays fully visible after fading in, before
         * extraction is switched on.
         */
        private const val HOLD_ALPHA_DURATION = 2500L
    }

    private lateinit var mBinding: KycFragmentIdScanBinding
    private lateinit var mScanViewModel: KycIDScanViewModel

    /**
     * STATE_PREPARE has no branch in updateScanUi's when, so in that state only the mode-dependent
     * views change and the loader stays hidden.
     */
    private var uiState: String = STATE_PREPARE

    /**
     * Reads mScanViewModel when the dialog builds its content, so it may only be shown after
     * onCreateView has assigned that field.
     */
    inner class HelpDialog(context: Context) : xi0<KycDialogIdScanHelpBinding>(context) {
        override fun k(): KycDialogIdScanHelpBinding {
            return KycDialogIdScanHelpBinding.inflate(LayoutInflater.from(mContext))
        }

        override fun d(root: View) {
            // With no scan part yet, the dialog still shows, but with neither tips text nor button
            // listeners.
            val part = mScanViewModel.scanPart ?: return

            val tips = (
                "\u2022  " + getString(R.string.ixrerex_id_scan_tips_placing) + "\n" +
                    "\u2022  " + getString(R.string.ixrerex_id_scan_tips_focusing) + "\n" +
                    "\u2022  " + getString(R.string.ixrerex_id_scan_tips_lighting) + "\n" +
                    "\u2022  " + getString(R.string.ixrerex_id_scan_tips_glare)
                )

            this.j().tipList.text = tips
            // The manual-capture button appears only when the current part reports a fallback.
            this.j().btnTakeManual.isVisible = part.hasFallback

            // The dialog is dismissed before fallback() is called, so the dialog is closed before
            // the scan part switches to its fallback.
            this.j().btnTakeManual.setOnClickListener {
                dismiss()
                part.fallback()
            }
            // Only closes the dialog; the running scan and uiState are left as they were.
            this.j().btnTraAgain.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // A new view model wraps the shared kycViewModel each time the view is created. Both
        // lateinit fields are set here, before any callback or listener can read them.
        mScanViewModel = KycIDScanViewModel(kycViewModel)
        mBinding = KycFragmentIdScanBinding.inflate(inflater, container, false)

        setupBackButton(mBinding.btnBack, 2)

        mBinding.btnHelp.setOnClickListener {
            showHelpDialog()
        }
        mBinding.btnShutter.setOnClickListener {
            mBinding.scanView.takePicture()
        }
        mBinding.btnSwitchCamera.setOnClickListener {
            mBinding.scanView.switchCamera()
        }

        // The scan view follows the fragment's view lifecycle. It is registered before startScan,
        // so it is already observing when scan steps arrive.
        viewLifecycleOwner.lifecycle.addObserver(mBinding.scanView)

        // Both callbacks are routed to this fragment's handlers, which read mBinding, so the
        // binding is inflated above before the scan starts.
        mScanViewModel.startScan(object : IxrerexScanPartInterface {
            override fun onScanStep(state: IxrerexScanStep, data: Any?) {
                handleScanStep(state, data)
            }

            override fun onUpdate(update: IxrerexScanUpdate, data: Any?) {
                handleScanUpdate(update, data)
            }
        })

        // This listener fires on every layout pass until adjustTitleMargin reports that the root
        // has a size, and only then removes itself.
        mBinding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (adjustTitleMargin()) {
                    mBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })

        return mBinding.root
    }

    /**
     * Records the credential side carried by the step, sets uiState for the step, then redraws.
     * CAN_FINISH and REJECT_VIEW return before the redraw. Steps not listed leave uiState
     * unchanged but still redraw.
     */
    private fun handleScanStep(step: IxrerexScanStep, data: Any?) {
        if (isDebugLogging) {
            logger.c("handleScanStep:%s, data=%s", JsonUtil.toJson(step), JsonUtil.toJson(data))
        }

        // Only FRONT or BACK is stored; any other data keeps the previous side. Until a side is
        // stored, updateScanUi returns without drawing.
        if (data is IxrerexCredentialPart && (data == IxrerexCredentialPart.FRONT || data == IxrerexCredentialPart.BACK)) {
            mScanViewModel.credentialPart = data
        }

        when (step) {
            IxrerexScanStep.SCAN_VIEW -> {
                // Leaves uiState unchanged. If scanPart is still null, nothing is attached.
                mScanViewModel.scanPart?.let { mBinding.scanView.attach(it) }
            }

            IxrerexScanStep.STARTED -> {
                uiState = STATE_FRONT_GUIDE
                showCardFrontGuide()
            }

            IxrerexScanStep.NEXT_PART -> {
                // 第一张抓拍成功，提示用户翻转证件，这里模拟翻转动画
                uiState = STATE_BACK_GUIDE
                // Cleared at once, not only when the animation starts, because the first visible
                // animator waits 1500 ms before it begins.
                mBinding.scanView.extraction = false
                showCardFlipGuideAnim()
            }

            IxrerexScanStep.IMAGE_TAKEN -> {
                uiState = STATE_TAKEN
            }

            IxrerexScanStep.PROCESSING -> {
                uiState = STATE_PROCESSING
            }

            IxrerexScanStep.RETRY -> {
                uiState = STATE_RETRY
                // Data that is not a IxrerexRetryReason is passed as null.
                mScanViewModel.retryScan(data as? IxrerexRetryReason)
            }

            IxrerexScanStep.CAN_FINISH -> {
                uiState = STATE_FINISH
                // The scan is finished before the next fragment is started.
                mScanViewModel.finishScan(true)
                startFragment(KycVideoPageFragment())
                // 不执行 updateScanUI, 直接返回
                return
            }

            IxrerexScanStep.REJECT_VIEW -> {
                uiState = STATE_REJECT
                mScanViewModel.handleReject(data)
                // The results fragment receives the view model and this fragment and is added to
                // the back stack, so this screen stays beneath it.
                startFragment(KycResultsFragment(mScanViewModel, this), KycFragmentContainer.Params(addInStack = true))
                // 不执行 updateScanUI, 直接返回
                return
            }

            else -> {}
        }

        updateScanUi()
    }

    /**
     * FALLBACK always switches to the focus state and redraws with no prompt. Every other update
     * is ignored while extraction is false, that is, while a guide animation runs, so prompts
     * cannot overwrite the guide text.
     */
    private fun handleScanUpdate(update: IxrerexScanUpdate, data: Any?) {
        if (isDebugLogging) {
            logger.c("handleScanUpdate:%s, data=%s, extraction=%s", JsonUtil.toJson(update), JsonUtil.toJson(data), mBinding.scanView.extraction)
        }

        if (update == IxrerexScanUpdate.FALLBACK) {
            uiState = STATE_FOCUS
            updateScanUi()
        } else if (mBinding.scanView.extraction) {
            uiState = STATE_FOCUS
            updateScanUi(getPromptForUpdate(update))
        }
    }

    /**
     * Updates without a mapped prompt fall to -1 and give "". In the focus state the redraw then
     * hides the chip instead of showing it empty.
     */
    private fun getPromptForUpdate(value: IxrerexScanUpdate): String {
        val resId = when (value) {
            IxrerexScanUpdate.HOLD_STILL -> R.string.ixrerex_id_scan_prompt_hold_still
            IxrerexScanUpdate.HOLD_STRAIGHT -> R.string.ixrerex_id_scan_prompt_hold_straight
            IxrerexScanUpdate.TOO_CLOSE -> R.string.ixrerex_id_scan_prompt_too_close
            IxrerexScanUpdate.MOVE_CLOSER -> R.string.ixrerex_id_scan_prompt_move_closer
            IxrerexScanUpdate.CENTER_ID -> R.string.ixrerex_id_scan_prompt_center_id
            else -> -1
        }
        return if (resId > 0) {
            getString(resId)
        } else {
            ""
        }
    }

    /**
     * Returns silently when the fragment is detached, or when no scan part or credential side is
     * known yet. Otherwise it hides the guide outside guide states, lays out by scan mode, applies
     * the per-state chip text, and sets the loader last.
     */
    private fun updateScanUi(tipStr: String? = null) {
        if (!isAdded) return
        val part = mScanViewModel.scanPart ?: return
        val credentialPart = mScanViewModel.credentialPart ?: return
        if (isDebugLogging) {
            logger.c("updateScanUI, state=%s, scanMode=%s, credentialPart=%s", uiState, part.scanMode, credentialPart)
        }

        // In the two guide states the animation keeps running. Any other state cancels it and
        // hides the image.
        if (uiState != STATE_FRONT_GUIDE && uiState != STATE_BACK_GUIDE) {
            hideCardGuideAnim()
        }

        mBinding.btnSwitchCamera.isVisible = mBinding.scanView.hasMultipleCameras
        // In manual mode the chip is hidden here, but the per-state when below can show it again
        // for STATE_TAKEN, STATE_PROCESSING and STATE_FINISH.
        if (part.scanMode == IxrerexScanMode.MANUAL) {
            mBinding.tvScanTitle.isVisible = true
            mBinding.btnShutter.isVisible = mBinding.scanView.isShutterEnabled
            mBinding.ivCardAnimation.isGone = true
            mBinding.tvProgressChip.isGone = true

            if (credentialPart == IxrerexCredentialPart.FRONT) {
                mBinding.tvScanTitle.text = getString(R.string.ixrerex_id_scan_guide_photo_side_manually)
            } else if (credentialPart == IxrerexCredentialPart.BACK) {
                mBinding.tvScanTitle.text = getString(R.string.ixrerex_id_scan_guide_back_side_manually)
            }
        } else {
            mBinding.tvScanTitle.isVisible = false
            mBinding.btnShutter.isVisible = false
            // In automatic mode only STATE_FOCUS changes the guide image and chip here. Other
            // states keep whatever the animation or the previous redraw left.
            if (uiState == STATE_FOCUS) {
                mBinding.ivCardAnimation.isGone = true
                // tip 不为空才显示
                if (!tipStr.isNullOrEmpty()) {
                    mBinding.tvProgressChip.isVisible = true
                    mBinding.tvProgressChip.text = tipStr
                } else {
                    mBinding.tvProgressChip.isGone = true
                }
            }
        }

        // These overrides run after the mode branch, so they win. For example, manual mode in
        // STATE_PROCESSING still shows the chip with the processing text.
        when (uiState) {
            STATE_TAKEN -> {
                mBinding.tvProgressChip.isVisible = true
                mBinding.tvProgressChip.text = getString(R.string.ixrerex_id_scan_prompt_captured)
            }

            STATE_PROCESSING -> {
                mBinding.tvProgressChip.isVisible = true
                mBinding.tvProgressChip.text = getString(R.string.ixrerex_id_scan_prompt_processing)
            }

            // handleScanStep returns before redrawing on CAN_FINISH, so this branch runs only if a
            // later call, such as a FALLBACK update, redraws while uiState is still STATE_FINISH.
            STATE_FINISH -> {
                mBinding.tvScanTitle.isVisible = false
                mBinding.tvProgressChip.isVisible = true
                mBinding.tvProgressChip.text = getString(R.string.ixrerex_id_scan_prompt_capture_success)
            }
        }

        mBinding.loadingView.isVisible = uiState == STATE_PROCESSING
    }

    /**
     * Animates the alpha of the guide image. The start delay counts from when the enclosing
     * AnimatorSet starts the animator.
     */
    fun createAlphaAnimator(from: Float, to: Float, duration: Long, startDelay: Long): ObjectAnimator {
        return ObjectAnimator.ofFloat(mBinding.ivCardAnimation, View.ALPHA, from, to).apply {
            this.duration = duration
            this.startDelay = startDelay
        }
    }

    /**
     * Rotates the guide image around its vertical axis, so -180 turns the card over to show its
     * other face.
     */
    fun createRotationAnimator(from: Float, to: Float, duration: Long, startDelay: Long): ObjectAnimator {
        return ObjectAnimator.ofFloat(mBinding.ivCardAnimation, View.ROTATION_Y, from, to).apply {
            this.duration = duration
            this.startDelay = startDelay
        }
    }

    /**
     * Plays a 50 ms fade-in, then a 2500 ms hold, in sequence. Extraction is therefore enabled
     * about 2550 ms after the set starts, when the hold ends.
     */
    fun showCardFrontGuide() {
        if (isDebugLogging) {
            logger.c("showCardFrontGuide")
        }
        if (!isAdded) return

        mBinding.scanView.extraction = false
        // 开始时是隐藏的,这里后两个参数为动画时长控制
        val alphaInAnimator = createAlphaAnimator(0F, 1F, 50, 0).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    if (isDebugLogging) {
                        logger.c("alphaInAnimator start")
                    }

                    // Cleared again when the fade actually starts, and the front image and front
                    // prompt are set at that moment.
                    mBinding.scanView.extraction = false
                    mBinding.tvProgressChip.isInvisible = false
                    mBinding.tvProgressChip.text = getString(R.string.ixrerex_id_scan_guide_photo_side)
                    va6.a(mBinding.ivCardAnimation, 0F)
                    mBinding.ivCardAnimation.setImageResource(R.drawable.kyc_ixrerex_ic_card_front)
                }

                override fun onAnimationEnd(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}

                override fun onAnimationCancel(animator: Animator) {}
            })
        }
        // From and to are both 1F, so this animator changes nothing visible and acts only as a
        // timer. Its end is what enables extraction.
        val holdAlphaAnimator = createAlphaAnimator(1F, 1F, HOLD_ALPHA_DURATION, 0).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    if (isDebugLogging) {
                        logger.c("holdAlphaAnimator end")
                    }
                    // 拍一张
                    mBinding.scanView.extraction = true
                }
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
            })
        }

        val animatorSet = AnimatorSet().apply {
            playSequentially(alphaInAnimator, holdAlphaAnimator)
        }
        playNewAnimation(animatorSet)
    }

    /**
     * All animators share one set and start together, separated by their own delays. The front
     * image flashes in at 1500 ms, the rotation runs from 2000 to 3200 ms, the image switches to
     * the back at 2600 ms, and the final fade starts 3000 ms after the rotation ends, at 6200 ms.
     * It finishes at 6600 ms.
     */
    fun showCardFlipGuideAnim() {
        // 要注意，此处在第一张已捕获后调用，不能在此处设置 extraction = true，否则可能捕获第二张
        mBinding.scanView.extraction = false
        if (isDebugLogging) {
            logger.c("showCardFlipGuideAnim")
        }
        // 前面闪一下
        val alphaOutAnimator = createAlphaAnimator(0F, 1F, 50, 1500).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    if (isDebugLogging) {
                        logger.c("showCardFlipGuideAnim start")
                    }
                    mBinding.tvProgressChip.isInvisible = false
                    mBinding.tvProgressChip.text = getString(R.string.ixrerex_id_scan_prompt_flip_to_back)
                    mBinding.scanView.extraction = false
                    va6.a(mBinding.ivCardAnimation, 0F)
                    mBinding.ivCardAnimation.setImageResource(R.drawable.kyc_ixrerex_ic_card_front)
                    mBinding.ivCardAnimation.isVisible = true
                }

                override fun onAnimationEnd(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
            })
        }
        // 前后翻转
        val rotationAnimator = createRotationAnimator(0F, -180F, 1200, 1500 + 500)
        // 背面亮起
        val backFrontAlphaInAnimator = createAlphaAnimator(1F, 1F, 100, 1500 + 1000).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    mBinding.ivCardAnimation.setImageResource(R.drawable.kyc_ixrerex_ic_card_back)
                    mBinding.tvProgressChip.text = getString(R.string.ixrerex_id_scan_guide_back_side)
                }
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
            })
        }
        // 动画结束后闪一下
        val endFlashAnimator = createAlphaAnimator(1F, 0F, 400, 1500 + 1500).apply {
            // Fades the back image out over 400 ms. Only at its end is extraction enabled for the
            // second side.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    if (isDebugLogging) {
                        logger.c("showCardFlipGuideAnim end")
                    }
                    mBinding.scanView.extraction = true
                }
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
            })
        }
        val animatorSet = AnimatorSet().apply {
            // with() ties the flash, the rotation and the image-swap timer to one start point.
            // after() makes the final fade wait for the rotation to end before its own 3000 ms
            // delay applies.
            play(alphaOutAnimator).with(rotationAnimator)
            play(rotationAnimator).with(backFrontAlphaInAnimator)
            play(endFlashAnimator).after(rotationAnimator)
        }
        playNewAnimation(animatorSet)
    }

    /**
     * Returns at once if the image is already gone, so repeated redraws do not cancel animations
     * again. Unlike the other methods, this one logs without the debug check.
     */
    fun hideCardGuideAnim() {
        if (mBinding.ivCardAnimation.isGone) {
            return
        }
        logger.c("hideCardGuideAnim")
        cancelAnimations()
        mBinding.ivCardAnimation.isGone = true
    }

    fun showHelpDialog() {
        // requireContext throws if the fragment is not attached, so this relies on being called
        // from a click on this fragment's own view.
        HelpDialog(requireContext()).show()
    }

    /**
     * This returns false until the root has been measured, and the global layout listener keeps
     * retrying until it returns true. For example, a 1080x2340 root gives (2340-1080)*0.25 = 315
     * px, used unless DensityUtils.dp2px(40f) is larger.
     */
    fun adjustTitleMargin(): Boolean {
        val headHeight = mBinding.root.height
        val frameSize = mBinding.root.width

        if (headHeight > 0 && frameSize > 0) {
            val baseMargin = ((headHeight - frameSize) * 0.25f).toInt()
            val topMarginPx = max(baseMargin, DensityUtils.dp2px(40f))
            val verticalPadding = DensityUtils.dp2px(16f)
            mBinding.tvScanTitle.setPadding(0, verticalPadding, 0, verticalPadding)
            // The cast assumes the title's parent is a ConstraintLayout. The margin is written
            // into the existing params object without calling setLayoutParams.
            val layoutParams = mBinding.tvScanTitle.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = topMarginPx
            return true
        }
        return false
    }
}
