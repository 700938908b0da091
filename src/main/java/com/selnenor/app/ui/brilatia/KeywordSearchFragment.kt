/*
 * Base fragment for keyword search: loadData runs once per view on the first onResume. A keyword
 * sent before the view exists is queued, and onViewCreated replays it through onSearch after
 * initView.
 */
package com.selnenor.app.ui.brilatia

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.selnenor.app.ui.base.BaseBindingFragment

abstract class KeywordSearchFragment<VB: ViewBinding> : BaseBindingFragment<VB>() {
    abstract fun loadData()
    private var loaded = false
    private var viewReady = false
    @JvmField var pendingKeyword: String? = null
    var preKeyword: String = "";

    open fun initView() {
    }

    private fun ensureDataLoaded() {
        if (!loaded) {
            loadData()
            loaded = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewReady = true
        initView()
        pendingKeyword?.let {
            onSearch(it)
            pendingKeyword = null
        }
    }

    override fun onResume() {
        super.onResume()
        ensureDataLoaded()
    }

    override fun onDestroyView() {
        viewReady = false
        pendingKeyword = null
        // Clearing loaded makes onResume for the next view call loadData again.
        loaded = false
        super.onDestroyView()
    }


    open fun onSearch(keyword: String){
        // Before onViewCreated the keyword waits in pendingKeyword. preKeyword always holds the
        // latest keyword.
        if (!viewReady || binding == null) {
            pendingKeyword = keyword
            preKeyword = keyword
            return
        }
        preKeyword = keyword

    }
}
