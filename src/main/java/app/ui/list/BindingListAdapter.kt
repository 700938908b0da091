/*
 * Routes the base adapter's holder-creation and binding hooks through a subclass's ViewBinding, so
 * subclasses supply only buildBinding and the typed bind overload.
 */
package app.ui.list

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2

abstract class BindingListAdapter<VB : ViewBinding, T : Any>(context: Context) : BaseRecyclerAdapter<T>(context) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2? {
        // viewType is ignored, so every row is built from the same binding type.
        return BaseViewHolder2(buildBinding(parent))
    }

    abstract fun buildBinding(parent: ViewGroup): VB

    override fun onBindDefViewHolder(holder: BaseViewHolder2, data: T) {
        // The cast assumes the holder's binding came from buildBinding here.
        @Suppress("UNCHECKED_CAST")
        onBindDefViewHolder(holder.holderBinding as VB, data)
    }

    abstract fun onBindDefViewHolder(binding: VB, model: T);

}
