/*
 * Keeps its own stack of KYC fragments in one container instead of using FragmentManager's back
 * stack. startFragment hides the current page and pushes it (addInStack), removes every added
 * fragment (clearTask), or simply replaces it, and if the target is already on the stack it pops
 * down to it; popLastFragment undoes one push. currentFragment tracks the visible page, and each
 * operation refuses to run once the FragmentManager has saved its state, because committing then
 * would throw.
 */
package com.selnenor.app.ui.kyc.ixrerex

import androidx.fragment.app.FragmentManager

import app.util.JsonUtil

import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.R

import java.util.LinkedList

class KycFragmentContainer(
    private val mActivity: IxrerexKycFlowActivity,
    private val containerId: Int,
    private val mFragmentManager: FragmentManager
) {
    /**
     * Holds hidden pages with the most recent first, since push and pop both work at the head.
     */
    private val backStack = LinkedList<BaseKycFragment>()

    private var currentFragment: BaseKycFragment? = null

    data class FragmentParams(
        val addInStack: Boolean = false,
        val clearTask: Boolean = false
    )

    private val logger: Logger2 get() = SelnenorLog.t("KYC-FragmentContainer")

    /**
     * 入口方法
     *
     * @param targetFragment 新页面
     * @param params 参数
     */
    fun startFragment(targetFragment: BaseKycFragment, params: FragmentParams = FragmentParams()) {
        if (debug) logger.d(
            "startFragment, fragment=%s, params=%s",
            targetFragment.javaClass.simpleName, JsonUtil.toJson(params)
        )
        if (mFragmentManager.isStateSaved) {
            logger.e("startFragment can not be invoked after onSaveInstanceState")
            return
        }
        if (currentFragment == targetFragment) {
            return
        }
        val current = currentFragment
        /**
         * The first page is added with no animation and no change to the stack.
         */
        if (current == null) {
            currentFragment = targetFragment
            mFragmentManager.beginTransaction()
                .add(containerId, targetFragment).commit()
            return
        }

        val transaction = mFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, 0, 0)
        /**
         * addInStack takes precedence over clearTask when both are set.
         */
        if (params.addInStack) {
            transaction.hide(current)
            backStack.push(current)
        } else if (params.clearTask) {
            backStack.clear()
            // 已经添加的Fragment全部移除
            for (item in mFragmentManager.fragments) {
                if (item.isAdded && item != targetFragment) {
                    transaction.remove(item)
                }
            }
        } else {
            transaction.remove(current)
        }
        /**
         * Example: with stack [B, A] and C showing, addInStack pushes C to give [C, B, A];
         * starting A then pops and removes C and B, stops at A, and leaves the stack empty.
         */
        if (backStack.contains(targetFragment)) {
            if (debug) logger.d("stack has fragment")
            // 栈里面已经包含这个页面，则弹栈直到找到对应的fragment
            var popFragment = backStack.pop()
            while (popFragment != null && popFragment != targetFragment) {
                if (popFragment.isAdded) {
                    transaction.remove(popFragment)
                }
                if (debug) logger.d("remove fragment: %s", popFragment.javaClass.simpleName)
                popFragment = backStack.pop()
            }
        }

        /**
         * A fragment that was hidden on the stack is shown again rather than added a second time.
         */
        if (targetFragment.isAdded) {
            transaction.show(targetFragment)
        } else {
            transaction.add(containerId, targetFragment)
        }
        currentFragment = targetFragment
        transaction.commit()
    }

    /**
     * 当前Fragment查找
     */
    fun findFragmentByClass(cls: Class<out BaseKycFragment?>): BaseKycFragment? {
        // Matches the exact runtime class, so subclasses of cls are not found; returns null once
        // state is saved.
        if (mFragmentManager.isStateSaved) {
            logger.e("startFragment can not be invoked after onSaveInstanceState")
            return null
        }
        return mFragmentManager.fragments.firstOrNull { it.javaClass == cls } as? BaseKycFragment
    }

    /**
     * 返回按钮处理
     * @return 是否处理了返回键
     */
    fun handleBackPressed(): Boolean {
        // The visible fragment gets the first chance at the event, and a page is popped only if it
        // does not consume it.
        if (currentFragment?.onInterceptBackPressed() == true) {
            return true
        }
        return popLastFragment()
    }

    /**
     * 弹出堆栈
     */
    fun popLastFragment(): Boolean {
        if (debug) logger.d("popLastFragment")
        if (mFragmentManager.isStateSaved) {
            logger.e("startFragment can not be invoked after onSaveInstanceState")
            return false
        }

        // 获取当前页面
        val curFragment = currentFragment
        // False tells the caller of handleBackPressed that back was not consumed here.
        if (backStack.size == 0 || curFragment == null) {
            if (debug) logger.d("empty stack")
            return false
        }

        // 没有空的页面，则弹栈
        val lastFragment = backStack.pop()
        val transaction = mFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, 0, 0)

        // The current page is always removed, so popping discards it rather than keeping it
        // hidden.
        transaction.remove(curFragment)
        if (debug) logger.d(
            "pop fragment: %s, isAdded=%s",
            lastFragment.javaClass.simpleName, lastFragment.isAdded
        )

        if (lastFragment.isAdded) {
            transaction.show(lastFragment)
        } else {
            transaction.add(containerId, lastFragment)
        }
        currentFragment = lastFragment
        transaction.commit()
        return true
    }

    companion object {
        /**
         * Read once when the class loads; debugEnable exposes the same value to other classes.
         */
        private val debug = SelnenorLog.isDebug()

        val debugEnable: Boolean
            get() = debug
    }
}
