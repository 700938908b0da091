/*
 * Runs the ID-card scanning screen. buildContentView creates the binding and scanViewModel, then
 * starts the scan with a callback that sends SDK step events to handleScanStep and SDK update
 * events to handleScanUpdate. Both handlers set the string state and then call updateScanUi, which
 * shows or hides the title, shutter, progress chip, card animation and loading view. The front and
 * flip guide animations turn the scan view's extraction flag off while they play and back on at
 * their end, and handleScanUpdate ignores hints while that flag is off. The CAN_FINISH and
 * REJECT_VIEW steps leave this screen for another fragment.
 */
package com.selnenor.app.ui.kyc.ixrerex

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.util.DensityUtils
import app.util.JsonUtil
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.enums.IxrerexScanMode
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.enums.IxrerexScanUpdate
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface
import com.ixrerex.sdk.retry.IxrerexRetryReason
import com.ixrerex.sdk.scanpart.IxrerexScanPart
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.KycDialogIdScanHelpBinding
import com.selnenor.app.databinding.KycFragmentIdScanBinding
import kotlin.math.max
import ui.util.view.ViewResetUtils

@NBSInstrumented
class KycIDScanFragment : BaseKycFragment() {
    /**
     * Screen states held in the state field as plain strings; they are compared with == and are
     * never persisted.
     */
    companion object {
        const val STATE_PREPARE = "state_prepare"
        const val STATE_FOCUS = "state_focus"

        const val STATE_GUIDE_FRONT = "state_front_guide"
        const val STATE_GUIDE_BACK = "state_back_guide"
        const val STATE_TAKEN = "state_taken"
        const val STATE_PROCESSING = "state_processing"
        const val STATE_RETRY = "state_retry"
        const val STATE_FINISH = "state_finish"
        const val STATE_REJECT = "state_reject"
    }

    lateinit var binding: KycFragmentIdScanBinding

    lateinit var scanViewModel: KycIDScanViewModel

    /**
     * Starts as STATE_PREPARE, is written only by the two scan handlers, and is read by
     * updateScanUi to choose what to show.
     */
    private var state: String = STATE_PREPARE

    /**
     * Does nothing until the fragment is attached and the view model holds both a scan part and a
     * credential part, so events that arrive before handleScanStep has stored a FRONT or BACK part
     * cause no UI change.
     */
    private fun updateScanUi(tipStr: String? = null) {
        if (!isAdded) return
        val scanPart = scanViewModel.scanPart ?: return
        val credentialPart = scanViewModel.credentialPart ?: return
        if (debugEnable) {
            log().d("updateScanUI, state=%s, scanMode=%s, credentialPart=%s", state, scanPart.scanMode, credentialPart)
        }

        // A guide animation may keep running only in the two guide states; every other state
        // removes it.
        if (state != STATE_GUIDE_FRONT && state != STATE_GUIDE_BACK) {
            hideCardGuide()
        }

        binding.btnSwitchCamera.isVisible = binding.scanView.hasMultipleCameras

        // In manual mode the user takes the picture, so the title tells them which side to shoot.
        // The shutter follows the scan view's own enabled flag rather than being forced on.
        if (scanPart.scanMode == IxrerexScanMode.MANUAL) {
            binding.tvScanTitle.isVisible = true
            binding.btnShutter.isVisible = binding.scanView.isShutterEnabled
            binding.ivCardAnimation.isVisible = false
            binding.tvProgressChip.isVisible = false
            if (credentialPart == IxrerexCredentialPart.FRONT) {
                binding.tvScanTitle.text = getString(R.string.ixrerex_id_scan_guide_photo_side_manually)
            } else if (credentialPart == IxrerexCredentialPart.BACK) {
                binding.tvScanTitle.text = getString(R.string.ixrerex_id_scan_guide_back_side_manually)
            }
        } else {
            binding.tvScanTitle.isVisible = false
            binding.btnShutter.isVisible = false
            // In automatic mode the chip is changed here only in the focus state, where an empty
            // or null tip hides it. In other states it keeps whatever the guide animations or the
            // block below last set.
            if (state == STATE_FOCUS) {
                binding.ivCardAnimation.isVisible = false
                if (!tipStr.isNullOrEmpty()) {
                    binding.tvProgressChip.isVisible = true
                    binding.tvProgressChip.text = tipStr
                } else {
                    binding.tvProgressChip.isVisible = false
                }
            }
        }

        // These state-specific chip texts are applied after the mode block, so they win. For
        // example, STATE_TAKEN in manual mode still shows the captured prompt, although the mode
        // block had hidden the chip.
        if (state == STATE_TAKEN) {
            binding.tvProgressChip.isVisible = true
            binding.tvProgressChip.text = getString(R.string.ixrerex_id_scan_prompt_captured)
        } else if (state == STATE_PROCESSING) {
            binding.tvProgressChip.isVisible = true
            binding.tvProgressChip.text = getString(R.string.ixrerex_id_scan_prompt_processing)
        } else if (state == STATE_FINISH) {
            binding.tvScanTitle.isVisible = false
            binding.tvProgressChip.isVisible = true
            binding.tvProgressChip.text = getString(R.string.ixrerex_id_scan_prompt_capture_success)
        }

        // The loading overlay is tied only to STATE_PROCESSING, so any later state removes it.
        binding.loadingView.isVisible = state == STATE_PROCESSING
    }

