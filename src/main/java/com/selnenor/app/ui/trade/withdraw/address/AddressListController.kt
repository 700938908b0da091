/*
 * Loads withdrawal addresses page by page into one list and reports each change to a single
 * listener. It uses the outside-address request for ADDRESS accounts and the inside-address
 * request otherwise. loadInitial and loadNext both go through loadData, which ignores calls while
 * a request is pending and works out the offset from how many items are already held. When a page
 * arrives, loadData appends it and marks the end if the page came back short. deleteAddress
 * removes an address through the matching API and reloads from the first page on success.
 */
package com.selnenor.app.ui.trade.withdraw.address

import app.net.callback.ResultCallback
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.trade.WithdrawHttpApi
import com.selnenor.app.manager.trade.withdraw.WithdrawAccountType
import com.selnenor.app.manager.trade.withdraw.WithdrawAddress
import com.selnenor.app.ui.trade.withdraw.AddressListActivity
import app.log.Toast2

/**
 * 地址列表控制器
 * 管理分页数据加载和数据状态
 */
class AddressListController(
    private val mActivity: AddressListActivity,
    private val mAccountType: WithdrawAccountType,
    private val mCurrency: String = "USDT"
) {

    /**
     * Page size sent with every request; a reply shorter than this sets isEnd.
     */
    private val PAGE_SIZE = 20
    private val addressList = ArrayList<WithdrawAddress>()
    /**
     * Set to true when loadData starts and back to false in either callback; any load requested in
     * between is dropped.
     */
    private var isLoading = false
    // 最后一次返回的数据不足一页时为 true
    private var isEnd = false
    private var isRefresh = false

    private var dataChangeCallback: ((List<WithdrawAddress>, Boolean, Boolean) -> Unit)? = null

    fun setDataChangeCallback(callback: (List<WithdrawAddress>, Boolean, Boolean) -> Unit) {
        dataChangeCallback = callback
    }
    
    /**
     * 刷新数据
     */
    fun loadInitial() {
        loadData(true)
    }
    
    /**
     * 加载更多数据
     */
    fun loadNext() {
        loadData(false)
    }
    
    /**
     * 加载数据
     */
    fun loadData(isRefresh: Boolean) {
        if (isLoading) return

        isLoading = true
        // Kept so the listener can tell a replaced list from an appended one; it holds this value
        // until the next load starts.
        this.isRefresh = isRefresh

        // Example: with 40 items held, loadNext asks for offset 40 and 20 items, while a refresh
        // always asks from offset 0.
        val offset = if (isRefresh) 0 else addressList.size
        if (isRefresh) {
            // Cleared before the request, so the list stays empty until the first page arrives,
            // and stays empty if that request fails.
            addressList.clear()
        }

        val callback = object : ResultCallback<List<WithdrawAddress>> {
            override fun onSuccess(data: List<WithdrawAddress>) {
                isLoading = false
                addressList.addAll(data)
                // Example: a page of 20 leaves isEnd false so loadNext may continue; a page of 7
                // sets it true.
                isEnd = data.size < PAGE_SIZE
                notifyDataChanged()
            }

            override fun onError(e: SelnenorException?) {
                isLoading = false
                // On failure nothing is appended and isEnd keeps its earlier value, but the
                // listener is still called with the current list.
                notifyDataChanged()
            }
        }
        if (mAccountType == WithdrawAccountType.ADDRESS) {
            WithdrawHttpApi.getOutsideAddressList(mCurrency,"", offset, PAGE_SIZE, callback)
        } else {
            WithdrawHttpApi.getInsideAddressList(null, offset, PAGE_SIZE, callback)
        }
    }

    /**
     * 删除地址
     */
    fun deleteAddress(address: WithdrawAddress) {
        val callback = object : ResultCallback<String> {
            override fun onSuccess(s: String?) {
                Toast2.success(R.string.depositSuccess)
                // Reloads from offset 0; if a load is already running, loadData returns at once
                // and no reload happens.
                loadInitial()
            }
            override fun onError(e: SelnenorException?) {
                notifyDataChanged()
            }
        }
        
        if (mAccountType == WithdrawAccountType.ADDRESS) {
            WithdrawHttpApi.deleteOutsideAddress(address, callback)
        } else {
            WithdrawHttpApi.deleteInsideAddress(address, callback)
        }
    }

    /**
     * 通知数据变化
     */
    fun notifyDataChanged() {
        // Sends a copy, so later loads changing addressList do not alter a list the listener still
        // holds.
        dataChangeCallback?.invoke(ArrayList(addressList), isEnd, isRefresh)
    }

}
