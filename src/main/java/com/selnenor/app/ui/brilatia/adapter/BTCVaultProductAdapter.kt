/*
 * Extends the collapsible earn list adapter with a row type for the BTC vault, bound through a
 * binding-based item provider. A full bind calls refreshUI on the row's root view. A partial bind
 * acts on string payloads: one calls the root's changeShowNumber and the other calls refreshUI
 * again, so callers can update a row without a full rebind.
 */
package com.selnenor.app.ui.brilatia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.BindingItemProvider
import com.selnenor.app.databinding.FinEarnBtcValueItemBinding
import com.selnenor.app.ui.main.tabwallet.adapter.EarnCollapseAdapter
import com.selnenor.app.ui.main.tabwallet.bean.ExpandableItem

class BTCVaultProductAdapter(context: Context) : EarnCollapseAdapter(context) {
    companion object {
        const val TYPE_BTC_VAULT = 1
        const val PAY_LOAD_ASSET_SHOWN_CHANGED = "pay_load_asset_shown_changed"
        const val PAY_LOAD_REFRESH_FIAT_VALUE = "pay_load_refresh_fiat_value"
    }

    /**
     * Registering the provider in init means the row type is in place as soon as the adapter is
     * constructed.
     */
    init {
        addItemProvider(BtcVaultItemProvider())
    }

    inner class BtcVaultItemProvider : BindingItemProvider<FinEarnBtcValueItemBinding, ExpandableItem>() {
        override fun getItemViewType(): Int = TYPE_BTC_VAULT

        override fun onCreateBinding(parent: ViewGroup): FinEarnBtcValueItemBinding {
            return FinEarnBtcValueItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        }


        override fun onBindHolder(
            holder: BaseViewHolder2,
            viewBinding: FinEarnBtcValueItemBinding,
            entity: ExpandableItem
        ) {
            viewBinding.root.refreshUI()
        }

        override fun onBindHolder(
            holder: BaseViewHolder2,
            viewBinding: FinEarnBtcValueItemBinding,
            entity: ExpandableItem,
            payloads: List<Any>
        ) {
            // Payloads are handled in order. Any payload other than the two constants is ignored,
            // and an empty list does nothing here.
            for (payload in payloads) {
                when (payload) {
                    PAY_LOAD_ASSET_SHOWN_CHANGED -> {
                        viewBinding.root.changeShowNumber()
                    }

                    PAY_LOAD_REFRESH_FIAT_VALUE -> {
                        viewBinding.root.refreshUI()
                    }
                }
            }
        }
    }
}
