/*
 * Lets a fragment drive its host activity; each helper acts only when that host is a
 * SingleModeFragmentActivity and silently does nothing otherwise.
 */
package com.selnenor.app.ui.base

open class BaseSingleModeFragment : BaseFragment() {

    /**
     * By default the fragment is pushed onto the back stack without clearing the task.
     */
    data class Params(val addInStack: Boolean = true, val clearTask: Boolean = false)

    fun startFragment(fragment: BaseFragment, params: Params = Params()) {
        getSingleModeActivity()?.startFragment(fragment, params)
    }

    fun finishParentActivity() {
        getSingleModeActivity()?.finish()
    }

    fun onBackPressed() {
        getSingleModeActivity()?.onBackPressed()
    }

    fun getSingleModeActivity(): SingleModeFragmentActivity? = activity as? SingleModeFragmentActivity
}