    /**
     * Turns live SDK hints into the progress chip. The method returns early once the fragment has
     * no context.
     */
    private fun handleScanUpdate(
        value: IxrerexScanUpdate,
        data: Any?,
    ) {
        if (context == null) return
        if (debugEnable) {
            log().d("handleScanUpdate:%s, data=%s, extraction=%s", JsonUtil.toJson(value), JsonUtil.toJson(data), binding.scanView.extraction)
        }
        // FALLBACK switches to focus without a tip. In automatic mode this hides the chip; in
        // manual mode the title and shutter take over.
        if (value == IxrerexScanUpdate.FALLBACK) {
            state = STATE_FOCUS
            updateScanUi()
            return
        }
        // While a guide animation runs, extraction is false and hints are dropped, so they cannot
        // overwrite the guide text on the chip.
        if (binding.scanView.extraction) {
            state = STATE_FOCUS
            val tip = getUpdateTip(value)
            updateScanUi(tip)
        }
    }

    /**
     * Maps a hint to its prompt text. Unmapped values yield -1, which becomes an empty string that
     * updateScanUi treats as "hide the chip".
     */
    private fun getUpdateTip(value: IxrerexScanUpdate): String {
        val stringId =
            when (value) {
                IxrerexScanUpdate.CENTER_ID -> R.string.ixrerex_id_scan_prompt_center_id
                IxrerexScanUpdate.HOLD_STRAIGHT -> R.string.ixrerex_id_scan_prompt_hold_straight
                IxrerexScanUpdate.TOO_CLOSE -> R.string.ixrerex_id_scan_prompt_too_close
                IxrerexScanUpdate.MOVE_CLOSER -> R.string.ixrerex_id_scan_prompt_move_closer
                IxrerexScanUpdate.HOLD_STILL -> R.string.ixrerex_id_scan_prompt_hold_still
                else -> -1
            }
        // Real resource ids are positive, so the check separates the -1 marker from a mapped
        // string.
        return if (stringId > 0) {
            getString(stringId)
        } else {
            ""
        }
    }

