/*
 * Supplies placeholder rows for an expandable wallet list. It inflates one fixed skeleton layout
 * under view type 0 and binds no item data, so every row looks identical.
 */
package app.earn.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.BindingItemProvider
import com.selnenor.app.databinding.FinEarnAssetsSkeletonItemBinding
import com.selnenor.app.ui.main.tabwallet.bean.ExpandableItem

class EarnAssetsSkeletonAdapter : BindingItemProvider<FinEarnAssetsSkeletonItemBinding, ExpandableItem>() {

    override fun getItemViewType(): Int = 0

    override fun onCreateBinding(parent: ViewGroup): FinEarnAssetsSkeletonItemBinding {
        // The RecyclerView attaches the view itself, so the inflated layout is not attached to the
        // parent here.
        return FinEarnAssetsSkeletonItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }

    /**
     * Binds nothing, so the row keeps its inflated skeleton look whatever the entity holds.
     */
    override fun onBindHolder(
        holder: BaseViewHolder2,
        viewBinding: FinEarnAssetsSkeletonItemBinding,
        entity: ExpandableItem,
    ) {
    }

}
