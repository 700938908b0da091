/*
 * Inflates the activity's ViewBinding by reflection, then runs a fixed setup sequence in onCreate.
 */
package com.selnenor.app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.squareup.moshi.rawType
import java.lang.reflect.ParameterizedType

/**
 * Activity whose layout is inflated from the ViewBinding type argument [VB].
 */
abstract class BaseBindingActivity<VB : ViewBinding> : BaseActivity() {

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the first type argument of the direct superclass is read. A subclass must therefore
        // extend this class directly with a concrete binding type, or the cast or the inflate
        // lookup fails.
        val type = javaClass.genericSuperclass as ParameterizedType
        val vbCls = type.actualTypeArguments[0].rawType
        val clazz = vbCls.getDeclaredMethod("inflate", LayoutInflater::class.java)
        @Suppress("UNCHECKED_CAST")
        val vbIns = clazz.invoke(null, layoutInflater) as VB
        binding = vbIns

        setContentView(binding.root)

        // If initData returns false, the activity finishes before any view setup, listener binding
        // or data request runs.
        if (initData().not()) {
            finish()
            return
        }

        initView()

        bindListener()

        observeLiveData()

        requestData()
    }

    open fun initData(): Boolean {
        return true
    }

    open fun initView() {}



    open fun bindListener() {}

    open fun observeLiveData() {

    }

    open fun requestData() {

    }
}
