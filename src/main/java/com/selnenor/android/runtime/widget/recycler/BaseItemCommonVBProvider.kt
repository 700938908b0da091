/*
 * Item provider that backs each row with a ViewBinding. createHolder wraps the subclass's binding
 * in a BaseViewHolder2, and both bind calls take that binding back out of the holder and pass it
 * to an overridable hook.
 */
package com.selnenor.android.runtime.widget.recycler

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseItemCommonVBProvider<T, VB: ViewBinding> : ItemProvider<T>() {

    /**
     * Returns -1 because the item view comes from createViewBinding, not from a layout id.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun createHolder(parent: ViewGroup): BaseViewHolder2 {
        return BaseViewHolder2(createViewBinding(parent))
    }

    override fun onBindHolder(holder: BaseViewHolder2, data: T) {
        // The cast is unchecked because VB is erased, so it relies on the holder having been built
        // by this provider's createHolder.
        val vb = holder.holderBinding as VB
        onBindViewBinding(holder, vb, data)
    }

    /**
     * 在这个方法中获取ViewBinding的UI进行赋值
     *
     * @param holder Item Holder对象
     * @param binding ViewBinding对象
     * @param data 数据bean
     */
    protected open fun onBindViewBinding(holder: BaseViewHolder2, binding: VB, data: T) {

    }

    /**
     * Payload binds go only to the four-argument hook, whose default is empty, so a subclass that
     * handles payloads must override that hook.
     */
    override fun onBindHolder(holder: BaseViewHolder2, data: T, payloads: List<Any>) {
        val vb = holder.holderBinding as VB
        onBindViewBinding(holder, vb, data, payloads)
    }

    protected open fun onBindViewBinding(holder: BaseViewHolder2, binding: VB, data: T, payloads: List<Any>) {

    }

    /**
     * 封装ViewBinding的创建
     *
     * @param parent Item ViewGroup
     */
    protected abstract fun createViewBinding(parent: ViewGroup): VB
}
