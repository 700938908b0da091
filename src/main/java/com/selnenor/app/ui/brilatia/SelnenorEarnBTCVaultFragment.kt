/*
 * Shows a single BTC Vault row and an info link that opens a web page. The fragment registers on
 * EventBus in initView and unregisters in onDestroy, and in between each YieldRefreshEvent calls
 * updateVaultItem on the main thread. updateVaultItem checks YieldRewardManager.isOnline and
 * either rebinds the existing vault row or resets the list to a fresh BTCVaultProductBean.
 * loadData only asks YieldRewardManager to refresh.
 */
package com.selnenor.app.ui.brilatia

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnenor.app.databinding.FragmentSelnenorEarnBtcVaultBinding
import com.selnenor.app.ui.main.tabwallet.bean.BTCVaultProductBean
import com.selnenor.app.ui.brilatia.adapter.BTCVaultProductAdapter
import com.selnenor.app.ui.web.WebViewActivity
import event.YieldRefreshEvent
import network.YieldRewardManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.url.ApiUrls

// 功能:BTC Vault 展示
class SelnenorEarnBTCVaultFragment : KeywordSearchFragment<FragmentSelnenorEarnBtcVaultBinding>() {
    private lateinit var mAdapter: BTCVaultProductAdapter


    companion object {
        fun newInstance(): SelnenorEarnBTCVaultFragment {
            return SelnenorEarnBTCVaultFragment()
        }
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        val btn: View = binding.tvWhatIs
        // The last click time is a local captured by the listener, so it resets each time initView
        // runs.
        var lastClickTime = 0L
        btn.setOnClickListener {
            // Ignore repeated clicks within 500 ms
            val now = System.currentTimeMillis()
            // With a first click at 1000 ms, a click at 1400 ms is dropped and one at 1600 ms
            // opens the page.
            if (now - lastClickTime > 500) {
                lastClickTime = now
                WebViewActivity.start(
                    context,
                    "",
                    ApiUrls.getReferenceH5DomainUrl("earn-crypto/btc-vault")
                )
            }
        }
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        mAdapter = BTCVaultProductAdapter(binding.rv.context)
        binding.rv.layoutManager = LinearLayoutManager(binding.rv.context)
        binding.rv.adapter = mAdapter
        // With no item animator, notifyItemChanged redraws the row in place without a change
        // animation.
        binding.rv.itemAnimator = null
        // A default bean is shown at once so the row exists before any refresh event.
        mAdapter.setData(listOf(BTCVaultProductBean()))
    }

    fun updateVaultItem() {
        val currentList = mAdapter.data
        val vaultIndex = currentList.indexOfFirst { it is BTCVaultProductBean }
        if (vaultIndex >= 0) {
            // When online, only the existing row is rebound; when offline, the list is replaced by
            // a new default bean.
            if (YieldRewardManager.isOnline()) {
                mAdapter.notifyItemChanged(vaultIndex)
            } else {
                mAdapter.setData(listOf(BTCVaultProductBean()))
            }
        } else {
            // With no vault row present, a new one is added only when online.
            if (YieldRewardManager.isOnline()) {
                mAdapter.setData(listOf(BTCVaultProductBean()))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBtcVaultDataChanged(event: YieldRefreshEvent) {
        updateVaultItem()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun loadData() {
        // The result is not read here; the row changes only when a YieldRefreshEvent reaches
        // onBtcVaultDataChanged.
        YieldRewardManager.refreshData()
    }

    override fun createViewBinding(
        container: ViewGroup?
    ): FragmentSelnenorEarnBtcVaultBinding {
       return FragmentSelnenorEarnBtcVaultBinding.inflate(layoutInflater, container, false)
    }

}
