/*
 * Supplies view type 1, a placeholder layout that is inflated but never filled with data. Because
 * onBindHolder ignores its arguments, the row looks the same for every EarnCurrencyData it is
 * given.
 */
package app.finance

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.BindingItemProvider
import com.selnenor.app.databinding.FinEarnCurrencyModeSkeletonBinding
import com.selnenor.app.ui.finance.adapter.EarnCurrencyData

/**
 * 骨架屏 item
 */
class EarnCurrencySkeletonItem :
    BindingItemProvider<FinEarnCurrencyModeSkeletonBinding, EarnCurrencyData>() {
    /**
     * Type 1 must stay distinct from the 2 and 3 used by the full and single-product providers.
     */
    override fun getItemViewType() = 1

    override fun onCreateBinding(parent: ViewGroup) = FinEarnCurrencyModeSkeletonBinding
        .inflate(LayoutInflater.from(parent.context), parent, false)

    override fun onBindHolder(
        holder: BaseViewHolder2,
        viewBinding: FinEarnCurrencyModeSkeletonBinding,
        data: EarnCurrencyData
    ) {
        // no-op：骨架屏只需占位
    }
}
