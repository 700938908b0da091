package com.selnenor.android.runtime.widget.recycler

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * 把适配器中的holder内容换成了ViewBinding
 */
abstract class BindingItemProvider2(context: Context): BaseRecyclerAdapter(context) {

    /**
     * Called for every new holder; each holder keeps its own binding.
     */
    protected abstract fun buildBinding(parent: ViewGroup): ViewBinding

    protected abstract fun onBindDefViewHolder(holder: BaseViewHolder2, binding: ViewBinding, data: Any)

    /**
     * viewType is ignored, so every row uses the single layout from buildBinding.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2? {
        val v = buildBinding(parent)
        return BaseViewHolder2(v)
    }

    override fun onBindDefViewHolder(holder: BaseViewHolder2, data: Any) {
        // Hands subclasses the holder's own binding so views are read from it, not looked up.
        onBindDefViewHolder(holder, holder.holderBinding, data)
    }

}
