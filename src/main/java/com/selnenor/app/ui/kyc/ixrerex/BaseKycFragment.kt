/*
 * Provides the base for fragments in the KYC flow hosted by IxrerexKycFlowActivity. It keeps at
 * most one running AnimatorSet, handles back presses inside the fragment by a mode chosen through
 * setBackPressMode, and opens further fragments through the activity's fragment container. A
 * subclass passes its back button and a mode to setBackPressMode, and the button forwards taps to
 * the activity's back dispatcher. When onInterceptBackPressed is called, it then finishes the
 * activity, shows the exit dialog, or returns false so the press is handled elsewhere.
 */
package com.selnenor.app.ui.kyc.ixrerex

import android.animation.AnimatorSet
import android.view.View
import app.analytics.Analytics2
import decoration.DebouncedClickListener
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.ui.base.BaseFragment

abstract class BaseKycFragment : BaseFragment() {

    companion object {
        /*--- Back to Previous Fragment ---*/
        const val BACK_TO_PREVIOUS = 0x01

        /*--- Direct show reason dialog ---*/
        const val BACK_REASON_DIALOG = 0x02

        /*--- Finish Activity ---*/
        const val BACK_FINISH = 0x03
    }

    private var currentAnimator: AnimatorSet? = null

    /**
     * Starts at 0, which matches none of the BACK_ constants, so until setBackPressMode is called
     * onInterceptBackPressed returns false; BACK_TO_PREVIOUS also falls to that false branch.
     */
    private var backPressMode = 0

    val flowActivity: IxrerexKycFlowActivity?
        get() = activity as? IxrerexKycFlowActivity

    /**
     * Unlike flowActivity, this throws when the fragment is not attached to a
     * IxrerexKycFlowActivity.
     */
    val kycViewModel: KycFlowViewModel get() = (activity as IxrerexKycFlowActivity).viewModel

    var debugEnable: Boolean

    private var exitDialog: KycFlowExitDialog? = null

    init {
        this.debugEnable = SelnenorLog.isDebug()
    }

    /**
     * Uses end rather than cancel, so each child and the set jump to their final values; listeners
     * are removed first so no end callbacks fire during that jump.
     */
    fun cancelCurrentAnimation() {
        /*--- Cancel current animator if running ---*/
        currentAnimator?.let {
            /*--- Cancel all child and remove listener ---*/
            val childAnimList = it.childAnimations
            childAnimList.forEach { childAnim ->
                childAnim.removeAllListeners()
                childAnim.end()
            }

            /*--- Cancel current set ---*/
            it.removeAllListeners()
            it.end()
        }

        currentAnimator = null
    }

    override fun onUserVisibleChanged(visible: Boolean) {
        if (debugEnable) {
            log().debug("onUserVisibleChanged: %s", visible)
        }
    }

    /**
     * Handle on back pressed inside fragment
     */
    open fun onInterceptBackPressed(): Boolean {
        // These analytics clicks are sent on every intercepted back press from the two scan
        // fragments, whatever the back mode is, even when the method then returns false.
        when (this) {
            is KycIDScanFragment -> {
                Analytics2.click("Identity Verification", "Ixrerex_IDclose")
            }
            is KycFaceScanFragment -> {
                Analytics2.click("Identity Verification", "Ixrerex_faceclose")
            }
        }
        when (backPressMode) {
            BACK_FINISH -> shouldFinishActivity()
            BACK_REASON_DIALOG -> showExitDialog()
            else -> return false
        }

        return true
    }

    override fun log(): Logger2 {
        return SelnenorLog.forTag("KYC-" + javaClass.simpleName)
    }

    /**
     * Keeps only one set running: the previous one is ended before the new one starts and replaces
     * it.
     */
    fun playNewAnimation(newAnimatorSet: AnimatorSet) {
        cancelCurrentAnimation()
        newAnimatorSet.start()
        currentAnimator = newAnimatorSet
    }

    fun startFragment(
        fragment: BaseKycFragment,
        params: KycFragmentContainer.FragmentParams = KycFragmentContainer.FragmentParams()
    ) {
        // Does nothing when the fragment is detached or hosted by another activity.
        val activity = flowActivity ?: return
        activity.fragmentContainer.startFragment(fragment, params)
    }

    fun setBackPressMode(btnBack: View, mode: Int) {
        backPressMode = mode
        btnBack.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                // Goes through the dispatcher, so a tap on the button and the system back key take
                // the same route.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        })
    }

    fun shouldFinishActivity() {
        activity?.finish()
    }

    private fun showExitDialog() {
        // Prevents stacking a second dialog when back is pressed repeatedly.
        if (exitDialog?.isShowing == true) return

        exitDialog = KycFlowExitDialog.show(requireContext())
    }

    fun onClickTryAgain() {
        Analytics2.click("Identity Verification", "ID_Tryagain")
        val activity = flowActivity ?: return
        // An existing KycInitFragment is reused if found. clearTask is passed either way.
        val fragment = activity.fragmentContainer.findFragmentByClass(KycInitFragment::class.java)
        startFragment(
            fragment ?: KycInitFragment(),
            KycFragmentContainer.FragmentParams(clearTask = true)
        )
    }
}
