/*
 * Supplies skeleton placeholder rows of view type 5 to a multi-item list, inflating the skeleton
 * layout without attaching it to the parent.
 */
package app.finance

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.BindingItemProvider
import com.selnenor.android.runtime.widget.recycler.MultiItem
import com.selnenor.app.databinding.FinEarnSkeletonItemBinding

class EarnSkeletonAdapter : BindingItemProvider<FinEarnSkeletonItemBinding, MultiItem>() {
    override fun getItemViewType(): Int = 5

    /**
     * The body is empty because the placeholder shows no entity data, so every item of type 5
     * looks the same.
     */
    override fun onBindHolder(
        holder: BaseViewHolder2,
        viewBinding: FinEarnSkeletonItemBinding,
        entity: MultiItem
    ) {

    }

    override fun onCreateBinding(parent: ViewGroup): FinEarnSkeletonItemBinding {
        return FinEarnSkeletonItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }
}
