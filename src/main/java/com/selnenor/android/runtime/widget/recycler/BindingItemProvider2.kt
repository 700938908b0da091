/*
 * Adapter base where onCreateDefViewHolder wraps the subclass's binding in a BaseViewHolder2 and
 * onBindDefViewHolder unwraps it, so subclasses bind data straight to their typed views.
 */
package com.selnenor.android.runtime.widget.recycler

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * 把适配器中的holder内容换成了ViewBinding
 */
abstract class BindingItemProvider2<T, VB : ViewBinding>(context: Context): BaseRecyclerAdapter<T>(context) {

    protected abstract fun buildBinding(parent: ViewGroup): VB

    protected abstract fun onBindDefViewHolder(holder: BaseViewHolder2, binding: VB, data: T)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2? {
        val v = buildBinding(parent)
        return BaseViewHolder2(v)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindDefViewHolder(holder: BaseViewHolder2, data: T) {
        // Unchecked cast that relies on the holder having been made by onCreateDefViewHolder from
        // buildBinding.
        onBindDefViewHolder(holder, holder.holderBinding as VB, data)
    }

}
