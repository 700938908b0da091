/*
 * Shows withdrawal addresses in three kinds of row: on-chain, email and UID. Each row provider
 * gets lambdas that read the current selection and forward delete and select taps. Because the
 * lambdas read the callbacks only when called, the callbacks can be set or replaced after
 * construction. setAddressList writes the search keyword onto each item before handing the list to
 * the adapter.
 */
package com.selnenor.app.ui.trade.withdraw.address

import android.content.Context
import com.selnenor.android.runtime.widget.recycler.MultiItemAdapter
import com.selnenor.app.manager.trade.withdraw.WithdrawAccountType
import com.selnenor.app.manager.trade.withdraw.WithdrawAddress

class AddressListAdapter(
    context: Context,
    val mSelectable: Boolean = false
) : MultiItemAdapter(context) {

    companion object {
        const val TYPE_ON_CHAIN = 0
        const val TYPE_EMAIL = 1
        const val TYPE_UID = 2
    }

    var mSearchKeyword = ""
    private var mSelectedValue: WithdrawAddress? = null
    var mDeleteCallback: ((WithdrawAddress) -> Unit)? = null
    var mSelectCallback: ((WithdrawAddress) -> Unit)? = null

    init {
        addItemProvider(WithdrawAddressOnchainItemProvider(
            mSelectable,
            { mSelectedValue },
            { mDeleteCallback?.invoke(it) },
            { mSelectCallback?.invoke(it) }))
        addItemProvider(WithdrawAddressItemProvider(
            TYPE_EMAIL,
            mSelectable,
            { mSelectedValue },
            { mDeleteCallback?.invoke(it) },
            { mSelectCallback?.invoke(it) }))
        addItemProvider(WithdrawAddressItemProvider(
            TYPE_UID,
            mSelectable,
            { mSelectedValue },
            { mDeleteCallback?.invoke(it) },
            { mSelectCallback?.invoke(it) }))
    }

    override fun getItemType(position: Int): Int {
        val item = getData(position) as WithdrawAddress
        val type = item.addressType
        // Any type that matches none of ADDRESS, EMAIL or UID falls back to the on-chain row.
        return if (type == WithdrawAccountType.ADDRESS.type) TYPE_ON_CHAIN
        else if (type == WithdrawAccountType.EMAIL.type) TYPE_EMAIL
        else if (type == WithdrawAccountType.UID.type) TYPE_UID
        else TYPE_ON_CHAIN
    }

    fun setAddressList(
        list: List<WithdrawAddress>?,
        selectedAddress: WithdrawAddress? = null,
        searchKeyWord: String=""
    ) {
        mSearchKeyword = searchKeyWord
        mSelectedValue = selectedAddress
        // Items are changed in place, so the caller's objects carry the keyword; a null list shows
        // as empty.
        list?.forEach { it.searchKeyWord = searchKeyWord }
        setData(list ?: ArrayList())
    }

    fun setDeleteAddressCallback(callback: (WithdrawAddress) -> Unit) {
        mDeleteCallback = callback
    }

    fun setSelectAddressCallback(callback: (WithdrawAddress) -> Unit) {
        mSelectCallback = callback
    }
}
