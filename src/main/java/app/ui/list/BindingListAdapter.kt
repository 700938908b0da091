package app.ui.list

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2

abstract class BindingListAdapter(context: Context) : BaseRecyclerAdapter(context) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2? {
        // viewType is ignored, so every row is built from the same buildBinding layout.
        return BaseViewHolder2(buildBinding(parent))
    }

    abstract fun buildBinding(parent: ViewGroup): ViewBinding

    override fun onBindDefViewHolder(holder: BaseViewHolder2, data: Any) {
        // Subclasses bind through the holder's binding, not the holder itself.
        onBindDefViewHolder(holder.holderBinding, data)
    }

    abstract fun onBindDefViewHolder(binding: ViewBinding, model: Any);

}
