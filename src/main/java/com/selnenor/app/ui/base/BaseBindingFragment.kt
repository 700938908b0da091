/*
 * Fragment whose content view comes from a ViewBinding built by the subclass and stored in
 * binding.
 */
package com.selnenor.app.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * 基于 ViewBinding 的 Fragment
 *
 */
abstract class BaseBindingFragment<VB : ViewBinding> : BaseFragment() {

    lateinit var binding: VB


    override fun buildContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = createViewBinding(container)
        return binding.root
    }


    /**
     * Called from buildContentView; binding is uninitialized until then.
     */
    abstract fun createViewBinding(container: ViewGroup?): VB

}
