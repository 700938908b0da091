/*
 * Hosts one fragment container and keeps its own back stack instead of the FragmentManager's.
 * startFragment shows a target fragment and, depending on Params, hides and pushes the current
 * one, clears all others, or simply removes it. Back presses first go to the current fragment,
 * then pop the stack. currentFragment and fragmentStack must change together with each committed
 * transaction.
 */
package com.selnenor.app.ui.base

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import app.util.JsonUtil
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.R
import com.selnenor.app.databinding.ActivitySingleModeFragmentContainerBinding
import java.util.LinkedList

open class SingleModeFragmentActivity : BaseActivity() {

    companion object {
        val DEBUG = SelnenorLog.isDebug()
    }

    private lateinit var binding: ActivitySingleModeFragmentContainerBinding
    private lateinit var fragmentManager: FragmentManager
    private var containerId: Int = 0

    /**
     * push and pop both work at the list head, so the head is the fragment shown next on back.
     */
    private val fragmentStack = LinkedList<BaseFragment>()

    private var currentFragment: BaseFragment? = null

    private fun popLastFragment(): Boolean {
        if (DEBUG) log().d("popLastFragment")

        // commit() would throw once state is saved, so the pop is refused and back falls through
        // to the dispatcher.
        if (fragmentManager.isStateSaved) {
            log().e("startFragment can not be invoked after onSaveInstanceState")
            return false
        }

        val curFragment = currentFragment
        if (fragmentStack.size == 0 || curFragment == null) {
            if (DEBUG) log().d("empty stack")
            return false
        }

        val lastFragment = fragmentStack.pop()
        val transaction = fragmentManager.beginTransaction()

        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, 0, 0)

        transaction.remove(curFragment)


        if (DEBUG) {
            log().d(
                "pop fragment: %s, isAdded=%s",
                lastFragment::class.java.simpleName,
                lastFragment.isAdded
            )
        }
        // A fragment pushed by startFragment was hidden, not removed, so it may still be added and
        // only needs showing.
        if (lastFragment.isAdded) {
            transaction.show(lastFragment)
        } else {
            transaction.add(containerId, lastFragment)
        }

        currentFragment = lastFragment

        transaction.commit()
        return true
    }


    fun handleBackPressed(): Boolean {
        val curFragment = currentFragment
        // The current fragment gets the first chance to consume back before the stack is popped.
        if (curFragment != null && curFragment.handleBackPressed()) {
            return true
        }

        return popLastFragment()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null means the fragment manager restores no earlier fragments, which fits a
        // stack that always starts empty.
        super.onCreate(null)

        binding = ActivitySingleModeFragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        fragmentManager = supportFragmentManager
        containerId = binding.container.id

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (handleBackPressed()) {
                    return
                }

                // Disabling this callback briefly lets the dispatcher pass the press on to the
                // next handler; re-enabling it keeps this callback active for later presses.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
    }

    fun startFragment(
        targetFragment: BaseFragment,
        params: BaseSingleModeFragment.Params = BaseSingleModeFragment.Params()
    ) {
        if (DEBUG) log().d(
            "startFragment, fragment=%s, params=%s",
            targetFragment::class.java.simpleName,
            JsonUtil.toJson(params)
        )

        if (fragmentManager.isStateSaved) {
            log().e("startFragment can not be invoked after onSaveInstanceState")
            return
        }

        val curFragment = currentFragment
        if (curFragment == targetFragment) {
            // 忽略
            return
        }

        // The first fragment is added without animation and nothing is pushed.
        if (curFragment == null) {
            currentFragment = targetFragment
            fragmentManager.beginTransaction()
                .add(containerId, targetFragment)
                .commit()
            return
        }

        val transaction = fragmentManager.beginTransaction()

        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, 0, 0)

        // addInStack takes priority over clearTask when both are set. Without either flag, the
        // current fragment is removed and not kept.
        if (params.addInStack) {
            transaction.hide(curFragment)
            fragmentStack.push(curFragment)

        } else if (params.clearTask) {
            fragmentStack.clear()

            for (it in fragmentManager.fragments) {
                if (it.isAdded && it != targetFragment) {
                    transaction.remove(it)
                }
            }

        } else {
            transaction.remove(curFragment)
        }


        // If the target is already stacked, every entry above it is discarded. For example, with D
        // current, addInStack and stack [C, B, A], D is pushed; starting B then pops D and C,
        // leaves [A] and shows B again.
        if (fragmentStack.contains(targetFragment)) {
            if (DEBUG) log().d("stack has fragment")

            var top = fragmentStack.pop()
            while (top != null) {
                if (top == targetFragment) {
                    break
                }
                if (top.isAdded) {
                    transaction.remove(top)
                }
                if (DEBUG) {
                    log().d("remove fragment: %s", top::class.java.simpleName)
                }
                top = fragmentStack.pop()
            }
        }

        // A fragment that is still added, such as one hidden earlier, is shown; otherwise it is
        // added to the container.
        if (targetFragment.isAdded) {
            transaction.show(targetFragment)
        } else {
            transaction.add(containerId, targetFragment)
        }

        currentFragment = targetFragment

        transaction.commit()
    }

}