    /**
     * Moves the screen through the SDK's scan steps. Most branches only set state and then fall
     * through to updateScanUi at the end.
     */
    private fun handleScanStep(
        value: IxrerexScanStep,
        data: Any?,
    ) {
        if (context == null) return

        if (debugEnable) {
            log().d("handleScanStep:%s, data=%s", JsonUtil.toJson(value), JsonUtil.toJson(data))
        }

        // The card side arrives in data on some steps. It is stored first so that updateScanUi and
        // the manual title read the side being scanned now.
        if (data == IxrerexCredentialPart.FRONT || data == IxrerexCredentialPart.BACK) {
            scanViewModel.credentialPart = data as IxrerexCredentialPart
        }
        // The scan part must be attached to the view before the camera preview can show it. With
        // no scan part, nothing is attached.
        if (value == IxrerexScanStep.SCAN_VIEW) {
            scanViewModel.scanPart?.let {
                binding.scanView.attach(it)
            }
        } else if (value == IxrerexScanStep.STARTED) {
            state = STATE_GUIDE_FRONT
            showCardFrontGuide()
        } else if (value == IxrerexScanStep.NEXT_PART) {
            state = STATE_GUIDE_BACK
            // Extraction is switched off at once, because the flip animation only becomes visible
            // after its 1500 ms start delay. Hints arriving in that gap are dropped.
            binding.scanView.extraction = false
            showCardFlipGuide()
        } else if (value == IxrerexScanStep.IMAGE_TAKEN) {
            state = STATE_TAKEN
        } else if (value == IxrerexScanStep.PROCESSING) {
            state = STATE_PROCESSING
        } else if (value == IxrerexScanStep.RETRY) {
            state = STATE_RETRY
            // A data value that is not a IxrerexRetryReason is passed on as null.
            scanViewModel.retry(data as? IxrerexRetryReason)
        } else if (value == IxrerexScanStep.CAN_FINISH) {
            // Both final branches return before updateScanUi, because the screen is being replaced
            // rather than refreshed.
            state = STATE_FINISH
            scanViewModel.finishScan(true)
            startFragment(FaceGuideFragment())
            return
        } else if (value == IxrerexScanStep.REJECT_VIEW) {
            state = STATE_REJECT
            scanViewModel.handleReject(data)
            startFragment(KycIdRejectFragment(scanViewModel, this), KycFragmentContainer.FragmentParams(true))
            return
        }
        // SCAN_VIEW, IMAGE_TAKEN, PROCESSING, RETRY and any unlisted step end up here.
        updateScanUi()
    }

