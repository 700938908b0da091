/*
 * Base for the KYC flow fragments. It reaches the hosting IxrerexKycFlowActivity, its view model
 * and its fragment container through a cast. It also keeps back handling, navigation, the exit
 * dialog and animation cleanup in one place. setupBackButton stores the mode that
 * handleBackPressed later reads, and its button sends a back press through the activity's
 * dispatcher. Only one AnimatorSet and one exit dialog are tracked at a time.
 */
package com.selnenor.app.ui.kyc

import android.animation.AnimatorSet
import android.view.View
import com.walletconnect.bz2
import com.walletconnect.cu6
import com.walletconnect.ld0
import app.analytics.Analytics2
import com.walletconnect.wa5

abstract class BaseKycFragment : ld0() {

    private var activeAnimatorSet: AnimatorSet? = null

    /**
     * 0 matches neither constant, so handleBackPressed returns false until setupBackButton sets 2
     * or 3.
     */
    private var backMode = 0

    /**
     * Read once from cu6.a() when the fragment is created; it gates the visibility logging in n.
     */
    private var debugLogging = cu6.a()

    val isDebugLogging: Boolean
        get() = debugLogging

    private var exitDialog: KycFlowExitDialog? = null

    /**
     * Throws if there is no hosting activity or it is not an IxrerexKycFlowActivity.
     */
    val ixrerexActivity: IxrerexKycFlowActivity
        get() = activity as IxrerexKycFlowActivity

    val kycViewModel: KycFlowViewModel
        get() = ixrerexActivity.viewModel

    fun setupBackButton(btnBack: View, mode: Int) {
        backMode = mode
        btnBack.setOnClickListener(object : bz2() {
            override fun a(v: View) {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        })
    }

    open fun handleBackPressed(): Boolean {
        // Analytics are sent before the mode check, so they fire even when the press is not
        // consumed.
        if (this is KycIDScanFragment) {
            Analytics2.click("Identity Verification","Ixrerex_IDclose")
        } else if (this is KycFaceScanFragment) {
            Analytics2.click("Identity Verification","Ixrerex_faceclose")
        }

        if (backMode == BACK_MODE_FINISH) {
            finishActivity()
            return true
        } else if (backMode == BACK_MODE_EXIT_WITH_DIALOG) {
            showExitDialog()
            return true
        } else {
            return false
        }
    }

    fun showExitDialog() {
        if (exitDialog?.isShowing == true) { // 防止弹出多个dialog
            return
        }

        exitDialog = KycFlowExitDialog.show(requireContext())
    }

    fun startFragment(
        fragment: BaseKycFragment,
        params: KycFragmentContainer.Params = KycFragmentContainer.Params()
    ) {
        ixrerexActivity.requireFragmentContainer().startFragment(fragment, params)
    }

    fun startRetryFragment() {
        Analytics2.click("Identity Verification","ID_Tryagain")

        val manager = ixrerexActivity.requireFragmentContainer()
        // An existing KycRetryFragment in the container is reused, so a new one is created only
        // when none is found.
        var existingFragment = manager.findFragment(
            KycRetryFragment::class.java
        )
        if (existingFragment == null) {
            existingFragment = KycRetryFragment()
        }
        startFragment(
            existingFragment,
            KycFragmentContainer.Params(senderClearUpToEnd = true)
        )
    }

    /**
     * 动画管理.
     */
    fun playNewAnimation(newAnimatorSet: AnimatorSet) {
        // Cancelling first stops the replaced set from running on or firing callbacks alongside
        // the new one.
        cancelAnimations()

        newAnimatorSet.start()
        activeAnimatorSet = newAnimatorSet
    }

    fun cancelAnimations() {
        activeAnimatorSet?.apply {
            // Listeners are removed before end(), because end() would otherwise call their
            // onAnimationEnd and could start more work.
            for (animator in childAnimations) {
                animator.removeAllListeners()
                animator.end()
            }
            removeAllListeners()
            end()
        }
        activeAnimatorSet = null
    }

    override fun k(): wa5 {
        // The tag joins a fixed prefix with the concrete subclass name, for example
        // "KYC-KycRetryFragment".
        return cu6.d("KYC-" + javaClass.simpleName)
    }

    override fun n(visible: Boolean) {
        if (debugLogging) {
            k().c("onUserVisibleChanged: %s", visible)
        }
    }

    fun finishActivity() {
        activity?.finish()
    }

    companion object {
        const val BACK_MODE_EXIT_WITH_DIALOG = 2

        const val BACK_MODE_FINISH = 3
    }
}
