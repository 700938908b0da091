/*
 * Keeps a back stack of BaseKycFragment screens shown in one container of IxrerexKycFlowActivity.
 * startFragment moves forward to a target, optionally pushing the current screen onto
 * fragmentStack or clearing the stack, and unwinds the stack when the target is already in it.
 * onBackPressed first lets the current screen consume the back press and otherwise pops the most
 * recently pushed screen. currentFragment is set before each transaction is committed, and no
 * method changes anything while V0() on the FragmentManager returns true.
 */
package com.selnenor.app.ui.kyc

import androidx.fragment.app.FragmentManager
import com.selnenor.app.R
import app.util.JsonUtil
import com.walletconnect.cu6
import com.walletconnect.wa5
import java.util.LinkedList

class KycFragmentContainer(
    private val mActivity: IxrerexKycFlowActivity,
    private val mFragmentContainerId: Int,
    private val mFragmentManager: FragmentManager,
) {
    private val logger: wa5
        get() = cu6.d("KYC-FragmentContainer")

    private var currentFragment: BaseKycFragment? = null
    /**
     * Used as a stack through push and pop at its head, so the last screen pushed is the first
     * restored.
     */
    private val fragmentStack = LinkedList<BaseKycFragment>()

    fun onBackPressed(): Boolean {
        val currentFragment = currentFragment
        // handleBackPressed runs first; popLastFragment is tried only when it returns false, and
        // false overall means there was nothing to go back to.
        return (currentFragment != null && currentFragment.handleBackPressed()) || popLastFragment()
    }

    fun findFragment(cls: Class<out BaseKycFragment>): BaseKycFragment? {
        if (mFragmentManager.V0()) {
            logger.e("startFragment can not be invoked after onSaveInstanceState")
            return null
        }
        // Matching is by exact class, so a subclass of cls is not returned.
        val existingFragment = mFragmentManager.fragments.find {
            it.javaClass == cls
        }
        return if (existingFragment is BaseKycFragment) {
            existingFragment
        } else null
    }

    private fun popLastFragment(): Boolean {
        if (debugEnable) {
            logger.c("popLastFragment")
        }

        if (mFragmentManager.V0()) {
            logger.e("startFragment can not be invoked after onSaveInstanceState")
            return false
        }

        val activeFragment = currentFragment
        // Both a stacked screen and a current screen are needed; the first screen shown through
        // startFragment is never pushed, so backing out of it returns false.
        return if (fragmentStack.size != 0 && activeFragment != null) {
            val fragment = fragmentStack.pop()
            val transaction = mFragmentManager.beginTransaction()
            // These slide animations run the opposite way to the ones startFragment uses for
            // forward moves.
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, 0, 0)
            transaction.s(activeFragment)
            if (debugEnable) {
                logger.c("pop fragment: %s, isAdded=%s", fragment.javaClass.simpleName, fragment.isAdded)
            }
            // A fragment that is still added is passed to B; one that is not is added to the
            // container again.
            if (fragment.isAdded) {
                transaction.B(fragment)
            } else {
                transaction.b(mFragmentContainerId, fragment)
            }
            currentFragment = fragment
            transaction.j()
            true
        } else {
            if (debugEnable) {
                logger.c("empty stack")
            }
            false
        }
    }

    fun startFragment(targetFragment: BaseKycFragment, params: Params = Params()) {
        if (debugEnable) {
            logger.c(
                "startFragment, fragment=%s, params=%s",
                targetFragment.javaClass.simpleName,
                JsonUtil.toJson(params),
            )
        }

        if (mFragmentManager.V0()) {
            logger.e("startFragment can not be invoked after onSaveInstanceState")
            return
        }

        val activeFragment = currentFragment
        // Starting the screen already shown does nothing, whatever params say.
        if (activeFragment == targetFragment) {
            return
        }

        // The first screen is added without animation and without touching the stack.
        if (activeFragment == null) {
            currentFragment = targetFragment
            mFragmentManager.beginTransaction()
                .b(mFragmentContainerId, targetFragment)
                .j()
            return
        }

        val transaction = mFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, 0, 0)
        // addInStack wins when both flags are set; clearTask empties the stack and applies s to
        // every added fragment except the target.
        if (params.addInStack) {
            transaction.q(activeFragment)
            fragmentStack.push(activeFragment)
        } else if (params.clearTask) {
            fragmentStack.clear()
            mFragmentManager.fragments.forEach {
                if (it.isAdded && it != targetFragment) {
                    transaction.s(it)
                }
            }
        } else {
            transaction.s(activeFragment)
        }

        // Example: stack C, B, A with C on top and target B pops C, then B, leaving A; with
        // addInStack the current screen was just pushed and is popped with them.
        if (fragmentStack.contains(targetFragment)) {
            if (debugEnable) {
                logger.c("stack has fragment")
            }
            // Pop every fragment above the target, including the target itself
            var f = fragmentStack.pop()
            while (f != null && f != targetFragment) {
                if (f.isAdded) {
                    transaction.s(f)
                }
                if (debugEnable) {
                    logger.c("remove fragment: %s", f.javaClass.simpleName)
                }
                f = fragmentStack.pop()
            }
        }

        if (targetFragment.isAdded) {
            transaction.B(targetFragment)
        } else {
            transaction.b(mFragmentContainerId, targetFragment)
        }
        currentFragment = targetFragment
        transaction.j()
    }

    /**
     * Both flags default to false, so by default the current screen is not kept for back
     * navigation.
     */
    data class Params(
        val addInStack: Boolean = false,
        val clearTask: Boolean = false,
    )

    companion object {
        private val debugEnabled = cu6.a()
        val debugEnable: Boolean
            get() = debugEnabled
    }
}