    override fun buildContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        // Both lateinit fields are assigned here, so any other method called before this one
        // throws.
        scanViewModel = KycIDScanViewModel(kycViewModel)
        binding = KycFragmentIdScanBinding.inflate(inflater, container, false)
        setBackPressMode(binding.btnBack, 2)
        binding.btnHelp.setOnClickListener { onHelpClick() }
        binding.btnShutter.setOnClickListener { onShutterClick() }
        binding.btnSwitchCamera.setOnClickListener { onSwitchCameraClick() }
        // The scan view observes the view's lifecycle, so the camera follows the fragment's start
        // and stop.
        viewLifecycleOwner.lifecycle.addObserver(binding.scanView)
        // Starting the scan here ties SDK events to this view. The callbacks are routed straight
        // into the two handlers.
        scanViewModel.startScan(
            object : IxrerexScanPartInterface {
                override fun onScanStep(
                    value: IxrerexScanStep,
                    data: Any?,
                ) {
                    handleScanStep(value, data)
                }

                override fun onUpdate(
                    value: IxrerexScanUpdate,
                    data: Any?,
                ) {
                    handleScanUpdate(value, data)
                }
            },
        )
        // Position the title once the root view has been measured
        val layoutListener =
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // updateTitleMargin returns false until the root has a size. The listener
                    // therefore stays registered across layouts and removes itself after the first
                    // successful sizing.
                    if (updateTitleMargin()) {
                        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            }
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        return binding.root
    }

    private fun onHelpClick() {
        showHelpDialog()
    }

    private fun onShutterClick() {
        binding.scanView.takePicture()
    }

    private fun onSwitchCameraClick() {
        binding.scanView.switchCamera()
    }

    /**
     * Builds an alpha animator on the card image. A from value equal to the to value gives a timed
     * hold whose listeners mark a moment in a sequence.
     */
    fun createAlphaAnimator(
        from: Float,
        to: Float,
        duration: Long,
        startDelay: Long,
    ): ObjectAnimator = ObjectAnimator.ofFloat(binding.ivCardAnimation, View.ALPHA, from, to).apply {
        this.duration = duration
        this.startDelay = startDelay
    }

    /**
     * Builds a Y-axis rotation animator on the card image, used for the flip guide.
     */
    fun createRotationAnimator(
        from: Float,
        to: Float,
        duration: Long,
        startDelay: Long,
    ): ObjectAnimator = ObjectAnimator.ofFloat(binding.ivCardAnimation, View.ROTATION_Y, from, to).apply {
        this.duration = duration
        this.startDelay = startDelay
    }

    /**
     * Returns early when the image is already GONE, which is what isVisible = false sets, so
     * repeated calls from updateScanUi skip the cancel.
     */
    fun hideCardGuide() {
        if (binding.ivCardAnimation.visibility == View.GONE) {
            return
        }
        log().d("hideCardGuideAnim")
        cancelCurrentAnimation()
        binding.ivCardAnimation.isVisible = false
    }

    /**
     * Plays a 50 ms fade-in followed by a 2500 ms hold. Extraction is turned back on only when the
     * hold ends, so hints can appear about 2550 ms after STARTED.
     */
    fun showCardFrontGuide() {
        if (debugEnable) {
            log().d("showCardFrontGuide")
        }
        if (!isAdded) return
        // Extraction is cleared both here and again when the fade-in starts, so it stays off for
        // the whole time the guide is shown.
        binding.scanView.extraction = false
        val alphaInAnimator = createAlphaAnimator(0f, 1f, duration = 50, startDelay = 0)

        alphaInAnimator.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    if (debugEnable) {
                        log().d("alphaInAnimator start")
                    }
                    binding.scanView.extraction = false
                    binding.tvProgressChip.isVisible = true
                    binding.tvProgressChip.text = getString(R.string.ixrerex_id_scan_guide_photo_side)
                    binding.ivCardAnimation.apply {
                        // The image state is reset before each guide, because the flip guide
                        // leaves it rotated and showing the back drawable.
                        ViewResetUtils.reset(this, 0f)
                        setImageResource(R.drawable.kyc_ixrerex_ic_card_front)
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            },
        )

        val holdAlphaAnimator = createAlphaAnimator(1f, 1f, duration = 2500, startDelay = 0)
        holdAlphaAnimator.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    if (debugEnable) {
                        log().d("holdAlphaAnimator end")
                    }
                    binding.scanView.extraction = true
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            },
        )
        playNewAnimation(
            AnimatorSet().apply {
                playSequentially(alphaInAnimator, holdAlphaAnimator)
            },
        )
    }

    fun showCardFlipGuide() {
        binding.scanView.extraction = false
        if (debugEnable) {
            log().d("showCardFlipGuideAnim")
        }
        // Timeline relative to the set's start: the card appears at 1500 ms, rotates from 2000 ms
        // to 3200 ms, and swaps to the back image at 2600 ms, about halfway through the turn. The
        // fade-out's own 3000 ms delay counts from the end of the rotation, so it runs from about
        // 6200 ms to 6600 ms.
        val offset = 1500L

        val flipVisibleAnimator = createAlphaAnimator(0f, 1f, duration = 50, startDelay = offset)
        flipVisibleAnimator.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    if (debugEnable) {
                        log().d("showCardFlipGuideAnim start")
                    }
                    binding.tvProgressChip.isVisible = true
                    binding.tvProgressChip.text = getString(R.string.ixrerex_id_scan_prompt_flip_to_back)
                    binding.scanView.extraction = false
                    binding.ivCardAnimation.apply {
                        ViewResetUtils.reset(this, 0f)
                        // The flip starts from the front drawable. The back drawable is set later
                        // by showBackImageAnimation.
                        setImageResource(R.drawable.kyc_ixrerex_ic_card_front)
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            },
        )

        val flipDelay = offset + 500
        val flipAnimationTimeOffset = 1200L
        val flipAnimation = createRotationAnimator(0f, -180f, duration = flipAnimationTimeOffset, startDelay = flipDelay)

        val flipCompleteDelay = offset + 1000
        // This is a hold whose end marks the halfway point of the rotation. The image and the chip
        // text are switched to the back side at that moment.
        val showBackImageAnimation = createAlphaAnimator(1f, 1f, duration = 100, startDelay = flipCompleteDelay)
        showBackImageAnimation.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    binding.ivCardAnimation.apply {
                        setImageResource(R.drawable.kyc_ixrerex_ic_card_back)
                    }
                    binding.tvProgressChip.text = getString(R.string.ixrerex_id_scan_guide_back_side)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            },
        )

        val animationCompleteDelay = offset + 1500
        val alphaOutAnimator = createAlphaAnimator(1f, 0f, duration = 400, startDelay = animationCompleteDelay)
        alphaOutAnimator.addListener(
            object : Animator.AnimatorListener {
                // Extraction resumes only after the card has faded out, so the back side is
                // scanned without the guide overlay.
                override fun onAnimationEnd(animation: Animator) {
                    if (debugEnable) {
                        log().d("showCardFlipGuideAnim end")
                    }
                    binding.scanView.extraction = true
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            },
        )

        val animatorSet =
            AnimatorSet().apply {
                // Here with() starts animators together, but each one still waits for its own
                // start delay, and after() begins only once the rotation has ended.
                play(flipVisibleAnimator).with(flipAnimation)
                play(flipAnimation).with(showBackImageAnimation)
                play(alphaOutAnimator).after(flipAnimation)
            }
        playNewAnimation(animatorSet)
    }

    fun showHelpDialog() {
        HelpDialog(requireContext()).show()
    }

    /**
     * Places the title a quarter of the way into the height beyond a square, and never less than
     * 40 dp. For example, a 1080 by 2340 px root gives diff 1260 and a margin of 315 px. A root as
     * wide as it is tall, or wider, gets the 40 dp minimum.
     */
    fun updateTitleMargin(): Boolean {
        val height = binding.root.height
        val width = binding.root.width
        if (height <= 0 || width <= 0) {
            return false
        }
        val diff = height - width
        val rectTopMargin = (diff * 0.25f).toInt()
        val minMargin = DensityUtils.dp2px(40f)
        val margin = max(rectTopMargin, minMargin)
        val padding = DensityUtils.dp2px(16f)
        binding.tvScanTitle.setPadding(0, padding, 0, padding)
        // The existing layout params are changed in place, so this cast assumes the title sits
        // directly in a ConstraintLayout.
        val params = binding.tvScanTitle.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = margin
        return true
    }

    /**
     * An inner class, so it reads scanViewModel and the fragment's strings directly. It is built
     * against the fragment's current context each time help opens.
     */
    inner class HelpDialog(context: Context) : ViewBindingDialog<KycDialogIdScanHelpBinding>(context) {
        override fun onCreateViewBinding(): KycDialogIdScanHelpBinding {
            return KycDialogIdScanHelpBinding.inflate(LayoutInflater.from(mContext))
        }

        override fun onCreateView(root: View) {
            // With no scan part yet, the dialog opens with its layout left unfilled.
            val scanPart = scanViewModel.scanPart ?: return
            val tips =
                "\u2022  ${getString(R.string.ixrerex_id_scan_tips_placing)}\n" +
                    "\u2022  ${getString(R.string.ixrerex_id_scan_tips_focusing)}\n" +
                    "\u2022  ${getString(R.string.ixrerex_id_scan_tips_lighting)}\n" +
                    "\u2022  ${getString(R.string.ixrerex_id_scan_tips_glare)}"
            dialogBinding.tipList.text = tips
            // The manual-capture option is offered only when the current scan part supports a
            // fallback.
            dialogBinding.btnTakeManual.isVisible = scanPart.hasFallback
            dialogBinding.btnTakeManual.setOnClickListener { onFallbackClick(scanPart) }
            dialogBinding.btnTraAgain.setOnClickListener { onRetryClick() }
        }

        /**
         * "Try again" only closes the dialog; the scan that is already running keeps going.
         */
        private fun onRetryClick() {
            dismiss()
        }

        /**
         * The dialog is dismissed before switching to the fallback. Any throwable from the SDK
         * call is dropped, so the click leaves the user on the scan screen.
         */
        private fun onFallbackClick(scanPart: IxrerexScanPart) {
            dismiss()
            try {
                scanPart.fallback()
            } catch (e: Throwable) {
            }
        }
    }
}
